/*
 * Implements the add-receipt-address Model. It forwards address maps to the API service's add and
 * delete requests. Both calls compose RxHelper.returnMessage, so each emits only a String.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.AddReceiptAddressActivityContract;

import io.reactivex.Observable;

import java.util.Map;

public class AddReceiptAddressActivityModel implements AddReceiptAddressActivityContract.Model {

    @Override
    public Observable<String> addExpressAdds(Map<String, String> params) {
        // The params map is passed through as given, without checks or added keys.
        return ApiManage.getInstance().getApiService().addExpressAdds(params)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<String> deleteExpressAdds(Map<String, String> params) {
        // Deletion also takes a full string map, not just an id, so the caller decides which keys
        // identify the address.
        return ApiManage.getInstance().getApiService().deleteExpressAdds(params)
                .compose(RxHelper.returnMessage());
    }
}
