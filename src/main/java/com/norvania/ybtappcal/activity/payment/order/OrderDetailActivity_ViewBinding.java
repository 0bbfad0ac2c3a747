/*
 * Connects an OrderDetailActivity to its layout. The constructor looks up the order list, the two
 * operation buttons, the refresh layout and the status, refund, payment and countdown views, and
 * stores each one in an activity field. Clicks on the two buttons and on the back button all go to
 * the same onViewClicked handler. The constructor also copies one prompt string into the activity.
 * unbind nulls every view field, detaches the three listeners, then calls the base class, and
 * fails if it is called twice.
 */
package com.norvania.ybtappcal.activity.payment.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.NoShadowListView;

/**
 * 订单详情页页面
 */

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private OrderDetailActivity target;

    /**
     * Raw views kept only so unbind can remove their click listeners.
     */
    private View tvKongView;
    private View tvShiView;
    private View ibLeftView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        // Base bindings go first so the shared views are in place before the order views are
        // bound.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view is not the expected type; the quoted
        // text names the field in the error.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", NoShadowListView.class);
        // tvKong is both a field and a click target, so it is found once, cast to TextView and
        // kept as a raw view for unbind.
        view = Utils.findRequiredView(source, R.id.tv_kong, "field 'tvKong' and method 'onViewClicked'");
        target.tvKong = Utils.castView(view, R.id.tv_kong, "field 'tvKong'", TextView.class);
        tvKongView = view;
        // The handler receives the clicked view, so the activity tells tvKong, tvShi and the back
        // button apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shi, "field 'tvShi' and method 'onViewClicked'");
        target.tvShi = Utils.castView(view, R.id.tv_shi, "field 'tvShi'", TextView.class);
        tvShiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here on are stored as fields only and get no listeners.
        target.linearOperation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linearOperation'", LinearLayout.class);
        target.tvShadow = Utils.findRequiredViewAsType(source, R.id.tv_shadow, "field 'tvShadow'", TextView.class);
        // The refresh layout is a TwinklingRefreshLayout from the tkrefreshlayout library.
        target.scrollHuitan = Utils.findRequiredViewAsType(source, R.id.scroll_huitan, "field 'scrollHuitan'", TwinklingRefreshLayout.class);
        target.linState = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'linState'", LinearLayout.class);
        target.tvStateWait = Utils.findRequiredViewAsType(source, R.id.tv_state_wait, "field 'tvStateWait'", TextView.class);
        target.imgStateWait = Utils.findRequiredViewAsType(source, R.id.iv_state_wait, "field 'imgStateWait'", ImageView.class);
        target.imgState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'imgState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.linReturn = Utils.findRequiredViewAsType(source, R.id.lin_return, "field 'linReturn'", LinearLayout.class);
        target.linPayReal = Utils.findRequiredViewAsType(source, R.id.lin_pay_real, "field 'linPayReal'", LinearLayout.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
        target.tvRefundTxt = Utils.findRequiredViewAsType(source, R.id.tv_refund_txt, "field 'tvRefundTxt'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
        // The back button has no field on the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.ib_left, "method 'onViewClicked'");
        ibLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Resources come from the source view's context, so the prompt follows that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.promptConfirmGoods = res.getString(R.string.prompt_confirm_goods);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // target is read and then nulled before any fields are cleared, so a second call throws
        // right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.tvKong = null;
        target.tvShi = null;
        target.linearOperation = null;
        target.tvShadow = null;
        target.scrollHuitan = null;
        target.linState = null;
        target.tvStateWait = null;
        target.imgStateWait = null;
        target.imgState = null;
        target.tvState = null;
        target.linReturn = null;
        target.linPayReal = null;
        target.tvClose = null;
        target.tvRefundTime = null;
        target.tvRefundTxt = null;
        target.tvPayMoney = null;
        target.tvReturnMoney = null;
        target.tvPayType = null;
        target.tvRemainingTime = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        tvKongView.setOnClickListener(null);
        tvKongView = null;
        tvShiView.setOnClickListener(null);
        tvShiView = null;
        ibLeftView.setOnClickListener(null);
        ibLeftView = null;

        // The base bindings are released after this class's own.
        super.unbind();
    }
}
