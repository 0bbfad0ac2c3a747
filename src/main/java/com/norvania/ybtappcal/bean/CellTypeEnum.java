/*
 * Three constants whose ordinals follow declaration order: STRING 0, DIGIT 1, LABEL 2.
 */
package com.norvania.ybtappcal.bean;

public enum CellTypeEnum {
    /**
     * 单元格类型
     */
   STRING,DIGIT,LABEL;
}
