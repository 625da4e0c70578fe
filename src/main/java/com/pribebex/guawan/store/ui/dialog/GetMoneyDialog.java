/*
 * Prompts the user to bind a phone number, with one button that opens BindPhoneActivity and one
 * that closes the prompt. The nested Builder creates the fragment, passes it an empty arguments
 * bundle and the optional cancel callback, and adds it to a FragmentManager with a
 * state-loss-tolerant commit. onStart sizes the window from the display's shorter side before the
 * dialog is shown. Only the close button runs the cancel callback; the bind button just dismisses.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.ui.activity.BindPhoneActivity;

public class GetMoneyDialog extends DialogFragment {

    /**
     * Log tag used by the Builder when it shows the dialog or finds no fragment manager.
     */
    private static final String TAG = "PlatformLogin";

    private Context mContext;
    /**
     * Optional callback run after the close button dismisses the dialog; it stays null when none
     * was given.
     */
    private View.OnClickListener mCancelBind;


    /**
     * No-argument constructor for when the framework recreates the fragment; in that case mContext
     * and mCancelBind stay null and closing runs no callback.
     */
    public GetMoneyDialog() {
    }

    public GetMoneyDialog(Context context) {
        mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mch_dialog_getmoney, container, false);
        initView(view);
        setCancelable(true);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.mch_getmoney_bind).setOnClickListener(toBindPhoneClick);
        view.findViewById(R.id.mch_getmoney_cancel).setOnClickListener(closeClick);
    }

    View.OnClickListener toBindPhoneClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the phone binding screen and then dismisses without calling mCancelBind, so
            // the cancel callback only means the user closed the prompt.
            startActivity(new Intent(getActivity(), BindPhoneActivity.class));
            dismissAllowingStateLoss();
        }
    };

    // 关闭
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing with state loss allowed means a click after the host has saved its state
            // still closes the dialog without throwing.
            dismissAllowingStateLoss();
            if (mCancelBind != null) {
                mCancelBind.onClick(v);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Override
    public void onStart() {
        // Sizes the window from the shorter side of the display. For 1920×1080 landscape the
        // height is 950 and the width 918 (0.88 and 0.85 of 1080). For 1080×1920 portrait the
        // height is 878 and the width 956 (0.8138 and 0.886 of 1080).
        Window dialogWindow = getDialog().getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int width;
        int height;
        if (screenWidth >= screenHeight) {
            height = (int) (0.880 * screenHeight);
            width = (int) (0.850 * screenHeight);
        } else {
            height = (int) (0.8138 * screenWidth);
            width = (int) (0.8860 * screenWidth);
        }
        dialogWindow.getAttributes().width = width;
        dialogWindow.getAttributes().height = height;
        dialogWindow.setGravity(Gravity.CENTER);
        // The attributes are changed before super.onStart(), which is where the dialog gets shown.
        super.onStart();
    }

    public void setCancelBind(View.OnClickListener cancelBind) {
        mCancelBind = cancelBind;
    }

    public static class Builder {
        private Bundle mmBundle;
        private View.OnClickListener mmCancelBind;

        public Builder() {
            mmBundle = new Bundle();
        }

        public Builder setCancelBind(View.OnClickListener cancel) {
            mmCancelBind = cancel;
            return this;
        }

        /**
         * Private, so callers can only obtain a dialog through show().
         */
        private GetMoneyDialog create(Context context) {
            GetMoneyDialog dialog = new GetMoneyDialog(context);
            dialog.setArguments(mmBundle);
            dialog.setCancelBind(mmCancelBind);
            return dialog;
        }

        /**
         * Returns null and logs an error when no FragmentManager is given. Otherwise the dialog is
         * added under the tag "shouyouapp_fragment" and committed with state loss allowed, so it
         * can be called even after the host's state has been saved.
         */
        public GetMoneyDialog show(Context context, FragmentManager fm) {
            if (fm == null) {
                MCLog.e(TAG, "show error : fragment manager is null.");
                return null;
            }
            GetMoneyDialog dialog = create(context);
            MCLog.e(TAG, "show PlatformLoginDialog.");
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, "shouyouapp_fragment");
            ft.show(dialog);
            ft.commitAllowingStateLoss();
            return dialog;
        }
    }
}
