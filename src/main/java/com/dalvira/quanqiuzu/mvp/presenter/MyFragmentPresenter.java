/*
 * Requests products for this fragment: findProductVoWithPage passes the caller's map straight to
 * the model and forwards the resulting list or error message to the attached view.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.MyFragmentContract;

import java.util.List;
import java.util.Map;

public class MyFragmentPresenter extends MyFragmentContract.Presenter {
    @Override
    public void findProductVoWithPage(Map<String, String> mMap) {
        // Any page position must travel in mMap on every call, because the presenter keeps no
        // counter between calls.
        mModel.findProductVoWithPage(mMap).subscribe(new RxSubscriber<List<ProductBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<ProductBean> data) {
                if (getView() != null) {
                    getView().findProductVoWithPageSuccess(data);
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
