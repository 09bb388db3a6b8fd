/*
 * Connects CategoryFragment's two lists and radio group to views found by id in the inflated
 * layout, and clears them again. Lookup throws if a required view is missing or of the wrong type.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.rgProductRepaymentWays = Utils.findRequiredViewAsType(source, R.id.rg_productRepaymentWays, "field 'rgProductRepaymentWays'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // unbind may run only once, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be freed while the fragment lives on.
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.rgProductRepaymentWays = null;
  }
}
