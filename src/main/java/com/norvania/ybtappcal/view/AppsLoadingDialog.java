/*
 * Shows a loading dialog built from a custom layout, with a spinning ProgressView and an optional
 * text label. The caller stores the text with show(String) and then calls the inherited show(),
 * whose first showing runs onCreate and applies that text. dismiss() stops the spinner before
 * closing.
 */
package com.norvania.ybtappcal.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.rey.material.widget.ProgressView;

public class AppsLoadingDialog extends ProgressDialog {

	private ProgressView view;
	private String message;
	private TextView loadingTextView;

	public AppsLoadingDialog(Context context) {
		super(context);
	}

	public AppsLoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.base_loading_dialog);
		loadingTextView = (TextView) findViewById(R.id.loadingTextView);
		loadingTextView.setText(message);
		// The text must already be stored through show(String), because calling equals on a null
		// message throws here. An empty string hides the label entirely.
		if(message.equals("")){
			loadingTextView.setVisibility(View.GONE);
		}
		view = (ProgressView) findViewById(R.id.custom_view);
		view.start();
		this.setCanceledOnTouchOutside(false);
	}

	// Only stores the text; the dialog itself is shown by show()
	public void show(String message) {
		this.message = message;
	}

	@Override
	public void dismiss() {
		// isShowing() is only true after onCreate has assigned view, so the stop call is guarded.
		// Dismissing a dialog that was never shown does nothing.
		if (this.isShowing()) {
			view.stop();
			super.dismiss();
		}
	}
}
