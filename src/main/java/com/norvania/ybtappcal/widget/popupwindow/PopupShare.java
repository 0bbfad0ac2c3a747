/*
 * Shows a full-screen share sheet: a panel of share targets slides up over a half-dimmed backdrop,
 * and slides back down before the window is dismissed. The constructor calls init, which builds
 * the window through getPopupWindow, wires every tap to this class's onClick and starts the
 * slide-in, then shows the window at the left of the anchor's window. Share taps go to the
 * PopShareListener given to setPopShareListener; copy, cancel and backdrop taps are handled here.
 */
package com.norvania.ybtappcal.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.util.ToastUtil;
import com.norvania.ybtappcal.util.Util;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PopupShare implements View.OnClickListener{

    private Activity mContext;
    private PopupWindow popupWindow;
    private LinearLayout linShare;
    private View vBgColor;
    /**
     * The text that the copy action puts on the clipboard.
     */
    private String mUrl;
    /**
     * May be null; in that case share taps do nothing and leave the sheet open.
     */
    private PopShareListener popShareListener;

    public PopupShare(View view, Activity context, String url) {
        this.mContext = context;
        mUrl = url;
        init(view);
    }

    private void init(View view){
        // Must run first because initPopuptWindow is what creates popupWindow.
        getPopupWindow();
        popupWindow.showAtLocation(view, Gravity.LEFT, 0, 0);
    }

    protected void initPopuptWindow() {
        // 获取自定义布局文件的视图
        final View popupWindow_view = mContext.getLayoutInflater().inflate(R.layout.popup_share,
                null, false);
        // 创建PopupWindow实例，宽高充满父布局
        popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        vBgColor = popupWindow_view.findViewById(R.id.v_bg_color);
        linShare = popupWindow_view.findViewById(R.id.lin_share);
        TextView tvCancel = popupWindow_view.findViewById(R.id.tv_cancel);
        LinearLayout linShareQQ = popupWindow_view.findViewById(R.id.tv_popup_share_qq);
        LinearLayout linShareQZONE = popupWindow_view.findViewById(R.id.tv_popup_share_qzone);
        LinearLayout linShareWX = popupWindow_view.findViewById(R.id.tv_popup_share_weixin);
        LinearLayout linSharePYQ = popupWindow_view.findViewById(R.id.tv_popup_share_pyq);
        LinearLayout linShareWB = popupWindow_view.findViewById(R.id.tv_popup_share_wb);
        LinearLayout linCopy = popupWindow_view.findViewById(R.id.tv_popup_share_copy);

        vBgColor.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        linShareQQ.setOnClickListener(this);
        linShareQZONE.setOnClickListener(this);
        linShareWX.setOnClickListener(this);
        linSharePYQ.setOnClickListener(this);
        linShareWB.setOnClickListener(this);
        linCopy.setOnClickListener(this);

        // The slide-in animation starts here, before init calls showAtLocation.
        show();
    }

    public void show() {
        // Over 150 ms the panel rises 600 px from below into place while the backdrop fades from
        // alpha 0 to 0.5.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShare, "translationY", 600f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0f, 0.5f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(150);
        animSet.start();
    }

    /**
     * 关闭列表弹出
     */
    public void close() {
        // Reverses show: over 150 ms the panel drops 600 px and the backdrop fades out. The window
        // is dismissed only in the end callback.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(linShare, "translationY", 0f, 600f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vBgColor, "alpha", 0.5f, 0f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(150);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                closePopupWindow();
            }
        });
    }

    /**
     * 关闭
     */
    private void closePopupWindow() {
        // The null and isShowing checks make a second close do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 获取PopupWindow实例
     */
    private void getPopupWindow() {
        // An existing window is only dismissed so that init can show it again; otherwise a new one
        // is built.
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Cancel and backdrop taps animate the sheet closed, and the copy target copies mUrl, shows a
     * toast and closes. Share targets call the listener and leave the sheet open, through one of
     * two overloads. One overload passes a client package name plus a message to show when that
     * client is missing; the other passes only the SHARE_MEDIA target.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                close();
                break;
            case R.id.tv_popup_share_weixin:
                if (popShareListener != null){
                    popShareListener.onShare("com.tencent.mm", "您未安装微信！", SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.tv_popup_share_pyq:
                if (popShareListener != null){
                    popShareListener.onShare("com.tencent.mm", "您未安装微信！", SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.tv_popup_share_qq:
                if (popShareListener != null){
                    popShareListener.onShare(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.tv_popup_share_wb:
                if (popShareListener != null){
                    popShareListener.onShare("com.sina.weibo", "您未安装新浪微博！", SHARE_MEDIA.SINA);
                }
                break;
            case R.id.v_bg_color:
                close();
                break;
            case R.id.tv_popup_share_qzone:
                if (popShareListener != null){
                    popShareListener.onShare(SHARE_MEDIA.QZONE);
                }
                break;
            case R.id.tv_popup_share_copy:
                Util.copy(mContext, mUrl);
                ToastUtil.showToastCenter(mContext, "复制成功");
                close();
                break;
            default:
                break;
        }
    }

    public void setPopShareListener(PopShareListener popShareListener) {
        this.popShareListener = popShareListener;
    }

    /**
     * The three-argument callback is used for targets whose client app is checked by package name,
     * and the one-argument callback for the rest.
     */
    public interface PopShareListener{

        /**
         * 分享
         * @param packageName 客户端包名
         * @param text 未安装客户端时的提示
         */
        void onShare(String packageName, String text, SHARE_MEDIA shareMedia);

        /**
         * 分享
         */
        void onShare(SHARE_MEDIA shareMedia);

    }
}
