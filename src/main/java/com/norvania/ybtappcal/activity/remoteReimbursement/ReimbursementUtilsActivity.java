/*
 * Shows a reimbursement detail screen with three round progress bars set to fixed values (20, 40
 * and 50) and a share icon on the title bar. Button clicks open a drug detail activity, a centered
 * drug info popup, or a share popup anchored at the bottom. Each popup is built anew on every
 * click and dismisses itself from its own close or cancel view.
 */
package com.norvania.ybtappcal.activity.remoteReimbursement;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.top.DrugDetailActivity;
import com.norvania.ybtappcal.base.BaseActivity;
import com.norvania.ybtappcal.util.DensityUtils;
import com.norvania.ybtappcal.util.ScreenUtils;
import com.norvania.ybtappcal.view.RoundProgressBar;
import com.norvania.ybtappcal.widget.popupwindow.BasePopupWindow;

@InjectLayer(parent = R.id.ll_content,value =R.layout.activity_reimbursement_utils,isTitle = false,isFull = false)
public class ReimbursementUtilsActivity extends BaseActivity {

    @InjectView(value = R.id.activity_reimbursement_utils_resident)
    private RoundProgressBar residentRoundProgressBar;
    @InjectView(value = R.id.activity_reimbursement_utils_workers)
    private RoundProgressBar workerRoundProgressBar;
    @InjectView(value = R.id.activity_reimbursement_utils_xin_nong_he)
    private RoundProgressBar xinNongHeRoundProgressBar;

    @Override
    public void init() {
        super.init();
        setTitleName("报销详情");
        setRightImg(R.mipmap.share);
        // The progress values are constants here, not taken from the intent or any request.
        workerRoundProgressBar.setProgress(20);
        residentRoundProgressBar.setProgress(40);
        xinNongHeRoundProgressBar.setProgress(50);
    }

    @Override
    public void onBtnClick(View view) {
        switch (view.getId()){
            case R.id.activity_reimbursement_utils_save:
                break;
            case R.id.activity_reimbursement_utils_layout_one:
                openActivity(DrugDetailActivity.class);
                break;
            case R.id.activity_reimbursement_utils_layout_two:
                initDrugPopup();
                break;
            case R.id.tv_right:
                // The tv_right id opens the share popup anchored to the inherited ib_right view.
                initPopup();
                break;
            default:
                super.onBtnClick(view);
                break;
        }
    }
    private void initPopup() {
        // Fills the screen width and wraps its content height.
        final BasePopupWindow popup = new BasePopupWindow(this,R.layout.popup_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.getConentView().findViewById(R.id.tv_popup_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.showPopupWindow(ib_right, Gravity.BOTTOM);
    }

    private void initDrugPopup() {
        // The popup is 60dp narrower than the screen. For example, a 1080 px screen at density 3
        // gives 1080 - 180 = 900 px.
        int w = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(60);
        final BasePopupWindow popup = new BasePopupWindow(this,R.layout.popup_druginfo, w, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.getConentView().findViewById(R.id.iv_popup_druginfo_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // Shown with CENTER gravity and anchored to the third progress bar.
        popup.showPopupWindow(xinNongHeRoundProgressBar, Gravity.CENTER);
    }
}
