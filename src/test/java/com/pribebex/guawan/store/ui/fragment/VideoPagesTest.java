/*
 * Robolectric tests of the video tab, which is added as HomeVideoFragment to a bare activity, with
 * its child pages found through the child fragment manager. Each test resets the static video
 * flags, and signs the user out afterwards. The recommend test loads home data and builds a
 * MainActivity, then checks that tab and sub-tab clicks start and stop the shown video and toggle
 * the danmu line. The liked-grid tests check that a tap opens VideoDZDetActivity at the tapped
 * video with playback following the page, and that a failed later page keeps the grid and its
 * refresh layout.
 */
package com.pribebex.guawan.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.bean.VideoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.AppStatusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.ui.activity.MainActivity;
import com.pribebex.guawan.store.ui.activity.VideoDZDetActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video tab: the recommend page (one video a page) and the liked grid whose tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {
    /**
     * Host activity, rebuilt before each test.
     */
    private FragmentActivity activity;
    /**
     * Video tab fragment whose child fragments hold the recommend and liked lists.
     */
    private HomeVideoFragment video;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void open() {
        AppStatusManager.getInstance().setAppStatus(1);
        SQLiteDbHelper.sqLiteOpenHelper = null;
        SQLiteDbHelper.initDatabase(RuntimeEnvironment.getApplication());
        // These Constant fields are static and persist between tests in one process, so each test
        // starts with danmu shown and the first title position.
        Constant.IS_CHECK_VIDEO = false;
        Constant.VIDEO_TITLE_POS = 0;
        Constant.IS_SHOW_DANMU = true;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        video = new HomeVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
    }

    @After
    public void logOut() {
        // The recommend test signs a user in, so the login is removed after every test.
        SQLiteDbHelper.deleteLoginUser();
    }

    /**
     * Returns the first child fragment of the given class whose view exists, or null until one
     * does. Callers therefore wait on a non-null result before using it.
     */
    private RecyclerView list(Class<? extends Fragment> page, int id) {
        for (Fragment f : video.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /**
     * Finds the view at the first visible adapter position. With one video per page, this is the
     * page on screen.
     */
    private static View shown(RecyclerView pages) {
        return pages.getLayoutManager().findViewByPosition(((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * Reads playback from the VideoView inside the page on screen.
     */
    private static boolean playing(RecyclerView pages) {
        return ((VideoView) shown(pages).findViewById(R.id.video_tj_video)).isPlaying();
    }

    private static void click(android.app.Activity in, int id) {
        TestServer.await(() -> true); // ButterKnife takes one click per frame
        in.findViewById(id).performClick();
    }

    @Test
    public void theRecommendPagePlaysOnlyWhileShownAndAnswersTheTags() {
        TestServer.await(() -> list(HomeVideoTJFragment.class, R.id.video_tj_recycler) != null
                && list(HomeVideoTJFragment.class, R.id.video_tj_recycler).getChildCount() > 0);
        RecyclerView pages = list(HomeVideoTJFragment.class, R.id.video_tj_recycler);
        assertEquals("one video a page", 1, pages.getChildCount());
        assertFalse("the video tab is not the main tab yet", playing(pages));

        TestServer.signIn(null);
        // Home data is stored in Constant.homeData before MainActivity is built, since the test
        // waits for it first.
        OkGo.<McResponse<HomeDataBean>>post(HttpCom.HOME_DATA).execute(new JsonCallback<McResponse<HomeDataBean>>() {
            @Override
            public void onSuccess(Response<McResponse<HomeDataBean>> response) {
                Constant.homeData = response.body().data; // as the splash screen does
            }
        });
        TestServer.await(() -> Constant.homeData != null);
        // MainActivity is a separate activity. Its tab clicks still start and stop the video in
        // the other activity, so the tab state reaches the video fragment outside the view tree.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_cloud); // VIDEO_S
        assertTrue(playing(pages));

        // The sub-tab buttons are in the video tab's own layout, inside the bare activity.
        click(activity, R.id.btn_zan); // VIDEO_TJ_N
        assertFalse(playing(pages));
        click(activity, R.id.btn_tuijian); // VIDEO_TJ_S
        assertTrue(playing(pages));

        // The same danmu view is kept across both toggles, so its visibility is checked on one
        // instance.
        View danmu = shown(pages).findViewById(R.id.video_tj_danmu);
        assertTrue(((TextView) danmu).getText().length() > 0);
        click(activity, R.id.btn_tanmu); // DANMU_OFF
        assertEquals(View.GONE, danmu.getVisibility());
        click(activity, R.id.btn_tanmu); // DANMU_ON
        assertEquals(View.VISIBLE, danmu.getVisibility());

        click(main, R.id.btn_game); // VIDEO_TJ_N
        assertFalse(playing(pages));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTappedVideoOpensOnePerPageFromThatVideo() {
        // The test waits for at least three items, so adapter position 2 exists.
        TestServer.await(() -> list(HomeVideoDZFragment.class, R.id.recyclerview) != null
                && list(HomeVideoDZFragment.class, R.id.recyclerview).getAdapter().getItemCount() > 2);
        RecyclerView grid = list(HomeVideoDZFragment.class, R.id.recyclerview);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDZDetActivity.class.getName(), intent.getComponent().getClassName());
        // The tap passes the tapped position and the whole list as extras, and the detail screen
        // is then built from this intent.
        assertEquals(2, intent.getIntExtra("selected_pos", -1));
        List<VideoBean> videos = (List<VideoBean>) intent.getSerializableExtra("list_data");

        VideoDZDetActivity det = Robolectric.buildActivity(VideoDZDetActivity.class, intent).setup().get();
        RecyclerView pages = det.findViewById(R.id.video_tj_recycler);
        TestServer.await(() -> pages.getChildCount() > 0);
        // The first child is at adapter position 2, so the detail opens at the tapped video.
        assertEquals(2, pages.getChildAdapterPosition(pages.getChildAt(0)));
        assertEquals(videos.get(2).getGame_name(), ((TextView) shown(pages).findViewById(R.id.video_tj_name)).getText().toString());
        assertTrue("the detail plays at once", playing(pages));

        // The page at position 2 is kept, so the test can check that it stops once position 0
        // takes over.
        View left = shown(pages);
        pages.scrollToPosition(0);
        TestServer.await(() -> pages.getChildAdapterPosition(pages.getChildAt(0)) == 0);
        assertTrue(playing(pages));
        assertFalse(((VideoView) left.findViewById(R.id.video_tj_video)).isPlaying());
    }

    @Test
    public void aFailedLaterPageOfLikedVideosKeepsTheGridAndItsPullToRefresh() {
        TestServer.await(() -> list(HomeVideoDZFragment.class, R.id.recyclerview) != null
                && list(HomeVideoDZFragment.class, R.id.recyclerview).getAdapter().getItemCount() > 0);
        // The grid's parent is the SmartRefreshLayout, and that layout's parent holds
        // layout_no_data.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(HomeVideoDZFragment.class, R.id.recyclerview).getParent();
        // The lambda lets the helper assign HttpCom.VIDEO_LIST_DZ, which is a static field.
        TestServer.loadMoreUnreachable(refresh, HttpCom.VIDEO_LIST_DZ, url -> HttpCom.VIDEO_LIST_DZ = url);
        // After the failed page, the grid's refresh layout stays visible and the empty-data view
        // stays hidden.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, ((View) refresh.getParent()).findViewById(R.id.layout_no_data).getVisibility());
    }
}
