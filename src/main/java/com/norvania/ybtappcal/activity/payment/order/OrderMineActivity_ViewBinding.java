/*
 * Binds an OrderMineActivity's tab layout and NoScrollViewPager to its fields, and copies a string
 * array and a title string from resources into the activity. unbind nulls the two view fields
 * before the base bindings are cleared, and it throws if called a second time.
 */
package com.norvania.ybtappcal.activity.payment.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.viewpager.NoScrollViewPager;

public class OrderMineActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderMineActivity target;

    @UiThread
    public OrderMineActivity_ViewBinding(OrderMineActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderMineActivity_ViewBinding(OrderMineActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups throw if the id is missing or the view has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The whole order_mine_titles array is copied into strTitles in resource order.
        target.strTitles = res.getStringArray(R.array.order_mine_titles);
        target.titleName = res.getString(R.string.mine_order_title);
    }

    @Override
    public void unbind() {
        OrderMineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        super.unbind();
    }
}
