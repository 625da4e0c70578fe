/*
 * Receives QQ SDK results for either a login or a share, chosen by the type given at construction.
 * For a login, a non-empty JSON result is turned into a ThirdLoginBean with
 * MCUtils.getThirdLoginBean and posted on two bus tags. Errors are logged and shown as a toast,
 * and a cancel is only logged. Any type other than LOGIN takes the share branches.
 */
package com.pribebex.guawan.store.third;

import com.blankj.utilcode.util.BusUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import org.json.JSONObject;

/*
 * QQ回调
 */
public class QQListener implements IUiListener {

    private static final String TAG = "QQListener";
    /**
     * Compared only against LOGIN, so SHARE or any other value follows the share path.
     */
    private int type;
    public static final int LOGIN = 1;//表示QQ登录
    public static final int SHARE = 2;//表示QQ分享

    public QQListener(int type) {
        this.type = type;
    }

    @Override
    public void onComplete(Object object) {
        if (type == LOGIN) {

            if (object == null) {
                MCLog.e(TAG, "QQ 授权失败\n");
                return;
            }
            // A login result is expected to be a JSONObject. An empty object counts as a failed
            // authorisation, just as null does.
            JSONObject jo = (JSONObject) object;
            if (jo.length() == 0) {
                MCLog.e(TAG, "QQ授权失败");
                return;
            } else {
                MCLog.e(TAG, "QQ授权成功");
                ThirdLoginBean bean = MCUtils.getThirdLoginBean("QQ", jo);
                if (bean != null) {
                    //传递获取到的用户信息
                    BusUtils.post("Login_qq_ok_for_PHONE", bean);
                    BusUtils.post("Login_qq_ok_for_ACCOUNT", bean);
                } else {
                    MCLog.e(TAG, "qq解析出错");
                }
            }

        }else{//SHARE
            MCLog.e(TAG, "QQ--分享成功\n");
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (type == LOGIN) {
            MCLog.e(TAG, "QQ登录失败："
                    + "\n错误码：" + uiError.errorCode
                    + "\n错误信息：" + uiError.errorMessage
                    + "\n错误详情：" + uiError.errorDetail + "\n");
            // The toast shows only errorMessage, while the code and detail go to the log.
            MCUtils.TS("登录失败:" + uiError.errorMessage);
        }else{
            MCLog.e(TAG, "QQ分享失败："
                    + "\n错误码：" + uiError.errorCode
                    + "\n错误信息：" + uiError.errorMessage
                    + "\n错误详情：" + uiError.errorDetail + "\n");
            MCUtils.TS("分享失败:" + uiError.errorMessage);
        }
    }

    @Override
    public void onCancel() {
        if (type == LOGIN) {
            MCLog.e(TAG, "QQ--取消登录\n");
        }else{
            MCLog.e(TAG, "QQ--取消分享\n");
        }
    }

}
