/*
 * Looks up the tv_name view inside a row's item view and stores it in the holder's tvName field.
 * unbind clears that field again, and the binding can be cleared only once.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class SecondTypeRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SecondTypeRecyAdapter.MyViewHolder target;

  @UiThread
  public SecondTypeRecyAdapter$MyViewHolder_ViewBinding(SecondTypeRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondTypeRecyAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
