/*
 * Connects ProductListActivity's nine view fields and its onViewClicked(View) handler to the
 * layout. The constructor looks up each field's view by id with a type check and stores it on the
 * activity. It then attaches a debouncing click listener to the all, sort, filter, reset and
 * submit views. Those five views are kept in fields so unbind() can detach their listeners and
 * clear every field it set. The content view must be set before binding, and unbind() may run only
 * once.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); its null state is what makes a second unbind() throw.
   */
  private ProductListActivity target;

  /**
   * This and the four fields below hold the clickable views only so their listeners can be removed
   * in unbind().
   */
  private View llAllView;

  private View llSortView;

  private View llFilterView;

  private View btnResetView;

  private View btnSubmitView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searches the whole window from its decor view, so the filter inputs inside the drawer are
    // found along with the list views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, failing at
    // bind time instead of leaving a null field.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.etRentMin = Utils.findRequiredViewAsType(source, R.id.et_rentMin, "field 'etRentMin'", EditText.class);
    target.etRentMax = Utils.findRequiredViewAsType(source, R.id.et_rentMax, "field 'etRentMax'", EditText.class);
    target.etDepositMin = Utils.findRequiredViewAsType(source, R.id.et_depositMin, "field 'etDepositMin'", EditText.class);
    target.etDepositMax = Utils.findRequiredViewAsType(source, R.id.et_depositMax, "field 'etDepositMax'", EditText.class);
    // All five click targets route to the same handler, which switches on the view id. The
    // debouncing listener drops a click that arrives before the previous debounced click has been
    // re-enabled on the main thread.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    ProductListActivity target = this.target;
    // A second call finds target already null and throws, so the activity must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.tvSort = null;
    target.rvProduct = null;
    target.refreshLayout = null;
    target.drawerLayout = null;
    target.etRentMin = null;
    target.etRentMax = null;
    target.etDepositMin = null;
    target.etDepositMax = null;

    // Detaching each listener drops the reference its anonymous class holds to the activity, so
    // the view no longer keeps it reachable.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
