/*
 * Robolectric tests that open screens straight into a bare FragmentActivity and run them against
 * TestServer, whose base URL is read once for the class. Before each test the app status is set,
 * the database helper is rebuilt and a new activity is created. The show helper attaches a
 * fragment at once, and loaded waits for a page's WebView to record a URL. The tests check the web
 * tabs' URLs and WebView settings, back presses while a download service runs, the cloud-phone
 * device list, the gift detail dialog built from server data, and the withdraw dialog's two
 * buttons, including after the activity is recreated.
 */
package com.pribebex.guawan.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.adapter.GameDetGiftRecyAdapter;
import com.pribebex.guawan.store.base.BaseBackFragment;
import com.pribebex.guawan.store.bean.GameDetGiftBean;
import com.pribebex.guawan.store.cloudphone.AppConst;
import com.pribebex.guawan.store.cloudphone.view.CloudPhoneFragment;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.service.DownLoadService;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.BindPhoneActivity;
import com.pribebex.guawan.store.ui.dialog.GetMoneyDialog;
import com.pribebex.guawan.store.ui.dialog.GiftDetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens that only code opens: the points and cloud-phone web tabs, the cloud-phone list, two dialogs. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private static String base;
    /**
     * A new bare activity is built before each test, so the fragments and dialogs of one test are
     * not in the next test's fragment manager.
     */
    private FragmentActivity activity;

    @BeforeClass
    public static void server() {
        base = TestServer.start();
    }

    @Before
    public void open() {
        AppStatusManager.getInstance().setAppStatus(1);
        // The static helper is cleared first, so initDatabase opens it against this test's
        // Robolectric application rather than keeping the one from an earlier test.
        SQLiteDbHelper.sqLiteOpenHelper = null;
        SQLiteDbHelper.initDatabase(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void reset() {
        // TEST_USER_PHONE_IDS is static. Without this reset, the two ids set by the cloud-phone
        // test would stay for every later test in the process.
        AppConst.TEST_USER_PHONE_IDS = new String[]{};
        MCUtils.DissLoadDialog();
    }

    /**
     * commitNow runs the transaction at once, so the fragment's view exists when this returns and
     * callers can call getView straight away. The same fragment is returned so it can be used in
     * one expression.
     */
    private <T extends Fragment> T show(T page) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * The page must already be shown, or getView is null. The URL may be set only after the page's
     * own setup finishes, so this waits until the shadow WebView records one and then returns the
     * last URL loaded.
     */
    private static String loaded(Fragment page) {
        WebView web = page.getView().findViewById(R.id.webview);
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void webTabsLoadThePointsMallThroughTheAuthCodeAndTheirGivenPage() {
        // A user is signed in first. The cloud-phone URL below reads that user's id from the
        // database.
        TestServer.signIn(null);

        HomeMallFragment mallPage = show(new HomeMallFragment());
        String mall = loaded(mallPage);
        // Only the two ends are checked, so the auth code between them can be any value. The
        // redirect target is Base64 with NO_WRAP, so it has no line break inside the path.
        assertTrue(mall.startsWith(base + "/mobile/user/check_auth_code/auth_code/"));
        assertTrue(mall.endsWith("/redirect_url/" + Base64.encodeToString(HttpCom.POINT_URL.getBytes(), Base64.NO_WRAP)));

        YunPhoneWebFragment yun = new YunPhoneWebFragment();
        Bundle args = new Bundle();
        // For example, a user id of 5 gives YUN_PHONE + "promote_id/0/user_id/5/is_app/1.html".
        args.putString("url", HttpCom.YUN_PHONE + "promote_id/0/user_id/" + SQLiteDbHelper.getUser().id + "/is_app/1.html");
        yun.setArguments(args);
        // The cloud-phone tab must load its "url" argument exactly as given.
        assertEquals(args.getString("url"), loaded(show(yun)));

        // the pages' scripts reach the native bridge: no plain-http parts on a secure page, no local files
        HomeSealFragment seal = show(new HomeSealFragment());
        // The trade tab uses the same redirect form, with TRADE as the Base64 target.
        assertTrue(loaded(seal).endsWith("/redirect_url/" + Base64.encodeToString(HttpCom.TRADE.getBytes(), Base64.NO_WRAP)));
        // All three tabs must refuse mixed content and file access on their WebView.
        for (Fragment page : new Fragment[]{mallPage, yun, seal}) {
            WebSettings settings = ((WebView) page.getView().findViewById(R.id.webview)).getSettings();
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
            assertFalse(settings.getAllowFileAccess());
        }
    }

    @Test
    public void backOnAWebTabsFirstPageGoesHomeWhileAGameDownloads() {
        TestServer.signIn("player01");
        // A RunningServiceInfo naming DownLoadService is handed to the shadow ActivityManager, so
        // code that lists running services sees a download in progress.
        ActivityManager.RunningServiceInfo download = new ActivityManager.RunningServiceInfo();
        download.service = new ComponentName(activity, DownLoadService.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(download));
        YunPhoneWebFragment yun = new YunPhoneWebFragment();
        Bundle args = new Bundle();
        args.putString("url", HttpCom.YUN_PHONE + "promote_id/0/user_id/1/is_app/1.html");
        yun.setArguments(args);
        // Both pages are shown in the same activity. Each back press must report that it was
        // handled and start an intent with the HOME category. getNextStartedActivity takes that
        // intent off the queue, so each pass checks only its own intent.
        for (BaseBackFragment page : new BaseBackFragment[]{show(new HomeSealFragment()), show(yun)}) {
            assertTrue(page.onBackPressed());
            assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        }
    }

    @Test
    public void cloudPhoneListShowsTheDevicesItBuilds() {
        // Two ids are set before the fragment is created, so exactly two rows are expected.
        AppConst.TEST_USER_PHONE_IDS = new String[]{"phone-a", "phone-b"};
        RecyclerView devices = show(new CloudPhoneFragment()).getView().findViewById(R.id.cloud_phone_device_rv);
        // The rows may be laid out after the view is created, so the test waits until both child
        // views exist.
        TestServer.await(() -> devices.getChildCount() == 2);
        TextView name = devices.getChildAt(1).findViewById(R.id.cloud_phone_device_name);
        TextView owner = devices.getChildAt(1).findViewById(R.id.cloud_phone_device_user);
        assertEquals("phone-b", name.getText().toString());
        assertEquals("user-002", owner.getText().toString());
    }

    @Test
    public void aGiftsDescriptionOpensItsDetailDialog() {
        // The callback cannot assign a local variable, so it sets this holder instead. A null
        // value means the response has not arrived yet.
        AtomicReference<ArrayList<GameDetGiftBean>> gifts = new AtomicReference<>();
        OkGo.<McResponse<ArrayList<GameDetGiftBean>>>post(HttpCom.GAME_GIFT_DETAIL).params("game_id", "1")
                .execute(new JsonCallback<McResponse<ArrayList<GameDetGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        gifts.set(response.body().data);
                    }
                });
        TestServer.await(() -> gifts.get() != null);
        // The adapter is tested on its own, inside a plain list that is set as the activity's
        // content, so its rows get laid out and can be clicked.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        GameDetGiftRecyAdapter adapter = new GameDetGiftRecyAdapter(activity);
        list.setAdapter(adapter);
        adapter.setData(gifts.get(), 0);
        TestServer.await(() -> list.getChildCount() > 0);

        list.getChildAt(0).findViewById(R.id.btn_shuoming).performClick();
        // The dialog is committed by tag and may appear after the click returns, so the test waits
        // for the "GiftDetDialog" tag before casting.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftDetDialog") != null);
        GiftDetDialog dialog = (GiftDetDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDetDialog");
        assertTrue(dialog.getDialog().isShowing());
        // The dialog must show the first gift's digest in tv_neirong and its description in
        // tv_shuming.
        assertEquals(gifts.get().get(0).getDigest(), ((TextView) dialog.getView().findViewById(R.id.tv_neirong)).getText().toString());
        assertEquals(gifts.get().get(0).getDesribe(), ((TextView) dialog.getView().findViewById(R.id.tv_shuming)).getText().toString());
    }

    @Test
    public void withdrawDialogSendsToBindingAPhoneOrCancels() {
        // A one-element array lets the lambda set a flag that the test can read afterwards.
        boolean[] cancelled = {false};
        // This dialog goes on the framework FragmentManager, not the support one.
        GetMoneyDialog dialog = new GetMoneyDialog.Builder().setCancelBind(v -> cancelled[0] = true)
                .show(activity, activity.getFragmentManager());
        TestServer.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        dialog.getView().findViewById(R.id.mch_getmoney_bind).performClick();
        // The bind button must open BindPhoneActivity without running the cancel callback.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(cancelled[0]);

        GetMoneyDialog again = new GetMoneyDialog.Builder().setCancelBind(v -> cancelled[0] = true)
                .show(activity, activity.getFragmentManager());
        TestServer.await(() -> again.getDialog() != null);
        again.getView().findViewById(R.id.mch_getmoney_cancel).performClick();
        assertTrue(cancelled[0]);
        // The intent from the bind click was already taken off the queue above, so null here means
        // the cancel click started nothing.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void withdrawDialogRecreatedOnRotationStillSendsToBindingAPhone() {
        // This test needs its own controller, because recreate must be called on it.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        new GetMoneyDialog.Builder().show(c.get(), c.get().getFragmentManager());
        TestServer.await(() -> c.get().getFragmentManager().findFragmentByTag("shouyouapp_fragment") != null);
        // recreate destroys the activity and builds a new one. The dialog is looked up again by
        // its tag, so the reference comes from the new activity's FragmentManager.
        c.recreate();
        GetMoneyDialog dialog = (GetMoneyDialog) c.get().getFragmentManager().findFragmentByTag("shouyouapp_fragment");
        dialog.getView().findViewById(R.id.mch_getmoney_bind).performClick();
        // The intent is read from the recreated activity, which is the one the restored dialog
        // belongs to.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
