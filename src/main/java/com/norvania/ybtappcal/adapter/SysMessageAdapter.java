/*
 * Feeds a list of system messages and picks one of two row layouts from each MessageBean's numeric
 * type string. Types 1, 2 and 4, and any other number, get a text row with a single image. Type 3
 * gets a row holding a horizontal RecyclerView of up to four thumbnails, backed by the inner
 * MsgAdapter. Taps and long presses on rows and on thumbnails all go to one shared
 * OnItemChildClickListener, which the inner adapter reads from the outer instance at click time.
 * addData replaces the list and updata appends to it, and both refresh the view.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.MessageBean;
import com.norvania.ybtappcal.view.roundimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息适配器
 */
public class SysMessageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The backing list is created here and is only ever cleared or appended to.
     */
    private List<MessageBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;

    public SysMessageAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list: it clears first, so a null or empty argument leaves the adapter
     * empty.
     */
    public void addData(List<MessageBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data); // 在底部添加
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items, so 10 rows plus 5 gives 15. Null or empty input changes
     * nothing but still triggers a refresh.
     */
    public void updata(List<MessageBean> data) {
        if (data != null && !data.isEmpty()) {
            mData.addAll(data); // 在底部添加
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift whenever addData or updata changes the
        // list.
        return position;
    }

    /**
     * These are the view-type values handed to the list, and they must stay within 0 to
     * getViewTypeCount() minus 1.
     */
    private static final int TYPE_1 = 0;
    private static final int TYPE_2 = 1;
    private static final int TYPE_3 = 2;
    private static final int TYPE_4 = 3;

    @Override
    public int getItemViewType(int position) {
        // getType() must hold a decimal integer, or parseInt throws NumberFormatException. For
        // example, "3" maps to TYPE_3 (2), while "7" falls through to TYPE_1.
        int type = Integer.parseInt(mData.get(position).getType());
        switch (type) {
            case 1:
                return TYPE_1;
            case 2:
                return TYPE_2;
            case 3:
                return TYPE_3;
            case 4:
                return TYPE_4;
        }
        return TYPE_1;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, which is the four
        // values 0 to 3.
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MessageBean bean = mData.get(position);
        // Unknown numeric types arrive here as TYPE_1, so they use the text-row layout.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_1:
            case TYPE_2:
            case TYPE_4:

                // A fresh row and holder are built on every call, and the passed convertView is
                // overwritten rather than reused.
                final SysMsgHolder msgHolder = new SysMsgHolder();
                convertView = mInflater.inflate(R.layout.item_message_system, parent, false);
                msgHolder.tvDate = (TextView) convertView.findViewById(R.id.item_message_system_date);
                msgHolder.tvTitle = (TextView) convertView.findViewById(R.id.item_message_system_title);
                msgHolder.tvContent = (TextView) convertView.findViewById(R.id.item_message_system_content);
                msgHolder.img = (RoundedImageView) convertView.findViewById(R.id.item_message_system_img);
                msgHolder.imgDrug = (ImageView) convertView.findViewById(R.id.img_drug);
                msgHolder.tvReaded = (TextView) convertView.findViewById(R.id.tv_round);
                convertView.setTag(msgHolder);

                // The unread marker shows only when read is "0".
                msgHolder.tvReaded.setVisibility("0".equals(bean.getRead()) ? View.VISIBLE : View.GONE);
                msgHolder.tvDate.setText(bean.getSendTime());
                msgHolder.tvTitle.setText(bean.getTitle());
                msgHolder.tvContent.setText(bean.getContent());
                // The drug image slot is visible only for type "2".
                msgHolder.imgDrug.setVisibility("2".equals(bean.getType()) ? View.VISIBLE : View.GONE);

                // Only the first image URL is used. View type TYPE_2 loads it into imgDrug, and
                // TYPE_1 or TYPE_4, which includes unknown types, load it into img, with the same
                // placeholder and error drawable.
                if (!bean.getImages().isEmpty() && !TextUtils.isEmpty(bean.getImages().get(0)) && type == TYPE_2) {
                    Picasso.with(mContext).load(bean.getImages().get(0)).placeholder(R.mipmap.image_cache_drug).error(R.mipmap.image_cache_drug).into(msgHolder.imgDrug);
                }
                if (!bean.getImages().isEmpty() && !TextUtils.isEmpty(bean.getImages().get(0)) && (type == TYPE_1 || type == TYPE_4)) {
                    Picasso.with(mContext).load(bean.getImages().get(0)).placeholder(R.mipmap.image_cache_drug).error(R.mipmap.image_cache_drug).into(msgHolder.img);
                }

                //处理系统消息子条目的点击<<<
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatch uses the raw type string, so a row shown as TYPE_1 for an
                        // unknown type does nothing on click. Type 1 passes the whole bean, while
                        // types 2 and 4 pass only its id, params and read flag.
                        if ("1".equals(bean.getType())) {
                            if (listener != null) listener.onTypeListener1(bean);
                        } else if ("2".equals(bean.getType())) {
                            if (listener != null)
                                listener.onTypeListener2(bean.getMID(), bean.getParams(), bean.getRead());
                        } else if ("4".equals(bean.getType())) {
                            if (listener != null)
                                listener.onTypeListener4(bean.getMID(), bean.getParams(), bean.getRead());
                        }
                    }
                });
                //长按消息item
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press so the click does not also fire.
                        // position is the list position captured when this row was built.
                        if (listener != null) listener.onItemChildLongLostener(position, bean.getMID());
                        return true;
                    }
                });
                //处理系统消息子条目的点击>>>
                break;
            case TYPE_3:
                final SysDrugsHolder drugHolder = new SysDrugsHolder();
                convertView = mInflater.inflate(R.layout.item_message_drugs, parent, false);
                drugHolder.recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
                drugHolder.imgPoints = (ImageView) convertView.findViewById(R.id.img_points);
                drugHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                drugHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                drugHolder.tvReaded = (TextView) convertView.findViewById(R.id.tv_round);
                convertView.setTag(drugHolder);

                //处理上部分
                drugHolder.tvDate.setText(bean.getSendTime());
                drugHolder.tvTitle.setText(bean.getTitle());
                drugHolder.tvReaded.setVisibility("0".equals(bean.getRead()) ? View.VISIBLE : View.GONE);
                // The points indicator appears at 4 or more images, matching the inner adapter's
                // cap of four thumbnails; for example, 6 images show 4 thumbnails plus the
                // indicator.
                drugHolder.imgPoints.setVisibility(4 <= bean.getImages().size() ? View.VISIBLE : View.GONE);

                // Each type-3 row gets its own inner adapter with that row's images and
                // identifiers, so thumbnail taps report the same message as the row.
                MsgAdapter mAdapter = new MsgAdapter();
                mAdapter.updata(bean.getImages());
                // The thumbnail callbacks read these fields when tapped, so without this call they
                // would report null id, params and read.
                mAdapter.updatas(position, bean.getMID(), bean.getParams(), bean.getRead());
                drugHolder.recyclerView.setAdapter(mAdapter);

                //设置水平方向的recyclerview
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; // 禁止竖直方向滚动
                    }
                };
                drugHolder.recyclerView.setLayoutManager(layoutManager);

                //处理系统消息子条目的点击<<<
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole type-3 row reports through onTypeListener3 with the message's
                        // id, params and read flag.
                        if (listener != null)
                            listener.onTypeListener3(bean.getMID(), bean.getParams(), bean.getRead());
                    }
                });
                //长按消息item
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) listener.onItemChildLongLostener(position, bean.getMID());
                        return true;
                    }
                });
                //处理系统消息子条目的点击>>>
                break;
        }
        return convertView;
    }

    /**
     * Holds the views of a text row and is stored as that row's tag.
     */
    class SysMsgHolder {
        TextView tvDate, tvTitle, tvContent;
        RoundedImageView img;
        ImageView imgDrug;
        TextView tvReaded;
    }

    /**
     * Holds the views of a type-3 thumbnail row and is stored as that row's tag.
     */
    class SysDrugsHolder {
        RecyclerView recyclerView;
        ImageView imgPoints;
        TextView tvDate, tvTitle;
        TextView tvReaded;
    }

    /**
     * Thumbnail adapter for one type-3 row. As an inner class it uses the outer mContext and
     * listener, and it reads listener only when a tap happens, so a listener set later still
     * applies.
     */
    class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder> {

        /**
         * A copy of the parent row's list position and message fields, supplied by updatas and
         * reported by every thumbnail callback.
         */
        private int pos;
        private String mid;
        private String params;
        private String read;
        private List<String> mData = new ArrayList<>();

        public MsgAdapter() {
        }

        /**
         * Replaces the thumbnail URLs; null or empty input leaves the strip empty.
         */
        public void updata(List<String> data) {
            mData.clear();
            if (data != null && !data.isEmpty()) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        public void updatas(int pos, String mid, String params, String read) {
            this.pos = pos;
            this.mid = mid;
            this.params = params;
            this.read = read;
        }

        @Override
        public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MsgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_drug, parent, false));
        }

        @Override
        public void onBindViewHolder(MsgViewHolder holder, int position) {
            // Listeners are set again on every bind, and each thumbnail reports the parent message
            // rather than its own index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onTypeListener3(mid, params, read);
                }
            });
            //长按消息item
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // pos is the outer list position, not this thumbnail's position.
                    if (listener != null) listener.onItemChildLongLostener(pos, mid);
                    return true;
                }
            });
            // An empty URL skips loading and leaves whatever the item layout shows.
            if (!TextUtils.isEmpty(mData.get(position).toString())) {
                Picasso.with(mContext)
                        .load(mData.get(position).toString())
                        .placeholder(R.mipmap.image_empty_category)
                        .error(R.mipmap.image_empty_category)
                        .into(holder.imgDrug);
            }
        }

        @Override
        public int getItemCount() {
            // Shows at most four thumbnails, so 2 URLs give 2 items and 9 give 4.
            return mData == null ? 0 : 4 < mData.size() ? 4 : mData.size();
        }

        class MsgViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_drug)
            ImageView imgDrug;

            public MsgViewHolder(View itemView) {
                super(itemView);
                // Binding fills imgDrug with the R.id.img_drug view from the thumbnail layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Which tap callback fires depends on the message type string, while long presses on any row
     * or thumbnail go to onItemChildLongLostener.
     */
    public interface OnItemChildClickListener {
        void onTypeListener1(MessageBean bean);

        void onTypeListener2(String mid, String params, String read);

        void onTypeListener3(String mid, String params, String read);

        void onTypeListener4(String mid, String params, String read);

        //长按消息item
        void onItemChildLongLostener(int postion, String mid);
    }

    /**
     * Optional, since every call site checks for null. With none set, taps do nothing, and long
     * presses are still consumed.
     */
    private OnItemChildClickListener listener;

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }
}
