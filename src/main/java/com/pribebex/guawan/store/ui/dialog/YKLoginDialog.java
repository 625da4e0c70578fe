/*
 * Shows the account and password of a new guest account in a non-cancellable dialog. Builder puts
 * both strings into an arguments Bundle and creates the dialog with the context it will close
 * later. It then commits the dialog under Constant.FRAGMENT_TAG, allowing state loss. The single
 * OK button dismisses the dialog, calls LoginNotice on each observer in BusManager's bus, and
 * finishes the context if it is an Activity.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;

import java.util.ArrayList;

/**
 * 新游客账号登录成功后显示账号和密码，关闭时通知登录并关闭登录页面
 */
public class YKLoginDialog extends DialogFragment {

    private static final String TAG = "YKLoginDialog";

    /**
     * Set only through the one-argument constructor that Builder uses; if it is null or not an
     * Activity, closing skips the finish step.
     */
    private Context mContext;

    public YKLoginDialog() {
    }

    public YKLoginDialog(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_yk_login, container, false);
        ((TextView) view.findViewById(R.id.yk_tv_account)).setText("账号：" + getArguments().getString("account"));
        ((TextView) view.findViewById(R.id.yk_tv_password)).setText("密码：" + getArguments().getString("password"));
        view.findViewById(R.id.yk_btn_ok).setOnClickListener(closeClick);
        // The back key and outside taps cannot close it, so the OK button is the only way out and
        // always runs the notifications.
        setCancelable(false);
        return view;
    }

    // 关闭：与老游客登录一样，通知观察者并关闭登录页面
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissed first, so the dialog is gone before the observers react and the activity
            // finishes.
            dismissAllowingStateLoss();
            ArrayList<LoginNotice> obsList = BusManager.getInstance().getBus();
            // Walks the list returned by the bus by index, calling each observer once in list
            // order.
            for (int i = 0; i < obsList.size(); i++) {
                obsList.get(i).LoginNotice();
            }
            // Finishing the host activity closes the login screen behind the dialog.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    public static class Builder {
        private Bundle mmBundle;

        public Builder() {
            mmBundle = new Bundle();
        }

        public Builder setYKAccount(String account) {
            mmBundle.putString("account", account);
            return this;
        }

        public Builder setYKPasswd(String password) {
            mmBundle.putString("password", password);
            return this;
        }

        /**
         * The builder's one Bundle is set as the arguments of every dialog it creates, so two
         * shows from one builder share the same Bundle.
         */
        private YKLoginDialog create(Context context) {
            YKLoginDialog dialog = new YKLoginDialog(context);
            dialog.setArguments(mmBundle);
            return dialog;
        }

        /**
         * Returns null with a logged error when fm is null. Otherwise it adds and shows the
         * dialog, committing with state loss allowed so it still works after state is saved.
         */
        public YKLoginDialog show(Context context, FragmentManager fm) {
            if (fm == null) {
                MCLog.e(TAG, "show error : fragment manager is null.");
                return null;
            }
            YKLoginDialog dialog = create(context);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, Constant.FRAGMENT_TAG);
            ft.show(dialog);
            ft.commitAllowingStateLoss();
            return dialog;
        }
    }
}
