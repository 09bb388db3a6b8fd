/*
 * Binds each common tool to a row with an icon and a name.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CommonToolBean;

import java.util.List;

/**
 * 常用工具Adapter
 */
public class MyCommonToolAdapter extends BaseQuickAdapter<CommonToolBean, BaseViewHolder> {

    public MyCommonToolAdapter(@Nullable List<CommonToolBean> data) {
        super(R.layout.fragment_my_commontool_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonToolBean item) {
        ImageView iv_toolIcon = helper.getView(R.id.iv_toolIcon);
        // getIcon() goes straight to setImageResource, so the bean must hold a drawable resource
        // id from R rather than an image path or URL.
        iv_toolIcon.setImageResource(item.getIcon());
        helper.setText(R.id.tv_toolName, item.getToolName());
    }
}
