/*
 * Binds each order to a row with its number, product title, lease term, remarks, status label,
 * product image and a row of six action buttons. convert works out the status label from the order
 * and review statuses, then calls controlButton to decide which buttons are visible. controlButton
 * takes no views or item as arguments and reads them from fields that convert fills first, so
 * within one bind convert must store them before the call. Clicks on the six buttons are
 * registered with addOnClickListener and reach the item-child click listener the owning screen
 * sets on the adapter, which tells them apart by view id.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.common.OrderTypeUtils;
import com.dalvira.quanqiuzu.utils.GlideUtils;

import java.util.List;

/**
 * 我的订单Adapter
 */
public class MyOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public MyOrderAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.fragment_myorder_rvitem, data);
    }

    /**
     * Per-bind state shared with controlButton: the current item and its row's button views. Each
     * convert overwrites these fields, so they describe only the row being bound at that moment.
     */
    private OrderBean orderBean;
    private LinearLayout ll_button;
    private TextView button1, button2, button3, button4, button5, button6;

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        orderBean = item;
        // getProduct() is dereferenced without a check, so every order must carry a product for
        // this row to bind.
        helper.setText(R.id.tv_orderNumber, "订单编号："+ item.getOrderNumber())
                .setText(R.id.tv_orderProductTitle, item.getProduct().getProductName())
                .setText(R.id.tv_termOfLease, item.getTermOfLease())
                .setText(R.id.tv_productSku, item.getRemarks())
                .addOnClickListener(R.id.button1)
                .addOnClickListener(R.id.button2)
                .addOnClickListener(R.id.button3)
                .addOnClickListener(R.id.button4)
                .addOnClickListener(R.id.button5)
                .addOnClickListener(R.id.button6);
        TextView tv_orderStatus = helper.getView(R.id.tv_orderStatus);
        ImageView iv_orderGoodImg = helper.getView(R.id.iv_orderGoodImg);
        // The container and buttons are stored before the status switch because controlButton sets
        // their visibility through these fields.
        ll_button = helper.getView(R.id.ll_button);
        button1 = helper.getView(R.id.button1);
        button2 = helper.getView(R.id.button2);
        button3 = helper.getView(R.id.button3);
        button4 = helper.getView(R.id.button4);
        button5 = helper.getView(R.id.button5);
        button6 = helper.getView(R.id.button6);
        // verifyStatus is read for every order but consulted only when orderStatus is 1.
        int verifyStatus = item.getVerifyStatus();
        int orderStatus = item.getOrderStatus();
        // Stays empty, and the status view shows blank text, if orderStatus is 1 and verifyStatus
        // matches none of the three review cases.
        String status = "";
        // For order status 1, the review status decides the label. Only an approved review (1)
        // shows the normal status text and buttons. For -1 and 0 the button row is hidden, as a
        // recycled row may have shown it for an earlier item.
        if(orderStatus == 1){
            switch (verifyStatus) {
                case OrderTypeUtils.REVIEW_TYPE_WEITONGGUO:
                    status = "审核拒绝";
                    ll_button.setVisibility(View.GONE);
                    break;
                case OrderTypeUtils.REVIEW_TYPE_DAISHENHE:
                    status = "待审核";
                    ll_button.setVisibility(View.GONE);
                    break;
                case OrderTypeUtils.REVIEW_TYPE_TONGGUO:
                    // An approved review falls into the same path as every other order status: the
                    // label comes from OrderTypeUtils.getOrderType, and the buttons come from
                    // controlButton with status 1.
                    status = OrderTypeUtils.getOrderType(orderStatus);
                    controlButton(orderStatus);
                    break;
            }
        }else {
            status = OrderTypeUtils.getOrderType(orderStatus);
            controlButton(orderStatus);
        }
        tv_orderStatus.setText(status);
        // The image URL is the fixed host string concatenated with getImagePath(), so the path is
        // expected to be relative to that host.
        GlideUtils.loadImage(mContext, "http://rental.example" + item.getImagePath(), iv_orderGoodImg);
    }

    /**
     * Statuses 0 to 3 show the button row with a status-specific set of buttons, statuses 4 to 9
     * hide the whole row, and any other value changes no visibility. In the visible cases, buttons
     * 1 and 3 to 6 are set each time, and button2 follows isBuy.
     */
    private void controlButton(int orderStatus){
        switch (orderStatus){
            case 0:
                //待支付
                ll_button.setVisibility(View.VISIBLE);
                //上期已付款  显示支付按钮
                if(orderBean.getLastPhaseStatus() == 0){
                    button1.setVisibility(View.VISIBLE);
                }else {
                    //如果是买货订单  支付按钮不显示
                    if(orderBean.getIsBuy() == 1){
                        button1.setVisibility(View.GONE);
                    }else {
                        button1.setVisibility(View.VISIBLE);
                    }
                }
                //是买货订单  显示取消订单按钮
                if(orderBean.getIsBuy() == 0){
                    button2.setVisibility(View.GONE);
                }else if(orderBean.getIsBuy() == 1){
                    button2.setVisibility(View.VISIBLE);
                }
                // Result for status 0: button3 is shown and buttons 4 to 6 are hidden, whatever
                // isBuy and lastPhaseStatus are.
                button3.setVisibility(View.VISIBLE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                break;
            case 1:
                //待发货
                ll_button.setVisibility(View.VISIBLE);
                // Awaiting shipment never offers button1, unlike status 0.
                button1.setVisibility(View.GONE);
                //是买货订单  显示取消订单按钮
                if(orderBean.getIsBuy() == 0){
                    button2.setVisibility(View.GONE);
                }else if(orderBean.getIsBuy() == 1){
                    button2.setVisibility(View.VISIBLE);
                }
                button3.setVisibility(View.VISIBLE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                break;
            case 2:
                //待收货
                ll_button.setVisibility(View.VISIBLE);
                button1.setVisibility(View.GONE);
                //是买货订单  显示取消订单按钮
                if(orderBean.getIsBuy() == 0){
                    button2.setVisibility(View.GONE);
                }else if(orderBean.getIsBuy() == 1){
                    button2.setVisibility(View.VISIBLE);
                }
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.VISIBLE);
                button5.setVisibility(View.VISIBLE);
                button6.setVisibility(View.GONE);
                break;
            case 3:
                //出租中
                ll_button.setVisibility(View.VISIBLE);
                button1.setVisibility(View.GONE);
                //是买货订单  显示取消订单按钮
                if(orderBean.getIsBuy() == 0){
                    button2.setVisibility(View.GONE);
                }else if(orderBean.getIsBuy() == 1){
                    button2.setVisibility(View.VISIBLE);
                }
                button3.setVisibility(View.VISIBLE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.VISIBLE);
                break;
            case 4:
                //待结算
                ll_button.setVisibility(View.GONE);
                break;
            case 5:
                //待检查
                ll_button.setVisibility(View.GONE);
                break;
            case 6:
                //待赔偿
                ll_button.setVisibility(View.GONE);
                break;
            case 7:
                //待评价
                ll_button.setVisibility(View.GONE);
                break;
            case 8:
                //已完成
                ll_button.setVisibility(View.GONE);
                break;
            case 9:
                //已取消
                ll_button.setVisibility(View.GONE);
                break;
        }
    }
}
