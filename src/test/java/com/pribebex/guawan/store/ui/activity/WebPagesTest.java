/*
 * Checks the in-app web pages against the test server whose base address is kept in base. From the
 * splash privacy dialog, each agreement link must open WebViewActivity at its server address, and
 * that page's text is fetched directly. From the My tab, the points entry must send a signed-out
 * user to sign-in and a signed-in user to a one-time auth-code address that redirects to the
 * points mall. page builds the WebViewActivity from the last started intent and checks what it
 * loaded, read fetches a page body over HTTP, and each test first resets the app status and
 * reopens the database.
 */
package com.pribebex.guawan.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.ui.fragment.HomeMyFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In-app web pages: the agreement links, and the points page through the auth-code sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Set once by the class setup and used to build every expected page address.
     */
    private static String base;

    @BeforeClass
    public static void server() {
        base = TestServer.start();
    }

    @Before
    public void started() {
        AppStatusManager.getInstance().setAppStatus(1);
        // Nulling the static helper before initDatabase keeps a helper built for an earlier test's
        // application from carrying into this one.
        SQLiteDbHelper.sqLiteOpenHelper = null;
        SQLiteDbHelper.initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash page shows the privacy dialog through a fragment, so the test waits until
        // that fragment exists and has built its dialog.
        TestServer.await(() -> privacy(splash) != null && privacy(splash).getDialog() != null);
        View dialog = privacy(splash).getDialog().getWindow().getDecorView();
        // Each link tap starts one activity, and page consumes it, so the second tap is checked on
        // its own.
        dialog.findViewById(R.id.btn_tv_agreement).performClick();
        // The page text is fetched straight from the server to prove the address serves the
        // agreement.
        assertTrue(read(page(splash, base + "/web/agreement")).contains("用户协议"));
        dialog.findViewById(R.id.btn_tv_yinsi).performClick();
        assertTrue(read(page(splash, base + "/web/privacy")).contains("隐私政策"));
    }

    @Test
    public void pointsPageAsksForSignInThenOpensThroughTheAuthCode() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMyFragment my = new HomeMyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        my.getView().findViewById(R.id.ll_jfsc).performClick();
        // Signed out, the points entry goes to the sign-in page; only the end of the class name is
        // compared.
        assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginAccountActivity"));

        // After sign-in the same tap must first get a code from the server, so the start is
        // awaited and only peeked, which leaves the intent for the build below.
        TestServer.signIn("player01");
        my.getView().findViewById(R.id.ll_jfsc).performClick();
        TestServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        String auth = shadowOf(host).peekNextStartedActivity().getStringExtra("url");
        // The address ends in the one-time code, so only its prefix is fixed.
        assertTrue(auth.startsWith(base + "/mobile/user/check_auth_code/auth_code/"));
        // Builds the page from the very intent the fragment started; getNextStartedActivity
        // consumes it here.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, web.findViewById(R.id.layout_title).getVisibility());
        assertEquals(auth, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page view must refuse to load HTTP content inside HTTPS pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.webview)).getSettings().getMixedContentMode());
        // the server takes the one-time code and sends the page on to the points mall
        HttpURLConnection c = (HttpURLConnection) new URL(auth).openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read
        // instead of the mall page.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        assertEquals(HttpCom.POINT_URL, c.getHeaderField("Location"));

        // back walks the page history before it closes the page
        shadowOf((WebView) web.findViewById(R.id.webview)).setCanGoBack(true);
        // While the view has history, back stays inside the web view and the activity keeps
        // running; once there is no history, back finishes it.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        shadowOf((WebView) web.findViewById(R.id.webview)).setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /** The web page the last tap opened: checks its address and that the page view loads it. */
    private static String page(Activity from, String url) {
        // Consumes the started intent, so the next call sees the following tap.
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(url, open.getStringExtra("url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        // getLastLoadedUrl is the shadow's record of loadUrl, so this shows that the page loaded
        // exactly the address from the intent.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // The address is returned unchanged so the caller can pass it straight into read.
        return url;
    }

    private static DialogFragment privacy(Activity a) {
        // Looked up through the platform fragment manager, not the support one, by the tag in
        // Constant.FRAGMENT_TAG; the result is null until the dialog is added.
        return (DialogFragment) a.getFragmentManager().findFragmentByTag(Constant.FRAGMENT_TAG);
    }

    private static String read(String url) throws Exception {
        // try-with-resources closes the stream, and the body is decoded as UTF-8 so the Chinese
        // titles match.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
