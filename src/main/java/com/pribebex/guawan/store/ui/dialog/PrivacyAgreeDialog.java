/*
 * Shows a non-cancellable prompt for the user agreement and privacy policy, with agree and cancel
 * buttons. Builder stores the two listeners. Its show method creates the dialog, copies the
 * listeners onto it and commits it under Constant.FRAGMENT_TAG, allowing state loss. Each button
 * first dismisses the dialog and then runs its listener if one was given.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

/*
首次启动的用户协议与隐私政策弹窗
 */
public class PrivacyAgreeDialog extends DialogFragment {

    private static final String TAG = "PrivacyAgreeDialog";

    /**
     * Set only through Builder.show; when one is null, its button just dismisses the dialog.
     */
    private View.OnClickListener mAgreeClick;
    private View.OnClickListener mCancelClick;

    public PrivacyAgreeDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless dialog whose look comes from MyDialogStyle.
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy_agree, container, false);
        TextView tvAgreement = view.findViewById(R.id.btn_tv_agreement);
        TextView tvYinsi = view.findViewById(R.id.btn_tv_yinsi);
        // MCUtils.setAgreement fills the agreement and privacy text views for the host activity.
        MCUtils.setAgreement(getActivity(), tvAgreement, tvYinsi);
        view.findViewById(R.id.privacy_btn_agree).setOnClickListener(clickThen(mAgreeClick));
        view.findViewById(R.id.privacy_btn_cancel).setOnClickListener(clickThen(mCancelClick));
        // 必须点选一项才能继续
        setCancelable(false);
        return view;
    }

    /**
     * Wraps a listener so the dialog is dismissed before the listener runs, whatever the listener
     * then does. Dismissing with state loss allowed avoids an exception when the activity has
     * already saved its state.
     */
    private View.OnClickListener clickThen(final View.OnClickListener click) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (click != null) {
                    click.onClick(v);
                }
            }
        };
    }

    public static class Builder {
        private View.OnClickListener mmAgreeClick;
        private View.OnClickListener mmCancelClick;

        public Builder setAgreeClick(View.OnClickListener agree) {
            mmAgreeClick = agree;
            return this;
        }

        public Builder setCancelClick(View.OnClickListener cancel) {
            mmCancelClick = cancel;
            return this;
        }

        /**
         * Returns null and logs an error when fm is null; otherwise returns the dialog it showed.
         */
        public PrivacyAgreeDialog show(Activity activity, FragmentManager fm) {
            if (fm == null) {
                MCLog.e(TAG, "show error : fragment manager is null.");
                return null;
            }
            PrivacyAgreeDialog dialog = new PrivacyAgreeDialog();
            dialog.mAgreeClick = mmAgreeClick;
            dialog.mCancelClick = mmCancelClick;
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, Constant.FRAGMENT_TAG);
            ft.show(dialog);
            // Committing with state loss allowed lets show run even after onSaveInstanceState, at
            // the cost that the dialog may not be restored.
            ft.commitAllowingStateLoss();
            return dialog;
        }
    }
}
