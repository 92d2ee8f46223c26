/*
 * A small replacement for the lock screen library com.github.dubu.lockscreenusingservice, which no
 * registry here serves: LockscreenService puts LockscreenActivity up each time the screen turns off.
 */
package com.github.dubu.lockscreenusingservice;

import android.content.Context;
import android.content.Intent;

public class Lockscreen {

    private final Context context;

    private Lockscreen(Context context) {
        this.context = context.getApplicationContext();
    }

    /** It keeps no state of its own, so each caller gets a new one. */
    public static Lockscreen getInstance(Context context) {
        return new Lockscreen(context);
    }

    public void startLockscreenService() {
        context.startService(new Intent(context, LockscreenService.class));
    }
}
