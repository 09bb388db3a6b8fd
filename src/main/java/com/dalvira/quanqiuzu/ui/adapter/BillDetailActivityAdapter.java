/*
 * Lists bill installments, one row per period, labelled "第…期" with the period number turned into
 * Chinese numerals by NumberToChineseUtil. The row at currentSelect is drawn white with
 * main-colored text, and the other rows get the plain background and text colors.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.BillDetailBean;
import com.dalvira.quanqiuzu.utils.NumberToChineseUtil;

import java.util.List;

public class BillDetailActivityAdapter extends BaseQuickAdapter<BillDetailBean, BaseViewHolder> {
    private int currentSelect = 0;

    public BillDetailActivityAdapter(@Nullable List<BillDetailBean> data) {
        super(R.layout.fragment_category_left_child_rvitem, data);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old and new selected rows both repaint; the
     * value is compared with getLayoutPosition, so 0 is the first row.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean item) {
        if (helper.getLayoutPosition() == currentSelect) {
            helper.setBackgroundColor(R.id.llMain, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_childType, mContext.getResources().getColor(R.color.app_main_color));
        } else {
            helper.setBackgroundColor(R.id.llMain, mContext.getResources().getColor(R.color.bgColor));
            helper.setTextColor(R.id.tv_childType, mContext.getResources().getColor(R.color.textColor));
        }
        helper.setText(R.id.tv_childType,"第"+ NumberToChineseUtil.intToChinese(item.getPeriods())+"期");
    }
}
