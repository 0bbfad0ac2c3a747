/*
 * Empty Serializable base that makes every subclass usable with Java serialization.
 */
package com.norvania.ybtappcal.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {}
