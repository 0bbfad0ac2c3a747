/*
 * Flattens grouped data into one list of title and content rows for a list view whose title rows
 * can be pinned. SetData walks each group and adds a title item followed by its content items.
 * Each item is tagged with a running list position and the index of its group. getView then picks
 * the title or content layout by item type and passes the holder to the subclass hooks, which fill
 * it with the typed payload.
 */
package com.norvania.ybtappcal.activity.functionModule.pinnedListView.kernel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvania.ybtappcal.activity.functionModule.pinnedListView.model.DataItemModel;
import com.norvania.ybtappcal.activity.functionModule.pinnedListView.model.PinnedItem;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.view.PinnedSectionListView;

import java.util.List;

public abstract class SimpleAdapter<T, C> extends ArrayAdapter<PinnedItem> implements PinnedSectionListView.PinnedSectionListAdapter{

	protected Context mContext;
	protected LayoutInflater mInflater;

	protected int titleLayoutID, contentLayoutID;

	public SimpleAdapter(Context context, int titleLayoutID, int contentLayoutID) {
		super(context, android.R.layout.simple_list_item_1);
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);

		this.titleLayoutID = titleLayoutID;
		this.contentLayoutID = contentLayoutID;
	}

	/***************************************************************
	 * 通过传入的数据构造适配器所需的数据
	 ***************************************************************/
	public void SetData(List<DataItemModel<T, C>> data) {
		// Example: groups with 2 and 1 content items give list positions 0 to 4 and section
		// positions 0, 0, 0, 1, 1.
		int listPosition = 0;
		int sectionPosition = 0;

		for (int i = 0; i < data.size(); i++) {
			PinnedItem item = new PinnedItem(PinnedItem.TITLE, data.get(i).getTitle());
			item.sectionPosition = sectionPosition;
			item.listPosition = listPosition++;
			add(item);
			// The content list must be non-null, since its size is read.
			List<C> listCon = data.get(i).getListContent();
			for (int j = 0; j < listCon.size(); j++) {
				item = new PinnedItem(PinnedItem.CONTENT, listCon.get(j));
				item.sectionPosition = sectionPosition;
				item.listPosition = listPosition++;
				add(item);
			}
			sectionPosition++;
		}

	}

	public abstract void getTitleView(ViewHolder holder, final T data);

	public abstract void getContentView(ViewHolder holder, final C data);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PinnedItem mData = getItem(position);
		ViewHolder holder = null;
		if (mData.type == PinnedItem.TITLE) {
			holder = getViewHolder(position, convertView, titleLayoutID);
			// The payload is cast unchecked; title items were built from the group's title of type
			// T, content items from elements of type C.
			getTitleView(holder, (T) mData.con);
		} else {
			holder = getViewHolder(position, convertView, contentLayoutID);
			getContentView(holder, (C) mData.con);
		}
		return holder.getConvertView();
	}

	private ViewHolder getViewHolder(int position, View convertView,
                                     int layoutRes) {
		return ViewHolder.get(mInflater, convertView, layoutRes, position);
	}

	@Override
	public int getViewTypeCount() {
		// The two view types match CONTENT (0) and TITLE (1), which getItemViewType returns
		// directly, so every type id stays below this count.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).type;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only title rows report as pinned.
		return viewType == PinnedItem.TITLE;
	}
}
