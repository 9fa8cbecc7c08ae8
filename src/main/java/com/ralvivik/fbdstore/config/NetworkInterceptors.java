/*
 * Builds two OkHttp interceptors: one logs each request URL, body and JSON-looking reply with
 * timing, and one adds a Cookie header from App.getCookie(). The logging interceptor reads the
 * whole reply into memory and returns a rebuilt response, so later stages still get an unread
 * body. The cookie interceptor rewrites the request before passing it on.
 */
package com.ralvivik.fbdstore.config;

import android.text.TextUtils;
import android.util.Log;

import com.ralvivik.fbdstore.base.App;
import com.shop.fbdstore.BuildConfig;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class NetworkInterceptors {

    /**
     * When BuildConfig.DEBUG is false, the request passes through with nothing logged and no
     * buffering.
     */
    public static Interceptor createLoggingInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //拦截
                Request request = chain.request();
                if (!BuildConfig.DEBUG) {
                    return chain.proceed(request);
                }
                // t1 and t2 bracket only chain.proceed, which returns once headers arrive, so the
                // logged time leaves out reading the body.
                RequestBody requestBody = request.body();
                //这里获取请求时间
                long t1 = System.currentTimeMillis();
                //请求
                Response response = chain.proceed(request);
                //这里获取请求完成的时间，将t1与t2 相减即可获取请求所花费的时间
                long t2 = System.currentTimeMillis();
                //获得返回体
                ResponseBody responseBody = response.body();

                Log.e("request", "----------Start----------------");
                Log.e("request-url", "url = " + request.url().toString());

                //读取请求的请求参数
                Buffer buffer = new Buffer();
                // UTF-8 is the fallback when the body's content type names no charset.
                Charset charset = Charset.forName("UTF-8");
                // A request without a body, such as a GET, logs empty params.
                if (requestBody != null) {
                    // The request body is written a second time into a local buffer after the
                    // request has gone out, just for the log.
                    requestBody.writeTo(buffer);
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null && contentType.charset() != null) {
                        charset = contentType.charset();
                    }
                }
                String params = buffer.readString(charset);
                Log.e("request-params", "params = " + (params == null ? "null" : params));

                // The media type is taken before string() consumes the body, so the rebuilt body
                // keeps the same content type.
                MediaType mediaType = response.body().contentType();
                /*      （重点）responseBody.string()只能调用一次，所以只能存为常量后再使用  */
                String content = responseBody.string();
                // Only replies starting with { or [ are logged; an empty reply yields "" and an
                // HTML reply is skipped.
                String subString = content.isEmpty() ? "" : content.substring(0, 1);
                if ("{".equals(subString) || "[".equals(subString)) {
                    Log.e("result", content);
                }
                Log.e("request", "----------End:" + (t2 - t1) + "毫秒----------");
                /*      rebuild response.body,ResponseBody 的body只能使用一次，所以需要重新创建对象  */
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
        };
    }

    /**
     * Builds the interceptor that adds the cookie to each request.
     */
    public static Interceptor createCookieInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //拦截
                Request request = chain.request();
               /* 请求前判断cookie */
                Request.Builder builder = request.newBuilder();
                // An empty or null cookie leaves the request without the header.
                if (!TextUtils.isEmpty(App.getCookie())) {
                    String cookie = "Dev999-accountmanage-authkey=" + App.getCookie();
                    // addHeader appends, so a Cookie header set elsewhere stays and this one is
                    // added beside it.
                    builder.addHeader("Cookie", cookie);
                }
                request = builder.build();
               /* 执行请求，获取响应结果 */
                return chain.proceed(request);
            }
        };
    }

}
