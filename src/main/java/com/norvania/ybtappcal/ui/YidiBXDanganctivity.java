package com.norvania.ybtappcal.ui;

/**
 * 某一天的异地报销档案，与本地档案同一界面
 */
public class YidiBXDanganctivity extends BendiDanganctivity {

    @Override
    protected String getDanganClass() {
        return "YiDiDocment";
    }
}
