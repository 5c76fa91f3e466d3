package app.network;

import android.content.Context;

import com.raltarex.buzz.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RedditApi service with the OkHttp, Gson and Retrofit builders.
 */
public final class ApiFactory {

    /**
     * Access the Reddit API
     */
    public static final RedditApi create() {
        // App.appContext must be set before this is called. Otherwise an uninitialized-property
        // exception is thrown.
        Context context = App.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(context);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes every request through and logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order they are added, so logging sees each request before the
        // connectivity check.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(connectivityInterceptor);
        OkHttpClient client = clientBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(client, "OkHttpClient.Builder()\n \u2026tor)\n            .build()");

        // Gson instance with the builder's default settings
        Gson gson = new GsonBuilder().create();

        // Retrofit instance for the Reddit base URL (the setting buzz.api.url can point it elsewhere;
        // it must end in /)
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("buzz.api.url", "https://www.reddit.com/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Every call on the returned object is routed through retrofit; each method is parsed on
        // its first call.
        Object service = retrofit.create(RedditApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026e(ApiService::class.java)");
        return (RedditApi) service;
    }
}
