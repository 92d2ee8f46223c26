/*
 * Shows a floating button and an ongoing notification for exactly as long as the service lives.
 * onCreate adds the overlay to the window manager and posts notification 0, and onDestroy takes
 * both down again, so the two methods must stay paired. The window manager and the view are kept
 * in fields so that onDestroy removes the same view that onCreate added.
 */
package com.obretra.asd.UltraPowerSaver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * While power saving is on, this draws a small button over other apps that brings PowerSavingMode
 * back, and posts the ongoing notification with id 0 that PowerSavingMode cancels when it stops
 * power saving. Stopped, it removes both.
 */
public class DrawOverAppsService extends Service {

    private WindowManager windowManager;
    private ImageView overlay;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so it offers no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A Service has no activity task to launch into, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        final Intent open = new Intent(this, PowerSavingMode.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overlay = new ImageView(this);
        overlay.setImageResource(R.mipmap.disabled);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(open);
            }
        });
        // From Android O on, TYPE_APPLICATION_OVERLAY is the window type for drawing over other
        // apps; older releases use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // WRAP_CONTENT sizes the window to the icon, and FLAG_NOT_FOCUSABLE lets key input pass to
        // the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(overlay, params);

        NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on, and there a notification posted to a
        // missing channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nMgr.createNotificationChannel(new NotificationChannel("power_saving",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The id 0 must match the cancel in onDestroy. setOngoing keeps the user from swiping the
        // notification away.
        nMgr.notify(0, new NotificationCompat.Builder(this, "power_saving")
                .setSmallIcon(R.mipmap.disabled)
                .setContentTitle(getString(R.string.power_saving_on))
                .setOngoing(true)
                .build());
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the view leaves the screen while the service is still
        // alive.
        windowManager.removeView(overlay);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(0);
        super.onDestroy();
    }
}
