/*
 * Wires HomeFragment's view fields and click handlers to a given root view. The constructor looks
 * up the refresh layout, banner and product list by id and assigns them to the fragment. It routes
 * taps on the three entry images and the search entry to onViewClicked through debouncing
 * listeners. The tapped views are kept so unbind can detach their listeners, and unbind also clears
 * the fragment's fields.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HomeFragment target;

  private View ivZhimafenView;

  private View ivZhifufenView;

  private View ivXinxiangfenView;

  private View tvSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field or method in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.ll_productList, "field 'llProductList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zhimafen, "method 'onViewClicked'");
    ivZhimafenView = view;
    // The debouncing listener filters rapid repeat taps before calling doClick, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhifufen, "method 'onViewClicked'");
    ivZhifufenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinxiangfen, "method 'onViewClicked'");
    ivXinxiangfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    HomeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.llProductList = null;

    // Removing the listeners drops their references to the fragment.
    ivZhimafenView.setOnClickListener(null);
    ivZhimafenView = null;
    ivZhifufenView.setOnClickListener(null);
    ivZhifufenView = null;
    ivXinxiangfenView.setOnClickListener(null);
    ivXinxiangfenView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
