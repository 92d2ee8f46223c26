package com.obretra.asd.UltraPowerSaver;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

/**
 * The picker of the four apps a slot of PowerSavingMode can hold. A pick stores the app's number
 * (0 clock, 1 calculator, 2 sound recorder, 3 Play Store) as "position" + the slot that
 * PowerSavingMode committed as "buttonclikced", then returns.
 */
public class AddCustomApp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_custom_app);
        int[] apps = {R.id.clock, R.id.calculator, R.id.sound_recorder, R.id.play_store};
        for (int i = 0; i < apps.length; i++) {
            final int app = i;
            findViewById(apps[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    prefs.edit().putInt("position" + prefs.getInt("buttonclikced", 1), app).commit();
                    finish();
                }
            });
        }
    }
}
