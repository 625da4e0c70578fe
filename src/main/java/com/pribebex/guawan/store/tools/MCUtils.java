/*
 * Static helpers shared across screens: a toast, a single loading dialog, readable text for
 * request failures, input filters and a resend countdown, agreement links, and authenticated H5
 * game pages. It also checks for installed apps and running services, installs and launches APKs,
 * masks names, ID numbers and emails, formats numbers and times, reads rebate tiers, maps a QQ
 * login, and binds a tab indicator to a ViewPager. The helpers that take no Context use con, so
 * they need con to be set first.
 */
package com.pribebex.guawan.store.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.google.gson.JsonParseException;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.CashBackBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.model.YunGameManager;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.third.ThirdLoginBean;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;
import com.pribebex.guawan.store.ui.activity.WebViewActivity;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers. con is the application context, set first in BaseApplication.onCreate.
 */
public class MCUtils {
    private static final String TAG = "MCUtils";

    /**
     * Read by TS, installAPK, OpenGame and getPackageName, so these calls need it set before they
     * run.
     */
    public static Context con;

    /**
     * The one open loading dialog, or null. ShowLoadDialog replaces it and DissLoadDialog clears
     * it.
     */
    private static Dialog loadDialog;

    /**
     * 吐司
     */
    public static void TS(String msg) {
        // Uses con, so callers need not pass a Context.
        Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载框：同一时间只有一个
     */
    public static void ShowLoadDialog(Context context) {
        // Closes any earlier dialog first, so a second call does not leave an open dialog that
        // this field no longer refers to.
        DissLoadDialog();
        // A finishing activity can no longer show a window, so nothing is shown and loadDialog
        // stays null.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Touches outside the dialog do not dismiss it; callers close it with DissLoadDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadDialog = dialog;
    }

    public static void DissLoadDialog() {
        if (loadDialog != null) {
            try {
                loadDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window of a closed activity is already gone
            }
            // Cleared even when dismiss threw, so the next ShowLoadDialog starts fresh.
            loadDialog = null;
        }
    }

    /**
     * 请求失败的原因：服务器拒绝时是服务器的msg，网络错误时是一句可读的提示
     */
    public static String getErrorString(Response<?> response) {
        Throwable e = response.getException();
        // Checks run from specific to general: SocketTimeoutException, UnknownHostException and
        // ConnectException are all IOExceptions, so they must be tested before the general
        // IOException branch.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络设置";
        }
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        // JsonParseException is unchecked and is not an IOException; Gson throws it, or its
        // subclass JsonSyntaxException, from convertResponse when the body is not the expected
        // JSON.
        if (e instanceof JsonParseException) {
            return "数据解析失败";
        }
        // Covers an error Response without a throwable and any exception that has no message text.
        if (e == null || e.getMessage() == null || e.getMessage().isEmpty()) {
            return "请求失败";
        }
        // JsonCallback: a non-zero code arrives as an exception carrying the server's msg
        return e.getMessage();
    }

    /**
     * 统计事件：只写日志
     */
    public static void hiAnalytics(Context context, String event, Bundle bundle) {
        // A null bundle logs an empty tail after the event name.
        MCLog.e(TAG, "event " + event + " " + (bundle == null ? "" : bundle.toString()));
    }

    /**
     * 禁止输入空格；maxLength为0时不限长度
     */
    public static void setEditNoInputSpace(EditText editText, int maxLength) {
        List<InputFilter> filters = new ArrayList<>();
        // Returning null keeps the input as typed; otherwise the text with all spaces removed
        // replaces it. This also covers pasted text: pasting "a b" inserts "ab".
        filters.add((source, start, end, dest, dstart, dend) ->
                source.toString().contains(" ") ? source.toString().replace(" ", "") : null);
        if (maxLength > 0) {
            // The length filter runs after the space filter, so removed spaces do not count toward
            // maxLength.
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        // setFilters replaces every filter the EditText had before, including a maxLength set in
        // XML.
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    /**
     * 用户协议和隐私政策：服务器给的标题（未取到时保留原文字），点击打开对应网页
     */
    public static void setAgreement(Activity activity, TextView agreement, TextView privacy) {
        // The titles in Constant stay empty until they are fetched. The click handlers read
        // Constant when clicked, so a later fetch still reaches the opened page even though the
        // label text stays as set here.
        if (!TextUtils.isEmpty(Constant.AGREEMENT_TITLE)) {
            agreement.setText(Constant.AGREEMENT_TITLE);
        }
        if (!TextUtils.isEmpty(Constant.YINSI_TITLE)) {
            privacy.setText(Constant.YINSI_TITLE);
        }
        agreement.setOnClickListener(v -> WebViewUtil.openWebView(activity, Constant.AGREEMENT_TITLE, Constant.AGREEMENT_URL));
        privacy.setOnClickListener(v -> WebViewUtil.openWebView(activity, Constant.YINSI_TITLE, Constant.YINSI_URL));
    }

    /**
     * 带登录校验码打开网页（与YunGameManager.openYnGame相同）
     */
    public static void getAuthCode(Activity activity, String url) {
        YunGameManager.getInstance().openYnGame(activity, url);
    }

    /**
     * 同getAuthCode，但以H5游戏全屏打开；screenType 1=横屏 2=竖屏
     */
    public static void getAuthCodePlayH5Game(Activity activity, String url, int screenType) {
        // Requests an auth code for the logged-in user; Request.execute adds the token parameter,
        // and the activity is the tag.
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).tag(activity)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String data = response.body().data;
                        // An empty code stops here with a toast and no navigation.
                        if (TextUtils.isEmpty(data)) {
                            TS("校验码为空，加载失败！");
                            return;
                        }
                        // The code and the target url are each Base64 encoded with NO_WRAP, which
                        // keeps every encoded value on one line inside its path segment.
                        String loginUrl = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/"
                                + Base64.encodeToString(data.getBytes(), Base64.NO_WRAP)
                                + "/request_source/app/redirect_url/" + Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", loginUrl);
                        // hide_title and screen_type are passed to WebViewActivity as extras, and
                        // screen_type carries the 1 or 2 given by the caller.
                        intent.putExtra("hide_title", true);
                        intent.putExtra("screen_type", screenType);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // Any failure, including a non-zero code, is treated as an invalid login:
                        // the stored user is deleted and the login screen is launched.
                        DissLoadDialog();
                        // The toast appears only when a throwable is present.
                        if (response.getException() != null) {
                            TS(getErrorString(response));
                        }
                        SQLiteDbHelper.deleteLoginUser();
                        CHLLoginManager.getInstance().launcherLogin(activity);
                    }
                });
    }

    /**
     * 验证码按钮60秒倒计时
     */
    public static void getTiming(TextView view) {
        // The button stays disabled for the whole countdown so a code cannot be requested again;
        // onFinish enables it.
        view.setEnabled(false);
        new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: a tick at 59,999 ms shows "59s".
                view.setText(millisUntilFinished / 1000L + "s");
            }

            @Override
            public void onFinish() {
                view.setText("重发验证码");
                view.setEnabled(true);
            }
        }.start();
    }

    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a missing package instead of
            // returning null, so the catch is the not-installed case.
            return context.getPackageManager().getPackageInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Activity activity) {
        // Shows the toast itself when WeChat is missing, so callers only need to stop on false.
        if (checkAppInstalled(activity, "com.tencent.mm")) {
            return true;
        }
        TS("请先安装微信");
        return false;
    }

    public static boolean isAliPayAvilible(Activity activity) {
        // Same pattern as isWeixinAvilible, for the Alipay package.
        if (checkAppInstalled(activity, "com.eg.android.AlipayGphone")) {
            return true;
        }
        TS("请先安装支付宝");
        return false;
    }

    public static void toQQChat(Activity activity, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // resolveActivity returns null when no installed app handles the URI; startActivity would
        // otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            TS("请先安装QQ");
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * className是服务的完整类名
     */
    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes the limit on how many entries come back. On Android 8 and
        // later this call reports only the caller's own services, so services of other apps are
        // not found.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static void installAPK(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because con is not an activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(con, con.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        con.startActivity(intent);
    }

    public static void OpenGame(String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = con.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            TS("游戏未安装");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }

    /**
     * 安装包的包名，读不出时为null
     */
    public static String getPackageName(String apkPath) {
        // Returns null when the file cannot be parsed as an APK; only packageName is read from the
        // result.
        PackageInfo info = con.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        return info == null ? null : info.packageName;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 张三 -> *三
     */
    public static String hiddenName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        // Keeps only the last character: "abc" becomes "**c". A null name or one shorter than 2
        // characters comes back unchanged.
        return repeat('*', name.length() - 1) + name.substring(name.length() - 1);
    }

    /**
     * 保留前4位和后4位
     */
    public static String hiddenIdCard(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        // Keeps the first 4 and the last 4 characters: "ABCD0123456789WXYZ" becomes
        // "ABCD**********WXYZ". Eight characters or fewer come back unmasked.
        return idCard.substring(0, 4) + repeat('*', idCard.length() - 8) + idCard.substring(idCard.length() - 4);
    }

    /**
     * abcdef@qq.com -> abc***@qq.com
     */
    public static String hiddenMail(String mail) {
        if (mail == null) {
            return null;
        }
        int at = mail.indexOf('@');
        // Returned unchanged when there is no '@' or when '@' is the first character.
        if (at < 1) {
            return mail;
        }
        // Keeps half of the local part, rounded up, but at most 3 characters: "ab@x" becomes
        // "a*@x" and "abcdef@x" becomes "abc***@x"; "a@x" keeps 1 and stays "a@x".
        int keep = Math.min(3, (at + 1) / 2);
        return mail.substring(0, keep) + repeat('*', at - keep) + mail.substring(at);
    }

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    public static String format2(double value) {
        // Locale.US fixes '.' as the decimal separator on any device locale; 2.5 gives "2.50".
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * millis是毫秒时间戳的文本
     */
    public static String getServerTime(String millis, String pattern) {
        // Throws NumberFormatException when millis is null or not a whole number; the pattern
        // follows SimpleDateFormat rules.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 剩余百分比（取整）
     */
    public static int getPercentage(int total, int surplus) {
        if (total <= 0) {
            return 0;
        }
        // Integer division truncates: total 3 and surplus 2 give 66. A total of 0 or less returns
        // 0, so there is no division by zero.
        return surplus * 100 / total;
    }

    /**
     * 有大于0的返利比例
     */
    public static boolean canRatio(String ratio) {
        try {
            // Double.parseDouble reports null as a NullPointerException, hence the two-type catch.
            // "5" gives true, while "0", "abc" and null give false.
            return Double.parseDouble(ratio) > 0;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * 真正的折扣：大于0且小于10折
     */
    public static boolean canDiscount(String discount) {
        try {
            double d = Double.parseDouble(discount);
            // The value counts tenths of full price: 8.5 is a discount, while 10, 0 and anything
            // above 10 are not.
            return d > 0 && d < 10;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * 各档返利比例，与getMoney同序；没有返利时为null
     */
    public static String[] getRatio(List<CashBackBean.RebateEntity> list) {
        // Returns null rather than an empty array when there are no tiers, so callers must check
        // for null.
        if (list == null || list.isEmpty()) {
            return null;
        }
        String[] ratios = new String[list.size()];
        for (int i = 0; i < ratios.length; i++) {
            ratios[i] = list.get(i).getRatio();
        }
        return ratios;
    }

    /**
     * 各档充值金额，与getRatio同序；没有返利时为null
     */
    public static String[] getMoney(List<CashBackBean.RebateEntity> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        String[] moneys = new String[list.size()];
        for (int i = 0; i < moneys.length; i++) {
            moneys[i] = list.get(i).getMoney();
        }
        return moneys;
    }

    /**
     * QQ授权结果转为三方登录信息，缺openid时为null
     */
    public static ThirdLoginBean getThirdLoginBean(String type, JSONObject json) {
        // optString returns "" for a missing key, so an absent openid shows up as an empty string.
        String openid = json.optString("openid");
        if (openid.isEmpty()) {
            MCLog.e(TAG, type + " 授权信息缺少openid");
            return null;
        }
        ThirdLoginBean bean = new ThirdLoginBean();
        bean.id = openid;
        // The other fields use optString as well, so absent keys become "" rather than null.
        bean.token = json.optString("access_token");
        bean.nickname = json.optString("nickname");
        bean.icon = json.optString("figureurl_qq_2");
        return bean;
    }

    /**
     * 页面标签栏（与HomeServerFragment相同）：点击标题翻页，翻页时指示线跟随
     */
    public static void initMagicIndicator(Context context, MagicIndicator magicIndicator, ViewPager viewPager, String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The title count comes from the titles array captured here.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_FFAA40));
                simplePagerTitleView.setText(titles[index]);
                // pt2Px gives a pixel value, hence the size is set in COMPLEX_UNIT_PX.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(120));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(4));
                indicator.setColors(context.getResources().getColor(R.color.color_FFAA40));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The helper moves the indicator only when a page is selected, not with the scroll offset;
        // the overshoot interpolator makes the line pass its target and settle back over 300 ms.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
