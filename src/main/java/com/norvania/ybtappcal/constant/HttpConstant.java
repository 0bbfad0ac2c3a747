/*
 * Collects the form parameter names, their fixed values and the precomputed per-endpoint
 * signatures that requests send together. The app and class values select the call, and sign goes
 * along with them.
 */
package com.norvania.ybtappcal.constant;

/**
 * 表单接口的参数名、参数值和签名。
 * 签名 sign = MD5ChangeUtile.Md5_32(app + class + "yibaotongapi")（32位小写十六进制），下面的*_SIGN是按各接口预先算好的值
 */
public class HttpConstant {
    public static final String PARAM_KEY_APP = "app";
    public static final String PARAM_KEY_CLASS = "class";
    public static final String PARAM_KEY_SIGN = "sign";
    public static final String PARAM_KEY_KEYWORD = "keyword";
    public static final String PARAM_KEY_PAGEINDEX = "pageIndex";
    /**
     * code and Code are separate keys that differ only in case. The server receives whichever name
     * is used, exactly as written, so the two are not interchangeable.
     */
    public static final String PARAM_KEY_CODE = "code";
    /** 上传扫码的条形码 */
    public static final String PARAM_KEY_CODE2 = "Code";
    public static final String PARAM_KEY_TYPE2 = "Type";
    public static final String PARAM_KEY_PIC = "Pic";
    public static final String PARAM_KEY_PIC1 = "Pic1";

    public static final String PARAM_VALUE_APP_HOME = "Home";
    /** 热门搜索 */
    public static final String PARAM_VALUE_CLASS_DRUG_SEARCH_HOT = "HotSearch";

    /** Drugs/UploadScanCodeList */
    public static final String MAKE_MONEY_LIST_SIGN = "0c64793f4a3e98e5d591f1ed0ca6d13e";
    /** Drugs/UploadScanCodeGet */
    public static final String MAKE_MONEY_ADD_LIST_SIGN = "de15aa5b9f83035c1f55c77c707528d3";
    /** Drugs/UploadScanCodeDel */
    public static final String MAKE_MONEY_DEL_LIST_SIGN = "aaabcf204b164928f5ee6e8cc1fd1183";
    /** Drugs/UploadScanCodeDetail */
    public static final String MAKE_MONEY_DETAIL_LIST_SIGN = "1d063620de676266cbfc619f3d3b68b2";
    /** Drugs/UploadScanCode */
    public static final String MAKE_MONEY_UPLOAD_SCAN_CODE_SIGN = "8bd0325c481db3ea050b68a42c666e7c";
    /** Shop/ShopingCartBatchAdd */
    public static final String SHOP_CART_BATCH_SIGN = "a909eb29323b68b736c953526136e3f1";
    /** Ucenter/MessageDrugList */
    public static final String SHOP_MESSAGE_DRUG_LIST_SIGN = "bad81b541ef130fb6b764e1f615cc55a";
    /** Ucenter/MessageCategory */
    public static final String UCENTER_MESSAGE_LIST_SIGN = "3080eaad6d1ecb27f58049fbf97c65d1";
    /** Ucenter/ReadMessage */
    public static final String UCENTER_MESSAGE_READ_SIGN = "f86783de0d983ff5025d644009e5c353";
}
