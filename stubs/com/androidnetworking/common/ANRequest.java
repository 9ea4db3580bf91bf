// Stand-in for Fast Android Networking's ANRequest, written for this project's callers: builds an
// OkHttp request (method, query parameters, headers, form or multipart body), sends it off the main
// thread and answers the StringRequestListener on the main thread, or on the executor given to
// setExecutor.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** T is not used; callers declare the request as ANRequest<*>. */
public class ANRequest<T> {
    private final Builder builder;
    private AnalyticsListener analyticsListener;
    private UploadProgressListener uploadProgressListener;

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    public ANRequest<T> setAnalyticsListener(AnalyticsListener listener) {
        analyticsListener = listener;
        return this;
    }

    public ANRequest<T> setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public void getAsString(final StringRequestListener listener) {
        HttpUrl.Builder url = HttpUrl.get(builder.url).newBuilder();
        for (Map.Entry<String, String> e : builder.queryParameters.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(url.build()).tag(builder.tag);
        for (Map.Entry<String, String> e : builder.headers.entrySet()) {
            request.addHeader(e.getKey(), e.getValue());
        }
        RequestBody body = null;
        if (builder.multipart) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : builder.bodyParameters.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : builder.files.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(e.getValue(), MediaType.parse(type != null ? type : "application/octet-stream")));
            }
            body = multipart.build();
        } else if (!builder.method.equals("GET")) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : builder.bodyParameters.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        final RequestBody sentBody = body;
        final Request call = request.method(builder.method, body).build();
        // Without a client set, this stub builds a new OkHttpClient for every request, unlike the
        // library, which shares one client.
        final OkHttpClient client = builder.client != null ? builder.client : new OkHttpClient();
        client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                long start = System.nanoTime();
                try (Response response = client.newCall(call).execute()) {
                    ResponseBody responseBody = response.body();
                    byte[] bytes = responseBody.bytes();
                    MediaType type = responseBody.contentType();
                    String text = new String(bytes, type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);
                    long sent = sentBody != null ? sentBody.contentLength() : 0;
                    deliver(listener, text, response.isSuccessful() ? null : new ANError(response.code(), text, "responseFromServerError"),
                            (System.nanoTime() - start) / 1000000, sent, bytes.length, response.cacheResponse() != null);
                } catch (IOException e) {
                    deliver(listener, null, new ANError(0, null, "connectionError"),
                            (System.nanoTime() - start) / 1000000, 0, 0, false);
                }
            }
        });
    }

    private void deliver(final StringRequestListener listener, final String response, final ANError error,
                         final long timeTaken, final long bytesSent, final long bytesReceived, final boolean fromCache) {
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                // This stub reports upload progress once, as complete, after a successful reply.
                // The library reports it while the multipart body is being written.
                if (uploadProgressListener != null && error == null) {
                    uploadProgressListener.onProgress(bytesSent, bytesSent);
                }
                if (analyticsListener != null) {
                    analyticsListener.onReceived(timeTaken, bytesSent, bytesReceived, fromCache);
                }
                if (error == null) {
                    listener.onResponse(response);
                } else {
                    listener.onError(error);
                }
            }
        };
        if (builder.executor != null) {
            builder.executor.execute(answer);
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    public static class Builder {
        private final String method;
        private final String url;
        private final boolean multipart;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        private Object tag;
        private OkHttpClient client;
        private Executor executor;

        public Builder(String method, String url, boolean multipart) {
            this.method = method;
            this.url = url;
            this.multipart = multipart;
        }

        public Builder addHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        /** Each entry is added to the URL's query, encoded. */
        public Builder addQueryParameter(Map<String, String> parameters) {
            queryParameters.putAll(parameters);
            return this;
        }

        public Builder addUrlEncodeFormBodyParameter(Map<String, String> parameters) {
            bodyParameters.putAll(parameters);
            return this;
        }

        public Builder addMultipartParameter(Map<String, String> parameters) {
            bodyParameters.putAll(parameters);
            return this;
        }

        public Builder addMultipartFile(Map<String, File> files) {
            this.files.putAll(files);
            return this;
        }

        /**
         * This stub ignores the priority. The library stores it and uses it to order queued
         * requests.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** The listener is answered there instead of on the main thread. */
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public ANRequest<?> build() {
            return new ANRequest<>(this);
        }
    }
}
