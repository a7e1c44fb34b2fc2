/*
 * Supplies three Dagger bindings that feed each other: the Gson and OkHttpClient made here are the
 * inputs from which Retrofit is built, and @Singleton keeps one of each per component.
 */
package garvidor.company.dollachang.Network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app-wide Retrofit for the JSON API: same base URL, timeouts and lenient Gson as
 * Splash.buildRetrofit, plus the RxJava2 adapter that RetrofitApiInterface's Observable methods
 * need.
 */
@dagger.Module
public class NetModule {
    /**
     * The trailing slash is required: Retrofit resolves relative paths such as user/store_number
     * under api/v1/ only when the base URL ends in "/".
     */
    public static final String BASE_URL = "http://panel.example/api/v1/";

    public NetModule() {
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings, instead of throwing.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        // Read and connect timeouts are both 60 seconds; the write timeout keeps OkHttp's default.
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // The converter uses the lenient Gson passed in. The RxJava2 adapter lets interface
        // methods return Observable.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

}
