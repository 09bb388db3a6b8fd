/*
 * Binds each spec row: its name, then its values as labels in a LabelsView, preselected from the
 * beans' select flags. A label change rewrites the flags of that row's values and reports the row
 * to the optional callback, so the beans stay the record of the current choice.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.ProductSkuBean;
import com.dalvira.quanqiuzu.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格属性Adapter: 每行一个规格, 其取值以标签单选
 */
public class ProductSkuAdapter extends BaseQuickAdapter<ProductSkuBean, BaseViewHolder> {

    private OnProductSkuAdapterCallback onProductSkuAdapterCallback;

    public ProductSkuAdapter(@Nullable List<ProductSkuBean> data) {
        super(R.layout.activity_product_sku_rvitem, data);
    }

    public void setOnProductSkuAdapterCallback(OnProductSkuAdapterCallback callback) {
        this.onProductSkuAdapterCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSkuBean item) {
        helper.setText(R.id.tv_skuName, item.getName());
        List<ProductSkuBean.ValuesBean> valuesBeanList = item.getValues();
        List<String> names = new ArrayList<>();
        // getValues() must return a list; a null one would throw here.
        for (ProductSkuBean.ValuesBean valuesBean : valuesBeanList) {
            names.add(valuesBean.getName());
        }
        LabelsView lvSkuValues = helper.getView(R.id.lv_skuValues);
        lvSkuValues.setLabels(names);
        for (int i = 0; i < valuesBeanList.size(); i++) {
            if (valuesBeanList.get(i).isSelect()) {
                lvSkuValues.setSelects(i);
            }
        }
        // 选中状态写回数据, 取消选中时该规格没有已选值
        lvSkuValues.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            // Example: values S, M, L with M (position 1) selected give false, true, false;
            // deselecting M leaves all three false.
            for (int i = 0; i < valuesBeanList.size(); i++) {
                valuesBeanList.get(i).setSelect(isSelect && i == position);
            }
            if (onProductSkuAdapterCallback != null) {
                // getLayoutPosition is read when the label changes, so the row reported matches
                // the row's current place in the list.
                onProductSkuAdapterCallback.onSkuSelectChange(helper.getLayoutPosition());
            }
        });
    }

    public interface OnProductSkuAdapterCallback {
        /**
         * @param pos 选中值发生变化的规格所在行
         */
        void onSkuSelectChange(int pos);
    }
}
