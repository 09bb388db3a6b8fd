/*
 * Assigns LoginActivity's view fields from its layout and routes clicks on the get-code label,
 * protocol text, login button and back icon to onViewClicked. The one-argument constructor
 * searches the window's decor view. The view7f080289, view7f0802a9, view7f080070 and view7f080108
 * fields keep the clicked views, so unbind can detach their listeners after clearing every bound
 * field.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f080289;

  private View view7f0802a9;

  private View view7f080070;

  private View view7f080108;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.metLoginPhone = Utils.findRequiredViewAsType(source, R.id.met_login_phone, "field 'metLoginPhone'", MaterialEditText.class);
    target.metLoginCode = Utils.findRequiredViewAsType(source, R.id.met_login_code, "field 'metLoginCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'tvLoginGetcode' and method 'onViewClicked'");
    target.tvLoginGetcode = Utils.castView(view, R.id.tv_login_getcode, "field 'tvLoginGetcode'", TextView.class);
    view7f080289 = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registerProtocol, "field 'tvRegisterProtocol' and method 'onViewClicked'");
    target.tvRegisterProtocol = Utils.castView(view, R.id.tv_registerProtocol, "field 'tvRegisterProtocol'", TextView.class);
    view7f0802a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginType = Utils.findRequiredViewAsType(source, R.id.ll_loginType, "field 'llLoginType'", LinearLayout.class);
    // The back icon has no field; only its listener is bound, so the stored reference exists
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.metLoginPhone = null;
    target.metLoginCode = null;
    target.tvLoginGetcode = null;
    target.tvRegisterProtocol = null;
    target.btnLogin = null;
    target.llLoginType = null;

    view7f080289.setOnClickListener(null);
    view7f080289 = null;
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
  }
}
