/*
 * Connects SettingActivity to its layout. It binds the version and cache labels and the login
 * button. It routes debounced clicks on the login button and the four settings rows to the
 * activity's onViewClicked, passing the clicked view. Each clickable view is saved in its own
 * field so unbind can detach its listener. After unbind, the activity's bound fields are nulled
 * and any further unbind call throws.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

/**
 * 设置 视图绑定
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Each field holds one clickable view only so unbind can detach it. The pairing comes from the
     * assignments in the constructor; for example, btnLoginView is the login button.
     */
    private View llAccountSecurityView;
    private View llProtocolView;
    private View llVersionUpdateView;
    private View llClearCacheView;
    private View btnLoginView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Delegates with the decor view as root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_currentVersion, "field 'tvCurrentVersion'", TextView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tvCacheSize'", TextView.class);
        // The login button is both a bound field and a click source. One lookup feeds castView,
        // which checks the Button type, and also receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one double
        // tap on login opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The settings rows have no fields on the activity, so only a listener is attached to each
        // and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_accountSecurity, "method 'onViewClicked'");
        llAccountSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onViewClicked'");
        llProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_versionUpdate, "method 'onViewClicked'");
        llVersionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clearCache, "method 'onViewClicked'");
        llClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Throws on a second call, because target is nulled below on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentVersion = null;
        target.tvCacheSize = null;
        target.btnLogin = null;

        // Listeners are removed before the fields are dropped, so the views no longer hold the
        // activity through the anonymous classes that capture target.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        llAccountSecurityView.setOnClickListener(null);
        llAccountSecurityView = null;
        llProtocolView.setOnClickListener(null);
        llProtocolView = null;
        llVersionUpdateView.setOnClickListener(null);
        llVersionUpdateView = null;
        llClearCacheView.setOnClickListener(null);
        llClearCacheView = null;
    }
}
