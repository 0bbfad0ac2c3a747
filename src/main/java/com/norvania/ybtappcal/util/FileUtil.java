/*
 * Reports whether external storage is mounted for read and write.
 */
package com.norvania.ybtappcal.util;

import android.os.Environment;

/**
 * 存储卡
 */
public class FileUtil {

    /** 存储卡是否可用 */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
