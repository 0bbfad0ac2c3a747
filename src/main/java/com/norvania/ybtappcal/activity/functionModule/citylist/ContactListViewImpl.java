/*
 * A ListView subclass with only the layout-inflation constructor, adding no behaviour of its own;
 * the city list uses it with ContactListAdapter.
 */
package com.norvania.ybtappcal.activity.functionModule.citylist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <p>Description:</br>城市列表，配合ContactListAdapter的字母索引快速滑动
 * </p>
 */
public class ContactListViewImpl extends ListView {

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
