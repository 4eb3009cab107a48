package com.welsavel.android.ui.widget.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.welsavel.android.bean.Music;
import com.welsavel.android.player.AliMusicPlayerService;
import com.welsavel.android.ui.player.MediaHelper;

/**
 * Home-screen widget showing the playing track (title and album). It is refreshed by the
 * player's broadcasts; tapping it toggles play/pause.
 */
public class StandardWidget extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (AliMusicPlayerService.ACTION_SERVICE.equals(action) || AliMusicPlayerService.ACTION_NEXT.equals(action)
                || AliMusicPlayerService.ACTION_PREV.equals(action) || AliMusicPlayerService.ACTION_PLAY_PAUSE.equals(action)) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            if (manager != null) {
                onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, StandardWidget.class)));
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (appWidgetIds == null || appWidgetIds.length == 0) return;
        Music music = MediaHelper.getInstance(context).getMusic();
        RemoteViews views = new RemoteViews(context.getPackageName(), android.R.layout.two_line_list_item);
        views.setTextViewText(android.R.id.text1, music == null || music.getCurriculumName() == null ? "" : music.getCurriculumName());
        views.setTextViewText(android.R.id.text2, music == null || music.getAlbumName() == null ? "" : music.getAlbumName());
        Intent toggle = new Intent(AliMusicPlayerService.ACTION_PLAY_PAUSE).setPackage(context.getPackageName());
        views.setOnClickPendingIntent(android.R.id.text1,
                PendingIntent.getBroadcast(context, 0, toggle, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
