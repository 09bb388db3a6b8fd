/*
 * Implements the logistics details Model with a single forward to the API service.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.LogisticsBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.LogisticsDetailsActivityContract;

import io.reactivex.Observable;

/**
 * Looks up logistics tracking for the express number, which is passed through unchanged.
 */
public class LogisticsDetailsActivityModle implements LogisticsDetailsActivityContract.Model {
    @Override
    public Observable<LogisticsBean> findByExpress(String expressNumber) {
        // Composed with handleResultBean rather than handleResult, and emits one LogisticsBean.
        return ApiManage.getInstance().getApiService().findByExpress(expressNumber)
                .compose(RxHelper.handleResultBean());
    }
}
