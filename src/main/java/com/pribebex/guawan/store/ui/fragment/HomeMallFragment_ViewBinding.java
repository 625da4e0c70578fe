/*
 * Binds the mall fragment's image line, WebView and main LinearLayout to its fields by id,
 * throwing if any view is missing or of the wrong class. unbind nulls those three fields again and
 * throws if it is called a second time.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class HomeMallFragment_ViewBinding implements Unbinder {
  private HomeMallFragment target;

  public HomeMallFragment_ViewBinding(HomeMallFragment target, View source) {
    this.target = target;

    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llSealMain = Utils.findRequiredViewAsType(source, R.id.ll_seal_main, "field 'llSealMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMallFragment target = this.target;
    // Clearing this.target before the fields are nulled is what makes a repeated unbind fail
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLine = null;
    target.webview = null;
    target.llSealMain = null;
  }
}
