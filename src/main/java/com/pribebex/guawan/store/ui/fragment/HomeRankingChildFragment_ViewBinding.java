/*
 * Connects HomeRankingChildFragment to its inflated layout. The constructor is reached through
 * ButterKnife.bind in the fragment's initView. It looks up each annotated view by id, stores it in
 * the matching fragment field, and routes clicks on the three top layouts to onViewClicked. unbind
 * reverses all of this, clearing every field and listener, and can succeed only once per binding.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class HomeRankingChildFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is also how a cleared binding is
   * recognised.
   */
  private HomeRankingChildFragment target;

  /**
   * The three clickable layouts are kept here so unbind can still detach their listeners after the
   * fragment's fields are nulled.
   */
  private View llLayoutTopTwoView;

  private View llLayoutTopThreeView;

  private View llLayoutTopOneView;

  public HomeRankingChildFragment_ViewBinding(final HomeRankingChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another class.
    target.imgHgTwo = Utils.findRequiredViewAsType(source, R.id.img_hg_two, "field 'imgHgTwo'", ImageView.class);
    target.imgIconTwo = Utils.findRequiredViewAsType(source, R.id.img_icon_two, "field 'imgIconTwo'", NiceImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.btnDownTwo = Utils.findRequiredViewAsType(source, R.id.btn_down_two, "field 'btnDownTwo'", TextView.class);
    // Clickable views are fetched once and then cast, so the same View both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_layout_top_two, "field 'llLayoutTopTwo' and method 'onViewClicked'");
    target.llLayoutTopTwo = Utils.castView(view, R.id.ll_layout_top_two, "field 'llLayoutTopTwo'", LinearLayout.class);
    llLayoutTopTwoView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_top_three, "field 'llLayoutTopThree' and method 'onViewClicked'");
    target.llLayoutTopThree = Utils.castView(view, R.id.ll_layout_top_three, "field 'llLayoutTopThree'", LinearLayout.class);
    llLayoutTopThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHgOne = Utils.findRequiredViewAsType(source, R.id.img_hg_one, "field 'imgHgOne'", ImageView.class);
    target.imgIconOne = Utils.findRequiredViewAsType(source, R.id.img_icon_one, "field 'imgIconOne'", NiceImageView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.btnDownOne = Utils.findRequiredViewAsType(source, R.id.btn_down_one, "field 'btnDownOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_top_one, "field 'llLayoutTopOne' and method 'onViewClicked'");
    target.llLayoutTopOne = Utils.castView(view, R.id.ll_layout_top_one, "field 'llLayoutTopOne'", LinearLayout.class);
    llLayoutTopOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHgThree = Utils.findRequiredViewAsType(source, R.id.img_hg_three, "field 'imgHgThree'", ImageView.class);
    target.imgIconThree = Utils.findRequiredViewAsType(source, R.id.img_icon_three, "field 'imgIconThree'", NiceImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.btnDownThree = Utils.findRequiredViewAsType(source, R.id.btn_down_three, "field 'btnDownThree'", TextView.class);
    target.recyGame = Utils.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRankingChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHgTwo = null;
    target.imgIconTwo = null;
    target.imgTwo = null;
    target.tvNameTwo = null;
    target.btnDownTwo = null;
    target.llLayoutTopTwo = null;
    target.llLayoutTopThree = null;
    target.imgHgOne = null;
    target.imgIconOne = null;
    target.imgOne = null;
    target.tvNameOne = null;
    target.btnDownOne = null;
    target.llLayoutTopOne = null;
    target.imgHgThree = null;
    target.imgIconThree = null;
    target.imgThree = null;
    target.tvNameThree = null;
    target.btnDownThree = null;
    target.recyGame = null;
    target.smartRefresh = null;
    target.tvNoData = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    llLayoutTopTwoView.setOnClickListener(null);
    llLayoutTopTwoView = null;
    llLayoutTopThreeView.setOnClickListener(null);
    llLayoutTopThreeView = null;
    llLayoutTopOneView.setOnClickListener(null);
    llLayoutTopOneView = null;
  }
}
