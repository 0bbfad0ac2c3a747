/*
 * Runs the "my medicine box" screen. It loads drug categories (code 84) for the saved phone number
 * into mList, which MedicineAdapter shows. Tapping a category calls onAddressClick, which loads
 * that category's drugs (code 85) into dList and hands them to the adapter. The title button
 * toggles an edit bar with select-all and delete. A delete (code 86) builds a comma-joined id
 * string from positions checked in MedicineGridViewAdapter, then reloads the categories and the
 * current category's drugs. cPosition remembers the tapped category so the reload after a delete
 * can find it.
 */
package com.norvania.ybtappcal.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.login.LoginActivity;
import com.norvania.ybtappcal.adapter.MedicineAdapter;
import com.norvania.ybtappcal.adapter.MedicineGridViewAdapter;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.DrugTypeBean;
import com.norvania.ybtappcal.bean.MedicineBean;
import com.norvania.ybtappcal.inter.OnAddressClickListener;
import com.norvania.ybtappcal.inter.OnAllCheckClickListener;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@InjectLayer(isFull = false, isTitle = false, parent = R.id.ll_content, value = R.layout.activity_my_medicine)
public class MyMedicineActivity extends BaseActivity implements OnAddressClickListener, OnAllCheckClickListener {
    /**
     * Category list shared with the adapter. reload() changes it in place.
     */
    private ArrayList<DrugTypeBean> mList;
    private String phone;
    /**
     * Never assigned in this class, so pageIndex is always sent as 0.
     */
    private int page;
    @InjectView(R.id.lv_my_medicine)
    private ListView lv_my_medicine;
    @InjectView(R.id.iv_my_medicine)
    private ImageView iv_my_medicine;
    @InjectView(R.id.ll_my_medicine)
    private LinearLayout ll_my_medicine;
    @InjectView(R.id.ll_yaoxiagn_empty)
    private LinearLayout ll_yaoxiagn_empty;
    private MedicineAdapter adapter;
    /**
     * Drugs of the currently opened category. The checked positions returned by getCheckIn index
     * into this list.
     */
    private List<MedicineBean> dList;
    /**
     * Index in mList of the last tapped category. It defaults to 0 until a category is tapped.
     */
    private int cPosition;

    @Override
    public void init() {
        super.init();
        setTitleName("我的药箱");
        setRightName("编辑");
        // If the stored "islogin" flag is false, LoginActivity is opened, but this screen still
        // goes on to set up its list.
        Boolean isLogin = (Boolean) SharePreferenceUtil.get(this, "islogin", false);
        if (!isLogin) {
            openActivity(LoginActivity.class);
        }
        initLv();
    }

    public void initLv() {
        mList = new ArrayList<>();
        adapter = new MedicineAdapter(this, mList, R.layout.item_medicine);
        // The adapter calls back into onAddressClick when a category is tapped and into
        // onAllCheckClick when the select-all state changes.
        adapter.setListener(this);
        adapter.setAllCheckListener(this);
        lv_my_medicine.setVisibility(View.VISIBLE);
        lv_my_medicine.setAdapter(adapter);
    }

    // 设置编辑
    private void setType() {
        // isShown is true only while the bar and all its ancestors are visible, so it serves as
        // the edit-mode flag. Each call flips the mode and redraws the adapter with setIsShow.
        if (ll_my_medicine.isShown()) {
            tv_right.setText("编辑");
            ll_my_medicine.setVisibility(View.GONE);
            adapter.setIsShow(false);
            adapter.notifyDataSetChanged();
        } else {
            tv_right.setText("取消");
            ll_my_medicine.setVisibility(View.VISIBLE);
            adapter.setIsShow(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_medicine:
                // The select-all state is kept as a string tag of "true" or "false". Turning it on
                // calls reloadAll and turning it off calls reload on the adapter.
                if (iv_my_medicine.getTag().equals("false")) {
                    iv_my_medicine.setTag("true");
                    iv_my_medicine.setImageResource(R.mipmap.check_big_on);
                    adapter.reloadAll();
                } else {
                    iv_my_medicine.setTag("false");
                    iv_my_medicine.setImageResource(R.mipmap.check_big_off);
                    adapter.reload();
                }
                break;
            case R.id.bt_my_medicine:
                // Checked positions come from a static getter on MedicineGridViewAdapter, not from
                // this activity's adapter.
                List<Integer> checkIn = MedicineGridViewAdapter.getCheckIn();
                if (checkIn.isEmpty()){
                    ToastUtil.showShort(this,"请选择要删除的药品！");
                }else {
                    StringBuffer sb = new StringBuffer();
                    // Example: checked positions [0, 2] whose drugs have ids a and c give "a,c".
                    // The last id gets no trailing comma.
                    for (int i = 0; i < checkIn.size(); i++) {
                        int num = checkIn.get(i);
                        if (i == checkIn.size() - 1) {
                            sb.append(dList.get(num).getId());
                        } else {
                            sb.append(dList.get(num).getId() + ",");
                        }
                    }
                    requestDeletePlan(sb.toString());
                }
                break;
            case R.id.tv_right:
                setType();
                break;
            default:
                super.onBtnClick(view);
                break;
        }
    }

    @Override
    public void onAddressClick(int position) {
        cPosition = position;
        // Loads the drugs of the tapped category using its DrugsTypeId.
        requestDrugList(mList.get(cPosition).getDrugsTypeId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 取出本地登录信息
        phone = (String) SharePreferenceUtil.get(this, "phone", "");
        // Categories are fetched again every time the screen comes back to the front.
        requestDrugType();
    }

    public void requestDrugType() {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "MyDicationType");
        String sign = MD5ChangeUtile.Md5_32("HomeMyDicationTypeyibaotongapi");
        params.put("sign", sign);
        params.put("phone", phone);
        request(params, 84);
    }

    public void requestDrugList(String drugsTypeId) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "MyDication");
        String sign = MD5ChangeUtile.Md5_32("HomeMyDicationyibaotongapi");
        params.put("sign", sign);
        params.put("phone", phone);
        params.put("DrugsTypeId", drugsTypeId);
        params.put("pageIndex", "" + page);
        // Sent with requestNoProgress rather than request.
        requestNoProgress(params, 85);
    }

    public void requestDeletePlan(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "DelDication");
        String sign = MD5ChangeUtile.Md5_32("HomeDelDicationyibaotongapi");
        params.put("sign", sign);
        params.put("phone", phone);
        params.put("id", ids);
        request(params, 86);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        super.done(msg, what, response);
        switch (what) {
            case 84:
                Type type = new TypeToken<ArrayList<DrugTypeBean>>() {
                }.getType();
                List<DrugTypeBean> list = JsonUtil.getListModle(response.toString(), "data", type);
                reload(list);
                break;
            case 85:
                Type drugType = new TypeToken<ArrayList<MedicineBean>>() {
                }.getType();
                dList = JsonUtil.getListModle(response.toString(), "data", drugType);
                // The adapter receives the new drug list. The empty view is attached only once the
                // first drug response arrives.
                adapter.setdList(dList);
                adapter.notifyDataSetChanged();
                lv_my_medicine.setEmptyView(ll_yaoxiagn_empty);
                break;
            case 86:
                ToastUtil.showShort(this, "删除成功！");
                requestDrugType();
                // Both reloads start together, so the drug request uses mList as it was before the
                // new categories arrive, looked up by cPosition.
                requestDrugList(mList.get(cPosition).getDrugsTypeId());
                break;
            default:
                break;
        }
    }

    private void reload(List<DrugTypeBean> list) {
        if (list == null || list.isEmpty()) {
            // the adapter keeps a reference to mList, so empty it in place
            mList.clear();
            adapter.notifyDataSetChanged();
        } else {
            // Old categories are removed before the new ones are added, so the list shows only the
            // latest response.
            if (!mList.isEmpty()) {
                mList.clear();
            }
            mList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAllCheckClick(boolean isAllCheck) {
        // Keeps the select-all image and its tag in step with the state reported by the adapter.
        if (isAllCheck) {
            iv_my_medicine.setTag("true");
            iv_my_medicine.setImageResource(R.mipmap.check_big_on);
        } else {
            iv_my_medicine.setTag("false");
            iv_my_medicine.setImageResource(R.mipmap.check_big_off);
        }
    }
}
