// STAND-IN for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: own code written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for the MagicIndicator library (no registry serves it), written from this app's calls.
 * Draws a line along its bottom edge under the selected title: as wide as the title, or, in
 * MODE_EXACTLY, lineWidth wide and centred on it. It fills CommonNavigator, over the title row.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;
    private static final int MODE_TITLE_WIDTH = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_TITLE_WIDTH;
    private float lineWidth;
    private float lineHeight;
    private float left;
    private float right;
    private ValueAnimator animator;

    public LinePagerIndicator(Context context) {
        this(context, null);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** The line takes the first colour given. */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void moveTo(int toLeft, int toRight, Interpolator interpolator, int duration) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (interpolator == null || duration <= 0 || right <= left) {
            left = toLeft;
            right = toRight;
            invalidate();
            return;
        }
        final float fromLeft = left;
        final float fromRight = right;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            left = fromLeft + (toLeft - fromLeft) * fraction;
            right = fromRight + (toRight - fromRight) * fraction;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (right <= left) {
            return;
        }
        float lineLeft = left;
        float lineRight = right;
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            lineLeft = center - lineWidth / 2;
            lineRight = center + lineWidth / 2;
        }
        canvas.drawRect(lineLeft, getHeight() - lineHeight, lineRight, getHeight(), paint);
    }
}
