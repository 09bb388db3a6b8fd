/*
 * Sends a contact option map to the model and passes the returned string or error message to the
 * view, skipping both when the view has been detached. The subscriber is built with the
 * presenter's composite disposable.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.ContactActivityContract;

import java.util.Map;

public class ContactActivityPresenter extends ContactActivityContract.Presenter {

    @Override
    public void contacts(Map<String, String> options) {
        mModel.contacts(options).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String s) {
                if (getView() != null) getView().contactsSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }
}
