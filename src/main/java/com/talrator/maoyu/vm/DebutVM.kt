/*
 * Backs the pet voting fragment: it loads the current activity and its match list, tracks the
 * user's remaining votes, queues votes locally and posts them in batches, and grants extra votes
 * through rewarded ads. The flow starts with getActivity, which stores activityInfo, sets
 * isActivitying and then calls getAnimalMatchList. Votes go from clickVote into curVoteList and
 * are sent only by postVote, which vote() answers by trimming the queue and calling getMemberInfo
 * to refresh lastVoteCount. UI actions reach views through the frg provider, so it must be
 * assigned before any click or init method runs.
 */
package com.talrator.maoyu.vm

import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hfd.common.CApplication
import com.hfd.common.ad.myinterface.InterstitialAdListener
import com.hfd.common.ad.myinterface.RewardVideoExListener
import com.hfd.common.ad.util.InterstitialAdUtil
import com.hfd.common.ad.util.RewardVideoAdUtil
import com.hfd.common.dialog.LoginDialog
import com.hfd.common.model.PublicData
import com.hfd.common.myinterface.LoginListener
import com.hfd.common.net.ConvertUtil
import com.hfd.common.net.GenericsCallback
import com.hfd.common.net.HttpBuiler
import com.hfd.common.net.JsonGenericsSerializator
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lanravia.databinding.FragmentDebutBinding
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.activity.TipsActivity
import com.talrator.maoyu.adapter.MatchAdapter
import com.talrator.maoyu.dialog.CreateTeamDialog
import com.talrator.maoyu.dialog.RewardDialog
import com.talrator.maoyu.dialog.ShareDialog
import com.talrator.maoyu.fragment.DeButFragment
import com.talrator.maoyu.jy.base.BaseViewModel
import com.talrator.maoyu.jy.ext.sendEvent
import com.talrator.maoyu.model.ActivityInfo
import com.talrator.maoyu.model.ActivityResult
import com.talrator.maoyu.model.AnimalMatch
import com.talrator.maoyu.model.AnimalMatchResult
import com.talrator.maoyu.model.CommonInfo
import com.talrator.maoyu.model.MemberResult
import com.talrator.maoyu.model.Vote
import com.talrator.maoyu.model.upload.UpdateNum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * All network calls are fire-and-forget callbacks that write LiveData fields directly; countDown
 * is the only coroutine user and posts its end state with postValue.
 */
class DebutVM(app: Application) : BaseViewModel(app) {
    /**
     * Last match voted on; postVote refuses to send while it is null, so a vote must be cast
     * before anything is posted.
     */
    var curAnimalMatch: AnimalMatch? = null
    /**
     * Lazily resolved fragment supplier; every dialog, activity and binding access goes through
     * it.
     */
    lateinit var frg: () -> DeButFragment
    /**
     * True only while the fetched activity has a nonzero end timestamp and the countdown has not
     * run out; it gates voting, joining and sharing.
     */
    var isActivitying = MutableLiveData(false)
    /**
     * Guards against overlapping vote posts; set in postVote and cleared in both vote() callbacks.
     */
    var isPostVoting = false

    /**
     * Pending votes not yet accepted by the server, one entry per click, so three clicks on one
     * match add three entries of 1.
     */
    var curVoteList: ArrayList<Vote>  = arrayListOf()
    /**
     * Count of queued votes; reset to the queue size after a successful post, so zero means
     * nothing is left to send.
     */
    var votedCnt = 0

    val searchText = MutableLiveData("")

    /**
     * Created on first access; its click callback routes to clickVote and its fragment callback
     * reuses frg.
     */
    val adapter: MatchAdapter by lazy {
        MatchAdapter(ArrayList()).apply {
            clickTou = {
                clickVote(it)
            }
            getFrg = {
                frg()
            }
        }
    }

    /**
     * Applies a vote optimistically: the displayed count and lastVoteCount change at once, while
     * the server only learns of it when postVote later sends curVoteList.
     */
    private fun clickVote(animalMatch: AnimalMatch) {
        if (!isActivitying.value!!) {
            ToastUtils.showShort("本期活动已结束,敬请期待新一期~")
            return
        }
        if (!JyUtils.isLogin()) {
            ToastUtils.showShort("请先登录")
            return
        }

        // lastVoteCount comes from getMemberInfo; for a logged-out user it is forced to 0, so this
        // check also stops them.
        if (lastVoteCount.value!! <= 0) {
            ToastUtils.showShort("快去增加票数吧")
            return
        }
        frg().getMBinding<FragmentDebutBinding>().favorLayout.addFavor()

        // Mutates the adapter's own item so notifyItemChanged redraws that row with the new total
        // without reloading the list.
        animalMatch.vote++
        adapter.notifyItemChanged(adapter.getItemPosition(animalMatch))
        lastVoteCount.value = lastVoteCount.value!! - 1
        votedCnt++
        curAnimalMatch = animalMatch
        // Each queued Vote carries the app id and package name, because vote() posts the list
        // as-is in the JSON body.
        curVoteList.add(Vote(curAnimalMatch!!.id, 1, JyUtils.Net.APP_ID, JyUtils.Net.PACKAGE_NAME))

        for (vote in curVoteList) {
            LogUtils.e("id:${vote.id},vote:${vote.vote},")
        }
    }


    fun clickBack() {
        frg().requireActivity().finish()
    }

    fun clickCancel() {
        searchText.value = ""
    }


    fun clickTips() {
        frg().requireActivity().apply {
            startActivity(Intent(this, TipsActivity::class.java))
        }
    }

    /**
     * When ads are off, a successful updateLookNum leads straight to addVote with no video;
     * otherwise the dialog path is used.
     */
    fun clickShowReward() {
        if (!CApplication.getInstance().isSDKOpen()) {
            updateLookNum({
                addVote()
            }, {})
            return
        }
        // Flushes any queued votes before the reward dialog is shown, so the later getMemberInfo
        // refresh starts from sent votes.
        postVote(false)

        if (JyUtils.isVip) {
            ToastUtils.showShort("您已是会员无需观看广告哦~")
            return
        }
        RewardDialog().apply {
            this.clickConfirm = {
                showReward(this)
            }
            this.showNow(frg().childFragmentManager, "RewardDialog")
        }
    }

    // 广告
    fun rewardVideo(success: () -> Unit) {
        // If the ad slot is disabled this returns silently and success never runs, so no vote is
        // added.
        if (!CApplication.getInstance().isShowAd("激励视频")) return
        // Blocking progress dialog; it is closed either when the ad loads or when the reward
        // fails.
        val dialog = ProgressDialog(frg().requireContext())
        dialog.setTitle("提示")
        dialog.setMessage("资源获取中...")
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        RewardVideoAdUtil.getInstance().loadAd("激励视频", frg().requireActivity(),
            object :
                RewardVideoExListener {
                override fun onRewardedVideoAdLoaded() {
                    dialog.dismiss()
                    RewardVideoAdUtil.getInstance().showAd(frg().requireActivity())
                }

                override fun onClose(atAdInfo: ATAdInfo) {
                }

                // success runs only on the reward callback, not on close, so closing the video
                // early grants nothing.
                override fun onReward(atAdInfo: ATAdInfo) {
                    success()
                }

                override fun onRewardFailed(atAdInfo: ATAdInfo) {
                    dialog.dismiss()
                }

            })
    }

    /**
     * Order matters: the server's watch count is updated first, and only after it answers 200 is
     * the video loaded and the vote added.
     */
    private fun showReward(rewardDialog: RewardDialog) {
        if (!JyUtils.isLogin()) {
            ToastUtils.showShort("请先登录")
            return
        }
        updateLookNum({
            rewardVideo {
                addVote()
                rewardDialog.dismissAllowingStateLoss()
            }
        }, {})

    }

    /**
     * The dialog handles the upload itself; this method only shows it and reacts to a successful
     * creation.
     */
    fun clickJoin() {
        if (!isActivitying.value!!) {
            ToastUtils.showShort("活动正在筹划中~")
            return
        }
        CreateTeamDialog().apply {
            this.showNow(frg().childFragmentManager, "CreateTeamDialog")
            this.confirmClick = {

            }

            this.createSuccess = {
                ToastUtils.showShort("萌宠上传成功 ,通过审核即可出现在本期比赛中~")
            }


            this.jumpVip = {
            }
        }

    }

    /**
     * A logged-out user gets the login dialog and a login-success event, and the share flow stops
     * until the button is pressed again.
     */
    fun clickShare() {
        if (!isActivitying.value!!) {
            ToastUtils.showShort("活动正在筹划中~")
            return
        }
        if (!JyUtils.isLogin()) {
            ToastUtils.showShort("请先登录")
            LoginDialog(frg().requireContext(), object : LoginListener {
                override fun LoginSuccess() {
                    sendEvent(JyUtils.Event.LOGIN_SUCCESS)
                }

                override fun LoginFail() {}

            }
            ).show()
            return
        }
        // Sends queued votes first, since sharing may take the user away from the page.
        postVote(false)

        WaitDialog.show("获取参赛信息中...")
        JyUtils.Net.getMatchList(
            frg().requireContext(), { matchList ->
                WaitDialog.dismiss()
                // The share dialog opens only when the helper accepts the list, and it always uses
                // the first match; the interstitial load runs alongside it.
                if (JyUtils.Util.dealMatchList(matchList)) {
                    if (CApplication.getInstance().isShowAd("插屏")) {
                        InterstitialAdUtil.getInstance().loadAd(frg().requireActivity(), "插屏",
                            object : InterstitialAdListener {
                                override fun loaded() {
                                    InterstitialAdUtil.getInstance().showAd()
                                }
                                override fun adClose(atAdInfo: ATAdInfo) {}
                                override fun adShow(atAdInfo: ATAdInfo) {}
                                override fun loadFail(adError: AdError) {}
                            })
                    }
                    ShareDialog(matchList[0]).apply {
                        this.showNow(frg().childFragmentManager, "ShareDialog")
                    }
                }
            },
            {
                WaitDialog.dismiss()
                ToastUtils.showShort("网络开小差,请重试~")
            }
        )

    }


    // 获取当前活动
    fun getActivity() {
        // getActivity
        val params = mutableMapOf("appId" to JyUtils.Net.APP_ID, "packageName" to JyUtils.Net.PACKAGE_NAME)
        HttpBuiler.getBuilder("http://api.example/yg-api/app/cat/getActivity", params)
            .build().execute(object : GenericsCallback<ActivityResult>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // A network failure marks the activity as not running, which blocks voting,
                    // joining and sharing.
                    isActivitying.value = false
                }

                override fun onResponse(response: ActivityResult?, id: Int) {
                    response?.let {
                        // A 500 code is treated as no current activity, and the match list is not
                        // fetched.
                        if (response.code == 500) {
                            isActivitying.value = false
                            return
                        }

                        val activityInfo =
                            ConvertUtil<ActivityInfo>(JyUtils.appContext).convert(response)

                        activityInfo?.let {
                            this@DebutVM.activityInfo.value = activityInfo
                            // An end timestamp of 0 means no activity, and countDown also returns
                            // early on 0.
                            isActivitying.value = activityInfo.activityEndTimestamp != 0L

                            // Runs here because getAnimalMatchList reads activityInfo.id, which is
                            // only valid after this assignment.
                            getAnimalMatchList()

                        }
                    }
                }

            })

    }

    /**
     * Starts as a default ActivityInfo so getAnimalMatchList can dereference it before getActivity
     * has answered.
     */
    val activityInfo: MutableLiveData<ActivityInfo> = MutableLiveData(ActivityInfo())


    // 获取本期比赛列表
    fun getAnimalMatchList(animalName: String = "") {
        val params =
            mutableMapOf("appId" to JyUtils.Net.APP_ID,
                "packageName" to JyUtils.Net.PACKAGE_NAME,
                "activityId" to activityInfo.value!!.id)
        // An empty name leaves out the filter and returns the full list; clickCancel only clears
        // searchText and does not refetch.
        if (animalName.isNotEmpty()) {
            params["animalName"] = animalName
        }
        HttpBuiler.getBuilder("http://api.example/yg-api/app/cat/getMatchInfoList", params)
            .build()
            .execute(object : GenericsCallback<AnimalMatchResult>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtils.json(e)
                }

                override fun onResponse(response: AnimalMatchResult?, id: Int) {
                    response?.let {
                        val matchList =
                            ConvertUtil<List<AnimalMatch>>(JyUtils.appContext).convert(it)
                        matchList?.let {
                            // Replaces the adapter's whole list, so search results overwrite the
                            // previous entries.
                            adapter.setList(matchList)
                            LogUtils.json(matchList)
                        }
                    }
                }

            })
    }


    // 获取会员信息(剩余票数)
    val lastVoteCount = MutableLiveData(0)

    val lastRewardCount  = MutableLiveData(0)
    /**
     * Remaining votes come back in the vote field of an AnimalMatch-shaped response; both
     * callbacks default to no-ops.
     */
    fun getMemberInfo(
        success: (AnimalMatch) -> Unit = {},
        error: () -> Unit = {},
    ) {
        // Logged-out users are shown 0 votes and no request is sent.
        if (!JyUtils.isLogin()) {
            lastVoteCount.value = 0
            return
        }
        val params =
            mutableMapOf("appId" to JyUtils.Net.APP_ID, "packageName" to JyUtils.Net.PACKAGE_NAME)


        HttpBuiler.getBuilder(
            "http://api.example/yg-api/validate/cat/getMemberInfo",
            params
        ).build().execute(object : GenericsCallback<MemberResult>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                error()
            }

            override fun onResponse(response: MemberResult?, id: Int) {
                if (response != null) {
                    // A null conversion counts as an error, so lastVoteCount keeps its old value.
                    val animalMatch =  ConvertUtil<AnimalMatch>(JyUtils.appContext).convert(response)
                    if (animalMatch != null) {
                        lastVoteCount.value = animalMatch.vote
                        LogUtils.e("剩余票数 :" + animalMatch.vote)
                        success(animalMatch)
                    }else{
                        error()
                    }
                } else {
                    error()
                }
            }

        })
    }

    // 执行搜索
    private fun performSearch() {
        getAnimalMatchList(searchText.value!!)
    }

    /**
     * The IME search action searches only with non-empty text, but hides the keyboard in both
     * cases and returns true to consume the event.
     */
    fun initEdit() {
        // 软键盘搜索键触发搜索
        frg().getMBinding<FragmentDebutBinding>().editTextSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchText.value!!.isNotEmpty()) {
                    performSearch()
                } else {
                    ToastUtils.showShort("请输入搜索内容")
                }
                hideKeyboard(v)
                true
            } else {
                false
            }
        }
    }

    /**
     * Uses the view's window token, so the view must be attached for the keyboard to close.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


    fun vote() {
        // Snapshot of the queue length at send time; clicks made while the request is in flight
        // add entries after this index.
        val sent = curVoteList.size
        for (vote in curVoteList) {
            LogUtils.e("id:${vote.id},vote:${vote.vote},")
        }
        HttpBuiler.postStringBuilder("http://api.example/yg-api/validate/cat/vote").content(
            Gson().toJson(
                curVoteList
            )
        )
            .build()
            .execute(object : GenericsCallback<MemberResult>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // On failure the queue is kept as it is, so the next postVote retries the same
                    // votes.
                    isPostVoting = false
                    LogUtils.e("投票失败 ")
                }

                override fun onResponse(response: MemberResult?, id: Int) {
                    LogUtils.e("vote onResponse 1")
                    isPostVoting = false
                    response?.let {
                        ConvertUtil<Any>(JyUtils.appContext).convert(response)
                        if (response.code == 200) {
                            LogUtils.e("投票成功:${votedCnt}")
                            // With 5 entries sent and 2 added meanwhile, the first 5 are removed
                            // and 2 remain.
                            curVoteList.subList(0, sent).clear() // votes cast meanwhile stay for the next post
                            // votedCnt becomes 2 in that example, so postVote will send the
                            // leftovers next time.
                            votedCnt = curVoteList.size
                            // Reloads the server's remaining vote count to replace the optimistic
                            // decrements.
                            getMemberInfo()
                        }
                    }
                }
            })
    }

    /**
     * Grants one more vote on the server and then refreshes lastVoteCount through getMemberInfo;
     * failures are only logged.
     */
    fun addVote() {
        HttpBuiler.postStringBuilder("http://api.example/yg-api/validate/cat/addVote")
            .content(Gson().toJson(CommonInfo(appId = JyUtils.Net.APP_ID,
                packageName = JyUtils.Net.PACKAGE_NAME)))
            .build()
            .execute(object : GenericsCallback<PublicData>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtils.e("增加票数失败")
                }

                override fun onResponse(response: PublicData?, id: Int) {
                    response?.let {
                        ConvertUtil<Any>(JyUtils.appContext).convert(response)
                        if (response.code == 200) {
                            LogUtils.e("增加票数成功")
                            ToastUtils.showShort("增加票数成功")
                            getMemberInfo()
                        }
                    }
                }
            })
    }

    // 更新观看激励视频次数
    fun updateLookNum(success: () -> Unit, error: () -> Unit) {
        // Reports one more watched video; success runs only on code 200, and a non-200 reply calls
        // neither callback.
        HttpBuiler.postStringBuilder("http://api.example/yg-api/validate/cat/updateLookNum")
            .content(
                Gson().toJson(UpdateNum(JyUtils.Net.APP_ID,
                    JyUtils.Net.PACKAGE_NAME,
                    1))
            )
            .build()
            .execute(object : GenericsCallback<PublicData>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtils.e("查询激励视频剩余次数失败")
                    error()
                }

                override fun onResponse(response: PublicData?, id: Int) {
                    response?.let {
                        ConvertUtil<Any>(JyUtils.appContext).convert(response)
                        if (response.code == 200) {
                            success()
                            LogUtils.e("查询激励视频剩余次数成功")
                        }
                    }
                }
            })
    }

    /**
     * Skips sending while the page is visible; callers pass false to force a flush.
     */
    fun postVote(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // 可见状态
            return
        }
        if (curAnimalMatch == null) return
        if (curVoteList.isEmpty()) return
        if (!JyUtils.isLogin()) return
        if (votedCnt == 0) return  // 本次进入页面没投票
        // Marked busy before vote() so a second call cannot post the same queue twice.
        if (isPostVoting) return
        isPostVoting = true
        vote()
    }

    // 计算每秒种
    fun countDown(timestamp: Long) {
        // 判断 ( 活动是否存在 ,倒计时是否有效 )
        LogUtils.e("cur:$timestamp")

        if (timestamp == 0L) {
            return
        }

        // Converts the end timestamp to seconds left; a past timestamp gives a negative value, so
        // the loop is skipped and the activity is ended at once.
        var cur = timestamp - System.currentTimeMillis() / 1000

        // Runs on the IO dispatcher so the one-second delays never block the UI; it is cancelled
        // with the ViewModel scope.
        viewModelScope.launch(Dispatchers.IO) {
            while (cur >= 0) {
                cur--
                delay(1000)

                // For 90060 seconds left, this shows day 1 (90060/86400), hour 1 (3660/3600),
                // minute 1 and second 0.
                launch(Dispatchers.Main) {
                    // 在 Dispatchers.Main 下更新 LiveData
                    day.value = (cur / (24 * 3600)).toString()
                    hour.value = (cur % (24 * 3600) / 3600).toString()
                    minute.value = (cur % 3600 / 60).toString()
                    second.value = (cur % 60).toString()
                }

            }
            // postValue is used because this runs off the main thread once the loop ends, when the
            // activity is marked finished.
            second.postValue("0")
            isActivitying.postValue(false)
        }
    }

    /**
     * Countdown parts kept as strings for binding; they stay empty until the first tick.
     */
    val day = MutableLiveData("")
    val hour = MutableLiveData("")
    val minute = MutableLiveData("")
    val second = MutableLiveData("")

}
