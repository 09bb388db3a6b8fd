/*
 * Fetches the user's pact list with one parameterless model request, delivering the list through
 * findPactSuccess or the message through onErrorTip, but only while a view is attached.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.MyContractBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.MyContractActivityContract;

import java.util.List;

public class MyContractActivityPresenter extends MyContractActivityContract.Presenter {

    @Override
    public void findPact() {
        mModel.findPact().subscribe(new RxSubscriber<List<MyContractBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<MyContractBean> data) {
                if (getView() != null) {
                    // The list is forwarded as received, with no sorting or filtering in this
                    // presenter.
                    getView().findPactSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }
}
