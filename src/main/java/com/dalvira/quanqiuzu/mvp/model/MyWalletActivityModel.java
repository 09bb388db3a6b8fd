/*
 * Loads the user's wallet as one WalletBean Observable, taking no arguments. It gets the shared
 * API service from ApiManage and unwraps the reply with RxHelper.handleResult.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.WalletBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.MyWalletActivityContract;

import io.reactivex.Observable;

public class MyWalletActivityModel implements MyWalletActivityContract.Model {

    @Override
    public Observable<WalletBean> wallet() {
        return ApiManage.getInstance().getApiService()
                .wallet()
                .compose(RxHelper.handleResult());
    }

}
