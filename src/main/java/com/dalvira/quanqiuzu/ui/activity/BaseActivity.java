/*
 * Base class for the app's screens: it sets a shared layout with a title bar and a content frame,
 * puts the subclass layout into that frame, binds views, obtains the presenter and model, and
 * releases them in onDestroy. onCreate fixes the order subclasses rely on: base views are looked
 * up before setContentLayout uses them, ButterKnife binds only after the subclass layout is added,
 * and initPresenter runs before init. It also keeps one loading dialog at a time and, on Android N
 * and above, a connectivity receiver.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.manager.AppManager;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.receiver.NetworkBroadcastReceiver;
import com.dalvira.quanqiuzu.utils.LogUtils;
import com.dalvira.quanqiuzu.utils.NetworkUtils;
import com.dalvira.quanqiuzu.utils.TUtil;

import io.reactivex.disposables.Disposable;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity implements NetworkBroadcastReceiver.NetChangeListener {
    /**
     * A static field that points at the most recently created activity until it is destroyed,
     * which the network receiver can use to report changes.
     */
    public static NetworkBroadcastReceiver.NetChangeListener listener;
    /**
     * Assigned from TUtil.getT in onCreate and cleared in onDestroy once the presenter has been
     * told to shut down.
     */
    public P mPresenter;
    public M mModel;
    private Unbinder bind;
    private RelativeLayout mTitleBar;
    private LinearLayout llBase;
    private FrameLayout frameLayoutContent;
    public TextView baseTitle;
    private LinearLayout layout_right;
    public TextView tv_left;
    private LinearLayout layoutLeftBack;
    private LoadingDialog loadingDialog;
    private Disposable disposable;
    private NetworkBroadcastReceiver netBroadcastReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = this;
        // 判断系统版本设置监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The receiver is registered in code; onDestroy checks the same version, so register
            // and unregister stay paired.
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netBroadcastReceiver = new NetworkBroadcastReceiver();
            registerReceiver(netBroadcastReceiver, filter);
        }
        // The base layout must be set before initBaseView, whose lookups read ids from it.
        setContentView(R.layout.activity_base);
        initBaseView();
        // A subclass that returns 0 gets only the base layout, with an empty content frame.
        if (getLayout() != 0) {
            setContentLayout(getLayout());
        }
        AppManager.getInstance().addActivity(this);
        ImmersionBar.with(this).statusBarColor(R.color.main_status_color).statusBarDarkFont(true).init();
        // Binding after setContentLayout lets the subclass's @BindView fields resolve against its
        // own inflated layout.
        bind = ButterKnife.bind(this);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // Runs after mPresenter and mModel are both assigned, so a subclass can hand the model to
        // the presenter here, as BillDetailActivity does with setVM.
        initPresenter();
        init();
    }

    private void initBaseView() {
        llBase = findViewById(R.id.ll_base);
        frameLayoutContent = findViewById(R.id.fl_baseContent);
        mTitleBar = findViewById(R.id.title_bar);
        tv_left = (TextView) findViewById(R.id.tv_left);
        baseTitle = (TextView) findViewById(R.id.tv_title);
        layoutLeftBack = (LinearLayout) findViewById(R.id.layout_left);
        layout_right = (LinearLayout) findViewById(R.id.layout_right);
    }

    /**
     * 设置布局
     */
    public void setContentLayout(int layout) {
        // 根据布局文件产生对应的view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = null;
        if (inflater != null) {
            // Inflated without a parent, so the root's own layout params are lost; the next lines
            // set MATCH_PARENT in both directions instead.
            inflate = inflater.inflate(layout, null);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (inflate != null) {
            inflate.setLayoutParams(layoutParams);
        }
        // Subclasses hide the title bar or stop fitting system windows by overriding hasTitle or
        // hasFitsSystemWindows; both return true by default.
        if (hasTitle()) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
        if (hasFitsSystemWindows()) {
            llBase.setFitsSystemWindows(true);
        } else {
            llBase.setFitsSystemWindows(false);
        }
        frameLayoutContent.addView(inflate);
    }


    /**
     * 初始化titlebar
     *
     * @param title
     * @param left       返回上一页的名称
     * @param isShowLeft
     */
    public void initTitleBar(String title, String left, boolean isShowLeft) {
        // An empty left keeps the back label's current text, and an empty title likewise leaves
        // the title as it is. A tap goes to layoutLeftBackClick, which finishes the activity
        // unless a subclass overrides it.
        if (isShowLeft) {
            layoutLeftBack.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(left)) {
                tv_left.setText(left);
            }
            layoutLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutLeftBackClick(v);
                }
            });
        } else {
            layoutLeftBack.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            baseTitle.setText(title);
        }

    }

    /**
     * 在右边添加自定义view
     */
    public void addRightView(View view) {
        // Clears the right slot first, so each call replaces the previous custom view instead of
        // adding another.
        layout_right.removeAllViews();
        layout_right.addView(view);
    }


    @Override
    public void onChangeListener(NetworkUtils.NetworkType networkType, String netType) {
        LogUtils.i("BaseActivity--网络状态netType", "netType:" + netType);
    }

    /**
     * 显示对话框
     *
     * @param msg            信息内容
     * @param cancelableFlag 是否可撤销
     */
    public void showLoadingDialog(String msg, boolean cancelableFlag) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(cancelableFlag);
        // A dialog still showing is closed first, so the field always holds the only open one.
        hideLoadingDialog();
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 显示对话框
     *
     * @param cancelableFlag 是否可撤销
     */
    public void showLoadingDialog(boolean showMessageFlag, boolean cancelableFlag) {
        // Works like the message overload, except the builder is told only whether to show a
        // message, so no text is given.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this).setShowMessage(showMessageFlag)
                .setCancelable(cancelableFlag);
        hideLoadingDialog();
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 隐藏对话框
     */
    public void hideLoadingDialog() {
        // Dismisses the dialog but keeps the reference; the next show replaces it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected boolean hasTitle() {
        return true;
    }

    protected boolean hasFitsSystemWindows() {
        return true;
    }

    public TextView getBaseTitle() {
        return baseTitle;
    }

    /**
     * 返回内容区域
     */
    public FrameLayout getFrameLayoutContent() {
        return frameLayoutContent;
    }

    protected abstract int getLayout();

    /**
     * 初始化Presenter,必须写
     */
    public abstract void initPresenter();

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * titlebar 点击事件
     *
     * @param v
     */
    protected void layoutLeftBackClick(View v) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        // The presenter's onDestroy runs before the references are dropped; the model is cleared
        // only when a presenter exists.
        if (null != mPresenter) {
            mPresenter.onDestroy();
            mPresenter = null;
            mModel = null;
        }
        hideLoadingDialog();
        // Clear the static listener only if it still points here; an activity created later has
        // already replaced it and must keep it.
        if (listener == this) {
            listener = null;
        }
        bind.unbind();
        ImmersionBar.with(this).destroy();
        // Uses the same version check as onCreate, so unregisterReceiver runs only when a receiver
        // was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(netBroadcastReceiver);
        }
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

}
