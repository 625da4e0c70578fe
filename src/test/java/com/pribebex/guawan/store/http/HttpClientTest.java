/*
 * Sends requests through the app's own OkGo and HttpHelper to the test server and waits on the
 * main looper with TestServer.await. It checks what JsonCallback delivers: parsed beans on the
 * main thread, unwrapped beans, the server's refusal message in onError, the stored user's token
 * going out, and the captcha session carrying over to the SMS request.
 */
package com.pribebex.guawan.store.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.bean.AppGameTypeBean;
import com.pribebex.guawan.store.bean.GameLiveBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void app() {
        // The database helper is kept from the first Application of this JVM; each test has its own.
        SQLiteDbHelper.sqLiteOpenHelper = null;
        // Reopens the database on this test's Application, so signIn and deleteLoginUser write
        // where the requests read the user.
        SQLiteDbHelper.initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashRequestGetsParsedBeanOnMainThread() {
        AtomicReference<AppGameTypeBean> got = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        ((PostRequest) OkGo.post(HttpCom.GAME_TYPE).tag(this))
                .execute(new JsonCallback<McResponse<AppGameTypeBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AppGameTypeBean>> response) {
                        // Compares loopers inside the callback; the assertion runs after the wait,
                        // once the value is known.
                        onMain.set(Looper.myLooper() == Looper.getMainLooper());
                        got.set(response.body().data);
                    }
                });
        // await runs the main looper, and that is where the callback is delivered.
        TestServer.await(() -> got.get() != null);
        assertTrue(onMain.get());
        assertEquals(3, got.get().getModelX()); // "model" in data.json
    }

    @Test
    public void unwrappedBeanIsParsedAsIs() {
        AtomicReference<GameLiveBean> got = new AtomicReference<>();
        OkGo.<GameLiveBean>post(HttpCom.GET_LIVE).tag(this).execute(new JsonCallback<GameLiveBean>() {
            @Override
            public void onSuccess(Response<GameLiveBean> response) {
                got.set(response.body());
            }
        });
        TestServer.await(() -> got.get() != null);
        // The whole body is parsed into the bean, so its lists come straight from the answer.
        assertFalse(got.get().hotAnchors.isEmpty());
    }

    @Test
    public void refusalReachesOnErrorWithServerMessage() {
        // No one is signed in, so the server refuses the user-scoped call and onError receives its
        // message through MCUtils.getErrorString.
        assertEquals("登录已失效，请重新登录", authCode().getMsg());
    }

    @Test
    public void storedUsersTokenIsSent() {
        // A new guest, stored the way the login screens store it, whose token the request then
        // carries.
        TestServer.signIn(null);
        try {
            assertFalse(authCode().getData().isEmpty());
        } finally {
            // Removes the login so that later tests start signed out.
            SQLiteDbHelper.deleteLoginUser();
        }
    }

    @Test
    public void captchaSessionCookieIsReplayed() {
        AtomicReference<String> image = new AtomicReference<>();
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL).tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        image.set(response.body().data);
                    }
                });
        TestServer.await(() -> image.get() != null);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A fresh 139 number on each run: nanoTime % 90_000_000 plus 10_000_000 usually gives
        // eight digits, from 10,000,000 to 99,999,999, which makes an 11-digit phone.
        String phone = "139" + (10_000_000 + System.nanoTime() % 90_000_000);
        boolean[] sent = {false};
        // The captcha answer belongs to the session opened by the image request. sent only becomes
        // true through the success callback, so reaching it shows that session was carried into
        // this request.
        new HttpHelper().sendPhoneCode(activity, "1", phone, phone, TestServer.lastCode("captcha"), () -> sent[0] = true);
        TestServer.await(() -> sent[0]);
    }

    /** GET_AUTH_CODE, a user-scoped request that sends no user id of its own. */
    private static Result authCode() {
        Result result = new Result();
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                result.data = response.body().data;
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                result.msg = MCUtils.getErrorString(response);
            }
        });
        // Waits for whichever callback comes first; each callback sets only its own field.
        TestServer.await(() -> result.data != null || result.msg != null);
        return result;
    }

    /**
     * getData and getMsg each assert that the other field stayed null, so a call that took the
     * unexpected path fails the test.
     */
    private static class Result {
        volatile String data, msg;

        String getData() {
            assertEquals(null, msg);
            return data;
        }

        String getMsg() {
            assertEquals(null, data);
            return msg;
        }
    }
}
