/*
 * Runs a search screen. While the box is empty it shows a popular-games list that is fetched once
 * in onCreate. Typing schedules a delayed keyword search, and its reply fills three sections
 * (games, gifts and articles), each of which is shown only when it has items. searchText holds the
 * latest box text and is shared by the text watcher, the Handler and every network callback.
 * Control flows from a text change, to a Handler message with what 1, to a POST, and then to
 * callbacks that switch between layoutHot and layoutHaveData.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.SearchGiftRecyAdapter;
import com.pribebex.guawan.store.adapter.SearchHotRecyAdapter;
import com.pribebex.guawan.store.adapter.SearchNewsRecyAdapter;
import com.pribebex.guawan.store.adapter.SearchRecyAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.SearchBean;
import com.pribebex.guawan.store.bean.SearchHotGameBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

  @BindView(R.id.edit_search)
  EditText editSearch;
  @BindView(R.id.btn_cancel)
  TextView btnCancel;
  @BindView(R.id.RecyclerView_game)
  RecyclerView RecyclerViewGame;
  @BindView(R.id.layout_game)
  LinearLayout layoutGame;
  @BindView(R.id.RecyclerView_gift)
  RecyclerView RecyclerViewGift;
  @BindView(R.id.layout_gift)
  LinearLayout layoutGift;
  @BindView(R.id.RecyclerView_news)
  RecyclerView RecyclerViewNews;
  @BindView(R.id.layout_news)
  LinearLayout layoutNews;
  @BindView(R.id.layout_have_data)
  LinearLayout layoutHaveData;
  @BindView(R.id.RecyclerView_hot)
  RecyclerView RecyclerViewHot;
  @BindView(R.id.layout_hot)
  LinearLayout layoutHot;
  private SearchRecyAdapter gameRecyAdapter;
  private SearchGiftRecyAdapter giftRecyAdapter;
  private SearchNewsRecyAdapter newsRecyAdapter;
  private SearchHotRecyAdapter searchHotRecyAdapter;
  /**
   * It starts empty so that the empty-text checks in the callbacks treat the screen as not
   * searching until the user types.
   */
  private String searchText = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_sreach);
    ButterKnife.bind(this);
    BarUtils.setStatusBarLightMode(this);

    // The adapters are created once and reused, and each successful search replaces their items
    // through setData.
    gameRecyAdapter = new SearchRecyAdapter(this);
    giftRecyAdapter = new SearchGiftRecyAdapter(this);
    newsRecyAdapter = new SearchNewsRecyAdapter(this);
     searchHotRecyAdapter = new SearchHotRecyAdapter(this);
    RecyclerViewGame.setAdapter(gameRecyAdapter);
    RecyclerViewGift.setAdapter(giftRecyAdapter);
    RecyclerViewNews.setAdapter(newsRecyAdapter);
    RecyclerViewHot.setAdapter(searchHotRecyAdapter);
    editSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // When the box is cleared, the hot list is shown straight away without any request. A
        // search message that is still pending is not removed, so it may still fire; its reply is
        // then dropped by the keyword check after the empty-text check has restored the hot list.
        searchText = s.toString();
        if (searchText.equals("")){
          layoutHot.setVisibility(View.VISIBLE);
          layoutHaveData.setVisibility(View.GONE);
        }else {
          // debounce: search only after 500 ms without further typing
          Message message = new Message();
          // The message carries the text as it was when the search was scheduled, so the Handler
          // searches for that keyword even if searchText changes later.
          message.obj = searchText;
          message.what = 1;
          // For example, typing "a", "ab" and "abc" with less than 500 ms between keystrokes
          // cancels the first two messages and sends a single request for "abc".
          handler.removeMessages(1);
          handler.sendMessageDelayed(message, 500);
        }
      }
    });
    getHotData();
  }

  /**
   * A Handler built without a Looper binds to the thread that creates it, which here is the main
   * thread during construction of the activity, so handleMessage and the view updates it triggers
   * run on the UI thread.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      String keyword = (String) msg.obj;
      OkGo.<McResponse<SearchBean>>post(HttpCom.GAME_SEARCH)
              .tag(this)
              .params("keyword", keyword)
              .execute(new JsonCallback<McResponse<SearchBean>>() {
                @Override
                public void onSuccess(Response<McResponse<SearchBean>> response) {
                  // The layouts are switched before the keyword check, so even a reply that will
                  // be dropped shows the results area, unless the box is empty at the moment it
                  // arrives.
                  layoutHot.setVisibility(View.GONE);
                  layoutHaveData.setVisibility(View.VISIBLE);
                  if (searchText.equals("")){
                    layoutHot.setVisibility(View.VISIBLE);
                    layoutHaveData.setVisibility(View.GONE);
                  }
                  // A reply for a keyword that is no longer the text is dropped, so a late reply
                  // cannot replace the results of a newer search.
                  if (!keyword.equals(searchText)) {
                    return;
                  }
                  SearchBean data = response.body().data;
                  // Each section is filled only when its list has items. A null or empty list
                  // hides the section but leaves the adapter holding the previous search's items,
                  // which stay hidden.
                  if (data.getGame()!=null&&data.getGame().size()>0) {
                    gameRecyAdapter.setData(data.getGame());
                    layoutGame.setVisibility(View.VISIBLE);
                  }else {
                    layoutGame.setVisibility(View.GONE);
                  }
                  if (data.getGift()!=null&&data.getGift().size()>0) {
                    giftRecyAdapter.setData(data.getGift());
                    layoutGift.setVisibility(View.VISIBLE);
                  }else {
                    layoutGift.setVisibility(View.GONE);
                  }
                  if (data.getArticle()!=null&&data.getArticle().size()>0) {
                    newsRecyAdapter.setData(data.getArticle());
                    layoutNews.setVisibility(View.VISIBLE);
                  }else {
                    layoutNews.setVisibility(View.GONE);
                  }
                }

                @Override
                public void onError(Response<McResponse<SearchBean>> response) {
                  // On failure the results area still replaces the hot list, and it shows
                  // whichever sections the previous successful search left visible.
                  layoutHot.setVisibility(View.GONE);
                  layoutHaveData.setVisibility(View.VISIBLE);
                  if (searchText.equals("")){
                    layoutHot.setVisibility(View.VISIBLE);
                    layoutHaveData.setVisibility(View.GONE);
                  }
                  // The error is reported only when an exception is present: its text is logged
                  // and also handed to MCUtils.TS.
                  if (response.getException() != null) {
                    MCLog.e("搜索失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                  }
                }
              });
    }
  };

  /**
   * The hot list is requested once per screen, with the limit sent as the string "7". An empty
   * reply hides the hot section until the box is next cleared, and at that point afterTextChanged
   * makes it visible again.
   */
  private void getHotData() {
    OkGo.<McResponse<ArrayList<SearchHotGameBean>>>post(HttpCom.SEARCH_HOT)
            .tag(this)
            .params("limit", "7")
            .execute(new JsonCallback<McResponse<ArrayList<SearchHotGameBean>>>() {
              @Override
              public void onSuccess(Response<McResponse<ArrayList<SearchHotGameBean>>> response) {
                ArrayList<SearchHotGameBean> data = response.body().data;
                if (data!=null&&data.size()>0) {
                  searchHotRecyAdapter.setData(data);
                } else {
                  layoutHot.setVisibility(View.GONE);
                }
              }

              @Override
              public void onError(Response<McResponse<ArrayList<SearchHotGameBean>>> response) {
                // A failed hot-list load still leaves the hot area visible while the box is empty,
                // even though its adapter holds no items.
                if (searchText.equals("")){
                  layoutHot.setVisibility(View.VISIBLE);
                  layoutHaveData.setVisibility(View.GONE);
                }
                if (response.getException() != null) {
                  MCLog.e("获取搜索热门失败", MCUtils.getErrorString(response));
                }
              }
            });
  }

  @OnClick(R.id.btn_cancel)
  public void onViewClicked() {
    // The cancel button closes the screen without any confirmation.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A search still waiting for its 500 ms is not sent for a closed screen.
    handler.removeMessages(1);
  }
}
