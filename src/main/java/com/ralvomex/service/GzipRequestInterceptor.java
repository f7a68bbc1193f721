/*
 * An OkHttp interceptor that gzip-compresses each outgoing request body while it is written and
 * marks the request with a Content-Encoding: gzip header. Requests without a body, or that already
 * declare a Content-Encoding, pass through unchanged.
 */
package com.ralvomex.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestInterceptor implements Interceptor {
    private RequestBody gzip(final RequestBody body)
    {
        return new RequestBody() {

            @Override public MediaType contentType() {
                return body.contentType();
            }

            // The compressed length is not known in advance.
            @Override public long contentLength() {
                // Returning -1 makes OkHttp send the body with chunked transfer encoding.
                return -1;
            }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer and also closes the underlying
                // sink. Without it, the server receives a truncated stream.
                gzipSink.close();
            }
        };
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // The header check keeps an already encoded body from being compressed twice.
        if (original.body() == null || original.header("Content-Encoding") != null) {
            return chain.proceed(original);
        }

        Request.Builder builder = original.newBuilder();

        builder.header("Content-Encoding", "gzip");
        // The original method is kept, and only the body is swapped for the compressing wrapper.
        builder.method(original.method(), gzip(original.body()));

        Request compressed = builder.build();
        return chain.proceed(compressed);
    }
}
