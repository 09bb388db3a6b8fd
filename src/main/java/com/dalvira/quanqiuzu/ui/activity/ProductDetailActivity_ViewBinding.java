/*
 * Connects ProductDetailActivity's view fields and its click handler to the views of a layout. The
 * constructor looks up eighteen views by resource id, checks each against the field's declared
 * type and stores it on the activity. It then attaches a click listener to four more views, all
 * forwarding to the single onViewClicked(View) method. Those four views are kept in fields of this
 * object so unbind() can detach their listeners later. Binding needs the activity's content view
 * to be set already, and unbind() may run at most once afterwards.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.widget.TabWithScrollView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is how unbind() detects a second
   * call.
   */
  private ProductDetailActivity target;

  /**
   * Holds the ll_store view only so its listener can be cleared in unbind(); the other three view
   * fields below serve the same purpose for their own click targets.
   */
  private View llStoreView;

  private View llCollectView;

  private View llTelephoneView;

  private View btnLeaseNowView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found; setContentView must have run already or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type, so removing or retyping one of these views
    // in the layout fails here at bind time rather than later as a null field.
    target.productBanner = Utils.findRequiredViewAsType(source, R.id.productBanner, "field 'productBanner'", Banner.class);
    target.depositBanner = Utils.findRequiredViewAsType(source, R.id.depositBanner, "field 'depositBanner'", Banner.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tvProductPrice'", TextView.class);
    target.tvOfficialPrice = Utils.findRequiredViewAsType(source, R.id.tv_officialPrice, "field 'tvOfficialPrice'", TextView.class);
    target.tvLeasePeriod = Utils.findRequiredViewAsType(source, R.id.tv_leasePeriod, "field 'tvLeasePeriod'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvDepositBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_depositBannerIndicator, "field 'tvDepositBannerIndicator'", TextView.class);
    target.wvRentalProcess = Utils.findRequiredViewAsType(source, R.id.wv_rentalProcess, "field 'wvRentalProcess'", WebView.class);
    target.wvLeaseCycle = Utils.findRequiredViewAsType(source, R.id.wv_leaseCycle, "field 'wvLeaseCycle'", WebView.class);
    target.wvGraphicDesc = Utils.findRequiredViewAsType(source, R.id.wv_graphicDesc, "field 'wvGraphicDesc'", WebView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabWithScrollView = Utils.findRequiredViewAsType(source, R.id.tabWithScrollView, "field 'tabWithScrollView'", TabWithScrollView.class);
    target.llProductIntro = Utils.findRequiredViewAsType(source, R.id.ll_productIntro, "field 'llProductIntro'", LinearLayout.class);
    target.llLeaseNotice = Utils.findRequiredViewAsType(source, R.id.ll_leaseNotice, "field 'llLeaseNotice'", LinearLayout.class);
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    // The view local is reused for every click target, so each view is copied into its own field
    // right after lookup, before the next findRequiredView call overwrites the local.
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
    llStoreView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four targets share one handler, which has to tell them apart by the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_telephone, "method 'onViewClicked'");
    llTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_leaseNow, "method 'onViewClicked'");
    btnLeaseNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes everything the constructor attached, so neither the activity's fields nor the listeners
   * keep views or the activity reachable afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productBanner = null;
    target.depositBanner = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvOfficialPrice = null;
    target.tvLeasePeriod = null;
    target.flexboxLayout = null;
    target.ivCollect = null;
    target.tvDepositBannerIndicator = null;
    target.wvRentalProcess = null;
    target.wvLeaseCycle = null;
    target.wvGraphicDesc = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.tabWithScrollView = null;
    target.llProductIntro = null;
    target.llLeaseNotice = null;
    target.rvTuijian = null;

    // Each anonymous listener captures target, so removing it drops the view's reference back to
    // the activity.
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llTelephoneView.setOnClickListener(null);
    llTelephoneView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    btnLeaseNowView.setOnClickListener(null);
    btnLeaseNowView = null;
  }
}
