/*
 * Reserves DIVIDER_WIDTH pixels to the right of each item outside the last column and below every
 * item, then fills those strips in onDraw with one shared paint. The column is taken from the
 * adapter position alone.
 */
package com.dalvira.quanqiuzu.ui.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的分割线：每列右边（最后一列除外）和每行下边画一条线
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * In raw pixels, not scaled by screen density.
     */
    private static final int DIVIDER_WIDTH = 2;
    private int spanCount;
    private Paint paint;

    /**
     * @param spanCount 列数
     * @param color     分割线颜色
     */
    public GridDividerItemDecoration(int spanCount, int color) {
        // Must be positive, since both methods take a remainder by it.
        this.spanCount = spanCount;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 3, positions 2, 5 and 8 give (position + 1) % 3 == 0 and get no right
        // gap.
        if ((position + 1) % spanCount != 0) {
            outRect.right = DIVIDER_WIDTH;
        }
        outRect.bottom = DIVIDER_WIDTH;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            // Bounds include margins, and the bottom strip runs DIVIDER_WIDTH past right so it
            // also covers the corner under the right strip.
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边
            c.drawRect(left, bottom, right + DIVIDER_WIDTH, bottom + DIVIDER_WIDTH, paint);
            // 右边
            int position = parent.getChildAdapterPosition(child);
            if ((position + 1) % spanCount != 0) {
                c.drawRect(right, top, right + DIVIDER_WIDTH, bottom, paint);
            }
        }
    }
}
