/*
 * Connects MyWalletActivity's annotated fields and its click handler to views in its layout. The
 * constructor finds each view by id under the given root, assigns it to the activity's field, and
 * installs a debouncing click listener on ll_erweima that calls onViewClicked. unbind clears those
 * fields and the listener, and can succeed only once for each binding.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View llErweimaView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found or the view is of another type; the
    // quoted text names the field in that error.
    target.tvAvailableCredit = Utils.findRequiredViewAsType(source, R.id.tv_availableCredit, "field 'tvAvailableCredit'", TextView.class);
    target.rvOtherService = Utils.findRequiredViewAsType(source, R.id.rv_otherService, "field 'rvOtherService'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_erweima, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener later.
    llErweimaView = view;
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
    MyWalletActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailableCredit = null;
    target.rvOtherService = null;

    llErweimaView.setOnClickListener(null);
    llErweimaView = null;
  }
}
