/*
 * Part of the small replacement for the lock screen library com.github.dubu.lockscreenusingservice:
 * a plain lock screen over the keyguard that a tap dismisses.
 */
package com.github.dubu.lockscreenusingservice;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class LockscreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        TextView unlock = new TextView(this);
        unlock.setText("Tap to unlock");
        unlock.setTextSize(32);
        unlock.setGravity(Gravity.CENTER);
        unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setContentView(unlock);
    }
}
