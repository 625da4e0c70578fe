/*
 * Looks up the three views that YunPhoneWebFragment binds by id in the inflated layout and assigns
 * them to its fields. Each lookup fails with the quoted field name if the view is absent or of
 * another type. unbind clears the fields so the fragment no longer holds its views.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class YunPhoneWebFragment_ViewBinding implements Unbinder {
  private YunPhoneWebFragment target;

  @UiThread
  public YunPhoneWebFragment_ViewBinding(YunPhoneWebFragment target, View source) {
    this.target = target;

    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llSealMain = Utils.findRequiredViewAsType(source, R.id.ll_seal_main, "field 'llSealMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunPhoneWebFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLine = null;
    target.webview = null;
    target.llSealMain = null;
  }
}
