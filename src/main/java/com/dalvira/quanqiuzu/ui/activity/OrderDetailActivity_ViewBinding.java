/*
 * Connects an OrderDetailActivity to its layout. The constructor looks up every @BindView field of
 * the activity by resource id and assigns the view to that field. It then attaches debounced click
 * listeners to the bill-detail and customer-service buttons, and both forward to the activity's
 * onViewClicked. The two button views are kept in this binding rather than the activity, so unbind
 * can detach their listeners after nulling the activity's view fields. A binding is used once:
 * construct it after the layout is in place and call unbind at most one time.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to reject a second call.
   */
  private OrderDetailActivity target;

  private View btnBillDetailView;

  private View btnCustomerServiceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window from its decor view, so each id must already be in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, with the
    // quoted description naming the field.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Bound as a field only, with no listener, unlike the same id in the order-confirm binding.
    target.ivBianji = Utils.findRequiredViewAsType(source, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_noAddress, "field 'llNoAddress'", LinearLayout.class);
    target.ivOrderGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_orderGoodImg, "field 'ivOrderGoodImg'", ImageView.class);
    target.tvOrderProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderProductTitle, "field 'tvOrderProductTitle'", TextView.class);
    target.tvTermOfLease = Utils.findRequiredViewAsType(source, R.id.tv_termOfLease, "field 'tvTermOfLease'", TextView.class);
    target.tvProductSku = Utils.findRequiredViewAsType(source, R.id.tv_productSku, "field 'tvProductSku'", TextView.class);
    target.tvLeaseMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_leaseMoneySum, "field 'tvLeaseMoneySum'", TextView.class);
    target.tvPeriodsSum = Utils.findRequiredViewAsType(source, R.id.tv_periodsSum, "field 'tvPeriodsSum'", TextView.class);
    target.tvLeaseTerm = Utils.findRequiredViewAsType(source, R.id.tv_leaseTerm, "field 'tvLeaseTerm'", TextView.class);
    target.tvEachPhaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_eachPhaseMoney, "field 'tvEachPhaseMoney'", TextView.class);
    target.tvSettlementAmount = Utils.findRequiredViewAsType(source, R.id.tv_settlementAmount, "field 'tvSettlementAmount'", TextView.class);
    target.tvCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_cashPledge, "field 'tvCashPledge'", TextView.class);
    target.tvFreeDeposiName = Utils.findRequiredViewAsType(source, R.id.tv_freeDeposiName, "field 'tvFreeDeposiName'", TextView.class);
    target.tvReductionCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_reductionCashPledge, "field 'tvReductionCashPledge'", TextView.class);
    target.tvHandCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_handCashPledge, "field 'tvHandCashPledge'", TextView.class);
    target.tvCurrentBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_currentBuyPrice, "field 'tvCurrentBuyPrice'", TextView.class);
    target.tvMaturityBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_maturityBuyPrice, "field 'tvMaturityBuyPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creationTime, "field 'tvCreationTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_orderDetail, "field 'rvOrderDetail'", RecyclerView.class);
    // Button ids bound only for clicks: no activity field receives them, only this binding's saved
    // view.
    view = Utils.findRequiredView(source, R.id.btn_billDetail, "method 'onViewClicked'");
    btnBillDetailView = view;
    // Passes the clicked view through, and OrderDetailActivity.onViewClicked picks the action by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customerService, "method 'onViewClicked'");
    btnCustomerServiceView = view;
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
    OrderDetailActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.name = null;
    target.phoneNum = null;
    target.address = null;
    target.ivBianji = null;
    target.llAddress = null;
    target.llNoAddress = null;
    target.ivOrderGoodImg = null;
    target.tvOrderProductTitle = null;
    target.tvTermOfLease = null;
    target.tvProductSku = null;
    target.tvLeaseMoneySum = null;
    target.tvPeriodsSum = null;
    target.tvLeaseTerm = null;
    target.tvEachPhaseMoney = null;
    target.tvSettlementAmount = null;
    target.tvCashPledge = null;
    target.tvFreeDeposiName = null;
    target.tvReductionCashPledge = null;
    target.tvHandCashPledge = null;
    target.tvCurrentBuyPrice = null;
    target.tvMaturityBuyPrice = null;
    target.tvOrderNumber = null;
    target.tvCreationTime = null;
    target.tvDeliveryTime = null;
    target.tvImei = null;
    target.rvOrderDetail = null;

    // Removing the listeners releases the anonymous listeners that capture target, so the buttons
    // stop referencing the activity.
    btnBillDetailView.setOnClickListener(null);
    btnBillDetailView = null;
    btnCustomerServiceView.setOnClickListener(null);
    btnCustomerServiceView = null;
  }
}
