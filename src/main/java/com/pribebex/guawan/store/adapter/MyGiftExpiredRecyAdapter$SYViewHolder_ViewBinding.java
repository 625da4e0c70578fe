/*
 * Looks up the delete button, icon, name and validity-time views of an expired-gift row by id,
 * stores them in the given SYViewHolder, and nulls them again on unbind. Construction happens once
 * per row view, and unbind may be called only once.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class MyGiftExpiredRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private MyGiftExpiredRecyAdapter.SYViewHolder target;

  @UiThread
  public MyGiftExpiredRecyAdapter$SYViewHolder_ViewBinding(MyGiftExpiredRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.btnDelate = Utils.findRequiredViewAsType(source, R.id.btn_delate, "field 'btnDelate'", TextView.class);
    // The icon must be a NiceImageView because the holder later calls setCornerRadius on it; a
    // missing view or a view of another class makes the lookup throw.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_time, "field 'tvGiftTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftExpiredRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelate = null;
    target.imgIcon = null;
    target.tvGiftName = null;
    target.tvGiftTime = null;
  }
}
