/*
 * Assigns BindPhoneNumberActivity's phone and code fields from its layout and routes clicks on the
 * get-code label and the bind button to onViewClicked. The tvBindGetcodeView and btnBindView
 * fields keep the clicked views, so unbind can detach their listeners after clearing every bound
 * field.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  private View tvBindGetcodeView;

  private View btnBindView;

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.metBindPhone = Utils.findRequiredViewAsType(source, R.id.met_bind_phone, "field 'metBindPhone'", MaterialEditText.class);
    target.metBindCode = Utils.findRequiredViewAsType(source, R.id.met_bind_code, "field 'metBindCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_getcode, "field 'tvBindGetcode' and method 'onViewClicked'");
    target.tvBindGetcode = Utils.castView(view, R.id.tv_bind_getcode, "field 'tvBindGetcode'", TextView.class);
    tvBindGetcodeView = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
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
    BindPhoneNumberActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.metBindPhone = null;
    target.metBindCode = null;
    target.tvBindGetcode = null;
    target.btnBind = null;

    tvBindGetcodeView.setOnClickListener(null);
    tvBindGetcodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
