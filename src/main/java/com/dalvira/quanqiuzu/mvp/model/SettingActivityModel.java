/*
 * Fetches a ProtocolBean for the settings screen. It forwards the caller's type string unchanged
 * to the shared API service's findProtocol and unwraps the reply with RxHelper.handleResult.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.SettingActivityContract;

import io.reactivex.Observable;

public class SettingActivityModel implements SettingActivityContract.Model {

    @Override
    public Observable<ProtocolBean> findProtocol(String type) {
        return ApiManage.getInstance().getApiService()
                .findProtocol(type)
                .compose(RxHelper.handleResult());
    }

}
