/*
 * App widget provider that, on each update, works out the time left until the next Christmas
 * midnight and starts one CountDown per widget, which rewrites its title every second. Timers live
 * in a static map keyed by widget id, so a later update cancels a widget's timer before starting
 * its replacement. The font given to setFont is passed to every timer created after that call; the
 * other overrides only call super.
 */
package com.jalsanex.countdown.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.RemoteViews;

import com.jalsanex.countdown.R;
import com.jalsanex.countdown.Splash;

import java.util.Calendar;
import java.util.Date;

/**
 * Settings the android widget view
 */
public class WidgetProviderRegular extends AppWidgetProvider {

    /**
     * Both calendars are reset at the top of each onUpdate before they are used.
     */
    private final Calendar currentDate = Calendar.getInstance();
    private final Calendar christmas = Calendar.getInstance();
    /**
     * Static, so it keeps the last value set while the process lives; null until setFont is first
     * called.
     */
    private static String font;
    // The running timer of each widget, cancelled when an update starts a new one.
    private static final SparseArray<CountDown> countDowns = new SparseArray<>();

    public static void setFont(String font) {
        WidgetProviderRegular.font = font;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Date date = new Date();
        currentDate.setTime(date);
        // Next Christmas: this year's, or next year's once it has begun
        christmas.set(currentDate.get(Calendar.YEAR), Calendar.DECEMBER, 25, 0, 0, 0);
        // after is strict, so at or past midnight of the 25th the target moves a year on: at noon
        // on the 25th the goal becomes next year's.
        if (!christmas.after(currentDate)) {
            christmas.add(Calendar.YEAR, 1);
        }
        for (int appWidgetId : appWidgetIds) {

            Intent intent = new Intent(context, Splash.class);
            // Request code 0 and the same intent for every widget give one shared PendingIntent; a
            // tap on any widget's title opens Splash.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.fontcountdown_widget);
            remoteViews.setOnClickPendingIntent(R.id.title, pendingIntent);
            // Milliseconds left; 3 days and 2 hours ahead gives 266,400,000.
            long different = christmas.getTimeInMillis() - currentDate.getTimeInMillis();

            Log.e("appWidgetId", "onUpdate: " + appWidgetId);
            System.out.println("appWidgetId onUpdate: " + appWidgetId);
            // A new timer ticking every 1000 ms is started on each update for each widget, in place
            // of the one from the earlier update.
            CountDown countDown = new CountDown(different, 1000, remoteViews, appWidgetId, appWidgetManager, font, context);
            if (countDowns.get(appWidgetId) != null) {
                countDowns.get(appWidgetId).cancel();
            }
            countDowns.put(appWidgetId, countDown);
            countDown.start();
            Log.e("WidgetProviderRegular", "onUpdate: inside for loop");
            // Pushes the click handler at once; the timer's text arrives on its own later ticks,
            // through this same RemoteViews object.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
        Log.e("WidgetProviderRegular", "onUpdate: ");
    }

}
