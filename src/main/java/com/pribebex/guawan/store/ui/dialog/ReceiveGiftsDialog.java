/*
 * Shows a gift activation code with close and copy buttons. Copying puts the code on the
 * clipboard, shows a toast and dismisses the dialog. The content view is inflated once in the
 * constructor and returned from onCreateView.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.tools.MCUtils;

/*
领取礼包成功弹窗：显示激活码，可复制
 */
public class ReceiveGiftsDialog extends DialogFragment {
    private final String novice;
    private final View inflate;

    public ReceiveGiftsDialog(FragmentActivity context, String novice) {
        // Inflated without a parent, so the layout root's params take effect only once the dialog
        // attaches the view.
        inflate = LinearLayout.inflate(context, R.layout.dialog_receive_gifts, null);
        this.novice = novice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((TextView) inflate.findViewById(R.id.tv_jihuoma)).setText(novice);
        inflate.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.btn_copy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) inflate.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the plain code text under a fixed label, then confirms with a toast and
            // closes the dialog.
            cm.setPrimaryClip(ClipData.newPlainText("Label", novice));
            MCUtils.TS("已复制");
            dismiss();
        });
        return inflate;
    }
}
