/*
 * Package-private contract: build the JSON to send and turn a reply into a BaseEntity.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

/**
 * 网络返回数据的基类 
 *
 */
interface BaseParser {

	public BaseEntity jsonParser(String monomer);
	public BaseEntity parser(String Result);
	public String getSendJson();
}
