/*
 * Empty base type that marks subclasses as Java-serializable.
 */
package com.norvania.ybtappcal.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
