// STAND-IN for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: own code written from this app's calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the SmartRefreshLayout library's footer (no registry serves it), written from this
 * app's calls: a small spinner that SmartRefreshLayout shows at its bottom while loading more.
 */
public class BallPulseFooter extends ProgressBar {

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleSmall);
        setIndeterminate(true);
    }
}
