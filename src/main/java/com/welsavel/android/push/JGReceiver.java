/*
 * Handles broadcasts from the push SDK and acts on the intent action. A custom message with a
 * title, text and JSON extra becomes a local notification whose tap opens a screen chosen by the
 * extra's type. A tapped SDK notification opens StudyMissionActivity with the push bundle. The
 * other actions lead to no further work here. Notification building splits at API 26, and both
 * paths use the same type-to-screen routing.
 */
package com.welsavel.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.welsavel.android.R;
import com.welsavel.android.player.notification.NotifyMessage;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.category.RecommendCatagoryActivity;
import com.welsavel.android.ui.home.BannerWebViewActivity;
import com.welsavel.android.ui.home.SpecialActivity;
import com.welsavel.android.ui.mine.StudyMissionActivity;
import com.google.gson.Gson;


public class JGReceiver extends BroadcastReceiver{
    private static final String TAG = "JGReceiver";
    private NotificationManager nm;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The manager is fetched lazily on the first broadcast and kept on the receiver, but
        // createNotificationChannel looks up its own copy instead of using this field.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//创建消息通知所用到的NotificationManager
        }
        try{
            Bundle bundle = intent.getExtras();

            if("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())){
                //收到极光下发的registrationId
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            }else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())){
                String title = bundle.getString("cn.jpush.android.TITLE");
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                String extra = bundle.getString("cn.jpush.android.EXTRA");//存放json数据，服务器上下推请求提供的json数据
                // String.valueOf makes an absent extra log as the text null rather than handing
                // null to the logger.
                Log.i("zgjs",String.valueOf(extra));
                // Turns each custom message into a local notification. The id 9111 is used only on
                // the API 26+ path, because the older path always posts with id 1.
                createNotificationChannel(context,title,message,9111,extra);
            }else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())){

            }else if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
                Log.i("zgjs","\u7528\u6237\u70b9\u51fb\u4e86\u901a\u77e5");
                Intent intentOpen = new Intent(context, StudyMissionActivity.class);
                intentOpen.putExtras(bundle);
                // A receiver's context is not an Activity, so startActivity needs
                // FLAG_ACTIVITY_NEW_TASK here.
                intentOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentOpen);
            }else if("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())){


            }else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())){

                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);

            }
        }catch (Exception e){

        }
    }


    /**
     * Parses the extra JSON into a NotifyMessage and lets its type pick the target. Type 1 opens
     * AlumbDetailActivity with _id, 2 and 3 open BannerWebViewActivity with _url and type url or
     * text, and 5 and 6 open RecommendCatagoryActivity or SpecialActivity with id. Any other type
     * leaves an empty Intent. For example, type 3 with value V opens BannerWebViewActivity with
     * _url V and type text.
     */
    private void createNotificationChannel(Context context, String title, String msg, int notifyId, String extraString) {

        // Channels exist only from API 26, so this branch registers one and builds with its id;
        // below that the channel id given to NotificationCompat has no effect.
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel is created again on each message with the same id, and the platform
            // keeps one channel per id, so repeats add no channels.
            String id = "id";

            CharSequence name = "name";
            int importance = 3;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.enableLights(true);
            channel.setShowBadge(false);
            Intent intent = new Intent();
            // Gson returns null for a null extra, and the ternaries below turn that into type 0
            // and a null value.
            NotifyMessage message = new Gson().fromJson(extraString, NotifyMessage.class);
            int type = message == null ? 0 : message.getType();
            String value = message == null ? null : message.getValue();
            if (type == 1) {//跳转专辑
                intent = new Intent(context,AlumbDetailActivity.class);
                intent.putExtra("_id",value);
            } else if (type == 2) {//内部banner webview
                intent = new Intent(context, BannerWebViewActivity.class);
                intent.putExtra("_url",value);
                intent.putExtra("type","url");
            } else if(type==3){//文本banner
                intent = new Intent(context, BannerWebViewActivity.class);
                intent.putExtra("_url",value);
                intent.putExtra("type","text");
            } else if(type == 5){//推荐分类
                intent = new Intent(context,RecommendCatagoryActivity.class);
                intent.putExtra("id",value);
            } else if(type == 6){//专题
                intent = new Intent(context, SpecialActivity.class);
                intent.putExtra("id",value);
            }

            intent.setAction("notification");
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching earlier PendingIntent and
            // replaces its extras, so an older notification to the same screen opens with the
            // newest value.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification.Builder(context, id)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pi)
                    .build();


            NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            // The channel must be registered before notify, because on API 26+ a notification
            // posted to an unknown channel is not shown.
            nm.createNotificationChannel(channel);


            // This assigns rather than ORs, so it replaces the builder's flags and leaves only
            // auto-cancel, which removes the notification once tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            nm.notify(notifyId, notification);

        }else {

            NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

            Intent intent = new Intent();
            NotifyMessage message = new Gson().fromJson(extraString, NotifyMessage.class);
            int type = message == null ? 0 : message.getType();
            String value = message == null ? null : message.getValue();
            if (type == 1) {//跳转专辑
                intent = new Intent(context,AlumbDetailActivity.class);
                intent.putExtra("_id",value);
            } else if (type == 2) {//内部banner webview
                intent = new Intent(context, BannerWebViewActivity.class);
                intent.putExtra("_url",value);
                intent.putExtra("type","url");
            } else if(type==3){//文本banner
                intent = new Intent(context, BannerWebViewActivity.class);
                intent.putExtra("_url",value);
                intent.putExtra("type","text");
            } else if(type == 5){//推荐分类
                intent = new Intent(context,RecommendCatagoryActivity.class);
                intent.putExtra("id",value);
            } else if(type == 6){//专题
                intent = new Intent(context, SpecialActivity.class);
                intent.putExtra("id",value);
            }
            intent.setAction("notification");
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification   notification =
                    new NotificationCompat.Builder(context, "chat")
                            .setContentTitle(title)
                            .setContentText(msg)
                            .setContentIntent(pi)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                            .build();


            // With a fixed id, each new message on this path replaces the previous notification
            // instead of stacking.
            nm.notify(1, notification);
        }
    }
}
