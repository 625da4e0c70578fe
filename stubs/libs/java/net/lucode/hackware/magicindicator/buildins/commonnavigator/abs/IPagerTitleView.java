// STAND-IN for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: own code written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for the MagicIndicator library (no registry serves it), written from this app's calls.
 * A title view in CommonNavigator's row; the navigator tells it whether its page is the selected one.
 */
public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}
