/*
 * Binds each contract bean to a row that shows only its name in tv_contractName; no click
 * listeners or other fields are wired here.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.MyContractBean;

import java.util.List;

/**
 * 我的合同Adapter
 */
public class MyContractActivityAdapter extends BaseQuickAdapter<MyContractBean, BaseViewHolder> {

    public MyContractActivityAdapter(@Nullable List<MyContractBean> data) {
        super(R.layout.activity_mycontract_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractBean item) {
        // The name is set as returned, with no formatting or fallback text.
        helper.setText(R.id.tv_contractName, item.getName());
    }
}
