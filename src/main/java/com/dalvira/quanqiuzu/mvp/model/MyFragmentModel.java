/*
 * Fetches one page of products for a fragment's presenter. It forwards the caller's query map
 * unchanged to the shared API service's findProductVoWithPage and unwraps the reply with
 * RxHelper.handleResult into a list of ProductBean.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.MyFragmentContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyFragmentModel implements MyFragmentContract.Model{
    @Override
    public Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> map) {
        return ApiManage.getInstance().getApiService()
                .findProductVoWithPage(map)
                .compose(RxHelper.handleResult());
    }
}
