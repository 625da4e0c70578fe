/*
 * Looks up the gift child row's claim button, name, description and bottom spacer views by id in
 * the given view. It stores them, cast to their types, on an ItemViewHolder, and unbind nulls the
 * same four fields.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class HomeGiftAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeGiftAdapter.ItemViewHolder target;

  public HomeGiftAdapter$ItemViewHolder_ViewBinding(HomeGiftAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.btnLingqu = Utils.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    // The lookup fails if the row has no view with this id or the view is of another type.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeGiftAdapter.ItemViewHolder target = this.target;
    // Nulling target right after this check makes a repeat unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLingqu = null;
    target.tvName = null;
    target.tvJieshao = null;
    target.layoutBottom = null;
  }
}
