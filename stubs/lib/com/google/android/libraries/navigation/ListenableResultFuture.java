// Stand-in for the Navigation SDK's ListenableResultFuture (com.google.android.libraries.navigation): the result goes to the listener on the main looper.
package com.google.android.libraries.navigation;

import android.os.Handler;
import android.os.Looper;

public class ListenableResultFuture<T> {
    public interface OnResultListener<T> {
        void onResult(T result);
    }

    private final T result;

    ListenableResultFuture(T result) {
        this.result = result;
    }

    public void setOnResultListener(OnResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }
}
