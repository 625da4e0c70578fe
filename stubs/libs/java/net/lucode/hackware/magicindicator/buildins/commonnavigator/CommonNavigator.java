// STAND-IN for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: own code written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for the MagicIndicator library (no registry serves it), written from this app's calls.
 * Shows the adapter's titles in a centred horizontal row (the title container) with the adapter's
 * indicator over it. Page 0 starts selected; onPageSelected recolours the titles and moves the
 * indicator. Tapping a title does whatever click listener the app gave that title.
 */
public class CommonNavigator extends FrameLayout {

    private final LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected;
    private boolean placed;

    public CommonNavigator(Context context) {
        this(context, null);
    }

    public CommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the titles and the indicator from the adapter. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleContainer.removeAllViews();
        if (indicator != null) {
            removeView((View) indicator);
            indicator = null;
        }
        selected = 0;
        placed = false;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        markTitles();
        requestLayout();
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Selects the title at index and moves the indicator under it (animated when given both). */
    public void onPageSelected(int index, Interpolator interpolator, int duration) {
        if (index < 0 || index >= titleContainer.getChildCount()) {
            return;
        }
        selected = index;
        markTitles();
        moveIndicator(interpolator, duration);
    }

    private void markTitles() {
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == selected) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
    }

    private void moveIndicator(Interpolator interpolator, int duration) {
        if (indicator == null || selected >= titleContainer.getChildCount()) {
            return;
        }
        View title = titleContainer.getChildAt(selected);
        int offset = titleContainer.getLeft();
        indicator.moveTo(offset + title.getLeft(), offset + title.getRight(), interpolator, duration);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !placed) {
            placed = true;
            moveIndicator(null, 0);
        }
    }
}
