/*
 * Offers an app update: shows the version and notes from AboutUsBean, and on confirm starts
 * UpDataAppService with the download URL. The global Constant.MUST_UPDATA flag selects forced
 * mode. In forced mode the dialog cannot be cancelled, the cancel button is hidden, and confirming
 * disables the button as a progress hint instead of closing.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.AboutUsBean;
import com.pribebex.guawan.store.service.UpDataAppService;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCUtils;

/*
版本更新
 */
public class UpdateDialog extends Dialog {

    private Context mContext;
    private AboutUsBean mBean;

    public UpdateDialog(Context context, int themeResId, AboutUsBean bean) {
        super(context, themeResId);
        mContext = context;
        mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // 强制更新时不能关闭
        final boolean must = Constant.MUST_UPDATA == 1;
        setCancelable(!must);
        ((TextView) findViewById(R.id.update_tv_version)).setText("V" + mBean.getVersion());
        TextView tvContent = findViewById(R.id.update_tv_content);
        // When the notes are empty, the text view keeps its default text from the layout.
        if (!TextUtils.isEmpty(mBean.getUpdate_content())) {
            tvContent.setText(mBean.getUpdate_content());
        }
        View btnCancel = findViewById(R.id.update_btn_cancel);
        btnCancel.setVisibility(must ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView btnOk = findViewById(R.id.update_btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL stops here with a toast and leaves the dialog open in both modes.
                if (TextUtils.isEmpty(mBean.getDown_url())) {
                    MCUtils.TS("下载地址为空");
                    return;
                }
                Intent intent = new Intent(mContext, UpDataAppService.class);
                intent.putExtra("url", mBean.getDown_url());
                mContext.startService(intent);
                MCUtils.TS("后台下载更新中...");
                // In forced mode nothing closes the dialog, so the user stays on it while the
                // service downloads.
                if (must) {
                    btnOk.setEnabled(false);
                    btnOk.setText("下载中...");
                } else {
                    dismiss();
                }
            }
        });
    }
}
