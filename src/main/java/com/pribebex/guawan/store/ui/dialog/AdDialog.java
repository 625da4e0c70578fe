/*
 * Shows a popup advert built from a TipsBean: an image that opens the bean's tip page when tapped,
 * and a close icon. onCreate sets the layout, loads either the bean's picture or a fixed default
 * image, and wires both clicks to end in dismiss(). The static mInstace points to the dialog while
 * it is created and not yet dismissed, so other code can reach the one on screen.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.TipsBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;

/*
弹窗广告
 */
public class AdDialog extends Dialog {
    private ImageView iv_ad;
    private ImageView iv_close;
    private Context mActivity;//上下文
    private AnimationDrawable background;
    private TipsBean mData;
    public static AdDialog mInstace = null;//对外提供一个dialog对象

    public AdDialog(Context activity, TipsBean data) {
        super(activity);
        // Kept as a Context but later cast to Activity for the web view, so callers should pass an
        // Activity whenever the bean carries a tip link.
        this.mActivity = activity;
        this.mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        // The static reference is only set once onCreate runs, and dismiss() resets it.
        mInstace = this;
        iv_ad = findViewById(R.id.iv_ad);
        iv_close = findViewById(R.id.iv_close);

        // A non-empty picurl is loaded with the no-cache request options, so a changed advert
        // image is fetched again. A null bean or empty picurl falls back to the fixed default
        // image with the normal cached options.
        if (mData != null && !StringUtils.isEmpty(mData.picurl)) {
            Glide.with(MCUtils.con).load(mData.picurl)
                    .apply(GlideUtils.getInstance().getApplyOfNoCache())
                    .into(iv_ad);
        } else {
            Glide.with(MCUtils.con).load("https://img.example-store.example/default/20240220/tipsImg.png")
                    .apply(GlideUtils.getInstance().getApply())
                    .into(iv_ad);
        }

        iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mData != null && !StringUtils.isEmpty(mData.tipurl)){
                    WebViewUtil.openWebView((Activity) mActivity,"",mData.tipurl);
                }
                // The dialog closes after every tap on the image, whether or not a page was
                // opened.
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The check leaves mInstace alone when a newer AdDialog has already replaced it, so
        // dismissing an older one does not wipe the newer reference.
        if (mInstace == this) mInstace = null;
    }

}
