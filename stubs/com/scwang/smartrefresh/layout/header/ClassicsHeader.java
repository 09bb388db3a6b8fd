/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: the classic header, a row with an
 * arrow (while pulled) or the progress drawable (while refreshing) beside a title and, when enabled,
 * the time of the last refresh. Its setters return the header so they can be chained.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ImageView mArrowView;
    private final ImageView mProgressView;
    private final TextView mTitleText;
    private final TextView mLastUpdateText;
    private boolean mEnableLastTime = true;
    private int mFinishDuration = 500;
    /**
     * The stub keeps the last update time only in memory, so the time row stays hidden until this
     * header's first refresh finishes. The library's header restores the last time saved on the
     * device.
     */
    private Date mLastUpdate;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFF5F5F5);
        int padding = dp(15);
        setPadding(0, padding, 0, padding);

        mArrowView = new ImageView(context);
        mArrowView.setImageResource(android.R.drawable.arrow_down_float);
        addView(mArrowView, new LayoutParams(dp(20), dp(20)));
        // The stub leaves this view without a drawable until setProgressResource is called, so
        // nothing spins while refreshing. The library's header draws its own default spinner here.
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));

        LinearLayout textBlock = new LinearLayout(context);
        textBlock.setOrientation(VERTICAL);
        textBlock.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xFF666666);
        mTitleText.setTextSize(16);
        textBlock.addView(mTitleText);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(Color.GRAY);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setVisibility(GONE);
        textBlock.addView(mLastUpdateText);
        addView(textBlock);
        setDrawableMarginRight(20);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void setSize(View view, int size) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    public ClassicsHeader setDrawableArrowSize(float dp) {
        setSize(mArrowView, dp(dp));
        return this;
    }

    public ClassicsHeader setDrawableMarginRight(float dp) {
        ((LayoutParams) mArrowView.getLayoutParams()).rightMargin = dp(dp);
        ((LayoutParams) mProgressView.getLayoutParams()).rightMargin = dp(dp);
        requestLayout();
        return this;
    }

    public ClassicsHeader setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setDrawableProgressSize(float dp) {
        setSize(mProgressView, dp(dp));
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        mLastUpdateText.setVisibility(enable && mLastUpdate != null ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sp) {
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ClassicsHeader setTextTimeMarginTop(float dp) {
        ((LayoutParams) mLastUpdateText.getLayoutParams()).topMargin = dp(dp);
        mLastUpdateText.requestLayout();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean releaseToRefresh) {
        showProgress(false);
        mArrowView.setRotation(releaseToRefresh ? 180 : 0);
        mTitleText.setText(releaseToRefresh ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public void onRefreshing() {
        showProgress(true);
        mTitleText.setText("正在刷新...");
    }

    @Override
    public int onFinish() {
        showProgress(false);
        mArrowView.setVisibility(GONE);
        mTitleText.setText("刷新完成");
        mLastUpdate = new Date();
        mLastUpdateText.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(mLastUpdate));
        mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        return mFinishDuration;
    }

    private void showProgress(boolean show) {
        mArrowView.setVisibility(show ? GONE : VISIBLE);
        mProgressView.setVisibility(show ? VISIBLE : GONE);
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            if (show) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
