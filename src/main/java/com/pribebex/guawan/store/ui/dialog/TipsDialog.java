/*
 * Plain confirm dialog showing a message, a confirm button with a caller-given label and listener,
 * and a cancel button that dismisses it.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pribebex.guawan.store.R;

/*
提示确认框：message 为提示内容，button 为确认按钮的文字，确认时调用 okListener（由调用方关闭对话框）
 */
public class TipsDialog extends Dialog {

    private final View.OnClickListener okListener;
    private final String message;
    private final String button;

    public TipsDialog(Context context, int themeResId, View.OnClickListener okListener, String message, String button) {
        super(context, themeResId);
        this.okListener = okListener;
        this.message = message;
        this.button = button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ((TextView) findViewById(R.id.tv_msg)).setText(message);
        TextView btnOk = findViewById(R.id.btn_ok);
        btnOk.setText(button);
        // The listener receives the button view, not the dialog, so it needs its own reference to
        // this dialog to close it.
        btnOk.setOnClickListener(okListener);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
