package com.norvania.ybtappcal.utils.network;

import com.norvania.ybtappcal.bean.BaseEntity;

/**
 *
 * 网络连接返回的回调接口，
 * 
 */
public interface HttpResponse {

	/**
	 * 网络请求成功的回调
	 * @param resModel 解析后数据的封装
	 */
	public void comeback(BaseEntity resModel);

	/**
	 * 网络请求失败的回调
	 * @param fModel 解析后数据的封装
	 */
	public void comeFail(BaseEntity fModel);
	
}
