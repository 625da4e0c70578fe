package com.pribebex.guawan.store.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Label of the game tab's top bar. The selected label is drawn bold; its colour comes from the
 * layout's text colour list (state_selected).
 */
public class TopLabelTextView extends TextView {

    public TopLabelTextView(Context context) {
        this(context, null);
    }

    public TopLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        getPaint().setFakeBoldText(selected);
        invalidate();
    }
}
