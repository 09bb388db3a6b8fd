/*
 * Draws a shipment tracking timeline, one row per status entry showing its text and time. The row
 * at position 0 gets the highlight color, the selected dot and a hidden line above it. Every other
 * row gets grey text, the normal dot and a visible top line, so the line begins at the first dot.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.LogisticsDetailsBean;

import java.util.List;

public class LogisticsDetailsAdapter extends BaseQuickAdapter<LogisticsDetailsBean.ResultBean.ListBean, BaseViewHolder> {
    private static final int TYPE_TOP = 0;//顶部小圆点
    private static final int TYPE_NORMAL = 1;//普通小圆点
    private Context mContext;

    public LogisticsDetailsAdapter(@Nullable List<LogisticsDetailsBean.ResultBean.ListBean> data) {
        super(R.layout.activity_logistics_details_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDetailsBean.ResultBean.ListBean item) {
        // Colors, dot and line are set in both branches, because a recycled row keeps whatever was
        // set for its previous position.
        TextView tvTopLine = helper.getView(R.id.tvTopLine);
        TextView tv_logisticsInfo = helper.getView(R.id.tv_logisticsInfo);
        TextView tv_logisticsTime = helper.getView(R.id.tv_logisticsTime);
        ImageView ivDot = helper.getView(R.id.ivDot);

        tv_logisticsInfo.setText(item.getStatus());
        tv_logisticsTime.setText(item.getTime());
        if (getItemViewType(helper.getLayoutPosition()) == TYPE_TOP) {//第一个
            tvTopLine.setVisibility(View.INVISIBLE);
            tv_logisticsInfo.setTextColor(Color.parseColor("#FD4A2E"));
            tv_logisticsTime.setTextColor(Color.parseColor("#FD4A2E"));
            ivDot.setBackgroundResource(R.drawable.timelline_dot_select);
        } else if (getItemViewType(helper.getLayoutPosition()) == TYPE_NORMAL) {//普通的
            tvTopLine.setVisibility(View.VISIBLE);
            tv_logisticsInfo.setTextColor(Color.parseColor("#999999"));
            tv_logisticsTime.setTextColor(Color.parseColor("#999999"));
            ivDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        }
    }

    //判断是第一个还是不是，是第一个的话，往不同的图标去设置
    @Override
    public int getItemViewType(int position) {
        // convert compares this result with TYPE_TOP and TYPE_NORMAL; a list of 3 entries draws
        // one highlighted row and two grey rows.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_NORMAL;
        }
    }
}
