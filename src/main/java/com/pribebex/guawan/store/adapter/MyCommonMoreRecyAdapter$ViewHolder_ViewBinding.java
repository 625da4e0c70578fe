/*
 * Looks up the icon, container, name and point views of one grid item and assigns them to
 * MyCommonMoreRecyAdapter.ViewHolder fields. unbind nulls them again, and a second call throws
 * IllegalStateException because the target was already cleared.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class MyCommonMoreRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommonMoreRecyAdapter.ViewHolder target;

  public MyCommonMoreRecyAdapter$ViewHolder_ViewBinding(MyCommonMoreRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommonMoreRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.layoutView = null;
    target.tvName = null;
    target.imgPoint = null;
  }
}
