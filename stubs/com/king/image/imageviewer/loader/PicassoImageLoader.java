// Replaces the ImageViewer library's Picasso loader: loads the picture into the viewer with Picasso.
package com.king.image.imageviewer.loader;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoImageLoader {
    private static Picasso picasso;

    public void loadImage(ImageView view, Object data) {
        if (picasso == null) picasso = new Picasso.Builder(view.getContext().getApplicationContext()).build();
        picasso.load(String.valueOf(data)).into(view);
    }
}
