// STAND-IN for MarqueeView (com.sunfusheng.marqueeview), which no registry serves: own code written from this app's calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * Stand-in for the MarqueeView library (no registry serves it), written from this app's calls.
 * A ViewAnimator holding one single-line TextView per given line; with more than one line it flips
 * to the next every few seconds while attached, the new line coming in with the in-animation while
 * the old one leaves with the out-animation (by default: up from the bottom, out at the top).
 * startFlipping/stopFlipping start and stop that. Tapping the line shown reports its position in
 * the list.
 */
public class MarqueeView extends ViewAnimator {

    private static final int ANIM_MS = 500;
    private static final int FLIP_MS = 3000;

    private OnItemClickListener onItemClickListener;
    private boolean flipping;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, FLIP_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<String> lines) {
        start(lines, slide(1f, 0f), slide(0f, -1f));
    }

    public void startWithList(List<String> lines, int inAnimResId, int outAnimResId) {
        start(lines, AnimationUtils.loadAnimation(getContext(), inAnimResId),
                AnimationUtils.loadAnimation(getContext(), outAnimResId));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    private void start(List<String> lines, Animation in, Animation out) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < lines.size(); i++) {
            final int position = i;
            final TextView line = new TextView(getContext());
            line.setText(lines.get(i));
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, line);
                }
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setInAnimation(in);
        setOutAnimation(out);
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    public void startFlipping() {
        flipping = true;
        removeCallbacks(flip);
        if (getChildCount() > 1) {
            postDelayed(flip, FLIP_MS);
        }
    }

    public void stopFlipping() {
        flipping = false;
        removeCallbacks(flip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flip);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
