/*
 * Builds one OkHttpClient and one Retrofit, caches them on a lazily created singleton, and hands
 * out DianComApiService proxies from them. remoteBookApiService creates the singleton first,
 * because getClient and getRetrofit read and write fields on it. decodeRspCode sends a response's
 * message to a failure callback.
 */
package com.bellanor.yishuncoach.mvp.api.response;

import com.bellanor.yishuncoach.mvp.api.factory.DianComApiService;
import com.bellanor.yishuncoach.mvp.api.support.HeaderInterceptor;
import com.bellanor.yishuncoach.mvp.api.support.Logger;
import com.bellanor.yishuncoach.mvp.api.support.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DianComApi {
    public static DianComApi instance;
    private OkHttpClient client;
    private Retrofit retrofit;

    /**
     * Creation runs under the class lock, so concurrent first calls share one instance.
     */
    public static DianComApi getInstance() {
        synchronized (DianComApi.class) {
            if (instance == null) {
                instance = new DianComApi();
            }
            return instance;
        }
    }


    /**
     * 获取带请求头和日志拦截器的okhttp client
     *
     * @return
     */
    private static OkHttpClient getClient() {
        // After the first build, the cached client is returned and the interceptor setup is
        // skipped.
        if (instance.client != null) {
            return instance.client;
        }

        //新建log拦截器
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new Logger());
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);

        // OkHttp's builder keeps the last value set, so the connect timeout in effect is 20
        // seconds, the same as the read timeout. Interceptors run in the order they are added, so
        // the logging interceptor sees each request after HeaderInterceptor has handled it.
        instance.client = new OkHttpClient.Builder()
                .connectTimeout(10 ,TimeUnit.SECONDS)
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)   // 默认超时
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)      // 读超时
                .retryOnConnectionFailure(true)                         // 连接失败时重新连接
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor)                                   // 其他拦截器
                .build();
        return instance.client;

    }


    private static Retrofit getRetrofit(){
        if(instance.retrofit!=null){
            return instance.retrofit;
        }
        OkHttpClient client = getClient();
        // The base URL is read from the yishuncoach.api system property, with a default if it is
        // unset. It is read only on the first build, so later changes to the property have no
        // effect.
        instance.retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yishuncoach.api", "http://www.api-server.example"))// 设置 API_Base，可用系统属性指向其他服务器
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return instance.retrofit;
    }

    /**
     * 获取 DianComApiService 的实例
     *
     * @return
     */
    public static DianComApiService remoteBookApiService() {
        // Must run before getRetrofit, which dereferences instance and would throw
        // NullPointerException while it is still null.
        getInstance();
        return getRetrofit().create(DianComApiService.class);
    }

    /**
     * 返回码不是101时，把返回的信息交给失败回调
     *
     * @param rspModel
     */
    public static void decodeRspCode(RspModel rspModel, DataSource.FailedCallback callback) {
        // A null model triggers no callback at all.
        if (rspModel == null) {
            return;
        }

        // For example, code 101 does nothing, while code 200 passes getMsg() to
        // onDataResponseFailed. The callback must therefore be non-null whenever the code can
        // differ from 101.
        switch (rspModel.getCode()) {
            case 101:
                break;

            default:
                callback.onDataResponseFailed(rspModel.getMsg());
                break;
        }
    }

}
