/*
 * Shows a breakdown of a reimbursement calculation. It reads precomputed totals and per-drug rows
 * from the launching Intent, sums the three self-pay categories across the rows, and draws the
 * self-pay and reimbursed shares of the total as percentages on two gauges. The rows feed
 * CalDetailsAdapter, which reports clicks on a drug's name or manufacturer back through
 * onListIemClick. A name click posts a leaflet lookup and opens the returned page; a manufacturer
 * click opens the vendor page directly. The optimisation button forwards the same extras to
 * YibaoYouhuaActivity only when both the isDingdian and isShe flags are true.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.CalDetailsAdapter;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.bean.DrugDetailsBean;
import com.norvania.ybtappcal.bean.DrugShuomingShuBean;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.commons.ListItemClickHelp;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.AppManager2;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.utils.logger.Logger;
import com.norvania.ybtappcal.utils.network.JsonUtils;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.view.MyListView;
import com.norvania.ybtappcal.view.MyProgressDialog;
import com.norvania.ybtappcal.view.MyViewpager.MyImagViewPager;
import com.norvania.ybtappcal.view.VelocimeterView;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * 计算明细  列表界面
 */
public class CalDetailsActivity extends AppCompatActivity implements ListItemClickHelp {
	/**
	 * Rows passed under "list_baoxiaodetails"; findView iterates them and hands them to the
	 * adapter, so the caller must supply a non-null list.
	 */
	private List<BaoxiaoDetails> list_baoxiaodetails;
	private CanbaoBaoxiaoBean baoxiao_bean;
	/**
	 * These three amounts stay as the strings received: they are shown verbatim and are parsed
	 * with TextUtil.strToDouble only to compute the gauge percentages.
	 */
	private String pay_byself_num;
	private String totle_price_num;
	private String baoxiao_num;
	private TextView tv_totalprice;
	private TextView pay_byself;
	private TextView baoxiao;
	private String hosType;
	private MyListView listView;
	private Button yibaoyouhua;
	private TextView zifuA;
	private TextView zifuB;
	private TextView zifei;
	private String UseNumber;
	private Toolbar mToolbar;
	private TextView mTitleTx;
	private CalDetailsAdapter adapter;
	private People mPeople;
	private VelocimeterView velocimeterView;
	private VelocimeterView velocimeterView2;
	/**
	 * isD comes from "isDingdian" and isS from "isShe"; both default to false, so if the extras
	 * are missing a click on the optimisation button shows the first dialog.
	 */
	private boolean isD, isS;
	private YiBaoRuleBean yiBaoRuleBean1;
	private String hos_yyid;
	/**
	 * Shown while the leaflet lookup runs; it is closed on the empty-vendor path, on error and on
	 * response.
	 */
	private MyProgressDialog myProgressDialog;
	private String hos_name;
	private MyImagViewPager my_viewpager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cal_details);
		AppManager2.getAppManager().addActivity(this);
		UseNumber = getIntent().getStringExtra("UseNumber");
		// The logged-in People is read from ACache under "login"; the title uses its nickname, so
		// a cached login must exist before this screen opens.
		mPeople = (People) ACache.get(CalDetailsActivity.this).getAsObject("login");
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
		mToolbar.setNavigationIcon(R.drawable.back1);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// For example, nickname "A" with UseNumber "3" gives the title "A(明细)--3次用药".
		mTitleTx.setText(mPeople.getNickname() + "(明细)" + "--" + UseNumber + "次用药");
		list_baoxiaodetails = (List<BaoxiaoDetails>) getIntent().getSerializableExtra("list_baoxiaodetails");
		pay_byself_num = getIntent().getStringExtra("pay_byself_num");
		totle_price_num = getIntent().getStringExtra("totle_price_num");
		baoxiao_num = getIntent().getStringExtra("baoxiao_num");
		hosType = getIntent().getStringExtra("hos_type");
		hos_yyid = getIntent().getStringExtra("hos_yyid");
		hos_name = getIntent().getStringExtra("hos_name");
		// The rule bean arrives under "calType" and is passed on under the same key to the
		// optimisation screen.
		yiBaoRuleBean1 = (YiBaoRuleBean) getIntent().getSerializableExtra("calType");
		baoxiao_bean = (CanbaoBaoxiaoBean) getIntent().getSerializableExtra("baoxiao_bean");
		isD = getIntent().getBooleanExtra("isDingdian", false);
		isS = getIntent().getBooleanExtra("isShe", false);
		// Must run after every extra above has been read, because findView renders those values
		// immediately.
		findView();
	}

	private void findView() {
		myProgressDialog = new MyProgressDialog(CalDetailsActivity.this, "加载中...");
		velocimeterView = (VelocimeterView) findViewById(R.id.velocimeter);
		velocimeterView2 = (VelocimeterView) findViewById(R.id.velocimeter2);
		tv_totalprice = (TextView) findViewById(R.id.tv_totalprice);
		pay_byself = (TextView) findViewById(R.id.pay_byself_num);
		baoxiao = (TextView) findViewById(R.id.baoxiao_num);
		zifuA = (TextView) findViewById(R.id.zifuA);
		zifuB = (TextView) findViewById(R.id.zifuB);
		zifei = (TextView) findViewById(R.id.zifei);
		listView = (MyListView) findViewById(R.id.drugs_list);
		yibaoyouhua = (Button) findViewById(R.id.yibaoyouhua);
		my_viewpager = (MyImagViewPager) findViewById(R.id.my_viewpager);
		tv_totalprice.setText("总金额 " + totle_price_num);
		pay_byself.setText(pay_byself_num);
		baoxiao.setText(baoxiao_num);
		// Accumulates the three per-row categories: zifuA, zifuB and zifei.
		double zifu1 = 0, zifu2 = 0, zifeiNum = 0;
		for (BaoxiaoDetails details : list_baoxiaodetails) {
			zifu1 += details.getZifuA();
			zifu2 += details.getZifuB();
			zifeiNum += details.getZifei();
		}

		// Each share is its amount divided by the total, times 100. For example, self-pay "30",
		// reimbursed "90" and total "120" give 25.0 and 75.0.
		float zuo = (float) (TextUtil.strToDouble(pay_byself_num) / TextUtil.strToDouble(totle_price_num) * 100);
		float you = (float) (TextUtil.strToDouble(baoxiao_num) / TextUtil.strToDouble(totle_price_num) * 100);
		velocimeterView.setValue(zuo);
		velocimeterView2.setValue(you);
		// "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 prints as
		// "0.50" and 1234.567 as "1234.57".
		final DecimalFormat format = new DecimalFormat("#0.00");
		zifuA.setText("医保内自付一:" + format.format(zifu1));
		zifuB.setText("医保乙类自付二:" + format.format(zifu2));
		zifei.setText("自费: " + format.format(zifeiNum));
		// Passing this activity as the ListItemClickHelp routes widget clicks inside the rows to
		// onListIemClick.
		adapter = new CalDetailsAdapter(CalDetailsActivity.this, list_baoxiaodetails, hosType, this);
		listView.setAdapter(adapter);
		yibaoyouhua.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Decision chain: if not designated, show a dialog; if designated but isS is
				// false, show the community dialog; only when both flags are true does the
				// optimisation screen open.
				if (!isD) {
					AppDialog
							.showOKDialog(CalDetailsActivity.this, "您就诊医院为您的非定点医院，\n 请您选择您的定点医院进行医保优化");
				} else {
					if (!isS) {
						AppDialog.showOKDialog(CalDetailsActivity.this, "您就诊医院为社区，已是医保最优方案，不需要优化");
					} else {
						Intent intent = new Intent(CalDetailsActivity.this, YibaoYouhuaActivity.class);
						// The cast is needed because putExtra requires a Serializable, so the list
						// instance received must itself be Serializable at runtime.
						intent.putExtra("list_baoxiaodetails", (Serializable) list_baoxiaodetails);
						intent.putExtra("hos_type", hosType);
						intent.putExtra("calType", yiBaoRuleBean1);
						intent.putExtra("hos_yyid", hos_yyid);
						intent.putExtra("hos_name", hos_name);
						intent.putExtra("baoxiao_bean", baoxiao_bean);
						startActivity(intent);
						overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
					}
				}
			}
		});
	}

	@Override
	public void onListIemClick(View item, View widget, int position, int which) {
		// The adapter item is cast to BaoxiaoDetails, so the adapter must hold those objects.
		BaoxiaoDetails bean = (BaoxiaoDetails) adapter.getItem(position);
		// which is the id of the clicked widget; ids other than the name and manufacturer views
		// are ignored.
		switch (which) {
		case R.id.drugs_name:
			DrugShuomingOnclick(bean.getDrugsDetails());
			break;
		case R.id.drugs_changshang:
			FactorerOnclick(bean.getDrugsDetails());
			break;
		}
	}

	/**
	 * 点击查看药品说明书
	 * 
	 * @param bean
	 */
	private void DrugShuomingOnclick(DrugDetailsBean bean) {
		// The dialog opens before the vendor check, which is why the empty-vendor branch has to
		// close it again.
		myProgressDialog.showProgressDialog();
		JSONObject jo = new JSONObject();
		JsonUtils.AddJson(jo, "Class", "DrugDetail");
		JsonUtils.AddJson(jo, "DrugNameID", bean.getDrugNameID());
		// Without a vendor id no request is sent; the "not found" dialog is shown instead.
		if (TextUtil.isNull(bean.getVenderID())) {
			myProgressDialog.closeProgressDialog();
			AppDialog.showOKDialog(CalDetailsActivity.this, "抱歉，数据库未搜索到此药品说明书");
		} else {
			JsonUtils.AddJson(jo, "VenderID", bean.getVenderID());
			OkHttpClientManager.postAsyn("http://service.medcalc.example", jo.toString(),
					new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request, Exception e) {
							myProgressDialog.closeProgressDialog();
							AppDialog.showOKDialog(CalDetailsActivity.this, "网络请求失败，请稍后重试");
						}

						@Override
						public void onResponse(String response) {
							Logger.e("asdasdsad", response);
							Gson gson = new Gson();
							Type type = new TypeToken<List<DrugShuomingShuBean>>() {
							}.getType();
							// The response is parsed as a JSON array of DrugShuomingShuBean, and
							// only the url of the first element is used.
							List<DrugShuomingShuBean> shuomingShuBeanList = gson.fromJson(response, type);
							myProgressDialog.closeProgressDialog();
							if (shuomingShuBeanList.size() == 0) {
								AppDialog.showOKDialog(CalDetailsActivity.this, "抱歉，数据库未搜索到此药品说明书");
							} else {
								Intent intent = new Intent(CalDetailsActivity.this, WebActivity.class);
								// The returned url is appended to the leaflet path on the same
								// host and opened in WebActivity.
								intent.putExtra("url", "http://service.medcalc.example/sms/"
										+ shuomingShuBeanList.get(0).getUrl());
								startActivity(intent);
								overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
							}
						}
					});
		}
	}

	/**
	 * No progress dialog is needed here because the page opens directly instead of after a network
	 * call.
	 */
	private void FactorerOnclick(DrugDetailsBean bean) {
		JSONObject jo = new JSONObject();
		JsonUtils.AddJson(jo, "Class", "VenderDetail");
		if (TextUtil.isNull(bean.getVenderID())) {
			AppDialog.showOKDialog(CalDetailsActivity.this, "抱歉，数据库未搜索到该厂商");
		} else {
			Intent intent = new Intent(CalDetailsActivity.this, WebActivity.class);
			// The vendor id is appended as the query value, so an id that is not empty always
			// leads to a page load.
			intent.putExtra("url", "http://web.medcalc.example/search/vender.php?venderid="
					+ bean.getVenderID());
			startActivity(intent);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
