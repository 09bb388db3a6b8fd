/*
 * Assigns LoginActivity's view fields from its layout and routes clicks on the get-code label,
 * protocol text, login button and back icon to onViewClicked. The one-argument constructor
 * searches the window's decor view. The tvLoginGetcodeView, tvRegisterProtocolView, btnLoginView
 * and ivBackView fields keep the clicked views, so unbind can detach their listeners after clearing
 * every bound field.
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

  private View tvLoginGetcodeView;

  private View tvRegisterProtocolView;

  private View btnLoginView;

  private View ivBackView;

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
    tvLoginGetcodeView = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registerProtocol, "field 'tvRegisterProtocol' and method 'onViewClicked'");
    target.tvRegisterProtocol = Utils.castView(view, R.id.tv_registerProtocol, "field 'tvRegisterProtocol'", TextView.class);
    tvRegisterProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llLoginType = Utils.findRequiredViewAsType(source, R.id.ll_loginType, "field 'llLoginType'", LinearLayout.class);
    // The back icon has no field; only its listener is bound, so the stored reference exists
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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

    tvLoginGetcodeView.setOnClickListener(null);
    tvLoginGetcodeView = null;
    tvRegisterProtocolView.setOnClickListener(null);
    tvRegisterProtocolView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
