package com.dalvira.quanqiuzu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import butterknife.internal.DebouncingOnClickListener;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.ui.fragment.CategoryFragment;
import com.dalvira.quanqiuzu.ui.fragment.HomeFragment;
import com.dalvira.quanqiuzu.ui.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import shopserver.Shop;
import shopserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a fresh app, with the shop's server stand-in answering on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected ShopServer server;

    @Before
    public void startShop() throws Exception {
        server = ShopServer.start();
        // Requests run where they are made, so each answer is in the main looper's queue, in
        // order, by the time a test runs it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The app's singletons outlive one test's Application: start each test as a new process.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // ButterKnife drops clicks until a task posted after the last click runs; that task may
        // have been left in an earlier test's looper.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        for (Class<?> c : new Class<?>[]{HomeFragment.class, CategoryFragment.class, MyFragment.class, ApiManage.class}) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == c) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    @After
    public void stopShop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** A user logged in as the login screen leaves one: its token stored, marked logged in. */
    protected JSONObject signIn(String phone) {
        SPUtils.getInstance().put(ConstantValue.TOKEN, server.shop().signIn(phone));
        LoginManager.getInstance().login(phone);
        return server.shop().users.get(phone);
    }

    /** The data the server answers from (shop-data.json's copy), which the shop's back office changes. */
    protected JSONObject shopData() throws ReflectiveOperationException {
        Field data = Shop.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JSONObject) data.get(server.shop());
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits for the home tab's agreement dialog to show, and returns it. */
    protected static Dialog agreementDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the home tab's agreement dialog shows. */
    protected static boolean agreementShown() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).anyMatch(d -> d.findViewById(R.id.btn_pos) != null);
    }

    /** Taps the view as a user does, then runs what the tap posts to the main looper. */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the activity's view with the id. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of the activity's TextView with the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the views under root that show on the screen, one a line. */
    public static String screenText(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
