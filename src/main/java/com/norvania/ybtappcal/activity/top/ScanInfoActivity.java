/*
 * Fetches a list of image URLs from the server and shows them as swipeable pages in a ViewPager,
 * with a button on the last page that closes this screen and opens the QR-scanning
 * CaptureActivity. onResume calls request(), which builds signed parameters and passes them to
 * BaseActivity's request with code 33. The reply comes back in done, which parses the "info" list
 * under "data" and hands it to setData. setData inflates one page per URL, loads each image with
 * Picasso and installs a fresh PagerAdapter over those pages. Because the request repeats on every
 * onResume, the pages are rebuilt each time the screen returns to the foreground.
 */
package com.norvania.ybtappcal.activity.top;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.zxing.activity.CaptureActivity;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@InjectLayer(parent = R.id.ll_content, value = R.layout.activity_scan_info, isFull = false, isTitle = false)
public class ScanInfoActivity extends BaseActivity {
    @InjectView(R.id.igv_launch)
    private ViewPager pager;
    /**
     * Page views in the same order as the URLs; the adapter indexes this list by page position,
     * and each setData call replaces it entirely.
     */
    private List<View> mList;

    @Override
    public void init() {
        super.init();
        hideTop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        request();

    }

    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("app", "Home");
        params.put("class", "ScanCourse");
        // The sign is an MD5 digest, made with MD5ChangeUtile, of the app and class values joined
        // ("Home" + "ScanCourse") followed by a fixed string.
        String sign = MD5ChangeUtile.Md5_32("HomeScanCourse" + "YOUR_API_KEY");
        params.put("sign", sign);
        // 33 is the request code that done switches on to recognise this reply.
        request(params, 33);
    }

    @Override
    public void done(String msg, int what, org.json.JSONObject json) {
        super.done(msg, what, json);
        switch (what) {
            case 33:
                try {
                    // The anonymous TypeToken subclass keeps the ArrayList<String> element type at
                    // runtime, so JsonUtil can build a typed list despite generic erasure.
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    org.json.JSONObject jsonObject = json.getJSONObject("data");
                    List<String> data = JsonUtil.<List<String>>getListModle(jsonObject.toString(), "info", type);
                    setData(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setData(List<String> data) {
        mList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.item_scaninfo, null);
            ImageView iv_scaninfo = (ImageView) view.findViewById(R.id.iv_scaninfo);
            Button bt_scaninfo = (Button) view.findViewById(R.id.bt_scaninfo);
            // Only the last index gets a visible button: with three URLs only page i == 2 shows
            // it, and with one URL the only page shows it.
            if (data.size() - 1 == i) {
                bt_scaninfo.setVisibility(View.VISIBLE);
                bt_scaninfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing first means this guide is not left in the back stack behind
                        // the scanner, so pressing back there does not return here.
                        finish();
                        startActivity(new Intent(ScanInfoActivity.this, CaptureActivity.class));

                    }
                });
            } else {
                bt_scaninfo.setVisibility(View.GONE);
            }
            Picasso.with(ScanInfoActivity.this).load(data.get(i)).into(iv_scaninfo);

            mList.add(view);
        }
        // Each page's View is itself the key object returned by instantiateItem, which is why
        // isViewFromObject can compare by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is looked up again by position, so it must still be the one added for
                // that position in instantiateItem.
                container.removeView(mList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mList.get(position));
                return mList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // The default result, POSITION_UNCHANGED, never re-creates pages on
                // notifyDataSetChanged; new data is shown only because setData installs a new
                // adapter.
                return super.getItemPosition(object);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
