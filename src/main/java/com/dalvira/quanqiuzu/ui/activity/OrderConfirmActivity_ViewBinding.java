/*
 * Connects an OrderConfirmActivity to its layout. The constructor looks up each view by resource
 * id and stores it in the activity's fields. It also attaches debounced click listeners to five
 * views, and all of them forward to the activity's single onViewClicked handler. The binding keeps
 * the target and those five clickable views in its own fields, so that unbind can later null the
 * activity's view fields and detach the listeners. Construction needs the activity's views already
 * in place, and unbind may run only once.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OrderConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other four saved views below play the
   * same role for their own ids.
   */
  private View ivCheckView;

  private View tvLeaseServiceAgreementView;

  private View btnConfirmOrderView;

  private View ivBianjiView;

  private View btnOneselfUpdateView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the target field where one exists,
    // saved for unbind, then given a listener.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ivOrderGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_orderGoodImg, "field 'ivOrderGoodImg'", ImageView.class);
    target.tvOrderGoodName = Utils.findRequiredViewAsType(source, R.id.tv_orderGoodName, "field 'tvOrderGoodName'", TextView.class);
    target.tvOrderGoodSpecification = Utils.findRequiredViewAsType(source, R.id.tv_orderGoodSpecification, "field 'tvOrderGoodSpecification'", TextView.class);
    target.tvOrderGoodRent = Utils.findRequiredViewAsType(source, R.id.tv_orderGoodRent, "field 'tvOrderGoodRent'", TextView.class);
    target.tvLeaseMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_leaseMoneySum, "field 'tvLeaseMoneySum'", TextView.class);
    target.tvLeaseTerm = Utils.findRequiredViewAsType(source, R.id.tv_leaseTerm, "field 'tvLeaseTerm'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freightMoney, "field 'tvFreightMoney'", TextView.class);
    target.tvCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_cashPledge, "field 'tvCashPledge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    // The debouncing listener passes the tapped view on, so onViewClicked must tell its five
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leaseServiceAgreement, "field 'tvLeaseServiceAgreement' and method 'onViewClicked'");
    target.tvLeaseServiceAgreement = Utils.castView(view, R.id.tv_leaseServiceAgreement, "field 'tvLeaseServiceAgreement'", TextView.class);
    tvLeaseServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUserNote = Utils.findRequiredViewAsType(source, R.id.et_userNote, "field 'etUserNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirmOrder, "field 'btnConfirmOrder' and method 'onViewClicked'");
    target.btnConfirmOrder = Utils.castView(view, R.id.btn_confirmOrder, "field 'btnConfirmOrder'", TextView.class);
    btnConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_noAddress, "field 'llNoAddress'", LinearLayout.class);
    target.rvRepaymentWay = Utils.findRequiredViewAsType(source, R.id.rv_repaymentWay, "field 'rvRepaymentWay'", RecyclerView.class);
    target.tvOneselfDesc = Utils.findRequiredViewAsType(source, R.id.tv_oneselfDesc, "field 'tvOneselfDesc'", TextView.class);
    target.tvOneselfAddress = Utils.findRequiredViewAsType(source, R.id.tv_oneselfAddress, "field 'tvOneselfAddress'", TextView.class);
    target.cbOneself = Utils.findRequiredViewAsType(source, R.id.cb_oneself, "field 'cbOneself'", CheckBox.class);
    target.llOneself = Utils.findRequiredViewAsType(source, R.id.ll_oneself, "field 'llOneself'", LinearLayout.class);
    target.llOneselfAddress = Utils.findRequiredViewAsType(source, R.id.ll_oneselfAddress, "field 'llOneselfAddress'", LinearLayout.class);
    // This id and btn_oneselfUpdate are bound only for clicks, so the activity has no field for
    // them and only the saved view is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.iv_bianji, "method 'onViewClicked'");
    ivBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oneselfUpdate, "method 'onViewClicked'");
    btnOneselfUpdateView = view;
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
    OrderConfirmActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the guard above trip on any later call.
    this.target = null;

    target.name = null;
    target.phoneNum = null;
    target.address = null;
    target.ivOrderGoodImg = null;
    target.tvOrderGoodName = null;
    target.tvOrderGoodSpecification = null;
    target.tvOrderGoodRent = null;
    target.tvLeaseMoneySum = null;
    target.tvLeaseTerm = null;
    target.tvFreightMoney = null;
    target.tvCashPledge = null;
    target.ivCheck = null;
    target.tvLeaseServiceAgreement = null;
    target.etUserNote = null;
    target.btnConfirmOrder = null;
    target.llAddress = null;
    target.llNoAddress = null;
    target.rvRepaymentWay = null;
    target.tvOneselfDesc = null;
    target.tvOneselfAddress = null;
    target.cbOneself = null;
    target.llOneself = null;
    target.llOneselfAddress = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the final
    // target, so these views no longer keep the activity reachable.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvLeaseServiceAgreementView.setOnClickListener(null);
    tvLeaseServiceAgreementView = null;
    btnConfirmOrderView.setOnClickListener(null);
    btnConfirmOrderView = null;
    ivBianjiView.setOnClickListener(null);
    ivBianjiView = null;
    btnOneselfUpdateView.setOnClickListener(null);
    btnOneselfUpdateView = null;
  }
}
