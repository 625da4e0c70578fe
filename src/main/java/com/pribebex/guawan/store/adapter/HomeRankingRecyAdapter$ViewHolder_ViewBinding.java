/*
 * Wires the views of one ranking row into a HomeRankingRecyAdapter.ViewHolder and clears them
 * again on unbind. The constructor looks up every id in the inflated row at once and writes each
 * view into the holder field of the same name. unbind may run only once: it nulls its own target
 * reference before clearing the fields, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class HomeRankingRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind, and that null is the marker that bindings are
   * already cleared.
   */
  private HomeRankingRecyAdapter.ViewHolder target;

  public HomeRankingRecyAdapter$ViewHolder_ViewBinding(HomeRankingRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvRacking = Utils.findRequiredViewAsType(source, R.id.tv_racking, "field 'tvRacking'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDownHint = Utils.findRequiredViewAsType(source, R.id.tv_down_hint, "field 'tvDownHint'", TextView.class);
    // shu1 and shu2 are typed as plain View, so only the id lookup can fail here, never the type
    // check.
    target.shu1 = Utils.findRequiredView(source, R.id.view_shu_1, "field 'shu1'");
    target.shu2 = Utils.findRequiredView(source, R.id.view_shu_2, "field 'shu2'");
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be reached after this.target is nulled below.
    HomeRankingRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvRacking = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPlayNum = null;
    target.tvSize = null;
    target.tvMsg = null;
    target.tvDownHint = null;
    target.shu1 = null;
    target.shu2 = null;
    target.ivNum = null;
    target.rlBg = null;
  }
}
