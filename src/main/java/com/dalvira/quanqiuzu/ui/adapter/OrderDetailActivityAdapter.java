/*
 * Binds each bill installment of an order to a row that shows its period number in the 第N期 form
 * and its amount after a ¥ sign, coloured by charge status.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.OrderDetailBean;

import java.util.List;

/**
 * 订单详情Adapter
 */
public class OrderDetailActivityAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

    public OrderDetailActivityAdapter(@Nullable List<OrderDetailBean> data) {
        super(R.layout.activity_orderdetail_rvitem, data);
    }

    /**
     * String.format is called without an explicit Locale, which raises the DefaultLocale lint
     * warning that this annotation suppresses; the device locale is used.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        TextView tv_period = helper.getView(R.id.tv_period);
        TextView tv_billAmount = helper.getView(R.id.tv_billAmount);
        // Example: periods 3 and a bill amount of 120.00 give 第3期 and ¥120.00. The %s takes the
        // amount's string form, whatever its type.
        tv_period.setText(String.format("第%d期", item.getPeriods()));
        tv_billAmount.setText(String.format("¥%s", item.getBillAmount()));
        // Charge status 1 uses textColor and any other value uses color_999. Both views are
        // recoloured in each branch because rows are recycled.
        if(item.getChargeStatus() == 1){
            tv_period.setTextColor(mContext.getResources().getColor(R.color.textColor));
            tv_billAmount.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }else {
            tv_period.setTextColor(mContext.getResources().getColor(R.color.color_999));
            tv_billAmount.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }
    }
}
