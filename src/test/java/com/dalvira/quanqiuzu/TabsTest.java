/*
 * Drives the three bottom tabs of MainActivity through Robolectric against the shop server that
 * ShopTest starts, checking what each tab shows, which screen each tap starts, and how refresh,
 * failure and late answers behave. Each test first calls startMain, which keeps the activity in
 * main for clickTab and the view lookups. List contents are read from each RecyclerView's
 * BaseQuickAdapter data through names, and taps on rows first wait until the row is bound. Started
 * screens are taken one at a time from the application's queue of started intents, so each
 * assertStarted or assertOpensProduct reads the intent of the tap just before it.
 */
package com.dalvira.quanqiuzu;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.ui.activity.LoginActivity;
import com.dalvira.quanqiuzu.ui.activity.MainActivity;
import com.dalvira.quanqiuzu.ui.activity.MyAuthenticationActivity;
import com.dalvira.quanqiuzu.ui.activity.MyCollectionActivity;
import com.dalvira.quanqiuzu.ui.activity.MyContractActivity;
import com.dalvira.quanqiuzu.ui.activity.MyOrderActivity;
import com.dalvira.quanqiuzu.ui.activity.MyWalletActivity;
import com.dalvira.quanqiuzu.ui.activity.ProductDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.ReceiptAddressActivity;
import com.dalvira.quanqiuzu.ui.activity.SettingActivity;
import com.dalvira.quanqiuzu.ui.fragment.CustomerServiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 home tab, J3 category tab and J9 my tab of MainActivity. */
@Config(qualifiers = "w360dp-h780dp")
public class TabsTest extends ShopTest {

    /**
     * Set only by startMain; clickTab and every view lookup go through it, so startMain must run
     * first.
     */
    private MainActivity main;

    /**
     * setup runs create, start and resume, so the tabs and the first requests exist when it
     * returns.
     */
    private MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /**
     * Children of the bottom bar in tab order: index 1 opens the category tab and 2 the my tab.
     * The looper is not idled here, so callers wait or idle afterwards.
     */
    private void clickTab(int index) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigationBar)).getChildAt(index).performClick();
    }

    /** The names of the products a list holds (none while its section still waits). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The adapter is set only once the section's data arrive; returning an empty list lets
        // waitUntil conditions poll an unfilled list without a NullPointerException.
        if (list.getAdapter() == null) {
            return names;
        }
        // Every item is cast to ProductBean, so a list holding anything else would fail here with
        // a ClassCastException.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ProductBean) o).getProductName());
        }
        return names;
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null until the row has been laid out, so the wait
        // keeps the tap from dereferencing null.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call gives the next one not yet read,
        // or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> screen) {
        Intent next = nextStarted();
        // If the tap started nothing, next is null and the test fails here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static void assertOpensProduct(RecyclerView list, int position, String productId) {
        tapRow(list, position);
        Intent next = nextStarted();
        // The product must arrive both as the productId string and inside the parcelled
        // ProductBean, and the two ids must match.
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(productId, next.getStringExtra("productId"));
        assertEquals(productId, ((ProductBean) next.getParcelableExtra("productBean")).getId());
    }

    /** A finger pulling the content down by 300 px. */
    private static void pullDown(View layout) {
        // All events share time t and the horizontal centre x. Trace: down at y 100, six moves at
        // 150, 200 and so on to 400, then up at 400, so the finger travels 300 px.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int y = 150; y <= 400; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 400, 0));
    }

    @Test
    public void homeTabShowsBannerAndSectionsOpensProductsAndRefreshes() {
        startMain();
        Dialog dialog = agreementDialog();
        dialog.findViewById(R.id.btn_pos).performClick();
        assertFalse(dialog.isShowing());
        // Accepting stores the current version code under isFirstStart, which is what keeps the
        // refresh below from asking again.
        assertEquals(AppUtils.getAppVersionCode(), SPUtils.getInstance().getInt("isFirstStart"));

        // The banner's first child is its ViewPager; three pages come from the shop data.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        ViewGroup sections = main.findViewById(R.id.ll_productList);
        // Waits until all four sections exist and every section's list has products, since the
        // titles and lists are checked together below.
        waitUntil(() -> sections.getChildCount() == 4 && IntStream.range(0, 4)
                .noneMatch(i -> names(sections.getChildAt(i).findViewById(R.id.rv_productList)).isEmpty()));
        String[] titles = {"爆款推荐", "手机数码", "电脑办公", "摄影摄像"};
        String[] products = {"[星河手机 X1, 轻薄本 14, 微单相机 A7]", "[星河手机 X1, 星河手机 X2 Pro, 云屏平板 10]",
                "[轻薄本 14, 游戏本 16, 激光打印机 M1]", "[微单相机 A7, 运动相机 G9, 航拍无人机 Mini]"};
        for (int i = 0; i < 4; i++) {
            View section = sections.getChildAt(i);
            assertEquals(titles[i], ((TextView) section.findViewById(R.id.tv_typeName)).getText().toString());
            assertEquals(products[i], names(section.findViewById(R.id.rv_productList)).toString());
        }
        // Section 2's row 1 is the third product listed for it, whose id is 5.
        assertOpensProduct(sections.getChildAt(2).findViewById(R.id.rv_productList), 1, "5");

        // 下拉刷新: the sections are built anew, and the agreed protocol is not asked again
        View hot = sections.getChildAt(0);
        // Keeping hot lets the wait below pass only once section 0 is a new view, not the old one
        // refilled.
        pullDown(main.findViewById(R.id.refreshLayout));
        waitUntil(() -> sections.getChildCount() == 4 && sections.getChildAt(0) != hot
                && names(sections.getChildAt(0).findViewById(R.id.rv_productList)).size() == 3);
        // The refresh indicator must have ended once the new sections are in.
        assertFalse(((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).isRefreshing());
        assertFalse(agreementShown());

        // 下拉刷新失败 (服务器连不上): 提示错误, 刷新结束
        server.stop();
        // With the server stopped the refresh request fails; the wait holds for the network error
        // toast, and the indicator must still end.
        pullDown(main.findViewById(R.id.refreshLayout));
        waitUntil(() -> ShadowToast.showedToast("网络访问错误，请稍后再试"));
        assertFalse(((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void decliningTheAgreementExitsWithoutStoringTheVersionAndAsksAgainOnTheNextStart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        agreementDialog().findViewById(R.id.btn_neg).performClick();
        // Declining finishes the activity, and isFirstStart stays at its default 0.
        assertTrue(first.get().isFinishing());
        assertEquals(0, SPUtils.getInstance().getInt("isFirstStart", 0));
        // The first activity is torn down before the second starts, as a user leaving and
        // reopening the app.
        first.pause().stop().destroy();

        // Clearing Robolectric's dialog record makes agreementDialog wait for the second start's
        // dialog rather than the first's.
        ShadowDialog.reset();
        startMain();
        agreementDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(AppUtils.getAppVersionCode(), SPUtils.getInstance().getInt("isFirstStart"));
    }

    @Test
    public void categoryTabFiltersByZoneAndTypeAndOpensProducts() throws ReflectiveOperationException {
        // Product 8 gets an empty describes before the screen loads, so the row checked below must
        // show no tags of its own.
        shopData().getJSONArray("products").getJSONObject(8).put("describes", "");
        startMain();
        RadioGroup zones = main.findViewById(R.id.rg_productRepaymentWays);
        RecyclerView left = main.findViewById(R.id.left_recyclerView);
        RecyclerView right = main.findViewById(R.id.right_recyclerView);
        // Waits for three zones, three left categories and some products on the right before
        // tapping anything.
        waitUntil(() -> zones.getChildCount() == 3 && left.getAdapter().getItemCount() == 3 && !names(right).isEmpty());
        assertEquals("信享分专区", ((RadioButton) zones.getChildAt(0)).getText().toString());

        // 首页的“支付分专区”切到分类页并选中该专区 (HomeToCategoryFragment)
        main.findViewById(R.id.iv_zhifufen).performClick();
        // The home tab's zone image moves the pager to page 1, the category tab, and checks zone 2
        // there.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((RadioButton) zones.getChildAt(2)).isChecked());
        waitUntil(() -> names(right).toString().equals("[云屏平板 10]"));

        // 左侧选“摄影摄像”：其子类“全部”自动选中
        tapRow(left, 2);
        // The first row must also be bound, because its tag layout is read next.
        waitUntil(() -> names(right).toString().equals("[航拍无人机 Mini]") && right.findViewHolderForAdapterPosition(0) != null);
        // 没有描述的商品不带上一个商品的标签
        assertEquals(0, ((ViewGroup) right.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flexbox_layout)).getChildCount());
        // The child types sit inside the left row at position 2; tapping child 1 leaves no product
        // in the current zone, so the right list empties.
        RecyclerView children = left.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_childType);
        tapRow(children, 1);
        waitUntil(() -> names(right).isEmpty());
        // Switching to zone 1 with the same category shows one product, whose id is 7.
        zones.getChildAt(1).performClick();
        waitUntil(() -> names(right).toString().equals("[微单相机 A7]"));
        // screenText checks the product actually shows on screen, not only in the adapter's data.
        assertTrue(screenText(right).contains("微单相机 A7"));
        assertOpensProduct(right, 0, "7");
    }

    @Test
    public void zoneChosenOnHomeBeforeTheZonesArriveAndZonesKeptByAnEmptyReloadWork() throws ReflectiveOperationException {
        // 首页的“支付分专区”在分类页的专区到达之前点下 (请求在点下之后才发出)
        List<Runnable> held = new ArrayList<>();
        // Schedulers.from wraps held::add as an Executor, so every IO task is stored instead of
        // run and no request answers until released.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        startMain();
        main.findViewById(R.id.iv_zhifufen).performClick();
        // Trampoline is restored first so requests started by the released tasks run at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The size is read on each pass, so tasks added while running are run too, where a
        // for-each would throw ConcurrentModificationException.
        for (int i = 0; i < held.size(); i++) {
            held.get(i).run();
        }
        RadioGroup zones = main.findViewById(R.id.rg_productRepaymentWays);
        RecyclerView right = main.findViewById(R.id.right_recyclerView);
        // The zone chosen before any zones arrived must still be checked and filter the list once
        // they do.
        waitUntil(() -> zones.getChildCount() == 3 && names(right).toString().equals("[云屏平板 10]"));
        assertTrue(((RadioButton) zones.getChildAt(2)).isChecked());

        // 分类页重新加载时专区列表为空: 原有的专区按钮照常可选
        shopData().put("repaymentWays", new JSONArray());
        // Reloads the category tab, which now receives an empty zone list.
        clickTab(1);
        // A condition that always holds just idles the main looper once, so the reload's answer is
        // handled.
        waitUntil(() -> true);
        zones.getChildAt(1).performClick();
        waitUntil(() -> names(right).toString().equals("[星河手机 X1]"));
    }

    @Test
    public void myTabShowsTheUserAndOpensOrdersMenuAndHotProducts() {
        // The user is signed in before the activity starts, so the my tab reads the stored login.
        signIn("13800138000");
        startMain();
        clickTab(2);
        // The phone keeps its first three and last four digits: 13800138000 shows as 138****8000.
        assertEquals("138****8000", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());

        RecyclerView orders = main.findViewById(R.id.rv_orderType);
        // The MyOrderActivity index each order row opens, in row order; rows 1 and 3 both open
        // index 0.
        int[] tabs = {1, 0, 2, 0, 3};
        for (int i = 0; i < tabs.length; i++) {
            tapRow(orders, i);
            Intent next = nextStarted();
            assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(tabs[i], next.getIntExtra("index", -1));
        }
        main.findViewById(R.id.tv_allOrders).performClick();
        assertEquals(0, nextStarted().getIntExtra("index", -1));

        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Menu rows 0 to 4 start these screens in order; row 5 instead adds
        // CustomerServiceFragment.
        Class<?>[] screens = {MyCollectionActivity.class, ReceiptAddressActivity.class, MyAuthenticationActivity.class,
                MyWalletActivity.class, MyContractActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapRow(menu, i);
            assertStarted(screens[i]);
        }
        tapRow(menu, 5);
        // Runs the transaction the tap committed, so the fragment appears in getFragments.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomerServiceFragment));
        main.findViewById(R.id.iv_setting).performClick();
        assertStarted(SettingActivity.class);

        RecyclerView hot = main.findViewById(R.id.rv_tuijian);
        // The recommended list loads separately, so the test waits for its three products.
        waitUntil(() -> names(hot).size() == 3);
        assertEquals("[星河手机 X1, 轻薄本 14, 微单相机 A7]", names(hot).toString());
        assertOpensProduct(hot, 2, "7");
    }

    @Test
    public void myTabLoggedOutAsksToLogIn() {
        // No signIn here, so the my tab starts logged out.
        startMain();
        clickTab(2);
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        main.findViewById(R.id.ll_loginInfo).performClick();
        assertStarted(LoginActivity.class);
        tapRow(main.findViewById(R.id.rv_orderType), 0);
        assertStarted(LoginActivity.class);
        main.findViewById(R.id.tv_allOrders).performClick();
        assertStarted(LoginActivity.class);
        tapRow(main.findViewById(R.id.rv_menu), 0);
        assertStarted(LoginActivity.class);
        // No further intent is queued, so each of the four taps started exactly one screen.
        assertNull(nextStarted());
    }
}
