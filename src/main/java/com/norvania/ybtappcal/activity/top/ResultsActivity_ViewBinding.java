/*
 * Attaches ResultsActivity's fields to the views of its layout and sends clicks from six views to
 * its OnClick method, keeping those six views so unbind can detach their listeners. The
 * constructor lets the base binding run, then looks up every id under source in a fixed order,
 * checking each against the type of the field it fills. A missing id or a view of another type
 * stops binding with an exception. unbind clears the target's fields, removes the six listeners,
 * drops this object's references, and then unbinds the base class. It sets no title string.
 */
package com.norvania.ybtappcal.activity.top;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.base.BaseActivity_ViewBinding;
import com.norvania.ybtappcal.view.MyFoldingCell;
import com.norvania.ybtappcal.view.xlist.XYbtRefreshListView;

public class ResultsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity the views were bound into; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ResultsActivity target;

  /**
   * Click sources held for unbind; rel_cancel and title_back are referenced only here because the
   * target has no field for them.
   */
  private View ivDrugDetailView;
  private View linearDrugDetailView;
  private View resultsAddDrugView;
  private View tvAdoptView;
  private View relCancelView;
  private View titleBackView;

  @UiThread
  public ResultsActivity_ViewBinding(ResultsActivity target) {
    // The window's decor view is the root, so an id anywhere in the activity's window can be
    // found, provided the layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsActivity_ViewBinding(final ResultsActivity target, View source) {
    // The base binding runs first, so its fields are set before any of this class's.
    super(target, source);

    this.target = target;

    View view;
    // Field names differ from ids in places: mLinearTitle fills linear_title and foldShadow fills
    // iv_fold_shadow. The quoted field name, not the id, is what a failure message shows, so
    // search by that text when a lookup throws.
    target.rlCurrentDrug = Utils.findRequiredViewAsType(source, R.id.rl_current_drug, "field 'rlCurrentDrug'", RelativeLayout.class);
    target.linearTitleView = Utils.findRequiredViewAsType(source, R.id.linear_title_view, "field 'linearTitleView'", LinearLayout.class);
    // MyFoldingCell and XYbtRefreshListView are app view classes; the view found under each id
    // must be an instance of them, or binding throws IllegalStateException.
    target.topFoldingcell = Utils.findRequiredViewAsType(source, R.id.top_foldingcell, "field 'topFoldingcell'", MyFoldingCell.class);
    target.resultsLv = Utils.findRequiredViewAsType(source, R.id.results_lv, "field 'resultsLv'", XYbtRefreshListView.class);
    target.rlResults = Utils.findRequiredViewAsType(source, R.id.rl_results, "field 'rlResults'", RelativeLayout.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.tvTitleDrugname = Utils.findRequiredViewAsType(source, R.id.tv_title_drugname, "field 'tvTitleDrugname'", TextView.class);
    target.tvTitleVender = Utils.findRequiredViewAsType(source, R.id.tv_title_vender, "field 'tvTitleVender'", TextView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mFoldImgBg = Utils.findRequiredViewAsType(source, R.id.fold_img_bg, "field 'mFoldImgBg'", ImageView.class);
    target.lineaSortRenkeduCurrent = Utils.findRequiredViewAsType(source, R.id.linear_sort_renkedu_current, "field 'lineaSortRenkeduCurrent'", LinearLayout.class);
    target.lineaSortRenkedu = Utils.findRequiredViewAsType(source, R.id.linear_sort_renkedu, "field 'lineaSortRenkedu'", LinearLayout.class);
    target.tvCaptureInfo = Utils.findRequiredViewAsType(source, R.id.tv_capture_info, "field 'tvCaptureInfo'", TextView.class);
    target.ivRenkeduBg = Utils.findRequiredViewAsType(source, R.id.iv_renkedu_bg, "field 'ivRenkeduBg'", ImageView.class);
    target.renkeduDesc = Utils.findRequiredViewAsType(source, R.id.renkedu_desc, "field 'renkeduDesc'", TextView.class);
    target.linearContentTitleRenkedu = Utils.findRequiredViewAsType(source, R.id.linear_content_title_renkedu, "field 'linearContentTitleRenkedu'", LinearLayout.class);
    // Fetched untyped first because the same view is both cast into ivDrugDetail and given a
    // listener; the quoted text names both uses, so a failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_drug_detail, "field 'ivDrugDetail' and method 'OnClick'");
    target.ivDrugDetail = Utils.castView(view, R.id.iv_drug_detail, "field 'ivDrugDetail'", ImageView.class);
    ivDrugDetailView = view;
    // The debouncing base drops a click that arrives while an earlier one is still pending. All
    // six listeners call the same OnClick with the clicked view, so only that view tells them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugPriceQian = Utils.findRequiredViewAsType(source, R.id.tv_drug_price_qian, "field 'tvDrugPriceQian'", TextView.class);
    target.tvDrugPrice = Utils.findRequiredViewAsType(source, R.id.tv_drug_price, "field 'tvDrugPrice'", TextView.class);
    target.tvBaoWuJia = Utils.findRequiredViewAsType(source, R.id.tv_baowujia, "field 'tvBaoWuJia'", TextView.class);
    target.tvYyShoujia = Utils.findRequiredViewAsType(source, R.id.tv_yy_shoujia, "field 'tvYyShoujia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_drug_detail, "field 'linearDrugDetail' and method 'OnClick'");
    target.linearDrugDetail = Utils.castView(view, R.id.linear_drug_detail, "field 'linearDrugDetail'", LinearLayout.class);
    linearDrugDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // resultsAddDrug is bound as a TextView yet is also clickable, so the layout view under
    // results_add_drug must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.results_add_drug, "field 'resultsAddDrug' and method 'OnClick'");
    target.resultsAddDrug = Utils.castView(view, R.id.results_add_drug, "field 'resultsAddDrug'", TextView.class);
    resultsAddDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.guigeDesc = Utils.findRequiredViewAsType(source, R.id.guige_desc, "field 'guigeDesc'", TextView.class);
    // RecyclerView here is the support-library class, so the layout must use that class or a
    // subclass for the cast to pass.
    target.resultsRecyclerSpecifications = Utils.findRequiredViewAsType(source, R.id.results_recycler_specifications, "field 'resultsRecyclerSpecifications'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'tvAdopt' and method 'OnClick'");
    target.tvAdopt = Utils.castView(view, R.id.tv_adopt, "field 'tvAdopt'", TextView.class);
    tvAdoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvSqPrice = Utils.findRequiredViewAsType(source, R.id.tv_sq_price, "field 'tvSqPrice'", TextView.class);
    target.linearPriceShequ = Utils.findRequiredViewAsType(source, R.id.linear_price_shequ, "field 'linearPriceShequ'", LinearLayout.class);
    target.pbShequ = Utils.findRequiredViewAsType(source, R.id.pb_shequ, "field 'pbShequ'", ProgressBar.class);
    target.ivPriceShequ = Utils.findRequiredViewAsType(source, R.id.iv_price_shequ, "field 'ivPriceShequ'", ImageView.class);
    target.linearYiyuan = Utils.findRequiredViewAsType(source, R.id.linear_yiyuan, "field 'linearYiyuan'", LinearLayout.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.tvYyPrice = Utils.findRequiredViewAsType(source, R.id.tv_yy_price, "field 'tvYyPrice'", TextView.class);
    target.linearPriceYiyuan = Utils.findRequiredViewAsType(source, R.id.linear_price_yiyuan, "field 'linearPriceYiyuan'", LinearLayout.class);
    target.pbYiyuan = Utils.findRequiredViewAsType(source, R.id.pb_yiyuan, "field 'pbYiyuan'", ProgressBar.class);
    target.ivPriceYiyuan = Utils.findRequiredViewAsType(source, R.id.iv_price_yiyuan, "field 'ivPriceYiyuan'", ImageView.class);
    target.tvBaoxiao = Utils.findRequiredViewAsType(source, R.id.tv_baoxiao, "field 'tvBaoxiao'", TextView.class);
    // cellMengban and viewClickable are bound as plain View, so any view under those ids is
    // accepted without a type check.
    target.cellMengban = Utils.findRequiredView(source, R.id.cell_mengban, "field 'cellMengban'");
    target.viewClickable = Utils.findRequiredView(source, R.id.view_clickable, "field 'viewClickable'");
    target.relSqyy = Utils.findRequiredViewAsType(source, R.id.rel_sqyy, "field 'relSqyy'", RelativeLayout.class);
    target.foldShadow = Utils.findRequiredViewAsType(source, R.id.iv_fold_shadow, "field 'foldShadow'", ImageView.class);
    target.tvTitleDrugnameCurrent = Utils.findRequiredViewAsType(source, R.id.tv_title_drugname_current, "field 'tvTitleDrugnameCurrent'", TextView.class);
    target.linearSq = Utils.findRequiredViewAsType(source, R.id.linear_sq, "field 'linearSq'", LinearLayout.class);
    // Handler-only binding: the view is found and given a listener but is not stored on the
    // target; it must still exist in the layout, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.rel_cancel, "method 'OnClick'");
    relCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'OnClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultsActivity target = this.target;
    // A second unbind finds target already null and throws instead of acting on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity no longer holds its views; a
    // field added to the constructor needs a matching line here.
    target.rlCurrentDrug = null;
    target.linearTitleView = null;
    target.topFoldingcell = null;
    target.resultsLv = null;
    target.rlResults = null;
    target.rlTitlebar = null;
    target.tvTitleDrugname = null;
    target.tvTitleVender = null;
    target.mLinearTitle = null;
    target.mFoldImgBg = null;
    target.lineaSortRenkeduCurrent = null;
    target.lineaSortRenkedu = null;
    target.tvCaptureInfo = null;
    target.ivRenkeduBg = null;
    target.renkeduDesc = null;
    target.linearContentTitleRenkedu = null;
    target.ivDrugDetail = null;
    target.tvDrugName = null;
    target.tvDrugPriceQian = null;
    target.tvDrugPrice = null;
    target.tvBaoWuJia = null;
    target.tvYyShoujia = null;
    target.linearDrugDetail = null;
    target.resultsAddDrug = null;
    target.guigeDesc = null;
    target.resultsRecyclerSpecifications = null;
    target.tvAdopt = null;
    target.tvShequ = null;
    target.tvSqPrice = null;
    target.linearPriceShequ = null;
    target.pbShequ = null;
    target.ivPriceShequ = null;
    target.linearYiyuan = null;
    target.tvYiyuan = null;
    target.tvYyPrice = null;
    target.linearPriceYiyuan = null;
    target.pbYiyuan = null;
    target.ivPriceYiyuan = null;
    target.tvBaoxiao = null;
    target.cellMengban = null;
    target.viewClickable = null;
    target.relSqyy = null;
    target.foldShadow = null;
    target.tvTitleDrugnameCurrent = null;
    target.linearSq = null;

    // Each listener captures the final target, so removing it keeps the view from holding the
    // activity after unbind; the six views are the same six wired in the constructor.
    ivDrugDetailView.setOnClickListener(null);
    ivDrugDetailView = null;
    linearDrugDetailView.setOnClickListener(null);
    linearDrugDetailView = null;
    resultsAddDrugView.setOnClickListener(null);
    resultsAddDrugView = null;
    tvAdoptView.setOnClickListener(null);
    tvAdoptView = null;
    relCancelView.setOnClickListener(null);
    relCancelView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    // The base binding is released last, after this class's own views and listeners are gone.
    super.unbind();
  }
}
