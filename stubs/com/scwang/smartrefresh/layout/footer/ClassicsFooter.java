/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: the classic footer, a row with a
 * small spinner (while loading) beside a title that tells the pull state or that there is no more
 * data.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    /**
     * The stub footer has only a spinner and a title. The library's classic footer also shows an
     * arrow while pulled.
     */
    private final ProgressBar mProgressBar;
    private final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFF5F5F5);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        addView(mProgressBar, params);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xFF666666);
        mTitleText.setTextSize(16);
        addView(mTitleText);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean releaseToLoad) {
        mProgressBar.setVisibility(GONE);
        if (mNoMoreData) {
            mTitleText.setText("没有更多数据了");
        } else {
            mTitleText.setText(releaseToLoad ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mTitleText.setText("正在加载...");
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }
}
