/*
 * Drives the launch journey under Robolectric. launch() runs the splash and advances the main
 * looper four seconds so its delayed start fires. It then checks that the splash finishes and
 * hands over to MainActivity, and builds that activity from the captured intent. The test taps the
 * bar's three children and checks that the pager and the activity's own index follow each tap. It
 * accepts the agreement dialog and sends Back twice, which shows the exit toast and then finishes.
 * After the first instance is destroyed, a second launch must load four home sections and a
 * three-page banner without asking for the agreement again.
 */
package com.dalvira.quanqiuzu;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dalvira.quanqiuzu.ui.activity.MainActivity;
import com.dalvira.quanqiuzu.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the splash opens MainActivity, whose bottom bar switches the pages; Back twice exits. */
public class LaunchTest extends ShopTest {

    /** Taps the launcher icon: the splash, then the MainActivity it starts. */
    private static ActivityController<MainActivity> launch() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Simulated time only. If the splash waits longer than four seconds, no activity has been
        // started yet and the next line fails on a null intent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void splashOpensMainWhoseBarSwitchesPagesAndBackTwiceExits() {
        ActivityController<MainActivity> first = launch();
        MainActivity main = first.get();
        ViewGroup bar = main.findViewById(R.id.bottom_navigationBar);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, bar.getChildCount());
        // The loop ends on tab 0, so the Back presses that follow are sent from the first page.
        for (int tab : new int[]{1, 2, 0}) {
            bar.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(tab, main.getCurrentIndex());
        }
        agreementDialog().findViewById(R.id.btn_pos).performClick();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only shows the toast, so the activity must still be
        // running afterwards.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        first.pause().stop().destroy();

        // 进程仍在时再次打开：首页如第一次一样加载，已同意的协议不再询问
        ShadowDialog.reset();
        MainActivity again = launch().get();
        ViewGroup sections = again.findViewById(R.id.ll_productList);
        waitUntil(() -> sections.getChildCount() == 4);
        assertEquals(3, ((ViewPager) ((ViewGroup) again.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertFalse(agreementShown());
    }
}
