/*
 * Binds each payment method to a row with its name and an icon loaded through GlideUtils with
 * explicit request options.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.PaymentMethodBean;
import com.dalvira.quanqiuzu.utils.GlideUtils;

import java.util.List;

/**
 * 支付方式Adapter
 */
public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentMethodBean, BaseViewHolder> {

    public PaymentMethodAdapter(@Nullable List<PaymentMethodBean> data) {
        super(R.layout.activity_paymentmethod_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentMethodBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_iconImg = helper.getView(R.id.iv_iconImg);
        // Built anew on each bind. default_error serves both as the placeholder while loading and
        // as the image on failure, and DiskCacheStrategy.ALL caches both the source and the
        // transformed image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The icon URL is the fixed host string concatenated with the item's icon path.
        GlideUtils.loadImage(mContext, options, "http://rental.example" + item.getIcon(), iv_iconImg);
    }
}
