/*
 * Connects a GameDetGiftRecyAdapter.SYViewHolder to the five text views of a gift row by id, using
 * Utils.findRequiredViewAsType so a missing or mistyped view fails at bind time. unbind nulls the
 * fields and the target reference, and a second call throws IllegalStateException because target
 * is already null.
 */
package com.pribebex.guawan.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

public class GameDetGiftRecyAdapter$SYViewHolder_ViewBinding implements Unbinder {
  private GameDetGiftRecyAdapter.SYViewHolder target;

  public GameDetGiftRecyAdapter$SYViewHolder_ViewBinding(GameDetGiftRecyAdapter.SYViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnLingqu = Utils.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnShuoming = Utils.findRequiredViewAsType(source, R.id.btn_shuoming, "field 'btnShuoming'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetGiftRecyAdapter.SYViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnLingqu = null;
    target.tvNum = null;
    target.btnShuoming = null;
    target.tvJieshao = null;
  }
}
