/*
 * Header cell holding a display value and an int width, both fixed at construction; only the value
 * has a getter.
 */
package com.norvania.ybtappcal.bean;

// 表头单元格
public class HeadItemCell {
    private String cellValue;
    private int width;

    public HeadItemCell(String cellValue, int width) {
        this.cellValue = cellValue;
        this.width = width;
    }

    public String getCellValue() {
        return cellValue;
    }
}
