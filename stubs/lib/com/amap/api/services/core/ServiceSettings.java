// Stand-in for AMap's ServiceSettings (com.amap.api.services.core): keeps the privacy-compliance flags.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean privacyShown, privacyAgreed;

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
