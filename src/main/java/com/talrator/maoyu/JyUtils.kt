/*
 * Holds app-wide helpers in one singleton. They cover network calls for member and match data,
 * login state read from SPUtils, and a check that turns a match list into a pass or fail with a
 * toast. Every Net request carries the same CommonInfo body or query, built from APP_ID and
 * PACKAGE_NAME. Each response is passed through ConvertUtil before the code or data is used.
 * Results leave in one of three ways: as a "getMemberInfo" event, by filling the dictLabel_num
 * fields, or through the success and error lambdas. getMatchList depends on isLogin, which reads
 * the token that loginOut clears.
 */
package com.talrator.maoyu

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hfd.common.CApplication
import com.hfd.common.model.PublicData
import com.hfd.common.net.ConvertUtil
import com.hfd.common.net.GenericsCallback
import com.hfd.common.net.HttpBuiler
import com.hfd.common.net.JsonGenericsSerializator
import com.hfd.common.util.PackageUtils
import com.hfd.common.util.SPUtils
import com.talrator.maoyu.jy.ext.sendEvent
import com.talrator.maoyu.model.AnimalMatch
import com.talrator.maoyu.model.AnimalMatchResult
import com.talrator.maoyu.model.CommonInfo
import com.talrator.maoyu.model.NumInfo
import com.talrator.maoyu.model.NumInfoResult

import okhttp3.Call

@SuppressLint("StaticFieldLeak")
object JyUtils {
    val appContext = CApplication.getInstance()

    /**
     * The string is built once, at object initialisation. It reads the version name from
     * MYSQApplication's instance rather than from appContext.
     */
    val versionName = "版本号：V" + PackageUtils.getVersionName(MYSQApplication.getInstance()) + "  皖ICP备2021003538号-33A"


    object Event {
        const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
    }

    object Net {
        const val BASE_URL = "http://192.168.2.215:8081"


        /**
         * APP_ID and PACKAGE_NAME are read when Net is first initialised. Because they are var,
         * every later request sends whatever values they hold at that moment.
         */
        var APP_ID = appContext.getString(com.hfd.common.R.string.app_id)
        var PACKAGE_NAME = PackageUtils.getPackageName(CApplication.getInstance())

        /**
         * These counters stay at 0 until getNum receives a list with exactly four entries.
         */
        var dictLabel_num_1 = 0
        var dictLabel_num_2 = 0
        var dictLabel_num_3 = 0
        var dictLabel_num_4 = 0

        /**
         * Network errors are ignored. A non-null response always goes through ConvertUtil, and
         * only code 200 sends the "getMemberInfo" event, so listeners hear nothing on other codes.
         */
        fun addCatMemberInfo(context: Context) {
            HttpBuiler.postStringBuilder(
                "https://api.catmatch.example/yg-api/validate/cat/addCatMemberInfo"
            )
                .content(
                    Gson().toJson(
                        CommonInfo(
                            Net.APP_ID,
                            PACKAGE_NAME
                        )
                    )
                ).build().execute(
                    object : GenericsCallback<PublicData>(
                        JsonGenericsSerializator()
                    ) {
                        override fun onError(call: Call, e: Exception, id: Int) {}

                        override fun onResponse(response: PublicData?, id: Int) {
                            if (response == null) {
                                return
                            }
                            // The converted value is not stored. Only response.code decides
                            // whether the event fires.
                            ConvertUtil<Any>(context).convert(response)
                            if (response.code == 200) {
                                sendEvent("getMemberInfo")
                            }
                        }
                    })
        }

        /**
         * Takes the same path as addCatMemberInfo with the same body. Only the endpoint differs,
         * and code 200 sends the same "getMemberInfo" event.
         */
        fun updateCatMemberInfo(context: Context) {
            HttpBuiler.postStringBuilder(
                "https://api.catmatch.example/yg-api/validate/cat/updateCatMemberInfo"
            )
                .content(
                    Gson().toJson(
                        CommonInfo(
                            Net.APP_ID,
                            PACKAGE_NAME
                        )
                    )
                ).build().execute(
                    object : GenericsCallback<PublicData>(
                        JsonGenericsSerializator()
                    ) {
                        override fun onError(call: Call, e: Exception, id: Int) {}

                        override fun onResponse(response: PublicData?, id: Int) {
                            if (response == null) {
                                return
                            }
                            ConvertUtil<Any>(context).convert(response)
                            if (response.code == 200) {
                                sendEvent("getMemberInfo")
                            }
                        }
                    })

        }

        /**
         * This is a GET, with appId and packageName passed as params rather than as a JSON body.
         * Errors are only logged.
         */
        fun getNum(context: Context) {
            val params = HashMap<String, Any>().apply {
                put("appId", APP_ID)
                put("packageName", PACKAGE_NAME)
            }

            HttpBuiler.getBuilder("https://api.catmatch.example/yg-api/app/cat/getNum", params).build()
                .execute(object : GenericsCallback<NumInfoResult?>(
                    JsonGenericsSerializator()
                ) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        LogUtils.json(e)
                    }

                    override fun onResponse(response: NumInfoResult?, id: Int) {
                        if (response == null) {
                            return
                        }
                        val data = ConvertUtil<List<NumInfo>>(context).convert(response)
                        if (data != null) {
                            LogUtils.json(data)
                            // Labels are only taken when exactly four entries arrive
                            if (data.size == 4) {
                                // Entries map by position, so data[0] goes to num_1 through
                                // data[3] to num_4. With three entries, say, all four fields keep
                                // their earlier values.
                                dictLabel_num_1 = data[0].dictLabel
                                dictLabel_num_2 = data[1].dictLabel
                                dictLabel_num_3 = data[2].dictLabel
                                dictLabel_num_4 = data[3].dictLabel
                            }
                        }
                    }
                })
        }

        /**
         * When the user is not logged in, a toast is shown and the method returns before any
         * request, so neither success nor error is called.
         */
        fun getMatchList(context: Context,success: (List<AnimalMatch>) -> Unit, error: () -> Unit) {
            if (!JyUtils.isLogin()) {
                ToastUtils.showShort("请先登录")
                return
            }
            HttpBuiler.postStringBuilder(
                "https://api.catmatch.example/yg-api/validate/cat/getCatMatchInfo"
            )
                .content(
                    Gson().toJson(
                        CommonInfo(
                            Net.APP_ID,
                            PACKAGE_NAME
                        )
                    )
                ).build().execute(
                    object : GenericsCallback<AnimalMatchResult>(
                        JsonGenericsSerializator()
                    ) {
                        // Each failure path calls error once and returns: a transport error, a
                        // null response, a non-200 code, or null converted data. success runs only
                        // with non-null data.
                        override fun onError(call: Call, e: Exception, id: Int) {
                            error.invoke()
                        }

                        override fun onResponse(response: AnimalMatchResult?, id: Int) {
                            if (response == null) {
                                error.invoke()
                                return
                            }
                            // The code is checked before conversion, so ConvertUtil sees only 200
                            // responses here.
                            if(response.code!=200 ){
                                error.invoke()
                                return
                            }
                            val data = ConvertUtil<List<AnimalMatch>>(context).convert(response)
                            if(data==null ){
                                error.invoke()
                                return
                            }

                            success.invoke(data)
                        }
                    })
        }

    }

    object Util {

        /**
         * Only the first match decides the outcome. An empty list, status 0 (rejected) and status
         * 1 (under review) each toast and return false. Any other status, 2 for example, returns
         * true with no toast.
         */
        fun dealMatchList(it: List<AnimalMatch>): Boolean {
            if (it.isEmpty()) {
                ToastUtils.showShort("您还未参加比赛")
                return false
            }
            val matchInfo = it[0]
            if (matchInfo.status == 0) {
                ToastUtils.showShort("比赛信息审核未通过,请重新提交")
                return false
            }
            if (matchInfo.status == 1) {
                ToastUtils.showShort("比赛信息审核中")
                return false
            }
            return true
        }
    }

    /**
     * Each getter reads SPUtils on every access, with nothing cached. The casts assume each stored
     * value has the same type as its default.
     */
    val token get() = SPUtils.getParam("token", "") as String
    val nickname get() = SPUtils.getParam("nickname", "未登录") as String
    val headImgUrl get() = SPUtils.getParam("headimgurl", "") as String
    val userNumber get() = SPUtils.getParam("userNumber", "") as String

    /**
     * Login depends only on a non-empty token, so after loginOut sets the token to "", this
     * returns false.
     */
    fun isLogin(): Boolean = token.isNotEmpty()
    val isVip get() = SPUtils.getParam("isVip", false) as Boolean

    /**
     * Each key is reset to the same default its getter uses, so nickname reads "未登录" again and
     * isVip reads false. userId is written as a Long, 0L.
     */
    fun loginOut() {
        SPUtils.setParam("token", "")
        SPUtils.setParam("nickname", "未登录")
        SPUtils.setParam("headimgurl", "")
        SPUtils.setParam("isVip", false)
        SPUtils.setParam("loginChannel", "")
        SPUtils.setParam("userNumber", "")
        SPUtils.setParam("loginChannel", "")
        SPUtils.setParam("userId", 0L)
    }

}
