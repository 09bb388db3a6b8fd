/*
 * Connects CustomerServiceFragment's three text fields and three buttons to its layout by id. Each
 * button gets a listener that forwards the clicked view to onViewClicked, where the fragment
 * switches on the view id to choose the action. The button views are kept in fields only so unbind
 * can remove their listeners later.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class CustomerServiceFragment_ViewBinding implements Unbinder {
  private CustomerServiceFragment target;

  private View btnCallPhoneView;

  private View btnCopyWechatNumView;

  private View btnCloseView;

  @UiThread
  public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the text includes the
    // field or method name.
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customerPhone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerWeChat = Utils.findRequiredViewAsType(source, R.id.tv_customerWeChat, "field 'tvCustomerWeChat'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_callPhone, "method 'onViewClicked'");
    btnCallPhoneView = view;
    // DebouncingOnClickListener drops a further click that arrives before the first one is handled
    // on the main thread, so one tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copyWechatNum, "method 'onViewClicked'");
    btnCopyWechatNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerPhone = null;
    target.tvCustomerWeChat = null;
    target.tvRemarks = null;

    // Removing the listeners stops the buttons from holding the fragment through its click
    // handler.
    btnCallPhoneView.setOnClickListener(null);
    btnCallPhoneView = null;
    btnCopyWechatNumView.setOnClickListener(null);
    btnCopyWechatNumView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
