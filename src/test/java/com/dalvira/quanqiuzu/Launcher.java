/*
 * Prints what the first screen after the splash shows, for reading rather than asserting. It gets
 * the launcher activity from the package manager's launch intent instead of naming a class, runs
 * it, and advances the main looper four seconds. It then builds whichever activity the application
 * recorded as started next. The qualifiers fix the screen at 360 by 780 dp. The screen text is
 * printed, and so is the latest dialog's text when a dialog is showing.
 */
package com.dalvira.quanqiuzu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as Android starts a launcher (BaseApplication, then
 * the launcher activity), lets the splash end, and prints what the next screen shows.
 */
@Config(qualifiers = "w360dp-h780dp")
public class Launcher extends ShopTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Real time, not looper time: idleFor does not move work on other threads forward, so this
        // gives their results a chance to be posted before the looper is idled.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + main.getClass().getSimpleName() + " (after " + splash.getClass().getSimpleName() + ")");
        System.out.println(screenText(main.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            System.out.println(screenText(dialog.getWindow().getDecorView()));
        }
    }
}
