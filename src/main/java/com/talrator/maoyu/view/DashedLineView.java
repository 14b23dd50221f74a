/*
 * Draws a yellow dashed line across the full width of the view at its vertical center. The paint
 * is built once in the constructor and reused on every onDraw.
 */
package com.talrator.maoyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线
 */
public class DashedLineView extends View {
    private Paint paint;

    /**
     * Only the constructor that takes attributes is defined, so the view is meant to be inflated
     * from a layout.
     */
    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#FCBF06")); // 设置虚线颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5); // 设置虚线宽度

        // 设置虚线的样式
        float[] intervals = new float[]{20, 10}; // 虚线的间隔，[线段长度, 间隔长度]
        // Phase 0 starts the pattern with a dash at x=0. A 300 px wide view gets 10 cycles of a 20
        // px dash and a 10 px gap.
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
        paint.setPathEffect(dashPathEffect);
    }

    /**
     * Halving the height uses integer division, so a 5 px tall view draws at y=2.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制虚线
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
    }
}
