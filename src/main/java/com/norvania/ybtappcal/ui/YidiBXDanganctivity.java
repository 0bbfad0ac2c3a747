/*
 * Same screen and request flow as BendiDanganctivity, but it asks for the "YiDiDocment" class and
 * replaces the list's adapter. The response is parsed with Gson into drug rows drawn by
 * YidiYibaoAdapter with their delete area hidden. Taps on a row's buttons open ShuomingActivity.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.YidiYibaoAdapter;
import com.norvania.ybtappcal.bean.YidiDrugsDetailsBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;

import java.util.List;

import org.json.JSONArray;

/**
 * 某一天的异地报销档案，与本地档案同一界面；每种药品连同其报销类别，如异地医保界面所列
 */
public class YidiBXDanganctivity extends BendiDanganctivity implements ListItemClickHelp {
    /**
     * Filled by show, which onListIemClick indexes by row position.
     */
    private List<YidiDrugsDetailsBean> drugs;

    @Override
    protected String getDanganClass() {
        return "YiDiDocment";
    }

    @Override
    protected void show(JSONArray ja) {
        // The whole array goes through Gson here, so the parent's grouping and shared list are not
        // used.
        drugs = new Gson().fromJson(ja.toString(), new TypeToken<List<YidiDrugsDetailsBean>>() {
        }.getType());
        ((ListView) findViewById(R.id.list_dangan)).setAdapter(new YidiYibaoAdapter(this, drugs, this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Records here are read-only, so each row's delete area is hidden.
                row.findViewById(R.id.relative_del).setVisibility(View.GONE);
                return row;
            }
        });
    }

    @Override
    public void onListIemClick(View item, View widget, int position, int which) {
        Intent intent = new Intent(this, ShuomingActivity.class);
        // Only the beizhu button passes the drug's note; any other button opens the general notes
        // page.
        if (which == R.id.beizhu) {
            intent.putExtra("other", drugs.get(position).getOther());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
