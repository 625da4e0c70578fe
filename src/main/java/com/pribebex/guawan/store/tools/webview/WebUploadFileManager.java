/*
 * Holds the WebView file-upload callbacks between the chrome client that opens a picker and the
 * activity result that answers it. One shared instance keeps at most one pending single-URI
 * callback and one pending URI-array callback. onActivityResult sends the picked data to whichever
 * callback matches the request code, then clears it.
 */
package com.pribebex.guawan.store.tools.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class WebUploadFileManager {

    private static WebUploadFileManager uploadFileManager;

    public ValueCallback<Uri> mUploadMsg;
    public ValueCallback<Uri[]> mUploadMsgs;
    /**
     * Request code for the URI-array callback; 101 below is for the single-URI one.
     */
    public final int REQUEST_SELECT_FILE_CODE = 100;
    public final int REQUEST_FILE_CHOOSER_CODE = 101;

    public static WebUploadFileManager getInstance() {

        if (uploadFileManager == null) {

            uploadFileManager = new WebUploadFileManager();

        }
        return uploadFileManager;

    }

    private WebUploadFileManager() {

    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_SELECT_FILE_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsgs == null)
                    return;
                mUploadMsgs.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode,
                                data));
                // Cleared after answering so a later result cannot reach a callback that was
                // already answered.
                mUploadMsgs = null;
            }

        } else if (requestCode == REQUEST_FILE_CHOOSER_CODE) {
            if (mUploadMsg == null)
                return;
            // A cancelled pick or a missing intent yields null, which still answers the page.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            mUploadMsg.onReceiveValue(result);
            mUploadMsg = null;
        }
    }


}
