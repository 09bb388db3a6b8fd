/*
 * Serves a receipt-address screen with two calls to the shared API service. One lists the user's
 * delivery addresses, unwrapped with RxHelper.handleResult. The other adds an address from a field
 * map and yields a String through RxHelper.returnMessage.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.ReceiptAddressActivityContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ReceiptAddressActivityModel implements ReceiptAddressActivityContract.Model {

    @Override
    public Observable<List<AddressBean>> getUserExpressAdds() {
        return ApiManage.getInstance().getApiService()
                .getUserExpressAdds()
                .compose(RxHelper.handleResult());
    }

    /**
     * Returns only the server's message, not the stored address, so the screen must call
     * getUserExpressAdds again to show the new entry.
     */
    @Override
    public Observable<String> addExpressAdds(Map<String, String> map) {
        return ApiManage.getInstance().getApiService()
                .addExpressAdds(map)
                .compose(RxHelper.returnMessage());
    }
}
