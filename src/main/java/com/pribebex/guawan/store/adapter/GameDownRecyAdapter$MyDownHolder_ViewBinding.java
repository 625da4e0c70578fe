/*
 * Looks up the six views that a download-list row holder needs in the row's view and stores each
 * one in the holder's matching field. Unbinding clears those fields again. Binding happens once,
 * in the constructor. Unbinding can succeed only once, because it checks and then nulls the stored
 * holder before touching any field.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GameDownRecyAdapter$MyDownHolder_ViewBinding implements Unbinder {
  private GameDownRecyAdapter.MyDownHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field when
   * its id is absent or the view has another type. The item layout must therefore contain all six
   * ids with these view classes.
   */
  public GameDownRecyAdapter$MyDownHolder_ViewBinding(GameDownRecyAdapter.MyDownHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", RelativeLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameMsg = Utils.findRequiredViewAsType(source, R.id.tv_game_msg, "field 'tvGameMsg'", TextView.class);
    target.llBtnLauncherYunGame = Utils.findRequiredViewAsType(source, R.id.ll_btn_launcher_yungame, "field 'llBtnLauncherYunGame'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameDownRecyAdapter.MyDownHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder.
    this.target = null;

    target.imgIcon = null;
    target.imgSelect = null;
    target.btnSelect = null;
    target.tvGameName = null;
    target.tvGameMsg = null;
    target.llBtnLauncherYunGame = null;
  }
}
