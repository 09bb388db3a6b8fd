/*
 * Binds MyBankCardListActivity's card list view and routes the add button's clicks to its
 * onClicked. unbind clears both, and a second call throws IllegalStateException.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyBankCardListActivity_ViewBinding implements Unbinder {
    private MyBankCardListActivity target;

    private View viewAddBankCard;

    @UiThread
    public MyBankCardListActivity_ViewBinding(MyBankCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBankCardListActivity_ViewBinding(final MyBankCardListActivity target, View source) {
        this.target = target;

        View view;
            // The lookup fails with an error naming mRvCardList if the id is missing or is not a
            // SwipeRecyclerView.
            target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.rv_cardlist, "field 'mRvCardList'", SwipeRecyclerView.class);
            view = Utils.findRequiredView(source, R.id.btn_addBankCard, "method 'onClicked'");
            viewAddBankCard = view;
        // The debouncing listener keeps rapid repeat taps from opening the add-card screen more
        // than once.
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
        MyBankCardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                                // target is cleared before the fields, so a repeated unbind hits
                                // the null check and throws.
                                this.target = null;

                    target.mRvCardList = null;

            viewAddBankCard.setOnClickListener(null);
            viewAddBankCard = null;
        }
}
