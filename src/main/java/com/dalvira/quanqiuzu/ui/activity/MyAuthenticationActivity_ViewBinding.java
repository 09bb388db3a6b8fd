/*
 * Connects MyAuthenticationActivity to its layout: it fills the six display fields from a view
 * tree and routes clicks on the three row containers to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root to search. The three row views are kept in
 * fields so that unbind can detach their listeners later. unbind clears every field it set, and a
 * second call throws IllegalStateException.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

public class MyAuthenticationActivity_ViewBinding implements Unbinder {
    private MyAuthenticationActivity target;

    private View viewAuthenticationId;
    private View viewAuthenticationContact;
    private View viewAuthenticationBankcard;

    @UiThread
    public MyAuthenticationActivity_ViewBinding(MyAuthenticationActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAuthenticationActivity_ViewBinding(final MyAuthenticationActivity target, View source) {
        this.target = target;

        View view;
            // The description string names the field in the error ButterKnife raises when the id
            // is missing or has another view type.
            target.tvAuthenticationId = Utils.findRequiredViewAsType(source, R.id.tv_authentication_id, "field 'tvAuthenticationId'", TextView.class);
            target.tvAuthenticationContact = Utils.findRequiredViewAsType(source, R.id.tv_authentication_contact, "field 'tvAuthenticationContact'", TextView.class);
            target.tvAuthenticationBankcard = Utils.findRequiredViewAsType(source, R.id.tv_authentication_bankcard, "field 'tvAuthenticationBankcard'", TextView.class);
            target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
            target.tvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_idCardNumber, "field 'tvIdCardNumber'", TextView.class);
            target.ivAuthState = Utils.findRequiredViewAsType(source, R.id.iv_authState, "field 'ivAuthState'", ImageView.class);
            // The local view is stored in its field before the next lookup replaces it, so each
            // row keeps its own reference for unbind.
            view = Utils.findRequiredView(source, R.id.ll_authentication_id, "method 'onViewClicked'");
            viewAuthenticationId = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // rapid double tap starts at most one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view on, so the id switch in onViewClicked can tell the three
                // rows apart.
                target.onViewClicked(clicked);
            }
        });
            view = Utils.findRequiredView(source, R.id.ll_authentication_contact, "method 'onViewClicked'");
            viewAuthenticationContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
            view = Utils.findRequiredView(source, R.id.ll_authentication_bankcard, "method 'onViewClicked'");
            viewAuthenticationBankcard = view;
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
        MyAuthenticationActivity target = this.target;
        // target is cleared first, so the null check turns any later unbind call into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                                this.target = null;

                    target.tvAuthenticationId = null;
            target.tvAuthenticationContact = null;
            target.tvAuthenticationBankcard = null;
            target.tvRealName = null;
            target.tvIdCardNumber = null;
            target.ivAuthState = null;

            // Removing the listeners stops the rows from keeping the anonymous listeners, and
            // through them the activity, alive.
            viewAuthenticationId.setOnClickListener(null);
            viewAuthenticationId = null;
            viewAuthenticationContact.setOnClickListener(null);
            viewAuthenticationContact = null;
            viewAuthenticationBankcard.setOnClickListener(null);
            viewAuthenticationBankcard = null;
        }
}
