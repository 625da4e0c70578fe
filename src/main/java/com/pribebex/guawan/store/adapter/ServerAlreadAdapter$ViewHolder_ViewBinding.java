/*
 * Finds the eight views a row of this server list needs by id, casts each to its expected type and
 * stores it in the holder. unbind nulls all of them along with the target, and a second unbind
 * throws.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class ServerAlreadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerAlreadAdapter.ViewHolder target;

  @UiThread
  public ServerAlreadAdapter$ViewHolder_ViewBinding(ServerAlreadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    // The action button here is looked up under btn_down, where the remind-list binding uses
    // btn_remind; the other seven lookups use the same ids.
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.lable1 = Utils.findRequiredViewAsType(source, R.id.lable_1, "field 'lable1'", TextView.class);
    target.lable2 = Utils.findRequiredViewAsType(source, R.id.lable_2, "field 'lable2'", TextView.class);
    target.lable3 = Utils.findRequiredViewAsType(source, R.id.lable_3, "field 'lable3'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerAlreadAdapter.ViewHolder target = this.target;
    // Clearing target first means any later unbind call fails fast instead of running on a holder
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.btnDown = null;
    target.tvGameName = null;
    target.tvTime = null;
    target.tvServerName = null;
    target.lable1 = null;
    target.lable2 = null;
    target.lable3 = null;
  }
}
