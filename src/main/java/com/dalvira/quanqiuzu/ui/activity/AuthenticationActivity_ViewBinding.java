/*
 * Binds the authentication screen's views onto fields of an AuthenticationActivity and sends
 * clicks from six views to its one onClicked method. The constructor looks up each view under a
 * root view and stores it in the activity. For each click target it also keeps the view here, so
 * that unbind can detach the listener later. unbind undoes both steps and may run only once per
 * binding.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the binding as cleared, which is what the
   * guard in unbind checks.
   */
  private AuthenticationActivity target;

  /**
   * These six View fields keep the click targets, so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View viewBtnAuthenticationNext;

  private View viewLlAuthenticationIdCard;

  private View viewLlAuthenticationIdCardBack;

  private View viewLlAuthenticationIdFace;

  private View viewLlAuthenticationEdu;

  private View viewLlAuthenticationAddress;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Searches from the window's decor view, so any view in the window can be found, including
    // those in the base layout's content frame; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted description names the field in that error.
    target.ivAuthenticationIdCard = Utils.findRequiredViewAsType(source, R.id.iv_authentication_id_card, "field 'ivAuthenticationIdCard'", ImageView.class);
    target.ivAuthenticationIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_authentication_id_card_back, "field 'ivAuthenticationIdCardBack'", ImageView.class);
    target.tvAuthenticationEdu = Utils.findRequiredViewAsType(source, R.id.tv_authentication_edu, "field 'tvAuthenticationEdu'", TextView.class);
    target.etAuthenticationQq = Utils.findRequiredViewAsType(source, R.id.et_authentication_qq, "field 'etAuthenticationQq'", EditText.class);
    target.etAuthenticationWechat = Utils.findRequiredViewAsType(source, R.id.et_authentication_wechat, "field 'etAuthenticationWechat'", EditText.class);
    target.etAuthenticationEmail = Utils.findRequiredViewAsType(source, R.id.et_authentication_email, "field 'etAuthenticationEmail'", EditText.class);
    target.tvAuthenticationAddress = Utils.findRequiredViewAsType(source, R.id.tv_authentication_address, "field 'tvAuthenticationAddress'", TextView.class);
    target.etAuthenticationCompleteAddress = Utils.findRequiredViewAsType(source, R.id.et_authentication_complete_address, "field 'etAuthenticationCompleteAddress'", EditText.class);
    // The Next button is looked up once because it is both a bound field and a click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.btn_authentication_next, "field 'btnAuthenticationNext' and method 'onClicked'");
    target.btnAuthenticationNext = Utils.castView(view, R.id.btn_authentication_next, "field 'btnAuthenticationNext'", Button.class);
    viewBtnAuthenticationNext = view;
    // The debouncing listener drops a repeat tap that comes before it re-enables itself, so a
    // quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onClicked can tell the six sources apart by id.
        target.onClicked(clicked);
      }
    });
    // This layout and the four after it are bound only for clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_authentication_id_card, "method 'onClicked'");
    viewLlAuthenticationIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication_id_card_back, "method 'onClicked'");
    viewLlAuthenticationIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication_id_face, "method 'onClicked'");
    viewLlAuthenticationIdFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication_edu, "method 'onClicked'");
    viewLlAuthenticationEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication_address, "method 'onClicked'");
    viewLlAuthenticationAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind fails here, because by then the target is null and the view fields below are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthenticationIdCard = null;
    target.ivAuthenticationIdCardBack = null;
    target.tvAuthenticationEdu = null;
    target.etAuthenticationQq = null;
    target.etAuthenticationWechat = null;
    target.etAuthenticationEmail = null;
    target.tvAuthenticationAddress = null;
    target.etAuthenticationCompleteAddress = null;
    target.btnAuthenticationNext = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity as its captured target.
    viewBtnAuthenticationNext.setOnClickListener(null);
    viewBtnAuthenticationNext = null;
    viewLlAuthenticationIdCard.setOnClickListener(null);
    viewLlAuthenticationIdCard = null;
    viewLlAuthenticationIdCardBack.setOnClickListener(null);
    viewLlAuthenticationIdCardBack = null;
    viewLlAuthenticationIdFace.setOnClickListener(null);
    viewLlAuthenticationIdFace = null;
    viewLlAuthenticationEdu.setOnClickListener(null);
    viewLlAuthenticationEdu = null;
    viewLlAuthenticationAddress.setOnClickListener(null);
    viewLlAuthenticationAddress = null;
  }
}
