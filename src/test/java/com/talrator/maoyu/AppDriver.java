/*
 * Robolectric helpers that let a test walk through the app. startBackend points the app at a local
 * stub server, and launch and launchToMain start the launcher activity and follow the started
 * intents to the main screen. idle and waitFor advance the paused main looper while real time
 * passes for background threads, and shot renders a view to a PNG. Call startBackend before
 * launching, so api.base already points at the server.
 */
package com.talrator.maoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talrator.maoyu.activity.MainActivity;
import com.talrator.maoyu.activity.WelcomActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Drives the app as a person would: the stub backend, the main looper, started screens, PNGs. */
public final class AppDriver {
    private AppDriver() {
    }

    /** A fresh stub backend on loopback, with api.base pointed at it. */
    public static BackendServer startBackend() {
        // Port 0 lets the system pick a free port, and baseUrl reports the one chosen.
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.base", server.baseUrl());
        return server;
    }

    /** Runs the main looper (and its clock) for about ms, letting network answers arrive. */
    public static void idle(long ms) {
        // Works in steps of 50 ms of looper time, each with 5 ms of real sleep so threads outside
        // the looper can deliver. The total rounds up, so idle(120) runs three steps, or 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
        }
    }

    /** Runs the main looper until the condition holds; false after ten seconds of waiting. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Runs at most 500 rounds of 50 ms looper time and 20 ms sleep, which is about ten seconds
        // real time and 25 s of looper time. The condition is checked once more after the loop, so
        // a success in the last round still returns true.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Starts the activity that the app asked for last, as Android would; null when none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        // getNextStartedActivity consumes the intent, so each call moves on to the next start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component cannot be mapped to a class, so it is treated as no start.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, as a real launch would.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher's start: WelcomActivity, the privacy dialog agreed on a first run. */
    public static WelcomActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lanravia", WelcomActivity.class.getName());
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class, intent).setup().get();
        // On a run where no dialog is showing, the click is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(com.hfd.common.R.id.common_btn_agree).performClick();
        }
        return welcome;
    }

    /** From the launcher to the main screen, through the guide on a first run. */
    public static MainActivity launchToMain() {
        launch();
        Activity next = null;
        // At most three started activities are followed. Each one that is not MainActivity is
        // treated as the guide, and its next button is clicked twice.
        for (int i = 0; i < 3 && !(next instanceof MainActivity); i++) {
            // peek does not consume the intent, so next() below still finds it. If ten seconds
            // pass with no start, next() returns null and the loop goes on.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            next = next();
            if (next != null && !(next instanceof MainActivity)) {
                // A started screen without btn_guide_next gives null here, and performClick then
                // throws.
                View button = next.findViewById(com.lanravia.R.id.btn_guide_next);
                button.performClick();
                button.performClick();
            }
        }
        idle(300);
        // A non-main activity left after three rounds makes this cast throw ClassCastException,
        // while null is returned as null.
        return (MainActivity) next;
    }

    /** Saves what the view shows as target/NAME.png. */
    public static void shot(View root, String name) {
        int width = 1080;
        // The height is the view's own when it lies between 1 and 1919 px and 1920 otherwise; the
        // width is always 1080.
        int height = root.getHeight() > 0 && root.getHeight() < 1920 ? root.getHeight() : 1920;
        // Measuring and laying out at a fixed size first means even a view that was never laid out
        // draws at that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void shot(Activity activity, String name) {
        shot(activity.getWindow().getDecorView(), name);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than swallowed.
            Thread.currentThread().interrupt();
        }
    }
}
