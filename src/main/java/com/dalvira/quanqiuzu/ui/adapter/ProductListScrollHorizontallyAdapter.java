package com.dalvira.quanqiuzu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.utils.GlideUtils;

import java.util.List;

/**
 * 横向滑动的商品列表Adapter(首页各分类、我的-爆款推荐)
 */
public class ProductListScrollHorizontallyAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * 整个列表统一显示或隐藏热门标签
     */
    private boolean isHot;

    public ProductListScrollHorizontallyAdapter(boolean isHot, @Nullable List<ProductBean> data) {
        super(R.layout.activity_product_detail_tuijian_rvitem, data);
        this.isHot = isHot;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.tv_productName, item.getProductName())
                .setText(R.id.tv_rent, item.getRent() + "元/天");
        ImageView iv_productImg = helper.getView(R.id.iv_productImg);
        TextView tv_isHot = helper.getView(R.id.tv_isHot);
        if (isHot) {
            tv_isHot.setVisibility(View.VISIBLE);
        } else {
            tv_isHot.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(mContext, "http://rental.example" + item.getImagePath(), iv_productImg);
    }
}
