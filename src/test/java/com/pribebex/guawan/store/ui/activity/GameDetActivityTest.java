package com.pribebex.guawan.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.bean.LoginBean;
import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game detail page and the pages it leads to (gifts, cash back), through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameDetActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void logOut() {
        SQLiteDbHelper.deleteLoginUser();
    }

    /** A new guest account (VIP 0), stored as the app stores a signed-in user. */
    private static void signIn() {
        AtomicReference<LoginBean> guest = new AtomicReference<>();
        new HttpHelper().thirdLogin("", r -> guest.set(r.body().data));
        TestServer.await(() -> guest.get() != null);
        DBUser user = new DBUser();
        user.id = guest.get().getUser_id();
        user.account = guest.get().getAccount();
        user.token = guest.get().getToken();
        SQLiteDbHelper.addUser(user);
    }

    private static <T extends Activity> T open(Class<T> screen, String extra, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, id);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void eachGameShowsItsOwnNameSizeTagsShotsGiftsAndNews() {
        // data.json: game 1 has 3 shots and a video, 2 live gifts and 3 articles; game 2 has 2 shots, a video, 2 gifts, 2 articles
        String[][] games = {{"1", "星河仙途", "512MB", "仙侠", "4", "2", "3"}, {"2", "铁骑三国", "680MB", "三国", "3", "2", "2"}};
        for (String[] g : games) {
            GameDetActivity page = open(GameDetActivity.class, "game_id", g[0]);
            TestServer.await(() -> text(page, R.id.tv_name).equals(g[1]));
            assertEquals(g[2], text(page, R.id.tv_size));
            assertEquals(g[3], text(page, R.id.lable_1));
            assertEquals(Integer.parseInt(g[4]), list(page.getWindow().getDecorView(), R.id.RecyclerView_pic).getAdapter().getItemCount());
            TestServer.await(() -> list(page.findViewById(R.id.gd_gift_view), R.id.recyclerview_gamedetail_gift).getAdapter().getItemCount() == Integer.parseInt(g[5]));
            TestServer.await(() -> list(page.findViewById(R.id.gd_news_view), R.id.recyclerview_gamedetail_news).getAdapter().getItemCount() == Integer.parseInt(g[6]));
        }
    }
}
