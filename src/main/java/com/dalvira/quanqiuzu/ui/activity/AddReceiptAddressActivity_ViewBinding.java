/*
 * Fills AddReceiptAddressActivity's input fields and checkbox, and routes taps on the region text
 * and the save control to onViewClicked through debouncing listeners. unbind clears the fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class AddReceiptAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings have already been released.
   */
  private AddReceiptAddressActivity target;

  private View tvSelectRegionView;

  private View saveView;

  @UiThread
  public AddReceiptAddressActivity_ViewBinding(AddReceiptAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceiptAddressActivity_ViewBinding(final AddReceiptAddressActivity target, View source
  ) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    // The region text is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_selectRegion, "field 'tvSelectRegion' and method 'onViewClicked'");
    target.tvSelectRegion = Utils.castView(view, R.id.tv_selectRegion, "field 'tvSelectRegion'", TextView.class);
    tvSelectRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The save control has no field and is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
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
    AddReceiptAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhoneNum = null;
    target.tvSelectRegion = null;
    target.etDetailAddress = null;
    target.checkbox = null;

    // Detaching the listeners stops later taps from reaching the released activity.
    tvSelectRegionView.setOnClickListener(null);
    tvSelectRegionView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
