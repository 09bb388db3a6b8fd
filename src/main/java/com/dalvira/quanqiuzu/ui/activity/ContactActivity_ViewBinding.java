/*
 * Assigns ContactActivity's name, phone and relation inputs from its layout and routes clicks on
 * the save button to onViewClicked. The btnContactSaveView field keeps the button, so unbind can
 * detach its listener after clearing every bound field.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View btnContactSaveView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etContactRelation = Utils.findRequiredViewAsType(source, R.id.et_contact_relation, "field 'etContactRelation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_save, "field 'btnContactSave' and method 'onViewClicked'");
    target.btnContactSave = Utils.castView(view, R.id.btn_contact_save, "field 'btnContactSave'", Button.class);
    btnContactSaveView = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // fast double tap submits once.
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
    ContactActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etContactName = null;
    target.etContactPhone = null;
    target.etContactRelation = null;
    target.btnContactSave = null;

    btnContactSaveView.setOnClickListener(null);
    btnContactSaveView = null;
  }
}
