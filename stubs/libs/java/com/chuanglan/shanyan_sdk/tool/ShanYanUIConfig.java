// STAND-IN for the one-key phone sign-in SDK (com.chuanglan.shanyan_sdk), which no registry serves: own code written from this app's calls.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the one-key phone sign-in SDK (no registry serves it), written from this app's
 * calls: the look of the SDK's sign-in page, gathered by a Builder. The page never opens here
 * (see OneKeyLoginManager), so the settings are only kept.
 */
public class ShanYanUIConfig {

    View privacyAlertView;
    String navText;
    boolean logoHidden;
    int numFieldOffsetY;
    int numberSize;
    int sloganOffsetY;
    int logBtnOffsetY;
    Drawable logBtnImage;
    final List<View> customViews = new ArrayList<>();
    final List<ShanYanCustomInterface> customViewClicks = new ArrayList<>();
    boolean privacyState;
    int privacyOffsetBottomY;
    int privacyBaseColor;
    int privacyLinkColor;
    String[] privacyOne;
    String[] privacyTwo;
    String[] privacyText;

    private ShanYanUIConfig() {
    }

    public static class Builder {

        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder addCustomPrivacyAlertView(View view) {
            config.privacyAlertView = view;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable image) {
            config.logBtnImage = image;
            return this;
        }

        /**
         * In this stub, finishOnClick and withBar are ignored, and only the view and its callback
         * are kept. In the SDK, finishOnClick closes the sign-in page when the view is tapped, and
         * withBar puts the view in the title bar.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean withBar, ShanYanCustomInterface onClick) {
            config.customViews.add(view);
            config.customViewClicks.add(onClick);
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) {
            config.privacyOffsetBottomY = offsetY;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public Builder setAppPrivacyOne(String title, String url) {
            config.privacyOne = new String[]{title, url};
            return this;
        }

        public Builder setAppPrivacyTwo(String title, String url) {
            config.privacyTwo = new String[]{title, url};
            return this;
        }

        public Builder setPrivacyText(String before, String between, String separator, String end, String after) {
            config.privacyText = new String[]{before, between, separator, end, after};
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
