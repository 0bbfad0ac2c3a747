/*
 * Binds the single text view of a DekaiDetailsActivity to its tvText field after the base bindings
 * run, and clears that field in unbind, which throws if it is called again.
 */
package com.norvania.ybtappcal.activity.payment.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;

public class DekaiDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DekaiDetailsActivity target;

    @UiThread
    public DekaiDetailsActivity_ViewBinding(DekaiDetailsActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DekaiDetailsActivity_ViewBinding(DekaiDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.activity_dekai_details_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        DekaiDetailsActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;

        super.unbind();
    }
}
