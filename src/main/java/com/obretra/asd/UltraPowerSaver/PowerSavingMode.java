/*
 * Runs a launcher-style screen with fixed dial, messaging and browser buttons, three configurable
 * app slots and a toggle for a drawing service. Each slot's choice is an int kept in the "PREF"
 * preferences under position1 to position3, where 0 to 3 pick a built-in action in openapps and 9
 * means empty. Taps go through the click listeners to openapps, a long press plus finger lift arms
 * a filled slot for removal, and the next tap empties it. checkimages redraws the slots from the
 * stored values on every resume. The toggle starts or stops DrawOverAppsService and mirrors its
 * state in "appRunning", and the first launch shows a dialog before any of this.
 */
package com.obretra.asd.UltraPowerSaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dubu.lockscreenusingservice.Lockscreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PowerSavingMode extends Activity {

    /**
     * Views found in onCreate; every listener and checkimages assume they are non-null, so nothing
     * here may run before setContentView and the lookups.
     */
    ImageView phone, messages, internet, addapp1, addapp2, addapp3, disabled, btnHome;
    /**
     * These are 1 after a long press on the matching filled slot until a tap removes its app. int
     * fields default to 0 even without an initializer.
     */
    int checklongpress, checklongpress2, checklongpress3 = 0;
    /**
     * Both point at the same "PREF" file that the listeners read with getInt and getBoolean, so a
     * commit through editor is seen by the very next read.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Rebuilt on each AdMob call; the listener shows whichever instance this field holds when
     * loading finishes.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * These are true from a long press on a filled slot until the finger lift that starts the
     * wobble.
     */
    private boolean isAddapp1LongPressed = false, isAddapp2LongPressed = false, isAddapp3LongPressed = false;
    /**
     * Labels under the three slots; checkimages fills them, and only the removal branch of a click
     * listener clears them.
     */
    TextView addapp1_txt, addapp2_txt, addapp3_txt;
    /**
     * Set to 1 by the tap that empties a slot, so the next tap on that slot only resets it to 0
     * and opens nothing.
     */
    int checkdouble1 = 0, checkdouble2 = 0, checkdouble3 = 0 ;
    private AdView mAdView;


    /**
     * commit() is used everywhere instead of apply(), so each write is on disk before the next
     * line reads it back.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        addapp1_txt = findViewById(R.id.addapp1_txt);
        addapp2_txt = findViewById(R.id.addapp2_txt);
        addapp3_txt = findViewById(R.id.addapp3_txt);
        // The lock screen service is started on every creation, whatever "appRunning" holds.
        Lockscreen.getInstance(this).startLockscreenService();
        sharedpreferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        phone = findViewById(R.id.phone);
        messages = findViewById(R.id.message);
        internet = findViewById(R.id.internet);
        addapp1 = findViewById(R.id.addapp1);
        addapp2 = findViewById(R.id.addapp2);
        addapp3 = findViewById(R.id.addapp3);
        disabled = findViewById(R.id.disabled);
        btnHome = findViewById(R.id.btn_home);
        // Touch listeners run before the view's own click and long-click handling and see the
        // finger lift that ends a long press.
        addapp1.setOnTouchListener(addapp1endlongpress);
        addapp2.setOnTouchListener(addapp2endlongpress);
        addapp3.setOnTouchListener(addapp3endlongpress);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The toggle icon reflects the stored flag, not whether the service is actually running at
        // this moment.
        if (sharedpreferences.getBoolean("appRunning", false)){
            disabled.setImageDrawable(getResources().getDrawable(R.mipmap.disabled));
        }
        else{
            disabled.setImageDrawable(getResources().getDrawable(R.mipmap.ic_start));
        }



        // Sends the user to the system home screen while leaving this activity in its task.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
            }
        });


        disabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag decides the direction of the toggle. finish() only schedules the
                // close, so the remaining statements in this branch still run.
                if (sharedpreferences.getBoolean("appRunning", false)) {
                    finish();
                    main.mAppRunning =false;
                    stopService(new Intent(PowerSavingMode.this, DrawOverAppsService.class));
                    editor.putBoolean("appRunning", false);
                    editor.commit();

                    // Removes the notification posted with id 0.
                    NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    nMgr.cancel(0);
                    disabled.setImageDrawable(getResources().getDrawable(R.mipmap.ic_start));

                } else {
                    // Starting shows an interstitial ad, starts the service, and redraws the slots
                    // before the flag is saved as true.
                    AdMob();
                    Intent intent = new Intent(PowerSavingMode.this, DrawOverAppsService.class);
                    startService(intent);
                    checkimages();
                    editor.putBoolean("appRunning", true);
                    editor.commit();
                    disabled.setImageDrawable(getResources().getDrawable(R.mipmap.disabled));
                }
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                startActivity(intent);
            }
        });
        messages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMS();
            }
        });
        internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.google.com";
                // The browser intent first targets Chrome by package; if no such activity exists,
                // the package is cleared so any browser can handle the URL.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setPackage("com.android.chrome");
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException es) {
                    i.setPackage(null);
                    startActivity(i);
                }
            }
        });
        // Slot 1 tap, branch by branch: an armed filled slot is emptied; an unarmed slot opens its
        // app, or AddCustomApp when empty; the tap right after an emptying is swallowed. Example
        // with position1 = 1: a tap opens the calculator. A long press plus lift arms the slot.
        // The next tap writes 9 and checkdouble1 = 1. The tap after that only resets checkdouble1.
        // A further tap reaches openapps(9).
        addapp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal needs both a stored app and the long-press flag. Writing 9 marks the
                // slot as empty for every later read.
                if ((sharedpreferences.getInt("position1", 9) != 9) && (checklongpress == 1)) {

                    editor.putInt("position1", 9);
                    editor.commit();
                    addapp1.setImageResource(R.drawable.add);
                    editor.putInt("buttonclikced", 1);
                    editor.commit();
                    checklongpress = 0;
                    addapp1.clearAnimation();
                     checkdouble1 =1;
                    addapp1_txt.setText("");

                } else if ((checklongpress == 0) && (sharedpreferences.getInt("position1", 9) == 9)&& (checkdouble1 == 0)) {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position1", 9);
                    editor.putInt("buttonclikced", 1);
                    editor.commit();
                    openapps(position);
                }

                else if (( checklongpress == 0) && (sharedpreferences.getInt("position1", 9) != 9) && (checkdouble1 == 0)) {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position1", 9);
                    editor.putInt("buttonclikced", 1);
                    editor.commit();
                    openapps(position);
                } else if(checkdouble1 == 1)
                {
                    checkdouble1 = 0;
                }

                else {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position1", 9);
                    editor.putInt("buttonclikced", 1);
                    editor.commit();
                    openapps(position);
                }

            }
        });
        // Same four-way logic as slot 1, using position2, checklongpress2 and checkdouble2, and
        // recording 2 as the last slot tapped.
        addapp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((sharedpreferences.getInt("position2", 9) != 9) && (checklongpress2 == 1) ) {
                    editor.putInt("position2", 9);
                    editor.commit();
                    addapp2.setImageResource(R.drawable.add);

                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    checkdouble2 = 1;
                    checklongpress2 = 0;
                    addapp2.clearAnimation();
                    addapp2_txt.setText("");
                } else if ((checklongpress2 == 0) && (sharedpreferences.getInt("position2", 9) == 9 )&& (checkdouble2 == 0)) {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position2", 9);
                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    openapps(position);
                } else if ((checklongpress2 == 0) && (sharedpreferences.getInt("position2", 9) != 9)&& (checkdouble2 == 0)) {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position2", 9);
                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    openapps(position);
                } else if(checkdouble2 == 1)
                {
                    checkdouble2 = 0;
                }
                else {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position2", 9);
                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    openapps(position);
                }
            }

        });

        // Same four-way logic as slot 1, using position3, checklongpress3 and checkdouble3, and
        // recording 3 as the last slot tapped.
        addapp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((sharedpreferences.getInt("position3", 9) != 9) && (checklongpress3 == 1)) {
                    editor.putInt("position3", 9);
                    editor.commit();
                    addapp3.setImageResource(R.drawable.add);

                    editor.putInt("buttonclikced", 3);
                    editor.commit();
                    checkdouble3 = 1;
                    checklongpress3 = 0;
                    addapp3.clearAnimation();
                    addapp3_txt.setText("");
                } else if ((checklongpress3 == 0) && (sharedpreferences.getInt("position3", 9) == 9) && (checkdouble3 == 0)) {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position3", 9);
                    editor.putInt("buttonclikced", 3);
                    editor.commit();
                    openapps(position);
                } else if ((checklongpress3 == 0) && (sharedpreferences.getInt("position3", 9) != 9) && (checkdouble3 == 0)) {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position3", 9);
                    editor.putInt("buttonclikced", 3);
                    editor.commit();
                    openapps(position);
                } else if(checkdouble3 == 1)
                {
                    checkdouble3 = 0;
                }
                else {
                    SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    int position = prefs.getInt("position3", 9);
                    editor.putInt("buttonclikced", 3);
                    editor.commit();
                    openapps(position);
                }

            }


        });


        // Returning true consumes the long click, so releasing the finger does not also fire
        // onClick. An empty slot sets no flags, so a long press there does nothing.
        addapp1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sharedpreferences.getInt("position1", 9) != 9) {
                    checklongpress = 1;
                    isAddapp1LongPressed = true;
                }
                return true;
            }
        });

        addapp2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sharedpreferences.getInt("position2", 9) != 9) {
                    checklongpress2 = 1;
                    isAddapp2LongPressed = true;
                }
                return true;
            }
        });

        addapp3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sharedpreferences.getInt("position3", 9) != 9) {
                    checklongpress3 = 1;
                    isAddapp3LongPressed = true;
                }
                return true;
            }
        });

        if (sharedpreferences.getBoolean("firstTime", true)) {
            showAdDialog();
        }

    }

    /**
     * Maps a slot code to an action: 0 sets an alarm, 1 opens a calculator, 2 opens a sound
     * recorder, 3 opens a store page and 9 adds an app. Any other value does nothing.
     */
    private void openapps(int position) {
        if (position == 0) {
            Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
            startActivity(i);
        } else if (position == 1) {

            // The first component is tried first; any exception from starting it falls through to
            // the second calculator component.
            try{
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName("com.sec.android.app.popupcalculator","com.sec.android.app.popupcalculator.Calculator"));
                startActivity(intent);
            }
            catch(Exception e)
            {
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName("com.android.calculator2","com.android.calculator2.Calculator"));
                startActivity(intent);

            }
        }

        else if (position == 2) {
            Intent recordIntent = new Intent(android.provider.MediaStore.Audio.Media.RECORD_SOUND_ACTION);

            // A negative request code means no result comes back to onActivityResult, so this acts
            // like startActivity.
            startActivityForResult(recordIntent, -1);

        } else if (position == 3) {
            try {
                // A market: link opens the store app directly; without a handler for it, the web
                // address is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wurfel.fbco.batteryapp&hl=en")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/")));
            }
        }

        else if (position == 9) {
            Intent i = new Intent(PowerSavingMode.this, AddCustomApp.class);
            startActivity(i);
        }

    }


    /**
     * On the lift that ends a long press, swaps slot 1 to its alternate icon and starts the wobble
     * that shows the slot is armed for removal. Returning false leaves the event unconsumed, so
     * the view's normal click handling still receives it.
     */
    private View.OnTouchListener addapp1endlongpress = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View pView, MotionEvent pEvent) {
            pView.onTouchEvent(pEvent);
            if ((pEvent.getAction() == MotionEvent.ACTION_UP) && isAddapp1LongPressed) {
                int firstbutton = sharedpreferences.getInt("position1", 9);
                // A stored value outside 0 to 3 keeps the current icon but still wobbles and
                // clears the flag.
                if (sharedpreferences.getInt("position1", 9) != 9) {
                    if (firstbutton != 9) {
                        if (firstbutton == 0) {
                            addapp1.setImageResource(R.drawable.clock3);

                        } else if (firstbutton == 1) {
                            addapp1.setImageResource(R.drawable.calc3);

                        } else if (firstbutton == 2) {
                            addapp1.setImageResource(R.drawable.soundrec3);

                        } else if (firstbutton == 3) {
                            addapp1.setImageResource(R.drawable.playstore3);
                        }
                    } else {
                        addapp1.setImageResource(R.drawable.add);
                    }
                    addapp1.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.wobble));
                    // Cleared here so later lifts on the same slot don't restart the animation.
                    // checklongpress stays 1 until the removal tap.
                    isAddapp1LongPressed = false;
                }
            }
            return false;
        }


    };

    /**
     * Slot 2 version of the lift handler, using position2 and the slot 2 flag.
     */
    private View.OnTouchListener addapp2endlongpress = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View pView, MotionEvent pEvent) {
            pView.onTouchEvent(pEvent);
            // Unlike slot 1, the empty-slot check is part of the outer condition here, so a lift
            // over an empty slot 2 does nothing.
            if ((pEvent.getAction() == MotionEvent.ACTION_UP)
                    && (sharedpreferences.getInt("position2", 9) != 9) && isAddapp2LongPressed) {
                int secondbutton = sharedpreferences.getInt("position2", 9);
                if (sharedpreferences.getInt("position2", 9) != 9) {
                    if (secondbutton != 9) {
                        if (secondbutton == 0) {
                            addapp2.setImageResource(R.drawable.clock3);

                        } else if (secondbutton == 1) {
                            addapp2.setImageResource(R.drawable.calc3);

                        } else if (secondbutton == 2) {
                            addapp2.setImageResource(R.drawable.soundrec3);

                        } else if (secondbutton == 3) {
                            addapp2.setImageResource(R.drawable.playstore3);
                        }
                    } else {
                        addapp2.setImageResource(R.drawable.add);

                    }
                    addapp2.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.wobble));
                    isAddapp2LongPressed = false;

                }
            }
            return false;
        }
    };


    /**
     * Slot 3 version of the lift handler; like slot 2, it checks for an empty slot in the outer
     * condition.
     */
    private View.OnTouchListener addapp3endlongpress = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View pView, MotionEvent pEvent) {
            pView.onTouchEvent(pEvent);
            if ((pEvent.getAction() == MotionEvent.ACTION_UP)
                    && (sharedpreferences.getInt("position3", 9) != 9) && isAddapp3LongPressed) {
                int thirdbutton = sharedpreferences.getInt("position3", 9);
                if (sharedpreferences.getInt("position3", 9) != 9) {
                    if (thirdbutton != 9) {
                        if (thirdbutton == 0) {
                            addapp3.setImageResource(R.drawable.clock3);
                        } else if (thirdbutton == 1) {
                            addapp3.setImageResource(R.drawable.calc3);
                        } else if (thirdbutton == 2) {
                            addapp3.setImageResource(R.drawable.soundrec3);
                        } else if (thirdbutton == 3) {
                            addapp3.setImageResource(R.drawable.playstore3);
                        }
                    } else {
                        addapp3.setImageResource(R.drawable.add);
                    }
                    addapp3.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.wobble));
                    isAddapp3LongPressed = false;

                }
            }
            return false;
        }
    };


    /**
     * Uses the messaging MIME type with ACTION_MAIN to open the default messaging app, with no
     * recipient.
     */
    private void sendSMS() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }

    @SuppressLint("CommitPrefEdits")
    void showAdDialog() {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Apology 🙏");
            builder.setMessage("The ad will show once app is opened & will not disturb again. \nThanks for your patience")
                    .setCancelable(false)
                    .setPositiveButton("GO Pro", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            editor.putBoolean("firstTime", false);
                            editor.commit();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obretra.mu.UltraPowerSaver.pro")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obretra.mu.UltraPowerSaver.pro")));
                            }

                        }
                    })
                    .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Unlike the toggle, this path starts the service without setting
                            // "appRunning", so the toggle icon keeps the state shown in onCreate.
                            editor.putBoolean("firstTime", false);
                            editor.commit();
                            AdMob();
                            Intent intent = new Intent(PowerSavingMode.this, DrawOverAppsService.class);
                            startService(intent);
                            checkimages();
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }


        /**
         * Loads a new interstitial and shows it as soon as it has loaded. When loading fails, only
         * a log line is written.
         */
        public void AdMob() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.i("TAG", "Ad is loaded");
                mInterstitialAd.show();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("TAG", "Ad is closed");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.i("TAG", "Ad is failed to load");
            }
        });
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the slots whenever the activity returns to the front, so a slot value written
        // while it was hidden shows up.
        checkimages();
    }

    /**
     * Reads the three slot values fresh from "PREF" and sets the normal icon and label for codes 0
     * to 3. It also replaces any armed icon left by the lift handlers.
     */
    private void checkimages() {
        SharedPreferences prefs = getSharedPreferences("PREF", Context.MODE_PRIVATE);
        int firstbutton = prefs.getInt("position1", 9);
        int secondbutton = prefs.getInt("position2", 9);
        int thirdbutton = prefs.getInt("position3", 9);

        if (firstbutton != 9) {
            if (firstbutton == 0) {
                addapp1.setImageResource(R.drawable.clock2);
                addapp1_txt.setText(getResources().getString(R.string.clock));

            } else if (firstbutton == 1) {
                addapp1.setImageResource(R.drawable.calc2);
                addapp1_txt.setText(getResources().getString(R.string.calculator));

            } else if (firstbutton == 2) {
                addapp1.setImageResource(R.drawable.soundrec2);
                addapp1_txt.setText(getResources().getString(R.string.sound_recorder));

            } else if (firstbutton == 3) {
                addapp1.setImageResource(R.drawable.playstore2);
                addapp1_txt.setText(getResources().getString(R.string.play_store));
            }
        } else {
            addapp1.setImageResource(R.drawable.add);
        }
        if (secondbutton != 9) {
            if (secondbutton == 0) {
                addapp2.setImageResource(R.drawable.clock2);
                addapp2_txt.setText(getResources().getString(R.string.clock));
            } else if (secondbutton == 1) {
                addapp2.setImageResource(R.drawable.calc2);
                addapp2_txt.setText(getResources().getString(R.string.calculator));

            } else if (secondbutton == 2) {
                addapp2.setImageResource(R.drawable.soundrec2);
                addapp2_txt.setText(getResources().getString(R.string.sound_recorder));

            } else if (secondbutton == 3) {
                addapp2.setImageResource(R.drawable.playstore2);
                addapp2_txt.setText(getResources().getString(R.string.play_store));
            }
        } else {
            addapp2.setImageResource(R.drawable.add);

        }

        if (thirdbutton != 9) {
            if (thirdbutton == 0) {
                addapp3.setImageResource(R.drawable.clock2);
                addapp3_txt.setText(getResources().getString(R.string.clock));

            } else if (thirdbutton == 1) {
                addapp3.setImageResource(R.drawable.calc2);
                addapp3_txt.setText(getResources().getString(R.string.calculator));

            } else if (thirdbutton == 2) {
                addapp3.setImageResource(R.drawable.soundrec2);
                addapp3_txt.setText(getResources().getString(R.string.sound_recorder));

            } else if (thirdbutton == 3) {
                addapp3.setImageResource(R.drawable.playstore2);
                addapp3_txt.setText(getResources().getString(R.string.play_store));
            }
        } else {
            addapp3.setImageResource(R.drawable.add);
        }

    }

}
