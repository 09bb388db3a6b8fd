/*
 * Subtype list nested inside a CategoryLeftAdapter row. The row at currentSelect is drawn white
 * with main-colored text, the others in the plain colors, and each row shows the subtype name. A
 * selection is reported through OnMyChildItemClickListener when a different row is tapped. It is
 * also reported once, on the first bind of the selected row, so the parent learns the default
 * subtype without a tap.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AllProductTypeBean;

import java.util.List;

public class CategoryLeftChildAdapter extends BaseQuickAdapter<AllProductTypeBean.ProductTypesBeanX.ProductTypesBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private int currentSelect;
    private OnMyChildItemClickListener listener;
    /**
     * Set to false after that first report and never set back, so each instance reports its
     * default selection at most once.
     */
    private boolean isFirst = true;


    public CategoryLeftChildAdapter(@Nullable List<AllProductTypeBean.ProductTypesBeanX.ProductTypesBean> data) {
        super(R.layout.fragment_category_left_child_rvitem, data);
        currentSelect = 0;
        this.setOnItemClickListener(this);
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }


    public void setOnMyChildItemClickListener(OnMyChildItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProductTypeBean.ProductTypesBeanX.ProductTypesBean item) {
        if (helper.getLayoutPosition() == currentSelect) {
            helper.setBackgroundColor(R.id.llMain, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_childType, mContext.getResources().getColor(R.color.app_main_color));
            // Fires only if the listener was set before this bind; CategoryLeftAdapter sets it
            // before attaching the adapter.
            if(isFirst&&listener!=null){
                listener.onMyChildItemClick(CategoryLeftChildAdapter.this, helper.getLayoutPosition());
                isFirst = false;
            }
        } else {
            helper.setBackgroundColor(R.id.llMain, mContext.getResources().getColor(R.color.bgColor));
            helper.setTextColor(R.id.tv_childType, mContext.getResources().getColor(R.color.textColor));
        }
        helper.setText(R.id.tv_childType, item.getName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected does nothing, so the same subtype is not
        // reported twice.
        if (currentSelect != position) {
            currentSelect = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onMyChildItemClick(adapter, position);
            }
        }
    }

    public interface OnMyChildItemClickListener {
        void onMyChildItemClick(BaseQuickAdapter adapter, int position);
    }
}
