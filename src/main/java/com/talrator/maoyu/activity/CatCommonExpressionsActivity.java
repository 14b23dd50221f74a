/*
 * Shows a server-loaded list of cat sounds and plays one at a time. setData fetches the list, and
 * on success initAdapter builds the RecyclerView and attaches a click listener to each item's play
 * button. A tap releases any current player, clears every item's isPlay flag, marks the tapped
 * item and passes its URL to play. play streams the sound through the single mediaPlayer field.
 * Completion, error and onDestroy all release that field, so playback never outlives its item or
 * the screen.
 */
package com.talrator.maoyu.activity;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hfd.common.CApplication;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.ToastUtil;
import com.lanravia.R;
import com.talrator.maoyu.adapter.CatCommonExpAdapter;
import com.talrator.maoyu.model.commonexpressions.CommonExpData;
import com.talrator.maoyu.model.commonexpressions.CommonExpModel;

import java.util.List;

import okhttp3.Call;

public class CatCommonExpressionsActivity extends BaseActivity {
    private RecyclerView rvList;
    @Override
    protected void setView() {
        rvList=fvbi(R.id.rv_list);
        setBack();
        setTitle("猫语常用",Color.BLACK);
    }

    @Override
    protected void setData() {
        getAudioList();
    }

    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    @Override
    protected void setClick() {

    }

    private void getAudioList(){
        // The request sends no parameters. On failure only a toast appears and the list stays
        // empty, because the adapter is created only in onResponse.
        HttpBuiler.getBuilder3("http://api.example/yg-api/app/cat/audioList", null).build().execute(new GenericsCallback<CommonExpModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortToast("失败");
            }

            @Override
            public void onResponse(CommonExpModel response, int id) {
                // The converted list is shared by the adapter, the click listener and the player
                // callbacks, so a flag set on any item shows up on the next notifyDataSetChanged.
                List<CommonExpData> list=new ConvertUtil<List<CommonExpData>>(mContext).convert(response);
                initAdapter(list);
            }
        });
    }

    private void initAdapter(List<CommonExpData> list){
        CatCommonExpAdapter adapter=new CatCommonExpAdapter(list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_play_audio);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_play_audio){
                    // A tap on an item already marked as playing skips this block, so a second tap
                    // neither restarts nor stops that sound.
                    if(!list.get(position).isPlay()){
                        // The previous sound is stopped and freed before a new player is created,
                        // so two sounds never overlap.
                        releaseMediaPlayer();
                        for(CommonExpData data:list){
                            data.setPlay(false);
                        }
                        list.get(position).setPlay(true);
                        String url=list.get(position).getUrl();
                        play(url,position,list,adapter);
                        adapter.notifyDataSetChanged();
                    }

                    // The analytics event fires on any tap of the last item, including one already
                    // playing, but only while the promote action for that prefix is switched on.
                    if(position==list.size()-1){
                        if(CApplication.getInstance().isOpenPromoteAction("growth_zhuce_")){
                            AppLog.onEventV3("growth_zhuce_" + getResources().getString(R.string.app_name));
                        }
                    }
                }

            }
        });
    }


    /**
     * Holds the one active player, or null when nothing plays. play overwrites it without
     * releasing, so callers release it first.
     */
    private MediaPlayer mediaPlayer;

    private void play(String url,int position,List<CommonExpData> list,BaseQuickAdapter adapter) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );// 使用音乐流播放
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; the sound only starts in the onPrepared callback
            // below.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Frees the player, then resets the flag of the item captured at tap time and
                    // redraws it so its button returns to the idle state.
                    releaseMediaPlayer();
                    list.get(position).setPlay(false);
                    adapter.notifyDataSetChanged();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseMediaPlayer();
                    list.get(position).setPlay(false);
                    adapter.notifyDataSetChanged();
                    return true;//返回true表示错误已处理，不再回调完成监听
                }
            });
        } catch (Exception e) {
            // If creating or configuring the player throws, for example on a bad URL, the player
            // is freed and the flag cleared. The caller's notifyDataSetChanged, which runs after
            // play returns, then redraws the item as idle.
            e.printStackTrace();
            releaseMediaPlayer();
            list.get(position).setPlay(false);
        }

    }


    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees any sound still playing when the screen closes.
        releaseMediaPlayer();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cat_common_expressions;
    }
}
