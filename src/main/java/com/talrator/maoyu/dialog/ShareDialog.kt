/*
 * Shows a share card for one AnimalMatch with its rounded picture, number and vote count. On
 * confirm it renders the llView card to a PNG in the app's external Pictures folder and offers the
 * file through the system share chooser. saveViewAsImage uses the view's current width and height,
 * so the card must already be laid out. The file is shared through FileProvider under the
 * authority packageName + ".fileprovider".
 */
package com.talrator.maoyu.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import com.hfd.common.util.ImageLoaderManager
import com.lanravia.R
import com.lanravia.databinding.DialogShareBinding
import com.talrator.maoyu.jy.base.BaseDialog
import com.talrator.maoyu.jy.ext.dip2px
import com.talrator.maoyu.jy.ext.onClick
import com.talrator.maoyu.model.AnimalMatch
import java.io.File
import java.io.FileOutputStream

class ShareDialog(val data: AnimalMatch) : BaseDialog<DialogShareBinding>() {
    var createSuccess: () -> Unit = {}

    override fun layoutResId(): Int {
        return R.layout.dialog_share
    }

    override fun initData() {
        // The corner radius is 10 dp, converted to pixels by dip2px.
        ImageLoaderManager.loadRoundImage(
            requireContext(),
            data.animalPicture,
            dialogBinding.ivPet,
            dip2px(10f).toInt()
        )
        dialogBinding.tvAnimalNum.text = "编号:${data.animalNumStr}"
        dialogBinding.tvVote.text = "${data.vote}"

        dialogBinding.confirm.onClick {
            // The file name is the current time in milliseconds, so each tap writes a new file
            // instead of overwriting the last one.
            val imageFile =
                saveViewAsImage(requireContext(), dialogBinding.llView, "${System.currentTimeMillis()}.png")
            shareImage(requireContext(), imageFile)
        }
    }

    override fun initVB() {
        dialogBinding.page = this
        setConfig(true)
    }

    // 将View保存为图片
    fun saveViewAsImage(context: Context, view: View, fileName: String): File {
        // 测量View
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )

        // 创建Bitmap并绘制View
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // If the view has never been laid out, its width or height is 0 and createBitmap above
        // throws before this draw.
        view.draw(canvas)

        // 使用应用私有外部存储保存到文件
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // mkdirs creates the Pictures folder on first use; getExternalFilesDir can return null,
        // and the !! above then throws.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(directory, fileName)

        // 保存Bitmap到文件
        FileOutputStream(file).use {
            // PNG is lossless, so the quality 100 has no effect; use closes the stream even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.flush()
        }


        return file
    }

    // 分享图片
    fun shareImage(context: Context, imageFile: File) {
        // Other apps can only read the file through a content URI, and the authority must match a
        // FileProvider that the manifest declares.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            imageFile
        )

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // This flag gives the app the user picks temporary read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }
}
