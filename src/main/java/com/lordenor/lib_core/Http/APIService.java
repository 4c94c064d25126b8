/*
 * Hands out Retrofit service proxies, building the shared Retrofit lazily from IPConfig and
 * caching one proxy per interface class. Both methods lock the class, so a clear never interleaves
 * with a lookup or a build.
 */
package com.lordenor.lib_core.Http;

import com.lordenor.lib_core.webhost.IPConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps one Retrofit, on the host IPConfig names, and one service per interface, until
 * clearService() drops them (after the host changes).
 */
public class APIService {

    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static synchronized <T> T getService(Class<T> service) {
        Object cached = services.get(service);
        if (cached == null) {
            if (retrofit == null) {
                // The host is read only here, so a changed IPConfig.testHost or release flag
                // reaches requests only after clearService has emptied both caches.
                retrofit = new Retrofit.Builder()
                        .baseUrl(IPConfig.release ? IPConfig.releaseHost : IPConfig.testHost)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            cached = retrofit.create(service);
            services.put(service, cached);
        }
        return service.cast(cached);
    }

    public static synchronized void clearService() {
        retrofit = null;
        services.clear();
    }
}
