package ru.velsalin.childmonitor.model.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.velsalin.childmonitor.model.datatypes.IntBoolean;
import ru.velsalin.childmonitor.model.gson.SafeTypeAdapterFactory;

public final class ApiModule {

    private ApiModule(){
    }

    /**
     * Builds a fresh client and cookie jar on each call; cookies persist in shared preferences
     * across instances.
     */
    public static ApiInterface getApiInterface(@NotNull Context context) {
        final PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        // 300-second read and connect timeouts leave room for slow uploads before a call fails.
        final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder()
                .readTimeout(300, TimeUnit.SECONDS)
                .connectTimeout(300, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
        ;

        // Stays empty if the package lookup fails, giving "CHILD_MONITOR//api/1 (...)".
        String versionName="";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {}

        final String userAgentHeader = "CHILD_MONITOR/" + versionName + "/api/1 " + "(Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
        Log.i(getLogTag(),userAgentHeader);

        // Interceptors run in the order added, so the two later ones see the request with
        // User-Agent already set.
        clientBuilder.interceptors().add (chain -> {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("User-Agent", userAgentHeader);
            return chain.proceed(builder.build());
        });

        // Records the last method and URL so an ACRA crash report shows what was in flight;
        // skipped before ACRA is initialised.
        clientBuilder.interceptors().add (chain -> {
            Request request = chain.request();
            String req=request.method()+" "+request.url();
            if (ACRA.isInitialised())
                ACRA.getErrorReporter().putCustomData("lastRequest",req);
            return chain.proceed(request);
        });

        clientBuilder.interceptors().add (chain -> {
            Request request = chain.request();
            Log.i("Retrofit",request.method()+" "+request.url());
            if(request.body()!=null)
                Log.i("Retrofit",request.body().toString());
            return chain.proceed(request);
        });

        final Retrofit mAdapter = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .baseUrl(System.getProperty("childmonitor.api.url", "https://api.example/"))
                .client(clientBuilder.build())
                .build();

        return mAdapter.create(ApiInterface.class);
    }

    /**
     * SafeTypeAdapterFactory is registered before the IntBoolean adapter, and Gson asks factories
     * in registration order.
     */
    private static Gson gson(){
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(new SafeTypeAdapterFactory())
                .registerTypeAdapter(IntBoolean.class,new IntBooleanJson())
        ;
        return gsonBuilder.create();
    }


    /**
     * Accepts numbers or booleans: 0 gives false, 1 or "1" gives true, and true fails getAsInt and
     * falls back to getAsBoolean.
     */
    private static class IntBooleanJson implements JsonDeserializer<IntBoolean> {

        @Override
        public IntBoolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try{
                return new IntBoolean(json.getAsInt()!=0);
            }catch (Exception e){
                return new IntBoolean(json.getAsBoolean());
            }
        }
    }


    private static String getLogTag( ) {
        return "ApiModule";
    }
}
