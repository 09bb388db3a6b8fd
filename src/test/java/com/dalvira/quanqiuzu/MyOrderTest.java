/*
 * Exercises the order list, order detail, return and logistics screens for one signed-in user,
 * whose JSON record the base class's server updates as orders change. Orders are created with
 * place(), which posts the same form the confirm screen sends. payFirstRent() and the server's
 * ship() then move them along. order() finds the entry for an id in the record, so later reads of
 * it show the status each action leaves. Screens are built with Robolectric from the intent the
 * previous screen started, or from one shaped like it. list() finds a tab's RecyclerView by its
 * fragment's orderStatus argument, and shown() flattens a row into its visible texts, which most
 * assertions compare.
 */
package com.dalvira.quanqiuzu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.ui.activity.BillDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.LogisticsDetailsActivity;
import com.dalvira.quanqiuzu.ui.activity.MyOrderActivity;
import com.dalvira.quanqiuzu.ui.activity.OrderDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.PaymentPageActivity;
import com.dalvira.quanqiuzu.ui.activity.ReturnOrderActivity;
import com.dalvira.quanqiuzu.ui.fragment.CustomerServiceFragment;
import com.dalvira.quanqiuzu.ui.fragment.MyOrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.dalvira.quanqiuzu.OrderTest.call;
import static com.dalvira.quanqiuzu.OrderTest.dialogWith;
import static com.dalvira.quanqiuzu.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 my orders, J13 order detail, J14 return, J15 logistics. */
public class MyOrderTest extends ShopTest {

    /**
     * The record signIn returns for this test's user; its orders and orderDetails arrays are where
     * place() and the payments leave their results.
     */
    private JSONObject user;

    @Before
    public void signInUser() {
        // Every test here acts as this one user, so each order placed through call() appears in
        // this record.
        user = signIn("13800000021");
    }

    @Test
    public void myOrdersOpenAtTheTabOfTheIndexAndActOnTheOrders() throws IOException {
        // Three orders, placed in this order. Only shipped is paid and shipped here; paid is paid
        // later through the screens, and unpaid stays unpaid until it is cancelled.
        JSONObject unpaid = order(place());
        JSONObject paid = order(place());
        JSONObject shipped = order(place());
        payFirstRent(shipped);
        server.shop().ship(shipped);
        server.shop().bankCardPaid = false;

        // Index 1 opens on the unpaid tab, and the tab layout must show the same position.
        MyOrderActivity screen = myOrders(1);
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        RecyclerView toPay = list(screen, "0");
        // Two unpaid orders, unpaid and paid. Row 0 shows paid's number, so the list puts the most
        // recently placed order first.
        waitUntil(() -> toPay.getAdapter().getItemCount() == 2);
        View row = row(toPay, 0);
        // A whole row flattened by shown(); an unpaid row ends with its three action buttons.
        assertEquals("订单编号：" + paid.getString("orderNumber") + "\n待付款\n星河手机 X2 Pro\n标准版\n365天\n取消订单\n买断\n去支付\n",
                shown(row));

        // 去支付: 付款后列表随 PaymentPageActivityToMyOrderFragment 重新加载
        click(row.findViewById(R.id.button3));
        // The pay button starts PaymentPageActivity with pageType 1 and the order as a parcelable
        // OrderBean. The test builds that activity itself from the intent.
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, pay.getIntExtra("pageType", 0));
        assertEquals(paid.getIntValue("id"), ((OrderBean) pay.getParcelableExtra("orderBean")).getId());
        PaymentPageActivity payment = Robolectric.buildActivity(PaymentPageActivity.class, pay).setup().get();
        RecyclerView payTypes = payment.findViewById(R.id.rv_paymentMethod);
        // Waits for the three payment methods and the amount, so the tap below acts on a loaded
        // page.
        waitUntil(() -> payTypes.getAdapter().getItemCount() == 3 && text(payment, R.id.tv_transactionAmount).length() > 0);
        server.shop().bankCardPaid = true;
        // Row 0 is the bank card. Its dialog's confirm charges the card, and the result dialog's
        // positive button closes the page.
        click(row(payTypes, 0));
        click(dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        click(dialogWith(R.id.txt_msg).findViewById(R.id.btn_pos));
        // The all-orders tab, newest first: shipped is row 0, paid is row 1 and unpaid is row 2.
        RecyclerView all = list(screen, "");
        // Both lists must reload: the unpaid tab drops to one order, and paid now shows as under
        // review.
        waitUntil(() -> toPay.getAdapter().getItemCount() == 1 && shown(row(all, 1)).contains("待审核"));
        // 待审核的订单没有操作按钮, 即使它的行先前显示过按钮
        assertEquals("订单编号：" + paid.getString("orderNumber") + "\n待审核\n星河手机 X2 Pro\n标准版\n365天\n", shown(row(all, 1)));
        // Read again because the list rebound its rows; the one remaining unpaid row belongs to
        // unpaid.
        row = row(toPay, 0);

        // 取消订单: 确认后订单进入已取消
        click(row.findViewById(R.id.button1));
        // The cancel button asks for confirmation first; nothing is sent until the positive button
        // is tapped.
        Dialog ask = dialogWith(R.id.btn_pos);
        assertEquals("确定取消订单吗？", ((TextView) ask.findViewById(R.id.txt_msg)).getText().toString());
        click(ask.findViewById(R.id.btn_pos));
        waitUntil(() -> ShadowToast.showedToast("订单取消成功") && toPay.getAdapter().getItemCount() == 0);
        // The server updated the shared record, so the status is read without another request. 9
        // is also the status the cancelled tab filters on below.
        assertEquals(9, unpaid.getIntValue("orderStatus"));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(4);
        // Looked up only after the pager has moved to page 4, so that this tab's fragment has been
        // created.
        RecyclerView cancelled = list(screen, "9");
        waitUntil(() -> cancelled.getAdapter().getItemCount() == 1);
        // The cancelled row names the tenant as the one who cancelled.
        assertTrue(shown(row(cancelled, 0)).contains("租户取消"));

        // 物流: 查看物流, 确认收货, 订单详情
        RecyclerView sent = list(screen, "2");
        waitUntil(() -> sent.getAdapter().getItemCount() == 1);
        row = row(sent, 0);
        // endsWith skips the order-number line. A shipped row offers buy-out, confirm receipt and
        // logistics.
        assertTrue(shown(row).endsWith("待收货\n星河手机 X2 Pro\n标准版\n365天\n买断\n确认收货\n查看物流\n"));
        // button5 is the logistics button; its intent carries the express number the server stored
        // at shipping.
        click(row.findViewById(R.id.button5));
        Intent logistics = shadowOf(screen).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(shipped.getString("expressNumber"), logistics.getStringExtra("expressNumber"));
        // Tapping the row itself, rather than a button, opens the order detail.
        click(row);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // button4 confirms receipt, which moves the order to status 3 and out of this tab.
        click(row.findViewById(R.id.button4));
        waitUntil(() -> ShadowToast.showedToast("您已确认收货") && sent.getAdapter().getItemCount() == 0);
        assertEquals(3, shipped.getIntValue("orderStatus"));

        // 只有待收货的订单能确认收货
        assertEquals("该订单不是待收货状态", call("userConfirmOrder", "orderManageId", shipped.getString("id")).getString("msg"));
        assertEquals("只有待付款的订单可以取消", call("userCancelOrder", "orderManageId", shipped.getString("id")).getString("msg"));
    }

    @Test
    public void returningTheOrderRefreshesTheListAndIsRefusedOnce() throws IOException {
        JSONObject order = order(place());
        payFirstRent(order);
        server.shop().ship(order);
        // Confirms receipt through the API, so the order is already waiting for return when the
        // list opens.
        call("userConfirmOrder", "orderManageId", order.getString("id"));

        // Index 0 opens the all-orders tab, where this single order is row 0.
        MyOrderActivity screen = myOrders(0);
        RecyclerView all = list(screen, "");
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        assertTrue(shown(row(all, 0)).endsWith("待归还\n星河手机 X2 Pro\n标准版\n365天\n买断\n去支付\n归还\n"));
        // button6 is the return button. Its intent is kept so that a second return screen can be
        // built for the same order later.
        click(row(all, 0).findViewById(R.id.button6));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ReturnOrderActivity back = Robolectric.buildActivity(ReturnOrderActivity.class, intent).setup().get();
        // The three return-address fields are joined with bars so that one assertion compares them
        // all.
        assertEquals("全球租售后部|0755-86000000|广东省深圳市南山区/科技园南区 8 栋 3 楼", text(back, R.id.tv_consigneeName) + "|"
                + text(back, R.id.tv_returnPhone) + "|" + text(back, R.id.tv_returnAdds));

        // Save checks the fields in order, logistics company first and then tracking number, and
        // only shows a toast for whichever is missing.
        click(back.findViewById(R.id.tv_save));
        assertEquals("请选择物流公司!", ShadowToast.getTextOfLatestToast());
        click(back.findViewById(R.id.tv_logisticsCompany));
        // Confirms the picker without scrolling it, which leaves its first company selected.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("顺丰", text(back, R.id.tv_logisticsCompany));
        click(back.findViewById(R.id.tv_save));
        assertEquals("请输入快递单号!", ShadowToast.getTextOfLatestToast());
        ((TextView) back.findViewById(R.id.et_trackingNumber)).setText(" SF1399000000001 ");
        click(back.findViewById(R.id.tv_save));
        waitUntil(back::isFinishing);
        assertEquals("订单归还成功", ShadowToast.getTextOfLatestToast());
        // 4 is the returning status, and the order's return tracking number is now set.
        assertEquals(4, order.getIntValue("orderStatus"));
        assertEquals("SF1399000000001", order.getString("expressNumberReturn"));
        // ReturnOrderActivityToMyOrderFragment: 列表重新加载
        waitUntil(() -> shown(row(all, 0)).contains("归还中"));

        // 已在归还中的订单不能再归还
        ReturnOrderActivity again = Robolectric.buildActivity(ReturnOrderActivity.class, intent).setup().get();
        click(again.findViewById(R.id.tv_logisticsCompany));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((TextView) again.findViewById(R.id.et_trackingNumber)).setText("SF1399000000002");
        click(again.findViewById(R.id.tv_save));
        waitUntil(() -> "该订单不是待归还状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // The refused second return leaves the first tracking number in place.
        assertEquals("SF1399000000001", order.getString("expressNumberReturn"));

        // 没有传入订单: 保存不提交
        ReturnOrderActivity none = Robolectric.buildActivity(ReturnOrderActivity.class).setup().get();
        click(none.findViewById(R.id.tv_logisticsCompany));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((TextView) none.findViewById(R.id.et_trackingNumber)).setText("SF1399000000003");
        click(none.findViewById(R.id.tv_save));
        assertFalse(none.isFinishing());
    }

    @Test
    public void orderDetailShowsTheOrderBeforeAndAfterShipping() throws IOException {
        JSONObject order = order(place());
        payFirstRent(order);
        // Paid but not yet shipped: the delivery time and IMEI fields show a placeholder instead
        // of values.
        OrderDetailActivity detail = detail(myOrders(0));
        assertEquals("待审核", text(detail, R.id.tv_orderStatus));
        assertEquals("发货后显示|发货后显示", text(detail, R.id.tv_deliveryTime) + "|" + text(detail, R.id.tv_imei));

        server.shop().ship(order);
        // A fresh list and detail are opened so that the shipped data is fetched again.
        detail = detail(myOrders(0));
        assertEquals("待收货", text(detail, R.id.tv_orderStatus));
        assertEquals("张三|13800000021|广东省/深圳市/南山区/科技园1号", text(detail, R.id.name) + "|" + text(detail, R.id.phoneNum)
                + "|" + text(detail, R.id.address));
        assertEquals("星河手机 X2 Pro|365天|标准版", text(detail, R.id.tv_orderProductTitle) + "|" + text(detail, R.id.tv_termOfLease)
                + "|" + text(detail, R.id.tv_productSku));
        assertEquals("¥3000.3|12期|365天|¥250.03|¥250.03", text(detail, R.id.tv_leaseMoneySum) + "|" + text(detail, R.id.tv_periodsSum)
                + "|" + text(detail, R.id.tv_leaseTerm) + "|" + text(detail, R.id.tv_eachPhaseMoney) + "|" + text(detail, R.id.tv_settlementAmount));
        assertEquals("¥2999.0|信享分减免押金|¥0.0|¥2999.0", text(detail, R.id.tv_cashPledge) + "|" + text(detail, R.id.tv_freeDeposiName)
                + "|" + text(detail, R.id.tv_reductionCashPledge) + "|" + text(detail, R.id.tv_handCashPledge));
        assertEquals(order.getString("orderNumber") + "|" + order.getString("deliveryTime") + "|" + order.getString("imei"),
                text(detail, R.id.tv_orderNumber) + "|" + text(detail, R.id.tv_deliveryTime) + "|" + text(detail, R.id.tv_imei));
        // 买断价取自下单的规格 (买断价 3900)
        assertEquals("¥" + (3900 - 250.03) + "|¥" + (3900 - 3000.3), text(detail, R.id.tv_currentBuyPrice) + "|" + text(detail, R.id.tv_maturityBuyPrice));
        // 账单分期: 按期排列, 已付的第1期 (含押金) 正常显示, 未付的置灰
        RecyclerView periods = detail.findViewById(R.id.rv_orderDetail);
        assertEquals(12, periods.getAdapter().getItemCount());
        // Period 1 is 3249.03, which is rent 250.03 plus deposit 2999.00. Period 2 is the rent
        // alone.
        assertEquals("第1期\n¥3249.03\n|第2期\n¥250.03\n", shown(row(periods, 0)) + "|" + shown(row(periods, 1)));
        // Text colour tells paid from unpaid periods: the normal text colour for period 1 and grey
        // for period 2.
        assertEquals(detail.getColor(R.color.textColor), ((TextView) row(periods, 0).findViewById(R.id.tv_period)).getCurrentTextColor());
        assertEquals(detail.getColor(R.color.color_999), ((TextView) row(periods, 1).findViewById(R.id.tv_period)).getCurrentTextColor());

        click(detail.findViewById(R.id.btn_billDetail));
        Intent bills = shadowOf(detail).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(order.getIntValue("id"), ((OrderBean) bills.getParcelableExtra("orderBean")).getId());
        click(detail.findViewById(R.id.btn_customerService));
        // Customer service opens as a fragment inside the detail, not as a new activity.
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomerServiceFragment));
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextOneAsksForThatPageAgain() throws IOException {
        // Sixteen orders, one more than the first page's fifteen, so exactly one is left for load
        // more.
        for (int i = 0; i < 16; i++) {
            place();
        }
        RecyclerView all = list(myOrders(0), "");
        waitUntil(() -> all.getAdapter().getItemCount() == 15);
        // The list's parent is the refresh layout whose load more the pull starts.
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        // 登录失效时加载更多被拒绝
        String token = SPUtils.getInstance().getString(ConstantValue.TOKEN);
        // With the token blanked, the load-more request is refused, and the test expects the
        // sign-in toast.
        SPUtils.getInstance().put(ConstantValue.TOKEN, "");
        CatalogueTest.pull(refresh, all, -400, true);
        waitUntil(() -> ShadowToast.showedToast("请先登录"));
        // A refused load must end the loading state; otherwise the next pull could not start
        // another one.
        assertFalse(refresh.isLoading());

        SPUtils.getInstance().put(ConstantValue.TOKEN, token);
        CatalogueTest.pull(refresh, all, -400, true);
        waitUntil(() -> !refresh.isLoading());
        // The retry asks for the page that failed, so the sixteenth order appears exactly once.
        assertEquals(16, all.getAdapter().getItemCount());
    }

    @Test
    public void logisticsShowsTheTrackingStepsOfAKnownNumber() {
        LogisticsDetailsActivity screen = logistics("SF1300000000101");
        RecyclerView steps = screen.findViewById(R.id.rv_logistics);
        // A known number gives four steps, newest first: row 0 is the signing step and row 3 the
        // pickup.
        waitUntil(() -> steps.getAdapter().getItemCount() == 4);
        assertEquals("顺丰速运|SF1300000000101", text(screen, R.id.tv_expName) + "|" + text(screen, R.id.tv_number));
        assertEquals("已签收，签收人：本人\n2024-05-03 10:21:00\n", shown(row(steps, 0)));
        assertEquals("顺丰速运已收取快件\n2024-05-01 18:12:00\n", shown(row(steps, 3)));

        // An unknown number gives no steps, and the screen reports it with a toast.
        logistics("SF1399000000001");
        waitUntil(() -> "没有查到该单号的物流信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LogisticsDetailsActivity logistics(String expressNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class).putExtra("expressNumber", expressNumber);
        return Robolectric.buildActivity(LogisticsDetailsActivity.class, intent).setup().get();
    }

    /** Taps the first order of the list and opens the detail it starts, with its bills loaded. */
    private static OrderDetailActivity detail(MyOrderActivity screen) {
        // Expects exactly one order in the all-orders tab, so it suits only tests that have placed
        // one.
        RecyclerView all = list(screen, "");
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        click(row(all, 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Taken right after setup, so it is the loading dialog the detail shows while its bills
        // load, not an older dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        return detail;
    }

    private static MyOrderActivity myOrders(int index) {
        // The index extra chooses the tab the pager opens on: 0 for all orders, 1 for unpaid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    /** The order list of the tab that shows the status. */
    static RecyclerView list(MyOrderActivity screen, String orderStatus) {
        waitUntil(() -> true);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by their fragment's orderStatus argument; the all-orders tab uses
            // the empty string.
            if (fragment instanceof MyOrderFragment && orderStatus.equals(fragment.getArguments().getString("orderStatus"))) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reached when no created fragment has that status, for example a page the pager has not
        // built yet.
        throw new AssertionError("no tab for " + orderStatus);
    }

    /** The texts of the row's views that are not hidden, one a line (text is measured narrow here). */
    private static String shown(View view) {
        // A hidden view drops out together with its whole subtree; this is how a row's hidden
        // buttons are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Only TextViews with text add a line, so the result has no blank lines. Children follow
        // depth first in layout order.
        StringBuilder text = new StringBuilder(view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static View withText(View root, String text) {
        // Depth-first search that returns the first TextView whose text equals the string, or null
        // when there is none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Places an order as the order confirm screen does (monthly rent, deposit paid with it) and answers it. */
    private int place() throws IOException {
        // Places a new order for stock entry 201 as this user, with the same fields the confirm
        // screen sends.
        JSONObject answer = call("insertOrderManage", "productRepositoryId", "201", "expressAdds", "广东省/深圳市/南山区/科技园1号",
                "expressName", "张三", "expressPhone", "13800000021", "remarks", "标准版", "gpsAdds", "", "gpsAddsName", "",
                "repaymentWayId", "1", "userNote", "", "deliveryMethodId", "0");
        // The new id is nested under data.orderManageId in the answer.
        return answer.getJSONObject("data").getIntValue("orderManageId");
    }

    private JSONObject order(int id) {
        // The entries read here are in the user's record, and the assertions after each action
        // rely on seeing the status the server sets through them.
        for (Object o : user.getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** Pays the order's first bill by bank card. */
    private void payFirstRent(JSONObject order) throws IOException {
        // Set so that the charge goes through, and left set when the method returns.
        server.shop().bankCardPaid = true;
        for (Object o : user.getJSONArray("orderDetails")) {
            JSONObject bill = (JSONObject) o;
            // Only this order's bill for period 1 is paid; the other bills and orders are
            // untouched.
            if (bill.getIntValue("orderManageId") == order.getIntValue("id") && bill.getIntValue("periods") == 1) {
                // A non-null data object means the server accepted the payment.
                assertNotNull(call("pay", "orderDetailId", bill.getString("id"), "isBuy", "", "payType", "1").getJSONObject("data"));
            }
        }
    }
}
