/*
 * Starts the about screen on its own, with no backend, and checks its toolbar title and version
 * line right after setup().
 */
package com.talrator.maoyu.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanravia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheTitleBarAndTheVersionLineFromThePackage() {
        // setup() runs create, start and resume, so the texts are read as they are when the screen
        // is first shown.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        assertEquals("关于我们", toolbar.getTitle().toString());

        TextView version = activity.findViewById(R.id.tv_app_viersion_name);
        assertEquals("版本号：V1.8  皖ICP备2021003538号-33A", version.getText().toString());
    }
}
