/*
 * Renders table rows built from maps whose keys "0", "1" and so on hold ItemCell values, giving
 * each cell the width of the matching header column. The constructor attaches the adapter to the
 * given ListView. When deletion is enabled, each row ends with a delete cell. A click on it is
 * passed to ListItemClickHelp with the row position.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.ItemCell;
import com.norvania.ybtappcal.commons.ListItemClickHelp;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 药品表格：每行的单元格按"0","1"...存放ItemCell，列宽与表头一致；可删除时行尾带"删除"
 */
public class CustomeTableViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HashMap<String, Object>> lists;
    private boolean canDelete;
    /**
     * Entry i sets the width of cell i, and with deletion the last entry sets the width of the
     * delete cell.
     */
    private int[] arrHeadWidth;
    private ListItemClickHelp clickHelp;

    public CustomeTableViewAdapter(Context context, ArrayList<HashMap<String, Object>> lists, ListView listView,
                                   boolean canDelete, int[] arrHeadWidth, ListItemClickHelp clickHelp) {
        this.context = context;
        this.lists = lists;
        this.canDelete = canDelete;
        this.arrHeadWidth = arrHeadWidth;
        this.clickHelp = clickHelp;
        listView.setAdapter(this);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row and new cells are built on every call; convertView is not reused.
        final LinearLayout row = new LinearLayout(context);
        HashMap<String, Object> rowMap = lists.get(position);
        // Cells are read in key order until the first key that is missing or not an ItemCell. For
        // example, keys "0", "1" and "3" give two cells, and "3" is never shown.
        for (int i = 0; rowMap.get("" + i) instanceof ItemCell; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(4, 8, 4, 8);
            // arrHeadWidth must have at least as many entries as the row has cells.
            cell.setWidth(arrHeadWidth[i]);
            cell.setText(((ItemCell) rowMap.get("" + i)).getCellValue());
            row.addView(cell);
        }
        if (canDelete) {
            TextView del = new TextView(context);
            del.setId(R.id.del);
            del.setGravity(Gravity.CENTER);
            del.setText("删除");
            del.setTextColor(context.getResources().getColor(R.color.main_color));
            // With cells "0" to "2" and widths {100, 80, 80, 60}, the cells get 100, 80 and 80 and
            // the delete cell gets 60.
            del.setWidth(arrHeadWidth[arrHeadWidth.length - 1]);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the whole row, the delete view, the row position and
                    // R.id.del as the action id.
                    clickHelp.onListIemClick(row, v, position, R.id.del);
                }
            });
            row.addView(del);
        }
        return row;
    }
}
