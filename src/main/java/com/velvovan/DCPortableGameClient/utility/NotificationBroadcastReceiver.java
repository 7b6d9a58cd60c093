/*
 * Turns a broadcast Intent into a posted notification. Every field comes from the intent's extras.
 * The small icon comes from manifest metadata or falls back to the app icon. Tapping the
 * notification opens the DCPortableGameClient activity, carrying any user data. The notification
 * id from the extras serves both as the notification id and as the PendingIntent request code, so
 * a broadcast reusing an id that is already showing replaces that notification and refreshes its
 * intent. A SecurityException anywhere in the method drops the notification without a trace.
 */
package com.velvovan.DCPortableGameClient.utility;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.velvovan.DCPortableGameClient.DCPortableGameClient;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Missing extras fall back to the defaults given here: id 0, count 0, time 0, all
            // three effects off, and null strings.
            int notification_id = intent.getIntExtra("notification_id", 0);
            String content_title = intent.getStringExtra("content_title");
            String content_text = intent.getStringExtra("content_text");
            String ticker_text = intent.getStringExtra("ticker_text");
            int event_count = intent.getIntExtra("event_count", 0);
            long when = intent.getLongExtra("when", 0);
            String userData = intent.getStringExtra("userData");
            boolean useVibrate = intent.getBooleanExtra("useVibrate", false);
            boolean useSound = intent.getBooleanExtra("useSound", false);
            boolean useLights = intent.getBooleanExtra("useLights", false);

            NotificationManager notification_mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notification_intent = new Intent(context, DCPortableGameClient.class);

            // Zero means no icon found yet; if lookup throws before the fallback, it stays 0 and
            // is passed to setSmallIcon as is.
            int icon = 0;

            try {  
                PackageManager pm = context.getPackageManager();   
                ApplicationInfo ai = pm.getApplicationInfo( context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                
                String key = "muneris.android.cppwrapper.notification.icon";
                
                // The metadata icon is used only on API 21 (Lollipop) and later; older versions
                // always get the app icon. A null metaData makes containsKey throw, so the catch
                // logs it and icon stays 0.
                if (bundle.containsKey(key) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String iconName = bundle.getString(key);
                    // getIdentifier returns 0 when no drawable has that name, which sends control
                    // to the fallback below.
                    icon = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()); 
                }
                
                if (icon == 0) {
                    icon = context.getApplicationInfo().icon;
                }
            } catch (Exception e) {  
                Log.d("SysUtils", "Get icon failed: " + e.getMessage());
                e.printStackTrace();
            }

            NotificationCompat.Builder notification_builder = new NotificationCompat.Builder(context);

            notification_builder.setAutoCancel(true);
            notification_builder.setContentTitle(content_title);
            notification_builder.setContentText(content_text);
            notification_builder.setSmallIcon(icon);
            notification_builder.setWhen(when);

            // A count of 0 leaves the number unset rather than showing 0.
            if(event_count != 0) {
                notification_builder.setNumber(event_count);
            }

            if(ticker_text != null && ticker_text.length() > 0) {
                notification_builder.setTicker(ticker_text);
            }

            // The user data rides on the activity intent under NotifyUserData, so the opened
            // activity can read it; null or empty data is skipped.
            if(userData != null && userData.length() > 0) {
                notification_intent.putExtra("NotifyUserData", userData);
            }

            // Each flag ORs in its bit, e.g. vibrate and sound alone give DEFAULT_VIBRATE |
            // DEFAULT_SOUND = 2 | 1 = 3.
            int defaults = 0;

            if(useVibrate) {
                defaults |= NotificationCompat.DEFAULT_VIBRATE;
            }

            if(useSound) {
                defaults |= NotificationCompat.DEFAULT_SOUND;
            }

            if(useLights) {
                defaults |= NotificationCompat.DEFAULT_LIGHTS;
            }

            // With no flag set, setDefaults is not called and the builder keeps its own default.
            if(defaults != 0) {
                notification_builder.setDefaults(defaults);
            }

            // FLAG_UPDATE_CURRENT makes an existing pending intent with the same request code take
            // this intent's extras, so new user data replaces old.
            PendingIntent content_intent = PendingIntent.getActivity(
                context, notification_id, notification_intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notification_builder.setContentIntent(content_intent);

            notification_mgr.notify(notification_id, notification_builder.build());
        }
        catch(SecurityException e){
            // the notification is silently skipped
        }
    }
}
