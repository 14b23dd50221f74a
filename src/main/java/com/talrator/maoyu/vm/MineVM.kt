/*
 * Backs the profile screen: it exposes the user's profile and VIP state as LiveData read from
 * JyUtils, and turns screen clicks into dialogs, activity launches and server calls. Every dialog
 * and navigation goes through the fragment returned by frg, so frg must be set before any click or
 * network callback runs. Login, logout and account deletion all end in the same refresh:
 * initUserUi re-reads JyUtils, then getVipInfo asks the server for VIP status, stores it in
 * SPUtils and calls initUserUi again. isShowQRCODE sets isShow, which decides what tab 3 does.
 */
package com.talrator.maoyu.vm

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.hfd.common.CApplication
import com.hfd.common.activity.VipActivity
import com.hfd.common.activity.WebActivity
import com.hfd.common.base.BaseActivity
import com.hfd.common.dialog.LoginDialog
import com.hfd.common.model.PublicData
import com.hfd.common.model.vip.UserVipData
import com.hfd.common.model.vip.UserVipModel
import com.hfd.common.myinterface.LoginListener
import com.hfd.common.net.ConvertUtil
import com.hfd.common.net.GenericsCallback
import com.hfd.common.net.HttpBuiler
import com.hfd.common.net.JsonGenericsSerializator
import com.hfd.common.util.SPUtils
import com.hfd.common.util.ToastUtil
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.activity.AboutActivity
import com.talrator.maoyu.activity.AuditActivity
import com.talrator.maoyu.activity.FeedbackActivity
import com.talrator.maoyu.activity.HistoryActivity
import com.talrator.maoyu.dialog.RecieveDialog
import com.talrator.maoyu.fragment.MineFragment
import com.talrator.maoyu.jy.base.BaseViewModel
import com.talrator.maoyu.jy.ext.sendEvent
import com.talrator.maoyu.model.CommonInfo
import okhttp3.Call

class MineVM(app: Application) : BaseViewModel(app) {
    /**
     * These initial values are read once from JyUtils when the view model is built. They stay
     * unchanged until initUserUi runs, and only initUserUi adds the ID: prefix to userNumber.
     */
    val headimgurl: MutableLiveData<String> = MutableLiveData(JyUtils.headImgUrl)
    val nickname: MutableLiveData<String> = MutableLiveData(JyUtils.nickname)
    val userNumber: MutableLiveData<String> = MutableLiveData(JyUtils.userNumber)
    val isLogin: MutableLiveData<Boolean> = MutableLiveData(JyUtils.isLogin())
    val isVip: MutableLiveData<Boolean> = MutableLiveData(JyUtils.isVip)
    /**
     * Banner text. getVipInfo replaces it with an expiry line for members and puts this default
     * back for everyone else.
     */
    val tvVip: MutableLiveData<String> = MutableLiveData("永久会员限时19.9元")
    /**
     * Stays false until isShowQRCODE gets code 200. clickTab(3) reads it with !!, so it must never
     * be set to null.
     */
    val isShow: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The fragment is fetched lazily on each use. Reading frg before it is assigned throws, and
     * requireContext/requireActivity also throw if the fragment is detached, including when a
     * network callback arrives late.
     */
    lateinit var frg: () -> MineFragment
    fun clickLogin() {
        // A logged-in user gets no dialog. clickBind has no such guard, so it opens the same
        // dialog for a user who is already signed in.
        if(JyUtils.isLogin()) return
        LoginDialog(frg().requireContext(),object :LoginListener{
            override fun LoginSuccess() {
                loginSuccess()
            }

            override fun LoginFail() {

            }
        }).show()
        return
    }
    fun clickBind() {
        LoginDialog(frg().requireContext(),object :LoginListener{
            override fun LoginSuccess() {
                loginSuccess()
            }

            override fun LoginFail() {

            }
        }).show()
        return
    }
    fun clickVip() {
        frg().requireActivity().startActivity(
            Intent(
                frg().requireActivity(),
                VipActivity::class.java
            )
        )
    }
    fun initUserUi() {
        headimgurl.value = JyUtils.headImgUrl
        nickname.value = JyUtils.nickname
        // An empty number gives "" instead of a bare prefix, while "12345" becomes "ID:12345".
        userNumber.value = if (JyUtils.userNumber.isEmpty()) "" else ("ID:" + JyUtils.userNumber)
        isLogin.value = JyUtils.isLogin()
        isVip.value = JyUtils.isVip
    }

    /**
     * Maps tab ids 1 to 9 to their actions. Any other id does nothing.
     */
    fun clickTab(id: Int) {
        when (id) {
            1 -> {
                frg().requireActivity().startActivity(
                    Intent(
                        frg().requireActivity(),
                        AuditActivity::class.java
                    )
                )
            }

            2 -> {
                frg().requireActivity().startActivity(
                    Intent(
                        frg().requireActivity(),
                        HistoryActivity::class.java
                    )
                )
            }

            3 -> {//我的奖励
                // The reward dialog opens only when the server has allowed it through
                // isShowQRCODE. Otherwise the user gets a toast.
                if (isShow.value!!) {
                    val dialog = RecieveDialog()
                    // showNow commits the dialog at once on the fragment's child manager.
                    dialog.showNow(frg().childFragmentManager, "RecieveDialog")
                } else {
                    ToastUtil.showShortToast("很抱歉您未获奖,下次加油哦~")
                }
            }

            4 -> {//用户协议

                val intent = Intent(frg().requireActivity(), WebActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "http://agreement.example/prod-api/privacy/index/0001")
                frg().requireActivity().startActivity(intent)
            }

            5 -> {//隐私政策
                val intent = Intent(frg().requireActivity(), WebActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "http://policy.example/prod-api/privacy/index/0002")
                frg().requireActivity().startActivity(intent)
            }

            6 -> {
                frg().requireActivity()
                    .startActivity(Intent(frg().requireActivity(), FeedbackActivity::class.java))
            }

            7 -> {
                frg().requireActivity()
                    .startActivity(Intent(frg().requireActivity(), AboutActivity::class.java))
            }

            8 -> {//退出登录
                val messageDialog = MessageDialog.show(
                    "提示",
                    "是否确认退出当前用户",
                    "确定"
                )
                // The logout request starts only from the OK button. Closing the dialog any other
                // way leaves the session as it is.
                messageDialog.setOkButton { baseDialog, v ->
                    loginOut()
                    false
                }
            }
            9 -> {//注销用户
                val messageDialog = MessageDialog.show(
                    "提示",
                    "是否确认注销当前用户",
                    "确定"
                )
                messageDialog.setOkButton { baseDialog, v ->
                    deleteUser()
                    false
                }
            }
        }
    }

    private fun loginOut() {
        // The wait dialog is shown before the request and dismissed at the start of both
        // callbacks, so it never stays on screen.
        WaitDialog.show("退出登录中，请稍后....")
        val call = HttpBuiler.postStringBuilder(
            "https://server.example"
                    + "/yg-api/wechatApp/userLogout"
        )
            .content("")
            .build()
        call.execute(object : GenericsCallback<PublicData?>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                WaitDialog.dismiss()
                ToastUtil.showShortToast("退出失败")
            }

            override fun onResponse(response: PublicData?, id: Int) {
                WaitDialog.dismiss()
                if (response != null) {
                    ConvertUtil<Any>(getApplication()).convert(response)
                    // Only code 200 changes local state. Any other code, or a null response,
                    // leaves the user logged in locally after ConvertUtil has been given the
                    // response.
                    if (response.code == 200) {
                        //退出成功
                        if (CApplication.getInstance().isVip) {
                            (frg().activity as BaseActivity?)?.showFloat()
                        }
                        // The order matters. The session is cleared first, then the UI is
                        // refreshed, then VIP status is fetched again for the now logged-out
                        // state, and finally other screens are told to reload member info.
                        JyUtils.loginOut()
                        initUserUi()
                        getVipInfo()
                        sendEvent("getMemberInfo")
                        ToastUtil.showShortToast("退出成功")
                    }
                }
            }
        })
    }
    /**
     * Follows loginOut step for step. Only the endpoint and the messages differ.
     */
    private fun deleteUser() {
        WaitDialog.show("注销用户中，请稍后....")
        val call = HttpBuiler.postStringBuilder(
            "https://server.example"
                    + "/yg-api/wechatApp/deleteUser"
        )
            .content("")
            .build()
        call.execute(object : GenericsCallback<PublicData?>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                WaitDialog.dismiss()
                ToastUtil.showShortToast("注销失败")
            }

            override fun onResponse(response: PublicData?, id: Int) {
                WaitDialog.dismiss()
                if (response != null) {
                    ConvertUtil<Any>(getApplication()).convert(response)
                    if (response.code == 200) {
                        //注销成功
                        if (CApplication.getInstance().isVip) {
                            (frg().activity as BaseActivity?)?.showFloat()
                        }
                        JyUtils.loginOut()
                        initUserUi()
                        getVipInfo()
                        sendEvent("getMemberInfo")
                        ToastUtil.showShortToast("注销成功")
                    }
                }
            }
        })
    }
    /**
     * Failures are ignored, so a network error leaves tvVip and the stored isVip flag unchanged.
     */
    fun getVipInfo() {
        val call = HttpBuiler
            .postStringBuilder(
                "https://server.example"
                        + "/yg-api/pay/getUserVipStatus"
            )
            .content("")
            .build()
        call.execute(
            object : GenericsCallback<UserVipModel?>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {}
                override fun onResponse(response: UserVipModel?, id: Int) {
                    val data = ConvertUtil<UserVipData>(getApplication()).convert(response)
                    if (data != null && data.endTime != null) {
                        // The length above 10 makes substring(0, 10) safe. A 19-character endTime
                        // shows its first 10 characters, while a value of exactly 10 characters
                        // counts as not VIP.
                        if (data.endTime.length > 0 && data.endTime.length > 10) {
                            SPUtils.setParam("isVip", true)
                            tvVip.value =
                                "到期时间:" + data.endTime.substring(0, 10) + "到期"
                            (frg().activity as BaseActivity?)?.detachFloat()
                        } else {
                            SPUtils.setParam("isVip", false)
                            tvVip.value = "永久会员限时19.9元"
                        }
                    } else {
                        SPUtils.setParam("isVip", false)
                        if (data != null) {
                            tvVip.value = "永久会员限时19.9元"
                        }
                    }
                    // Runs after the flag is written, on every response, so the LiveData re-read
                    // JyUtils whichever branch was taken.
                    initUserUi()
                }
            })
    }

    /**
     * Both login dialogs call this after a successful login. It refreshes the UI, fetches VIP
     * state and reports member info through JyUtils.Net.
     */
    fun loginSuccess() {
        initUserUi()
        getVipInfo()
        JyUtils.Net.addCatMemberInfo(frg().requireContext())
    }
    fun isShowQRCODE() {
        // A logged-out user sends no request, so isShow keeps its current value.
        if (!JyUtils.isLogin()) {
            return
        }
        // The request body is the JSON of a CommonInfo built from the app id and the package name.
        val commonInfo = CommonInfo(JyUtils.Net.APP_ID, JyUtils.Net.PACKAGE_NAME)
        val call = HttpBuiler.postStringBuilder("http://server.example/yg-api/validate/cat/isShow")
            .content(Gson().toJson(commonInfo))
            .build()
        call.execute(object :GenericsCallback<PublicData>(JsonGenericsSerializator()){
            override fun onError(call: Call, e: Exception, id: Int) {
                LogUtils.e("是否展示二维码失败")
                isShow.value = false
            }

            override fun onResponse(response: PublicData?, id: Int) {
                // Code 200 enables the reward dialog, and 601 or 602 disables it. Any other code,
                // or a null response, leaves isShow unchanged.
                if (response != null && response.code == 200) {
                    isShow.value = true
                    LogUtils.e("是否展示二维码成功")
                }else if (response!=null && response.code == 601) {
                    isShow.value = false
                }else if (response!=null && response.code == 602) {
                    isShow.value = false
                }
            }
        })
    }
}
