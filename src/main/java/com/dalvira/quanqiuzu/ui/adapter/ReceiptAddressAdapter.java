/*
 * Fills each address row with name, phone and the address with its slashes removed, a null address
 * showing as empty text. Taps on the edit area go to the adapter's child-click listener, and the
 * default badge is shown only for defaultFlag 1.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AddressBean;

import java.util.List;

/**
 * 我的收货地址Adapter
 */
public class ReceiptAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public ReceiptAddressAdapter(@Nullable List<AddressBean> data) {
        // Rows inflate activity_receipt_address_rvitem, which must hold every id that convert
        // sets.
        super(R.layout.activity_receipt_address_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // expressAdds 形如 省/市/区/详细地址, 显示时去掉分隔的斜杠
        String expressAdds = item.getExpressAdds() == null ? "" : item.getExpressAdds().replace("/", "");
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phoneNum, item.getPhone())
                .setText(R.id.tv_address, expressAdds)
                .addOnClickListener(R.id.ll_edit);
        // 只有 defaultFlag 为1的地址显示默认标记
        helper.getView(R.id.tv_default).setVisibility(item.getDefaultFlag() == 1 ? View.VISIBLE : View.GONE);
    }
}
