/*
 * Binds each bank card as a payment choice, labelled with the bank name, 储蓄卡 and the card's last
 * four digits, with a radio image that reflects its default flag.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.BankCardListBean;

import java.util.List;

/**
 * 储蓄卡支付Adapter
 */
public class PaymentBankCardActivityAdapter extends BaseQuickAdapter<BankCardListBean, BaseViewHolder> {

    public PaymentBankCardActivityAdapter(@Nullable List<BankCardListBean> data) {
        super(R.layout.activity_paymentbankcard_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean item) {
        // substring(length - 4) keeps the last four characters: a number ending in 1234 shows as
        // （1234）. The card number needs at least four characters.
        helper.setText(R.id.tv_bankName, item.getBankName() + "储蓄卡（" + item.getBankNo().substring(item.getBankNo().length() -4) + "）");
        ImageView iv_checkState = helper.getView(R.id.iv_checkState);
        // Selection here comes from each card's default flag of 1, not from a position held by the
        // adapter.
        if(item.getDefaultFlag() == 1){
            iv_checkState.setImageResource(R.drawable.icon_radio_select);
        }else {
            iv_checkState.setImageResource(R.drawable.icon_radio_unselect);
        }
    }

}
