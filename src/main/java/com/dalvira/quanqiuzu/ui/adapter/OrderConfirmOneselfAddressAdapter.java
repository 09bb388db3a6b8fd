/*
 * Binds each self-pickup delivery address from the product detail to a row that shows its detail
 * text.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;

import java.util.List;

/**
 * 订单确认-自提地址 Adapter
 */
public class OrderConfirmOneselfAddressAdapter extends BaseQuickAdapter<ProductDetailBean.LeaseDeliveryAddBean, BaseViewHolder> {

    public OrderConfirmOneselfAddressAdapter(@Nullable List<ProductDetailBean.LeaseDeliveryAddBean> data) {
        super(R.layout.activity_order_confirm_oneself_address_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.LeaseDeliveryAddBean item) {
        // Only the detail text is bound; no child views register click listeners here.
        helper.setText(R.id.tv_oneselfAddress, item.getDetail());
    }
}
