/*
 * Static wrapper that drives the QQ, WeChat and Alipay SDKs for login, share and payment, plus a
 * YK account login through the app server. init must run before config, and config before any QQ
 * or WeChat method, because mTencent and wXapi are only assigned in config. The two payment
 * methods first fetch order parameters from the server with OkGo and then hand them to the SDK. An
 * Alipay result comes back through a main-looper handler as a toast. WeChat requests are only sent
 * here, and no result is handled in this class.
 */
package com.pribebex.guawan.store.third;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.pribebex.guawan.store.bean.LoginBean;
import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.HttpHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.third.pay.AliPayBean;
import com.pribebex.guawan.store.third.pay.PayParamBean;
import com.pribebex.guawan.store.third.pay.WeChatBean;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.SharedPreferencesUtils;
import com.pribebex.guawan.store.ui.dialog.YKLoginDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;

/*
 * 第三方登录/支付工具类
 */
public class ThirdUtils {

    private static String TAG = ThirdUtils.class.getSimpleName();
    /**
     * Static state shared by every method. mApplication is set by init, and mTencent and wXapi by
     * config.
     */
    private static Application mApplication;
    private static Tencent mTencent;
    private static IWXAPI wXapi;

    //初始化是必须调用
    public static void init(Application application) {
        mApplication = application;
    }

    /**
     * Uses the Application stored by init, so calling config before init passes null to both SDKs.
     */
    public static void config() {
        // QQ
        initQQ(mApplication);

        // 微信
        initWX(mApplication);
    }

    private static void initQQ(Application application) {
        mTencent = Tencent.createInstance(ThirdConfig.QQ_APP_ID, application);
    }

    private static void initWX(Application application) {
        wXapi = WXAPIFactory.createWXAPI(application, ThirdConfig.WX_APP_ID);
        // Registers the app id with WeChat so that later sendReq calls are accepted for this app.
        wXapi.registerApp(ThirdConfig.WX_APP_ID);
    }

    /**
     * QQ第三方登录
     *
     * @param activity
     * @param qqListener
     * @return
     */
    public static Tencent QQLogin(Activity activity, QQListener qqListener) {
        // If the session is still valid, no login screen opens and qqListener is not called. The
        // caller only gets mTencent back.
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity, "login", qqListener);
        }
        return mTencent;
    }

    /**
     * 微信第三方登录
     *
     * @param activity
     */
    public static void WXLogin(Activity activity) {
        if (!MCUtils.isWeixinAvilible(activity)) {
            return;
        }

        //请求用户授权登录
        SendAuth.Req req = new SendAuth.Req();
        // The state value is echoed back in WeChat's auth response, where the reply can be matched
        // to this request.
        req.scope = "snsapi_userinfo"; // 获取用户授权信息
        req.state = "wechat_sdk";
        wXapi.sendReq(req);
    }

    /**
     * QQ分享
     * @param activity
     * @param title 标题
     * @param content 内容
     * @param url 点击后要跳转到的网址
     * @param img 分享的图标
     * @param isCollection true->分享到QQ false->分享到QQ空间
     */
    public static void QQShare(Activity activity,String title,String content,String url,String img,boolean isCollection){
        // Both targets send req_type 1 with the same title, summary and targetUrl. They differ
        // only in how the image is passed.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("summary", content);
        bundle.putString("targetUrl", url);
        if (isCollection){
            //分享到QQ
            bundle.putInt("req_type", 1);
            bundle.putString("imageUrl", img);
            // Uses the shared SHARE-type listener, so results are logged and shown as share
            // outcomes.
            mTencent.shareToQQ(activity, bundle, qqListener);
        }else{
            //分享到QQ空间
            bundle.putInt("req_type", 1);
            // Qzone takes a list of image URLs, so the single img is wrapped in a one-element
            // list.
            ArrayList<String> imageUrl = new ArrayList<>();
            imageUrl.add(img);
            bundle.putStringArrayList("imageUrl", imageUrl);
            mTencent.shareToQzone(activity, bundle, qqListener);
        }
    }

    private static QQListener qqListener = new QQListener(QQListener.SHARE);

    /**
     * Must be called from the host activity's onActivityResult so the QQ SDK can deliver its
     * results. Everything is passed to the shared share listener.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                // 此处理分享错误或完成的回调
                Tencent.handleResultData(data, qqListener);
            }
        }
    }

    /**
     * 微信分享
     * @param activity
     * @param title 标题
     * @param content 内容
     * @param url 点击后要跳转到的网址
     * @param img 显示的图标Url
     * @param isFriends 分享到朋友还是朋友圈（true->朋友 false->朋友圈）
     */
    public static void WXShare(Activity activity,String title,String content,String url,String img,boolean isFriends){
        try {
            // Glide loads the image asynchronously, and the share is sent only once it is ready.
            // If the load fails, onResourceReady is not called and nothing is sent. The catch sees
            // only exceptions thrown while starting the load, not those inside the callback.
            Glide.with(MCUtils.con).load(img).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource != null) {
                        Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                        // Scales the image to 150x150 to keep the thumbnail bytes small. The
                        // scaled bitmap is recycled by bmpToByteArray, so it must not be used
                        // after the next few lines.
                        bitmap = Bitmap.createScaledBitmap(bitmap,150,150,true);

                        //初始化WXWebpageObject，填写网址
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;

                        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象，填写标题、描述
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = content;
                        msg.thumbData = bmpToByteArray(bitmap, true);

                        //构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Produces "Req" followed by the current milliseconds, for example
                        // "Req12345".
                        req.transaction = buildTransaction("Req");//transaction字段用于唯一标识一个请求
                        req.message = msg;
                        // isFriends true sends the share to a chat session, and false sends it to
                        // the Moments timeline.
                        if (isFriends) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        //调用api接口，发送数据到微信
                        wXapi.sendReq(req);
                    }else{
                        MCLog.e("微信分享","获取分享图片失败");
                    }
                }
            });
        } catch (final Exception e) {
            Log.e(TAG, e.toString());
            MCLog.e("微信分享异常",e.toString());
        }
    }

    /**
     * 支付宝支付
     *
     * @param activity 是处于哪个页面调用该方法，就填哪个页面的参数，(activity)
     * @param bean     支付的参数
     */
    public static void AliPay(Activity activity, PayParamBean bean) {
        if (!MCUtils.isAliPayAvilible(activity)) {
            return;
        }

        // The loading dialog is dismissed in both onSuccess and onError.
        MCUtils.ShowLoadDialog(activity);

        OkGo.<McResponse<AliPayBean>>post(HttpCom.PAY_ALIPAY)
                .params("price", bean.price)
                .params("code", bean.code)
                .params("game_id", bean.code.equals("3") ? bean.game_id : "")
                .execute(new JsonCallback<McResponse<AliPayBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AliPayBean>> response) {
                        AliPayBean data = response.body().data;

                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the user finishes in Alipay, so it runs on
                                // the new thread. Its result map is posted as what=1 to the
                                // main-looper handler.
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(data.getOrderInfo(), true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                        // Dismissed as soon as the pay thread starts, not when the payment ends.
                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<AliPayBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取支付参数失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Ignores msg.what and treats only resultStatus "9000" as success. Any other status, including
     * a missing one, gives the failure toast.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> map = (Map<String, String>) msg.obj;
            String resultInfo = map.get("result");// 同步返回需要验证的信息
            String resultStatus = map.get("resultStatus");
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付成功
                MCLog.e("支付结果", "支付宝->支付成功");
                MCUtils.TS("充值成功");
            } else {
                //支付失败
                MCLog.e("支付结果", "支付宝->支付失败->状态码：" + resultStatus);
                MCUtils.TS("充值失败");
            }
        }
    };

    /**
     * 微信支付
     *
     * @param activity 是处于哪个页面调用该方法，就填哪个页面的参数，(activity)
     * @param bean     支付的参数
     */
    public static void WXPay(Activity activity, PayParamBean bean) {
        if (!MCUtils.isWeixinAvilible(activity)) {
            return;
        }

        MCUtils.ShowLoadDialog(activity);

        // Follows the same flow as AliPay, except the server's fields fill a WeChat PayReq that is
        // sent directly.
        OkGo.<McResponse<WeChatBean>>post(HttpCom.PAY_WXPAY)
                .params("price", bean.price)
                .params("code", bean.code)
                .params("game_id", bean.code.equals("3") ? bean.game_id : "")
                .execute(new JsonCallback<McResponse<WeChatBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<WeChatBean>> response) {
                        WeChatBean data = response.body().data;

                        PayReq request = new PayReq();
                        request.appId = data.getAppid();
                        request.partnerId = data.getPartnerid();
                        request.prepayId = data.getOut_trade_no();
                        request.nonceStr = data.getNoncestr();
                        // Concatenation turns the timestamp into the String that PayReq expects.
                        request.timeStamp = data.getTimestamp() + "";
                        request.packageValue = data.getPackageX();
                        request.sign = data.getSign();

                        // sendReq returns at once, and the payment outcome is not handled here.
                        wXapi.sendReq(request);

                        MCUtils.DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<WeChatBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取支付参数失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * A null type yields only the current milliseconds.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes as PNG, which is lossless, so the quality of 100 has no effect. When needRecycle is
     * true, the bitmap is recycled after encoding and must not be used by the caller. A failure to
     * close is only printed.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * YK账号登录
     *
     * @param activity
     */
    public static void YKLogin(Activity activity) {

        String loginInfo = SharedPreferencesUtils.getYKLoginInfo(activity);
        // The first "_"-separated field is taken as the account name. An empty stored string
        // splits to one empty field, so ykName stays "" and marks a first-time user.
        String[] parts = loginInfo.split("_");
        String ykName = "";
        if (parts.length > 0) {
            ykName = parts[0];
        }
        MCLog.e(TAG, "account:" + ykName);
        // A separate final copy is needed because ykName is reassigned above, and a lambda can
        // only capture an effectively final variable.
        String savedName = ykName;
        new HttpHelper().thirdLogin(ykName, response -> {
            LoginBean data = response.body().data;
            //获取用户的登录信息成功
            DBUser dbUser = new DBUser();
            dbUser.token = data.getToken();
            dbUser.id = data.getUser_id();
            dbUser.account = data.getAccount();
            // The token, id and account are stored in the database, and the account and password
            // are saved to preferences before any UI follows.
            SQLiteDbHelper.addUser(dbUser);
            //保存信息到本地
            SharedPreferencesUtils.setYKLoginInfo(activity, data.getAccount(), data.getPassword());

            MCUtils.DissLoadDialog();

            // A first-time user sees a dialog with the returned account and password. A returning
            // user instead notifies every registered LoginNotice observer, and then the activity
            // finishes.
            if (TextUtils.isEmpty(savedName)) {
                //弹出一个登录成功，保存密码的对话框
                new YKLoginDialog.Builder()
                        .setYKAccount(data.getAccount())
                        .setYKPasswd(data.getPassword())
                        .show(activity, activity.getFragmentManager());
            } else {
                //老用户，通知观察者
                ArrayList<LoginNotice> obsList = BusManager.getInstance().getBus();
                for (int i = 0; i < obsList.size(); i++) {
                    obsList.get(i).LoginNotice();
                }
                activity.finish();
            }
        });
    }
}
