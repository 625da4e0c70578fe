/*
 * Builds a ShanYan auth-page config with the same layout values as CHLLoginManager.getCConfig,
 * plus a static dp2px helper. A static RelativeLayout is handed to the SDK as a custom privacy
 * alert view, and setPrivacyLayoutVisible shows that same view later. The third privacy-text
 * joiner is empty here instead of "、".
 */
package com.pribebex.guawan.store.model.quicklogin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.tools.Constant;

public class ConfigUtils {


    /**
     * Shared by getCConfig and setPrivacyLayoutVisible. Because it is static, both work with
     * whatever view the field holds at the time of the call.
     */
    private static RelativeLayout privacyLayout;


    public static void setPrivacyLayoutVisible() {
        // When the field is null the call does nothing.
        if (privacyLayout != null) {
            privacyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static ShanYanUIConfig getCConfig(Context ctx) {


        Drawable drawableBtnLogin = ctx.getResources().getDrawable(R.drawable.btn_shape_login_onepass);//登录

        TextView textView = new TextView(ctx);
        textView.setText("其他方式登录");
        textView.setTextColor(Color.parseColor("#018FFF"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text view sits 350 dp below the top of its parent and is centred horizontally.
        rlp.setMargins(0, dp2px(ctx, 350f), 0, 0);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(rlp);

        // The privacy alert view is whatever privacyLayout holds when the config is built,
        // including null.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .addCustomPrivacyAlertView(privacyLayout)
                .setNavText("")
                .setLogoHidden(true)
                .setNumFieldOffsetY(150)
                .setNumberSize(20)
                .setSloganOffsetY(190)
                .setLogBtnOffsetY(250)
                .setLogBtnImgPath(drawableBtnLogin)
                .addCustomView(textView, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(final Context context, View view) {
                    }
                })//添加自定义控件
                .setPrivacyState(false)
                .setPrivacyOffsetBottomY(120)
                .setAppPrivacyColor(Color.parseColor("#018FFF"), Color.parseColor("#018FFF"))
                .setAppPrivacyOne(Constant.AGREEMENT_TITLE, Constant.AGREEMENT_URL)
                .setAppPrivacyTwo(Constant.YINSI_TITLE, Constant.YINSI_URL)
                .setPrivacyText("同意", "和", "", "", "并授权获取本机号码")
                .build();
        return uiConfig;

    }


    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values; e.g. 350 dp at density 2.0 gives 700.5,
        // which the cast truncates to 700.
        return (int) (dpValue * scale + 0.5f);
    }

}
