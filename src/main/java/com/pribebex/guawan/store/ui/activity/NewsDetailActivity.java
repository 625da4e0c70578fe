/*
 * Loads one article by id, shows its page in a WebView, and adds a card for the game it belongs
 * to. onCreate reads article_id and calls getData. The callback loads article_url, then either
 * hides the card when game_id is empty, or fills the icon, name and "type | size" line and makes
 * the card open GameDetActivity. Failures that carry an exception are logged and shown as a toast.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.InformationDetBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.NiceImageView;

/**
 * 资讯详情：文章页（article_url）和文章所属游戏的卡片，点卡片进游戏详情。
 * extra article_id 有的调用方放 int，有的放 String，两种都读。
 */
public class NewsDetailActivity extends BaseActivity {

    private WebView webview;
    /**
     * Game card, hidden for articles not tied to a game.
     */
    private LinearLayout layoutGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_detail);
        BarUtils.setStatusBarLightMode(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = findViewById(R.id.webview);
        // Setting a plain WebViewClient makes link clicks load inside this WebView instead of
        // leaving the app for a browser.
        webview.setWebViewClient(new WebViewClient());
        layoutGame = findViewById(R.id.layout_game);
        // Because get() returns an Object that String.valueOf converts, an int 12 and a String
        // "12" both become "12".
        getData(String.valueOf(getIntent().getExtras().get("article_id")));
    }

    private void getData(String articleId) {
        OkGo.<McResponse<InformationDetBean>>post(HttpCom.NEWS_DETAIL)
                .tag(this)
                .params("article_id", articleId)
                .execute(new JsonCallback<McResponse<InformationDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<InformationDetBean>> response) {
                        // Declared final so the card's click listener below can read it when
                        // tapped.
                        final InformationDetBean data = response.body().data;
                        webview.loadUrl(data.getArticle_url());
                        // Hiding and returning early leaves the icon, texts and click listener
                        // unset for articles without a game.
                        if (TextUtils.isEmpty(data.getGame_id())) {
                            layoutGame.setVisibility(View.GONE);
                            return;
                        }
                        NiceImageView imgIcon = findViewById(R.id.img_icon);
                        imgIcon.setCornerRadius(9);
                        // Loads through the app-wide context MCUtils.con with the shared Glide
                        // options from GlideUtils.
                        Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIcon);
                        ((TextView) findViewById(R.id.tv_game_name)).setText(data.getGame_name());
                        ((TextView) findViewById(R.id.tv_msg)).setText(data.getGame_type_name() + " | " + data.getGame_size());
                        // Made visible only after the icon and both texts have been filled.
                        layoutGame.setVisibility(View.VISIBLE);
                        layoutGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NewsDetailActivity.this, GameDetActivity.class);
                                // The game id is passed as a String extra under the key "game_id".
                                intent.putExtra("game_id", "" + data.getGame_id());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<McResponse<InformationDetBean>> response) {
                        // Only failures that carry an exception are logged and shown; the page
                        // then stays blank.
                        if (response.getException() != null) {
                            MCLog.e("获取资讯详情失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
