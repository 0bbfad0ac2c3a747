/*
 * Shows message categories with their names and unread counts. updata replaces the whole list, and
 * a tap on a row hands that row's category id to the listener set by setMessageListListener.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.MessageListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分类：名称和未读条数，点击回传分类ID
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageListHolder> {
    /**
     * Owned by the adapter; updata copies incoming items into it instead of keeping the caller's
     * list.
     */
    private List<MessageListBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private MessageListListener messageListListener;

    public MessageListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void updata(List<MessageListBean> data) {
        mData.clear();
        // A null list simply empties the adapter.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageListHolder(mInflater.inflate(R.layout.item_message_category, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, int position) {
        final MessageListBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvNotRead.setText(String.valueOf(bean.getNotRead()));
        // The badge is hidden when the unread count is 0 or less.
        holder.tvNotRead.setVisibility(bean.getNotRead() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets clicks.
                // With none set, taps are ignored.
                if (messageListListener != null) {
                    messageListListener.onItem(bean.getID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setMessageListListener(MessageListListener messageListListener) {
        this.messageListListener = messageListListener;
    }

    class MessageListHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNotRead;

        MessageListHolder(View itemView) {
            super(itemView);
            // tv_title holds the category name and tv_round the unread badge.
            tvName = (TextView) itemView.findViewById(R.id.tv_title);
            tvNotRead = (TextView) itemView.findViewById(R.id.tv_round);
        }
    }

    public interface MessageListListener {
        void onItem(int categoryID);
    }
}
