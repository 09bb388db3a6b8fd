/*
 * Implements the contact Model by forwarding one string map to the API service.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.ContactActivityContract;

import io.reactivex.Observable;

import java.util.Map;

public class ContactActivityModel implements ContactActivityContract.Model {

    @Override
    public Observable<String> contacts(Map<String, String> map) {
        // Composed with returnMessage, so only a String is emitted.
        return ApiManage.getInstance().getApiService().contacts(map)
                .compose(RxHelper.returnMessage());
    }
}
