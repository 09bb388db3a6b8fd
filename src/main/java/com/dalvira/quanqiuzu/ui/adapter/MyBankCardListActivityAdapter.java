/*
 * Binds each bank card to a row that shows the bank name, the card number as returned by
 * VerifyUtils.cardIdHide, and a default marker.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.util.List;

/**
 * 我的银行卡列表Adapter
 */
public class MyBankCardListActivityAdapter extends BaseQuickAdapter<BankCardListBean, BaseViewHolder> {

    public MyBankCardListActivityAdapter(@Nullable List<BankCardListBean> data) {
        super(R.layout.activity_mybankcard_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean item) {
        // Only the result of cardIdHide is set on the view; the raw number from getBankNo is not
        // displayed.
        helper.setText(R.id.tv_bankName, item.getBankName())
                .setText(R.id.tv_bankCardNo, VerifyUtils.cardIdHide(item.getBankNo()));
        ImageView iv_isDefault = helper.getView(R.id.iv_isDefault);
        // Only a default flag of exactly 1 shows the marker, and any other value hides it with
        // GONE. Both branches are needed because a recycled row may still show the marker of an
        // earlier card.
        if(item.getDefaultFlag() == 1){
            iv_isDefault.setVisibility(View.VISIBLE);
        }else {
            iv_isDefault.setVisibility(View.GONE);
        }
    }
}
