/*
 * Loads the category screen's data: all product types as one bean, and a page of products selected
 * by a caller-built option map. Each response goes to its own success method on the view. Errors
 * from both requests go to the same onErrorTip, and every callback is skipped once getView()
 * returns null.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.AllProductTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.CategoryFragmentContract;

import java.util.List;
import java.util.Map;

public class CategoryFragmentPresenter extends CategoryFragmentContract.Presenter {

    @Override
    public void findAllProductType() {
        mModel.findAllProductType().subscribe(new RxSubscriber<AllProductTypeBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(AllProductTypeBean allProductTypeBean) {
                if (getView() != null) getView().findAllProductTypeSuccess(allProductTypeBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void findProductVoWithPage(Map<String, String> options) {
        // Paging and filters live entirely in the options map, so each page is a separate call and
        // the view receives only that page's list, not an accumulated one.
        mModel.findProductVoWithPage(options).subscribe(new RxSubscriber<List<ProductBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<ProductBean> productBeans) {
                if (getView() != null) getView().findProductVoWithPageSuccess(productBeans);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }
}
