/*
 * One row of the pinned list: its type, TITLE or CONTENT, its payload, and the group and row
 * indexes that SetData assigns.
 */
package com.norvania.ybtappcal.activity.functionModule.pinnedListView.model;

public class PinnedItem {

	public final static int TITLE=1;
	public final static int CONTENT=0;

	public final int type;

	public final Object con;

	public int sectionPosition;
	public int listPosition;

	public PinnedItem(int type, Object con) {
		super();
		this.type = type;
		this.con = con;
	}

	@Override
	public String toString() {
		return con.toString();
	}

}
