/*
 * Runs PowerSavingMode, AddCustomApp and DrawOverAppsService on the JVM under Robolectric, with
 * their real layouts and the shared "PREF" preferences. Shadows record the activities and services
 * the code starts, along with dialogs, overlay windows and notifications, and the helpers below
 * read them back. Tests store slot numbers as "positionN" either before open() or after it.
 * Storing after open() checks that a click or resume reads the value again rather than keeping the
 * one from setup. Each call to nextActivity consumes one recorded intent, so the checks must
 * follow the order in which the code starts activities.
 */
package com.obretra.asd.UltraPowerSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.github.dubu.lockscreenusingservice.LockscreenActivity;
import com.github.dubu.lockscreenusingservice.LockscreenService;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PowerSavingModeTest {

    private Application app;
    private SharedPreferences prefs;

    /**
     * Marks the first launch as done before each test, so the welcome dialog stays hidden unless a
     * test removes "firstTime".
     */
    @Before
    public void notFirstLaunch() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("firstTime", false).commit();
    }

    private ActivityController<PowerSavingMode> open() {
        // setup() takes the activity through create, start and resume, so the screen is fully
        // drawn.
        return Robolectric.buildActivity(PowerSavingMode.class).setup();
    }

    private static int image(ImageView view) {
        // Compares icons by the resource id the drawable was loaded from, such as
        // R.drawable.clock2, rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Intent nextActivity(PowerSavingMode activity) {
        // Returns the oldest started intent not yet read and removes it, or null if there is none.
        // A null result therefore proves that a click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean started(Class<?> service) {
        // Unlike getNextStartedService, this list is not consumed, so it can be checked any number
        // of times.
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog button handlers run through a main-looper message, so the queue must be drained
        // before their effects can be asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From here on, only activities that the package manager knows can start, and one handles this intent. */
    private void onlyInstalled(Intent handled) {
        // From here on, startActivity throws for any intent the package manager cannot resolve,
        // which lets tests drive the code's fallback paths.
        shadowOf(app).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "installed";
        info.activityInfo.name = "installed.Activity";
        // Registers the made-up activity for intents equal to handled. A variant that targets a
        // package, such as Chrome, still fails to resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(handled, info);
    }

    @Test
    public void launcherOpensTheScreenFromStoredState() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PowerSavingMode.class.getName(), launch.getComponent().getClassName());
        // Fills slots 1 and 3 with clock (0) and Play Store (3) and leaves slot 2 unset, so the
        // screen should show an empty slot between two filled ones.
        prefs.edit().putBoolean("appRunning", true).putInt("position1", 0).putInt("position3", 3).commit();

        PowerSavingMode activity = Robolectric.buildActivity(PowerSavingMode.class, launch).setup().get();

        for (int id : new int[]{R.id.phone, R.id.message, R.id.internet, R.id.btn_home}) {
            assertTrue(activity.findViewById(id) instanceof ImageView);
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals(R.mipmap.disabled, image(activity.disabled));
        assertEquals(R.drawable.clock2, image(activity.addapp1));
        assertEquals("Clock", activity.addapp1_txt.getText().toString());
        assertEquals(R.drawable.add, image(activity.addapp2));
        assertEquals("", activity.addapp2_txt.getText().toString());
        assertEquals(R.drawable.playstore2, image(activity.addapp3));
        assertEquals("Play Store", activity.addapp3_txt.getText().toString());
        // Launching the screen already starts the lock screen service; the empty dialog check
        // below relies on the "firstTime" value set in @Before.
        assertTrue(started(LockscreenService.class));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void screenOffPutsTheLockScreenUp() {
        open();
        // The first service that open() started is the lock screen service.
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric records startService without creating the service, so the test builds it
        // itself to register its screen-off receiver.
        Robolectric.buildService(LockscreenService.class, service).create();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Delivers the queued broadcast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LockscreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenHomeDialerMessagesAndChrome() {
        PowerSavingMode activity = open().get();

        activity.btnHome.performClick();
        Intent home = nextActivity(activity);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        activity.phone.performClick();
        Intent dial = nextActivity(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // No tel: data is attached, so the dialer should open with no number filled in.
        assertNull(dial.getData());

        activity.messages.performClick();
        assertEquals("vnd.android-dir/mms-sms", nextActivity(activity).getType());

        activity.internet.performClick();
        Intent web = nextActivity(activity);
        assertEquals(Uri.parse("http://www.google.com"), web.getData());
        assertEquals("com.android.chrome", web.getPackage());
    }

    @Test
    public void internetFallsBackToAnyBrowserWithoutChrome() {
        PowerSavingMode activity = open().get();
        // Called after open(), so only the click below meets the check. A browser intent without a
        // package resolves, while the same intent aimed at Chrome throws.
        onlyInstalled(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")));

        activity.internet.performClick();

        Intent web = nextActivity(activity);
        assertEquals(Uri.parse("http://www.google.com"), web.getData());
        // A missing package shows that the code retried without Chrome.
        assertNull(web.getPackage());
    }

    @Test
    public void pickerFillsTheTappedSlotAndBackLeavesItEmpty() {
        ActivityController<PowerSavingMode> controller = open();
        PowerSavingMode activity = controller.get();

        activity.addapp2.performClick();
        Intent picker = nextActivity(activity);
        assertEquals(AddCustomApp.class.getName(), picker.getComponent().getClassName());
        // Back closes the picker without a pick, and pause().resume() stands for returning to the
        // slot screen.
        Robolectric.buildActivity(AddCustomApp.class, picker).setup().get().onBackPressed();
        controller.pause().resume();
        assertFalse(prefs.contains("position2"));
        assertEquals(R.drawable.add, image(activity.addapp2));

        activity.addapp2.performClick();
        AddCustomApp pickerActivity = Robolectric.buildActivity(AddCustomApp.class, nextActivity(activity)).setup().get();
        pickerActivity.findViewById(R.id.calculator).performClick();
        assertTrue(pickerActivity.isFinishing());
        controller.pause().resume();

        // The default 9 differs from every app number, so a missing key cannot pass as calculator
        // (1).
        assertEquals(1, prefs.getInt("position2", 9));
        // The picker writes to the slot number that the slot 2 click recorded, so no other slot
        // key appears.
        assertFalse(prefs.contains("position1"));
        assertEquals(R.drawable.calc2, image(activity.addapp2));
        assertEquals("Calculator", activity.addapp2_txt.getText().toString());
    }

    @Test
    public void filledSlotLaunchesItsApp() {
        PowerSavingMode activity = open().get();

        // Each value is stored after the screen is up, so each assertion shows that a click reads
        // the slot's app number at that moment: 0 sets an alarm, 1 opens the Samsung calculator
        // package, 2 records sound and 3 opens a market: link.
        prefs.edit().putInt("position1", 0).commit();
        activity.addapp1.performClick();
        assertEquals(AlarmClock.ACTION_SET_ALARM, nextActivity(activity).getAction());

        prefs.edit().putInt("position1", 1).commit();
        activity.addapp1.performClick();
        assertEquals("com.sec.android.app.popupcalculator", nextActivity(activity).getComponent().getPackageName());

        prefs.edit().putInt("position1", 2).commit();
        activity.addapp1.performClick();
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, nextActivity(activity).getAction());

        prefs.edit().putInt("position1", 3).commit();
        activity.addapp1.performClick();
        assertEquals("market", nextActivity(activity).getData().getScheme());
    }

    @Test
    public void calculatorAndStoreFallBackWhenTheFirstChoiceIsMissing() {
        prefs.edit().putInt("position1", 1).putInt("position3", 3).commit();
        PowerSavingMode activity = open().get();
        // Only the web address of the store resolves, so the market: link must fail and fall back
        // to it.
        onlyInstalled(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/")));
        ComponentName calculator = new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adds an activity with a MAIN/LAUNCHER filter, so a launcher query for
        // com.android.calculator2 can find it after the first calculator choice fails.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(calculator);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(calculator, launcher);

        activity.addapp1.performClick();
        assertEquals("com.android.calculator2", nextActivity(activity).getComponent().getPackageName());

        activity.addapp3.performClick();
        assertEquals(Uri.parse("https://play.google.com/"), nextActivity(activity).getData());
    }

    @Test
    public void longPressThenTapEmptiesTheSlotAndTheNextTapIsSwallowed() {
        // Stores sound recorder (2) in slot 1.
        prefs.edit().putInt("position1", 2).commit();
        PowerSavingMode activity = open().get();

        activity.addapp1.performLongClick();
        // A finger lifted at (0,0) ends the long press. The test expects the slot to switch to the
        // soundrec3 icon and start an animation.
        activity.addapp1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(R.drawable.soundrec3, image(activity.addapp1));
        assertNotNull(activity.addapp1.getAnimation());

        activity.addapp1.performClick();
        // After a tap in this state, slot 1 holds 9, which marks it as emptied, and its icon,
        // label and animation are cleared without starting anything.
        assertEquals(9, prefs.getInt("position1", 0));
        assertEquals(R.drawable.add, image(activity.addapp1));
        assertEquals("", activity.addapp1_txt.getText().toString());
        assertNull(activity.addapp1.getAnimation());
        assertNull(nextActivity(activity));

        // The first tap after emptying is swallowed; only the second opens the picker.
        activity.addapp1.performClick();
        assertNull(nextActivity(activity));
        activity.addapp1.performClick();
        assertEquals(AddCustomApp.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void longPressOnAnEmptySlotLeavesTheAppPickedAfterItToLaunch() {
        ActivityController<PowerSavingMode> controller = open();
        PowerSavingMode activity = controller.get();

        // For each empty slot: long press, release, tap (which opens the picker), then pick clock
        // (0) and return.
        for (ImageView slot : new ImageView[]{activity.addapp1, activity.addapp2, activity.addapp3}) {
            slot.performLongClick();
            slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            slot.performClick();
            Robolectric.buildActivity(AddCustomApp.class, nextActivity(activity)).setup().get()
                    .findViewById(R.id.clock).performClick();
            controller.pause().resume();

            // A further release and tap must launch the clock rather than empty the slot, so the
            // long press on an empty slot left no removal pending.
            slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            slot.performClick();
            assertEquals(R.drawable.clock2, image(slot));
            assertEquals(AlarmClock.ACTION_SET_ALARM, nextActivity(activity).getAction());
        }
    }

    @Test
    public void firstLaunchDialogStartsPowerSavingOrOpensTheProApp() {
        prefs.edit().remove("firstTime").commit();
        PowerSavingMode activity = open().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Stored while the dialog is open; the negative button's handler is expected to redraw the
        // slots with it.
        prefs.edit().putInt("position1", 0).commit();

        // The negative button marks the first launch as done, starts the overlay service and
        // refreshes slot 1 to the clock icon.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("firstTime", true));
        assertTrue(started(DrawOverAppsService.class));
        assertEquals(R.drawable.clock2, image(activity.addapp1));
        open();
        // A second launch shows no new dialog, so the latest dialog is still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        prefs.edit().remove("firstTime").commit();
        activity = open().get();
        // The positive button also ends the first launch, and it opens the store page of the pro
        // package.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("firstTime", true));
        assertEquals(Uri.parse("market://details?id=com.obretra.mu.UltraPowerSaver.pro"), nextActivity(activity).getData());
    }

    @Test
    public void toggleStartsPowerSaving() {
        PowerSavingMode activity = open().get();
        assertEquals(R.mipmap.ic_start, image(activity.disabled));
        // Stored after setup, so the toggle click itself must redraw slot 2 as the calculator.
        prefs.edit().putInt("position2", 1).commit();

        activity.disabled.performClick();

        assertTrue(started(DrawOverAppsService.class));
        assertTrue(prefs.getBoolean("appRunning", false));
        assertEquals(R.mipmap.disabled, image(activity.disabled));
        assertEquals(R.drawable.calc2, image(activity.addapp2));
    }

    @Test
    public void toggleStopsPowerSaving() {
        // Creating the service posts notification 0 first, so the test can check that the toggle
        // cancels it without the service being destroyed.
        Robolectric.buildService(DrawOverAppsService.class).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(0));
        prefs.edit().putBoolean("appRunning", true).commit();
        // The field is static, so the test sets it itself rather than relying on an earlier test.
        main.mAppRunning = true;
        PowerSavingMode activity = open().get();

        activity.disabled.performClick();

        // Stopping power saving closes the screen, clears the static flag and the stored flag,
        // stops the overlay service and cancels its notification.
        assertTrue(activity.isFinishing());
        assertFalse(main.mAppRunning);
        assertEquals(DrawOverAppsService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("appRunning", true));
        assertNull(shadowOf(notifications).getNotification(0));
        assertEquals(R.mipmap.ic_start, image(activity.disabled));
    }

    @Test
    public void overlayServiceDrawsOverAppsAndPostsItsNotification() {
        ServiceController<DrawOverAppsService> service = Robolectric.buildService(DrawOverAppsService.class).create();
        // The shadow of the window manager lists the views that were added to it.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(0);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The only added view is the overlay button, and tapping it reopens PowerSavingMode.
        windows.getViews().get(0).performClick();
        assertEquals(PowerSavingMode.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // destroy() runs onDestroy, which must remove the view and cancel notification 0.
        service.destroy();
        assertTrue(windows.getViews().isEmpty());
        assertNull(shadowOf(notifications).getNotification(0));
    }
}
