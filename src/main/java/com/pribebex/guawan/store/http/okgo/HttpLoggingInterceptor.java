/*
 * Logs each OkHttp call in two messages, one before sending and one after the response, with the
 * detail chosen by printLevel. At NONE the request passes through untouched. At any other level
 * the request line goes to the logger at colorLevel, along with headers and bodies as the level
 * allows, the elapsed time and any network failure.
 */
package com.pribebex.guawan.store.http.okgo;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络日志：按 printLevel 打印请求和响应，写入名为 tag 的 java.util.logging 日志，级别为 colorLevel
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,       // 不打印
        BASIC,      // 请求行和响应行
        HEADERS,    // 再加请求头和响应头
        BODY        // 再加请求体和响应体
    }

    /**
     * volatile, so a level set from another thread applies to the next intercepted call.
     */
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // headers is true for HEADERS and BODY, and body only for BODY.
        boolean headers = printLevel != Level.BASIC;
        boolean body = printLevel == Level.BODY;

        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) log.append('\n').append(request.headers());
        RequestBody requestBody = request.body();
        if (body && requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log.append('\n').append(buffer.readUtf8());
        }
        logger.log(colorLevel, log.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + e);
            // Rethrown after logging so the caller still sees the failure.
            throw e;
        }
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url())
                .append(" (").append((System.nanoTime() - start) / 1000000L).append("ms)");
        if (headers) log.append('\n').append(response.headers());
        // peekBody reads a copy, so the caller can still consume the response body. With
        // Long.MAX_VALUE the whole body is buffered in memory.
        if (body) log.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
        logger.log(colorLevel, log.toString());
        return response;
    }
}
