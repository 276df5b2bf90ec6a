/*
 * OkHttp interceptor that writes the request line, headers and body, then the response code, URL,
 * headers and up to 1 MB of body, to the Logger passed to the constructor. Nothing is written
 * until setLevel(Level.BODY) is called, because level starts as null.
 */
package com.bellanor.yishuncoach.mvp.api.support;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * BODY 级别时打印请求和返回，连同头和体；没设级别时不打印
 */
public class LoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        BODY
    }

    private final Logger logger;
    private Level level;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // BODY is the only constant, so this single comparison acts as the on/off switch.
        if (level != Level.BODY) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        logger.log(request.headers().toString());
        if (request.body() != null) {
            // Writing the body into a separate Buffer reads it without affecting what OkHttp
            // sends. The bytes are then decoded as UTF-8 text.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        // response.request() is the final request, so after a redirect this URL can differ from
        // the one logged above.
        logger.log("<-- " + response.code() + " " + response.request().url());
        logger.log(response.headers().toString());
        //peekBody 不会消耗返回体
        logger.log(response.peekBody(1024 * 1024).string());
        // The log shows at most the first 1024*1024 bytes, and the response is returned unchanged
        // for the caller to read.
        return response;
    }
}
