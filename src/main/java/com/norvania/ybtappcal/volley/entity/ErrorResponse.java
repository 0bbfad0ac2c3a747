/*
 * Plain holder that BaseService fills and Gson writes out, so its field names what, msg and
 * netError are the JSON keys the error callback reads back.
 */
package com.norvania.ybtappcal.volley.entity;

import java.io.Serializable;

/**
 * 请求失败时回调error的内容：请求标记、提示信息、是否网络错误
 */
public class ErrorResponse implements Serializable {
    private int what;
    private String msg;
    private boolean netError;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isNetError() {
        return netError;
    }

    public void setNetError(boolean netError) {
        this.netError = netError;
    }
}
