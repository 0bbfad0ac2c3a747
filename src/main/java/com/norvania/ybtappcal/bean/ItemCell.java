/*
 * Immutable table cell read by CustomeTableItem: its text, a cell type that decides whether it is
 * editable, and a column span.
 */
package com.norvania.ybtappcal.bean;

// 表格单元格，colSpan 为所占列数
public class ItemCell {
    private String cellValue;
    private CellTypeEnum cellType;
    private int colSpan;

    public ItemCell(String cellValue, CellTypeEnum cellType, int colSpan) {
        this.cellValue = cellValue;
        this.cellType = cellType;
        this.colSpan = colSpan;
    }

    public String getCellValue() {
        return cellValue;
    }

    public CellTypeEnum getCellType() {
        return cellType;
    }

    /**
     * A span of 0 gives the cell zero width and does not advance the column, so the next cell
     * starts at the same header column.
     */
    public int getColSpan() {
        return colSpan;
    }
}
