/*
 * Implements the authentication Model with two stateless forwards to the API service. uploadImg
 * sends a map of okhttp RequestBody parts and composes handleResultBean to get an UploadImageBean.
 * autonym sends a string map and composes returnMessage to get a String.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.UploadImageBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.AuthenticationActivityContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class AuthenticationActivityModel implements AuthenticationActivityContract.Model {

    @Override
    public Observable<UploadImageBean> uploadImg(Map<String, RequestBody> dataMap) {
        // The map values are okhttp RequestBody objects, so each part must be built by the caller
        // before this call.
        return ApiManage.getInstance().getApiService().uploadImg(dataMap)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<String> autonym(Map<String, String> dataMap) {
        // Takes text fields only.
        return ApiManage.getInstance().getApiService().autonym(dataMap)
                .compose(RxHelper.returnMessage());
    }
}
