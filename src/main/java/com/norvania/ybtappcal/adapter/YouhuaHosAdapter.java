/*
 * Subclass with only a constructor, so its layout and row binding come from DrugsInHosAdapter and
 * change along with it.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;

import com.norvania.ybtappcal.bean.DrugInHosShequ;

import java.util.List;

/**
 * 优化时选医院用的名称列表，与DrugsInHosAdapter显示相同
 */
public class YouhuaHosAdapter extends DrugsInHosAdapter {

    public YouhuaHosAdapter(Context context, List<DrugInHosShequ> list) {
        super(context, list);
    }
}
