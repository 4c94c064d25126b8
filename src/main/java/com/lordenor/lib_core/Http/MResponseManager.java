package com.lordenor.lib_core.Http;

/**
 * Where the models get their Retrofit services.
 */
public class MResponseManager {

    public static <T> T obtainRetrofit(Class<T> service) {
        return APIService.getService(service);
    }
}
