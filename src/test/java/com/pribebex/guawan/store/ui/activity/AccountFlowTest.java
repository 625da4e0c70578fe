/*
 * Walks the account screens end to end against TestServer. Each test builds an activity with
 * Robolectric, fills fields by id and clicks buttons, then follows the intent the click started by
 * building the next activity from it. Verification codes are read back with TestServer.lastCode,
 * keyed by phone, mail or "captcha". Every click is followed by settle, which waits until OkHttp's
 * dispatcher is idle and drains the main looper, so assertions see finished responses. freshUser
 * resets app status, third-party config, the local database and the notice bus before each test,
 * and counts login and logout notices.
 */
package com.pribebex.guawan.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.third.QQListener;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.tools.AppStatus;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.SharedPreferencesUtils;
import com.pribebex.guawan.store.ui.dialog.AdDialog;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Accounts as a new user meets them: register, sign in and out, reset the password, edit the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    /**
     * Random suffixes make each run register a phone number or account name that is unlikely to be
     * taken already on the running server.
     */
    private static final Random RND = new Random();
    /**
     * Counters bumped by the bus listener; JUnit builds a new test instance per test, so they
     * start at zero each time.
     */
    private int logins, logouts;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void freshUser() {
        // what SplashActivity sets up before any other screen
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        ThirdUtils.config();
        SQLiteDbHelper.sqLiteOpenHelper = null;
        SQLiteDbHelper.initDatabase(RuntimeEnvironment.getApplication());
        SQLiteDbHelper.deleteLoginUser();
        // Earlier tests' listeners are removed before this test's counter is added, so the counts
        // see only notices raised in this test.
        BusManager.getInstance().getBus().clear();
        BusManager.getInstance().addBus(new LoginNotice() {
            @Override
            public void LoginNotice() {
                logins++;
            }

            @Override
            public void LogOutNotice() {
                logouts++;
            }
        });
    }

    @Test
    public void phoneRegistrationThenEveryProfileEditor() {
        // "139" plus an 8-digit number from 10000000 to 99999999 always gives 11 digits; e.g.
        // nextInt returning 5 makes 13910000005.
        String phone = "139" + (10_000_000 + RND.nextInt(90_000_000));
        RegisterPhoneActivity reg = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        // The register screen asks for its picture code while it is created, so settling first
        // ensures the server has a captcha to read back.
        settle();
        type(reg, R.id.edt_phone, phone);
        type(reg, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(reg, R.id.btn_verification);
        // The SMS code exists only once btn_verification's request has finished, which the settle
        // inside click guarantees.
        type(reg, R.id.edt_verification, TestServer.lastCode(phone));
        click(reg, R.id.img_btn_check);
        click(reg, R.id.btn_register);
        // open takes the intent the register click started and fails the test unless it names
        // SetPasswordActivity.
        SetPasswordActivity set = open(reg, SetPasswordActivity.class);
        type(set, R.id.edt_password, "abc123");
        click(set, R.id.btn_register);
        assertEquals(phone, SQLiteDbHelper.getUser().account);
        assertEquals(1, logins);
        // Setting the password ends registration signed in, with exactly one login notice, and
        // closes both screens of the flow.
        assertTrue(reg.isFinishing() && set.isFinishing());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle();
        assertEquals(phone, text(info, R.id.tv_phone));

        click(info, R.id.btn_nickname);
        SettingNickname nick = open(info, SettingNickname.class);
        type(nick, R.id.edt_nickname, "新昵称");
        click(nick, R.id.btn_ok);
        assertTrue(nick.isFinishing());

        click(info, R.id.btn_qq);
        // The QQ editor is a plain Dialog rather than a screen, so it is found through
        // ShadowDialog instead of open.
        Dialog qq = ShadowDialog.getLatestDialog();
        ((TextView) qq.findViewById(R.id.edt_qq)).setText("12345678");
        click(qq.findViewById(R.id.btn_ok));
        assertFalse(qq.isShowing());

        click(info, R.id.btn_real_name);
        AuthenticationActivity auth = open(info, AuthenticationActivity.class);
        type(auth, R.id.edt_1_name, "王小明");
        type(auth, R.id.edt_1_idcard, "11010119900307123X");
        click(auth, R.id.img_btn_realname_check);
        click(auth, R.id.btn_1_next);
        // Real-name success shows as the second step's layout becoming visible, not as the screen
        // closing.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.layout_2).getVisibility());

        // The mail address is built from the random phone number, so it is as unlikely as the
        // number to be in use already.
        String mail = phone + "@example.com";
        click(info, R.id.btn_mail);
        BindMailActivity bind = open(info, BindMailActivity.class);
        type(bind, R.id.edt_1_mail, mail);
        type(bind, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(bind, R.id.btn_1_next);
        click(bind, R.id.tv_2_time);
        type(bind, R.id.verificationCodeView, TestServer.lastCode(mail));
        click(bind, R.id.btn_2_next);
        assertTrue(bind.isFinishing());

        // The profile is fetched again by hand and settled, so the rows below show the server's
        // state after all the edits above.
        info.getUserInfo();
        settle();
        assertEquals("新昵称", text(info, R.id.tv_nickname));
        assertEquals("12345678 >", text(info, R.id.tv_qq));
        // Only a change away from the unset labels is checked, not the exact real-name or mail
        // text that is shown.
        assertNotEquals("未认证 >", text(info, R.id.tv_real_name));
        assertNotEquals("未绑定 >", text(info, R.id.tv_mail));

        click(info, R.id.btn_mail);
        UnBindMailActivity unbind = open(info, UnBindMailActivity.class);
        type(unbind, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(unbind, R.id.btn_1_next);
        click(unbind, R.id.tv_2_time);
        type(unbind, R.id.verificationCodeView, TestServer.lastCode(mail));
        click(unbind, R.id.btn_2_next);
        assertTrue(unbind.isFinishing());
        // Unbinding closes the screen and starts BindMailActivity next.
        assertEquals(BindMailActivity.class.getName(), shadowOf(unbind).getNextStartedActivity().getComponent().getClassName());

        click(info, R.id.btn_pay_password);
        ChangePayPasswordActivity pay = open(info, ChangePayPasswordActivity.class);
        type(pay, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(pay, R.id.btn_verification);
        type(pay, R.id.edt_verification, TestServer.lastCode(phone));
        type(pay, R.id.edt_old_password, "abc123");
        type(pay, R.id.edt_pay_password, "pay123");
        click(pay, R.id.btn_ok);
        assertTrue(pay.isFinishing());

        info.getUserInfo();
        settle();
        // After the second fetch the mail row is back at its unset label, which shows the unbind
        // reached the server.
        assertEquals("未绑定 >", text(info, R.id.tv_mail));

        // The token is kept before the password change so the new token can be shown to differ
        // from it.
        String token = SQLiteDbHelper.getUser().token;
        click(info, R.id.btn_password);
        ChangePasswordActivity pwd = open(info, ChangePasswordActivity.class);
        type(pwd, R.id.edt_old_password, "abc123");
        type(pwd, R.id.edt_new_password, "abc456");
        type(pwd, R.id.edt_again_password, "abc456");
        click(pwd, R.id.btn_ok);
        // A password change closes both the editor and the profile screen, and the stored user
        // keeps the account under a new token.
        assertTrue(pwd.isFinishing() && info.isFinishing());
        assertNotEquals(token, SQLiteDbHelper.getUser().token);
        assertEquals(phone, SQLiteDbHelper.getUser().account);
    }

    @Test
    public void realNameAccountRegistrationThenResetPasswordAndSignInByAccountAndByPhone() {
        String account = "acc" + (100_000 + RND.nextInt(900_000));
        String phone = "137" + (10_000_000 + RND.nextInt(90_000_000));
        // REAL_REGISTER at 1 sends account registration on to RegisterAuthenticationActivity; it
        // is set back to 0 once that screen is open.
        Constant.REAL_REGISTER = 1;
        RegisterAccountActivity reg = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        settle();
        type(reg, R.id.edt_account, account);
        type(reg, R.id.edt_password, "abc123");
        type(reg, R.id.edt_password_agn, "abc123");
        type(reg, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(reg, R.id.img_btn_check);
        click(reg, R.id.btn_next);
        RegisterAuthenticationActivity real = open(reg, RegisterAuthenticationActivity.class);
        Constant.REAL_REGISTER = 0;
        type(real, R.id.edt_1_name, "李四");
        type(real, R.id.edt_1_idcard, "110101199003071234");
        click(real, R.id.img_btn_realname_check);
        click(real, R.id.btn_1_next);
        // Registration ends signed in as the new account once the identity step is submitted, and
        // both screens close.
        assertEquals(account, SQLiteDbHelper.getUser().account);
        assertTrue(reg.isFinishing() && real.isFinishing());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle();
        click(info, R.id.btn_phone);
        BindPhoneActivity bindPhone = open(info, BindPhoneActivity.class);
        type(bindPhone, R.id.edt_phone, phone);
        type(bindPhone, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(bindPhone, R.id.btn_verification);
        type(bindPhone, R.id.edt_verification, TestServer.lastCode(phone));
        click(bindPhone, R.id.btn_ok);
        assertTrue(bindPhone.isFinishing());
        click(info, R.id.btn_logout);
        assertNull(SQLiteDbHelper.getUser());
        // Logout clears the local user and raises exactly one logout notice.
        assertEquals(1, logouts);

        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        click(login, R.id.btn_forget_password);
        RetrievePasswordCheckAccountActivity check = open(login, RetrievePasswordCheckAccountActivity.class);
        type(check, R.id.edt_account, account);
        click(check, R.id.btn_next);
        RetrievePasswordActivity retrieve = open(check, RetrievePasswordActivity.class);
        // The bound phone is shown masked as its first three digits, four stars and its last four;
        // e.g. 13712345678 shows as 137****5678.
        assertTrue(text(retrieve, R.id.tv_phone).endsWith(phone.substring(0, 3) + "****" + phone.substring(7)));
        type(retrieve, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(retrieve, R.id.btn_verification);
        type(retrieve, R.id.edt_verification, TestServer.lastCode(phone));
        click(retrieve, R.id.btn_next);
        SetPasswordActivity set = open(retrieve, SetPasswordActivity.class);
        type(set, R.id.edt_password, "xyz789");
        click(set, R.id.btn_register);
        // Saving the new password closes all three recovery screens, leaving the login screen
        // behind them.
        assertTrue(set.isFinishing() && retrieve.isFinishing() && check.isFinishing());

        type(login, R.id.edt_account, account);
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.btn_login);
        // The old password now fails with the server's message and leaves nobody signed in.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SQLiteDbHelper.getUser());
        type(login, R.id.edt_password, "xyz789");
        click(login, R.id.btn_login);
        assertEquals(account, SQLiteDbHelper.getUser().account);
        assertTrue(login.isFinishing());

        // The user is deleted locally rather than logged out, so the phone sign-in starts signed
        // out without touching the logout count.
        SQLiteDbHelper.deleteLoginUser();
        LoginAccountActivity again = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        click(again, R.id.btn_to_phone);
        LoginPhoneActivity byPhone = open(again, LoginPhoneActivity.class);
        type(byPhone, R.id.edt_phone, phone);
        type(byPhone, R.id.edt_photo_code, TestServer.lastCode("captcha"));
        click(byPhone, R.id.btn_verification);
        String code = TestServer.lastCode(phone);
        // A wrong code that differs from the real one only in its sixth character: a '0' there
        // becomes '1', any other character becomes '0'; e.g. 123456 becomes 123450.
        type(byPhone, R.id.edt_verification, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(byPhone, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SQLiteDbHelper.getUser());
        type(byPhone, R.id.edt_verification, code);
        click(byPhone, R.id.btn_login);
        assertEquals(account, SQLiteDbHelper.getUser().account);
        assertTrue(byPhone.isFinishing());
    }

    @Test
    public void guestSignInFromTheLoginScreenShowsTheAccountThenTheTip() {
        // The ad dialog singleton is cleared so the last check sees only a dialog shown during
        // this test.
        AdDialog.mInstace = null;
        // a returning user starts the app
        SharedPreferencesUtils.setShowAgreement(RuntimeEnvironment.getApplication(), false);
        SharedPreferencesUtils.setShowGuild(RuntimeEnvironment.getApplication(), false);
        // started waits for the splash's next screen; an ad screen may come first, and its skip
        // button leads on to the main screen.
        Activity a = started(Robolectric.buildActivity(SplashActivity.class).setup().get());
        if (a instanceof AdActivity) {
            click(a, R.id.btn_jump);
            a = started(a);
        }
        MainActivity main = (MainActivity) a;
        // With nobody signed in, launcherLogin leads to the account login screen, which open then
        // picks up from main's started intents.
        CHLLoginManager.getInstance().launcherLogin(main);
        LoginAccountActivity login = open(main, LoginAccountActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_qq_login).getVisibility());

        click(login, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        click(login, R.id.btn_qq_login);
        assertEquals("登录失败:未安装QQ", ShadowToast.getTextOfLatestToast());
        // An empty account and a QQ sign-in without QQ installed each give only a toast: nobody is
        // signed in and the screen stays open.
        assertNull(SQLiteDbHelper.getUser());
        assertFalse(login.isFinishing());

        click(login, R.id.btn_yk_login);
        // Guest sign-in shows a framework DialogFragment, so it is found through
        // getFragmentManager under Constant.FRAGMENT_TAG.
        DialogFragment yk = (DialogFragment) login.getFragmentManager().findFragmentByTag(Constant.FRAGMENT_TAG);
        // The guest user is stored as soon as the button is pressed, before the dialog is
        // confirmed.
        String account = SQLiteDbHelper.getUser().account;
        assertEquals("账号：" + account, text(yk.getDialog().findViewById(R.id.yk_tv_account)));
        click(yk.getDialog().findViewById(R.id.yk_btn_ok));
        assertTrue(login.isFinishing());
        // Confirming the dialog closes the login screen and brings up the ad dialog.
        assertTrue(AdDialog.mInstace != null && AdDialog.mInstace.isShowing());
    }

    @Test
    public void aQqResultReachesEachSignInScreenWhichAsksTheServer() throws Exception {
        // QQListener is called directly rather than through either screen, so the toast shows that
        // the open screen received the result and answered it.
        for (Class<? extends Activity> screen : Arrays.asList(LoginAccountActivity.class, LoginPhoneActivity.class)) {
            ActivityController<? extends Activity> login = Robolectric.buildActivity(screen).setup();
            settle();
            // Toasts raised during setup are cleared so the assertion sees only the one caused by
            // the QQ result.
            ShadowToast.reset();
            // as QQ hands a granted sign-in to QQListener
            new QQListener(QQListener.LOGIN).onComplete(new JSONObject().put("openid", "qq-openid").put("access_token", "qq-token"));
            settle();
            assertEquals("QQ登录服务不可用，请使用其他方式登录", ShadowToast.getTextOfLatestToast());
            // Each screen is destroyed before the next is built, so the second pass measures only
            // the phone screen's response.
            login.destroy();
        }
    }

    /** Runs the main looper until no request is in flight and every answer is delivered. */
    private static void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The check is a loop because delivering a response on the looper can start another
        // request; it repeats until a pass leaves the dispatcher empty.
        do {
            TestServer.await(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
            ShadowLooper.idleMainLooper();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    private static void click(View v) {
        // Every click is followed by settle, so the next line sees any request the click started
        // already answered.
        v.performClick();
        settle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Typing does not settle; only clicks wait for requests.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The splash routes 200 ms after its data arrive, so the clock moves on while waiting. */
    private static Activity started(Activity from) {
        TestServer.await(() -> {
            // The clock moves 20 ms per poll, so the splash's 200 ms delay passes after about ten
            // polls.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // Activity.class accepts any screen, because the splash may route either to the ad screen
        // or to the main screen.
        return open(from, Activity.class);
    }

    /** The screen the last click started, created with its intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Robolectric's getNextStartedActivity also removes the intent, so a later open sees the
        // next screen started after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            // Fails the test when the click started a different screen from the one the caller
            // expects.
            assertTrue(cls.isAssignableFrom(type));
            T a = Robolectric.buildActivity(type, next).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
