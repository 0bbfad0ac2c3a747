/*
 * Shows the non-community hospitals that stock one drug and lets the user pick one. newInstance
 * stores the drug ID and an optional selection key in the arguments. The first onCreateView
 * inflates the layout and calls initView, which builds the progress dialog, starts the request in
 * netHos and sets the click handler. On a non-empty reply, netHos fills hosList, binds it to the
 * list and posts it on the EventBus. Rows exist only after that reply, so a click always finds its
 * item in hosList; with a key set, the click posts the chosen hospital and closes the activity.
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

/**
 * 非社区医院列表
 */
public class DrugInHosListFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the drug ID; netHos reads it back into
     * DrugHostopID.
     */
    private static final String ARG_PARAM1 = "ID";
    private String DrugHostopID;

    private FragmentManager fmgr;
    private ViewGroup group;
    private View rootView;
    private ListView listview;
    private DrugsInHosAdapter adapter;
    /**
     * Filled from the parsed reply in netHos. The click handler indexes it by row position, which
     * lines up because the adapter is built from this same list.
     */
    private List<DrugInHosShequ> hosList;
    private MyProgressDialog myProgressDialog;

    public DrugInHosListFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment for the given drug ID and optional selection key.
     *
     * @param hosList drug ID sent as DrugHostopID.
     * @param key     selection key; when set, a click posts the chosen hospital.
     * @return A new instance of fragment DrugInHosListFragment.
     */
    public static DrugInHosListFragment newInstance(String hosList, String key) {
        DrugInHosListFragment fragment = new DrugInHosListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, hosList);
        args.putString("Key", key);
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
        // The view is kept across onCreateView calls. On a later call it is detached from its old
        // parent so it can be returned again, and initView, with its network request, runs only on
        // the first inflation.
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
        // The dialog must exist before netHos runs, because netHos shows it straight away.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中...");
        netHos();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Without a key the list is only for viewing, and a click does nothing.
                if (getArguments().getString("Key") != null) {
                    // The event carries the clicked item, the non-community type label and the
                    // key, so a subscriber can tell this pick from a community one.
                    EventBus.getDefault().post(new YouhuaHosEvent(hosList.get(i), "非社区", getArguments().getString("Key")));
                    getActivity().finish();
                }
            }
        });
    }

    private void netHos() {
        myProgressDialog.showProgressDialog();
        // getArguments returns the bundle set in newInstance; a null drug ID is passed on into the
        // request as it is.
        DrugHostopID = getArguments().getString(ARG_PARAM1);

        // The request body is a JSON object: Class names the server operation, and the drug ID and
        // the non-community Type select the rows. The community fragment sends the same body with
        // the other Type value.
        JSONObject jo = new JSONObject();
        JsonUtils.AddJson(jo, "Class", "HosDrugs");
        JsonUtils.AddJson(jo, "DrugHostopID", DrugHostopID);
        JsonUtils.AddJson(jo, "Type", "非社区");

        Logger.e("His", jo.toString());

        OkHttpClientManager.postAsyn("http://app.medcalc.example", jo.toString(),
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request closes the dialog and tells the user; the list stays empty.
                        myProgressDialog.closeProgressDialog();
                        Logger.e("His", String.valueOf(e));
                        AppDialog.showOKDialog(getActivity(), "加载失败，请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response) {
                        // A null reply skips parsing and leaves hosList as it was, but the dialog
                        // is still closed below.
                        if (response != null) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<DrugInHosShequ>>() {
                            }.getType();
                            // Gson needs the TypeToken to keep the generic element type; the reply
                            // is read as a JSON array of DrugInHosShequ objects.
                            hosList = gson.fromJson(response, type);
                            if (hosList != null && hosList.size() > 0) {
                                adapter = new DrugsInHosAdapter(getActivity(), hosList);
                                listview.setAdapter(adapter);

                                // The list is posted with code 0; the community list posts the
                                // same event with code 1.
                                EventBus.getDefault().post(new DrugInHoShequEvent(0, hosList));
                            } else {
                                // An empty array, or a reply that parses to null, shows a
                                // no-hospitals message and posts no event.
                                AppDialog.showOKDialog(getActivity(), "该药品暂无对应的医院名称列表");
                            }
                        }
                        myProgressDialog.closeProgressDialog();
                    }
                });
    }
}
