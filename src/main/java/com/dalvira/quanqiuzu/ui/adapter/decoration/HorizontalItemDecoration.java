/*
 * Adds space pixels to the right of every item and to the left of the first only, giving equal
 * gaps at both ends and between items.
 */
package com.dalvira.quanqiuzu.ui.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的条目间距：第一项左边和每一项右边留出间距
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    /**
     * @param space 间距（dp）
     */
    public HorizontalItemDecoration(int space, Context context) {
        // Converts dp to px with rounding: space 5 at density 1.5 gives 7.5 + 0.5 = 8.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
        outRect.right = space;
    }
}
