/*
 * Holds app-wide constants and shared state: integer codes and string keys that tell a search,
 * barcode or city picker which page opened it, keys for passing city, place, drug and hospital
 * objects between screens, a result code for returning a chosen city, and drug category labels.
 * Two fields are mutable statics rather than constants.
 */
package com.norvania.ybtappcal.app;

public class Contants {

    public static String oldType = "";// 记录搜索类型
    /**
     * Not final, so any class can change it and the value is shared until the process ends.
     */
    public static boolean isHistory = false;

    public final static int VAL_PAGE_SEARCH_TOP = 100;// 搜索类型：顶部搜索栏
    public final static int VAL_PAGE_SEARCH_REIMBURSEMENT = 101;// 搜索类型：获取报销比例页面
    public final static int VAL_PAGE_SEARCH_BARCOE = 102;// 搜索类型：条形码扫描搜索界面

    public final static int VAL_PAGE_MINEPLAN = 200;
    public final static int VAL_PAGE_CITY_CHOOSE_TITLE = 300;// 选择城市类型：标题选择城市
    public final static int VAL_PAGE_CITY_CHOOSE_REIMBURSEMENT = 301;// 选择城市类型：获取报销比例选择城市

    public final static String KEY_PAGE_SEARCH = "key.page.search";// 搜索类型
    public final static String KEY_PAGE_BARCODE_FROM_TOP = "key.page.barcode.fromtop";// 搜索类型：顶部搜索栏条形码
    public final static String KEY_PAGE_BARCODE_FROM_REIMBURSEMENT = "key.page.barcode.fromreimbursement";// 搜索类型：获取比例条形码
    public final static String KEY_PAGE_CITY_CHOOSE = "key.page.city.choose";// 城市选择类型

    public final static String KEY_OBJ_CITY_CURRENT = "key.city.current";// 城市选择的城市
    public final static String KEY_OBJ_PLACEDATA = "key.placeddatabean";// 首页城市实体
    /**
     * Result code returned with the chosen city under KEY_OBJ_CITY_CURRENT.
     */
    public final static int MSG_RESULT_CODE_CITY_CURRENT = 1000;

    public final static String TXT_DRUG_TYPE_A = "甲类";
    public final static String TXT_DRUG_TYPE_B = "乙类";
    public final static String TXT_DRUG_TYPE_AB = "甲乙类";

    public final static String KEY_PAGE_DRUG = "key.page.drug";// 药品详情页
    public final static String KEY_OBJ_DRUGBEAN = "key.drugbean";// 药品实体

    public final static String KEY_OBJ_HOSPITALBEAN = "key.hospitalbean";// 医院实体
}
