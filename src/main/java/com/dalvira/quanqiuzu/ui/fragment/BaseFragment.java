/*
 * Serves as the base of the app's MVP fragments. onCreateView inflates the layout a subclass
 * names, binds its views with ButterKnife, fills mPresenter and mModel, and then calls the hooks
 * initPresenter, initView and initData in that order. Subclasses share one loading dialog, built
 * from the host activity, and may override the two onErrorTip methods, which do nothing here.
 * onDestroy releases the presenter and the disposable, then the view bindings.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dalvira.quanqiuzu.mvp.base.BaseModel;
import com.dalvira.quanqiuzu.mvp.base.BasePresenter;
import com.dalvira.quanqiuzu.mvp.base.BaseView;
import com.dalvira.quanqiuzu.utils.TUtil;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment implements BaseView {
    /**
     * Set in onAttach and used as the context of the loading dialog, so it is null until the
     * fragment is attached.
     */
    public Activity activity;
    private Unbinder bind;
    private View rootView;
    public P mPresenter;
    public M mModel;
    private Disposable disposable;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated on each call, as ButterKnife binding and the init hooks run again,
        // so a fragment handed to a new activity never keeps views of the one that is gone.
        rootView = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, rootView);
        // Index 0 supplies the presenter and index 1 the model; both must be set before
        // initPresenter, where subclasses wire them together.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The presenter is wired first so initView and initData can use it, and both hooks run
        // after binding, so the bound view fields are ready.
        initPresenter();
        initView();
        initData();
        return rootView;
    }

    protected abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Each call builds and shows a new dialog and overwrites loadingDialog, so only the latest
     * dialog can be dismissed by hideLoadingDialog.
     */
    public void showLoadingDialog(String msg, boolean cancelable) {
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(activity);
        loadBuilder.setMessage(msg)
                .setCancelable(cancelable);
        loadingDialog = loadBuilder.create();
        loadingDialog.show();
    }

    /**
     * Works like the other overload, but toggles whether the message area shows instead of setting
     * its text.
     */
    public void showLoadingDialog(boolean isShowMessage, boolean cancelable) {
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(activity);
        loadBuilder.setShowMessage(isShowMessage)
                .setCancelable(cancelable);
        loadingDialog = loadBuilder.create();
        loadingDialog.show();
    }

    /**
     * Does nothing if no dialog was ever shown, so callbacks may call it freely.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onErrorTip(String msg, int code) {
        //其他的错误定制请复写他 ，想用默认请不要复写
    }

    @Override
    public void onErrorTip(String msg) {
        //其他的错误定制请复写他 ，想用默认请不要复写
    }


    /**
     * Returns the view from the latest onCreateView, or null before the first one.
     */
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The model is cleared only together with a presenter that exists.
        if (null != mPresenter) {
            mPresenter.onDestroy();//释放资源
            this.mPresenter = null;
            this.mModel = null;
            System.gc();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
        // View fields stay bound until the fragment itself is destroyed, not when its view is;
        // unbind is what sets them to null.
        bind.unbind();
    }

}
