/*
 * Connects ReceiptAddressActivity to its layout. The constructor finds the address RecyclerView
 * and the add button in the source view and keeps the button. It routes the button's debounced
 * clicks to onViewClicked. unbind undoes this and may run only once.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

/**
 * 我的收货地址 视图绑定
 */
public class ReceiptAddressActivity_ViewBinding implements Unbinder {
    private ReceiptAddressActivity target;

    private View btnAddAddressView;

    @UiThread
    public ReceiptAddressActivity_ViewBinding(ReceiptAddressActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptAddressActivity_ViewBinding(final ReceiptAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mAddressRV = Utils.findRequiredViewAsType(source, R.id.addressRV, "field 'mAddressRV'", RecyclerView.class);
        // The button is kept in a field only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_addAddress, "method 'onViewClicked'");
        btnAddAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptAddressActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressRV = null;

        btnAddAddressView.setOnClickListener(null);
        btnAddAddressView = null;
    }
}
