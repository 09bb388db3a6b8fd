/*
 * Adds and deletes delivery addresses by passing caller-built option maps straight to the model
 * and reporting the string reply or error message to the view. Both requests are subscribed with
 * the presenter's composite disposable and skip the callback when the view is detached.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.AddReceiptAddressActivityContract;

import java.util.Map;

public class AddReceiptAddressActivityPresenter extends AddReceiptAddressActivityContract.Presenter {

    @Override
    public void addExpressAdds(Map<String, String> options) {
        mModel.addExpressAdds(options).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String s) {
                if (getView() != null) getView().addExpressAddsSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void deleteExpressAdds(Map<String, String> options) {
        // Delete uses the same untagged onErrorTip as add, so the view must itself track which
        // action it started.
        mModel.deleteExpressAdds(options).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String s) {
                if (getView() != null) getView().deleteExpressAddsSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

}
