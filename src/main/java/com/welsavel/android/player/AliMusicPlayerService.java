/*
 * Android service that turns playback-control intents into calls on the shared MediaHelper
 * singleton. Intents arrive in two ways: broadcasts caught by the receiver registered in onCreate,
 * and service starts delivered to onStartCommand. Both paths go through handleCommandIntent, which
 * maps the next, previous and play/pause actions to the matching MediaHelper call. onCreate caches
 * the current Music from MediaHelper, and the notification builder reads that cached item together
 * with MediaHelper's play status. The receivers registered in onCreate are unregistered in
 * onDestroy, so those two steps must stay paired.
 */
package com.welsavel.android.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.welsavel.android.R;
import com.welsavel.android.bean.Music;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.PlayerActivity;
import com.welsavel.android.ui.widget.appwidgets.StandardWidget;
import com.welsavel.android.utils.CoverLoader;
import com.welsavel.android.utils.SystemUtils;

public class AliMusicPlayerService extends Service{

    /**
     * Created once per service instance in the constructor; its getService returns this service.
     */
    private MediaplayerBinder mediaplayerBinder;

    /**
     * 通知栏相关
     */
    private final int NOTIFICATION_ID = 291;
    /**
     * These action strings are shared by the intent filter and by the notification button
     * PendingIntents; handleCommandIntent compares against them with equals, so each one must be
     * changed only here.
     */
    public static final String ACTION_SERVICE = "com.cyl.music_lake.service";
    public static final String ACTION_PREV = "com.cyl.music_lake.notify.prev";
    public static final String ACTION_NEXT = "com.cyl.music_lake.notify.next";
    public static final String ACTION_PLAY_PAUSE = "com.cyl.music_lake.notify.play_state";
    /**
     * Receives broadcasts that match intentFilter and forwards them to handleCommandIntent.
     */
    ServiceReceiver mServiceReceiver;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    private Notification.Builder mNotificationBuilder;
    /**
     * Registered with the same filter as mServiceReceiver, so it receives the same four broadcast
     * actions.
     */
    StandardWidget mStandardWidget;
    IntentFilter intentFilter;
    /**
     * Zero means no post time is recorded yet; initNotify stamps it once, so the notification
     * keeps its first time across rebuilds.
     */
    private long mNotificationPostTime = 0;
    /**
     * Read once in onCreate; later track changes in MediaHelper are not seen here unless the field
     * is reassigned.
     */
    Music music = null;


    public AliMusicPlayerService(){
        mediaplayerBinder = new MediaplayerBinder();

    }

    /**
     * 初始化对象
     */
    @Override
    public void onCreate() {
        super.onCreate();
        music= MediaHelper.getInstance(this).getMusic();
        Log.d("MediaPlayerBService","OnCreate");
        // Registers both receivers; onDestroy unregisters them, so this must run once per
        // creation.
        initReceiver();
    }

    /**
     * 绑定服务时才会调用
     * 必须要实现的方法
     * @param intent 绑定服务的intent
     * @return 始终为 null
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("MediaPlayerBService","onBind");
        return null;
    }

    /**
     * 重写onUnbind
     * @param intent 解除绑定的服务的intent
     * @return 是否调用onRebind方法
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("MediaPlayerBService","onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on initReceiver having run in onCreate.
        unregisterReceiver(mServiceReceiver);
        unregisterReceiver(mStandardWidget);
        super.onDestroy();
    }

    /**
     * 内部类,继承Binder
     * 可添加内部方法,供客户端调用
     */
    public class MediaplayerBinder extends Binder {

        /**
         * Returns the outer service, so a holder of this binder can call pause, playMusic,
         * nextMusic and preMusic directly.
         */
        public Service getService(){
            return AliMusicPlayerService.this;

        }


    }

    /**
     * 初始化 Receiver
     */
    private void initReceiver() {
        // The filter starts with ACTION_SERVICE and then gains the three control actions, so it
        // matches four actions in all.
        intentFilter = new IntentFilter(ACTION_SERVICE);

        mServiceReceiver = new ServiceReceiver();
        mStandardWidget = new StandardWidget();

        intentFilter.addAction(ACTION_NEXT);
        intentFilter.addAction(ACTION_PREV);
        intentFilter.addAction(ACTION_PLAY_PAUSE);
        registerReceiver(mServiceReceiver, intentFilter);
        registerReceiver(mStandardWidget, intentFilter);
    }


    /**
     * 初始化通知栏
     */
    private void initNotify() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Builds the subtitle: the manager name alone, or "manager - album" when the album is
        // neither null nor empty; for example X and Y give "X - Y".
        String album = music.getAlbumName();
        String artist = music.getManagerName();
        if (!TextUtils.isEmpty(album)) {
            artist = artist + " - " + album;
        }

        // Shows the pause icon while MediaHelper reports playing and the play icon otherwise, so
        // the button shows what a tap will do.
        int playButtonResId = MediaHelper.getInstance(this).getPlayStatus()?R.drawable.ic_pause:R.drawable.ic_play;

        Intent intent = new Intent(this, PlayerActivity.class);
        intent.setAction("notification");
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent;
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (mNotificationPostTime == 0) {
            mNotificationPostTime = System.currentTimeMillis();
        }

        // Button order is play/pause, previous, next; each button's PendingIntent targets this
        // service, so a tap lands in onStartCommand.
        mNotificationBuilder = new Notification.Builder(this, initChannelId())
                .setSmallIcon(R.drawable.ic_music)
                .setContentIntent(pendingIntent)
                .setContentTitle(music.getAlbumName())
                .setContentText(artist)
                .setWhen(mNotificationPostTime)
                .addAction(playButtonResId, "",
                        retrievePlaybackAction(ACTION_PLAY_PAUSE))
                .addAction(R.drawable.ic_skip_previous, "",
                        retrievePlaybackAction(ACTION_PREV))
                .addAction(R.drawable.ic_skip_next, "",
                        retrievePlaybackAction(ACTION_NEXT));

        // Hiding the timestamp leaves setWhen affecting only how the notification is ordered.
        if (SystemUtils.isJellyBeanMR1()) {
            //设置状态栏中的small icon图标右下角的时间是否显示
            mNotificationBuilder.setShowWhen(false);
        }

        SystemUtils.isLollipop();

        if (music != null) {
                //歌曲不为空时加载封面图
                CoverLoader.loadImageViewByMusic(this, music, bitmap -> {
                    mNotificationBuilder.setLargeIcon(bitmap);
                    mNotification = mNotificationBuilder.build();
                    mNotificationManager.notify(NOTIFICATION_ID, mNotification);
                });
        }

        // Builds a notification without the cover right away but does not post it; only the cover
        // callback posts.
        mNotification = mNotificationBuilder.build();
    }



    /**
     * 生成 PendingIntent
     */
    private PendingIntent retrievePlaybackAction(final String action) {
        // An explicit component sends the intent to this service's onStartCommand rather than to
        // broadcast receivers.
        final ComponentName serviceName = new ComponentName(this, AliMusicPlayerService.class);
        Intent intent = new Intent(action);
        intent.setComponent(serviceName);
        // All three buttons use request code 0, but their intents differ in action, so the system
        // keeps three distinct PendingIntents.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    /**
     * 音乐播放,通知栏相关,音乐暂停,上一首,下一首
     */
    public void pause() {
        // Each control method delegates to the MediaHelper singleton; the service keeps no play
        // state of its own.
        MediaHelper.getInstance(this).pause();
    }

    public void playMusic() {
        MediaHelper.getInstance(this).play();

    }

    public void nextMusic() {
        MediaHelper.getInstance(this).nextPlay();
    }

    public void preMusic() {
        MediaHelper.getInstance(this).prePlay();
    }



    private class ServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handleCommandIntent(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleCommandIntent(intent);
        }
        // Not sticky: if the system kills the service, it is not restarted until another explicit
        // start.
        return START_NOT_STICKY;
    }

    private void handleCommandIntent(Intent intent) {
        final String action = intent.getAction();
        // Actions that match no branch, including ACTION_SERVICE, fall through and do nothing.
        if (ACTION_NEXT.equals(action)) {
            nextMusic();
        } else if (ACTION_PREV.equals(action)) {
            preMusic();
        } else if (ACTION_PLAY_PAUSE.equals(action)) {
            // Toggles by reading the play status when the intent is handled: it pauses while
            // playing and starts playback otherwise.
            if(MediaHelper.getInstance(this).getPlayStatus())
                pause();
            else
                playMusic();
        }

    }

    private String initChannelId() {
        // Fixed channel id passed to the notification builder; on Android 8 and later it must name
        // an existing channel for the notification to appear.
        return "music_lake_01";
    }
}
