/*
 * Lazily builds one shared ApiService on the first getService call, checking the field again
 * inside a lock on the class so concurrent first callers build one instance.
 */
package com.ralvivik.fbdstore.config;

public class ApiServiceHolder {

    private static ApiService service = null;

    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiServiceHolder.class) {
                if (service == null) {
                    service = new ApiClient().getApiService();
                }
            }
        }
        return service;
    }
}
