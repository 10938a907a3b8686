// Stand-in for AMap's MapsInitializer (com.amap.api.maps): keeps the privacy-compliance flags.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyShown, privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
        privacyShown = contains && show;
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
