/*
 * Product list on the right of the category screen. Each row shows the product name, the daily
 * rent as "<rent>元/天", and an image loaded through GlideUtils from a base address joined with the
 * item's imagePath. It also shows one small tag per space-separated word of describes. Tags are
 * built in code as TextViews with main-colored text on label_bg_shape, placed in a FlexboxLayout
 * so they wrap onto new lines.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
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

public class CategoryRightAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public CategoryRightAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.fragment_category_right_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.tv_productName, item.getProductName())
                .setText(R.id.tv_rent, item.getRent() + "元/天");
        ImageView ivProductImg = helper.getView(R.id.iv_productImg);
        FlexboxLayout flexboxLayout = helper.getView(R.id.flexbox_layout);
        GlideUtils.loadImage(mContext, "http://img.example"+item.getImagePath(),ivProductImg);
        String describes = item.getDescribes();
        // Rows are recycled, so the old tags are cleared before new ones are added, also when
        // describes is empty.
        flexboxLayout.removeAllViews();
        if(!VerifyUtils.isEmpty(describes)){
            // The split is on single spaces: "A B" gives two tags, and two spaces in a row produce
            // an empty string, which becomes an empty tag.
            String[] split = describes.split(" ");
            List<String> items = new ArrayList<>(Arrays.asList(split));
            if(items.size()>0){
                for (int i = 0; i < items.size(); i++) {
                    TextView view = createNewFlexItemTextView(items.get(i));
                    flexboxLayout.addView(view);
                }
            }
        }


    }


        /**
         * Builds one tag: 8sp centered text, 4dp padding at start and end and 2dp top and bottom,
         * and margins of 3dp at the sides and 4dp above, so wrapped tags stay apart.
         */
        private TextView createNewFlexItemTextView(String text) {
            final TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            textView.setTextSize(8);//sp
            textView.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
            textView.setBackgroundResource(R.drawable.label_bg_shape);
            int paddingDp = 2;
            int paddingLeftAndRight = 4;
            int paddingPixel = dpToPixel(mContext, paddingDp);
            int paddingPixelLeftAndRight = dpToPixel(mContext, paddingLeftAndRight);
            ViewCompat.setPaddingRelative(
                    textView,
                    paddingPixelLeftAndRight,
                    paddingPixel,
                    paddingPixelLeftAndRight,
                    paddingPixel);
    
    
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = dpToPixel(mContext, 3);
            params.setMargins(margin, dpToPixel(mContext, 4), margin, 0);
            textView.setLayoutParams(params);
    
            return textView;
        }
    
    /**
     * Rounds dp times the screen density; for example, 3dp at density 2.75 gives round(8.25) = 8
     * pixels. Negative values are returned unchanged.
     */
    public static int dpToPixel(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int pixel;
        if (dp >= 0) {
            pixel = Math.round(dp * displayMetrics.density);
        } else {
            pixel = dp;
        }
        return pixel;
    }
}
