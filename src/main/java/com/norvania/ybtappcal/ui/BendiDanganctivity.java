package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.adapter.BendiDanganAdapter;
import com.norvania.ybtappcal.bean.Event.DeletEvent;
import com.norvania.ybtappcal.bean.YibaoDanganTOTALBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 某一天的医保档案：标题为日期，删除时把档案列表中的位置pos交回
 */
public class BendiDanganctivity extends Base2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangan_details);
        mTitleTx.setText(getIntent().getStringExtra("Date"));
        ListView list = (ListView) findViewById(R.id.list_dangan);
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(new BendiDanganAdapter(new ArrayList<YibaoDanganTOTALBean>()));
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DeletEvent(getIntent().getIntExtra("pos", 0)));
                finish();
            }
        });
    }
}
