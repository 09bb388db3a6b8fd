/*
 * Fills AddBankCardActivity's annotated view fields and routes taps on three views to its
 * onClicked, then undoes all of this in unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument form accepts any root view. Every click goes through a
 * DebouncingOnClickListener. The clickable views are also kept here so that unbind can detach
 * their listeners.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private AddBankCardActivity target;

  private View tvBindBankCardGetCodeView;

  private View btnAddBankCardView;

  private View bankNameView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // string names the field in that error.
    target.tvBindBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_card_name, "field 'tvBindBankCardName'", TextView.class);
    target.tvBindBankCardBankName = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_card_bank_name, "field 'tvBindBankCardBankName'", TextView.class);
    target.etBindBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_bank_card_number, "field 'etBindBankCardNumber'", EditText.class);
    target.etBindBankCardPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_bank_card_phone, "field 'etBindBankCardPhone'", EditText.class);
    target.etBindBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bind_bank_card_code, "field 'etBindBankCardCode'", EditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_bind_bank_card_get_code, "field 'tvBindBankCardGetCode' and method 'onClicked'");
    target.tvBindBankCardGetCode = Utils.castView(view, R.id.tv_bind_bank_card_get_code, "field 'tvBindBankCardGetCode'", TextView.class);
    tvBindBankCardGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addBankCard, "field 'btnAddBankCard' and method 'onClicked'");
    target.btnAddBankCard = Utils.castView(view, R.id.btn_addBankCard, "field 'btnAddBankCard'", Button.class);
    btnAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // The bank-name row is only a click target, so it is not cast and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_bind_bank_card_bank_name, "method 'onClicked'");
    bankNameView = view;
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
    AddBankCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindBankCardName = null;
    target.tvBindBankCardBankName = null;
    target.etBindBankCardNumber = null;
    target.etBindBankCardPhone = null;
    target.etBindBankCardCode = null;
    target.tvBindBankCardGetCode = null;
    target.btnAddBankCard = null;

    // Removing the listeners stops the views from calling into the released activity.
    tvBindBankCardGetCodeView.setOnClickListener(null);
    tvBindBankCardGetCodeView = null;
    btnAddBankCardView.setOnClickListener(null);
    btnAddBankCardView = null;
    bankNameView.setOnClickListener(null);
    bankNameView = null;
  }
}
