/*
 * Connects MyFragment to its layout. The constructor looks up five views by id, stores them in the
 * fragment's fields and wires three clickable views to onViewClicked through debounced listeners.
 * Those three views are also kept here so that unbind can detach their listeners. unbind clears
 * the fragment's view fields and the listeners, and it may run only once.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View ivSettingView;

  private View llLoginInfoView;

  private View tvAllOrdersView;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all five of these views.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvOrderType = Utils.findRequiredViewAsType(source, R.id.rv_orderType, "field 'rvOrderType'", RecyclerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    // DebouncingOnClickListener ignores repeated taps until it re-enables, so a quick double tap
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loginInfo, "method 'onViewClicked'");
    llLoginInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allOrders, "method 'onViewClicked'");
    tvAllOrdersView = view;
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
    MyFragment target = this.target;
    // Clearing target before anything else marks the binding as spent, which is why a second call
    // ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.refreshLayout = null;
    target.rvOrderType = null;
    target.rvMenu = null;
    target.rvTuijian = null;

    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llLoginInfoView.setOnClickListener(null);
    llLoginInfoView = null;
    tvAllOrdersView.setOnClickListener(null);
    tvAllOrdersView = null;
  }
}
