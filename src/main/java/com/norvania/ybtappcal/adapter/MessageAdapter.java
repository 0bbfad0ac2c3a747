/*
 * Binds a message row by copying the title, content and date strings unchanged into three text
 * views.
 */
package com.norvania.ybtappcal.adapter;

import android.content.Context;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.base.BaseCommonAdapter;
import com.norvania.ybtappcal.base.ViewHolder;
import com.norvania.ybtappcal.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseCommonAdapter<MessageBean> {

    public MessageAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, MessageBean item, int position) {
        super.convert(helper, item, position);
        TextView tv_title = helper.getView(R.id.tv_item_message_title);
        TextView tv_content = helper.getView(R.id.tv_item_message_content);
        TextView tv_time = helper.getView(R.id.tv_item_message_time);

        // Every field is overwritten on each bind, so a reused row keeps no text from another
        // message.
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
        tv_time.setText(item.getDate());
    }

}
