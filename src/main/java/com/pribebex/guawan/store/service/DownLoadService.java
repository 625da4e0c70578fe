/*
 * Runs game APK downloads through Aria as a foreground service and mirrors each task's state into
 * the game table. onStartCommand records the game id and URL in two parallel lists, then either
 * creates a new download or resumes a stored task id. Aria events arrive through the listener
 * proxy and are matched to a game by comparing the task key with urlList; the handlers then write
 * a status code through SQLiteDbHelper. After stop, cancel, fail or complete, isStop checks the
 * database and Aria's running tasks and stops the service when neither shows active work.
 */
package com.pribebex.guawan.store.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.db.DBGame;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.tools.FileTools;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

public class DownLoadService extends Service {

    private static final String TAG = "DownLoadService";
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Parallel lists: index i of each belongs to the same game. A URL is added only once, so a
     * later start for a known URL keeps the first id.
     */
    ArrayList<String> idList = new ArrayList<>();
    ArrayList<String> urlList = new ArrayList<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registering lets Aria deliver task events to this service; onDestroy undoes it with
        // unRegister.
        Aria.download(this).register();
        SettingNotice();
    }

    /**
     * 设置常驻通知栏
     */
    private void SettingNotice() {
        Intent intent = new Intent();
        // The intent names no target component and carries only the "pos" extra.
        intent.putExtra("pos", 1);
        //使用PendingIntent，当用户点击通知时，可以启动这个Intent
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        // The channel id "foreground" matches the channel created below on API 26 and later.
        notification = new NotificationCompat.Builder(this, "foreground")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("正在下载游戏中...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon)
                .setContentIntent(pendingIntent)
                .build();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("foreground", "foregroundName", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        //将service置于前台运行
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Restarted by the system after its process was killed: no download was asked for.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        String id = intent.getStringExtra("id");
        String taskid = intent.getStringExtra("taskid");
        MCLog.e(TAG,"url = " + url + "，id = " + id + "，taskid + " + taskid);
        // Duplicate URLs are ignored, so each URL maps to one id.
        if (!urlList.contains(url)) {
            idList.add(id);
            urlList.add(url);
        }
        // An empty taskid creates a new download saved to <downDir>/<id>.apk. Any other value is
        // parsed as a long and resumed, so a non-numeric value throws NumberFormatException.
        if (taskid.equals("")) {
            //首次下载
            long task_id = Aria.download(this)
                    .load(url)     //读取下载地址
                    .setFilePath(FileTools.getInstance().getDownDir() + "/" + id + ".apk") //设置文件保存的完整路径
                    .create();  //创建并启动下载

            MCLog.w("安装包下载存放路径", FileTools.getInstance().getDownDir() + "/" + id + ".apk");
            MCLog.w(TAG, "生成的task_id = " + task_id);

            // A task id is stored against the game only when it is not -1.
            if (task_id != -1) {
                SQLiteDbHelper.updateGameTask(id, task_id);
            }
        }else {
            Aria.download(this).load(Long.parseLong(taskid)).resume();
        }
        // The base Service implementation returns START_STICKY, which is why the null-intent
        // restart case is handled above.
        return super.onStartCommand(intent, flags, startId);

    }

    //等待
    void onWait(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>wait ==> " + task.getDownloadEntity().getFileName());
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            // The task key is compared with the stored URL; every matching index is updated, not
            // just the first.
            if (url.equals(task.getKey())) {
                SQLiteDbHelper.updateGameStatus(idList.get(i), 7);
            }
        }
    }


    //执行下载前
    protected void onPre(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onPre");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                SQLiteDbHelper.updateGameStatus(idList.get(i), 8);
            }
        }
    }

    //开始下载
    void taskStart(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onStart");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                // Status 4 is the value isStop treats as an active download; taskResume writes it
                // too.
                SQLiteDbHelper.updateGameStatus(idList.get(i), 4);
            }
        }
    }

    //下载中
    protected void running(DownloadTask task) {
        MCLog.w(TAG, "下载状态===>running");
    }

    //继续下载
    void taskResume(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskResume");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                SQLiteDbHelper.updateGameStatus(idList.get(i), 4);
            }
        }
    }

    //暂停
    void taskStop(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskStop");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                // The game gets status 1, and then isStop may end the service if nothing else is
                // active.
                SQLiteDbHelper.updateGameStatus(idList.get(i), 1);
            }
        }
        isStop();
    }

    //取消下载
    void taskCancel(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskCancel");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                // Removes the game row and cancels the Aria task by its entity id.
                SQLiteDbHelper.deleteGame(idList.get(i));
                Aria.download(this).load(task.getDownloadEntity().getId()).cancel();
            }
        }
        isStop();
    }

    //下载失败
    void taskFail(DownloadTask task) {
        try {
            MCLog.e(TAG, "下载状态===>taskFail");
            if (!NetworkUtils.isConnected()) {
                MCUtils.TS("网络异常请检查网络");
            }
            for (int i = 0; i < urlList.size(); i++) {
                String url = urlList.get(i);
                // A null task skips every comparison, but isStop still runs afterwards.
                if (task == null) {
                    continue;
                }
                // This handler matches on the entity key, while the other handlers use
                // task.getKey().
                if (url.equals(task.getDownloadEntity().getKey())) {
                    SQLiteDbHelper.updateGameStatus(idList.get(i), 5);
                }
            }
            isStop();
        } catch (Exception e) {
            MCLog.e(TAG, "下载异常：" + e.toString());
            isStop();
        }
    }

    //下载完成
    void taskComplete(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskComplete ==> ");
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            if (url.equals(task.getKey())) {
                String id = idList.get(i);
                String path = FileTools.getInstance().getGamePath(id);
                //读取本地存放地址
                SQLiteDbHelper.updateGamePackage(id, 2, path);
                MCUtils.installAPK(path);
            }
        }
        isStop();

    }

    private void isStop() {
        // The service is kept alive if any game row has status 4, or if any running Aria task has
        // a URL from urlList. For example, with no row at 4 and no matching queued URL, stopSelf
        // is called.
        boolean is_downing = false;
        //查询所有任务的最新状态，如果有一条任务正在进行，就不停止服务
        ArrayList<DBGame> allGame = SQLiteDbHelper.getAllGame();
        for (int i = 0; i < allGame.size(); i++) {
            if (allGame.get(i).status == 4) {
                is_downing = true;
            }
        }
        //本服务的任务还在下载队列中（等待、准备或下载中）时，也不停止服务
        List<DownloadEntity> queued = Aria.download(this).getDRunningTask();
        // The null check covers Aria returning no list.
        for (int i = 0; queued != null && i < queued.size(); i++) {
            if (urlList.contains(queued.get(i).getUrl())) {
                is_downing = true;
            }
        }
        if (!is_downing) {
            //没有正在下载任务时，停止服务
            MCLog.e(TAG, "结束下载服务");
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from Aria so no more events reach this destroyed service.
        Aria.download(this).unRegister();
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
    }


}
