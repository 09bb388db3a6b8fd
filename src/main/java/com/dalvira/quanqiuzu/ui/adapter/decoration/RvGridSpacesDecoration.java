/*
 * Splits space between neighbouring columns so edges and gaps all measure space, and adds a top
 * gap to the first row only.
 */
package com.dalvira.quanqiuzu.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等间距：四周和条目之间的间距相同
 */
public class RvGridSpacesDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    /**
     * @param space     间距（px）
     * @param spanCount 列数
     */
    public RvGridSpacesDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example: space 30, spanCount 3 gives left/right 30/10, 20/20, 10/30, so each inner gap
        // is 10 + 20 = 30; integer division can drop a remainder.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
