/*
 * Walks the app the way a device would: it opens the manifest's launcher activity with a fixed
 * location, then follows up to ten activities, each started by the one before. Each screen is set
 * up, idled and saved as a numbered PNG, and its name is printed. When an activity opens
 * PermissionsActivity for a result, every requested permission is granted and that result is
 * returned to the caller, which then continues. The walk ends when a screen starts nothing within
 * about five seconds of looper time.
 */
package com.bellanor.yishuncoach;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in server, then the app as Android does — the
 * Application, then the launcher activity from the manifest — grants the permissions Splash asks
 * for as a user tapping "allow" would, and follows each activity the app opens, printing it and
 * saving a PNG of it under target/screens/. Not named *Test, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Counts the screenshots, so the file names follow the order in which screens were opened.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port.
        StubServer server = StubServer.start(0);
        TestApp.pointAppAt(server);
        // A fixed position, so the main screen gets a location fix at start.
        System.setProperty("yishuncoach.location.latitude", "34.2658");
        System.setProperty("yishuncoach.location.longitude", "108.9541");
        System.setProperty("yishuncoach.location.province", "陕西省");
        System.setProperty("yishuncoach.location.city", "西安市");
        System.setProperty("yishuncoach.location.district", "雁塔区");
        System.setProperty("yishuncoach.location.adcode", "610113");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Uses the first launcher activity resolved from the manifest.
        launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        ActivityController<? extends Activity> current = open(launch);
        // At most ten hops, and the walk stops early when a screen starts nothing.
        for (int step = 0; step < 10 && current != null; step++) {
            current = next(current);
        }
        server.stop();
    }

    /** Follows what the activity starts next, as the system would. */
    private ActivityController<? extends Activity> next(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // Up to 50 polls, each 100 ms of looper time plus 20 ms of real sleep so background
        // threads can reply.
        for (int i = 0; i < 50 && shadow.peekNextStartedActivity() == null && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Peeked before getNextStartedActivity, which consumes the start, to learn whether a
        // result was expected.
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        Intent intent = shadow.getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The old screen is paused and stopped, as the system does when another activity covers
        // it.
        controller.pause().stop();
        ActivityController<? extends Activity> started = open(intent);
        if (forResult != null && started.get() instanceof com.bellanor.yishuncoach.utils.PermissionsActivity) {
            // the user taps "allow" on every permission asked for
            shadowOf(started.get()).getNextStartedActivity(); // the system's permission prompt
            String[] asked = shadowOf(started.get()).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
            // permission.
            int[] granted = new int[asked.length];
            started.get().onRequestPermissionsResult(0, asked, granted);
            started.pause().stop().destroy();
            // PermissionsActivity's result code is delivered to the caller, which can then
            // continue.
            shadow.receiveResult(intent, shadowOf(started.get()).getResultCode(), null);
            // The caller comes back to the front and is followed again, not the closed permission
            // screen.
            controller.restart().resume();
            return controller;
        }
        return started;
    }

    private ActivityController<? extends Activity> open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts and resumes the activity and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(controller.get());
        return controller;
    }

    private void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized at least 1×1, since a zero width or height cannot make a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names the file by count and activity, for example 1-SplashActivity.png for the first
        // screen.
        File png = new File(dir, (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("landed on " + activity.getClass().getSimpleName() + " (" + png + ")");
    }
}
