/*
 * Builds a new Reddit API client on each call to create: an OkHttp client with a logging and a
 * connectivity interceptor, a lenient Gson converter, and a Retrofit instance rooted at the
 * configured base URL. App.appContext must be set first, since the connectivity interceptor is
 * built from it. Before returning, create checks that RedditApi and every interface it extends
 * declare no type parameters, then returns Retrofit's dynamic implementation of RedditApi.
 */
package app.network;

import android.content.Context;

import com.raltarex.buzz.App;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {

    /**
     * Access the Reddit API
     */
    public static final RedditApi create() {
        // If App.appContext is null, throwUninitializedPropertyAccessException throws, so the
        // following throw is never reached.
        Context context = App.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(context);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor print nothing while it stays in the chain.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order they are added, so each request passes the
        // logging interceptor before the connectivity check.
        clientBuilder.interceptors().add(loggingInterceptor);
        clientBuilder.interceptors().add(connectivityInterceptor);
        OkHttpClient client = clientBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(client, "OkHttpClient.Builder()\n \u2026tor)\n            .build()");

        // Gson instance with the builder's default settings
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        int capacity = hierarchyFactories.size() + factories.size() + 3;
        ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();

        // Retrofit instance for the Reddit base URL
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Call.Factory callFactory = Objects.requireNonNull(
                (Call.Factory) Objects.requireNonNull(client, "client == null"), "factory == null");
        Objects.requireNonNull("https://www.reddit.com/", "baseUrl == null");
        // The base URL is read from the setting buzz.api.url.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("buzz.api.url", "https://www.reddit.com/"));
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        // Gson is the only converter added, so every request and response body is read and written
        // through it.
        converterFactories.add(Objects.requireNonNull(GsonConverterFactory.create(gson), "factory == null"));
        Call.Factory retrofitCallFactory = callFactory == null ? new OkHttpClient() : callFactory;
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        ArrayList allConverterFactories = new ArrayList<>();
        allConverterFactories.addAll(converterFactories);
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
        // Retrofit.Builder adds the built-in, default and Java 8 call adapters and converters.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().callFactory(retrofitCallFactory).baseUrl(baseUrl);
        for (Object factory : unmodifiableConverterFactories) {
            retrofitBuilder.addConverterFactory((Converter.Factory) factory);
        }
        // The call-adapter list starts empty and nothing is added to it, so this loop adds
        // nothing.
        for (Object factory : unmodifiableCallAdapterFactories) {
            retrofitBuilder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        Retrofit retrofit = retrofitBuilder.build();

        // Service validation and proxy creation
        if (!RedditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks RedditApi and its super-interfaces breadth-first and rejects any that declares
        // type parameters. For a parent interface, the message also names RedditApi as the
        // interface that extends it.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(RedditApi.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != RedditApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(RedditApi.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            // Queuing each interface's parents makes the walk cover the whole hierarchy; it ends
            // once an interface with no parents has been checked.
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Retrofit is built with validateEagerly false, so this is skipped and each method is
        // parsed on its first call.
        // Every call on the returned object is routed to the handler built from retrofit and
        // RedditApi.
        Object service = retrofit.create(RedditApi.class);
        // Throws if create returned null; the cast holds because Retrofit's proxy implements the
        // interface it was given.
        Intrinsics.checkExpressionValueIsNotNull(service, "Retrofit.Builder()\n     \u2026e(ApiService::class.java)");
        return (RedditApi) service;
    }
}
