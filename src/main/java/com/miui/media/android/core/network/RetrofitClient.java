/*
 * Builds one shared OkHttp client and one Retrofit instance when the class loads, and creates
 * typed service proxies from them. Every service gets the same base URL, common parameter
 * interceptor, response cache of up to 10485760 bytes, Gson converter and RxJava2 call adapter.
 */
package com.miui.media.android.core.network;

import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.android.core.network.converter.GsonConverterFactory;
import com.miui.media.android.core.network.interceptor.CommonParamsInterceptor;
import com.miui.media.android.core.util.FileUtil;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    /**
     * 构造retrofit网络请求客户端
     */
    private static Cache cache = new Cache(FileUtil.getCacheDirectory(), 10485760L);
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Static fields are set in textual order, so cache must stay above this line and this line
     * above retrofitBuilder, or they would be read as null.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamsInterceptor())
                .cache(cache)
                .build();

    private static Retrofit.Builder retrofitBuilder = createRetrofitBuilder();
    private static Retrofit retrofit = retrofitBuilder.build();

    private static Retrofit.Builder createRetrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl(DebugConfig.BASE_URL)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Each call builds a new proxy, but all proxies share the same Retrofit and OkHttp client.
     */
    public static synchronized <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

}
