/*
 * Holds one group for the pinned list: a title of type T and its content items of type C.
 * SimpleAdapter.SetData reads both, making one title row then one row per content item, so the
 * list must be set before that call.
 */
package com.norvania.ybtappcal.activity.functionModule.pinnedListView.model;

import java.util.List;

/***********************************************************
 * 分组数据构造模型
 ***********************************************************/
public class DataItemModel<T, C> {
	private T title;
	private List<C> listContent;

	public T getTitle() {
		return title;
	}

	public void setTitle(T title) {
		this.title = title;
	}

	public List<C> getListContent() {
		return listContent;
	}

	public void setListContent(List<C> listContent) {
		this.listContent = listContent;
	}

	@Override
	public String toString() {
		return "DataItemModel [title=" + title + ", listContent=" + listContent
				+ "]";
	}

}
