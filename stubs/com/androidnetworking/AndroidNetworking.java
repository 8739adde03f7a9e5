/*
 * Stand-in for the Fast Android Networking library, which no registry reachable here serves: only the
 * members this app calls. post(url) collects query parameters, then getAsJSONObject sends the request as
 * an HTTP POST on a background thread and hands the JSON answer, or the failure, to the listener on the
 * main looper.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class AndroidNetworking {
    private final StringBuilder url;
    private char separator = '?';

    private AndroidNetworking(String url) {
        this.url = new StringBuilder(url);
    }

    public static AndroidNetworking post(String url) {
        return new AndroidNetworking(url);
    }

    public AndroidNetworking addQueryParameter(String key, String value) {
        try {
            url.append(separator).append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        separator = '&';
        return this;
    }

    /** Every request has a thread of its own, so a priority changes nothing here. */
    public AndroidNetworking setPriority(Priority priority) {
        return this;
    }

    /**
     * Here build returns this builder. In the library it returns a separate ANRequest.
     */
    public AndroidNetworking build() {
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                    connection.setRequestMethod("POST");
                    try (InputStream in = connection.getInputStream()) {
                        final JSONObject object = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        mainHandler.post(() -> listener.onResponse(object));
                    } finally {
                        connection.disconnect();
                    }
                } catch (final Exception e) {
                    mainHandler.post(() -> listener.onError(new ANError(e)));
                }
            }
        }.start();
    }
}
