/*
 * Checks the start flow from the launcher: a first run takes consent, makes a device number, calls
 * the backend in a fixed order and opens the guide; a later run skips the dialog and activation
 * and opens main; the guide stores the visit on its last step. peekNext reads the next started
 * activity without taking it, so waiting on it and checking its class leaves it for
 * AppDriver.next().
 */
package com.talrator.maoyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hfd.common.CApplication;
import com.hfd.common.util.SPUtils;
import com.lanravia.R;
import com.talrator.maoyu.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.BackendServer;

/** Launch and guide, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunAsksForConsentThenLoadsConfigAndOpensTheGuide() {
        WelcomActivity welcome = AppDriver.launch();

        assertTrue((Boolean) SPUtils.getParam("isFirst", false));
        assertEquals(11, CApplication.getInstance().getDeviceNo().length());
        AppDriver.waitFor(() -> peekNext() != null);
        assertEquals(GuideActivity.class.getName(), peekNext().getComponent().getClassName());
        // An exact ordered list: configuration, then user activation, then the OAID request; any
        // extra or reordered call fails the test.
        assertEquals(java.util.Arrays.asList("/yg-api/advertising/configuration/list",
                "/yg-api/advertisementController/user/active", "/yg-api/app/common/getAdvertOaid"), server.requests());
        assertTrue(((NumberProgressBar) welcome.findViewById(R.id.numberbar4)).getProgress() > 0);
    }

    @Test
    public void laterRunSkipsTheDialogAndTheActivationAndOpensMain() {
        // Setting these flags before launch makes this run look like a later one, which is what
        // leads launch past the dialog and the guide.
        SPUtils.setParam("isFirst", true);
        SPUtils.setParam("isGuide", true);
        SPUtils.setParam("uploadPriceFirst", true);

        AppDriver.launch();

        assertNull(ShadowDialog.getLatestDialog());
        AppDriver.waitFor(() -> peekNext() != null);
        assertEquals(MainActivity.class.getName(), peekNext().getComponent().getClassName());
        // Only the activation path is counted, so other requests may still be made on a later run.
        assertEquals(0, Collections.frequency(server.requests(), "/yg-api/advertisementController/user/active"));
    }

    @Test
    public void guideShowsTheSecondPictureThenStoresTheVisitAndOpensMain() {
        AppDriver.launch();
        AppDriver.waitFor(() -> peekNext() != null);
        Activity guide = AppDriver.next();
        AppDriver.shot(guide, "guide");
        View next = guide.findViewById(R.id.btn_guide_next);

        // The first click only swaps the background to the second picture; isGuide stays false
        // until the guide is left.
        next.performClick();
        assertEquals(R.mipmap.guid_2, shadowOf(guide.findViewById(R.id.fl).getBackground()).getCreatedFromResId());
        assertFalse((Boolean) SPUtils.getParam("isGuide", false));

        next.performClick();
        assertTrue((Boolean) SPUtils.getParam("isGuide", false));
        assertTrue(guide.isFinishing());
        assertNotNull(AppDriver.<MainActivity>next());
    }

    private static android.content.Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
