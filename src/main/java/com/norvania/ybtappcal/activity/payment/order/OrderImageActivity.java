/*
 * Shows the image URLs passed in the "order_banner" intent extra in a banner with a page-number
 * indicator. Images load through Picasso, and the banner does not play automatically.
 */
package com.norvania.ybtappcal.activity.payment.order;

import butterknife.BindView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.util.PicassoImageLoader;
import com.norvania.ybtappcal.util.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;

public class OrderImageActivity extends BaseActivity {
    
    @BindView(R.id.banner)
    Banner banner;
    ArrayList<String> mData = new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.activity_order_image;
    }

    @Override
    protected void init() {
        setTitleName("图片详情");
        mData = getIntent().getStringArrayListExtra("order_banner");
        // The banner is set up only when the list has entries; with an empty list it is left as
        // is.
        if (!mData.isEmpty()) {
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR)
                    .setImageLoader(new PicassoImageLoader())
                    .isAutoPlay(false)
                    .update(mData);
        }
    }
}
