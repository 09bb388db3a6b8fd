/*
 * Presenter for the product-list screen with one request: findAllProductVo passes its map to
 * mModel and subscribes with an RxSubscriber built on the presenter's CompositeDisposable. It then
 * hands the List of ProductBean to the view, or the error message to onErrorTip.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.ProductListActivityContract;

import java.util.List;
import java.util.Map;

public class ProductListActivityPresenter extends ProductListActivityContract.Presenter {

    @Override
    public void findAllProductVo(Map<String, String> listMap) {
        mModel.findAllProductVo(listMap)
                .subscribe(new RxSubscriber<List<ProductBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<ProductBean> bean) {
                        // The result goes to findProductDBWithPageSuccess, whose name differs from
                        // the request's, so trace the view by that name.
                        if (getView() != null)
                            getView().findProductDBWithPageSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }
}
