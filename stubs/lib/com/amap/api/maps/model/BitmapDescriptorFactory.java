// Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null, resId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, 0, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return view == null ? null : new BitmapDescriptor(null, 0, view);
    }
}
