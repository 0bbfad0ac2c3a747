/*
 * Common result of an API call: status 0 (STATUS_SUCCESS) means success and msg carries the
 * returned message.
 */
package com.norvania.ybtappcal.volley.entity;

import java.io.Serializable;

/**
 * 接口返回实体
 * 
 */
public class BaseResult implements Serializable{

	
	public static final int STATUS_SUCCESS=0;
	private static final long serialVersionUID = -2592849950094769081L;
	public String msg;//返回信息
	public int status;//是否成功，0成功
}
