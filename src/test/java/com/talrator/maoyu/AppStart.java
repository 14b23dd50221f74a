/*
 * Runs the app from the launcher intent through the privacy dialog and the two guide steps to the
 * main screen, taking a picture at each stop. The order is fixed: the backend must be up before
 * the welcome activity is set up, and each click is followed by a wait or an idle so the main
 * looper can start the next activity. The backend's request list is printed at the end.
 */
package com.talrator.maoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.lanravia.R;
import com.talrator.maoyu.activity.WelcomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The start command (see README): the launcher opens WelcomActivity with the stub backend on
 * loopback, the main looper runs the start flow, and each screen reached is saved under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        BackendServer server = AppDriver.startBackend();
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class,
                welcomeIntent()).setup().get();
        AppDriver.idle(500);
        AppDriver.shot(welcome, "start-1-welcome");
        // The privacy dialog is taken as the most recent dialog shown, so it must be read before
        // anything else opens one; agreeing on it lets the start flow go on.
        Dialog privacy = ShadowDialog.getLatestDialog();
        AppDriver.shot(privacy.getWindow().getDecorView(), "start-1-welcome-privacy");
        privacy.findViewById(com.hfd.common.R.id.common_btn_agree).performClick();

        // Agreeing starts the next activity later on the looper; waiting until the application
        // records a started activity keeps next() from being called before there is one.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity guide = AppDriver.next();
        AppDriver.shot(guide, "start-2-guide");
        // Two clicks on the same button: the first shows the second guide picture, the second
        // stores the visit and starts the main screen, as StartFlowTest checks.
        guide.findViewById(R.id.btn_guide_next).performClick();
        guide.findViewById(R.id.btn_guide_next).performClick();

        Activity main = AppDriver.next();
        // Three seconds of looper time let the main screen's backend calls and layout finish
        // before its picture is taken.
        AppDriver.idle(3000);
        AppDriver.shot(main, "start-3-main");
        System.out.println("Screens reached: " + welcome.getLocalClassName() + ", "
                + guide.getLocalClassName() + ", " + main.getLocalClassName()
                + "; backend requests: " + server.requests());
        // Stopped only after the request list is printed, so the printed list covers the whole
        // flow.
        server.stop();
    }

    /**
     * The intent a launcher sends: the main action, the launcher category and an explicit
     * component, so WelcomActivity starts as it would from the home screen.
     */
    private static android.content.Intent welcomeIntent() {
        return new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lanravia", WelcomActivity.class.getName());
    }
}
