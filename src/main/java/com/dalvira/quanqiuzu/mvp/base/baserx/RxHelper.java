/*
 * Provides three transformers that subscribe upstream on the io scheduler and deliver on the main
 * thread. Two of them also unwrap BaseResponse and turn any non-200 code into a ServerException
 * that carries the server code and message.
 */
package com.dalvira.quanqiuzu.mvp.base.baserx;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 对服务器返回的结果做统一处理, 请求在io线程, 结果回到主线程
 */
public class RxHelper {

    /**
     * 成功时取出data; data为空时以状态码1结束(RxSubscriber 将其作为空结果交给 _onNext),
     * 失败时转为携带服务器提示信息的 ServerException
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Observable.<T>error(new ServerException(response.getCode(), response.getMsg()));
            }
            // RxJava 2 cannot emit null, so a successful response with null data becomes a
            // ServerException with code 1 that keeps the server message.
            if (response.getData() == null) {
                return Observable.<T>error(new ServerException(1, response.getMsg()));
            }
            return Observable.just(response.getData());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 返回整个结果对象, 由界面自己判断 code
     */
    public static <T> ObservableTransformer<T, T> handleResultBean() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 成功时返回服务器的提示信息, 失败时转为 ServerException
     */
    public static ObservableTransformer<BaseResponse, String> returnMessage() {
        return upstream -> upstream.flatMap(response -> {
            if (!response.isSuccess()) {
                return Observable.<String>error(new ServerException(response.getCode(), response.getMsg()));
            }
            // A null message is replaced by an empty string because RxJava 2 does not allow
            // emitting null.
            return Observable.just(response.getMsg() == null ? "" : response.getMsg());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
