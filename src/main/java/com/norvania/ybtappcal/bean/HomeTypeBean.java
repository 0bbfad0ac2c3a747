/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.norvania.ybtappcal.bean;

public class HomeTypeBean {
}
