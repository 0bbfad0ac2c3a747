/*
 * Base for request objects. Subclasses build the outgoing JSON in getSendJson and handle the reply
 * in jsonParser, which parser wraps.
 */
package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

/**
 * http链接使用的解析接口
 * 
 * 
 */
public abstract class AbstractBaseParser  implements BaseParser{

	/**
	 * 解析返回值，并将其封装成BaseEntity对象
	 * 
	 * @param Result
	 * @return
	 */
	public BaseEntity parser(String Result) {
		BaseEntity resModel = null;
		// Any exception thrown by jsonParser is printed and swallowed, so a failed parse returns
		// null instead of throwing.
		try {
			resModel = jsonParser(Result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resModel;
	}

	/**
	 * 解析返回值，并将其封装成BaseEntity对象
	 * 
	 * @param monomer
	 * @return
	 */
	@Override
	public abstract BaseEntity jsonParser(String monomer);

	//设置发送json
	public abstract String getSendJson();

}
