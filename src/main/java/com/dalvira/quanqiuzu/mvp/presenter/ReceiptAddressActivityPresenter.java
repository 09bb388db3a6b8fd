/*
 * Presenter for the receipt-address screen. getUserExpressAdds loads a List of AddressBean, and
 * addExpressAdds submits a map of fields and gets a String back. Both call the mModel method of
 * the same name, subscribe with an RxSubscriber built on the presenter's CompositeDisposable, and
 * route the result to the view's Success method or the message to onErrorTip when a view is
 * attached.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.ReceiptAddressActivityContract;

import java.util.List;
import java.util.Map;

public class ReceiptAddressActivityPresenter extends ReceiptAddressActivityContract.Presenter {

    @Override
    public void getUserExpressAdds() {
        mModel.getUserExpressAdds()
                .subscribe(new RxSubscriber<List<AddressBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<AddressBean> bean) {
                        // The list is passed whole, with no check for empty.
                        if (getView() != null)
                            getView().getUserExpressAddsSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void addExpressAdds(Map<String, String> listMap) {
        // Adding does not reload the list; the view has to call getUserExpressAdds again to show
        // an updated one.
        mModel.addExpressAdds(listMap)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(String bean) {
                        if (getView() != null)
                            getView().addExpressAddsSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }
}
