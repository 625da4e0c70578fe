// STAND-IN for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: own code written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for the MagicIndicator library (no registry serves it), written from this app's calls.
 * Supplies CommonNavigator with its titles (one per page) and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
