/*
 * Shows the cached logged-in user's nickname, phone and password, and lets the user save edits,
 * switch account or log out. The view is inflated once and kept in `rootView`. The `@Bind` fields
 * are rebound on every `onCreateView` because `onDestroyView` unbinds them. `initView` runs only
 * on the first inflation and loads the `People` stored under the "login" key of `ACache`. Saving
 * posts an `UpdatePerson` JSON request and, on success, writes the new nickname and password back
 * into the cached `People`. Logout removes that cache entry, posts a `LoginEvent` on the default
 * `EventBus` and opens the login/register screen.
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
import com.norvania.ybtappcal.bean.Event.LoginEvent;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.ui.LoginRegisterTotalActivity;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonlMessFragment extends Fragment{

    private FragmentManager fmgr;
    private ViewGroup group;
    /**
     * Kept across view destruction so that reopening the fragment reuses the same hierarchy and
     * the listeners already attached to it.
     */
    private View rootView;
    @Bind(R.id.edit_nickname)
    EditText editNickname;
    @Bind(R.id.edit_phonenum)
    EditText editPhonenum;
    @Bind(R.id.pass)
    EditText editpass;
    @Bind(R.id.change_ok)
    TextView Ok;
    @Bind(R.id.chang_zhanghao)
    TextView changZhanghao;
    @Bind(R.id.logout)
    TextView logout;
    /**
     * Loaded from the cache in `initView`. It is null when no one is logged in, which makes the
     * save button do nothing. It is updated in place after a successful save.
     */
    private People people;
    private MyProgressDialog myProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fmgr = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A retained view can still be attached to its former parent, and a view that has a parent
        // cannot be added to a container again, so it is detached first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Rebinding is needed because `onDestroyView` nulled the fields while `rootView`
            // survived.
            ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_personlmes, container,
                    false);
            ButterKnife.bind(this, rootView);
            // Runs only on first inflation, so listeners are not attached twice and edited fields
            // are not reset from the cache.
            initView(rootView);
        }
        return rootView;
    }

    public void initView(View view){
        myProgressDialog=new MyProgressDialog(getActivity(),"正在保存");
        people= (People) ACache.get(getActivity()).getAsObject("login");
        if(people!=null){
            editNickname.setText(people.getNickname());
            editPhonenum.setText(people.getPhone());
            editpass.setText(people.getPassword());
        }
        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a cached login there is no record to update.
                if (people == null) {
                    return;
                }
                myProgressDialog.showProgressDialog();
                JSONObject jo=new JSONObject();
                JsonUtils.AddJson(jo, "Class", "UpdatePerson");
                JsonUtils.AddJson(jo, "phone", people.getPhone());
                JsonUtils.AddJson(jo, "year", people.getYear());
                JsonUtils.AddJson(jo, "city", people.getCity());
                JsonUtils.AddJson(jo, "ybtype", people.getYbtype());
                JsonUtils.AddJson(jo, "hostops", people.getHostops());
                JsonUtils.AddJson(jo, "amountforpay", people.getAmountforpay());
                // A field that is blank after trimming falls back to the cached value, so a
                // cleared field keeps the old value. For example, a nickname of "  " trims to "",
                // so the cached nickname is sent.
                if(TextUtil.isNull(editNickname.getText().toString().trim())) {
                    JsonUtils.AddJson(jo, "nickname", people.getNickname());
                }else {
                    JsonUtils.AddJson(jo, "nickname", editNickname.getText().toString().trim());
                }
                if(TextUtil.isNull(editpass.getText().toString().trim())) {
                    JsonUtils.AddJson(jo, "password", people.getPassword());

                }else {

                    JsonUtils.AddJson(jo, "password", editpass.getText().toString().trim());
                }
                OkHttpClientManager.postAsyn("http://app.example", jo.toString(), new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        myProgressDialog.closeProgressDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        if(response!=null){
                            try {
                              // Only a `Result` of "1" counts as success; any other value just
                              // closes the progress dialog with no message. A response without
                              // `Result`, or one that is not JSON, throws `JSONException` and
                              // shows the failure dialog.
                              if (new JSONObject(response).getString("Result").equals("1")){
                                  AppDialog.showOKDialog(getActivity(),"保存成功");
                                  // Reads back the values actually sent in `jo`, including any
                                  // fallbacks, so the cache matches what the server received.
                                  people.setNickname(jo.optString("nickname"));
                                  people.setPassword(jo.optString("password"));
                                  // Storing the modified `People` again under "login" is what
                                  // persists the edit for later reads.
                                  ACache.get(getActivity()).put("login", people);
                              }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppDialog.showOKDialog(getActivity(),"保存失败");
                            }
                            myProgressDialog.closeProgressDialog();
                        }

                    }
                });


            }
        });
        // Opens the login screen without clearing the cache or finishing the host activity.
        changZhanghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intents=new Intent(getActivity(),LoginRegisterTotalActivity.class);
                startActivity(intents);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is removed before navigating, so any later read of "login" finds no
                // user.
                ACache.get(getActivity()).remove("login");
                EventBus.getDefault().post(new LoginEvent("未登录"));
                Intent intents=new Intent(getActivity(),LoginRegisterTotalActivity.class);
                startActivity(intents);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                // Finishing the host activity keeps Back from returning to the logged-in screen.
                getActivity().finish();
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; `rootView` itself stays for the next `onCreateView`.
        ButterKnife.unbind(this);
    }
}
