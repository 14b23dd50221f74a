/*
 * Checks the test screen: testing with no photo only warns, a picked photo is shown, and a test
 * then shows a result and turns the test button into a retest button; recreating the screen leaves
 * one fragment in its container. The photo comes back through the picker result, with an address
 * on the stub backend as its path.
 */
package com.talrator.maoyu.activity;

import static com.talrator.maoyu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravia.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void needsAPhotoThenShowsTheResultAndOffersARetest() {
        launchToMain().findViewById(R.id.ll_to_test).performClick();
        TestActivity screen = next();
        ImageView test = screen.findViewById(R.id.img_test);
        test.performClick();
        assertEquals("请选择照片后测试", ShadowToast.getTextOfLatestToast());

        // Granted before the upload click so it starts the picker, whose request is answered
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.ll_upload_photo).performClick();
        LocalMedia media = new LocalMedia();
        // The picked media's path is an address on the stub backend rather than a file on the
        // device.
        media.setPath(server.baseUrl() + "/files/entry.png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // getNextStartedActivityForResult gives the request the upload click made, so the result
        // comes back under its request code.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_cat_photo).getVisibility());

        test.performClick();
        TextView result = screen.findViewById(R.id.tv_test_result);
        assertTrue(waitFor(() -> result.isShown() && result.getText().length() > 0));
        idle(300);
        shot(screen, "iq_test_result");
        // The same ImageView now shows the retest picture: the view stays, its picture changes
        // after a result.
        assertEquals(R.mipmap.btn_retest_bg, shadowOf(test.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRecreatedScreenHoldsOneTestPage() {
        launchToMain().findViewById(R.id.ll_to_test).performClick();
        // Built from the intent the main click started, so the screen gets the same extras it
        // would in the app.
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // recreate() lets the fragment manager restore the saved fragment, so a count of one in
        // fragment_container shows the screen did not add a second on top.
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count());
    }
}
