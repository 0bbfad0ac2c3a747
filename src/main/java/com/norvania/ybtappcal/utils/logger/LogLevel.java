/*
 * A two-value logging switch, FULL or NONE, with no other state.
 */
package com.norvania.ybtappcal.utils.logger;

public enum LogLevel {
  FULL,
  NONE
}
