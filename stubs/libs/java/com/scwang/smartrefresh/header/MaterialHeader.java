// STAND-IN for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: own code written from this app's calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the SmartRefreshLayout library's header (no registry serves it), written from this
 * app's calls: a round spinner that SmartRefreshLayout shows at its top while refreshing.
 */
public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
