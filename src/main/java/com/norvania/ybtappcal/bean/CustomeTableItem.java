/*
 * Builds one table row as a horizontal LinearLayout: buildItem turns each ItemCell into a TextView
 * or EditText sized from the header column widths and records each cell's value in a map. Edits in
 * editable cells are written back into those maps, so getmData returns the row's current values
 * after the user types.
 */
package com.norvania.ybtappcal.bean;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 表格的一行：单元格按表头宽度横排，getmData() 为各格的值（键 "value"）
public class CustomeTableItem extends LinearLayout {
    private List<Map<String, String>> mData = new ArrayList<Map<String, String>>();

    public CustomeTableItem(Context context) {
        super(context);
    }

    public CustomeTableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * headWidths 为各列宽度，一格占 colSpan 列；isRead 为 true 时全部只读，否则 STRING、DIGIT 格可编辑。
     */
    public void buildItem(Context context, String rowType, ArrayList<ItemCell> itemCells,
                          int[] headWidths, boolean isRead) {
        setOrientation(HORIZONTAL);
        removeAllViews();
        // A new list is created rather than clearing the old one, so a list fetched through
        // getmData before a rebuild keeps its old values.
        mData = new ArrayList<Map<String, String>>();
        // col is the first header column of the next cell.
        int col = 0;
        for (ItemCell cell : itemCells) {
            int width = 0;
            // E.g. headWidths {100, 80, 60} with spans 2 and 1 give widths 180 and 60; columns
            // past the end of the array add nothing, so an overflowing cell is narrower or zero
            // wide.
            for (int i = col; i < col + cell.getColSpan() && i < headWidths.length; i++) {
                width += headWidths[i];
            }
            col += cell.getColSpan();
            // Final so that the text watcher below captures the same map that mData holds.
            final Map<String, String> map = new HashMap<String, String>();
            map.put("value", cell.getCellValue());
            mData.add(map);
            TextView view;
            // Any type other than LABEL is editable when isRead is false; DIGIT differs only in
            // its numeric input type.
            if (isRead || cell.getCellType() == CellTypeEnum.LABEL) {
                view = new TextView(context);
            } else {
                EditText edit = new EditText(context);
                if (cell.getCellType() == CellTypeEnum.DIGIT) {
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        map.put("value", s.toString());
                    }
                });
                view = edit;
            }
            // On an EditText this fires the watcher, which stores the same value again; a null
            // cell value therefore becomes "" in the map for editable cells, while read-only cells
            // keep null.
            view.setText(cell.getCellValue());
            view.setGravity(Gravity.CENTER);
            addView(view, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
    }

    public List<Map<String, String>> getmData() {
        return mData;
    }
}
