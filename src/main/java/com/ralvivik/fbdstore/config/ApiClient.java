/*
 * Builds the app's Retrofit service. The constructor configures an OkHttp client with a cookie
 * interceptor and 20-second connect, write and read timeouts. It points Retrofit at
 * ApiConstants.apiUrl with RxJava2 call adapting and Gson parsing, then stores the generated
 * ApiService in a static field. The nested verifier and trust manager hand host and certificate
 * checks to the platform defaults, and createSslSocketFactory wraps that trust manager in a TLS
 * context.
 */
package com.ralvivik.fbdstore.config;

import android.annotation.SuppressLint;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class ApiClient {
    /**
     * Static and written by each constructor call, so every instance's getApiService returns the
     * service built most recently, and null before any ApiClient has been constructed.
     */
    private static ApiService apiService;

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Uses the platform default hostname check, so it can reject a host.
     */
    private static class PlatformHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Hostname matching follows the platform's default verifier rules rather than a custom
            // host list.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Server chains are checked by the platform default trust manager, so a chain the system does
     * not trust still throws.
     */
    public static class PlatformTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(
                X509Certificate[] chain,
                String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(
                X509Certificate[] chain,
                String authType) throws CertificateException {
            // Looks up the default trust manager on every call, so each server chain is checked
            // against the system trust store.
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        // 交给系统默认的证书校验
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trust store instead
                // of a custom one.
                factory.init((KeyStore) null);
                // The factory can return several managers; the first X509TrustManager is used,
                // because the chains checked here are X.509.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Setup failures are rethrown as CertificateException, so they surface through
                // checkServerTrusted's declared exception and the chain is rejected.
                throw new CertificateException(e);
            }
            // Reached only when the factory offers no X509TrustManager; throwing here makes the
            // chain check fail rather than return nothing.
            throw new CertificateException("No default X509TrustManager");
        }
    }

    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSslSocketFactory() {
        // Stays null if getting or initialising the TLS context throws, because the catch leaves
        // it unset, so callers receive null in that case.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is presented; server trust goes
            // through PlatformTrustManager.
            sc.init(null, new TrustManager[]{new PlatformTrustManager()},
                    new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }


    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added before build, so the cookie interceptor applies to every request made through this
        // client.
        builder.addInterceptor(NetworkInterceptors.createCookieInterceptor());
        builder.connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS);

        OkHttpClient mOkHttpClient = builder.build();
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.apiUrl)       // 设置网络请求的Url地址
                .client(mOkHttpClient)                  // 设置网络请求框架OkHttp
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())            // RxJava2 调用适配
                .addConverterFactory(GsonConverterFactory.create())          // 设置使用Gson解析
                .build();
        // Retrofit generates the ApiService implementation from the interface; the RxJava2 adapter
        // lets its methods return Rx types.
        apiService = mRetrofit.create(ApiService.class);
    }
}
