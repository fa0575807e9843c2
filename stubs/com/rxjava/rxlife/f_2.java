// Stand-in for rxlife's lifecycle-bound observable over an RxHttp call (not served): a(observer)
// runs the POST through OkHttp off the main thread, reads the JSON with Gson and delivers d then
// onComplete, or onError, on the main thread; nothing once the bound owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class f_2<T> {
    private static final OkHttpClient client = new OkHttpClient();
    private final Request request;
    private final Class<T> type;
    private h_2 life;

    public f_2(Request request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    public f_2<T> g(h_2 life) {
        this.life = life;
        return this;
    }

    public void a(h.a.a.g.a<T> observer) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> observer.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T result = new Gson().fromJson(response.body().string(), type);
                    if (result == null) throw new IOException("empty answer");
                    post(() -> {
                        observer.d(result);
                        observer.onComplete();
                    });
                } catch (Exception e) {
                    post(() -> observer.onError(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (life == null || life.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                delivery.run();
            }
        });
    }
}
