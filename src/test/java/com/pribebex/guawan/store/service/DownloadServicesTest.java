package com.pribebex.guawan.store.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;
import com.pribebex.guawan.store.TestServer;
import com.pribebex.guawan.store.db.DBGame;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.tools.FileTools;
import com.pribebex.guawan.store.ui.activity.GameDetActivityTest;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** The game download and app update services, run as the system runs them, downloading from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServicesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void aPhoneWithStorage() throws Exception {
        GameDetActivityTest.androidHttpHeaders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(FileTools.getInstance().getDownDir(), 1000, 1000, 1000);
        ShadowStatFs.registerStats(FileTools.getInstance().getUpDataAppDir(), 1000, 1000, 1000);
    }

    /** FileProvider keeps the folders of the first test that installed; each test has its own. */
    @Before
    @After
    public void forgetInstallerFolders() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Test
    public void restartedByTheSystemWithoutAnIntentBothServicesStop() {
        for (Class<? extends Service> type : List.of(DownLoadService.class, UpDataAppService.class)) {
            ServiceController<? extends Service> service = Robolectric.buildService(type).create();
            service.get().onStartCommand(null, 0, 1); // a sticky service after its process was killed
            assertTrue(type.getSimpleName(), shadowOf(service.get()).isStoppedBySelf());
            service.destroy();
        }
    }

    /** True once Aria has the whole file of its task id. */
    private boolean finished(long taskId) {
        return Aria.download(this).load(taskId).getEntity().isComplete();
    }

    /** Waits, with the main thread held, until Aria's threads have done what done says; its event is sent just after. */
    private static void awaitAria(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("Aria did not get there within 30 s", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        Thread.sleep(200);
    }

    /** Handles the main thread's messages one at a time, as they come, until the service stops itself. */
    private static void runUntilStopped(Service service) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (!shadowOf(service).isStoppedBySelf()) {
            assertTrue("the service did not stop within 30 s", System.currentTimeMillis() < end);
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
    }

    @Test
    public void aDownloadWaitingInTheQueueKeepsTheServiceUntilItIsDone() throws Exception {
        // Aria runs two downloads at once, so the third waits for one of them to finish
        ServiceController<DownLoadService> downloads = Robolectric.buildService(DownLoadService.class).create();
        String[] ids = {"2", "4", "5"};
        for (int i = 0; i < ids.length; i++) {
            DBGame game = new DBGame(); // the row the detail page writes before starting the service
            game.id = ids[i];
            game.url = HttpCom.domainUrl + "/download/" + ids[i] + ".apk";
            SQLiteDbHelper.addGame(game);
            Intent start = new Intent().putExtra("url", game.url).putExtra("id", game.id).putExtra("taskid", "");
            downloads.get().onStartCommand(start, 0, i + 1); // three taps in a row, before any of Aria's events
        }
        // the first two end before the main thread hears of either, while game 5 waits in Aria's queue
        awaitAria(() -> finished(Long.parseLong(SQLiteDbHelper.getGame("2").taskid)));
        awaitAria(() -> finished(Long.parseLong(SQLiteDbHelper.getGame("4").taskid)));
        runUntilStopped(downloads.get());
        for (String id : ids) {
            assertEquals("game " + id, 2, SQLiteDbHelper.getGame(id).status);
        }
        downloads.destroy();
    }

    @Test
    public void anotherDownloadFinishingLeavesTheUpdateToFinishAndOpenTheInstaller() throws Exception {
        long other = Aria.download(this).load(HttpCom.domainUrl + "/download/1_cloud.apk")
                .setFilePath(FileTools.getInstance().getDownDir() + "/other.apk").create();
        awaitAria(() -> finished(other)); // its end reaches the main thread just after the update has started
        ServiceController<UpDataAppService> update = Robolectric.buildService(UpDataAppService.class);
        update.get().onCreate();
        String url = HttpCom.domainUrl + "/download/app.apk";
        update.get().onStartCommand(new Intent().putExtra("url", url), 0, 1);
        runUntilStopped(update.get());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("stopped before the update was there", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // it then cancels its finished task: that ends here, not in the next test
        awaitAria(() -> !Aria.download(this).taskExists(url));
        shadowOf(Looper.getMainLooper()).idle();
        update.destroy();
    }
}
