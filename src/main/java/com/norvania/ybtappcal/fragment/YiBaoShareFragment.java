package com.norvania.ybtappcal.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 经验分享：没有数据来源，显示空状态
 */
public class YiBaoShareFragment extends Fragment {

    /**
     * Builds the view in code, so the inflater, container and saved state go unused. A fresh
     * TextView is created on each call and carries no state across recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(getActivity());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无经验分享");
        return empty;
    }
}
