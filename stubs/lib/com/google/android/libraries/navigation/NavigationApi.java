// Stand-in for the Navigation SDK's NavigationApi (com.google.android.libraries.navigation): terms, permission check, the one Navigator.
package com.google.android.libraries.navigation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class NavigationApi {
    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(int errorCode);
    }

    public interface OnTermsResponseListener {
        void onTermsResponse(boolean accepted);
    }

    public static final class ErrorCode {
        public static final int NOT_AUTHORIZED = 1;
        public static final int TERMS_NOT_ACCEPTED = 2;
        public static final int NETWORK_ERROR = 3;
        public static final int LOCATION_PERMISSION_MISSING = 4;

        private ErrorCode() {
        }
    }

    private static final String TERMS_ACCEPTED = "terms_accepted";
    static Navigator navigator;
    private static Application foregroundServiceApplication;

    private NavigationApi() {
    }

    public static void getNavigator(Activity activity, NavigatorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!areTermsAccepted(activity.getApplication())) {
            main.post(() -> listener.onError(ErrorCode.TERMS_NOT_ACCEPTED));
        } else if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            main.post(() -> listener.onError(ErrorCode.LOCATION_PERMISSION_MISSING));
        } else {
            Context app = activity.getApplicationContext();
            if (navigator != null && navigator.context != app) navigator.cleanup();
            if (navigator == null) navigator = new Navigator(app);
            Navigator ready = navigator;
            main.post(() -> listener.onNavigatorReady(ready));
        }
    }

    static void forget(Navigator cleaned) {
        if (navigator == cleaned) navigator = null;
    }

    public static boolean areTermsAccepted(Application application) {
        return prefs(application).getBoolean(TERMS_ACCEPTED, false);
    }

    public static void resetTermsAccepted(Application application) {
        prefs(application).edit().remove(TERMS_ACCEPTED).apply();
    }

    public static void showTermsAndConditionsDialog(Activity activity, String companyName, String title, OnTermsResponseListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : companyName)
                .setMessage(companyName + " guides you with turn-by-turn navigation. Accept its terms of use to go on.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs(activity.getApplication()).edit().putBoolean(TERMS_ACCEPTED, true).apply();
                    listener.onTermsResponse(true);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onTermsResponse(false))
                .show();
    }

    public static void initForegroundServiceManagerProvider(Application application, Integer notificationId, Object notificationContentProvider) {
        if (foregroundServiceApplication != null) throw new IllegalStateException("foreground service manager already initialised");
        foregroundServiceApplication = application;
    }

    public static void clearForegroundServiceManager() {
        foregroundServiceApplication = null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("navigation_api", Context.MODE_PRIVATE);
    }
}
