/*
 * A CountDownTimer that, on each tick, splits the remaining milliseconds into days, hours, minutes
 * and seconds and pushes them as text into one app widget's title view. It writes into the
 * RemoteViews its creator passes in, so click settings already on that object stay in every
 * update.
 */
package com.jalsanex.countdown.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.RemoteViews;

import com.jalsanex.countdown.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CountDown extends CountDownTimer {

    private RemoteViews views;
    private final int appWidgetId;
    private final AppWidgetManager appWidgetManager;
    private String font;
    private Context context;

    public CountDown(long millisInFuture, int countDownInterval, RemoteViews views, int appWidgetId, AppWidgetManager appWidgetManager, String font, Context context) {
        super(millisInFuture, countDownInterval);
        this.views = views;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
        this.font = font;
        this.context = context;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For 90,061,000 ms: 1 day (86,400,000) leaves 3,661,000; 1 hour leaves 61,000; 1 minute
        // leaves 1,000; 1 second, shown as 01 days and 01:01:01.
        int days = (int) Math.floor(millisUntilFinished / (1000 * 60 * 60 * 24L));
        long afterDays = millisUntilFinished - days * (1000 * 60 * 60 * 24L);
        int hours = (int) Math.floor(afterDays / (1000 * 60 * 60L));
        long afterHours = afterDays - hours * (1000 * 60 * 60L);
        int minutes = (int) Math.floor(afterHours / (1000 * 60L));
        long afterMinutes = afterHours - minutes * (1000 * 60L);
        int seconds = (int) Math.floor(afterMinutes / 1000L);
        String times = "" + hours + ":" + minutes + ":" + seconds;
        Date date = null;
        String time = null;
        String daysMessage = null;

        try {
            // Days under 10 get one leading zero; from 100 days on, the number prints as it is.
            if (days < 10) {
                daysMessage = "0" + days + " days\n";
            } else {
                daysMessage = days + " days\n";
            }
            // Parsing the unpadded text and formatting it again pads each part to two digits, so
            // 5:3:7 becomes 05:03:07.
            date = new SimpleDateFormat("HH:mm:ss").parse(times);
            time = new SimpleDateFormat("HH:mm:ss").format(date);

            views.setTextViewText(R.id.title, daysMessage + time);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (NullPointerException | ParseException e) {
            Log.e("Exception", "onTick: " + e.getLocalizedMessage());
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
