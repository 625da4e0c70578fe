/*
 * Caches, in one lazily created instance, which third-party and guest login switches the server
 * has turned on. query posts THIRD_LOGIN_TYPE only until one request has succeeded. On success it
 * stores the three flags and passes the smart-verify switch and verify URL to GeetestManager. It
 * then marks the query finished and calls the event. Later calls skip the network and call the
 * event at once. openThirdLogin reads the cached flags, so it returns false until a query has
 * succeeded.
 */
package com.pribebex.guawan.store.model;

import com.pribebex.guawan.store.Geetest.GeetestManager;
import com.pribebex.guawan.store.bean.ThirdLoginTypeBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

public class ThirdLoginStatus {
    private final String TAG = "ThirdLoginStatus";
    private static ThirdLoginStatus instance;
    public boolean wxStatus, qqStatus, ykStatus;
    /**
     * Set only on success, so a failed request leaves it false and the next query tries again.
     */
    private boolean queryFinish = false;

    private ThirdLoginStatus() {
    }


    public interface QueryThirdLoginEvent {
        public void status();
    }

    public void query(QueryThirdLoginEvent event) {
        if (queryFinish) {
            if (event != null) {
                event.status();
            }
        } else {
            OkGo.<McResponse<ThirdLoginTypeBean>>post(HttpCom.THIRD_LOGIN_TYPE)
                    .tag(this)
                    .execute(new JsonCallback<McResponse<ThirdLoginTypeBean>>() {

                        @Override
                        public void onSuccess(Response<McResponse<ThirdLoginTypeBean>> response) {
                            queryFinish = true;
                            ThirdLoginTypeBean bean = response.body().data;
                            // qq and wx count as on only when equal to 1; 0 or 2 both give false.
                            // The guest and smart-verify switches must equal the string "1".
                            qqStatus = bean.getQq() == 1;
                            wxStatus = bean.getWx() == 1;
                            ykStatus = "1".equals(bean.getYouke_login_switch());
                            GeetestManager.getInstance().setVerify("1".equals(bean.getSmart_verify_switch()));
                            GeetestManager.getInstance().setVerifyUrl(bean.getNew_yzm_h5_url());
                            // Runs after every field is set, so the event sees the new flags.
                            if (event != null) {
                                event.status();
                            }
                        }

                        @Override
                        public void onError(Response<McResponse<ThirdLoginTypeBean>> response) {
                            // The event is not called here, and queryFinish stays false.
                            if (response.getException() != null) {
                                MCLog.e("查询第三方登录开关方式失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }
    }

    public boolean openThirdLogin(){
        return qqStatus || wxStatus || ykStatus;
    }

    /**
     * Created on the first call and returned from then on.
     */
    public static ThirdLoginStatus getInstance() {
        if (instance == null) {
            instance = new ThirdLoginStatus();
        }
        return instance;
    }

}
