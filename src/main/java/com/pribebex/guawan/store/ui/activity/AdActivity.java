/*
 * Shows a splash advert passed in as an AdvBean and then hands over to MainActivity. The skip
 * countdown starts only when the image has loaded; a failed load goes straight to MainActivity.
 * Tapping the image opens the advert's link or game, and the skip button or a finished countdown
 * also leaves. Each of these paths removes queued ticks before finishing.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.AdvBean;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;

public class AdActivity extends BaseActivity {
    private final static String TAG = "AdActivity";

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_jump)
    TextView btnJump;
    private AdvBean addata;
    /**
     * Seconds left on the skip button; each tick takes one away.
     */
    private int time = 3;

    /**
     * Counts down one step per message. From 3, ticks one second apart show 2s, 1s and then 0s,
     * and the tick that reaches 0 opens MainActivity, so the handover comes about three seconds
     * after the image is ready.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            btnJump.setText("跳过" + time + "s");
            if (time == 0) {
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                // Drops any other queued tick so MainActivity is not started a second time.
                handler.removeMessages(1);
                finish();
                return;
            }
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad);
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        // The advert must be passed under the "addata" extra; its data field is the image source.
        addata = (AdvBean) getIntent().getSerializableExtra("addata");
        Glide.with(MCUtils.con)
                .load(addata.getData())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        MCUtils.TS("启动页广告图加载失败...");
                        Intent intent = new Intent(AdActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The first tick is queued only once the image is ready, so load time does
                        // not eat into the countdown.
                        handler.sendEmptyMessageDelayed(1, 1000);
                        return false;
                    }
                })
                .apply(GlideUtils.getInstance().getApply())
                .into(img);
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                handler.removeMessages(1);
                finish();
            }
        });
    }

    @OnClick(R.id.img)
    public void onViewClicked() {
        // Type 0 is a link: MainActivity is started first, then the link.
        if (addata.getType() == 0) {//H5页
            startActivity(new Intent(AdActivity.this, MainActivity.class));
            try {
                // Links starting with gw go to in-app handling; any other value is handed to an
                // app that views the URI, and a failure there, such as no app able to open it, is
                // shown as a toast.
                if (!TextUtils.isEmpty(addata.getUrl()) && addata.getUrl().startsWith("gw")) {
                    WebViewUtil.openWebView(AdActivity.this, "", addata.getUrl());
                } else {
                    Intent in = new Intent();
                    in.setAction(Intent.ACTION_VIEW);//启动浏览器
                    in.setData(Uri.parse(addata.getUrl()));
                    startActivity(in);
                }
            } catch (Exception e) {
                MCLog.e(TAG, e.toString());
                MCUtils.TS("跳转异常，请稍候再试");
            }
            handler.removeMessages(1);
            finish();
        } else {//游戏页
            Intent intent = new Intent(AdActivity.this, MainActivity.class);
            // Any other type sends the advert's game id to MainActivity.
            intent.putExtra("game_id", addata.getGame_id());
            startActivity(intent);
            handler.removeMessages(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Back or the system may end this screen while ticks are queued.
        handler.removeMessages(1);
        super.onDestroy();
    }
}
