/*
 * Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: a FrameLayout around one content
 * view. Pulling down while the content is at its top and releasing past 60dp calls onRefresh;
 * pulling up while it is at its bottom and releasing past 60dp calls onLoadmore (unless the layout
 * was told there is no more data). The header and footer from the default creaters float over the
 * content while pulled and while busy; there are no animations.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    /**
     * 1 下拉中，-1 上拉中，0 未拖动
     */
    private int mPullDirection;

    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            mHeader.getView().setVisibility(GONE);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        // With no creater registered, the stub adds no header or footer, and pulls still reach the
        // listeners. SmartRefreshLayout itself falls back to a built-in header and footer.
        if (sHeaderCreater != null) {
            mHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
            addEdgeView(mHeader.getView(), Gravity.TOP);
        }
        if (sFooterCreater != null) {
            mFooter = sFooterCreater.createRefreshFooter(getContext(), this);
            addEdgeView(mFooter.getView(), Gravity.BOTTOM);
        }
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void finishRefresh() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.getView().postDelayed(mHideHeader, mHeader.onFinish());
        }
    }

    public void finishLoadmore() {
        mLoading = false;
        if (mFooter != null) {
            mFooter.getView().setVisibility(GONE);
        }
    }

    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        setNoMoreData(true);
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPullDirection == 0) {
            mPullDirection = pullDirection(ev.getY() - mDownY);
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == 0) {
                    mPullDirection = pullDirection(dy);
                }
                showPulling(dy);
                break;
            case MotionEvent.ACTION_UP:
                release(dy);
                break;
            case MotionEvent.ACTION_CANCEL:
                release(0);
                break;
        }
        return true;
    }

    /**
     * 内容已到顶部时下拉为刷新，已到底部时上拉为加载更多
     */
    private int pullDirection(float dy) {
        if (mRefreshing || mLoading || mContent == null) {
            return 0;
        }
        if (dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadmoreListener != null && !mContent.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void showPulling(float dy) {
        if (mPullDirection == 1 && mHeader != null) {
            mHeader.getView().removeCallbacks(mHideHeader);
            mHeader.getView().setVisibility(VISIBLE);
            mHeader.onPulling(dy >= mTriggerDistance);
        } else if (mPullDirection == -1 && mFooter != null) {
            mFooter.getView().setVisibility(VISIBLE);
            mFooter.onPulling(-dy >= mTriggerDistance);
        }
    }

    private void release(float dy) {
        if (mPullDirection == 1) {
            if (dy >= mTriggerDistance) {
                mRefreshing = true;
                if (mHeader != null) {
                    mHeader.onRefreshing();
                }
                mRefreshListener.onRefresh(this);
            } else if (mHeader != null) {
                mHeader.getView().setVisibility(GONE);
            }
        } else if (mPullDirection == -1) {
            if (-dy >= mTriggerDistance && !mNoMoreData) {
                mLoading = true;
                if (mFooter != null) {
                    mFooter.onLoading();
                }
                mLoadmoreListener.onLoadmore(this);
            } else if (mFooter != null) {
                mFooter.getView().setVisibility(GONE);
            }
        }
        mPullDirection = 0;
    }
}
