/*
 * Lets web pages in a WebView pick files: it stores the page's callback in the shared
 * WebUploadFileManager and starts a picker activity. WebUploadFileManager matches the picker's
 * request code when the result arrives. Single-URI requests get an image-only GET_CONTENT chooser,
 * while URI-array requests use the intent built from the page's chooser parameters. It also
 * dismisses the shared loading dialog once a page reaches full progress.
 */
package com.pribebex.guawan.store.tools.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pribebex.guawan.store.tools.MCUtils;

public class ZpWebChromeClient extends WebChromeClient {

  /**
   * Used to start picker activities, so results return to this activity.
   */
  private Activity mActivity;

  public ZpWebChromeClient(Activity activity){
    mActivity = activity;
  }

  /**
   * The one- and three-argument forms end in the two-argument form; acceptType plays no part in
   * choosing the picker.
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        openFileChooser(uploadMsg, "");
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

    WebUploadFileManager.getInstance().mUploadMsg = uploadMsg;

    this.showSelectPictrueDialog(0, null);


  }


  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                              String capture) {
    this.openFileChooser(uploadMsg, acceptType);
  }

  public boolean onShowFileChooser(WebView webView,
                                   ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

    // An earlier array callback still pending is answered with null before being replaced, so that
    // request does not stay open.
    if (WebUploadFileManager.getInstance().mUploadMsgs != null) {
      WebUploadFileManager.getInstance().mUploadMsgs.onReceiveValue(null);
    }
    WebUploadFileManager.getInstance().mUploadMsgs = filePathCallback;

    this.showSelectPictrueDialog(1, fileChooserParams);
    // Returning true tells WebView this client handles the request and will call filePathCallback.
    return true;

  }

  public void onProgressChanged(WebView view, int progress) {

    if (progress == 100) {

      MCUtils.DissLoadDialog();

    }

  }

  // type 0: single-image picker for the legacy callback; otherwise the system file chooser
  private void showSelectPictrueDialog(int type, WebChromeClient.FileChooserParams fileChooserParams) {

    if (type == 0) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("image/*");
      mActivity.startActivityForResult(
              Intent.createChooser(intent, "Image Browser"),
              WebUploadFileManager.getInstance().REQUEST_FILE_CHOOSER_CODE);

    } else {
      try {

        Intent intent = fileChooserParams.createIntent();

        mActivity.startActivityForResult(intent, WebUploadFileManager.getInstance().REQUEST_SELECT_FILE_CODE);

      } catch (ActivityNotFoundException e) {
        // With no app to handle the intent, the stored callback is answered with null and cleared
        // so no later result is delivered to it.
        WebUploadFileManager.getInstance().mUploadMsgs.onReceiveValue(null);
        WebUploadFileManager.getInstance().mUploadMsgs = null;

      }

    }

  }


}
