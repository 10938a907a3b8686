// The start: the stand-in server, then the app under Robolectric (its host here) from its manifest; prints what the screen shows.
package com.vellara.stubserver;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.vellara.driver.ui.SplashActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public final class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        server.publish();
        System.out.println("server: " + server.url());
        boolean ok = JUnitCore.runClasses(Launch.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            android.content.Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(classOf(next), next).setup().get();
            for (int i = 0; i < 50; i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            System.out.println("screen: " + main.getClass().getSimpleName());
            print(main.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> classOf(android.content.Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
            }
        }
    }
}
