/*
 * Binds views from an inflated layout into fields of a GameRecommendFragment and routes clicks on
 * six of those views to the fragment's single onViewClicked method. The constructor does all
 * lookups and listener wiring at once, and unbind reverses both. The two must run in that order:
 * unbind before construction is impossible, and a second unbind throws because the stored target
 * is already null. The six click-wired views are also kept in this class's own fields, so unbind
 * can detach their listeners after it has nulled the fragment's references.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.ui.view.GameHomeLiveRoomView;
import com.pribebex.guawan.store.ui.view.GameHomeLiveView;
import com.youth.banner.Banner;

public class GameRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private GameRecommendFragment target;

  /**
   * These views are held here rather than read back from the target, because unbind nulls the
   * target's fields before it clears the listeners.
   */
  private View btnRenqiMoreView;
  private View btnNewGameMoreView;
  private View btnNewsMoreView;
  private View rlLibaoView;
  private View rlRenwuView;
  private View rlQiandaoView;

  /**
   * source is the root view searched for every id below; the fragment's fields are assigned in
   * place rather than returned.
   */
  public GameRecommendFragment_ViewBinding(final GameRecommendFragment target, View source) {
    this.target = target;

    // Reused for each click-wired view so the same found instance is cast, stored and given a
    // listener.
    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the
    // requested class, so a layout missing any of these ids fails here rather than later with a
    // null field.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.gameSmartRefresh = Utils.findRequiredViewAsType(source, R.id.game_SmartRefresh, "field 'gameSmartRefresh'", SmartRefreshLayout.class);
    target.RecyclerViewTuijian = Utils.findRequiredViewAsType(source, R.id.RecyclerView_tuijian, "field 'RecyclerViewTuijian'", RecyclerView.class);
    // The description string names both the field and the method so a lookup failure reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.btn_renqi_more, "field 'btnRenqiMore' and method 'onViewClicked'");
    // castView only retypes the already found view to RelativeLayout; it does not search again.
    target.btnRenqiMore = Utils.castView(view, R.id.btn_renqi_more, "field 'btnRenqiMore'", RelativeLayout.class);
    btnRenqiMoreView = view;
    // Every listener in this constructor forwards to the same target.onViewClicked, so that method
    // must tell the six buttons apart by the id of the view it receives. DebouncingOnClickListener
    // drops repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one attach no listener and need no entry in the View fields above.
    target.RecyclerViewRenqi = Utils.findRequiredViewAsType(source, R.id.RecyclerView_renqi, "field 'RecyclerViewRenqi'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_newGame_more, "field 'btnNewGameMore' and method 'onViewClicked'");
    target.btnNewGameMore = Utils.castView(view, R.id.btn_newGame_more, "field 'btnNewGameMore'", RelativeLayout.class);
    btnNewGameMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RecyclerViewNewGame = Utils.findRequiredViewAsType(source, R.id.RecyclerView_newGame, "field 'RecyclerViewNewGame'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_news_more, "field 'btnNewsMore' and method 'onViewClicked'");
    target.btnNewsMore = Utils.castView(view, R.id.btn_news_more, "field 'btnNewsMore'", RelativeLayout.class);
    btnNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RecyclerViewNews = Utils.findRequiredViewAsType(source, R.id.RecyclerView_news, "field 'RecyclerViewNews'", RecyclerView.class);
    // From here to the game_home_liveroomview lookup, views are only assigned to fields; none of
    // them gets a click handler.
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    target.rlNewgames = Utils.findRequiredViewAsType(source, R.id.rl_newgames, "field 'rlNewgames'", RelativeLayout.class);
    target.layoutNoTuijian = Utils.findRequiredViewAsType(source, R.id.layout_no_tuijian, "field 'layoutNoTuijian'", TextView.class);
    target.layoutNoRenqi = Utils.findRequiredViewAsType(source, R.id.layout_no_renqi, "field 'layoutNoRenqi'", TextView.class);
    target.layoutNoNewGame = Utils.findRequiredViewAsType(source, R.id.layout_no_newGame, "field 'layoutNoNewGame'", TextView.class);
    target.layoutNoGongGao = Utils.findRequiredViewAsType(source, R.id.layout_no_gongGao, "field 'layoutNoGongGao'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.layoutLately = Utils.findRequiredViewAsType(source, R.id.layout_lately, "field 'layoutLately'", LinearLayout.class);
    target.layoutTuijian = Utils.findRequiredViewAsType(source, R.id.layout_tuijian, "field 'layoutTuijian'", RelativeLayout.class);
    target.recyclerViewLately = Utils.findRequiredViewAsType(source, R.id.recyclerView_lately, "field 'recyclerViewLately'", RecyclerView.class);
    target.llHomeStoreMarquee = Utils.findRequiredViewAsType(source, R.id.ll_home_store_marquee, "field 'llHomeStoreMarquee'", LinearLayout.class);
    target.layoutH5Recommend = Utils.findRequiredViewAsType(source, R.id.layout_h5_recommend, "field 'layoutH5Recommend'", LinearLayout.class);
    target.recyclerH5Recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_h5_recommend, "field 'recyclerH5Recommend'", RecyclerView.class);
    target.gameHomeLiveView = Utils.findRequiredViewAsType(source, R.id.game_home_liveview, "field 'gameHomeLiveView'", GameHomeLiveView.class);
    target.gameHomeLiveRoomView = Utils.findRequiredViewAsType(source, R.id.game_home_liveroomview, "field 'gameHomeLiveRoomView'", GameHomeLiveRoomView.class);
    // The last three click targets follow the same find, cast, store, listen sequence as the
    // "more" buttons above.
    view = Utils.findRequiredView(source, R.id.rl_libao, "field 'rlLibao' and method 'onViewClicked'");
    target.rlLibao = Utils.castView(view, R.id.rl_libao, "field 'rlLibao'", RelativeLayout.class);
    rlLibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_renwu, "field 'rlRenwu' and method 'onViewClicked'");
    target.rlRenwu = Utils.castView(view, R.id.rl_renwu, "field 'rlRenwu'", RelativeLayout.class);
    rlRenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qiandao, "field 'rlQiandao' and method 'onViewClicked'");
    target.rlQiandao = Utils.castView(view, R.id.rl_qiandao, "field 'rlQiandao'", RelativeLayout.class);
    rlQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared through it after this.target is set to null.
    GameRecommendFragment target = this.target;
    // Guards against a second call; without it the listener-clearing steps below would hit null
    // View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding the destroyed view hierarchy, for
    // example across a fragment view recreation.
    target.homeBanner = null;
    target.gameSmartRefresh = null;
    target.RecyclerViewTuijian = null;
    target.btnRenqiMore = null;
    target.RecyclerViewRenqi = null;
    target.btnNewGameMore = null;
    target.RecyclerViewNewGame = null;
    target.btnNewsMore = null;
    target.RecyclerViewNews = null;
    target.rlNews = null;
    target.rlNewgames = null;
    target.layoutNoTuijian = null;
    target.layoutNoRenqi = null;
    target.layoutNoNewGame = null;
    target.layoutNoGongGao = null;
    target.marqueeView = null;
    target.layoutLately = null;
    target.layoutTuijian = null;
    target.recyclerViewLately = null;
    target.llHomeStoreMarquee = null;
    target.layoutH5Recommend = null;
    target.recyclerH5Recommend = null;
    target.gameHomeLiveView = null;
    target.gameHomeLiveRoomView = null;
    target.rlLibao = null;
    target.rlRenwu = null;
    target.rlQiandao = null;

    // Removing each listener drops the anonymous class's reference to target, then the stored view
    // reference is released.
    btnRenqiMoreView.setOnClickListener(null);
    btnRenqiMoreView = null;
    btnNewGameMoreView.setOnClickListener(null);
    btnNewGameMoreView = null;
    btnNewsMoreView.setOnClickListener(null);
    btnNewsMoreView = null;
    rlLibaoView.setOnClickListener(null);
    rlLibaoView = null;
    rlRenwuView.setOnClickListener(null);
    rlRenwuView = null;
    rlQiandaoView.setOnClickListener(null);
    rlQiandaoView = null;
  }
}
