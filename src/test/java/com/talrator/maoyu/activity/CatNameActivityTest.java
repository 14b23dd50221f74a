/*
 * Checks the cat name screen reached from main: with breed and age filled, saving asks the backend
 * and shows the names it returns; with either missing, a toast names the gap and no request goes
 * out. Each test starts its own backend and opens the screen in setUp.
 */
package com.talrator.maoyu.activity;

import static com.talrator.maoyu.AppDriver.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.lanravia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h700dp")
public class CatNameActivityTest {
    private BackendServer server;
    private CatNameActivity screen;

    @Before
    public void setUp() {
        server = startBackend();
        launchToMain().findViewById(R.id.ll_to_name).performClick();
        screen = next();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String names() {
        return ((TextView) screen.findViewById(R.id.cat_name)).getText().toString();
    }

    @Test
    public void showsTheServersNamesJoinedByCommas() {
        ((EditText) screen.findViewById(R.id.edt_cat_breed)).setText("英短");
        ((EditText) screen.findViewById(R.id.edt_cat_age)).setText("2");
        screen.findViewById(R.id.img_save).performClick();
        assertTrue(waitFor(() -> !names().isEmpty()));
        shot(screen, "cat_names");
        // The stub's names come back joined by commas in one text view, so splitting on commas
        // counts them: five here.
        assertEquals(5, names().split(",").length);
    }

    @Test
    public void breedAndAgeAreRequired() {
        // Breed is checked before age: with both empty only the breed toast shows, and the age
        // toast appears once breed is filled.
        screen.findViewById(R.id.img_save).performClick();
        assertEquals("品种不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_cat_breed)).setText("英短");
        screen.findViewById(R.id.img_save).performClick();
        assertEquals("年龄不能为空", ShadowToast.getTextOfLatestToast());
        // Idling lets any request that was posted reach the backend before the request list is
        // read, so its absence means none was sent.
        idle(300);
        assertEquals("", names());
        assertFalse(server.requests().contains("/yg-api/app/cat/name"));
    }
}
