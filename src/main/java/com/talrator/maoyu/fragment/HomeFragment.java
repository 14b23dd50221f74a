/*
 * Runs a home screen that shows a chat list of cat audio clips and translated text lines, along
 * with a saved count of remaining translation uses. On first load it registers the device, stores
 * the returned access token, downloads the clip list and seeds the chat with three clip and
 * translation pairs, starting each request only after the previous one succeeds. The two record
 * buttons spend uses in different ways: the cat button asks the server for a translation and
 * counts it only when the reply succeeds, while the other spends a use at once and appends a
 * random clip. An interstitial ad may run before either button's action, and a reward ad or a
 * direct grant adds three uses. Tapping a clip bubble plays it through one shared MediaPlayer.
 */
package com.talrator.maoyu.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hfd.common.CApplication;
import com.hfd.common.ad.myinterface.InterstitialAdListener;
import com.hfd.common.ad.myinterface.RewardVideoExListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.ad.util.RewardVideoAdUtil;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.DeviceIdUtil;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.lanravia.R;
import com.talrator.maoyu.activity.CatCommonExpressionsActivity;
import com.talrator.maoyu.activity.CatIdCardActivity;
import com.talrator.maoyu.activity.CatNameActivity;
import com.talrator.maoyu.activity.TestActivity;
import com.talrator.maoyu.adapter.ChatAdapter;
import com.talrator.maoyu.model.ChatData;
import com.talrator.maoyu.model.commonexpressions.CommonExpData;
import com.talrator.maoyu.model.commonexpressions.CommonExpModel;
import com.talrator.maoyu.model.regist.RegistData;
import com.talrator.maoyu.model.regist.RegistModel;
import com.talrator.maoyu.model.test.TestData;
import com.talrator.maoyu.model.test.TestModel;
import com.talrator.maoyu.view.AudioRecorderButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    private RecyclerView rvList;
    private ChatAdapter adapter;
    private AudioRecorderButton btnCat;
    private AudioRecorderButton btnPeople;
    private TextView tvTranslateTimes;

    /**
     * Remaining translation uses, kept in memory and mirrored in the "times" preference. Every
     * change to it writes the preference back at once. The value 3 applies only until initData
     * reads the saved count.
     */
    private int times = 3;
    private boolean isClick = false;
    private TextView tvAddTranslate;

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        rvList = fvbi(R.id.rv_list);
        btnCat = fvbi(R.id.btn_cat_record);
        btnPeople = fvbi(R.id.btn_record);
        tvTranslateTimes = fvbi(R.id.tv_translate_times);
        tvAddTranslate = fvbi(R.id.tv_add_translate);
    }

    /**
     * Picks which downloaded clip to append, both for the seeded chat and for the second record
     * button.
     */
    private Random random;

    @Override
    protected void initData() {
        random = new Random();
        initAdapter();
        // The default of 3 is what a fresh install starts with. The cast to int relies on the
        // preference holding an int, which every setParam call here stores.
        times = (int) SPUtils.getParam("times", 3);
        tvTranslateTimes.setText("翻译次数还剩" + times + "次");

        // Starts the register, then clip list, then seeding chain. Until it finishes,
        // commonExpDataList stays null and the second record button does nothing.
        regist();
    }


    @Override
    protected void initClick() {

        fvbi(R.id.ll_to_cat_common_expressions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that a sub-screen is being opened, so onResume shows one interstitial when
                // the user comes back.
                isBack = true;
                toClass(CatCommonExpressionsActivity.class);
            }
        });

        fvbi(R.id.ll_to_cat_id_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = true;
                toClass(CatIdCardActivity.class);
            }
        });


        fvbi(R.id.ll_to_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = true;
                toClass(TestActivity.class);
            }
        });

        fvbi(R.id.ll_to_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = true;
                toClass(CatNameActivity.class);
            }
        });


        btnCat.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {//完成录音
                // With the interstitial slot on, the translation waits until the ad fails to load
                // or is closed. With the slot off, it runs at once.
                if (CApplication.getInstance().isShowAd("插屏")) {

                    InterstitialAdUtil.getInstance().loadAd(getActivity(), "插屏", new InterstitialAdListener() {
                        @Override
                        public void loaded() {
                            InterstitialAdUtil.getInstance().showAd();
                        }

                        @Override
                        public void loadFail(AdError adError) {
                            // times is only checked here. translate() decrements it after a
                            // successful reply, so a failed request costs no use.
                            if (times > 0) {
                                translate();

                            }
                        }

                        @Override
                        public void adShow(ATAdInfo entity) {

                        }

                        @Override
                        public void adClose(ATAdInfo entity) {
                            if (times > 0) {
                                translate();

                            }
                        }
                    });

                } else {
                    if (times > 0) {
                        translate();

                    }
                }

            }
        });

        // Unlike the cat button, this handler spends one use at once, then appends a random cat
        // clip (type 2) from the downloaded list; before that list has loaded it does nothing.
        btnPeople.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {//完成录音
                if (CApplication.getInstance().isShowAd("插屏")) {

                    InterstitialAdUtil.getInstance().loadAd(getActivity(), "插屏", new InterstitialAdListener() {
                        @Override
                        public void loaded() {
                            InterstitialAdUtil.getInstance().showAd();
                        }

                        @Override
                        public void loadFail(AdError adError) {
                            // The size check is needed because Random.nextInt throws on a bound of
                            // zero. With 5 clips, nextInt(5) picks an index from 0 to 4.
                            if (times > 0 && commonExpDataList != null && commonExpDataList.size() > 0) {
                                times--;
                                SPUtils.setParam("times", times);

                                tvTranslateTimes.setText("翻译次数还剩" + times + "次");
                                int i = random.nextInt(commonExpDataList.size());
                                ChatData chatData = new ChatData();
                                chatData.setType(2);
                                chatData.setPath(commonExpDataList.get(i).getUrl());
                                adapter.addCat(chatData);
                                // getItemPosition finds where addCat put the new entry, so the
                                // list scrolls to the bubble just added.
                                rvList.smoothScrollToPosition(adapter.getItemPosition(chatData));
                            }
                        }

                        @Override
                        public void adShow(ATAdInfo entity) {

                        }

                        @Override
                        public void adClose(ATAdInfo entity) {
                            if (times > 0 && commonExpDataList != null && commonExpDataList.size() > 0) {
                                times--;
                                SPUtils.setParam("times", times);

                                tvTranslateTimes.setText("翻译次数还剩" + times + "次");
                                int i = random.nextInt(commonExpDataList.size());
                                ChatData chatData = new ChatData();
                                chatData.setType(2);
                                chatData.setPath(commonExpDataList.get(i).getUrl());
                                adapter.addCat(chatData);
                                rvList.smoothScrollToPosition(adapter.getItemPosition(chatData));
                            }
                        }
                    });

                } else {
                    if (times > 0 && commonExpDataList != null && commonExpDataList.size() > 0) {
                        times--;
                        SPUtils.setParam("times", times);

                        tvTranslateTimes.setText("翻译次数还剩" + times + "次");
                        int i = random.nextInt(commonExpDataList.size());
                        ChatData chatData = new ChatData();
                        chatData.setType(2);
                        chatData.setPath(commonExpDataList.get(i).getUrl());
                        adapter.addCat(chatData);
                        rvList.smoothScrollToPosition(adapter.getItemPosition(chatData));
                    }
                }

            }
        });

        tvAddTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the reward slot on, a loading dialog shows until the ad loads or fails.
                // Uses are granted only in onReward, not when the ad merely closes.
                if (CApplication.getInstance().isShowAd("激励视频")) {
                    showDialog("提示", "获取中，请稍后...");
                    RewardVideoAdUtil.getInstance().loadAd("激励视频", mContext, new RewardVideoExListener() {
                        @Override
                        public void onRewardedVideoAdLoaded() {
                            dissmiss();
                            RewardVideoAdUtil.getInstance().showAd(getActivity());
                        }

                        @Override
                        public void onRewardFailed(ATAdInfo adInfo) {
                            dissmiss();
                            ToastUtil.showShortToast("失败");
                            isClick = false;
                        }

                        @Override
                        public void onReward(ATAdInfo adInfo) {
                            // A finished reward adds three uses, for example 0 left becomes 3. The
                            // new count is saved before the label is refreshed.
                            times += 3;

                            SPUtils.setParam("times", times);
                            tvTranslateTimes.setText("翻译次数还剩" + times + "次");
                        }

                        @Override
                        public void onClose(ATAdInfo adInfo) {

                        }

                    });
                } else {
                    // With the reward slot off, each tap grants three uses directly, for example 2
                    // becomes 5.
                    isClick = false;
                    times += 3;

                    SPUtils.setParam("times", times);
                    tvTranslateTimes.setText("翻译次数还剩" + times + "次");

                }

            }
        });

    }

    /**
     * Set by each shortcut click before leaving. onResume reads it and clears it.
     */
    boolean isBack = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isBack) {
            // Cleared before the ad request, so one return from a sub-screen shows at most one
            // interstitial, and later resumes show none.
            isBack = false;
            if (CApplication.getInstance().isShowAd("插屏")) {
                InterstitialAdUtil.getInstance().loadAd(getActivity(), "插屏", new InterstitialAdListener() {
                    @Override
                    public void loaded() {
                        InterstitialAdUtil.getInstance().showAd();
                    }

                    @Override
                    public void loadFail(AdError adError) {

                    }

                    @Override
                    public void adShow(ATAdInfo entity) {

                    }

                    @Override
                    public void adClose(ATAdInfo entity) {

                    }
                });
            }
        }
    }


    /**
     * Taps on ll_chat_play start playback of that bubble's clip. Only one entry plays at a time: the
     * old player is released and every flag cleared before the tapped one is set. A tap on an
     * entry already flagged as playing does nothing.
     */
    private void initAdapter() {
        // The list starts empty. Every entry arrives through addCat, from seeding, translations or
        // the second record button.
        adapter = new ChatAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        // Only the registered child id triggers onItemChildClick. Taps elsewhere on a bubble are
        // ignored.
        adapter.addChildClickViewIds(R.id.ll_chat_play);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_chat_play) {
                    // The tapped bubble's own clip: a chat position is no index of commonExpDataList.
                    String path = ((ChatData) adapter.getItem(position)).getPath();
                    // A linear search by URL. The first clip whose URL matches wins, so duplicate
                    // URLs always map to the lowest index.
                    int clip = 0;
                    while (!commonExpDataList.get(clip).getUrl().equals(path)) clip++;
                    // The playing flag belongs to the downloaded clip, not to the chat bubble. Two
                    // bubbles with the same clip share it, so tapping the second while the first
                    // plays does nothing.
                    if (!commonExpDataList.get(clip).isPlay()) {
                        // The old player is released before the new one is made, so at most one
                        // MediaPlayer exists at any time.
                        releaseMediaPlayer();
                        for (CommonExpData commonExpData : commonExpDataList) {
                            commonExpData.setPlay(false);

                        }
                        commonExpDataList.get(clip).setPlay(true);
                        // The clip index is passed along so the completion and error listeners
                        // clear the flag on the same entry.
                        play(commonExpDataList.get(clip).getUrl(), clip, commonExpDataList, adapter);
                    }

                }
            }
        });
    }

    /**
     * The single shared player. It is null when nothing has been started or after
     * releaseMediaPlayer has run.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Null until the clip list reply arrives, then replaced whole by the converted data. Both the
     * playback lookup and the random picks index into it.
     */
    private List<CommonExpData> commonExpDataList;


    /**
     * Registers the device by its id. On a usable reply it saves the token and then fetches the
     * clip list. On failure it only shows a toast, and the chain stops there.
     */
    private void regist() {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", DeviceIdUtil.getDeviceId(mContext));
        HttpBuiler.getBuilder3("https://api.server.example/yg-api/app/user/regist", map).build()
                .execute(new GenericsCallback<RegistModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("失败");
                    }

                    @Override
                    public void onResponse(RegistModel response, int id) {

                        RegistData data = new ConvertUtil<RegistData>(mContext).convert(response);
                        if (data != null) {

                            // The token is saved under "token1.0" before getAudioList runs, so it
                            // is already in preferences when that request is built.
                            SPUtils.setParam("token1.0", data.getAccessToken());

                            getAudioList();
                        }
                    }
                });
    }


    /**
     * Fetches one translation with no parameters. A use is spent only when the reply converts to
     * non-null data. On a network error it shows a toast and leaves times unchanged. For example,
     * with 1 use left a success brings it to 0, after which the cat button does nothing until uses
     * are added.
     */
    private void translate() {

        HttpBuiler.getBuilder3("https://api.server.example/yg-api/app/cat/translate", null).build()
                .execute(new GenericsCallback<TestModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("测试失败");
                    }

                    @Override
                    public void onResponse(TestModel response, int id) {
                        TestData data = new ConvertUtil<TestData>(mContext).convert(response);
                        if (data != null) {
                            times--;
                            SPUtils.setParam("times", times);

                            tvTranslateTimes.setText("翻译次数还剩" + times + "次");
                            String content = data.getContent();
                            ChatData chatData = new ChatData();
                            chatData.setType(1);
                            chatData.setContent(content);
                            adapter.addCat(chatData);
                            rvList.smoothScrollToPosition(adapter.getItemPosition(chatData));
                        }
                    }
                });
    }

    /**
     * Sends the same request as translate() but never touches times. finish() is called only after
     * the text is appended, so an error or null data ends the seeding chain early.
     */
    private void translateMOREN(BlockListener blockListener) {

        HttpBuiler.getBuilder3("https://api.server.example/yg-api/app/cat/translate", null).build()
                .execute(new GenericsCallback<TestModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("测试失败");
                    }

                    @Override
                    public void onResponse(TestModel response, int id) {
                        TestData data = new ConvertUtil<TestData>(mContext).convert(response);
                        if (data != null) {
                            String content = data.getContent();
                            ChatData chatData = new ChatData();
                            chatData.setType(1);
                            chatData.setContent(content);
                            adapter.addCat(chatData);
                            rvList.smoothScrollToPosition(adapter.getItemPosition(chatData));
                            blockListener.finish();

                        }
                    }
                });
    }


    /**
     * Downloads the clip list that both the playback lookup and the random clip picks depend on.
     * Seeding runs only when the converted list is non-null and non-empty.
     */
    private void getAudioList() {

        HttpBuiler.getBuilder3("https://api.server.example/yg-api/app/cat/audioList", null).build()
                .execute(new GenericsCallback<CommonExpModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("失败");
                    }

                    @Override
                    public void onResponse(CommonExpModel response, int id) {

                        commonExpDataList = new ConvertUtil<List<CommonExpData>>(mContext).convert(response);
                        if (commonExpDataList != null && commonExpDataList.size() > 0) {
                            // Seed the chat with three alternating cat audio / translation pairs
                            people();
                            // people() adds its clip at once, while each translateMOREN waits for
                            // its reply. So each clip is placed before its text line, and the next
                            // pair starts only after the previous text has arrived.
                            translateMOREN(new BlockListener() {
                                @Override
                                public void finish() {
                                    people();
                                    translateMOREN(new BlockListener() {
                                        @Override
                                        public void finish() {
                                            people();
                                            // The third call ends the chain with an empty finish,
                                            // giving at most three clip and translation pairs.
                                            translateMOREN(new BlockListener() {
                                                @Override
                                                public void finish() {
                                                }
                                            });
                                        }
                                    });
                                }
                            });


                        }

                    }
                });
    }

    /**
     * The callback that translateMOREN runs after a successful append. getAudioList uses it to
     * queue the seeding requests one after another.
     */
    interface BlockListener {
        void finish();
    }

    /**
     * Requires a non-empty commonExpDataList, which the caller in getAudioList checks. Unlike the
     * record button, it neither spends a use nor scrolls the list.
     */
    private void people() {
        int i = random.nextInt(commonExpDataList.size());
        ChatData chatData = new ChatData();
        chatData.setType(2);
        chatData.setPath(commonExpDataList.get(i).getUrl());
        adapter.addCat(chatData);

    }

    /**
     * prepareAsync returns before the source is ready; start happens in onPrepared. The flag for
     * position is set by the caller before this runs, and is cleared on completion or failure.
     */
    private void play(String path, int position, List<CommonExpData> list, BaseQuickAdapter adapter) {

        try {
            // The new player is stored in the shared field, so releaseMediaPlayer in any path, or
            // a later tap, can release it.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // music type
            mediaPlayer.setDataSource(path); // set audio address
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//Asynchronous setOnPreparedListener
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//Completion of playback setOnCompletionListener
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {//playback finished, reset play state
                    // The player is released before the flag is cleared. notifyDataSetChanged then
                    // redraws the bubbles with the new playing state.
                    releaseMediaPlayer();

                    list.get(position).setPlay(false);
                    adapter.notifyDataSetChanged();
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener; the player is released and the entry unflagged here instead.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {//setOnErrorListener
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    releaseMediaPlayer();
                    list.get(position).setPlay(false);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaPlayer();
            list.get(position).setPlay(false);
        }
    }

    /**
     * The null check and the reset to null make repeated calls harmless. It runs before each new
     * playback, at completion or error, and on destroy.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any player still preparing or playing, so no MediaPlayer is left running after
        // the fragment is destroyed.
        releaseMediaPlayer();
    }
}
