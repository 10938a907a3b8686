// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): keeps the bitmap, resource id or view it was made from.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;
    private final View view;

    BitmapDescriptor(Bitmap bitmap, int resId, View view) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.view = view;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResId() {
        return resId;
    }

    public View getView() {
        return view;
    }

    public void recycle() {
        bitmap = null;
    }
}
