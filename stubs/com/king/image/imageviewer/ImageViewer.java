// Replaces the ImageViewer library: shows one picture full screen in a dialog; a tap closes it.
package com.king.image.imageviewer;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.king.image.imageviewer.loader.PicassoImageLoader;

public class ImageViewer {
    private final Object data;
    private PicassoImageLoader loader = new PicassoImageLoader();

    private ImageViewer(Object data) {
        this.data = data;
    }

    public static ImageViewer load(Object data) {
        return new ImageViewer(data);
    }

    public ImageViewer imageLoader(PicassoImageLoader loader) {
        this.loader = loader;
        return this;
    }

    /** from: the thumbnail the picture opens from. */
    public void start(Fragment fragment, View from) {
        // The from view goes unused here, unlike the real library, which opens its viewer as an
        // activity with a shared-element transition from that view.
        Dialog dialog = new Dialog(fragment.requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(dialog.getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        loader.loadImage(image, data);
        dialog.show();
    }
}
