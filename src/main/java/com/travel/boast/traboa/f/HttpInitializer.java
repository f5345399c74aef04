package com.travel.boast.traboa.f;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .build();

    public static void init(Application application) {
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        p.m(new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cookieFile))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build());
        p.p(true, true);

        l.e_2.h(new File(application.getExternalCacheDir(),
                        "RxHttpCache"), 100000L,
                l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");

    }
}
