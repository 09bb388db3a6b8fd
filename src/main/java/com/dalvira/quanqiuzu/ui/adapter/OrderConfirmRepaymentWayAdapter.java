/*
 * Lists repayment ways on order confirmation, each with an icon, a name, a bracketed subtitle and
 * a radio image. A row shows as selected when its layout position equals currentSelect, which the
 * caller changes through setCurrentSelect.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.utils.GlideUtils;

import java.util.List;

/**
 * 订单确认-还款方式 Adapter
 */
public class OrderConfirmRepaymentWayAdapter extends BaseQuickAdapter<PendOrderManageBean.RepaymentWayIdOutBean, BaseViewHolder> {

    /**
     * Layout position of the selected row. It defaults to 0, so the first row appears selected
     * before any call to setCurrentSelect.
     */
    private int currentSelect = 0;    //当前选中

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        // Rebinds every row, so the previously selected radio image switches off and the new one
        // switches on.
        notifyDataSetChanged();
    }

    public OrderConfirmRepaymentWayAdapter(@Nullable List<PendOrderManageBean.RepaymentWayIdOutBean> data) {
        super(R.layout.activity_orderdetail_repaymentway_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PendOrderManageBean.RepaymentWayIdOutBean item) {
        helper.setText(R.id.tv_repaymentWay, item.getRepaymentWay())
                .setText(R.id.tv_subtitle, "（" + item.getSubtitle() + "）")
                .addOnClickListener(R.id.iv_checkState);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideUtils.loadImage(mContext, "http://rental.example" + item.getIcon(), iv_icon);
        ImageView iv_checkState = helper.getView(R.id.iv_checkState);
        // Matching is by position, not by item identity. After items are inserted or removed,
        // currentSelect marks whatever row now sits at that position.
        if(helper.getLayoutPosition() == currentSelect){
            iv_checkState.setImageResource(R.drawable.icon_radio_select);
        }else {
            iv_checkState.setImageResource(R.drawable.icon_radio_unselect);
        }
    }

}
