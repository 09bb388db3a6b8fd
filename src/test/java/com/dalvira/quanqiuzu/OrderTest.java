/*
 * Covers the order confirm screen, the payment page and the bill detail for one signed-in user
 * whose record also gets a default address. Each test builds its screen with Robolectric from an
 * intent shaped like the one the app sends and waits for its requests to be answered. It then
 * drives the screen with taps and reads the result both from the views and from the user's JSON
 * record, where the server keeps orders and bills. Orders can also be placed and paid directly
 * with call(), which posts a form carrying the stored token. Card payments depend on the server's
 * bankCardPaid flag: while it is false, the charge is declined.
 */
package com.dalvira.quanqiuzu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.ui.activity.BillDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.MyOrderActivity;
import com.dalvira.quanqiuzu.ui.activity.OrderConfirmActivity;
import com.dalvira.quanqiuzu.ui.activity.PaymentPageActivity;
import com.dalvira.quanqiuzu.ui.activity.ReceiptAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 order confirm, J11 payment, J16 bill detail. */
public class OrderTest extends ShopTest {

    private JSONObject user;

    @Before
    public void signInWithAddress() {
        user = signIn("13800000001");
        // The address is marked default (defaultFlag 1) so that the confirm screen fills it in.
        // orderConfirmRules clears the flag to reach the no-address state.
        user.put("addresses", JSON.parseArray("[{\"id\":\"a1\",\"name\":\"张三\",\"phone\":\"13800000001\","
                + "\"expressAdds\":\"广东省/深圳市/南山区/科技园1号\",\"defaultFlag\":1}]"));
    }

    @Test
    public void confirmingTheOrderCreatesItAndOpensPayment() {
        // isOneself 1 with one pickup point turns on self-pickup. That point's id 7 is what the
        // order stores as leaseDeliveryAdds.
        OrderConfirmActivity activity = confirmScreen("{\"isOneself\":1,\"leaseDeliveryAdd\":[{\"id\":7,\"delivery\":\"南山自提点\",\"detail\":\"科技园1号\"}]}");
        assertEquals("张三", text(activity, R.id.name));
        assertEquals("广东省/深圳市/南山区/科技园1号", text(activity, R.id.address));
        assertEquals("星河手机 X2 Pro|规格：标准版|8.22元/天", text(activity, R.id.tv_orderGoodName) + "|"
                + text(activity, R.id.tv_orderGoodSpecification) + "|" + text(activity, R.id.tv_orderGoodRent));
        // 3000.30 is 8.22 a day over 365 days. The deposit of 2999 comes from the product bean
        // built in confirmScreen.
        assertEquals("¥3000.30|365天|押金：￥2999.00", text(activity, R.id.tv_leaseMoneySum) + "|" + text(activity, R.id.tv_leaseTerm)
                + "|" + text(activity, R.id.tv_cashPledge));
        // 到我处自提
        assertEquals("南山自提点\t\t科技园1号", text(activity, R.id.tv_oneselfAddress));
        // Checking self-pickup reveals its description text.
        click(activity.findViewById(R.id.cb_oneself));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_oneselfDesc).getVisibility());

        // iv_check ticks the lease agreement box. Without it, confirm only shows a toast, as
        // orderConfirmRules shows.
        click(activity.findViewById(R.id.iv_check));
        click(activity.findViewById(R.id.btn_confirmOrder));
        // Confirm opens the contract preview dialog, and signing in it places the order.
        Dialog pact = dialogWith(R.id.tv_agreeSign);
        assertEquals("合同预览", ((TextView) pact.findViewById(R.id.txt_title)).getText().toString());
        // The preview loads the contract page for stock entry 201.
        assertEquals("http://shop.example/pact/preview.html?productRepositoryId=201",
                shadowOf((WebView) pact.findViewById(R.id.dqhtWebView)).getLastLoadedUrl());
        click(pact.findViewById(R.id.tv_agreeSign));
        // Waits until the payment page has been started, which happens only after the order
        // request has returned.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JSONObject order = user.getJSONArray("orders").getJSONObject(0);
        assertEquals(0, order.getIntValue("orderStatus"));
        assertEquals("张三", order.getString("expressName"));
        assertEquals("广东省/深圳市/南山区/科技园1号", order.getString("expressAdds"));
        assertEquals(1, order.getIntValue("repaymentWayId"));
        assertEquals("7", order.getString("leaseDeliveryAdds"));
        // Twelve instalment bills are created together with the order.
        assertEquals(12, user.getJSONArray("orderDetails").size());
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentPageActivity.class.getName(), payment.getComponent().getClassName());
        // pageType 3 together with the new order's id opens the first payment after placing the
        // order.
        assertEquals(3, payment.getIntExtra("pageType", 0));
        assertEquals(order.getString("id"), payment.getStringExtra("orderManageId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderConfirmRules() throws IOException {
        // 没有默认地址: 提交要求先选地址; 编辑图标去选地址
        user.getJSONArray("addresses").getJSONObject(0).put("defaultFlag", 0);
        OrderConfirmActivity activity = confirmScreen();
        // With no default address, the no-address panel shows instead of the address.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_noAddress).getVisibility());
        click(activity.findViewById(R.id.btn_confirmOrder));
        assertTrue(ShadowToast.showedToast("请选择收货地址！"));
        click(activity.findViewById(R.id.iv_bianji));
        assertEquals(ReceiptAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 没有勾选租赁服务协议: 不能提交; 勾选后拒绝签署合同: 不下单
        user.getJSONArray("addresses").getJSONObject(0).put("defaultFlag", 1);
        activity = confirmScreen();
        click(activity.findViewById(R.id.btn_confirmOrder));
        assertTrue(ShadowToast.showedToast("请阅读并同意《用户租赁及服务协议》"));
        click(activity.findViewById(R.id.iv_check));
        click(activity.findViewById(R.id.btn_confirmOrder));
        // Signing is refused this time, so the dialog closes and no order is created.
        Dialog pact = dialogWith(R.id.tv_refuseSign);
        click(pact.findViewById(R.id.tv_refuseSign));
        assertFalse(pact.isShowing());
        assertTrue(user.getJSONArray("orders").isEmpty());

        // 芝麻信用免押: 支付宝冻结押金在这里失败, 用户留在本页, 不下单
        RecyclerView ways = activity.findViewById(R.id.rv_repaymentWay);
        // Three repayment ways. Row 1 is the credit-score way without a deposit, whose deposit
        // freeze fails here, so no order is placed.
        assertEquals(3, ways.getAdapter().getItemCount());
        click(row(ways, 1).findViewById(R.id.iv_checkState));
        click(activity.findViewById(R.id.btn_confirmOrder));
        click(dialogWith(R.id.tv_agreeSign).findViewById(R.id.tv_agreeSign));
        // Taken right after signing, so it is the progress dialog of the freeze attempt; once it
        // closes, the attempt has ended.
        Dialog freezing = ShadowDialog.getLatestDialog();
        waitUntil(() -> !freezing.isShowing());
        assertTrue(user.getJSONArray("orders").isEmpty());
        assertFalse(activity.isFinishing());

        // 有正在交易的订单时不能再下单
        placeOrder("201");
        activity = confirmScreen();
        assertFalse(activity.findViewById(R.id.btn_confirmOrder).isEnabled());
        assertTrue(ShadowToast.showedToast("您有一个正在交易的订单"));
    }

    @Test
    public void payScoreStepOpensWithoutTheProductExtra() {
        // There are no productBean or productDetailBean extras, and the screen must still open and
        // reach the signing step.
        OrderConfirmActivity activity = confirmScreen(new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("specification", "标准版").putExtra("productRepositoryId", "201"));
        // Row 2 is the third repayment way. After signing, it shows the deposit-free rental dialog
        // instead of placing the order directly.
        click(row(activity.findViewById(R.id.rv_repaymentWay), 2).findViewById(R.id.iv_checkState));
        click(activity.findViewById(R.id.iv_check));
        click(activity.findViewById(R.id.btn_confirmOrder));
        click(dialogWith(R.id.tv_agreeSign).findViewById(R.id.tv_agreeSign));
        assertTrue(dialogWith(R.id.ll_freeDepositRental).isShowing());
    }

    @Test
    public void paymentByBankCardIsDeclinedUntilTheChargeGoesThrough() throws IOException {
        int orderId = placeOrder("201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentPageActivity.class);
        intent.putExtra("pageType", 3);
        intent.putExtra("orderManageId", String.valueOf(orderId));
        // The pending-order data comes from the server with the same fields the confirm screen
        // uses, so the page has its amounts.
        intent.putExtra("pendOrderManageBean", JSON.parseObject(call("pendOrderManage", "productRepositoryId", "201",
                "deliveryMethodId", "0").getString("data"), PendOrderManageBean.class));
        PaymentPageActivity activity = Robolectric.buildActivity(PaymentPageActivity.class, intent).setup().get();
        RecyclerView payTypes = activity.findViewById(R.id.rv_paymentMethod);
        waitUntil(() -> payTypes.getAdapter().getItemCount() == 3 && ((TextView) activity.findViewById(R.id.tv_transactionAmount)).length() > 0);
        String screen = screenText(activity.getWindow().getDecorView());
        // 3249.03 is rent 250.03 plus deposit 2999.00, with no freight or insurance.
        assertTrue(screen, screen.contains("¥3249.03") && screen.contains("租金：¥250.03\n押金：¥2999.00\n运费：¥0.00\n保险：¥0.00"));
        assertEquals("微信支付", ((TextView) row(payTypes, 2).findViewById(R.id.tv_name)).getText().toString());

        // Row 0 is the bank card, and its dialog's confirm charges the card.
        click(row(payTypes, 0));
        Dialog cards = dialogWith(R.id.btn_confirm);
        click(cards.findViewById(R.id.btn_confirm));
        waitUntil(() -> ShadowToast.showedToast("银行卡扣款失败，请更换银行卡或选择其他支付方式"));
        // -1 marks the declined charge on the first bill, and the order stays at status 0.
        assertEquals(-1, user.getJSONArray("orderDetails").getJSONObject(0).getIntValue("chargeStatus"));
        assertEquals(0, user.getJSONArray("orders").getJSONObject(0).getIntValue("orderStatus"));

        server.shop().bankCardPaid = true;
        // The same card dialog is still open. With the flag set, the second confirm goes through.
        click(cards.findViewById(R.id.btn_confirm));
        Dialog done = dialogWith(R.id.txt_msg);
        assertEquals("支付成功", ((TextView) done.findViewById(R.id.txt_msg)).getText().toString());
        click(done.findViewById(R.id.btn_pos));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // A successful payment opens my orders at index 0, the all-orders tab.
        assertEquals(0, orders.getIntExtra("index", -1));
        assertEquals(1, user.getJSONArray("orderDetails").getJSONObject(0).getIntValue("chargeStatus"));
        // The paid bill is marked 1, and the order moves to status 1.
        assertEquals(1, user.getJSONArray("orders").getJSONObject(0).getIntValue("orderStatus"));
    }

    @Test
    public void alipayAndWechatEndInTheirFailurePaths() throws IOException {
        placeOrder("201");
        // 买断 (规格 201 的买断价 3900): 支付宝在这里付不了, 买断单随之取消
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentPageActivity.class);
        // pageType 2 is the buy-out. Opening it adds a 13th bill, and cancelling the buy-out
        // removes it again.
        intent.putExtra("pageType", 2);
        intent.putExtra("orderBean", JSON.parseObject(user.getJSONArray("orders").getString(0), OrderBean.class));
        PaymentPageActivity activity = Robolectric.buildActivity(PaymentPageActivity.class, intent).setup().get();
        RecyclerView payTypes = activity.findViewById(R.id.rv_paymentMethod);
        waitUntil(() -> payTypes.getAdapter().getItemCount() == 3 && ((TextView) activity.findViewById(R.id.tv_transactionAmount)).length() > 0);
        String screen = screenText(activity.getWindow().getDecorView());
        // A buy-out price of 3900 with no rent paid yet, so all 3900 is due.
        assertTrue(screen, screen.contains("¥3900.0") && screen.contains("买断金额：¥3900.0\n已交租金：¥0.0\n支付金额：¥3900.0"));
        assertEquals(13, user.getJSONArray("orderDetails").size());
        // Row 1 is Alipay, which cannot pay here, so the page cancels the buy-out and closes.
        click(row(payTypes, 1));
        waitUntil(() -> "订单已取消买断".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertEquals(12, user.getJSONArray("orderDetails").size());

        // 租金: 没有装微信
        intent.putExtra("pageType", 1);
        PaymentPageActivity rent = Robolectric.buildActivity(PaymentPageActivity.class, intent).setup().get();
        RecyclerView rentPayTypes = rent.findViewById(R.id.rv_paymentMethod);
        waitUntil(() -> rentPayTypes.getAdapter().getItemCount() == 3 && ((TextView) rent.findViewById(R.id.tv_transactionAmount)).length() > 0);
        // Row 2 is WeChat. It is not installed here, so nothing is charged and the page stays
        // open.
        click(row(rentPayTypes, 2));
        waitUntil(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rent.isFinishing());
        assertEquals(0, user.getJSONArray("orderDetails").getJSONObject(0).getIntValue("chargeStatus"));
    }

    @Test
    public void billDetailShowsPaidAndUnpaidInstalmentsAndPaysOne() throws IOException {
        placeOrder("201");
        server.shop().bankCardPaid = true;
        // Pays the first bill directly, so the detail shows one paid period and eleven unpaid
        // ones.
        call("pay", "orderDetailId", user.getJSONArray("orderDetails").getJSONObject(0).getString("id"), "isBuy", "", "payType", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class);
        intent.putExtra("orderBean", JSON.parseObject(user.getJSONArray("orders").getString(0), OrderBean.class));
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
        RecyclerView periods = activity.findViewById(R.id.left_recyclerView);
        waitUntil(() -> periods.getAdapter().getItemCount() == 12);
        String screen = screenText(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("第一期\n第二期\n第三期"));
        // Period one shows the deposit it carried: 3249.03 paid is 250.03 rent plus 2999.0
        // deposit.
        assertTrue(screen, screen.contains("第一期账单详情：") && screen.contains("租金：250.03\n实付金额：3249.03\n支付状态：已支付\n应交押金：2999.0"));

        // Selecting period two switches the detail pane. An unpaid period shows nothing paid and
        // no deposit line.
        click(row(periods, 1));
        screen = screenText(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("第二期账单详情：") && screen.contains("租金：250.03\n实付金额：0.0\n支付状态：未支付"));
        assertFalse(screen, screen.contains("应交押金"));

        // Go-pay opens a rent payment (pageType 1) for the selected period, whose amount is one
        // rent of 250.03.
        click(activity.findViewById(R.id.btn_goPay));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, pay.getIntExtra("pageType", 0));
        PaymentPageActivity payment = Robolectric.buildActivity(PaymentPageActivity.class, pay).setup().get();
        TextView amount = payment.findViewById(R.id.tv_transactionAmount);
        waitUntil(() -> amount.length() > 0);
        assertEquals("¥250.03", amount.getText().toString());
    }

    /** The order confirm screen as the product detail's "lease now" opens it, with its requests answered. */
    static OrderConfirmActivity confirmScreen() {
        // isOneself 0 with no pickup points, so self-pickup stays off.
        return confirmScreen("{\"isOneself\":0}");
    }

    static OrderConfirmActivity confirmScreen(String productDetail) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        // A product bean like the one product detail passes: rent 8.22 a day, a 365-day lease and
        // a 2999 deposit.
        intent.putExtra("productBean", JSON.parseObject("{\"id\":\"2\",\"productName\":\"星河手机 X2 Pro\","
                + "\"imagePath\":\"/images/product/2.png\",\"rent\":8.22,\"leasePeriod\":365,\"deposit\":2999}", ProductBean.class));
        intent.putExtra("specification", "标准版");
        intent.putExtra("productRepositoryId", "201");
        intent.putExtra("productDetailBean", JSON.parseObject(productDetail, ProductDetailBean.class));
        return confirmScreen(intent);
    }

    static OrderConfirmActivity confirmScreen(Intent intent) {
        // 用户允许了定位; 这里高德定位不到位置
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        RecyclerView ways = activity.findViewById(R.id.rv_repaymentWay);
        // Loaded either when the repayment list has an adapter and the name shows, or when the
        // no-address panel shows; && binds tighter than ||.
        waitUntil(() -> ways.getAdapter() != null && ((TextView) activity.findViewById(R.id.name)).length() > 0
                || activity.findViewById(R.id.ll_noAddress).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Places an order for the stock entry as the order confirm screen does, and answers its id. */
    private int placeOrder(String repositoryId) throws IOException {
        // Places a new order for the given stock entry with the same fields the confirm screen
        // sends, and returns data.orderManageId.
        return call("insertOrderManage", "productRepositoryId", repositoryId, "expressAdds", "广东省/深圳市/南山区/科技园1号",
                "expressName", "张三", "expressPhone", "13800000001", "remarks", "标准版", "gpsAdds", "", "gpsAddsName", "",
                "repaymentWayId", "1", "userNote", "", "deliveryMethodId", "0").getJSONObject("data").getIntValue("orderManageId");
    }

    /** Posts a form to the stand-in with the signed-in user's token. */
    static JSONObject call(String endpoint, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // form holds names and values in turn, so its length must be even.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The token is read from SPUtils under ConstantValue.TOKEN, so blanking it there, as
        // MyOrderTest does, also affects these calls.
        Request request = new Request.Builder().url("https://rental-api.example/sxz/userApp/" + endpoint)
                .header("token", SPUtils.getInstance().getString(ConstantValue.TOKEN)).post(body.build()).build();
        // A blocking call on the test thread. try-with-resources closes the response after its
        // body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** The dialog that shows the view, once it shows. */
    static Dialog dialogWith(int id) {
        // Waits until the newest dialog is showing and contains the view, so an older dialog, or
        // one still opening, is not returned.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per frame). */
    /** The row of the list at the position, laid out so that it can be tapped. */
    static View row(RecyclerView list, int position) {
        // Lays the list out at 1080 by 4000 so that rows are bound; a position with no bound
        // holder makes the next line throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
