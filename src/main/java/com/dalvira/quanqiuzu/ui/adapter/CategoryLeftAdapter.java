/*
 * Left column of the category screen. Each top-level type row shows its name, and the selected row
 * also shows a nested list of its subtypes. Tapping a row moves currentSelect and redraws, which
 * expands that row's child list and collapses the others. Each bind builds a fresh
 * CategoryLeftChildAdapter whose selection starts at 0. A subtype pick, or the first subtype the
 * child adapter reports on its own, goes out through OnMyItemClickListener with the parent
 * position and the subtype id as a string.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AllProductTypeBean;

import java.util.List;

public class CategoryLeftAdapter extends BaseQuickAdapter<AllProductTypeBean.ProductTypesBeanX, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private int currentSelect = 0;
    private CategoryLeftChildAdapter categoryLeftChildAdapter;
    private String type2Id = "";

    public CategoryLeftAdapter(@Nullable List<AllProductTypeBean.ProductTypesBeanX> data) {
        super(R.layout.fragment_category_left_rvitem, data);
        this.setOnItemClickListener(this);
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }

    private OnMyItemClickListener listener;

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyItemClickListener {
        void onMyItemClick(BaseQuickAdapter adapter, int position, String type2Id);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProductTypeBean.ProductTypesBeanX item) {
        RecyclerView rv_childType = helper.getView(R.id.rv_childType);
        if (helper.getLayoutPosition() == currentSelect) {
            helper.setBackgroundColor(R.id.view_indicator, mContext.getResources().getColor(R.color.app_main_color));
            helper.setTextColor(R.id.tv_parentType, mContext.getResources().getColor(R.color.app_main_color));
            rv_childType.setVisibility(View.VISIBLE);
        } else {
            helper.setBackgroundColor(R.id.view_indicator, mContext.getResources().getColor(R.color.color_999));
            helper.setTextColor(R.id.tv_parentType, mContext.getResources().getColor(R.color.textColor));
            rv_childType.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_parentType, item.getTypeName());
        initRecyclerView(helper, rv_childType, item.getProductTypes());
    }

    private void initRecyclerView(BaseViewHolder holder, RecyclerView rv_childType, List<AllProductTypeBean.ProductTypesBeanX.ProductTypesBean> productTypes) {
        rv_childType.setLayoutManager(new LinearLayoutManager(mContext));
        categoryLeftChildAdapter = new CategoryLeftChildAdapter(productTypes);
        // The lambda captures the holder, so the parent position it reports is the one the holder
        // has when the child is clicked, not when it was bound.
        categoryLeftChildAdapter.setOnMyChildItemClickListener((adapter, position) -> {
            AllProductTypeBean.ProductTypesBeanX.ProductTypesBean productTypesBean = (AllProductTypeBean.ProductTypesBeanX.ProductTypesBean) adapter.getData().get(position);
            // An id of -1 maps to an empty string: id 12 gives "12", and id -1 gives "".
            type2Id = productTypesBean.getId() == -1 ? "" : String.valueOf(productTypesBean.getId());
            if (this.listener != null) {
                this.listener.onMyItemClick(CategoryLeftAdapter.this, holder.getLayoutPosition(), type2Id);
            }
        });
        rv_childType.setAdapter(categoryLeftChildAdapter);
        // Resetting to 0 on every bind makes an expanded parent start on its first subtype, and
        // the child adapter's first bind of that row reports it through the listener set above.
        categoryLeftChildAdapter.setCurrentSelect(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (currentSelect != position) {
            currentSelect = position;
            notifyDataSetChanged();
        }
    }
}
