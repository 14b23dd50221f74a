/*
 * Drives the home tab under Robolectric against the stub backend. The chat list starts with audio
 * clips and their translations, and two press-and-hold buttons add to it. Each translation spends
 * one use from a count kept under the SPUtils key "times", which starts at 3. open() launches the
 * app and fills main, list and chat. Tests then compare the adapter's data, the uses label and the
 * server's request log.
 */
package com.talrator.maoyu.fragment;

import static com.talrator.maoyu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.util.SPUtils;
import com.lanravia.R;
import com.talrator.maoyu.activity.MainActivity;
import com.talrator.maoyu.adapter.ChatAdapter;
import com.talrator.maoyu.model.ChatData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {
    private BackendServer server;
    private MainActivity main;
    /**
     * Set by open(). Tests that launch without open() must not read list or chat.
     */
    private RecyclerView list;
    private ChatAdapter chat;

    @Before
    public void setUp() {
        server = startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        main = launchToMain();
        list = main.findViewById(R.id.rv_list);
        chat = (ChatAdapter) list.getAdapter();
        // Six items make three pairs of an audio clip and its translation.
        assertTrue(waitFor(() -> chat.getData().size() == 6));
    }

    private String uses() {
        return ((TextView) main.findViewById(R.id.tv_translate_times)).getText().toString();
    }

    /** Holds the record button down for ms, as a finger would. */
    private void record(int buttonId, long ms) throws InterruptedException {
        View button = main.findViewById(buttonId);
        long down = SystemClock.uptimeMillis();
        // The down event starts the press. Its time comes from uptimeMillis, matching the clock
        // MotionEvent uses.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Looper time is also advanced for the press, so callbacks posted while the button is held
        // get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(ms); // the button times the press by the wall clock
        // The up event is stamped ms after the down event, so the event times agree with the
        // wall-clock wait.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + ms, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private long count(String path) {
        return server.requests().stream().filter(path::equals).count();
    }

    @Test
    public void seedsTheChatWithThreeClipAndTranslationPairs() {
        open();
        shot(main, "home_seeded");
        // Launching the app stores a login token before the tab is used.
        assertFalse(((String) SPUtils.getParam("token1.0", "")).isEmpty());
        for (int i = 0; i < 6; i++) {
            ChatData item = chat.getData().get(i);
            // Even positions hold clips (type 2) served from the stub's audio files. Odd positions
            // hold translated text (type 1).
            assertEquals(i % 2 == 0 ? 2 : 1, item.getItemType());
            assertTrue(i % 2 == 0 ? item.getPath().startsWith(server.baseUrl() + "/files/audio") : !item.getContent().isEmpty());
        }
        // The default of 3 uses is shown before anything is recorded.
        assertEquals("翻译次数还剩3次", uses());
    }

    @Test
    public void aCatRecordingAddsTheServersTranslationAndSpendsAUse() throws Exception {
        open();
        record(R.id.btn_cat_record, 1100);
        assertTrue(waitFor(() -> chat.getData().size() == 7));
        shot(main, "home_cat_to_human");
        ChatData text = chat.getData().get(6);
        assertEquals(1, text.getItemType());
        assertFalse(text.getContent().isEmpty());
        assertEquals("翻译次数还剩2次", uses());
        // The stored count drops from 3 to 2, the same as the label.
        assertEquals(2, SPUtils.getParam("times", 3));
        // The three seeded translations plus this recording make 4 translate requests.
        assertEquals(4, count("/yg-api/app/cat/translate"));
    }

    @Test
    public void aPeopleRecordingSpendsAUseAndAddsAClip() throws Exception {
        open();
        record(R.id.btn_record, 1100);
        idle(200);
        assertEquals(7, chat.getData().size());
        assertEquals(2, chat.getData().get(6).getItemType());
        assertTrue(chat.getData().get(6).getPath().startsWith(server.baseUrl() + "/files/audio"));
        assertEquals("翻译次数还剩2次", uses());
        shot(main, "home_human_to_cat");
    }

    @Test
    public void withNoUsesLeftNeitherRecordingDoesAnything() throws Exception {
        // Set before launch, so the tab starts with no uses.
        SPUtils.setParam("times", 0);
        open();
        record(R.id.btn_cat_record, 1100);
        record(R.id.btn_record, 1100);
        idle(500);
        assertEquals(6, chat.getData().size());
        // Only the three seeded translations reached the server.
        assertEquals(3, count("/yg-api/app/cat/translate"));
        assertEquals("翻译次数还剩0次", uses());
    }

    @Test
    public void aPeopleRecordingWithNoClipsLoadedSpendsNothing() throws Exception {
        // The clip list fails once, so the chat starts empty.
        server.failNext("/yg-api/app/cat/audioList", 500, "服务器繁忙");
        main = launchToMain();
        assertTrue(waitFor(() -> server.requests().contains("/yg-api/app/cat/audioList")));
        idle(200);
        record(R.id.btn_record, 1100);
        idle(200);
        // A people recording needs a loaded clip, so nothing is added and no use is spent.
        assertEquals(0, main.<RecyclerView>findViewById(R.id.rv_list).getAdapter().getItemCount());
        assertEquals("翻译次数还剩3次", uses());
    }

    @Test
    public void addUsesGivesThreeMoreWhenTheRewardAdIsOff() {
        open();
        main.findViewById(R.id.tv_add_translate).performClick();
        // With the reward ad off, the uses rise at once from 3 to 6, and the stored count follows.
        assertEquals("翻译次数还剩6次", uses());
        assertEquals(6, SPUtils.getParam("times", 3));
    }

    @Test
    public void addUsesWithTheRewardAdOnFailsAndAddsNothing() {
        server.setAdStatus("激励视频", 1);
        open();
        main.findViewById(R.id.tv_add_translate).performClick();
        idle(200);
        // With the ad switched on, the tap ends in the 失败 toast and the count stays at 3.
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
        assertEquals("翻译次数还剩3次", uses());
    }

    @Test
    public void tappingAClipPlaysThatBubblesOwnClip() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer's shadow as it is made, so the latest one belongs to the
        // latest tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (int i = 0; i < 6; i++) {
            // Each clip URL is registered with a 60-second duration and no preparation delay, so
            // the player can prepare and start.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/files/audio" + i + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        open();
        for (int i = 0; i < 6; i += 2) {
            // Scrolls first so the bubble's view holder exists before it is tapped.
            list.scrollToPosition(i);
            idle(100);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_chat_play).performClick();
            idle(100);
            ShadowMediaPlayer player = players.get(players.size() - 1);
            // The newest player must use this bubble's own path and be started.
            assertEquals(DataSource.toDataSource(chat.getData().get(i).getPath()), player.getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        }
    }
}
