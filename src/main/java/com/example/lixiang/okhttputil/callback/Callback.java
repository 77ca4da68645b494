package com.example.lixiang.okhttputil.callback;

/**
 * The result of an OkHttpUtils request, called on the main thread: onResponse with the response
 * body (a String), or onError when the request failed.
 */
public abstract class Callback {
    public abstract void onResponse(Object response);

    public void onError(Exception e) {
        e.printStackTrace();
    }
}
