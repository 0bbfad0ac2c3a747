/*
 * Shows the logged-in user's insurance profile, which is read from the cache under "login", and
 * lets the user change and save it. Tapping the type, city, year or hospital label opens a picker
 * activity, and the matching onEvent handler then updates both the label and a pending value. The
 * pending values city, year, canbaoTypeCode and hospital start from the cached People in initView
 * and are changed by the events. The save button sends them, with the typed amount, as an
 * "UpdatePerson" JSON post. Only when the server answers with Result "1" are the pending values
 * copied into People and written back to the cache. EventBus registration in onCreate and
 * unregistration in onDestroy bracket the whole period in which events can arrive.
 */
package com.norvania.ybtappcal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.AddCanbaoTypeEvent;
import com.norvania.ybtappcal.bean.Event.AddCityEvent;
import com.norvania.ybtappcal.bean.Event.GerenYeayEvent;
import com.norvania.ybtappcal.bean.GerenDingDHos;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.ui.AddDingdianHospitalActivity;
import com.norvania.ybtappcal.ui.CitySelectActivity;
import com.norvania.ybtappcal.ui.DateSelectActivity;
import com.norvania.ybtappcal.ui.SelectCanBaoClassActivity;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.TimerUtils;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CanbaoXinxiFragment extends Fragment {

    private FragmentManager fmgr;
    private ViewGroup group;
    private View rootView;
    private People people;
    /**
     * These are the values the save button sends. canbaoTypeCode goes out as "ybtype". canbaoType
     * only holds the display name from the last type event.
     */
    private String city, year, canbaoType, hospital, canbaoTypeCode;
    private MyProgressDialog progressDialog;


    @Bind(R.id.edit_dingdianhos)
    TextView editDingdianhos;
    @Bind(R.id.save_canbao)
    TextView saveCanbao;
    @Bind(R.id.edit_canbaotype)
    TextView editCanbaotype;
    @Bind(R.id.edit_canbao_city)
    TextView editCanbaoCity;
    @Bind(R.id.canbao_year)
    TextView canbaoYear;
    @Bind(R.id.edit_leiji)
    EditText editLeiji;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fmgr = getChildFragmentManager();
        // Registering here, not in onCreateView, keeps picker events arriving across view
        // recreation. The matching unregister call is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept for the fragment's lifetime. On a later call it is detached from its
        // old parent, because a view can have only one parent, and then rebound. initView is not
        // run again, so the listeners and pending values carry over.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
            ButterKnife.bind(this, rootView);
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragment_canbaomes, container, false);
            ButterKnife.bind(this, rootView);
            initView(rootView);
        }
        return rootView;
    }

    public void initView(View view) {
        // If nothing is cached under "login", the labels stay empty, the pending values stay null
        // and the save button returns at once.
        people = (People) ACache.get(getActivity()).getAsObject("login");
        progressDialog = new MyProgressDialog(getActivity(), "正在保存");
        if (people != null) {
            // value starts as the raw code, so an unrecognised code is shown unchanged. For
            // example, "ZZ01" becomes "城镇职工-退休" and "ABCD" stays "ABCD".
            String value = people.getYbtype();
            if (people.getYbtype().equals("ZZ00")) {
                value = "城镇职工";
            } else if (people.getYbtype().equals("ZZ01")) {
                value = "城镇职工-退休";
            } else if (people.getYbtype().equals("ZZ02")) {
                value = "城镇职工-退休(70岁以上)";
            } else if (people.getYbtype().equals("LNWY")) {
                value = "城镇居民";
            } else if (people.getYbtype().equals("JMXS")) {
                value = "城镇居民-学生儿童";
            } else if (people.getYbtype().equals("XN00")) {
                value = "新农合";
            }

            editCanbaotype.setText(value);
            editCanbaoCity.setText(people.getCity());
            // Concatenating with "" turns whatever getDateByTime returns into text for the label.
            String dateStr = "" + TimerUtils.getDateByTime(people.getYear());
            canbaoYear.setText(dateStr);
            editLeiji.setText(people.getAmountforpay());
            Logger.e("sdadasd", people.toString());
            // Hospitals are stored as one comma-separated string, and only the first entry is
            // shown. For example, "A,B" shows "A" and "A" shows "A".
            if (!TextUtil.isNull(people.getHostops())) {
                String[] hos = people.getHostops().split(",");
                if (hos.length > 1) {
                    editDingdianhos.setText(people.getHostops().substring(0, people.getHostops().indexOf(",")));
                } else {
                    editDingdianhos.setText(people.getHostops());
                }
            }
        }
        // The picker results are not read through onActivityResult here. The onEvent handlers
        // below receive the chosen values.
        editCanbaotype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectCanBaoClassActivity.class);
                intent.putExtra("gr", "gr");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        editCanbaoCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                intent.putExtra("gr", "gr");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        canbaoYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DateSelectActivity.class);
                intent.putExtra("gr", "gr");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        editDingdianhos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddDingdianHospitalActivity.class);
                intent.putExtra("gr", "gr");
                // The whole comma-separated list is passed, not just the first name shown in the
                // label.
                if (people != null && !TextUtil.isNull(people.getHostops()))
                    intent.putExtra("gr_hos", people.getHostops());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        // The pending values are seeded from the cache, so a save with no edits resends the stored
        // profile.
        if (people != null) {
            canbaoTypeCode = people.getYbtype();
            hospital = people.getHostops();
            year = people.getYear();
            city = people.getCity();
        }

        saveCanbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (people == null) {
                    return;
                }
                progressDialog.showProgressDialog();
                // The amount is read when the button is tapped and is kept final so the callback
                // can write it into People on success.
                final String amountforpay = editLeiji.getText().toString().trim();
                JSONObject jo = new JSONObject();
                JsonUtils.AddJson(jo, "Class", "UpdatePerson");
                JsonUtils.AddJson(jo, "phone", people.getPhone());
                JsonUtils.AddJson(jo, "year", year);
                JsonUtils.AddJson(jo, "city", city);
                JsonUtils.AddJson(jo, "ybtype", canbaoTypeCode);
                JsonUtils.AddJson(jo, "hostops", hospital);
                JsonUtils.AddJson(jo, "amountforpay", amountforpay);
                JsonUtils.AddJson(jo, "nickname", people.getNickname());

                // logged before the password is added so it never reaches the log
                Logger.e("Sent", jo.toString());
                JsonUtils.AddJson(jo, "password", people.getPassword());
                // The post is asynchronous. onError only closes the progress dialog, and no
                // message is shown.
                OkHttpClientManager.postAsyn("http://app.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        progressDialog.closeProgressDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        // getActivity is needed for the dialogs and the cache, so all UI work is
                        // skipped once the fragment has been detached.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response != null) {
                            try {
                                Logger.e("Back", response);
                                JSONObject object = new JSONObject(response);
                                // On success, People and the cache are updated from the pending
                                // values. A missing "Result" key makes getString throw
                                // JSONException, which is handled below as a failure.
                                if (object.getString("Result").equals("1")) {
                                    people.setYbtype(canbaoTypeCode);
                                    people.setYear(year);
                                    people.setCity(city);
                                    people.setHostops(hospital);
                                    people.setAmountforpay(amountforpay);
                                    AppDialog.showOKDialog(getActivity(), "保存成功");
                                    ACache.get(getActivity()).put("login", people);
                                } else {
                                    AppDialog.showOKDialog(getActivity(), "保存失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppDialog.showOKDialog(getActivity(), "保存失败");
                            }
                            // The dialog is closed after either outcome of the parse, success or
                            // failure.
                            progressDialog.closeProgressDialog();
                        }
                    }
                });
            }
        });
    }

    /**
     * The year comes from the date picker and is formatted for the label the same way as in
     * initView.
     */
    public void onEvent(GerenYeayEvent event) {
        if (event != null) {
            year = event.getDate();
            Logger.e("year", event.getDate());
            String dateStr = "" + TimerUtils.getDateByTime(year);
            canbaoYear.setText(dateStr);
        }
    }

    public void onEvent(GerenDingDHos event) {
        if (event != null) {
            hospital = event.getHos();
            // The full list is kept in hospital for saving, while the label shows only the part
            // before the first comma. For example, "A,B" shows "A" and "A" shows "A".
            int comma = hospital.indexOf(",");
            editDingdianhos.setText(comma >= 0 ? hospital.substring(0, comma) : hospital);
        }
    }

    public void onEvent(AddCityEvent event) {
        if (event != null) {
            city = event.getCity();
            editCanbaoCity.setText(event.getCity());
        }
    }


    /**
     * The name goes to the label, and the code is what save sends as "ybtype".
     */
    public void onEvent(AddCanbaoTypeEvent event) {
        if (event != null) {
            canbaoType = event.getType();
            canbaoTypeCode = event.getCode();
            editCanbaotype.setText(event.getType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("asd", "onDestroy");
        // This pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields. rootView itself is retained, so the next onCreateView
        // rebinds the fields to the same views.
        ButterKnife.unbind(this);
    }
}
