/*
 * Builds one Retrofit ApiService on first use and hands it out. The OkHttp client adds a token
 * header that it reads from SPUtils at request time. Fastjson converts the bodies, and the RxJava2
 * adapter turns calls into observables.
 */
package com.dalvira.quanqiuzu.mvp.base.request;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.HttpAddress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求管理: 创建 Retrofit 和 ApiService, 每个请求都在请求头中带上登录时保存的 token
 */
public class ApiManage {

    private static ApiManage mApiManage;
    private final ApiService apiService;

    private ApiManage() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read on every request, not when the client is built. A token
                    // saved after login, or cleared later, therefore applies to the next call
                    // without rebuilding the client.
                    Request.Builder builder = chain.request().newBuilder();
                    String token = SPUtils.getInstance().getString(ConstantValue.TOKEN);
                    // With no stored token, the header is left out rather than sent empty.
                    if (token != null && !token.isEmpty()) {
                        builder.header(ConstantValue.TOKEN, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(HttpAddress.APP_URL)
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one client and service.
     */
    public static synchronized ApiManage getInstance() {
        if (mApiManage == null) {
            mApiManage = new ApiManage();
        }
        return mApiManage;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
