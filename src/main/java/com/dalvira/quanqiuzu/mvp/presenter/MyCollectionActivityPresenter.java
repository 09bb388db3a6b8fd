/*
 * Loads the user's liked products for the collection screen: the caller's query map goes to the
 * model unchanged, and the resulting product list or error text is passed to the attached view.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.MyCollectionActivityContract;

import java.util.List;
import java.util.Map;

public class MyCollectionActivityPresenter extends MyCollectionActivityContract.Presenter {
    @Override
    public void findAllUserLike(Map<String, String> mMap) {
        // Any paging or filter keys must already be in mMap, since none are added here.
        mModel.findAllUserLike(mMap).subscribe(new RxSubscriber<List<ProductBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<ProductBean> data) {
                if (getView() != null) {
                    getView().findAllUserLikeSuccess(data);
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
