/*
 * Routes a link to a screen: links starting with "gw" are split on colons and handled in-app,
 * while any other URL opens in WebViewActivity. openService picks between a web service page and a
 * QQ chat based on a configured switch.
 */
package com.pribebex.guawan.store.tools.webview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.model.Utils;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.NewsDetailActivity;
import com.pribebex.guawan.store.ui.activity.WebViewActivity;

public class WebViewUtil {

    public static void openWebView(Activity context, String title, String url) {
        MCLog.e("WebViewUtil","webview_url:" + url);
        if (url.startsWith("gw")) {
            // For example "gw:news:42" splits into ["gw","news","42"], which opens the news detail
            // for article 42.
            String[] param = url.split(":");
            if (param.length > 1) {
                if (param[1].equals("tehuitaocan")) {
                    // Only a missing user is acted on here, by starting login instead.
                    if (SQLiteDbHelper.getUser() == null) {
                        CHLLoginManager.getInstance().launcherLogin(context);
                        return;
                    }
                } else if (param[1].equals("news") && param.length > 2 && Utils.canParseInt(param[2])) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("article_id", Integer.parseInt(param[2]));
                    context.startActivity(intent);
                }
            }
        } else {


            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            // An empty or null title sends hide_title instead of a title extra.
            if (TextUtils.isEmpty(title)){
                intent.putExtra("hide_title",true);
            }else {
                intent.putExtra("title", title);
            }
            context.startActivity(intent);


        }
    }

    public static void openService(Activity context){
        // Only the exact string "1" selects the web page; any other value, including null, falls
        // back to QQ chat.
        if ("1".equals(Constant.SERVICE_SWITCH)) {
            WebViewUtil.openWebView(context, "", Constant.SERVICE_URL);
        } else {
            MCUtils.toQQChat(context,Constant.serverQQ);
        }
    }
}
