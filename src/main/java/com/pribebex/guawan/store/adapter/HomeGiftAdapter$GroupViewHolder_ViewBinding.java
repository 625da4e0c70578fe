/*
 * Looks up the group row's image, name and count views by id in the given view and assigns them,
 * cast to their types, onto a GroupViewHolder. unbind later clears those same fields.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class HomeGiftAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private HomeGiftAdapter.GroupViewHolder target;

  public HomeGiftAdapter$GroupViewHolder_ViewBinding(HomeGiftAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGiftAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGift = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
