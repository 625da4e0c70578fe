package com.pribebex.guawan.store.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that clips its picture to rounded corners. Radii are given in dp; a radius larger
 * than half the shorter side is capped there, so setCornerRadius(100) makes a circle.
 */
public class NiceImageView extends ImageView {

    /** Corner radii in px, as x/y pairs: top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[8];
    private final float[] drawRadii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int dp) {
        for (int i = 0; i < 4; i++) {
            setCorner(i, dp);
        }
        invalidate();
    }

    public void setCornerTopLeftRadius(int dp) {
        setCorner(0, dp);
        invalidate();
    }

    public void setCornerTopRightRadius(int dp) {
        setCorner(1, dp);
        invalidate();
    }

    private void setCorner(int corner, int dp) {
        float px = dp * getResources().getDisplayMetrics().density;
        radii[corner * 2] = px;
        radii[corner * 2 + 1] = px;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < radii.length; i++) {
            drawRadii[i] = Math.min(radii[i], max);
        }
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, drawRadii, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
