package com.pribebex.guawan.store.webjs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.pribebex.guawan.store.tools.MCUtils;

/**
 * Script object of the app's web pages (registered as "xgsdk" or "mengchuang"). Each method runs
 * on the main thread.
 */
public class WebJSInterface {
    private final Activity activity;
    private final WebJsCallback callback;

    /**
     * The root layout and the flag (false on every present page) are not needed by these calls.
     */
    public WebJSInterface(Activity activity, LinearLayout rootLayout, WebJsCallback callback, boolean unused) {
        this.activity = activity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void reload() {
        activity.runOnUiThread(callback::webReload);
    }

    @JavascriptInterface
    public void goBack() {
        activity.runOnUiThread(callback::webGoBack);
    }

    @JavascriptInterface
    public void toast(String msg) {
        activity.runOnUiThread(() -> MCUtils.TS(msg));
    }

    @JavascriptInterface
    public void copy(String text) {
        activity.runOnUiThread(() -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            MCUtils.TS("已复制");
        });
    }
}
