// STAND-IN for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: own code written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.animation.Interpolator;

/**
 * Stand-in for the MagicIndicator library (no registry serves it), written from this app's calls.
 * The mark under the selected title: CommonNavigator hands it the selected title's left and right
 * edges (its own coordinates); with an interpolator and a duration above 0 it moves there animated.
 */
public interface IPagerIndicator {
    void moveTo(int left, int right, Interpolator interpolator, int duration);
}
