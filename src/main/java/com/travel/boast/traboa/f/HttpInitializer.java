/*
 * Sets up RxHttp's shared OkHttp client with a file-backed cookie store and 10-second timeouts,
 * plus logging and caching.
 */
package com.travel.boast.traboa.f;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .build();

    public static void init(Application application) {
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build());
        RxHttp.setDebug(true, true);

        // Tries the network first and falls back to the cache only when the request fails, with a
        // size limit of 100000 in the RxHttpCache folder.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(),
                        "RxHttpCache"), 100000L,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaves the time parameter out of cache keys, so requests that differ only by time map to
        // the same cached entry.
        RxHttpPlugins.setExcludeCacheKeys("time");

    }
}
