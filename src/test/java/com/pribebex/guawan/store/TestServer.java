package com.pribebex.guawan.store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pribebex.guawan.store.bean.LoginBean;
import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.HttpHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import stubserver.StoreServer;

/**
 * The server stand-in for tests: one per JVM (kept in the system properties, so every Robolectric
 * sandbox finds the same one). start() must run before any app class reads "store.server".
 */
public final class TestServer {
    private static final String INSTANCE = "store.server.instance";

    private TestServer() {
    }

    /** Starts the server once per JVM, points "store.server" at it and returns its URL. */
    public static synchronized String start() {
        String url = (String) call("url");
        System.setProperty("store.server", url);
        if (!url.equals(HttpCom.domainUrl)) {
            throw new IllegalStateException("HttpCom was loaded before TestServer.start(); call it in @BeforeClass");
        }
        return url;
    }

    /** The newest SMS/mail code the server issued for target, or the captcha answer for "captcha". */
    public static String lastCode(String target) {
        return (String) call("lastCode", target);
    }

    /** Runs the main looper, its clock moving with real time, until cond holds; fails after 30 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 30 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs run while one address of the app (url, set through address) leads to a loopback port
     * where nothing listens, then sets the address back.
     */
    public static void unreachable(String url, Consumer<String> address, Runnable run) {
        address.accept("http://127.0.0.1:1/api/page");
        try {
            run.run();
        } finally {
            address.accept(url);
        }
    }

    /** Loads more on refresh while its page address is unreachable, and waits until that load ends. */
    public static void loadMoreUnreachable(SmartRefreshLayout refresh, String url, Consumer<String> address) {
        unreachable(url, address, () -> {
            refresh.autoLoadMore();
            await(() -> !refresh.isLoading());
        });
    }

    /**
     * Signs in as the login screens do and stores the user as they do: account null = a new guest,
     * else account/password "123456" (data.json's seed accounts).
     */
    public static void signIn(String account) {
        AtomicReference<LoginBean> got = new AtomicReference<>();
        if (account == null) {
            new HttpHelper().thirdLogin("", r -> got.set(r.body().data));
        } else {
            OkGo.<McResponse<LoginBean>>post(HttpCom.ACCOUNT_LOGIN).params("account", account).params("password", "123456")
                    .execute(new JsonCallback<McResponse<LoginBean>>() {
                        @Override
                        public void onSuccess(Response<McResponse<LoginBean>> response) {
                            got.set(response.body().data);
                        }
                    });
        }
        await(() -> got.get() != null);
        SQLiteDbHelper.deleteLoginUser();
        DBUser user = new DBUser();
        user.id = got.get().getUser_id();
        user.account = got.get().getAccount();
        user.token = got.get().getToken();
        SQLiteDbHelper.addUser(user);
    }

    /** The server may come from another sandbox's class loader, so it is called by reflection. */
    private static Object call(String method, String... args) {
        try {
            Object server;
            synchronized (System.getProperties()) {
                server = System.getProperties().get(INSTANCE);
                if (server == null) {
                    server = StoreServer.start(0);
                    System.getProperties().put(INSTANCE, server);
                }
            }
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return server.getClass().getMethod(method, types).invoke(server, (Object[]) args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
