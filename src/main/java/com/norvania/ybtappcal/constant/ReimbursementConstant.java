/*
 * Process-wide mutable strings that hold the reimbursement screen's location choices, such as the
 * treatment city, insured city and insurance province, so other screens can read them.
 */
package com.norvania.ybtappcal.constant;

public class ReimbursementConstant {

	public static String TOPCITY = "";
	public static String CITYOPENEDIS = "";
	// 就医所在城市
	public static String CITY_REIM_SELECTED = "";

	// 赋值医保城市
	public static String CITY_REIM_INSURANCE = "";
	// 医保省份
	public static String YIBAOPROVICE = "";
	
	// 详细地址
	public static String ADDRESS = "";
	public static String ADDRESS_CURRENT_CHOOSE ="";
}
