/*
 * Runs a one-shot human check and reports a numeric code to a GeetestResult callback, keeping the
 * ticket and randstr of the last passed check. Callers set the switch and the page URL first, then
 * call startCheck. getTicket and getRandstr only mean something after the callback fires, because
 * startCheck clears both at its start and fills them only on code 0.
 */
package com.pribebex.guawan.store.Geetest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pribebex.guawan.store.tools.MCLog;

/**
 * Human check before a registration. With the check switched off (THIRD_LOGIN_TYPE's
 * smart_verify_switch) it passes at once with an empty ticket. With it on, the server's captcha
 * page (verifyUrl) runs in a dialog and reports back through the "captcha" script object:
 * captcha.onResult(ret, ticket, randstr), ret 0 = passed. Closing the dialog gives ret 2.
 */
public class GeetestManager {
    /**
     * Created on the first getInstance call; every caller shares its switch, URL and last ticket.
     */
    private static GeetestManager instance;
    private boolean verify = false;
    private String verifyUrl;
    private String ticket = "";
    private String randstr = "";

    public interface GeetestResult {
        void success(int code);
    }

    public static GeetestManager getInstance() {
        if (instance == null) {
            instance = new GeetestManager();
        }
        return instance;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public String getTicket() {
        return ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void startCheck(GeetestResult result, Activity activity) {
        // Cleared first so that a failed or cancelled check never leaves the previous run's ticket
        // behind.
        ticket = "";
        randstr = "";
        if (!verify || verifyUrl == null || verifyUrl.isEmpty()) {
            result.success(0);
            return;
        }
        Dialog dialog = new Dialog(activity);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // A one-element array lets the script callback and the cancel listener share one mutable
        // flag; whichever reports first wins and the other is ignored.
        final boolean[] answered = {false};
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onResult(int ret, String ticket, String randstr) {
                // Script interface methods run on a WebView background thread, so the result is
                // handled on the UI thread, where the dialog can be dismissed and the flag is also
                // read by the cancel listener.
                activity.runOnUiThread(() -> {
                    if (answered[0]) return;
                    answered[0] = true;
                    if (ret == 0) {
                        GeetestManager.this.ticket = ticket;
                        GeetestManager.this.randstr = randstr;
                    }
                    // Dismissing does not fire the cancel listener, so a page result is reported
                    // only once.
                    dialog.dismiss();
                    MCLog.e("GeetestManager", "captcha ret " + ret);
                    result.success(ret);
                });
            }
        }, "captcha");
        // The back key or an outside touch cancels the dialog and reports 2, unless the page has
        // already answered.
        dialog.setOnCancelListener(d -> {
            if (!answered[0]) {
                answered[0] = true;
                result.success(2);
            }
        });
        dialog.setContentView(webView);
        webView.loadUrl(verifyUrl);
        dialog.show();
    }
}
