/*
 * Shows an editable drug table: a fixed five-column header and one data row per call to testData,
 * each row inflated from a layout and filled by CustomeTableItem. onCreate builds the header and
 * the first row, and each tap on the add icon appends another row with the next count as its tag.
 * Column widths are computed once in addHead and kept in arrHeadWidth, which every later row
 * reuses. Each row's data list stays in list_liner until that row's delete icon removes both the
 * view and the list.
 */
package com.norvania.ybtappcal.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.CellTypeEnum;
import com.norvania.ybtappcal.bean.CustomeTableItem;
import com.norvania.ybtappcal.bean.HeadItemCell;
import com.norvania.ybtappcal.bean.ItemCell;
import com.norvania.ybtappcal.greendao.Drugs;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个演示用例
 *
 */
public class AddDrugsActivity extends Activity
{

	int widthPixels ;// 屏幕宽度
	int heightPixels;// 屏幕高度

	private LayoutInflater inflater;
	private LinearLayout content;
	private LinearLayout linearlayout_head;

	Map<String, String> data;
	List<Map<String, String>> list;
	String value;
	List<Drugs> list_drugs = new ArrayList<Drugs>();

	/**
	 * Holds the getmData list of each row still on screen, in the order rows were added; the
	 * delete handler removes entries by identity.
	 */
	private List<List<Map<String, String>>> list_liner = new ArrayList<List<Map<String, String>>>();

	/**
	 * Stays null until the header is built, which lets testData build the header only once.
	 */
	private int[] arrHeadWidth = null;
	private String s;
	private ArrayList<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
	private ImageView del_drug;
	private int count;
	private ImageView add_drug;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 取得屏幕上的高度和宽度
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
		setContentView(R.layout.activity_add_drugs);
		content = (LinearLayout) findViewById(R.id.content);
		linearlayout_head = (LinearLayout) findViewById(R.id.linearlayout_head);
		inflater = LayoutInflater.from(this);

		testData();
		add_drug = (ImageView)findViewById(R.id.add_drug);
		add_drug.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Incremented before testData, so the row just built carries a new count as
				// its tag.
				count ++;
				testData();
			}
		});
	}

	private View getVerticalLine()
	{
		return inflater.inflate(R.layout.atom_line_v_view, null);
	}

	private void addVLine()
	{
		LinearLayout v_line = (LinearLayout) getVerticalLine();
		v_line.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearlayout_head.addView(v_line);
	}

	/**
	 * Widths derive from a fifth of the screen width w: column 0 gets 2w-50, column 3 gets w/2+50,
	 * the rest get w. With a 1080-pixel screen w is 216, giving 382, 216, 216, 158 and 216.
	 */
	private void addHead(HashMap headMap)
	{
		// 初始化表头row
		arrHeadWidth = new int[headMap.size()];
		for (int i = 0; i < headMap.size(); i++)
		{
			// Keys are the strings "0", "1", ... written by testAddHead, so the loop reads columns
			// in the order they were added.
			HeadItemCell itemCell = (HeadItemCell) headMap.get(i + "");
			// 表头名称
			String name = itemCell.getCellValue();
			// 每列宽度
			int width = (ScreenSizeUtil.getScreenWidth(this)/5);
				if (i == 0){
					arrHeadWidth[0] = (width*2) - 50;
					setHeadName(name, (width*2) - 50);
				}else if (i == 3){
					arrHeadWidth[3] = (width/2) + 50;
					setHeadName(name, (width/2) + 50);
				}else {
					arrHeadWidth[i] = width;
					setHeadName(name, width);
				}

		}
	}

	/**
	 * Each label is inflated fresh and appended to the header row, so labels appear left to right
	 * in call order; if the inflate yields null the label is skipped.
	 */
	private void setHeadName(String name, int width){
		TextView headView = (TextView) inflater.inflate(
				R.layout.atom_head_text_view, null);
		if (headView != null) {
			headView.setText(name);
			headView.setWidth(width);
			linearlayout_head.addView(headView);
		}
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 1.5 gives
	 * 15.5, which becomes 15.
	 */
	private int Dp2Px(Context context, float dp)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	private void testData()
	{
		// 生成表头
		HashMap headMap = new HashMap();
		testAddHead(headMap, "药品名称");
		testAddHead(headMap, "规格");
		testAddHead(headMap, "单价");
		testAddHead(headMap, "数量");
		testAddHead(headMap, " ");
		// The header row is built on the first call only; later rows reuse its widths.
		if (arrHeadWidth == null) addHead(headMap);

		testAddContent();

		// Reads only the map that testAddContent has just appended to lists.
		for (int i = lists.size() - 1; i < lists.size(); i++)
		{
			HashMap map = lists.get(i);
			String type = (String) map.get("rowtype");
			ArrayList<ItemCell> itemCells = new ArrayList<ItemCell>();
			// The row map holds the cells plus one "rowtype" entry, so size minus one counts only
			// the cells: 5 entries give cells "0" to "3".
			for (int j = 0; j < map.size() - 1; j++)
			{
				ItemCell itemCell = (ItemCell) map.get(j + "");
				itemCells.add(itemCell);
			}
			// 添加item
			final View view = inflater.inflate(
					R.layout.add_drugs_item,null
					);
			ImageView but_del = (ImageView)view.findViewById(R.id.del);
			CustomeTableItem itemCustom = (CustomeTableItem)view
					.findViewById(R.id.custome_item);
			itemCustom.buildItem(getApplicationContext(), type, itemCells,
					arrHeadWidth, false);
			itemCustom.setTag(count+"");
			content.addView(view);
			final List<Map<String, String>> rowData = itemCustom.getmData();
			list_liner.add(rowData);
			but_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes the view that directly holds the delete icon from content.
					content.removeView( (View)v.getParent());
					for (int k = 0; k < list_liner.size(); k++) {
						// Compares by reference, so only this row's own list is removed even if
						// another row holds equal data.
						if (list_liner.get(k) == rowData) {
							list_liner.remove(k);
							break;
						}
					}


				}
			});
		}
	}

	private void testAddHead(HashMap headMap, String headName)
	{
		HeadItemCell itemCell = new HeadItemCell(headName, 80);
		// Uses the map's current size as the key, numbering entries "0", "1", "2" ... in call
		// order.
		headMap.put(headMap.size() + "", itemCell);
	}

	private void testAddContent()
	{
		HashMap rowMap1 = new HashMap();
		// The new map becomes the last entry of lists, which is the one testData then reads.
		lists.add(rowMap1);

		testAddRows(rowMap1, 1, "1-1(1)", CellTypeEnum.STRING);
		testAddRows(rowMap1, 1, "1-2(2)", CellTypeEnum.STRING);
		testAddRows(rowMap1, 1, "1-3(3)", CellTypeEnum.STRING);
		testAddRows(rowMap1, 1, "1-4(1)", CellTypeEnum.STRING);

		// 样式
		rowMap1.put("rowtype", "css1");
	}

	private void testAddRows(HashMap rowMap, int colSpan, String cellValue,
							 CellTypeEnum cellType)
	{
		ItemCell itemCell = new ItemCell(cellValue, cellType, colSpan);
		rowMap.put(rowMap.size() + "", itemCell);
	}

}
