/*
 * Connects MakeMoneyDetailActivity's view fields and its onClick handler to views found under a
 * source view, and undoes this on unbind. The one-argument constructor uses the activity window's
 * decor view as that source. Every view is looked up by id and must exist with the expected type.
 * The button and both images get listeners that forward to target.onClick. Those three views are
 * kept in fields so unbind can detach their listeners.
 */
package com.norvania.ybtappcal.activity.uploadKit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class MakeMoneyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and that null marks the binding as already cleared.
     */
    private MakeMoneyDetailActivity target;

    /**
     * These three views carry click listeners and are kept only so unbind can remove those
     * listeners.
     */
    private View view2131689981;
    private View view2131689985;
    private View view2131689986;

    @UiThread
    public MakeMoneyDetailActivity_ViewBinding(MakeMoneyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeMoneyDetailActivity_ViewBinding(final MakeMoneyDetailActivity target, View source) {
        // The base class binds its own views before this class binds the subclass fields.
        super(target, source);

        this.target = target;

        target.makeMoneyText = Utils.findRequiredViewAsType(source, R.id.make_money_text, "field 'makeMoneyText'", TextView.class);
        // The view is looked up once and then used twice: cast into the field, and stored as the
        // listener holder. The description string names the field and method in the exception
        // thrown when the id is missing or the type is wrong.
        View view = Utils.findRequiredView(source, R.id.make_money_button, "field 'makeMoneyButton' and method 'onClick'");
        target.makeMoneyButton = Utils.castView(view, R.id.make_money_button, "field 'makeMoneyButton'", TextView.class);
        view2131689981 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its debounce resets, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.makeMoneyStatus = Utils.findRequiredViewAsType(source, R.id.make_money_status, "field 'makeMoneyStatus'", TextView.class);
        target.makeMoneyCode = Utils.findRequiredViewAsType(source, R.id.make_money_code, "field 'makeMoneyCode'", TextView.class);
        target.makeMoneyDate = Utils.findRequiredViewAsType(source, R.id.make_money_date, "field 'makeMoneyDate'", TextView.class);
        target.makeMoneyContent = Utils.findRequiredViewAsType(source, R.id.make_money_content, "field 'makeMoneyContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.first_image, "field 'firstImage' and method 'onClick'");
        target.firstImage = Utils.castView(view, R.id.first_image, "field 'firstImage'", ImageView.class);
        view2131689985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_image, "field 'secondImage' and method 'onClick'");
        target.secondImage = Utils.castView(view, R.id.second_image, "field 'secondImage'", ImageView.class);
        view2131689986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MakeMoneyDetailActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.makeMoneyText = null;
        target.makeMoneyButton = null;
        target.makeMoneyStatus = null;
        target.makeMoneyCode = null;
        target.makeMoneyDate = null;
        target.makeMoneyContent = null;
        target.firstImage = null;
        target.secondImage = null;

        // The listeners are removed so the views no longer hold references back to the activity.
        view2131689981.setOnClickListener(null);
        view2131689981 = null;
        view2131689985.setOnClickListener(null);
        view2131689985 = null;
        view2131689986.setOnClickListener(null);
        view2131689986 = null;

        // The base bindings are released last, after this class's own fields are cleared.
        super.unbind();
    }
}
