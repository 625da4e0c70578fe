/*
 * Binds each view field of a download-list row holder to the view with the matching id inside that
 * row, and clears those fields again on unbind. The constructor resolves all six fields at once
 * and fails with an exception naming the field if a view is missing or of the wrong type. unbind
 * may then be called once only, because a second call finds the stored holder already null and
 * throws.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class YunGameDownRecyAdapter$MyDownHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private YunGameDownRecyAdapter.MyDownHolder target;

  @UiThread
  public YunGameDownRecyAdapter$MyDownHolder_ViewBinding(YunGameDownRecyAdapter.MyDownHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", RelativeLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameMsg = Utils.findRequiredViewAsType(source, R.id.tv_game_msg, "field 'tvGameMsg'", TextView.class);
    target.llBtnLauncherYunGame = Utils.findRequiredViewAsType(source, R.id.ll_btn_launcher_yungame, "field 'llBtnLauncherYunGame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunGameDownRecyAdapter.MyDownHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgSelect = null;
    target.btnSelect = null;
    target.tvGameName = null;
    target.tvGameMsg = null;
    target.llBtnLauncherYunGame = null;
  }
}
