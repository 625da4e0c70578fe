/*
 * Binds a GameCollectGroupAdapter.ViewHolder's date label and nested grid RecyclerView to views
 * found by id in the group layout, and nulls both fields on unbind. Nulling target first makes a
 * second unbind throw IllegalStateException.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GameCollectGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameCollectGroupAdapter.ViewHolder target;

  public GameCollectGroupAdapter$ViewHolder_ViewBinding(GameCollectGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameCollectGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.recyclerViewGroup = null;
  }
}
