/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.norvania.ybtappcal.bean;

public class YouhuaPriceEvent {

}
