/*
 * Checked exception for the city list, carrying an optional detail message.
 */
package com.norvania.ybtappcal.activity.functionModule.citylist;

/**
 * <p>Description:</br>用于城市列表异常
 * </p>
 */
public class ContactItemException extends Exception {
    public ContactItemException() {

    }

    public ContactItemException(String detailMessage) {
        super(detailMessage);
    }
}
