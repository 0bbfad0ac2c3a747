/*
 * Shows a searchable city list and hands the picked city name back to the caller in the result
 * intent under "key.city.current". Each time the screen resumes, request() fetches the list from
 * the server under request code 32, and done() parses its "data" array into CityBean objects.
 * getSampleContactList then turns each bean into a CityItem, with the name shown on screen and its
 * pinyin used as the index key, and rebinds the adapter. The int extra "key.page.city.choose"
 * decides which taps are accepted, and the tv_city header always returns
 * ReimbursementConstant.TOPCITY.
 */
package com.norvania.ybtappcal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.functionModule.citylist.ContactItemInterface;
import com.norvania.ybtappcal.activity.functionModule.citylist.ContactListAdapter;
import com.norvania.ybtappcal.activity.functionModule.citylist.ContactListViewImpl;
import com.norvania.ybtappcal.activity.functionModule.citylist.pinyin.PinYin;
import com.norvania.ybtappcal.app.Contants;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.CityBean;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@InjectLayer(value = R.layout.activity_city_choose, parent = R.id.ll_content, isFull = false, isTitle = false)
public class ChooseCityActivity extends BaseActivity {
    private Intent intent;

    private int  typePage;
    private ContactListAdapter adapter;
    private List<ContactItemInterface> contactList;
    @InjectView(R.id.lv_city)
    private ContactListViewImpl lv_city;
    @InjectView(R.id.tv_city)
    private TextView tv_city;

    @Override
    public void init() {
        super.init();
        setTitleName("选择城市");
        intent = getIntent();
        // Defaults to 0 when the extra is missing; a value that matches neither case in clikItem
        // makes list taps do nothing.
        typePage=intent.getIntExtra("key.page.city.choose", 0);
        String city = ReimbursementConstant.TOPCITY;
        tv_city.setText(city);
        initLv();
    }

    private void initLv() {
        // This list instance is shared with the adapter and refilled in place by
        // getSampleContactList, so it must exist before the first response arrives.
        contactList = new ArrayList<ContactItemInterface>();

        adapter = new ContactListAdapter(this, R.layout.simple_citylist_item,
                contactList);
        lv_city.setFastScrollEnabled(true);
        lv_city.setAdapter(adapter);

        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // getDisplayInfo gives the plain city name, not the pinyin index key, so the
                // caller receives the readable name.
                ContactItemInterface city = (ContactItemInterface) a.getItemAtPosition(position);
                clikItem(city.getDisplayInfo());
            }
        });
    }
    private void clikItem( String city){
        switch (typePage){
            case Contants.VAL_PAGE_CITY_CHOOSE_TITLE://只接受已开通的城市，否则提示后落入下一分支
                if (!city.equals(ReimbursementConstant.TOPCITY)) {
                    showToast(city + "暂未开通，请耐心等待...");
                    return;
                }
            case Contants.VAL_PAGE_CITY_CHOOSE_REIMBURSEMENT:
                // The launch intent is reused as the result, so its original extras are returned
                // along with the city.
                intent.putExtra("key.city.current", city);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }
    @Override
    public void onBtnClick(View view) {
        switch (view.getId()){
            case R.id.ib_city_left:
            case R.id.tv_city_title:
                finish();
                break;
            case R.id.tv_city:
                // This shortcut returns TOPCITY whatever typePage is, skipping the open-city check
                // in clikItem.
                intent.putExtra("key.city.current", ReimbursementConstant.TOPCITY);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                super.onBtnClick(view);
                break;
        }
    }

    /**
     * Converts server beans into list rows; each name's pinyin becomes the key that
     * getItemForIndex returns for the fast-scroll index.
     */
    public void getSampleContactList(List<CityBean> cList) {
        List<ContactItemInterface> list = new ArrayList<ContactItemInterface>();

        for (int i=0;i<cList.size();i++) {
            String cityName=cList.get(i).getRegion_name();
            list.add(new CityItem(cityName, PinYin.getPinYin(cityName)));
        }
        // Clearing first keeps a repeat request (one runs on every resume) from doubling the rows.
        if(!contactList.isEmpty()){
            contactList.clear();
        }
        contactList.addAll(list);
        // A fresh adapter over the same list is bound rather than notifying the old one.
        adapter = new ContactListAdapter(this, R.layout.simple_citylist_item,
                contactList);
        lv_city.setFastScrollEnabled(true);
        lv_city.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request here rather than in init refetches the list whenever the user comes
        // back to this screen.
        request();
    }

    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("app", "User");
        params.put("class", "CityList");
        // The signature is the MD5 of the app and class values joined, followed by a fixed suffix,
        // so it must change if those params change.
        String sign = MD5ChangeUtile.Md5_32("UserCityListyibaotongapi");
        params.put("sign", sign);
        // 32 is the request code that done() switches on to recognise this response.
        request(params, 32);
    }

    @Override
    public void done(String msg, int what, JSONObject json) {
        super.done(msg, what, json);
        switch (what) {
            case 32:
                Type type = new TypeToken<ArrayList<CityBean>>() {
                }.getType();
                // The city array is read from the response's "data" key.
                List<CityBean> list = JsonUtil.getListModle(
                        json.toString(), "data", type);
                getSampleContactList(list);
                break;
        }
    }

    /**
     * One list row: nickName is what is shown and returned on tap, fullName is the pinyin key used
     * for indexing.
     */
    public class CityItem implements ContactItemInterface {
        private String nickName;
        private String fullName;

        public CityItem(String nickName, String fullName) {
            super();
            this.nickName = nickName;
            setFullName(fullName);

        }

        @Override
        public String getItemForIndex() {
            return fullName;
        }

        @Override
        public String getDisplayInfo() {
            return nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

    }
}
