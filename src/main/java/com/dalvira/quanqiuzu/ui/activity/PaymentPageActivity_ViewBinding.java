/*
 * Butter Knife binding for PaymentPageActivity. The constructor finds each annotated view in a
 * source view and assigns it to the activity field, failing when a view is missing or has the
 * wrong type. unbind clears those fields and may run only once.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dalvira.quanqiuzu.R;

public class PaymentPageActivity_ViewBinding implements Unbinder {
  private PaymentPageActivity target;

  @UiThread
  public PaymentPageActivity_ViewBinding(PaymentPageActivity target) {
    // With no source given, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPageActivity_ViewBinding(PaymentPageActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown if the id is absent or the
    // view's class does not match.
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.cvRemainingPaymentTime = Utils.findRequiredViewAsType(source, R.id.cv_remainingPaymentTime, "field 'cvRemainingPaymentTime'", CountdownView.class);
    target.tvOnePeriod = Utils.findRequiredViewAsType(source, R.id.tv_onePeriod, "field 'tvOnePeriod'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'tvInfo4'", TextView.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_paymentMethod, "field 'rvPaymentMethod'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPageActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind fails fast.
    this.target = null;

    target.tvTransactionAmount = null;
    target.cvRemainingPaymentTime = null;
    target.tvOnePeriod = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvInfo4 = null;
    target.rvPaymentMethod = null;
  }
}
