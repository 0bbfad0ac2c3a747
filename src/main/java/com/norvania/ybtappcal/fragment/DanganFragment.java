/*
 * Lists the dates of the logged-in user's records in a grid, fetched from the server in one of two
 * modes. checkBendi selects the "PrescriptionDate" query and checkYidi the "YiDiDocmentDate"
 * query, and the two boxes behave as a radio pair. Net empties the grid, posts the query and, on a
 * response that matches the current mode, fills the grid with the "Date" fields. Tapping a date
 * opens the detail activity for the current mode with that date and its position. A DeletEvent
 * removes the entry at a position from the shared resultBeanList and refreshes the adapter.
 */
package com.norvania.ybtappcal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.DangAnDateAdapter;
import com.norvania.ybtappcal.bean.Event.DeletEvent;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.ui.BendiDanganctivity;
import com.norvania.ybtappcal.ui.YidiBXDanganctivity;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.MyGridView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DanganFragment extends Fragment {

    private FragmentManager fmgr;
    private ViewGroup group;
    private View rootView;
    private People people;
    /**
     * true selects local records. The checkboxes set it, and Net's callback compares it with the
     * query that was sent.
     */
    private boolean isBendi = true;
    private DangAnDateAdapter adapter;
    /**
     * Grid positions index this list. Net and its callback replace it, and DeletEvent removes from
     * it.
     */
    private List<String> resultBeanList;

    @Bind(R.id.check_bendi)
    CheckBox checkBendi;
    @Bind(R.id.check_yidi)
    CheckBox checkYidi;
    @Bind(R.id.danan_grid)
    MyGridView dananGrid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fmgr = getChildFragmentManager();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained view is detached from its old parent and rebound. initView, and with it the
        // first load, runs only once.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
            ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_dangan, container, false);
            ButterKnife.bind(this, rootView);
            initView(rootView);
        }
        return rootView;
    }

    public void initView(View view) {
        people = (People) ACache.get(getActivity()).getAsObject("login");
        // The first load always uses local mode, which matches the initial value of isBendi.
        Net("PrescriptionDate");

        checkBendi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one box unchecks the other and makes itself unclickable, so the mode
                // changes only by checking the other box. The unchecked box's listener gets false
                // and does nothing.
                if (isChecked) {
                    Net("PrescriptionDate");
                    isBendi = true;
                    checkYidi.setChecked(false);
                    checkYidi.setClickable(true);
                    checkBendi.setClickable(false);
                }
            }
        });

        checkYidi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Net("YiDiDocmentDate");
                    isBendi = false;
                    checkBendi.setChecked(false);
                    checkBendi.setClickable(true);
                    checkYidi.setClickable(false);
                }
            }
        });

        dananGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes resultBeanList, which backs the adapter. The same index is sent
                // as "pos".
                if (isBendi) {
                    Intent inetn = new Intent(getActivity(), BendiDanganctivity.class);
                    inetn.putExtra("Date", resultBeanList.get(position));
                    inetn.putExtra("pos", position);
                    startActivity(inetn);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else {
                    Intent inetn = new Intent(getActivity(), YidiBXDanganctivity.class);
                    inetn.putExtra("Date", resultBeanList.get(position));
                    inetn.putExtra("pos", position);
                    startActivity(inetn);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        });

    }

    /**
     * The position must be within resultBeanList, or remove throws IndexOutOfBoundsException. The
     * adapter wraps the same list, so notifyDataSetChanged shows the removal.
     */
    public void onEvent(DeletEvent event) {
        if (event != null) {
            int ppp = event.getPos();
            resultBeanList.remove(ppp);
            adapter.notifyDataSetChanged();
        }
    }

    private void Net(final String classname) {
        // With no cached user, nothing is requested and the grid keeps its current content.
        if (people != null) {
            // The old list is cleared and an empty adapter is installed, so stale dates disappear
            // while the request is pending.
            if (resultBeanList != null)
                resultBeanList.clear();
            resultBeanList = new ArrayList<String>();
            adapter = new DangAnDateAdapter(getActivity(), resultBeanList);
            dananGrid.setAdapter(adapter);

            JSONObject jo = new JSONObject();
            JsonUtils.AddJson(jo, "Class", classname);
            JsonUtils.AddJson(jo, "Personphone", people.getPhone());
            OkHttpClientManager.postAsyn("http://app.service.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
                // Failures are ignored, and the grid stays empty.
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        // This drops a response from the mode that is no longer selected. For
                        // example, a "PrescriptionDate" reply that arrives after switching to the
                        // other mode gives false != true, so it is ignored.
                        if (isBendi != "PrescriptionDate".equals(classname))
                            return;
                        Logger.e("asdasd", response);
                        try {
                            // A JSON array of objects with a "Date" field is expected. For
                            // example, [{"Date":"X"},{"Date":"Y"}] gives ["X","Y"]. A parse error
                            // or a missing "Date" leaves the empty grid set at the start of Net.
                            JSONArray ja = new JSONArray(response);
                            List<String> list = new ArrayList<String>();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                list.add(jo.getString("Date"));
                            }
                            resultBeanList = list;
                            // set even when empty so the grid never shows the previous list
                            adapter = new DangAnDateAdapter(getActivity(), resultBeanList);
                            dananGrid.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are nulled here, but rootView is kept for rebinding.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
