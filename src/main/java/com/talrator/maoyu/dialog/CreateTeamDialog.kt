/*
 * Shows a form for creating a cat team (avatar photo, name and slogan) and submits it to the
 * server. The avatar goes through a runtime media-read permission check and then the system
 * content picker, which stores the chosen Uri and shows it as a round preview. Confirm checks the
 * fields locally and checks login, then fetches existing entries. It then runs a chain of async
 * calls in a fixed order: photo upload, name word check, slogan word check, and finally the create
 * request. A progress dialog stays up until one of these stages fails or the last one succeeds.
 * The Uri, name and slogan fields are shared by the validation, the upload and the request body.
 */
package com.talrator.maoyu.dialog

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.hfd.common.dialog.LoginDialog
import com.hfd.common.dialog.PublicTextDialog
import com.hfd.common.model.PublicData
import com.hfd.common.myinterface.LoginListener
import com.hfd.common.myinterface.PublicTextDialogInterface
import com.hfd.common.net.GenericsCallback
import com.hfd.common.net.HttpBuiler
import com.hfd.common.net.JsonGenericsSerializator
import com.hfd.common.util.ImageLoaderManager
import com.hfd.common.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopNotification
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lanravia.R
import com.lanravia.databinding.DialogCreateTeamBinding
import com.talrator.maoyu.JyUtils
import com.talrator.maoyu.jy.base.BaseDialog
import com.talrator.maoyu.jy.ext.onClick
import com.talrator.maoyu.jy.ext.sendEvent
import com.talrator.maoyu.jy.ext.toast
import com.talrator.maoyu.model.MatchInfo
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.request.RequestCall
import okhttp3.Call
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

class CreateTeamDialog : BaseDialog<DialogCreateTeamBinding>() {
    /**
     * Built once and reused for every avatar tap. noAutoDismiss keeps it on screen until hide() is
     * called on cancel, on grant or on denial.
     */
    val popNotification = PopNotification.build()
        .setMessage("此功能需要选择相册照片权限是否同意（权限用于上传猫咪头像）注：此功能仅供娱乐")
        .noAutoDismiss()
    var confirmClick: () -> Unit = {}
    /**
     * Invoked only after the create request returns code 200. It runs before the progress dialog
     * and this dialog are dismissed.
     */
    var createSuccess: () -> Unit = {}
    var jumpVip: () -> Unit = {}
    /**
     * Stays null until the picker returns a Uri. Confirm refuses to continue while it is null, so
     * later steps can read it as non-null.
     */
    private val picPath = MutableLiveData<Uri?>(null) //猫咪照片
    /**
     * Starts empty, so the blank check on confirm fails until a value is set. The same value is
     * later sent both to the word check and in the create body.
     */
    val name = MutableLiveData("") //团队名称
    val slogan = MutableLiveData("") //口号
    /**
     * Registered in a field initializer because AndroidX requires activity-result launchers to be
     * registered before the fragment reaches STARTED. A null Uri means the user backed out, and
     * the previous selection is kept.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                picPath.value = uri
                // Uses the application context, so the load is not tied to this dialog's
                // lifecycle.
                ImageLoaderManager.loadCircleImage(JyUtils.appContext, uri, dialogBinding.avatar)
            }
        }

    private fun openImagePicker() {
        // 启动图片选择器
        pickImageLauncher.launch("image/*")
    }

    override fun initVB() {
        // Exposes this dialog's LiveData fields to the layout's binding variable.
        dialogBinding.page = this
        dialogBinding.llAvatar.onClick {
            if (XXPermissions.isGranted(requireContext(), Permission.READ_MEDIA_IMAGES)) {
                openImagePicker()
            } else {
                // The notification and the text dialog show the same explanation at the same time.
                // Every path out of the dialog ends by hiding the notification.
                popNotification.show()
                PublicTextDialog(
                    requireContext(),
                    "提示",
                    "此功能需要选择相册照片权限是否同意（权限用于上传猫咪头像）注：此功能仅供娱乐",
                    object : PublicTextDialogInterface {
                        override fun cancleClick() {
                            popNotification.hide()
                        }

                        override fun enterClick() {
                            toRequest(
                                success = {
                                    popNotification.hide()
                                    openImagePicker()
                                }, denied = {
                                    popNotification.hide()
                                }
                            )
                        }
                    }).show()
            }
        }
        // Checks run in a fixed order: avatar, name, slogan, Chinese-only name, Chinese-only
        // slogan, then login. The first check that fails shows a toast and ends the click.
        dialogBinding.confirm.onClick {
            if (picPath.value == null) {
                ToastUtil.showShortToast("头像不能为空")
                return@onClick
            }
            if (name.value.isNullOrEmpty()) {
                ToastUtil.showShortToast("名称不能为空")
                return@onClick
            }
            if (slogan.value.isNullOrEmpty()) {
                ToastUtil.showShortToast("口号不能为空")
                return@onClick
            }
            // RegexUtils.isZh checks that the text is Chinese characters only. For example, a name
            // containing a Latin letter or a digit is rejected here.
            if (RegexUtils.isZh(name.value).not()) {
                ToastUtil.showShortToast("名称仅限汉字")
                return@onClick
            }
            if (RegexUtils.isZh(slogan.value).not()) {
                ToastUtil.showShortToast("口号仅限汉字")
                return@onClick
            }
            // Not logged in: the click stops after showing the login dialog. A successful login
            // only posts LOGIN_SUCCESS, so the user has to tap confirm again.
            if (JyUtils.isLogin().not()) {
                ToastUtil.showShortToast("请先登录")
                LoginDialog(requireContext(), object : LoginListener {
                    override fun LoginSuccess() {
                        sendEvent(JyUtils.Event.LOGIN_SUCCESS)
                    }

                    override fun LoginFail() {
                    }
                }).show()
                return@onClick
            }
            JyUtils.Net.getMatchList(requireContext(), {
                // Only the first returned entry is checked. Status 1 or 2 there blocks a new
                // submission, while an empty list lets the flow continue.
                if (it.isNotEmpty() && (it[0].status == 2 || it[0].status == 1)) {
                    ToastUtils.showShort("请勿重复上传")
                    return@getMatchList
                }
                // Touches outside do not close it. Every failure callback in the chain below
                // dismisses it, as does the final success.
                val progressDialog = ProgressDialog(requireContext())
                progressDialog.setTitle("提示")
                progressDialog.setMessage("上传中...")
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.show()
                // Each stage starts only from the previous stage's success callback: upload, then
                // name check, then slogan check, then create. The URL returned by the upload is
                // passed on to createTeam. The !! reads rely on the blank checks done above.
                checkPhoto({ url ->
                    checkWord(name.value!!, {
                        checkWord(slogan.value!!, {
                            createTeam(url, {
                                createSuccess()
                                progressDialog.dismiss()
                                // The state-loss-tolerant dismiss is used because this runs inside
                                // a network callback that can arrive after the host has saved its
                                // state.
                                dismissAllowingStateLoss()
                            }, {
                                progressDialog.dismiss()
                            })
                        }, {
                            progressDialog.dismiss()
                        })
                    }, {
                        progressDialog.dismiss()
                    })
                }, {
                    progressDialog.dismiss()
                })
            }, {
            })
        }
        dialogBinding.cancel.onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Requests READ_MEDIA_IMAGES and routes the outcome to the given lambdas. When the denial is
     * permanent, it also opens the app's permission settings page, because asking again would show
     * no system prompt.
     */
    private fun toRequest(success: () -> Unit, denied: () -> Unit) {
        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    success()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    denied()
                    if (never) {
                        ToastUtil.showShortToast("被永久拒绝授权，请手动授予读取文件权限")
                        XXPermissions.startPermissionActivity(requireContext(), permissions)
                    }
                }
            })
    }

    private fun createTeam(uri: String, success: () -> Unit, error: () -> Unit) {
        LogUtils.e("createTeam")
        // Constructor arguments are app id, package name, slogan, uploaded photo URL and name, in
        // that order. The object is serialized with Gson as the JSON request body.
        val info = MatchInfo(
            JyUtils.Net.APP_ID,
            JyUtils.Net.PACKAGE_NAME,
            slogan.value ?: return,
            uri,
            name.value ?: return
        )
        val builder =
            HttpBuiler.postStringBuilder("http://api.example/yg-api/validate/cat/addCatMatchInfo")
        val call: RequestCall = builder.content(GsonUtils.toJson(info)).build()
        call.execute(object : GenericsCallback<PublicData?>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception?, id: Int) {
                ToastUtil.showShortToast("参加失败")
                error()
            }

            override fun onResponse(response: PublicData?, id: Int) {
                LogUtils.json("createTeam:$response")
                // Only a non-null response with code 200 counts as success. Anything else toasts
                // the server message and calls error.
                if (response != null && response.code == 200) {
                    ToastUtil.showShortToast("参加成功")
                    success()
                } else {
                    ToastUtil.showShortToast(response?.message)
                    error()
                }
            }
        })
    }

    private fun checkPhoto(success: (uri: String) -> Unit, error: () -> Unit = {}) {
        // Converts the picked content Uri to a File. A file that does not exist ends the upload
        // with a toast and the error callback.
        val file: File = UriUtils.uri2File(picPath.value)
        val builder = OkHttpUtils.post()
        if (!file.exists()) {
            ToastUtil.showShortToast("照片选择错误")
            error()
            return
        }
        try {
            var fileName = file.name
            // A file name without an extension gets one from the provider's MIME type. For
            // example, "12345" with "image/jpeg" becomes "12345.jpg". Any other type, "image/webp"
            // for instance, becomes "12345.png".
            if (file.name.contains('.').not()) {
                val mimeType = getImageMimeType(picPath.value!!)!!
                if (mimeType.contains("jpeg")) {
                    fileName = "$fileName.jpg"
                } else {
                    if (mimeType.contains("png")) {
                        fileName = "$fileName.png"
                    } else {
                        fileName = "$fileName.png"
                    }
                }
            }
            // The name is URL-encoded as UTF-8 before use. The file is sent as multipart part
            // "file", with the form field "dir" set to "baseInfo".
            val encodedFileName = URLEncoder.encode(fileName, "UTF-8")
            builder.addFile("file", encodedFileName, file)
            builder.addParams("dir", "baseInfo")
        } catch (e: UnsupportedEncodingException) {
            // error() runs first so the caller can close its progress dialog, and then the
            // exception is rethrown unchecked.
            error()
            throw RuntimeException(e)
        }
        val call: RequestCall =
            builder
                .url("http://api.example/yg-api/common/file/uploadPhoto")
                .build()
        call.execute(object : GenericsCallback<PublicData?>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtil.showShortToast(e.message)
                error()
            }

            override fun onResponse(response: PublicData?, id: Int) {
                if (response != null) {
                    if (response.code == 10000) {
                        ToastUtil.showShortToast(response.message)
                        error()
                    } else if (response.code == 200) {
                        // On code 200 the response's message field holds the uploaded photo's URL,
                        // which is handed to success.
                        success((response.message) as String)
                    } else if (response.code == 500) {
                        // Code 500 with an empty message shows a generic server-error toast
                        // instead.
                        if (response.message.isNullOrEmpty()) {
                            ToastUtil.showShortToast("服务器内部错误")
                        } else {
                            ToastUtil.showShortToast(response.message)
                        }
                        error()
                    } else if (response.code == 7000) {
                        ToastUtil.showShortToast(response.message)
                        error()
                    } else {
                        ToastUtil.showShortToast(response.message)
                        error()
                    }
                } else {
                    // A null response calls error without showing any toast.
                    error()
                }
            }
        })
    }

    /**
     * The text is placed directly in the URL path of a GET request that has no query parameters.
     * Only code 200 calls success.
     */
    private fun checkWord(str: String, success: () -> Unit, error: () -> Unit = {}) {
        val builder =
            HttpBuiler.getBuilder(
                "http://api.example/yg-api/base/team/verifyWord/$str",
                HashMap<String, Any>()
            )
        val call: RequestCall = builder.build()
        call.execute(object : GenericsCallback<PublicData?>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtil.showShortToast(e.message)
                error()
            }

            override fun onResponse(response: PublicData?, id: Int) {
                LogUtils.json("checkWord:$response")
                if (response != null && response.code == 200) {
                    success()
                } else {
                    ToastUtil.showShortToast(response?.message)
                    error()
                }
            }
        })
    }

    //获取图片的MIME类型
    private fun getImageMimeType(imageUri: Uri): String? {
        // Returns whatever MIME type the content provider reports for the Uri, which can be null.
        val contentResolver = requireContext().contentResolver
        return contentResolver.getType(imageUri)
    }

    override fun initData() {
        // Sets the background dim behind the dialog to half strength.
        setConfig(dimAmount = 0.5f)
    }

    private fun selectImage() {
        // Opens a single-select image gallery that includes a camera entry and 160x160 thumbnails.
        // The result is delivered to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(PictureConfig.SINGLE)
            .glideOverride(160, 160)
            .previewImage(true)
            .isCamera(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a CHOOSE_REQUEST that returns RESULT_OK, and toasts how many media items
        // were selected.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            val result: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            toast(result.size.toString())
        }
    }

    override fun layoutResId(): Int = R.layout.dialog_create_team
}
