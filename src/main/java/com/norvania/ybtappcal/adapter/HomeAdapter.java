/*
 * Feeds a RecyclerView home screen with a fixed sequence of rows: one banner, four category cells,
 * an optional countdown and swipeable offer pager, an optional multi-column drug block, a section
 * title, one row per drug in mDataDrugs, and a loading footer at the end. The two constructor
 * flags fix which optional rows exist, and getItemViewType, getItemCount, bindDrug's index
 * arithmetic and the grid span lookup all depend on that same layout. Callers fill data through
 * the updata methods, then call notifyDataSetChangeds or changeState to redraw, because the update
 * methods never notify by themselves. The banner, countdown, offer pager, title and 80 block are
 * configured once, on the first bind that passes their guard, tracked by the isnotFir flags. Taps
 * on any row are reported through a single HomeListener.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.BannerBean;
import com.norvania.ybtappcal.bean.CategoryBean;
import com.norvania.ybtappcal.bean.GoodsListBean;
import com.norvania.ybtappcal.util.DensityUtils;
import com.norvania.ybtappcal.util.ScreenUtils;
import com.norvania.ybtappcal.util.StringUtils;
import com.norvania.ybtappcal.util.TimeUtil;
import com.norvania.ybtappcal.util.Util;
import com.norvania.ybtappcal.util.banner.TBanner;
import com.norvania.ybtappcal.view.HomePageTransformer;
import com.norvania.ybtappcal.view.timer.CountDownHome;
import com.squareup.picasso.Picasso;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder classes differ by row, so the adapter is typed on the base ViewHolder and
 * onBindViewHolder dispatches by instanceof.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each list is owned by the adapter and refilled in place by its updata method; the elements
     * of a caller's list are copied in with addAll, and the caller's list itself is not kept.
     */
    private List<BannerBean.ImagesBean> mDataBanner = new ArrayList<>();
    private List<CategoryBean> mDataCategory = new ArrayList<>();
    /**
     * Offer items shown as pages in the swipeable pager row; page clicks read this list again at
     * tap time.
     */
    private List<GoodsListBean> mDataHotDrugs = new ArrayList<>();
    private List<GoodsListBean> mDataDrugs80 = new ArrayList<>();
    /**
     * Drives the variable part of getItemCount; its order is the order of the drug rows.
     */
    private List<GoodsListBean> mDataDrugs = new ArrayList<>();
    /**
     * Number of optional rows before the title: 2 for the countdown and offer pager, plus 1 for
     * the 80 block, so 0 to 3. It is added to the 7 fixed rows in getItemCount and subtracted in
     * bindDrug.
     */
    private int count;
    /**
     * Pager adapter for the offer row, replaced each time that row is rebuilt.
     */
    DrugPagerAdapter mAdapter;

    private Context mContext;
    /**
     * End time for the countdown; when null or empty, the countdown row shows a title layout
     * instead.
     */
    private String limitTime;
    private String limitBg;
    /**
     * Each isnotFir flag, once true, makes its bind method return at once, so the row keeps the
     * views set up on the earlier bind.
     */
    private boolean isnotFirBanner;
    private boolean isnotFirCountDown;
    private boolean isnotFirTitle;
    /**
     * Written from updataLimitDrugs' refreshViewpager; false lets the next bind rebuild the offer
     * pager.
     */
    private boolean isnotFirHotDrug;
    private boolean isnotFirDrug80;

    /**
     * Title row data: id and name go to onTitle, the icon is loaded into the title image, and a
     * showMore of 0 hides the show-more text and sets no click listener.
     */
    private String attrID;
    private String attrName;
    private String attrIcon;
    private int attrShowMore;

    /**
     * Same roles for the 80 block; attrColumn becomes the span count of its nested grid.
     */
    private int attrShowMore80;
    private String attrName80;
    private String attrID80;
    private String attrIcon80;
    private int attrColumn;

    private int limitShowMore;
    /**
     * Set only in the constructor; together they select the row layout in getItemViewType.
     */
    private boolean hasLimit;
    private boolean hasDrug80;

    /**
     * getItemViewType returns only these eight ids, and both onCreateViewHolder and the span
     * lookup switch on them.
     */
    private static final int TYPE_BANNER = 0xff01;
    private static final int TYPE_CATE = 0xff02;
    private static final int TYPE_HOT_MORE = 0xff03;
    private static final int TYPE_LIMIT_DRUG = 0xff04;
    private static final int TYPE_DRUG_PERCENT20 = 0xff05;

    private static final int TYPE_DRUG_PERCENT80 = 0xff06;
    private static final int TYPE_COUNT_DOWN = 0xff07;
    private static final int TYPE_LOADING = 0xff08;

    /**
     * 加载中
     */
    static final int LOADING_MORE = 1;

    /**
     * 加载完成，没有更多了
     */
    static final int NO_MORE = 2;

    /**
     * 上拉加载状态
     */
    private int footerState;

    /**
     * Example: hasLimit true and hasDrug80 false give count 2, so 10 drugs make 10 + 7 + 2 = 19
     * rows.
     */
    public HomeAdapter(Context context, boolean hasLimit, boolean hasDrug80) {
        mContext = context;
        this.hasLimit = hasLimit;
        this.hasDrug80 = hasDrug80;
        if (hasLimit) {
            count += 2;
        }
        if (hasDrug80) {
            count += 1;
        }
    }

    /**
     * Clears before the null check, so null or empty input empties the banner data; once the
     * banner has been configured, new data is not applied because isnotFirBanner stays true.
     */
    public void updataBanner(List<BannerBean.ImagesBean> data) {
        this.mDataBanner.clear();
        if (data == null || data.isEmpty()) {
            return;
        }
        this.mDataBanner.addAll(data);
    }

    /**
     * Null or empty input leaves no categories, and the four category cells then skip binding.
     */
    public void updataCate(List<CategoryBean> data) {
        this.mDataCategory.clear();
        if (data == null || data.isEmpty()) {
            return;
        }
        this.mDataCategory.addAll(data);
    }

    /**
     * With null or empty data the list is emptied and the method returns before time, background,
     * showMore and both flags are stored, so they keep their old values. refreshTime and
     * refreshViewpager go straight into the skip flags: true keeps the current countdown or pager
     * untouched on the next bind, and false makes it rebuild.
     */
    public void updataLimitDrugs(List<GoodsListBean> data, String time, String bgImg, int showMore, boolean refreshTime, boolean refreshViewpager) {
        this.mDataHotDrugs.clear();
        if (data == null || data.isEmpty()) {
            return;
        }
        this.mDataHotDrugs.addAll(data);
        this.limitTime = time;
        this.limitBg = bgImg;
        this.limitShowMore = showMore;
        this.isnotFirHotDrug = refreshViewpager;
        this.isnotFirCountDown = refreshTime;
    }

    /**
     * Only stores values; bindHotMore reads them on its first bind, and bindCountDown reuses
     * attrName and attrID for its own title click.
     */
    public void updataAttr(String id, String name, int showMore, String icon) {
        this.attrID = id;
        this.attrName = name;
        this.attrShowMore = showMore;
        this.attrIcon = icon;
    }

    /**
     * Must run before the 80 block first binds, since attrColumn becomes a GridLayoutManager span
     * count, which that class requires to be at least 1.
     */
    public void updataAttr80(String id, String name, int showMore, String icon, int column) {
        this.attrID80 = id;
        this.attrName80 = name;
        this.attrShowMore80 = showMore;
        this.attrIcon80 = icon;
        this.attrColumn = column;
    }

    /**
     * The nested adapter receives this list only on the 80 block's first bind.
     */
    public void updataDrugs80(List<GoodsListBean> data) {
        this.mDataDrugs80.clear();
        if (data == null || data.isEmpty()) {
            return;
        }
        this.mDataDrugs80.addAll(data);
    }

    /**
     * Changes getItemCount, so a notify must follow before the next layout, or positions and
     * bindDrug's index fall out of step.
     */
    public void updataDrugs(List<GoodsListBean> data) {
        this.mDataDrugs.clear();
        if (data == null || data.isEmpty()) {
            return;
        }
        this.mDataDrugs.addAll(data);
    }

    /**
     * Returns the adapter's own list, not a copy, so edits through it change the rows directly and
     * also need a notify.
     */
    public List<GoodsListBean> getDataDrugs() {
        return mDataDrugs;
    }

    /**
     * Redraws every row, but rows whose isnotFir flag is set still skip their setup.
     */
    public void notifyDataSetChangeds(){
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        switch (viewType) {
            case TYPE_BANNER:
                holder = new HolderBanner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
                break;
            case TYPE_CATE:
                holder = new HolderCate(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_cate, parent, false));
                break;
            case TYPE_COUNT_DOWN:
                holder = new HolderCountDown(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_count_down, parent, false));
                break;
            case TYPE_LIMIT_DRUG:
                holder = new HolderHotDrug(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_drug, parent, false));
                break;
            case TYPE_HOT_MORE:
                holder = new HolderHotMore(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_title, parent, false));
                break;
            case TYPE_DRUG_PERCENT20:
                holder = new HolderDrug(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_drug, parent, false));
                break;
            case TYPE_DRUG_PERCENT80:
                holder = new HolderDrug80(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_item_drug80, parent, false));
                break;
            case TYPE_LOADING:
                holder = new HolderFooter(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_footer, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderBanner) {
            bindTypeBanner((HolderBanner) holder);
        } else if (holder instanceof HolderCate) {
            bindTypeCate((HolderCate) holder, position - 1);
        } else if (holder instanceof HolderCountDown) {
            bindCountDown((HolderCountDown) holder);
        } else if (holder instanceof HolderHotDrug) {
            bindHotDrug((HolderHotDrug) holder);
        } else if (holder instanceof HolderHotMore) {
            bindHotMore((HolderHotMore) holder);
        } else if (holder instanceof HolderDrug80) {
            bindDrug80((HolderDrug80) holder);
        } else if (holder instanceof HolderDrug) {
            bindDrug((HolderDrug) holder, position);
        } else if (holder instanceof HolderFooter) {
            bindFooter((HolderFooter) holder);
        }

    }

    @Override
    public int getItemCount() {
        return mDataDrugs.size() + 7 + count;
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        if (position + 1 == getItemCount()) {
            type = TYPE_LOADING;
        } else if (position == 0) {
            type = TYPE_BANNER;
        } else if (1 <= position && position <= 4) {
            type = TYPE_CATE;
        } else {
            if (hasLimit) {
                if (position == 5) {
                    type = TYPE_COUNT_DOWN;
                } else if (position == 6) {
                    type = TYPE_LIMIT_DRUG;
                } else if (hasDrug80) {
                    if (position == 7) {
                        type = TYPE_DRUG_PERCENT80;
                    } else if (position == 8) {
                        type = TYPE_HOT_MORE;
                    } else {
                        type = TYPE_DRUG_PERCENT20;
                    }
                } else if (position == 7) {
                    type = TYPE_HOT_MORE;
                } else {
                    type = TYPE_DRUG_PERCENT20;
                }
            } else if (!hasLimit && hasDrug80) {
                if (position == 5) {
                    type = TYPE_DRUG_PERCENT80;
                } else if (position == 6) {
                    type = TYPE_HOT_MORE;
                } else {
                    type = TYPE_DRUG_PERCENT20;
                }
            } else if (!hasLimit && !hasDrug80) {
                // With neither optional part, the title sits at 5 and drugs start at 6.
                type = position == 5 ? TYPE_HOT_MORE : TYPE_DRUG_PERCENT20;
            } else {
                type = TYPE_DRUG_PERCENT20;
            }
        }
        return type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //处理GridView状态
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets this lookup; with any other manager the rows keep that
        // manager's own sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    int spanCount = 0;
                    switch (type) {
                        case TYPE_BANNER:
                        case TYPE_HOT_MORE:
                        case TYPE_LIMIT_DRUG:
                        case TYPE_DRUG_PERCENT80:
                        case TYPE_COUNT_DOWN:
                        case TYPE_LOADING:
                            spanCount = gridManager.getSpanCount();
                            break;
                        case TYPE_CATE:
                            spanCount = 3;
                            break;
                        case TYPE_DRUG_PERCENT20:
                            spanCount = 6;
                            break;
                        default:
                            spanCount = gridManager.getSpanCount();
                            break;
                    }
                    return spanCount;
                }
            });
        }
    }

    /**
     * Runs only on the first bind that finds banner data; an empty list leaves the flag unset, so
     * a later bind can still configure it. Only image URLs are passed to the banner, and a click
     * reports its index together with the banner's vertical centre from getHeight.
     */
    private void bindTypeBanner(final HolderBanner holder) {
        if (isnotFirBanner || mDataBanner.isEmpty()) return;
        isnotFirBanner = true;
        List<String> data = new ArrayList<>();
        for (BannerBean.ImagesBean bean : mDataBanner) {
            data.add(bean.getImg_url());
        }
        holder.homeBanner.setBannerAnimation(Transformer.Default);
        holder.homeBanner.updataLoadingImg(R.mipmap.image_empty_baner);
        holder.homeBanner.update(data);
        holder.homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onHomeListener != null) {
                    onHomeListener.onBannerListener(position, getHeight(holder.homeBanner));
                }
            }
        });
    }

    /**
     * Screen top y plus half the view height, minus the status bar height. Example: top at 300 px,
     * height 400 px and a 60 px status bar give 300 + 200 - 60 = 440.
     */
    public int getHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1] + view.getHeight() / 2;
        y -= ScreenUtils.getStatusHeight();
        return y;
    }

    /**
     * position is a category index from 0 to 3; a cell past the end of mDataCategory returns
     * without binding and keeps whatever content the holder already had.
     */
    private void bindTypeCate(HolderCate holder, final int position) {
        if (position >= 4 || position >= mDataCategory.size()) {
            return;
        }

        final CategoryBean bean = mDataCategory.get(position);

        holder.tvCategory.setText(bean.getName());
        Picasso.with(mContext)
                .load(bean.getIcon())
                .error(R.mipmap.image_empty_category)
                .placeholder(R.mipmap.image_empty_category)
                .into(holder.imgCategory);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeListener != null) {
                    // Reports the name, the fixed type string "category", the ID and the cell
                    // index.
                    onHomeListener.onCates(bean.getName(), "category", bean.getID(), position);
                }
            }
        });
    }

    /**
     * Empty limitTime shows the title layout with the offer background; otherwise the countdown
     * view runs. Either way this is set up once, until updataLimitDrugs passes refreshTime false.
     */
    private void bindCountDown(HolderCountDown holder) {
        if (isnotFirCountDown) return;
        isnotFirCountDown = true;
        if (TextUtils.isEmpty(limitTime)) {
            holder.countDownHome.setVisibility(View.GONE);
            holder.vTitle.setVisibility(View.VISIBLE);
            holder.tvShowMore.setVisibility(limitShowMore == 0 ? View.GONE : View.VISIBLE);
            Picasso.with(mContext)
                    .load(limitBg)
                    .placeholder(R.mipmap.image_empty_category)
                    .error(R.mipmap.image_empty_category)
                    .into(holder.imgHot);

            // With a showMore of 0, no click listener is set here.
            if (limitShowMore != 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onHomeListener != null) {
                            // Reports attrName and attrID, the same values the title row sends.
                            onHomeListener.onTitle(attrName, "attribute", attrID);
                        }
                    }
                });
            }
        } else {
            holder.countDownHome.setVisibility(View.VISIBLE);
            holder.vTitle.setVisibility(View.GONE);
            // The millisecond difference between the current time and limitTime becomes whole
            // seconds by integer division; for example 90500 ms gives 90.
            long timeMillis = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeInString(), limitTime);
            long time = timeMillis / 1000;
            holder.countDownHome.addTime(time);
            holder.countDownHome.start();
            holder.countDownHome.updataBg(limitBg);
            // When the countdown ends, the event is passed on as onTimeDown.
            holder.countDownHome.setOnCountDownViewListener(new CountDownHome.OnCountDwonViewListener() {
                @Override
                public void ontTimeDown() {
                    if (onHomeListener != null) {
                        onHomeListener.onTimeDown();
                    }

                }
            });
        }
    }

    /**
     * Builds one page view per offer item up front, then hands the whole list to a new
     * DrugPagerAdapter. It is skipped when the pager is already built or there are no offers; an
     * empty list leaves the flag unset.
     */
    private void bindHotDrug(final HolderHotDrug holder) {
        if (isnotFirHotDrug || mDataHotDrugs.isEmpty()) return;
        isnotFirHotDrug = true;
        List<View> viewList = new ArrayList<>();
        for (int index = 0; index < mDataHotDrugs.size(); index++) {
            // Inflated without a parent; the pager adds each view to itself in instantiateItem.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_drug_percent80, null);
            RelativeLayout relReturnMoney = (RelativeLayout) view.findViewById(R.id.rel_return_money);
            ImageView imageView = (ImageView) view.findViewById(R.id.banner_image);
            ImageView imgNoBuy = (ImageView) view.findViewById(R.id.img_cannot_buy);
            TextView tvDrugName = (TextView) view.findViewById(R.id.tv_drug_name);
            TextView tvPrie = (TextView) view.findViewById(R.id.tv_price);
            TextView tvPriceReturn = (TextView) view.findViewById(R.id.tv_price_return);
            // Uses the shared field bean as the loop's current item.
            bean = mDataHotDrugs.get(index);

            // A limited value of 1 shows the cannot-buy marker.
            if (1 == bean.getLimited()) {
                imgNoBuy.setVisibility(View.VISIBLE);
            } else {
                imgNoBuy.setVisibility(View.GONE);
            }

            Picasso.with(mContext)
                    .load(bean.getImage())
                    .into(imageView);
            // With a goods name, the name follows it in a grey span; otherwise only the plain name
            // is shown.
            if (!TextUtils.isEmpty(bean.getGoodsName())) {
                tvDrugName.setText(StringUtils.getSpannableText(bean.getGoodsName() + " ", bean.getName(), "#b9b9b9"));
            } else {
                tvDrugName.setText(bean.getName());
            }

            tvPrie.setText(StringUtils.getSpannableText("¥", bean.getDeKaiPrice(), 16, "#111111"));
            tvPriceReturn.setText(Util.getFloatDotStr(bean.getReturnMoney()));

            // The return-money badge widens with the formatted amount's length: up to 4 characters
            // gives 70dp, 5 gives 77dp, 6 gives 86dp and 7 gives 95dp, while 8 or more keeps the
            // layout's own width. The cast holds only while the badge's parent is a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relReturnMoney.getLayoutParams();
            int len = Util.getFloatDotStr(bean.getReturnMoney()).length();
            if (len <= 4) {
                params.width = DensityUtils.dp2px(70);
                params.height = DensityUtils.dp2px(17);
                relReturnMoney.setLayoutParams(params);
            } else if (len == 5) {
                params.width = DensityUtils.dp2px(77);
                params.height = DensityUtils.dp2px(17);
                relReturnMoney.setLayoutParams(params);
            } else if (len == 6) {
                params.width = DensityUtils.dp2px(86);
                params.height = DensityUtils.dp2px(17);
                relReturnMoney.setLayoutParams(params);
            } else if (len == 7) {
                params.width = DensityUtils.dp2px(95);
                params.height = DensityUtils.dp2px(17);
                relReturnMoney.setLayoutParams(params);
            }

            viewList.add(view);
        }

        // An offscreen limit equal to the page count keeps every prebuilt page attached, so none
        // are removed and re-added while swiping.
        holder.viewPager.setOffscreenPageLimit(mDataHotDrugs.size());
        //宽度为屏幕宽度的3/5.6，高度设为wrap
        int pagerWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels *3 / 5.6f);
        ViewGroup.LayoutParams lp = holder.viewPager.getLayoutParams();
        // A pager without layout params gets new ones with wrap-content height; otherwise only the
        // width is replaced.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(pagerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lp.width = pagerWidth;
        }
        holder.viewPager.setLayoutParams(lp);
        // The negative margin makes neighbouring pages overlap the current one, and the
        // transformer then styles them as they scroll.
        holder.viewPager.setPageMargin(-50);
        mAdapter = new DrugPagerAdapter(mDataHotDrugs, viewList);
        holder.viewPager.setAdapter(mAdapter);
        holder.viewPager.setPageTransformer(true, new HomePageTransformer());
        // Starts on the second page, so with at least three offers a neighbour shows on each side.
        holder.viewPager.setCurrentItem(1);

        // Touches on the surrounding layout are forwarded to the narrower pager, so swipes beside
        // it also turn pages.
        holder.linAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return holder.viewPager.dispatchTouchEvent(motionEvent);
            }
        });
    }


    /**
     * Set up once from the attr fields, so updataAttr must run before this row first binds for its
     * values to show.
     */
    private void bindHotMore(HolderHotMore holder) {
        if (isnotFirTitle) return;
        isnotFirTitle = true;
        holder.tvShowMore.setVisibility(attrShowMore == 0 ? View.GONE : View.VISIBLE);
        Picasso.with(mContext)
                .load(attrIcon)
                .placeholder(R.mipmap.image_empty_category)
                .error(R.mipmap.image_empty_category)
                .into(holder.imgHot);

        if (attrShowMore != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeListener != null) {
                        onHomeListener.onTitle(attrName, "attribute", attrID);
                    }
                }
            });
        }
    }

    /**
     * Configured once: it creates a nested grid with attrColumn columns and a local adapter,
     * separate from the mAdapter field, filled with mDataDrugs80. Because later binds return
     * early, a changed 80 list is not handed to that adapter again.
     */
    private void bindDrug80(HolderDrug80 holder) {
        if (isnotFirDrug80) return;
        isnotFirDrug80 = true;
        final HomeDrugAdapter80 mAdapter = new HomeDrugAdapter80(mContext);
        holder.recyclerDrug80.setLayoutManager(new GridLayoutManager(mContext, attrColumn, GridLayoutManager.VERTICAL, false));
        holder.recyclerDrug80.setAdapter(mAdapter);
        mAdapter.upata(mDataDrugs80);

        holder.tvShowMore80.setVisibility(attrShowMore80 == 0 ? View.GONE : View.VISIBLE);
        Picasso.with(mContext)
                .load(attrIcon80)
                .placeholder(R.mipmap.image_empty_category)
                .error(R.mipmap.image_empty_category)
                .into(holder.imgHotMore80);
        // Only a non-zero attrShowMore80 makes the whole block report attrName80 and attrID80
        // through onTitle.
        if (attrShowMore80 != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeListener != null) {
                        onHomeListener.onTitle(attrName80, "attribute", attrID80);
                    }
                }
            });
        }
        // The inner item listener is attached whatever attrShowMore80 is, so taps on 80-block
        // drugs always reach the callback.
        mAdapter.setOnDrugListener80(new HomeDrugAdapter80.DrugListener80() {
            @Override
            public void onItem(String dkID) {
                if (onHomeListener != null) {
                    onHomeListener.onItem(dkID);
                }
            }
        });
    }

    /**
     * position - 6 - count maps the first drug row to index 0: with both flags count is 3 and
     * drugs start at 9, so 9 - 6 - 3 = 0; with neither flag drugs start at 6, so 6 - 6 - 0 = 0.
     */
    private void bindDrug(HolderDrug holder, int position) {
        int index = position - 6 - count ;
        final GoodsListBean bean = mDataDrugs.get(index);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHomeListener != null) {
                    onHomeListener.onItem(bean.getDKID());
                }
            }
        });

        // Without a goods name, the name moves into the goods-name view and the second view is
        // cleared; with one, both are shown, separated by the trailing space.
        String goodsName = "";
        String  name= "";
        if (TextUtils.isEmpty(bean.getGoodsName())) {
            goodsName = bean.getName();
        } else {
            goodsName = bean.getGoodsName();
            name = bean.getName();
        }
        holder.tvDrugPrice.setText(bean.getDeKaiPrice());
        holder.tvReturnMoney.setText(bean.getReturnMoney());
        holder.tvGoodsName.setText(goodsName + " ");
        holder.tvName.setText(name);
        // Even indexes show the left spacer and odd indexes the right one, so indexes 0 and 1 get
        // mirrored edges.
        holder.vLeft.setVisibility(index % 2 == 0 ? View.VISIBLE : View.GONE);
        holder.vRight.setVisibility(index % 2 == 0 ? View.GONE : View.VISIBLE);

        holder.imgCannotBuy.setVisibility(1 == bean.getLimited() ? View.VISIBLE : View.GONE);

        // An empty image URL skips loading and leaves the image view as it was.
        if (!TextUtils.isEmpty(bean.getImage())) {
            Picasso.with(mContext)
                    .load(bean.getImage())
                    .error(R.mipmap.image_empty_no_bg)
                    .placeholder(R.mipmap.image_empty_no_bg)
                    .into(holder.imgDrug);
        }
    }

    /**
     * Only LOADING_MORE changes the footer: it sets the loading drawable and starts its frame
     * animation, which needs that background to be an AnimationDrawable for the cast to hold.
     * NO_MORE and the initial 0 leave the view as it was.
     */
    private void bindFooter(HolderFooter holder) {
        switch (footerState) {
            case LOADING_MORE:
                holder.imageView.setBackgroundResource(R.drawable.ybtlistview_load);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.imageView.getBackground();
                animationDrawable.start();
                break;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HolderBanner extends ItemViewHolder {

        @BindView(R.id.tbanner)
        TBanner homeBanner;

        public HolderBanner(View itemView) {
            super(itemView);
        }
    }

    public class HolderCate extends ItemViewHolder {

        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.img_category)
        ImageView imgCategory;

        public HolderCate(View itemView) {
            super(itemView);
        }
    }

    public class HolderCountDown extends ItemViewHolder {

        @BindView(R.id.layout_title)
        View vTitle;
        @BindView(R.id.count_down)
        CountDownHome countDownHome;

        @BindView(R.id.tv_show_more)
        TextView tvShowMore;

        @BindView(R.id.img_limit_more)
        ImageView imgHot;

        public HolderCountDown(View itemView) {
            super(itemView);
        }
    }

    public class HolderHotDrug extends ItemViewHolder {

        @BindView(R.id.lin_all)
        LinearLayout linAll;

        @BindView(R.id.viewPager)
        ViewPager viewPager;

        public HolderHotDrug(View itemView) {
            super(itemView);
        }
    }

    public class HolderHotMore extends ItemViewHolder {

        @BindView(R.id.tv_show_more)
        TextView tvShowMore;

        @BindView(R.id.img_hot_more)
        ImageView imgHot;

        public HolderHotMore(View itemView) {
            super(itemView);
        }
    }

    public class HolderDrug extends ItemViewHolder {


        @BindView(R.id.img_cannot_buy)
        ImageView imgCannotBuy;

        @BindView(R.id.item_home_drug_price)
        TextView tvDrugPrice;
        @BindView(R.id.tv_return_money)
        TextView tvReturnMoney;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.v_left)
        View vLeft;
        @BindView(R.id.v_right)
        View vRight;
        @BindView(R.id.img_home_drug)
        ImageView imgDrug;

        public HolderDrug(View itemView) {
            super(itemView);
        }
    }

    public class HolderDrug80 extends ItemViewHolder {

        @BindView(R.id.recycler_drug80)
        RecyclerView recyclerDrug80;

        @BindView(R.id.lin_show_more80)
        LinearLayout linShowMore80;
        @BindView(R.id.img_hot_more80)
        ImageView imgHotMore80;
        @BindView(R.id.tv_show_more80)
        TextView tvShowMore80;

        public HolderDrug80(View itemView) {
            super(itemView);
            // Relies on that binding having already run; it keeps the nested list from taking
            // focus in touch mode.
            recyclerDrug80.setFocusableInTouchMode(false);
        }
    }

    public class HolderFooter extends ItemViewHolder {

        @BindView(R.id.loadding_listview_image)
        ImageView imageView;

        public HolderFooter(View itemView) {
            super(itemView);
        }
    }

    /**
     * Scratch field written by bindHotDrug's loop, holding the last offer item after a build.
     */
    GoodsListBean bean = null;

    /**
     * Serves prebuilt page views by position instead of inflating them; each page view is its own
     * key, hence the identity test in isViewFromObject.
     */
    private class DrugPagerAdapter extends PagerAdapter {
        private List<GoodsListBean> mData = new ArrayList<>();
        private List<View> viewList = new ArrayList<>();

        private View mCurrentView;

        public DrugPagerAdapter(List<GoodsListBean> data, List<View> views) {
            // The data list is copied, so getCount stays matched to the page views built with it.
            this.mData = new ArrayList<>(data);
            this.viewList = views;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Adds the prebuilt view for this position and sets its click listener on each attach. The
         * click looks up the outer mDataHotDrugs at tap time, not this adapter's copy.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(viewList.get(position));
            View view = viewList.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHomeListener != null) {
                        onHomeListener.onItem(mDataHotDrugs.get(position).getDKID());
                    }
                }
            });
            return view;
        }

        /**
         * Removes the view from the container but keeps it in viewList, so it can be added again
         * later.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Records the page the pager treats as current; getPrimaryItem returns null until this has
         * run.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }
    }

    /**
     * Stores the footer state and redraws every row, which rebinds the footer with the new state.
     */
    public void changeState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    public void setOnHomeListener(HomeListener onHomeListener) {
        this.onHomeListener = onHomeListener;
    }

    /**
     * Null until set; every tap handler checks it, so taps do nothing without a listener.
     */
    private HomeListener onHomeListener;

    /**
     * onBannerListener gets the banner index and the value from getHeight; onCates and onTitle get
     * a name, a fixed type string and an id; onItem gets a drug's DKID; onTimeDown fires when the
     * countdown ends.
     */
    public interface HomeListener {
        void onBannerListener(int index, int location);

        void onCates(String nams,String  type, String catId, int index);

        void onTitle(String title,String  type, String attrID);

        void onItem(String dkID);

        void onTimeDown();
    }
}
