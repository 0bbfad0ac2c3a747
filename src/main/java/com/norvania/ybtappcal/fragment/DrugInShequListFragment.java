/*
 * Shows the community outlets that stock one drug. It follows the same flow as the hospital list
 * but uses the community type. newInstance stores the drug ID, an optional selection key and an
 * optional community price in the arguments. The first onCreateView inflates the layout and calls
 * initView, which creates the progress dialog, runs netShequ and sets the click handler. On a
 * non-empty reply, netShequ stores shequList, binds it to the list and posts it on the EventBus
 * with code 1. A click can show the price and, when a key is set, posts the chosen item and closes
 * the activity.
 */
package com.norvania.ybtappcal.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.DrugsInHosAdapter;
import com.norvania.ybtappcal.bean.DrugInHosShequ;
import com.norvania.ybtappcal.bean.Event.DrugInHoShequEvent;
import com.norvania.ybtappcal.bean.Event.YouhuaHosEvent;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class DrugInShequListFragment extends Fragment {

    private FragmentManager fmgr;
    private ViewGroup group;
    private View rootView;
    private ListView listview;
    private DrugsInHosAdapter adapter;
    /**
     * Filled from the reply in netShequ and indexed by row position in the click handler. The
     * adapter is built from this list, so positions line up.
     */
    private List<DrugInHosShequ> shequList;
    private MyProgressDialog myProgressDialog;

    private static final String ARG_PARAM1 = "ID";

    private String DrugHostopID;

    public DrugInShequListFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment for the given drug ID, optional selection key and community price.
     *
     * @param shequList drug ID sent as DrugHostopID.
     * @param key       selection key; when set, a click posts the chosen community.
     * @param SQPrice   community price shown on click, if set.
     * @return A new instance of fragment DrugInShequListFragment.
     */
    public static DrugInShequListFragment newInstance(String shequList, String key, String SQPrice) {
        DrugInShequListFragment fragment = new DrugInShequListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, shequList);
        args.putString("Key", key);
        args.putString("SQPrice", SQPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fmgr = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is reused. A repeat call only detaches it from its previous parent, so
        // the request in initView runs once per fragment instance.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_hos_shequ_list, container, false);
            initView(rootView);
        }
        return rootView;
    }

    public void initView(View view) {
        listview = (ListView) view.findViewById(R.id.main_list);
        // Created before netShequ because the dialog is shown as soon as the request starts.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中...");
        netShequ();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The price check and the key check are independent, so one click can show the
                // price dialog and also post the pick and finish the activity.
                if (getArguments().getString("SQPrice") != null) {
                    AppDialog.showOKDialog(getActivity(), "本药社区价格为" + getArguments().getString("SQPrice") + ", 如果涉及报销请去门诊医保查询");
                }
                if (getArguments().getString("Key") != null) {
                    // Posts the clicked item with the community type label and the key, so the
                    // receiver can tell it apart from a hospital pick.
                    EventBus.getDefault().post(new YouhuaHosEvent(shequList.get(i), "社区", getArguments().getString("Key")));
                    getActivity().finish();
                }
            }
        });
    }

    private void netShequ() {
        myProgressDialog.showProgressDialog();
        DrugHostopID = getArguments().getString(ARG_PARAM1);

         // Same request body as the hospital list except for the Type value, which asks for
         // community rows.
         JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "HosDrugs");
        JsonUtils.AddJson(jo, "DrugHostopID", DrugHostopID);
        JsonUtils.AddJson(jo, "Type", "社区");

        Logger.e("Shequ",jo.toString());

        OkHttpClientManager.postAsyn("http://app.medcalc.example", jo.toString(),
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the dialog closes and an error is shown; shequList is left
                        // unchanged and no event is posted.
                        myProgressDialog.closeProgressDialog();
                        AppDialog.showOKDialog(getActivity(), "社区列表加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // A null reply skips parsing, but the log and the dialog close below still
                        // run.
                        if (response != null) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<DrugInHosShequ>>() {
                            }.getType();
                            // The TypeToken keeps the List<DrugInHosShequ> element type for Gson;
                            // the reply is read as a JSON array.
                            shequList = gson.fromJson(response, type);
                            if (shequList != null && shequList.size() > 0) {
                                adapter = new DrugsInHosAdapter(getActivity(), shequList);
                                listview.setAdapter(adapter);

                                // Code 1 marks the community list; the hospital list uses 0.
                                EventBus.getDefault().post(new DrugInHoShequEvent(1, shequList));
                            } else {
                                // An empty or null result shows a no-communities message instead
                                // of filling the list.
                                AppDialog.showOKDialog(getActivity(), "该药品暂无对应的社区名称列表");
                            }
                        }
                        // Runs after both branches, so on a null reply it logs whatever shequList
                        // held before, which is null on the first load.
                        Logger.e("shequList", String.valueOf(shequList));
                        myProgressDialog.closeProgressDialog();
                    }
                });
    }
}
