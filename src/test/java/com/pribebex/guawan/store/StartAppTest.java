/*
 * Drives SplashActivity under Robolectric against the shared test server. Each started activity is
 * followed by rebuilding it from the intent the previous one launched (next), so a test walks the
 * real start chain screen by screen. Inside a test the steps depend on each other: the first
 * pass's agree and guide clicks store the choices that the second start then relies on. The
 * home-data test sets those flags itself and points the home address at a closed port, restoring
 * it in finally.
 */
package com.pribebex.guawan.store;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.bean.AdvBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.SharedPreferencesUtils;
import com.pribebex.guawan.store.ui.activity.AdActivity;
import com.pribebex.guawan.store.ui.activity.MainActivity;
import com.pribebex.guawan.store.ui.activity.SplashActivity;
import com.pribebex.guawan.store.ui.activity.WelcomeGuideActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The start command: first start through the privacy dialog to the game tab, then a second start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartAppTest {

    /**
     * The server URL, set once before any test; the ad test builds its image address from it.
     */
    private static String base;

    @BeforeClass
    public static void server() {
        // Must run before any app class reads the server address, which is why it sits in
        // @BeforeClass.
        base = TestServer.start();
    }

    @Test
    public void startsToTheGameTabAndSkipsDialogAndGuideNextTime() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog appears only after the splash's asynchronous work, so the looper runs
        // until both the fragment and its dialog exist.
        TestServer.await(() -> privacy(splash) != null && privacy(splash).getDialog() != null);
        privacy(splash).getDialog().findViewById(R.id.privacy_btn_agree).performClick();

        // Agreeing lets the splash route; on a first start that leads to the guide, not the main
        // screen.
        Activity a = next(splash);
        assertTrue("first start shows the guide", a instanceof WelcomeGuideActivity);
        a.findViewById(R.id.guide_btn_start).performClick();
        MainActivity main = (MainActivity) next(a);
        // Both home lists fill asynchronously from the server, so the screenshot waits until each
        // adapter has items.
        TestServer.await(() -> filled(main, R.id.RecyclerView_renqi) && filled(main, R.id.RecyclerView_newGame));
        shot(main.getWindow().getDecorView(), "target/start.png");

        // A fresh splash in the same test sees the flags the first pass stored, so it shows no
        // dialog and no guide and routes to the server's splash ad instead.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity b = next(again);
        assertNull("no privacy dialog the second time", privacy(again));
        assertTrue("the server's splash ad, no guide, the second time", b instanceof AdActivity);
    }

    @Test
    public void decliningThePrivacyDialogClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.await(() -> privacy(splash) != null && privacy(splash).getDialog() != null);
        // Declining must finish the splash without clearing the agreement flag, so the dialog is
        // shown again at the next start.
        privacy(splash).getDialog().findViewById(R.id.privacy_btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertTrue("still owed", SharedPreferencesUtils.getShowAgreement(splash));
    }

    @Test
    public void withoutHomeDataTheSplashStillOpensTheMainScreen() throws Exception {
        // Both flags are set false so the splash routes straight away. With homeData null it must
        // fetch, and port 1 on loopback refuses the connection, so this checks that the failure
        // path still reaches MainActivity.
        SharedPreferencesUtils.setShowAgreement(RuntimeEnvironment.getApplication(), false);
        SharedPreferencesUtils.setShowGuild(RuntimeEnvironment.getApplication(), false);
        Constant.homeData = null;
        String homeData = HttpCom.HOME_DATA;
        HttpCom.HOME_DATA = "http://127.0.0.1:1/api/home_data";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(next(splash) instanceof MainActivity);
        } finally {
            // Restored in finally because HOME_DATA is a static field that other requests read.
            HttpCom.HOME_DATA = homeData;
        }
    }

    @Test
    public void backOnTheAdStopsItsCountdown() {
        AppStatusManager.getInstance().setAppStatus(1);
        AdvBean ad = new AdvBean();
        ad.setData(base + "/img/360x640/2c3e50.png");
        ActivityController<AdActivity> c = Robolectric.buildActivity(AdActivity.class, new Intent().putExtra("addata", ad)).setup();
        TextView skip = c.get().findViewById(R.id.btn_jump);
        // Waits until the countdown is running (the skip label shows 2 s left) before pressing
        // back.
        TestServer.await(() -> skip.getText().toString().equals("跳过2s"));
        c.get().onBackPressed();
        c.pause().stop().destroy();
        // Five seconds of looper time is well past the remaining 2 s, so a countdown that back had
        // not stopped would have started the next activity by now.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    /**
     * Null until the privacy dialog has been shown, and also when it is never shown.
     */
    private static DialogFragment privacy(Activity a) {
        return (DialogFragment) a.getFragmentManager().findFragmentByTag(Constant.FRAGMENT_TAG);
    }

    /**
     * False while the list is missing or its adapter is unset or empty, i.e. while the page is
     * still loading.
     */
    private static boolean filled(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // The splash routes 200 ms after its data arrive, so the clock moves on while waiting.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // get, unlike peek, consumes the intent, so a later next on the same activity waits for a
        // new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // Rebuilt from the same intent, so extras such as the ad reach the new activity's
        // onCreate.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void shot(View root, String file) throws Exception {
        // Needs a laid-out view: a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
