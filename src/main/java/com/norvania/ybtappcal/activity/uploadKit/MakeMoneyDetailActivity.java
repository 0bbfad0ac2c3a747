/*
 * Shows one upload record and lets the user claim its money. onResume and retry call requestData,
 * which sends the intent's id under request code 9104. done then parses the response's "Info"
 * object into detail and fills the code, date, note, status, amount and images. A button tap in
 * state "1" sends the claim (9103) and switches the UI to state "2" at once. A 9103 success sets
 * RESULT_OK and reloads the detail, and a 9103 error puts state "1" back. detail is shared by
 * these callbacks and the click handler, so clicks depend on a detail having been loaded.
 */
package com.norvania.ybtappcal.activity.uploadKit;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.common_dialogs.view.ProgressUtils;
import com.google.gson.Gson;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity;
import com.norvania.ybtappcal.bean.MakeMoneyDetail;
import com.norvania.ybtappcal.constant.HttpConstant;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.view.progressbar.LoadingProgressBar;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.norvania.ybtappcal.widget.popupwindow.PopImageWindow;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeMoneyDetailActivity extends BaseActivity {
    /**
     * Used as the page name for the analytics start and end calls in onResume and onPause.
     */
    private static final String TAG = MakeMoneyDetailActivity.class.getSimpleName();
    @BindView(R.id.make_money_text)
    TextView makeMoneyText;
    @BindView(R.id.make_money_button)
    TextView makeMoneyButton;
    @BindView(R.id.make_money_status)
    TextView makeMoneyStatus;
    @BindView(R.id.make_money_code)
    TextView makeMoneyCode;
    @BindView(R.id.make_money_date)
    TextView makeMoneyDate;
    @BindView(R.id.make_money_content)
    TextView makeMoneyContent;
    @BindView(R.id.first_image)
    ImageView firstImage;
    @BindView(R.id.second_image)
    ImageView secondImage;
    /**
     * Last parsed record. It is null until the first 9104 response arrives and is replaced on
     * every reload. onClick and the 9103 error path change its state locally.
     */
    private MakeMoneyDetail detail;
    /**
     * Read from the intent extra "id" and sent as the "ID" parameter by both requests. It is null
     * if the extra is absent.
     */
    private String id;
    /**
     * Shown only while the claim request runs and dismissed in both the 9103 success and 9103
     * error paths.
     */
    private LoadingProgressBar mLoadingProgressBar;

    @Override
    public int getContentViewId() {
        return R.layout.activity_make_money_detail;
    }

    /**
     * The id must be read before requestData (from onResume), which sends it as the "ID" parameter.
     */
    @Override
    protected void init() {
        setTitleName("记录详情");
        setPageStateView();
        // Keeps the page in its loading state until done calls showContent or a failure calls
        // showError.
        showLoading();
        getIntentValue();
        mLoadingProgressBar = new LoadingProgressBar(this);
    }

    private void getIntentValue() {
        id = this.getIntent().getStringExtra("id");
    }

    /**
     * 初始化状态栏的UI, 未审核状态值: -1:未通过 0:审核中 1:已审核(未领取) 2:已领取
     */
    private void initStatusView(String type) {
        // The compare is a plain string equality. A value other than "-1", "0", "1" or "2" matches
        // no branch and leaves the status text and button as they were.
        if (type.equals("-1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_no_pass);
            // setCompoundDrawables draws the drawable with its own bounds, so the bounds must be
            // set first. They are a 50 by 50 pixel square, not dp.
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));
            makeMoneyStatus.setText("未通过");
            // "-1" is the only state that hides the button.
            makeMoneyButton.setVisibility(View.GONE);
        } else if (type.equals("0")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_wait);
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));
            makeMoneyStatus.setText("审核中");
            makeMoneyButton.setVisibility(View.VISIBLE);
            // In state "0" the button is visible but greyed out. onClick only acts on state "1",
            // so a tap here does nothing.
            makeMoneyButton.setBackgroundResource(R.drawable.shape_make_money_no_button);
            makeMoneyButton.setTextColor(mContext.getResources().getColor(R.color.color_aab2b5));
            makeMoneyButton.setText("领取");
        } else if (type.equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_yes);
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));
            makeMoneyStatus.setText("通过");
            makeMoneyButton.setVisibility(View.VISIBLE);
            makeMoneyButton.setBackgroundResource(R.drawable.shape_make_money_button);
            makeMoneyButton.setTextColor(mContext.getResources().getColor(R.color.color_1aa98c));
            makeMoneyButton.setText("领取");
        } else if (type.equals("2")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_make_money_yes);
            drawable.setBounds(0, 0, 50, 50);
            makeMoneyStatus.setCompoundDrawables(drawable, null, null, null);
            makeMoneyStatus.setCompoundDrawablePadding(ProgressUtils.dp2px(mContext, 10));
            makeMoneyStatus.setText("通过");
            makeMoneyButton.setVisibility(View.VISIBLE);
            // In state "2" the grey shape is reused and the label changes to "已领取", which marks
            // the record as claimed.
            makeMoneyButton.setBackgroundResource(R.drawable.shape_make_money_no_button);
            makeMoneyButton.setTextColor(mContext.getResources().getColor(R.color.color_aab2b5));
            makeMoneyButton.setText("已领取");
        }
    }

    /**
     * 初始化金额的相关UI
     *
     * @param money
     * @param status 未审核状态值: -1:未通过 0:审核中 1:已审核(未领取) 2:已领取
     */
    private void initMoney(String money, String status) {
        if (status.equals("-1")) {
            // For "-1" the amount is forced to "0.00", whatever money holds.
            SpannableStringBuilder ssb = new SpannableStringBuilder("0.00");
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 21));
            // The size span is applied before the append and is exclusive at both ends, so it
            // never grows over the suffix. For money "12.50", "12.50" is drawn at 21sp and " (元)"
            // keeps the view's default size.
            ssb.setSpan(textSize, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" (元)");
            makeMoneyText.setText(ssb);
        } else if (status.equals("0")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(money);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 21));
            ssb.setSpan(textSize, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" (元)");
            makeMoneyText.setText(ssb);
        } else if (status.equals("1")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(money);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 21));
            ssb.setSpan(textSize, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" (元)");
            makeMoneyText.setText(ssb);
        } else if (status.equals("2")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(money);
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(ProgressUtils.sp2px(mContext, 21));
            ssb.setSpan(textSize, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // State "2" alone also paints the number dark grey, on top of the same 21sp size.
            ssb.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" (元)");
            makeMoneyText.setText(ssb);
        }
    }

    /**
     * 初始化图片
     *
     * @param image
     */
    private void initImage(List<String> image) {
        // An empty list leaves both images untouched. With more than two URLs only the first two
        // are loaded.
        if (image.size() > 0) {
            if (image.size() > 1) {
                secondImage.setVisibility(View.VISIBLE);
                Picasso.with(this).load(image.get(0)).into(firstImage);
                Picasso.with(this).load(image.get(1)).into(secondImage);
            } else {
                // With a single URL the second image is hidden, so it cannot receive the click
                // that opens picture 1.
                secondImage.setVisibility(View.GONE);
                Picasso.with(this).load(image.get(0)).into(firstImage);
            }
        }
    }

    /**
     * 展示大图
     */
    private void showLargeImage(String path) {
        // Passes this activity, makeMoneyCode as the anchor view, and the picture URL to the
        // PopImageWindow constructor.
        PopImageWindow popImageWindow = new PopImageWindow(this, makeMoneyCode, path);
    }

    @OnClick({R.id.make_money_button, R.id.first_image, R.id.second_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.make_money_button:
                // Only state "1" starts a claim. Switching to "2" right after the request means a
                // second tap fails this check and sends nothing more.
                if (detail.getState().equals("1")) {
                    // requestAddData shows the progress bar and queues the request before the
                    // local state change. A failure is then undone by error, and a success is
                    // replaced by the reload in done.
                    requestAddData(id);
                    detail.setState("2");
                    initStatusView(detail.getState());
                    initMoney(detail.getMoney(), detail.getState());
                }
                break;
            case R.id.first_image:
                // Both the size check and the null check guard against a list shorter than the
                // tapped image, or one holding a null entry.
                if (detail.getPics().size() > 0 && detail.getPics().get(0) != null) {
                    showLargeImage(detail.getPics().get(0));
                }
                break;
            case R.id.second_image:
                if (detail.getPics().size() > 1 && detail.getPics().get(1) != null) {
                    showLargeImage(detail.getPics().get(1));
                }
                break;
        }
    }

    @Override
    public void done(String msg, int what, JSONObject optJSONObject) {
        super.done(msg, what, optJSONObject);
        switch (what) {
            // On claim success, RESULT_OK tells the calling screen that something changed. The
            // reload then replaces the local "2" with the server's state.
            case 9103:
                setResult(RESULT_OK);
                mLoadingProgressBar.dismiss();
                requestData();
                break;
            case 9104:
                try {
                    // The response nests a JSON string under "data", and that string holds the
                    // "Info" object. Gson maps "Info" onto MakeMoneyDetail. A missing key throws
                    // JSONException, which shows the error page.
                    String data = optJSONObject.getString("data");
                    JSONObject jsonObject = new JSONObject(data);
                    String info = jsonObject.getString("Info");
                    Gson gson = new Gson();
                    detail = gson.fromJson(info, MakeMoneyDetail.class);
                    makeMoneyCode.setText(detail.getCode());
                    makeMoneyDate.setText(detail.getUploadTime());
                    makeMoneyContent.setText(detail.getNote());
                    initStatusView(detail.getState());
                    initMoney(detail.getMoney(), detail.getState());
                    initImage(detail.getPics());
                    // The content is revealed only after every field, the status, the amount and
                    // the images are filled.
                    showContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
                break;
        }
    }

    @Override
    public void error(String errorResponse) {
        super.error(errorResponse);
        // The "what" value in the error body is the request code, and it selects which request
        // failed.
        ErrorResponse response = JsonUtil.getModle(errorResponse, ErrorResponse.class);
        switch (response.getWhat()) {
            case 9103:
                mLoadingProgressBar.dismiss();
                // The UI showed "已领取" from onClick; it is set back to the claimable state and a
                // toast reports the failure.
                detail.setState("1");
                initStatusView(detail.getState());
                initMoney(detail.getMoney(), detail.getState());
                showToast("领取失败");
                break;
            case 9104:
                // A failed detail load shows the error page, and its retry goes through
                // onClickRetry.
                showError();
                break;
        }
    }

    /**
     * Request code 9104 routes the response to the detail branch of done and error.
     */
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Drugs");
        params.put(HttpConstant.PARAM_KEY_CLASS, "UploadScanCodeDetail");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.MAKE_MONEY_DETAIL_LIST_SIGN);
        params.put("ID", id);
        this.request(params, 9104);
    }

    /**
     * The id parameter shadows the field; onClick passes the field itself. Request code 9103
     * routes the result to the claim branches.
     */
    public void requestAddData(String id) {
        mLoadingProgressBar.show();
        Map<String, String> params = new HashMap<>();
        params.put(HttpConstant.PARAM_KEY_APP, "Drugs");
        params.put(HttpConstant.PARAM_KEY_CLASS, "UploadScanCodeGet");
        params.put(HttpConstant.PARAM_KEY_SIGN, HttpConstant.MAKE_MONEY_ADD_LIST_SIGN);
        params.put("ID", id);
        this.request(params, 9103);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // This runs on every return to the foreground, so the detail is fetched again each time.
        showLoading();
        requestData();
    }

    @Override
    protected void onClickRetry() {
        // The loading state is restored before the new request, replacing the error page.
        showLoading();
        requestData();
    }
}
