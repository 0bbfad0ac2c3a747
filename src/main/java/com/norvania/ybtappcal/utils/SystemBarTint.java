/*
 * An empty class with no fields, methods or behavior.
 */
package com.norvania.ybtappcal.utils;

public class SystemBarTint {
}
