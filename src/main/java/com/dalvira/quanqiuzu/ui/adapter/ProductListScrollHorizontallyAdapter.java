/*
 * Adds nothing to ProductDetailTuijianAdapter: isHot and the product list pass straight to its
 * constructor, so any change there shows here too.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import androidx.annotation.Nullable;

import com.dalvira.quanqiuzu.bean.ProductBean;

import java.util.List;

/**
 * 横向滑动的商品列表Adapter(首页各分类、我的-爆款推荐), 与商品详情推荐列表相同
 */
public class ProductListScrollHorizontallyAdapter extends ProductDetailTuijianAdapter {

    public ProductListScrollHorizontallyAdapter(boolean isHot, @Nullable List<ProductBean> data) {
        super(isHot, data);
    }
}
