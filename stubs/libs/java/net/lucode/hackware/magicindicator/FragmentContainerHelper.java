// STAND-IN for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: own code written from this app's calls.
package net.lucode.hackware.magicindicator;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Stand-in for the MagicIndicator library (no registry serves it), written from this app's calls.
 * Moves a MagicIndicator's selection to the page selected elsewhere (the app's ViewPager), the
 * indicator travelling there with the given interpolator and duration.
 */
public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int duration = 150;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        magicIndicator.onPageSelected(selectedIndex, interpolator, duration);
    }
}
