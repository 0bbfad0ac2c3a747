/*
 * Shows one day's records for the logged-in user. It posts the class name, phone and date to the
 * server, groups the JSON rows under section headers in the shared list, and redraws the adapter.
 * The delete button posts a DeletEvent carrying the caller's "pos" and closes. Subclasses change
 * the request by overriding getDanganClass and the display by overriding show, as
 * YidiBXDanganctivity does.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.BendiDanganAdapter;
import com.norvania.ybtappcal.bean.Event.DeletEvent;
import com.norvania.ybtappcal.bean.YiBaoDanganBean;
import com.norvania.ybtappcal.bean.YibaoDanganTOTALBean;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某一天的医保档案：标题为日期，删除时把档案列表中的位置pos交回
 */
public class BendiDanganctivity extends Base2Activity {

    /**
     * The adapter holds this same list, so rows must be added to or cleared from it in place;
     * replacing the reference would leave the adapter with stale data.
     */
    private List<YibaoDanganTOTALBean> list = new ArrayList<YibaoDanganTOTALBean>();
    private BendiDanganAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangan_details);
        // The "Date" extra is both the title and the date sent in the request.
        mTitleTx.setText(getIntent().getStringExtra("Date"));
        ListView listView = (ListView) findViewById(R.id.list_dangan);
        // While the list is empty, tv_empty shows instead, which covers no login, load errors and
        // empty responses.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new BendiDanganAdapter(list);
        listView.setAdapter(adapter);
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the caller passed no "pos", the event carries 0.
                EventBus.getDefault().post(new DeletEvent(getIntent().getIntExtra("pos", 0)));
                finish();
            }
        });
        // Runs after the adapter is attached, because the response handler redraws it.
        Net(getDanganClass());
    }

    /** 本地档案：当天的处方与用药 */
    protected String getDanganClass() {
        return "Prescription";
    }

    /** 当天的档案，每种（PerOrMed）前加一行分组标题 */
    private void Net(String classname) {
        // With no saved login nothing is requested and the list stays empty.
        People people = (People) ACache.get(this).getAsObject("login");
        if (people == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", classname);
        JsonUtils.AddJson(jo, "Personphone", people.getPhone());
        JsonUtils.AddJson(jo, "Date", getIntent().getStringExtra("Date"));
        // The reply is read as a JSON array of record objects.
        OkHttpClientManager.postAsyn("http://app.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(BendiDanganctivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    show(new JSONArray(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure any rows already added are cleared, so a half-built list
                    // is not shown.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(BendiDanganctivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** 列出当天的档案 */
    protected void show(JSONArray ja) throws JSONException {
        // Starts as null, so the first row always opens a section.
        String perOrMed = null;
        for (int i = 0; i < ja.length(); i++) {
            JSONObject jo = ja.getJSONObject(i);
            // A new header is added whenever PerOrMed differs from the previous row's, so rows
            // must arrive grouped; for example A, A, B, A gives headers A, B, A. A row with no
            // PerOrMed throws JSONException, which onResponse catches.
            if (!jo.getString("PerOrMed").equals(perOrMed)) {
                perOrMed = jo.getString("PerOrMed");
                // Header rows carry no bean, only the group name.
                list.add(new YibaoDanganTOTALBean(YibaoDanganTOTALBean.SECTION, null, perOrMed));
            }
            list.add(new YibaoDanganTOTALBean(YibaoDanganTOTALBean.ITEM,
                    new Gson().fromJson(jo.toString(), YiBaoDanganBean.class), perOrMed));
        }
        // Rows are appended without clearing the list first.
        adapter.notifyDataSetChanged();
    }
}
