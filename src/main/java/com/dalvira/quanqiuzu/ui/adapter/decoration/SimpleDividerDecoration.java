/*
 * Reserves dividerHeight below every item except the last one in the adapter and paints a band
 * there, inset by the list's padding plus paddingLeft and paddingRight. getItemOffsets and onDraw
 * use the same last-item test, so no band is drawn without space reserved for it.
 */
package com.dalvira.quanqiuzu.ui.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的分割线：除最后一项外，每项下边画一条线
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private int paddingLeft;
    private int paddingRight;
    private Paint paint;

    /**
     * @param dividerHeight 分割线高度（px）
     * @param color         分割线颜色，如 #e5e5e5
     * @param paddingLeft   左边留白（px）
     * @param paddingRight  右边留白（px）
     */
    public SimpleDividerDecoration(int dividerHeight, String color, int paddingLeft, int paddingRight) {
        this.dividerHeight = dividerHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        paint = new Paint();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // color fails at construction.
        paint.setColor(Color.parseColor(color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // state.getItemCount() is the item count for the current layout, so which item is last is
        // judged afresh each layout.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The band starts at the child's bottom edge, inside the gap getItemOffsets reserved.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
