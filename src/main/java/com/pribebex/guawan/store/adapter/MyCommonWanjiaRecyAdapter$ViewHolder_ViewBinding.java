/*
 * Looks up the four views of a MyCommonWanjiaRecyAdapter row by id and assigns them to the given
 * ViewHolder's fields, then nulls them again on unbind. The constructor has to run with the row's
 * root view before any field is read, and unbind may run only once per instance.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class MyCommonWanjiaRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommonWanjiaRecyAdapter.ViewHolder target;

  @UiThread
  public MyCommonWanjiaRecyAdapter$ViewHolder_ViewBinding(MyCommonWanjiaRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted field name is used in that error.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommonWanjiaRecyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.layoutView = null;
    target.tvName = null;
    target.imgPoint = null;
  }
}
