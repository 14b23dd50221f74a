/*
 * Checks the main screen's three tabs, the promote entry, the back-to-exit prompt and the
 * agreement link in the welcome dialog, each with a fresh stub backend. Tabs are found by their
 * label text and clicked through the label's parent, and the fragment on show is the first one
 * both resumed and marked visible to the user. tapCentre sends a touch through the window, so the
 * tap takes the same path a finger would.
 */
package com.talrator.maoyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.hfd.common.activity.WebActivity;
import com.lanravia.R;
import com.talrator.maoyu.AppDriver;
import com.talrator.maoyu.fragment.DeButFragment;
import com.talrator.maoyu.fragment.HomeFragment;
import com.talrator.maoyu.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.BackendServer;

/** The main shell and the web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainShellTest {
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
    public void theThreeTabsSwitchTheirFragments() {
        MainActivity main = AppDriver.launchToMain();
        // Home is the fragment on show before any tab is touched.
        assertTrue(visibleFragment(main) instanceof HomeFragment);

        tab(main, "萌宠出道");
        assertTrue(visibleFragment(main) instanceof DeButFragment);
        tab(main, "我的");
        assertTrue(visibleFragment(main) instanceof MineFragment);
        AppDriver.shot(main, "main-mine");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void promoteEntryShowsWhenSwitchedOnAndOpensItsPage() {
        // Set before launch so main sees it while loading; the web page opened later must load the
        // URL passed here.
        server.setPromote(1, "promote.png", "http://news.example/today", 0, "", Collections.emptyList());
        MainActivity main = AppDriver.launchToMain();
        View entry = main.findViewById(R.id.img_start_webView);
        assertEquals(View.VISIBLE, entry.getVisibility());
        // The qualifiers fix the screen size, so the control's window position, and so the tap
        // point, is the same on every run.
        tapCentre(main, main.findViewById(R.id.tv_add_translate));
        assertEquals("翻译次数还剩6次", ((TextView) main.findViewById(R.id.tv_translate_times)).getText().toString());

        entry.performClick();
        Activity web = AppDriver.next();
        assertTrue(web instanceof WebActivity);
        WebView page = web.findViewById(com.hfd.common.R.id.common_web_view);
        assertEquals("http://news.example/today", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = AppDriver.launchToMain();

        // The first back press only warns; the second, straight after, finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheWebPageWithItsTitleAndAddress() {
        // Built without the launcher intent, since only the dialog matters here; its agreement
        // link starts the web activity read next.
        Robolectric.buildActivity(WelcomActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(com.hfd.common.R.id.common_tv_agreement).performClick();

        Activity web = AppDriver.next();
        AppDriver.shot(web, "web");
        Toolbar bar = web.findViewById(R.id.main_toolbar);
        assertEquals("用户协议", bar.getTitle().toString());
        assertEquals("http://agreement.example/prod-api/privacy/index/0001",
                shadowOf((WebView) web.findViewById(com.hfd.common.R.id.common_web_view)).getLastLoadedUrl());
    }

    /** A finger on the view's centre, as the window gets it. */
    private static void tapCentre(Activity activity, View view) {
        // getLocationInWindow gives the view's top-left in window pixels, and adding half its size
        // gives the centre: a view at (100, 400) of 200 by 80 is tapped at (200, 440). Down at
        // time 0 and up at 50 ms make a short tap, and the idle lets the posted click run.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle(100);
    }

    private static void tab(MainActivity main, String title) {
        clickText(main.findViewById(R.id.navigationBar), title);
        AppDriver.idle(200);
    }

    /**
     * Depth-first search for a TextView whose text equals the label; it clicks that view's parent
     * and returns true to stop at the first match, or false when nothing matches, which tab()
     * ignores.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return ((View) view.getParent()).performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first fragment that is both resumed and marked visible is taken, or null when none is;
     * the suppression covers getUserVisibleHint being deprecated.
     */
    @SuppressWarnings("deprecation")
    private static Fragment visibleFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }
}
