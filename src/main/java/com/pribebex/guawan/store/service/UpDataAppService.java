/*
 * Downloads an update APK with Aria, shows its progress in a notification and starts the install
 * when it finishes. onCreate registers for Aria callbacks and posts a 0% notification.
 * onStartCommand starts the download to a fixed path and keeps its id in task_id. Aria callbacks
 * reach the package-private methods through the listener proxy, and each one checks the task's id
 * against task_id so other downloads are ignored. After a stop, cancel, failure or completion,
 * isStop ends the service unless a game in the local database still has status 4, and onDestroy
 * unregisters and removes the notification.
 */
package com.pribebex.guawan.store.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.db.DBGame;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.tools.FileTools;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

public class UpDataAppService extends Service {

    private static final String TAG = "UpDataAppService";
    /**
     * Id returned by create() for the update download. A later start command overwrites it, so
     * only the newest download drives the notification and the install.
     */
    private long task_id;

    /**
     * Cached lazily by getManager and shared by every static helper, so the first Context passed
     * in supplies it.
     */
    private static NotificationManager manager;

    private static NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * On API 26 and above, the channel is created before the builder on every call, because
     * notifications posted there need an existing channel.
     */
    private static NotificationCompat.Builder getNotificationBuilder(Context context, String title, String content, String CHANNEL_ID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.canBypassDnd();//可否绕过，请勿打扰模式
            mChannel.enableLights(true);//闪光
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            mChannel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            mChannel.canShowBadge();//桌面launcher消息角标
            mChannel.enableVibration(true);//是否可以震动
            // A null sound keeps the progress updates silent on this channel.
            mChannel.setSound(null, null);//通知的铃声
            mChannel.getGroup();//设置通知分组
            mChannel.setBypassDnd(true);//可否绕过
            mChannel.setVibrationPattern(new long[]{100, 100, 200});//震动的模式
            mChannel.shouldShowLights();//是否会闪光
            NotificationManager notificationManager = getManager(context);
            notificationManager.createNotificationChannel(mChannel);
        }

        return new NotificationCompat.Builder(context, CHANNEL_ID).setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    /**
     * Reposting under the same notification_id replaces the earlier notification. setOnlyAlertOnce
     * keeps repeated progress updates from alerting again.
     */
    public static void showNotificationProgress(Context context, String title, String content, int notification_id, String CHANNEL_ID, int progress, int max) {
        NotificationCompat.Builder builder = getNotificationBuilder(context, title, content, CHANNEL_ID);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(8);
        // Draws a determinate bar, so progress 42 with max 100 shows a bar 42% full.
        builder.setProgress(max, progress, false);
        builder.setWhen(System.currentTimeMillis());
        getManager(context).notify(notification_id, builder.build());
    }

    /**
     * 取消通知
     */
    public static void cancleNotification(Context context, int notification_id) {
        getManager(context).cancel(notification_id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        // Registering here, before any start command creates a task, makes sure the first
        // callbacks of the download are delivered to this service.
        super.onCreate();
        //注册下载监听
        Aria.download(this).register();

        //在开启service时通知栏显示通知
        showNotificationProgress(this,"版本更新","更新进度：0%",NOTIFID,"updata",0,100);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Restarted by the system after its process was killed: no update was asked for.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");

        // onStartCommand and taskComplete build this same path, so the file that is installed is
        // the one that was downloaded. Each update overwrites the previous file.
        String savePath = FileTools.getInstance().getUpDataAppDir() + "/" + "updata.apk";
        //开始下载
        task_id = Aria.download(this)
                .load(url)
                .setFilePath(savePath)
                .create();
        // The inherited return value asks the system to restart the service after its process is
        // killed, and the null-intent check above handles that restart.
        return super.onStartCommand(intent, flags, startId);
    }

    void onWait(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>wait ==> " + task.getDownloadEntity().getFileName());
    }

    protected void onPre(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onPre");
    }

    void taskStart(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>onStart");
    }

    /**
     * The same percent feeds both the text and the bar. For example, 37 gives "更新进度：37%" and a bar
     * at 37 of 100.
     */
    protected void running(DownloadTask task) {
        MCLog.w(TAG, "下载状态===>running");
        //更新和修改通知
        if (task.getDownloadEntity().getId() == task_id){
            showNotificationProgress(this,"版本更新","更新进度："+task.getDownloadEntity().getPercent()+"%",NOTIFID,"updata",task.getDownloadEntity().getPercent(),100);
        }

    }

    void taskResume(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskResume");
    }

    void taskStop(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskStop");
        if (task.getDownloadEntity().getId() == task_id) {
            //停止
            isStop();
        }
    }

    void taskCancel(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskCancel");
        if (task.getDownloadEntity().getId() == task_id) {
            //取消
            isStop();
        }
    }

    /**
     * onCreate, running and onDestroy all use this id, so they update and remove one single
     * notification.
     */
    private final static int NOTIFID = 66;

    void taskFail(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskFail");
        // The connectivity toast appears for any failed task, before the id check below.
        if (!NetworkUtils.isConnected()) {
            MCUtils.TS("网络异常请检查网络");
        }

        if (task.getDownloadEntity().getId() == task_id) {
            //失败
            //取消这个下载任务
            Aria.download(this).load(task.getDownloadEntity().getId()).cancel(true);
            isStop();
        }
    }

    void taskComplete(DownloadTask task) {
        MCLog.e(TAG, "下载状态===>taskComplete ==> ");
        if (task.getDownloadEntity().getId() == task_id) {
            //下载完成,开启安装
            MCUtils.installAPK(FileTools.getInstance().getUpDataAppDir() + "/" + "updata.apk");
            //将这个下载任务取消
            Aria.download(this).load(task.getDownloadEntity().getId()).cancel();
            //检查是否还有下载中的应用，没有则停止服务
            isStop();
        }
    }

    /**
     * Scans every stored game and keeps the service alive if any one of them has status 4. An
     * empty list stops the service.
     */
    private void isStop() {
        //检查是否还有下载中的应用
        ArrayList<DBGame> allGame = SQLiteDbHelper.getAllGame();
        boolean downloading = false;
        for (int i = 0; i < allGame.size(); i++) {
            if (allGame.get(i).status == 4) {
                //有下载中的应用，不停止服务
                downloading = true;
            }
        }

        if (!downloading) {
            //没有下载中的应用，停止服务
            stopSelf();
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering stops Aria from calling back into the destroyed service, and cancelling
        // NOTIFID removes the progress notification.
        super.onDestroy();
        //解绑注册
        Aria.download(this).unRegister();
        //清除通知
        cancleNotification(this, NOTIFID);
    }
}
