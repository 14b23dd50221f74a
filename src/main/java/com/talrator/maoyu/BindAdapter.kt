/*
 * Binds layout attributes to image loading on an ImageView, either through Glide directly or
 * through ImageLoaderManager's circle and round helpers. Where a URL is missing, a bundled mipmap
 * is loaded instead. The data binding framework calls each adapter when the attribute's bound
 * value changes. No adapter keeps any state between calls.
 */
package com.talrator.maoyu

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.hfd.common.util.ImageLoaderManager
import com.lanravia.R
import com.talrator.maoyu.jy.ext.dip2px

@BindingAdapter("avatar")
fun avatar(view: ImageView, url: String) {
    // There are three cases. An empty string shows the user photo placeholder, the exact value "1"
    // shows the logo, and any other string, such as a full image URL, is loaded as given.
    if (url.isEmpty()) {
        ImageLoaderManager.loadCircleImage(view.context, R.mipmap.icon_user_photo_bg, view)
    } else if (url == "1") {
        ImageLoaderManager.loadCircleImage(view.context, com.hfd.common.R.mipmap.icon_logo_bg, view)
    } else {
        ImageLoaderManager.loadCircleImage(view.context, url, view)
    }
}

@BindingAdapter("loadImg")
fun loadImg(view: ImageView, url: String?) {
    // HIGH priority and DiskCacheStrategy.ALL make Glide cache both the source and the transformed
    // image, and the request is queued ahead of normal loads.
    val options: RequestOptions =
        RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
    Glide.with(view.context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(view)
}

@BindingAdapter("loadCircleImg")
fun loadCircleImg(view: ImageView, url: String?) {
    // Both null and "" fall back to the logo, so this adapter can take a nullable field.
    if (url.isNullOrEmpty()) {
        ImageLoaderManager.loadCircleImage(view.context, com.hfd.common.R.mipmap.icon_logo_bg, view)
    } else {
        ImageLoaderManager.loadCircleImage(view.context, url, view)
    }
}

/**
 * With requireAll = true, binding calls this adapter only when a layout sets both loadRoundImg and
 * imgRound.
 */
@BindingAdapter(value = ["loadRoundImg", "imgRound"], requireAll = true)
fun loadRoundImg(view: ImageView, url: String?, imgRound: Int) {
    // imgRound is passed through dip2px before it reaches loadRoundImage.
    ImageLoaderManager.loadRoundImage(view.context, url, view, imgRound.dip2px())
}
