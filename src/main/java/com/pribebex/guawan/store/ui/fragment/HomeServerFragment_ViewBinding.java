/*
 * Butter Knife binding for HomeServerFragment: the constructor fills the indicator and pager
 * fields from the root view, and unbind clears them once, throwing on a second call.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribebex.guawan.store.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeServerFragment_ViewBinding implements Unbinder {
  private HomeServerFragment target;

  @UiThread
  public HomeServerFragment_ViewBinding(HomeServerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, citing
    // the quoted field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
