/*
 * Binds the bill detail screen's fifteen views onto BillDetailActivity fields and sends taps on
 * the pay button to onViewClicked. The constructor fills the fields and attaches the listener.
 * unbind nulls the fields and detaches the listener, and it may run only once, since a second call
 * throws.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  private View viewBtnGoPay;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes the lookup throw, naming the field from the
    // description string.
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.ivFinshState = Utils.findRequiredViewAsType(source, R.id.iv_finshState, "field 'ivFinshState'", ImageView.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_billTitle, "field 'tvBillTitle'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvInitialAmount = Utils.findRequiredViewAsType(source, R.id.tv_initialAmount, "field 'tvInitialAmount'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_paymentAmount, "field 'tvPaymentAmount'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_chargeStatus, "field 'tvChargeStatus'", TextView.class);
    target.tvShouldCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_shouldCashPledge, "field 'tvShouldCashPledge'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvInsuredAmount = Utils.findRequiredViewAsType(source, R.id.tv_insuredAmount, "field 'tvInsuredAmount'", TextView.class);
    target.llOtherService = Utils.findRequiredViewAsType(source, R.id.ll_otherService, "field 'llOtherService'", LinearLayout.class);
    target.tvOverdueDay = Utils.findRequiredViewAsType(source, R.id.tv_overdueDay, "field 'tvOverdueDay'", TextView.class);
    target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_overdueAmount, "field 'tvOverdueAmount'", TextView.class);
    target.llOverdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
    // The pay button has no field in the activity; only this binding keeps it, so that unbind can
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_goPay, "method 'onViewClicked'");
    viewBtnGoPay = view;
    // Debounced, so a quick double tap reaches onViewClicked once and the payment page starts a
    // single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no view, since only this one view calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A cleared binding has a null target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerView = null;
    target.ivFinshState = null;
    target.tvBillTitle = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvInitialAmount = null;
    target.tvPaymentAmount = null;
    target.tvChargeStatus = null;
    target.tvShouldCashPledge = null;
    target.tvFreight = null;
    target.tvInsuredAmount = null;
    target.llOtherService = null;
    target.tvOverdueDay = null;
    target.tvOverdueAmount = null;
    target.llOverdue = null;

    // Detaching the listener lets go of the anonymous class, which holds the activity as its
    // captured target.
    viewBtnGoPay.setOnClickListener(null);
    viewBtnGoPay = null;
  }
}
