/*
 * Binds AccountSecurityActivity's view fields and logout click handler from a view tree, and
 * undoes both in unbind. The one-argument constructor binds against the activity's decor view.
 * Every lookup is required, so an absent id fails at bind time with a message naming the field or
 * method. unbind may run only once.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View llLogoutView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The decor view's tree contains the activity's content view, so ids from its layout are found
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_idCardNumber, "field 'tvIdCardNumber'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvAlipayState = Utils.findRequiredViewAsType(source, R.id.tv_alipayState, "field 'tvAlipayState'", TextView.class);
    target.tvWechatState = Utils.findRequiredViewAsType(source, R.id.tv_wechatState, "field 'tvWechatState'", TextView.class);
    // Kept in llLogoutView so unbind can detach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    llLogoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealName = null;
    target.tvIdCardNumber = null;
    target.tvPhoneNum = null;
    target.tvAlipayState = null;
    target.tvWechatState = null;

    // The anonymous listener captured target, so clearing it stops the view from holding a
    // reference to the activity.
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
