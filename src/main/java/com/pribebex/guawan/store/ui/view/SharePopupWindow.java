/*
 * Shows the share panel as a focusable popup that fills the parent's width and wraps its content's
 * height. Each of the four share buttons dismisses the popup and then passes the clicked view to
 * the caller's listener, so the caller tells the targets apart by view id. The cancel button only
 * dismisses.
 */
package com.pribebex.guawan.store.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pribebex.guawan.store.R;

/**
 * 分享面板：QQ、QQ空间、微信、朋友圈，点击交给调用方的监听并关闭
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        for (int id : new int[]{R.id.btn_qq, R.id.btn_kongjian, R.id.btn_weixin, R.id.btn_pengyouquan}) {
            view.findViewById(id).setOnClickListener(v -> {
                dismiss();
                itemsOnClick.onClick(v);
            });
        }
        view.findViewById(R.id.btn_share_cancel).setOnClickListener(v -> dismiss());
        // The background drawable together with outside touchable lets a tap outside the panel
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
