/*
 * Exercises the product list, product detail with its SKU dialog, favourites, customer-service
 * dialog and web page with Robolectric, against the server and the JSON that shopData returns.
 * Tests change that JSON before or between steps to steer what the app receives. Screens are
 * opened the way a user reaches them: productList goes through the home tab's search, openDetail
 * taps a product there, and each started intent is built into the next activity. Input is
 * simulated by tap, which also runs the main looper, by key events, and by pull, which sends raw
 * touch events to a SmartRefreshLayout. frames advances time and draws so slides settle, and
 * waitUntil awaits asynchronous loads before asserting.
 */
package com.dalvira.quanqiuzu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.ui.activity.LoginActivity;
import com.dalvira.quanqiuzu.ui.activity.MainActivity;
import com.dalvira.quanqiuzu.ui.activity.MyAuthenticationActivity;
import com.dalvira.quanqiuzu.ui.activity.MyCollectionActivity;
import com.dalvira.quanqiuzu.ui.activity.OrderConfirmActivity;
import com.dalvira.quanqiuzu.ui.activity.ProductDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.ProductListActivity;
import com.dalvira.quanqiuzu.ui.activity.WebViewActivity;
import com.dalvira.quanqiuzu.ui.fragment.CustomerServiceFragment;
import com.dalvira.quanqiuzu.widget.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4, J5, J25, J29, J30: the product list and detail, favourites, customer service, web page. */
public class CatalogueTest extends ShopTest {

    /** J4: search, the sort picker, the filter drawer with reset and submit, load more, "all". */
    @Test
    public void productListSearchesSortsFiltersAndLoadsMore() throws ReflectiveOperationException {
        // Blanks the first product's description. Its row must then show no tag line, which is
        // checked once the search is cleared.
        shopData().getJSONArray("products").getJSONObject(0).put("describes", "");
        ProductListActivity list = productList();
        RecyclerView grid = list.findViewById(R.id.rv_product);
        // The grid starts with all nine products.
        waitUntil(() -> grid.getAdapter().getItemCount() == 9);

        EditText search = list.findViewById(R.id.searchEt);
        // 用户点进搜索框 (Robolectric 的 getCurrentFocus 只报告这样设置的焦点)
        search.requestFocus();
        shadowOf(list).setCurrentFocus(search);
        search.setText("相机");
        // Enter submits the query, and two products match it.
        pressEnter(search);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // screenText gives the visible texts in view order, each followed by a newline, as the
        // expected string shows.
        assertEquals("微单相机 A7\n全新正品,免押金,随租随还\n15.07元/天\n运动相机 G9\n全新正品,免押金,随租随还\n16.44元/天\n",
                screenText(grid));
        search.setText("");
        pressEnter(search);
        // An empty query restores all nine. Waiting for the holder at position 0 as well makes
        // sure that row is laid out before it is read.
        waitUntil(() -> grid.getAdapter().getItemCount() == 9 && grid.findViewHolderForAdapterPosition(0) != null);
        // 没有描述的商品不带上一个商品的标签
        assertEquals("星河手机 X1\n6.85元/天\n", screenText(grid.findViewHolderForAdapterPosition(0).itemView));

        tap(list.findViewById(R.id.ll_sort));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = find(picker.getWindow().getDecorView(), ListView.class, null);
        // The sort dialog holds a ListView: item 1 is chosen, and then the dialog's confirm text
        // view applies the choice.
        options.performItemClick(null, 1, 1);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("销量最高", ((TextView) list.findViewById(R.id.tv_sort)).getText().toString());
        assertFalse(picker.isShowing());
        // Re-sorted by sales, the list starts with X2 Pro.
        waitUntil(() -> screenText(grid).startsWith("星河手机 X2 Pro"));

        DrawerLayout drawer = list.findViewById(R.id.drawerLayout);
        tap(list.findViewById(R.id.ll_filter));
        // Lets the drawer's opening slide finish before isDrawerOpen is checked.
        frames(list.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        EditText rentMin = list.findViewById(R.id.et_rentMin);
        EditText depositMax = list.findViewById(R.id.et_depositMax);
        rentMin.setText("100");
        // Reset clears the bounds already typed.
        tap(list.findViewById(R.id.btn_reset));
        assertEquals("", rentMin.getText().toString());
        // 总租金 (日租金 x 租期) 不低于 3000, 押金不高于 5000
        rentMin.setText("3000");
        depositMax.setText("5000");
        tap(list.findViewById(R.id.btn_submit));
        // Five products pass both bounds, and the drawer closes on submit, once its slide has run.
        waitUntil(() -> grid.getAdapter().getItemCount() == 5);
        frames(list.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertTrue(screenText(grid).startsWith("星河手机 X2 Pro\n"));

        // 加载更多: 第 2 页为空, 列表不变, 之后上拉提示没有更多
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // A 400-pixel upward drag, released with the grid at its end, starts loading page 2.
        pull(refresh, grid, -400, true);
        assertTrue(refresh.isLoading());
        waitUntil(() -> !refresh.isLoading());
        // Page 2 is empty, so the count stays 5.
        assertEquals(5, grid.getAdapter().getItemCount());
        // Held without release, so the footer stays in view while its no-more-data text is read.
        pull(refresh, grid, -400, false);
        assertTrue(screenText(refresh).contains("没有更多数据了"));

        // The all button finishes the list screen.
        tap(list.findViewById(R.id.ll_all));
        assertTrue(list.isFinishing());
    }

    /** J5: the product's banners, details and recommendations; the favourite toggles and shows among the favourites. */
    @Test
    public void productDetailShowsProductAndTogglesFavourite() {
        JSONObject user = signIn("13800000001");
        ProductDetailActivity detail = openDetail(0);
        RecyclerView tuijian = detail.findViewById(R.id.rv_tuijian);
        // Recommendations hold three products, listed in the order checked below.
        waitUntil(() -> tuijian.getAdapter().getItemCount() == 3);
        assertEquals("星河手机 X1", text(detail, R.id.tv_productName));
        assertEquals("6.85", text(detail, R.id.tv_productPrice));
        assertEquals("官网价￥2499.0  到期买断价￥749.7", text(detail, R.id.tv_officialPrice));
        assertEquals("365天起租", text(detail, R.id.tv_leasePeriod));
        assertEquals(3, find(detail.findViewById(R.id.productBanner), ViewPager.class, null).getAdapter().getCount());
        assertEquals("1/2", text(detail, R.id.tv_depositBannerIndicator));
        // The graphic description reaches the WebView as HTML data with a base URL, not as a
        // loaded URL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_graphicDesc)).getLastLoadDataWithBaseURL().data.contains("<p>星河手机 X1</p>"));
        List<String> hot = new ArrayList<>();
        for (Object product : ((BaseQuickAdapter<?, ?>) tuijian.getAdapter()).getData()) {
            hot.add(((ProductBean) product).getProductName());
        }
        assertEquals(Arrays.asList("星河手机 X1", "轻薄本 14", "微单相机 A7"), hot);
        ImageView collect = detail.findViewById(R.id.iv_collect);
        // The favourite state is read from the resource the icon drawable was created from. It
        // starts unselected because this user has no likes.
        waitUntil(() -> icon(collect) == R.drawable.icon_collect_normal);

        tap(detail.findViewById(R.id.ll_collect));
        waitUntil(() -> icon(collect) == R.drawable.icon_collect_select);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Favouriting stores product id "1" in the user's likes.
        assertEquals(Arrays.asList("1"), user.getJSONArray("likes"));
        // A separately built favourites screen reads the same likes, so it lists the product at
        // once.
        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView liked = favourites.findViewById(R.id.recycleView);
        waitUntil(() -> liked.getAdapter().getItemCount() == 1);
        assertTrue(screenText(liked).startsWith("星河手机 X1\n"));

        // A second tap removes the favourite, and the likes array ends up empty.
        tap(detail.findViewById(R.id.ll_collect));
        waitUntil(() -> icon(collect) == R.drawable.icon_collect_normal);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(user.getJSONArray("likes").isEmpty());
    }

    /** J5: the SKU dialog's choice picks the repository; "lease now" asks for login, then follows the certification. */
    @Test
    public void skuChoicePicksRepositoryAndLeaseNowFollowsCertification() {
        ProductDetailActivity detail = openDetail(0);
        // Without a signed-in user, the favourite button starts the login screen instead of
        // toggling.
        tap(detail.findViewById(R.id.ll_collect));
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        tap(detail.findViewById(R.id.btn_leaseNow));
        // Lease now opens the SKU dialog even without login. The wait ends once the dialog's price
        // text is filled for the default choice.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_specificationPrice) != null
                && text(ShadowDialog.getLatestDialog(), R.id.tv_specificationPrice).length() > 0);
        Dialog sku = ShadowDialog.getLatestDialog();
        // skuText joins stock, chosen attributes, daily rent, rent sum, official price and buy
        // price, for the default colour and capacity.
        assertEquals("库存：20 已选：曜石黑,128G ￥6.85 ￥2500.25 ￥2499 ￥749.75", skuText(sku));
        tap(sku.findViewById(R.id.btn_confirm));
        // Confirm without login also goes to login.
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        JSONObject user = signIn("13800000002");
        tap(sku.findViewById(R.id.btn_confirm));
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Signed in but without the certification flags, confirm starts the certification screen
        // rather than an order.
        assertEquals(MyAuthenticationActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        // 取消容量的选择: 没有对应的库存, 不能下单
        RecyclerView specs = sku.findViewById(R.id.rv_specification);
        specs.scrollToPosition(1);
        shadowOf(getMainLooper()).idle();
        // Scrolls to the capacity group so its holder exists, then taps the selected first
        // capacity to deselect it.
        LabelsView capacity = specs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lv_skuValues);
        tap(capacity.getChildAt(0));
        waitUntil(() -> text(sku, R.id.tv_specificationStock).equals("库存告罄"));
        // With only the colour chosen, no repository matches: stock reads sold out and every price
        // is zero.
        assertEquals("库存告罄 已选：曜石黑 ￥0.00 ￥0.00 ￥0.00 ￥0.00", skuText(sku));
        user.put("isAuthSm", 1);
        user.put("isAuthLxr", 1);
        user.put("hasBank", 1);
        // The three flags pass certification, so the refusal that follows can only come from the
        // incomplete SKU choice.
        tap(sku.findViewById(R.id.btn_confirm));
        waitUntil(() -> "请选择规格属性".equals(ShadowToast.getTextOfLatestToast()));

        tap(capacity.getChildAt(1));
        waitUntil(() -> text(sku, R.id.tv_specificationPrice).equals("￥7.4"));
        // 256G selects another repository, with its own stock and prices.
        assertEquals("库存：15 已选：曜石黑,256G ￥7.4 ￥2701.0 ￥2699 ￥850.0", skuText(sku));
        tap(sku.findViewById(R.id.btn_confirm));
        waitUntil(() -> !sku.isShowing());
        Intent order = nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The order intent carries the chosen repository id and the comma-joined attribute names.
        assertEquals("102", order.getStringExtra("productRepositoryId"));
        assertEquals("曜石黑,256G", order.getStringExtra("specification"));
    }

    /** J5: with no SKU groups there is no stock to order; once there are, the order takes the repository of the lease period picked. */
    @Test
    public void leaseNowNeedsStockAndTakesThePickedLeasePeriod() throws ReflectiveOperationException {
        JSONObject user = signIn("13800000002");
        user.put("isAuthSm", 1);
        user.put("isAuthLxr", 1);
        // A certified user, so lease now goes as far as the SKU check.
        user.put("hasBank", 1);
        ProductDetailActivity detail = openDetail(0);
        // 商品还没有规格组
        Object skus = shopData().getJSONObject("skus").remove("1");
        tap(detail.findViewById(R.id.btn_leaseNow));
        Dialog none = ShadowDialog.getLatestDialog();
        tap(none.findViewById(R.id.btn_confirm));
        waitUntil(() -> "请选择规格属性".equals(ShadowToast.getTextOfLatestToast()));
        // Confirm with no groups to choose is refused by a toast, and the dialog stays open.
        assertTrue(none.isShowing());
        tap(none.findViewById(R.id.ll_dialogClose));

        // 曜石黑,128G 另有 180 天的租期
        shopData().getJSONObject("skus").put("1", skus);
        // Restores the groups and inserts repository 105 at index 1, with the same sku value as
        // the default choice but a 180-day lease period.
        shopData().getJSONArray("repositories").add(1, JSON.parseObject("{\"id\":\"105\",\"productId\":\"1\",\"sku\":\"1:11,2:21\","
                + "\"pcs\":8,\"rent\":7.5,\"rentSum\":1350,\"officialPrice\":2499,\"buy\":3250,\"leasePeriod\":180,\"isBuy\":1}"));
        tap(detail.findViewById(R.id.btn_leaseNow));
        Dialog sku = ShadowDialog.getLatestDialog();
        RecyclerView specs = sku.findViewById(R.id.rv_specification);
        // Scrolls so the lease-period row at position 2 is bound before lv_leasePeriod is looked
        // up.
        specs.scrollToPosition(2);
        shadowOf(getMainLooper()).idle();
        LabelsView periods = sku.findViewById(R.id.lv_leasePeriod);
        assertEquals("180天", ((TextView) periods.getChildAt(1)).getText().toString());
        tap(periods.getChildAt(1));
        tap(sku.findViewById(R.id.btn_confirm));
        waitUntil(() -> !sku.isShowing());
        // The order takes repository 105, the one for the 180-day period.
        assertEquals("105", nextStarted(detail).getStringExtra("productRepositoryId"));
    }

    /** J25: the user's favourites, newest first; refresh shows a new one, load more ends, a tap opens the product. */
    @Test
    public void favouritesRefreshLoadMoreAndOpenProduct() {
        JSONObject user = signIn("13800000001");
        // A copy into an ArrayList, because the list Arrays.asList returns is fixed-size and the
        // add at index 0 below would fail on it. Likes are held newest first.
        user.put("likes", new JSONArray(new ArrayList<>(Arrays.asList("7", "4"))));
        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals("我的收藏", favourites.baseTitle.getText().toString());
        RecyclerView liked = favourites.findViewById(R.id.recycleView);
        waitUntil(() -> liked.getAdapter().getItemCount() == 2);
        // Rows follow the likes order: product 7, then product 4.
        assertEquals("微单相机 A7\n全新正品,免押金,随租随还\n15.07元/天\n轻薄本 14\n全新正品,免押金,随租随还\n10.96元/天\n", screenText(liked));

        // A newer like at the front, which only a refresh picks up.
        user.getJSONArray("likes").add(0, "9");
        SmartRefreshLayout refresh = favourites.findViewById(R.id.refreshLayout);
        // A downward drag, released with the list at its top, refreshes page 1, which now holds
        // three products.
        pull(refresh, liked, 400, true);
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> liked.getAdapter().getItemCount() == 3);
        pull(refresh, liked, -400, true);
        assertTrue(refresh.isLoading());
        waitUntil(() -> !refresh.isLoading());
        // Load more finds nothing further, so the count stays 3.
        assertEquals(3, liked.getAdapter().getItemCount());

        liked.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // Row 0 is the newest like, so tapping it opens product 9.
        liked.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(favourites);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("productId"));
    }

    /** J25: a failed load-more ends its spinner and is asked again; coming back to the screen reloads page 1, and load more goes on. */
    @Test
    public void favouritesRecoverFromAFailedPageAndReloadOnReturn() throws ReflectiveOperationException {
        addProducts10And11();
        JSONArray likes = new JSONArray();
        // Likes 11 down to 1, newest first: page 1 holds ten, and page 2 the one left over.
        for (int i = 11; i > 0; i--) {
            likes.add(String.valueOf(i));
        }
        signIn("13800000001").put("likes", likes);
        ActivityController<MyCollectionActivity> screen = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        RecyclerView liked = screen.get().findViewById(R.id.recycleView);
        SmartRefreshLayout refresh = screen.get().findViewById(R.id.refreshLayout);
        waitUntil(() -> liked.getAdapter().getItemCount() == 10);

        // 收藏里有一件已下架的商品: 加载更多失败
        likes.add("99");
        // The appended "99" puts a product the server lacks on page 2. The load fails with a
        // toast, and its spinner stops.
        pull(refresh, liked, -400, true);
        waitUntil(() -> !refresh.isLoading());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        likes.remove("99");
        pull(refresh, liked, -400, true);
        // With "99" gone, the same page is asked for again and brings the eleventh product.
        waitUntil(() -> liked.getAdapter().getItemCount() == 11 && !refresh.isLoading());
        pull(refresh, liked, -400, true);
        // A further load ends with nothing more.
        waitUntil(() -> !refresh.isLoading());

        // 打开商品后回来
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> liked.getAdapter().getItemCount() == 10);
        pull(refresh, liked, -400, true);
        waitUntil(() -> liked.getAdapter().getItemCount() == 11);
    }

    /** J4: a load-more that fails ends its spinner, and the next one asks for the same page. */
    @Test
    public void productListLoadMoreRecoversFromAFailure() throws Exception {
        ProductListActivity list = productList();
        RecyclerView grid = list.findViewById(R.id.rv_product);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        waitUntil(() -> grid.getAdapter().getItemCount() == 9);
        // 服务器不可达: 加载更多失败
        server.stop();
        // With the server stopped, load more fails and the grid keeps its nine.
        pull(refresh, grid, -400, true);
        waitUntil(() -> !refresh.isLoading());
        assertEquals(9, grid.getAdapter().getItemCount());

        // 服务器恢复, 又上架了两件商品
        server = ShopServer.start();
        // After the restart there are eleven products. A count of 10 means page 2 was asked for
        // again and returned the one product past the first ten.
        addProducts10And11();
        pull(refresh, grid, -400, true);
        waitUntil(() -> grid.getAdapter().getItemCount() == 10);
    }

    /** J29: the customer-service dialog shows the phone, WeChat and hours; copy puts the WeChat number on the clipboard; call asks first. */
    @Test
    public void customerServiceShowsContactsCopiesWechatAndAsksBeforeCalling() {
        ProductDetailActivity detail = openDetail(0);
        // The phone button adds a CustomerServiceFragment. The loop finds it among the detail's
        // fragments, keeping the last match.
        tap(detail.findViewById(R.id.ll_telephone));
        CustomerServiceFragment service = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerServiceFragment) {
                service = (CustomerServiceFragment) fragment;
            }
        }
        View view = service.getView();
        // The contact fields are filled asynchronously, so the test waits for the phone text.
        waitUntil(() -> ((TextView) view.findViewById(R.id.tv_customerPhone)).getText().length() > 0);
        assertEquals("联系客服\n客服电话:4008001234\n客服微信:quanqiuzu_kf\n（服务时间：每天 9:00-21:00）\n拨打电话\n复制微信号\n关闭\n",
                screenText(view));

        tap(view.findViewById(R.id.btn_copyWechatNum));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("quanqiuzu_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制到剪切板", ShadowToast.getTextOfLatestToast());

        tap(view.findViewById(R.id.btn_callPhone));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打客服电话？", text(ask, R.id.txt_msg));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Call asks first in a dialog. Granting CALL_PHONE before confirming lets the app start
        // ACTION_CALL with the tel: URI.
        tap(ask.findViewById(R.id.btn_pos));
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        tap(view.findViewById(R.id.btn_close));
        // Close removes the fragment from the activity.
        assertFalse(service.isAdded());
    }

    /** J30: the web page shows the title and loads the URL from its extras. */
    @Test
    public void webViewShowsTitleAndLoadsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("pathUrl", "http://shop.example/protocol/register.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", web.baseTitle.getText().toString());
        assertEquals("http://shop.example/protocol/register.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // 标题栏的返回按钮写着“返回”, 按下时颜色不同
        View back = web.findViewById(R.id.layout_left);
        assertEquals("返回\n", screenText(back));
        // The icon sits two view groups down inside the back layout. Its current state drawable is
        // a GradientDrawable whose colour is compared.
        Drawable icon = ((ImageView) ((ViewGroup) ((ViewGroup) back).getChildAt(0)).getChildAt(0)).getDrawable();
        int normal = ((GradientDrawable) icon.getCurrent()).getColor().getDefaultColor();
        // Pressing the back layout must change the icon's current colour.
        back.setPressed(true);
        assertNotEquals(normal, ((GradientDrawable) icon.getCurrent()).getColor().getDefaultColor());
    }

    /** J30: phone and mail links go to the system; Back leaves a page that failed to load. */
    @Test
    public void webViewHandsOutPhoneLinksAndLeavesAFailedPageOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("pathUrl", "http://shop.example/protocol/register.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        for (String link : new String[]{"tel:4001234567", "mailto:kefu@example.com"}) {
            // The client takes over each tel: and mailto: link and starts an intent carrying the
            // same URI.
            assertTrue(client.shouldOverrideUrlLoading(view, link));
            assertEquals(link, nextStarted(web).getDataString());
        }

        // The host's WebView keeps no history: record the failed page and the blank one as the engine does.
        shadowOf(view).pushEntryToHistory("http://shop.example/protocol/register.html");
        // After the error, the last loaded URL is the page the client put in place of the failed
        // one, pushed here as the newest history entry.
        client.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "http://shop.example/protocol/register.html");
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back finishes the screen even though history now holds two entries.
        assertTrue(web.isFinishing());
    }

    /** Products 10 and 11 (copies of the first) in the stand-in's catalogue, for a second page. */
    private void addProducts10And11() throws ReflectiveOperationException {
        JSONArray products = shopData().getJSONArray("products");
        for (String id : new String[]{"10", "11"}) {
            // Each copy clones product 0 and changes only its id. The cast is needed because clone
            // returns Object, and fluentPut returns the same object, which is then added.
            products.add(((JSONObject) products.getJSONObject(0).clone()).fluentPut("id", id));
        }
    }

    /** Opens the detail screen by tapping the product at the position in the product list, as a user does. */
    private ProductDetailActivity openDetail(int position) {
        ProductListActivity list = productList();
        RecyclerView grid = list.findViewById(R.id.rv_product);
        waitUntil(() -> grid.getAdapter().getItemCount() == 9);
        // The tapped position must already be laid out, since findViewHolderForAdapterPosition
        // gives only bound holders.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, nextStarted(list)).setup().get();
        // Text in the banner indicator marks that the detail data has been bound.
        waitUntil(() -> text(detail, R.id.tv_depositBannerIndicator).length() > 0);
        return detail;
    }

    /** Opens the product list from the home tab's search entry, as a user does. */
    private static ProductListActivity productList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_search);
        // Read from the application's shadow, where the intent started by the home screen is
        // recorded.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), open.getComponent().getClassName());
        // The search entry must start the list without a type2Id extra.
        assertFalse(open.hasExtra("type2Id"));
        return Robolectric.buildActivity(ProductListActivity.class, open).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        // Consumes the intent, so each call returns the next activity started since the previous
        // call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String skuText(Dialog sku) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.tv_specificationStock, R.id.tv_specificationAttributes, R.id.tv_specificationPrice,
                R.id.tv_specificationPriceSum, R.id.tv_specificationOfficialPrice, R.id.tv_specificationBuyPrice}) {
            // Single spaces between the six fields, none before the first.
            texts.append(texts.length() > 0 ? " " : "").append(text(sku, id));
        }
        return texts.toString();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    private static void tap(View view) {
        // performClick returns false when no click listener ran, so a tap on a view without a
        // handler fails the test here.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Half a second of frames: the looper runs and the view is drawn (Robolectric draws nothing), so slides settle. */
    private static void frames(View root) {
        // Needs a laid-out root, because createBitmap rejects a width or height of zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty 16 ms steps, about 480 ms, with a draw after each.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static void pressEnter(View view) {
        // A full key press, down then up, as the search box handles it.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The first view of the type under root (with the text, when one is given). */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Checks root before its children, so the search is depth-first in child order. When text
        // is given, a view of the type is cast to TextView, so text fits only TextView types.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger dragging the refresh layout by dy (down > 0, up < 0), once the list is scrolled to that end. */
    static void pull(View layout, RecyclerView list, int dy, boolean release) {
        // Scrolls to the end the drag pulls toward, the last item for up and the first for down,
        // so the layout takes the drag instead of the list.
        list.scrollToPosition(dy < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(getMainLooper()).idle();
        // All events share one timestamp. The drag moves halfway, then the full dy from the
        // layout's centre.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        // Without release, the layout stays pulled, keeping the header or footer in view.
        if (release) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        }
    }
}
