/*
 * Checks the common-expressions screen: it lists the clips the stub backend serves and plays only
 * one at a time. Media players are shadowed by Robolectric, so each clip URL is registered with a
 * duration before the screen creates a player for it. A create listener collects each player's
 * shadow in creation order for the later state checks.
 */
package com.talrator.maoyu.activity;

import static com.talrator.maoyu.AppDriver.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatCommonExpressionsActivityTest {
    private BackendServer server;
    /**
     * Set once the screen opens; row() reads through it, so row() is only valid after the list has
     * laid out children.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        server = startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * only reads rows that are on screen.
     */
    private TextView row(int i, int id) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    @Test
    public void listsTheServersClipsAndPlaysOneAtATime() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Registers audio0.wav and audio1.wav with a 60000 ms duration and no preparation delay,
        // since the shadow player needs media info for each source it is handed.
        for (int i = 0; i < 2; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/files/audio" + i + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        launchToMain().findViewById(R.id.ll_to_cat_common_expressions).performClick();
        CatCommonExpressionsActivity screen = next();
        list = screen.findViewById(R.id.rv_list);
        // The list fills only after the backend answers, so waiting for both an adapter and a
        // child view keeps the row reads from running too early.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0));
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("我饿了", row(0, R.id.tv_audio_title).getText().toString());
        assertEquals("陪我玩", row(1, R.id.tv_audio_title).getText().toString());

        row(0, R.id.tv_play_audio).performClick();
        idle(100);
        assertEquals("播放中", row(0, R.id.tv_play_audio).getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Starting row 1 while row 0 plays must end the first player and put row 0's label back,
        // while the second player, created next, holds audio1's URL.
        row(1, R.id.tv_play_audio).performClick();
        idle(100);
        shot(screen, "common_expressions");
        assertEquals("播放", row(0, R.id.tv_play_audio).getText().toString());
        assertEquals("播放中", row(1, R.id.tv_play_audio).getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(DataSource.toDataSource(server.baseUrl() + "/files/audio1.wav"), players.get(1).getDataSource());
    }
}
