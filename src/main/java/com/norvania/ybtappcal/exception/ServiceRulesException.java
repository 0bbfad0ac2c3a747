/*
 * Checked exception that carries only a message describing a broken service rule.
 */
package com.norvania.ybtappcal.exception;

public class ServiceRulesException extends Exception {
	
	private static final long serialVersionUID = 7674369722371197535L;

	public ServiceRulesException(String message){
		super(message);
	}
}
