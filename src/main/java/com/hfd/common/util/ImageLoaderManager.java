/*
 * Wraps Glide loads; each request is tied to the lifecycle of the given context.
 */
package com.hfd.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Pictures into image views through Glide.
 */
public class ImageLoaderManager {
    public static void loadImage(Context context, String url, ImageView imageView) {
        // The picture is placed as Glide's defaults scale it, with no transform.
        Glide.with(context).load(url).into(imageView);
    }

    /** A URL or path, cropped to the view with corners of the given radius in pixels. */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // Radius 0 or below becomes 1, since RoundedCorners accepts only a positive radius;
        // CenterCrop runs first so the corners round the cropped picture.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    /** A URL, Uri or resource id, cropped to a circle. */
    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).circleCrop().into(imageView);
    }
}
