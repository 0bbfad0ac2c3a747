/*
 * Shows a paged list of messages for the phone number saved in shared preferences, with pull-down
 * to reload from the first page, pull-up for the next page, swipe-to-delete on each row and a
 * title button that deletes every loaded message. Requests go out through BaseActivity.request
 * with code 77 for the list and 78 for a delete, and done() routes each response by that code. The
 * field page is the page being asked for and cPage is the last page merged into mList. reload()
 * merges a page only when page >= cPage and clears the list first on page 0. Each successful
 * delete starts a fresh request from page 0.
 */
package com.norvania.ybtappcal.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.MessageAdapter;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.bean.MessageBean;
import com.norvania.ybtappcal.ui.WebActivity;
import com.norvania.ybtappcal.util.DensityUtils;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.widget.MySwipeMenuListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息中心
 */
@InjectLayer(isFull = false, isTitle = false, parent = R.id.ll_content, value = R.layout.activity_message_list)
public class MessageListActivity extends BaseActivity {

    /**
     * Backing list the adapter reads from. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be replaced.
     */
    private ArrayList<MessageBean> mList;
    @InjectView(R.id.ptrsv_message)
    private PullToRefreshScrollView ptrsv_message;
    @InjectView(R.id.smlv_message)
    private MySwipeMenuListView smlv_message;
    @InjectView(R.id.LL_message_empty)
    private LinearLayout LL_message_empty;
    private MessageAdapter adapter;
    private String phone;
    /**
     * Page index sent as pageIndex. It is 0 for the first page.
     */
    private int page = 0;
    /**
     * Last page merged into mList, with -1 meaning none yet. Every request path sets it back to -1
     * first, so the page >= cPage check in reload() accepts the next response.
     */
    private int cPage = -1;
    /**
     * Last list parsed from a code 77 response, or null if parsing found nothing.
     */
    private List<MessageBean> list;

    @Override
    public void init() {
        super.init();
        setTitleName("消息中心");
        setIbRightImg(R.mipmap.clear);
        initLv();
    }


    private void initLv() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // Red background for the single delete action revealed by a swipe.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xE4, 0x21,
                        0x21)));
                // A width of 90 dp is converted to pixels for the current screen density.
                deleteItem.setWidth(DensityUtils.dp2px(90));

                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        smlv_message.setMenuCreator(creator);
        mList = new ArrayList<>();
        adapter = new MessageAdapter(this, mList, R.layout.item_message);
        smlv_message.setAdapter(adapter);
        // set empty view
        smlv_message.setEmptyView(LL_message_empty);

        smlv_message.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete item, so it sends a delete request for
                // the message at that row.
                switch (index) {
                    case 0:
                        requestDeleteMessage(mList.get(position).getId());
                        break;
                }
                return false;
            }
        });
        // 点击事件
        smlv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped message's url is passed to WebActivity as the "url" extra.
                String url = mList.get(position).getUrl();
                Intent intent = new Intent(MessageListActivity.this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // 刷新事件
        ptrsv_message.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down goes back to page 0. With cPage at -1, reload() clears the old items
                // before adding the fresh first page.
                page = 0;
                cPage = -1;
                requestMessageList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks for the next page. Because page is not 0, reload() appends the
                // result to the existing items.
                page++;
                cPage = -1;
                requestMessageList();
            }
        });
    }

    @Override
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ib_right:
                // One delete request is sent per loaded message. Each code 78 response triggers
                // its own reload from page 0.
                if (mList.size() != 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        requestDeleteMessage(mList.get(i).getId());
                    }
                }
                break;
            default:
                super.onBtnClick(view);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts again from page 0. Nothing is requested when no phone
        // number is stored.
        page = 0;
        cPage = -1;
        // 取出本地登录信息
        phone = (String) SharePreferenceUtil.get(this, "phone", "");
        if (!TextUtils.isEmpty(phone)){
            requestMessageList();
        }
    }
    public void requestMessageList() {
        // The phone number is read again on every call, so the request follows the stored login.
        phone = (String) SharePreferenceUtil.get(this, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("app", "Ucenter");
        params.put("class", "Message");
        // The sign is an MD5 hash of the app and class values joined to a fixed suffix, so it is
        // the same on every call to this endpoint.
        String sign = MD5ChangeUtile.Md5_32("UcenterMessageyibaotongapi");
        params.put("sign", sign);
        params.put("phone", phone);
        params.put("pageIndex", "" + page);
        // Code 77 is the value done() switches on to treat this response as a message page.
        request(params, 77);
    }

    public void requestDeleteMessage(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Ucenter");
        params.put("class", "DelMessage");
        String sign = MD5ChangeUtile.Md5_32("UcenterDelMessageyibaotongapi");
        params.put("sign", sign);
        // Uses the phone number stored by the last onResume or list request.
        params.put("phone", phone);
        params.put("id", id);
        request(params, 78);
    }

    @Override
    public void done(String msg, int what, JSONObject response) {
        super.done(msg, what, response);
        switch (what) {
            case 77:
                Type type = new TypeToken<ArrayList<MessageBean>>() {
                }.getType();
                // Parses the "data" array into MessageBean objects. A null result skips reload and
                // gives page the value of cPage.
                list = JsonUtil.getListModle(response.toString(),"data", type);
                if (list != null) {
                    reload(list);
                } else {
                    page = cPage;
                    ptrsv_message.onRefreshComplete();
                }
                break;
            case 78:
                ToastUtil.showShort(this, "删除成功");
                page = 0;
                cPage = -1;
                requestMessageList();
                break;
        }
    }

    /**
     * Example: after a pull-up, page is 1 and cPage is -1, so 1 >= -1, nothing is cleared, the
     * items are appended and cPage becomes 1. After a pull-down, page is 0, so mList is cleared
     * before the new page is added.
     */
    private void reload(List<MessageBean> list) {
        // An empty page still shows the toast and then goes on, so on page 0 it leaves the list
        // cleared.
        if (list.isEmpty()) {
            ToastUtil.showShort(this, "暂无数据");
        }
        if (page >= cPage) {
            if (page == 0 && !mList.isEmpty()) {
                mList.clear();
            }
            cPage = page;
            mList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The refresh indicator is stopped whether or not the page was merged.
        ptrsv_message.onRefreshComplete();
    }

    @Override
    public void error(String errorMsg) {
        // On a failed request only the refresh indicator is stopped, and page and mList stay as
        // they were.
        ptrsv_message.onRefreshComplete();
    }

}
