/*
 * Each addFavor call adds a new ImageView child and starts its own AnimatorSet, and that set's end
 * listener removes the child again. The layout therefore holds only hearts still in flight. Calls
 * may overlap, so several hearts can rise at once; they share nothing but random.
 */
package com.talrator.maoyu.view.jslivelike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanravia.R;

import java.util.Random;

/**
 * Floating hearts: each addFavor() puts a random love_* picture at the bottom centre, which
 * floats up with a sideways drift, fades out and is removed.
 */
public class FavorLayout extends RelativeLayout {
    private static final int[] LOVES = {R.mipmap.love_a, R.mipmap.love_aa, R.mipmap.love_b,
            R.mipmap.love_bb, R.mipmap.love_c, R.mipmap.love_cc, R.mipmap.love_d, R.mipmap.love_dd,
            R.mipmap.love_e, R.mipmap.love_ee};
    private final Random random = new Random();

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(LOVES[random.nextInt(LOVES.length)]);
        // 36 dp in px, truncated, so at density 3 a heart is 108 px square.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);

        // The rise is the layout height minus one heart, but at least one heart's size, so an
        // unmeasured layout (height 0) still moves the heart. For example, height 900 and size 108
        // give 792 px up.
        float rise = Math.max(getHeight() - size, size);
        // The drift is uniform between minus half and plus half of the free width. For example,
        // width 600, size 108 and nextFloat 0.9 give 0.4 × 492 = 196.8 px to the right.
        float drift = (random.nextFloat() - 0.5f) * Math.max(getWidth() - size, size);
        AnimatorSet set = new AnimatorSet();
        // All five animators run together over the same 2.5 s. The heart grows from a fifth of its
        // size while it rises and fades, reaching alpha 0 at the top.
        set.playTogether(
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0f, -rise),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0f, drift),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        set.setDuration(2500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel, so the heart is removed either way.
                removeView(heart);
            }
        });
        set.start();
    }
}
