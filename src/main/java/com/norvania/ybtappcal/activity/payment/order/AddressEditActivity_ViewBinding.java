/*
 * Connects an AddressEditActivity to its layout. The constructor finds each required view under
 * the source view and stores it in an activity field, sends clicks on four views to the activity's
 * one onViewClicked handler, and copies eight string resources into the activity. Clicks pass
 * through Butterknife's DebouncingOnClickListener, which drops repeat clicks that come in quick
 * succession. unbind undoes this: it nulls the view fields, detaches the listeners, then calls the
 * base class; it can run only once per binding.
 */
package com.norvania.ybtappcal.activity.payment.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.widget.FloatingEditText;

public class AddressEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null here means the bindings are already cleared,
     * which unbind checks first.
     */
    private AddressEditActivity target;

    /**
     * Raw views kept only so unbind can detach their click listeners; etRegion is also stored on
     * the activity as a typed field.
     */
    private View etRegionView;
    private View ibLeftView;
    private View addressBuildEditView;
    private View addressEditSaveView;

    @UiThread
    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        // The base binding runs first, so the shared views it binds exist before this class binds
        // its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that exception message.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", FloatingEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", FloatingEditText.class);
        // etRegion is both a field and a click target, so it is found once, cast separately, and
        // its raw view kept for unbind.
        view = Utils.findRequiredView(source, R.id.et_region, "field 'etRegion' and method 'onViewClicked'");
        target.etRegion = Utils.castView(view, R.id.et_region, "field 'etRegion'", FloatingEditText.class);
        etRegionView = view;
        // All four listeners call the same onViewClicked and pass the clicked view, so the
        // activity must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", TextInputEditText.class);
        target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
        // The back button and the other two click targets below have no field on the activity;
        // only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.ib_left, "method 'onViewClicked'");
        ibLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_build_edit, "method 'onViewClicked'");
        addressBuildEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_edit_save, "method 'onViewClicked'");
        addressEditSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Strings come from the source view's context, so they follow that context's resource
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.titleName = res.getString(R.string.address_edit_title);
        target.backPrompt = res.getString(R.string.back_prompt_edit_address);
        target.emptyAccountName = res.getString(R.string.empty_account_name);
        target.emptyAccount = res.getString(R.string.empty_account);
        target.emptyPhone = res.getString(R.string.empty_phone);
        target.errorPhone = res.getString(R.string.error_phone);
        target.emptyRegion = res.getString(R.string.empty_region);
        target.errorAddressDetail = res.getString(R.string.error_address_detail);
    }

    @Override
    public void unbind() {
        AddressEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPhone = null;
        target.etRegion = null;
        target.etDetail = null;
        target.linearAddress = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        etRegionView.setOnClickListener(null);
        etRegionView = null;
        ibLeftView.setOnClickListener(null);
        ibLeftView = null;
        addressBuildEditView.setOnClickListener(null);
        addressBuildEditView = null;
        addressEditSaveView.setOnClickListener(null);
        addressEditSaveView = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
