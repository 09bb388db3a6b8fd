/*
 * Shows a product list with a name, daily rent, image, an adapter-wide hot badge and a row of tag
 * chips. The chips come from the item's describes string split on spaces. Each piece becomes a
 * TextView built by createNewFlexItemTextView and is added to a FlexboxLayout. dpToPixel converts
 * each chip's padding and margins from dp to pixels using the display density.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.utils.GlideUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品列表Adapter
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * One flag for the whole adapter: every row shows or hides the hot badge the same way.
     */
    private boolean isHot;

    public ProductListAdapter(boolean isHot, @Nullable List<ProductBean> data) {
        super(R.layout.activity_product_list_rvitem, data);
        this.isHot = isHot;
    }

    /**
     * Each bind rebuilds the tag chips from scratch instead of reusing the chips of a recycled
     * row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.tv_productName, item.getProductName())
                .setText(R.id.tv_rent, item.getRent() + "元/天");
        ImageView iv_productImg = helper.getView(R.id.iv_productImg);
        TextView tv_isHot = helper.getView(R.id.tv_isHot);
        if(isHot){
            tv_isHot.setVisibility(View.VISIBLE);
        }else {
            tv_isHot.setVisibility(View.GONE);
        }
        FlexboxLayout flexbox_layout = helper.getView(R.id.flexbox_layout);
        GlideUtils.loadImage(mContext, "http://rental.example" + item.getImagePath(), iv_productImg);
        String describes = item.getDescribes();
        // Views are cleared on every bind, so a row with empty describes keeps no tags of the item
        // it was recycled from.
        flexbox_layout.removeAllViews();
        if (!VerifyUtils.isEmpty(describes)){
            // Splits on a single space. "A B" gives two tags, "A  B" also gives an empty tag
            // between them, and a leading space gives an empty first tag. Trailing spaces add
            // nothing.
            String[] arrString = describes.split(" ");
            List<String> arrayList = new ArrayList<>(Arrays.asList(arrString));
            // A describes made only of spaces passes the empty check but splits into zero pieces,
            // so this guard skips it and no tags are added.
            if(arrayList.size() > 0){
                for (int i = 0; i < arrayList.size(); i++) {
                    flexbox_layout.addView(createNewFlexItemTextView(arrayList.get(i)));
                }

            }
        }

    }

    /**
     * 标签设置
     * @param text 标签内容
     * @return TextView
     */
    private TextView createNewFlexItemTextView(String text) {
        // A new TextView is created for each tag on each bind, since removeAllViews has already
        // discarded the earlier ones.
        final TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        // The single-argument setTextSize is in sp, so the 8 scales with the user's font size
        // setting.
        textView.setTextSize(8);
        textView.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
        textView.setBackgroundResource(R.drawable.shape_category_checked);
        int vPaddingDp = 2;
        int vPaddingPx = dpToPixel(mContext, vPaddingDp);
        int hPaddingDp = 4;
        int hPaddingPx = dpToPixel(mContext, hPaddingDp);
        // 4dp start and end, 2dp top and bottom. The relative form puts the horizontal value on
        // start and end, so it mirrors in right-to-left layouts.
        ViewCompat.setPaddingRelative(textView, hPaddingPx, vPaddingPx, hPaddingPx, vPaddingPx);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int leftMarginDp = 3;
        int leftMarginPx = dpToPixel(mContext, leftMarginDp);
        int topMarginDp = 4;
        int topMarginPx = dpToPixel(mContext, topMarginDp);
        // 3dp left and right, 4dp above and none below each chip.
        layoutParams.setMargins(leftMarginPx, topMarginPx, leftMarginPx, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Return the corresponding number of pixels according to DP
     * @param context context
     * @param dp dp
     * @return pixel
     */
    public static int dpToPixel(Context context, int dp) {
        // The result depends on device density: at density 2.75, 3dp gives 8.25, which rounds to 8
        // pixels.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Negative input is returned unchanged and unscaled, so -1 stays -1.
        if (dp >= 0) {
            float pixel = dp * metrics.density;
            return Math.round(pixel);
        } else {
            return dp;
        }
    }
}
