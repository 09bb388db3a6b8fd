/*
 * Robolectric tests for login by SMS code or Alipay, phone binding, account security, settings and
 * connectivity broadcasts. The tests read and change the server's users and codes through
 * server.shop(). Inherited helpers drive taps, wait for asynchronous answers and sign users in.
 * Each test starts screens with Robolectric.buildActivity and checks toasts, view text, started
 * intents, SPUtils storage and the server's user map.
 */
package com.dalvira.quanqiuzu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.mvp.base.request.ApiService;
import com.dalvira.quanqiuzu.ui.activity.AccountSecurityActivity;
import com.dalvira.quanqiuzu.ui.activity.BindPhoneNumberActivity;
import com.dalvira.quanqiuzu.ui.activity.LoginActivity;
import com.dalvira.quanqiuzu.ui.activity.SettingActivity;
import com.dalvira.quanqiuzu.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import retrofit2.http.POST;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6, J7, J8, J27, J28, J31: login by SMS code or a third party, binding the phone, account security, settings, network change. */
public class AccountTest extends ShopTest {

    /**
     * Matches the masked "138****5678" shown on the account security screen.
     */
    private static final String PHONE = "13812345678";

    /** Taps a view as a user does; ButterKnife's click debounce clears on the main looper. */
    /** The icons' row once findUserLoginType has answered. */
    private static LinearLayout loginTypes(LoginActivity login) {
        // The icons are added only after the login types arrive, so this waits for at least one
        // child.
        LinearLayout types = login.findViewById(R.id.ll_loginType);
        waitUntil(() -> types.getChildCount() > 0);
        return types;
    }

    /**
     * Alipay's answer, as AuthTask's thread hands it to the screen's handler. AuthTask can't reach
     * Alipay from here (it answers 授权失败 first), so a granted authorisation is handed on this way.
     */
    private static void alipayGrants(LoginActivity login, String userId) throws Exception {
        // The map carries the keys and the result string the screen's handler parses; user_id is
        // the key the server later stores as aliKey.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=A1&user_id=" + userId + "&target_id=T1");
        Field handler = LoginActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        // Reflection reaches the private handler, and the message is sent with what 1 so it takes
        // the same path as AuthTask's own result.
        Message.obtain((Handler) handler.get(login), 1, result).sendToTarget();
    }

    @Test
    public void smsLoginStoresTokenAndUserNameAndCloses() {
        // setup drives the activity through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = login.findViewById(R.id.tv_login_getcode);
        ((EditText) login.findViewById(R.id.met_login_phone)).setText(PHONE);
        click(getCode);
        waitUntil(() -> "短信验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send starts the countdown at 60s and disables the button until it ends.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        ((EditText) login.findViewById(R.id.met_login_code)).setText(server.shop().codeFor(PHONE));
        click(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        // isCertification answered the user, so ApiManage sent the stored token.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token and user name are read back from SPUtils storage, not from the screen.
        assertFalse(SPUtils.getInstance().getString(ConstantValue.TOKEN).isEmpty());
        assertEquals(PHONE, SPUtils.getInstance().getString(ConstantValue.USER_NAME));
        assertTrue(LoginManager.getInstance().checkIsLogin());
    }

    /** Phone numbers, codes, bank and identity data are sent encrypted: every request goes over HTTPS. */
    @Test
    public void everyRequestGoesOverHttps() {
        // Every ApiService method must carry @POST with an https URL. A method without @POST makes
        // getAnnotation return null and fails the test with a NullPointerException.
        for (Method method : ApiService.class.getMethods()) {
            assertTrue(method.getName(), method.getAnnotation(POST.class).value().startsWith("https://"));
        }
    }

    @Test
    public void loginChecksPhoneAndCodeAndCountdownEnds() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.met_login_phone);
        EditText code = login.findViewById(R.id.met_login_code);
        TextView getCode = login.findViewById(R.id.tv_login_getcode);
        click(getCode);
        // Checks run in order: an empty phone, then a short phone, which the login button checks
        // too, then a missing code.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1381234");
        click(getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the rejected taps reached the server, so no code was issued yet.
        assertNull(server.shop().codeFor(PHONE));

        click(getCode);
        waitUntil(() -> server.shop().codeFor(PHONE) != null && !getCode.getText().toString().equals("获取验证码"));
        // Idling 61 seconds runs the main looper past the 60-second countdown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // Picks a code that cannot equal the issued one: 111111 if the server issued 000000,
        // otherwise 000000.
        code.setText("000000".equals(server.shop().codeFor(PHONE)) ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the button usable and the screen open, and creates no user.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(server.shop().users.containsKey(PHONE));
    }

    @Test
    public void loginTypeIconsEndInTheirFailureBranches() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LinearLayout types = loginTypes(login);
        // Alipay is at index 0 and WeChat at index 1.
        assertEquals(2, types.getChildCount());
        // Alipay can't be reached: AuthTask comes back failed.
        click(types.getChildAt(0));
        waitUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat isn't installed here.
        click(types.getChildAt(1));
        // No wait is needed: this toast appears during the tap itself.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void alipayKeyWithoutPhoneIsBoundThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(loginTypes(login).getChildAt(0));
        // The real AuthTask fails first, and only then is the granted answer injected.
        waitUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        alipayGrants(login, "2088000000000001");
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found.
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(BindPhoneNumberActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2088000000000001", next[0].getStringExtra("userKey"));
        // The binding screen receives the Alipay user key and the login type from the login
        // screen.
        assertEquals("1", next[0].getStringExtra("userLoginType"));

        BindPhoneNumberActivity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class, next[0]).setup().get();
        click(bind.findViewById(R.id.btn_bind));
        // The bind button checks the phone first, then the code.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.met_bind_phone)).setText(PHONE);
        click(bind.findViewById(R.id.btn_bind));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(bind.findViewById(R.id.tv_bind_getcode));
        waitUntil(() -> "短信验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.met_bind_code)).setText(server.shop().codeFor(PHONE));
        click(bind.findViewById(R.id.btn_bind));
        waitUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, SPUtils.getInstance().getString(ConstantValue.USER_NAME));
        // Binding stores the Alipay key on the server's record for PHONE.
        assertEquals("2088000000000001", server.shop().users.get(PHONE).getString("aliKey"));
        // Delivering RESULT_OK back to the login screen makes it finish.
        shadowOf(login).receiveResult(next[0], Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // The bound key now logs its user straight in.
        LoginManager.getInstance().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(loginTypes(again).getChildAt(0));
        waitUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        alipayGrants(again, "2088000000000001");
        waitUntil(again::isFinishing);
        // With the key already bound, the login screen signs in directly and starts no binding
        // screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(LoginManager.getInstance().checkIsLogin());
        assertEquals(PHONE, SPUtils.getInstance().getString(ConstantValue.USER_NAME));
    }

    @Test
    public void accountSecurityShowsMaskedDataAndUnsubscribes() {
        JSONObject user = signIn(PHONE);
        // The record returned by signIn is changed before the screen asks for it.
        user.fluentPut("isAuthSm", 1).fluentPut("realName", "张三").fluentPut("idCard", "110101199003071234").put("wxKey", "o_w1");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView phone = security.findViewById(R.id.tv_phoneNum);
        waitUntil(() -> phone.getText().length() > 0);
        assertEquals("138****5678", phone.getText().toString());
        assertEquals("张三", ((TextView) security.findViewById(R.id.tv_realName)).getText().toString());
        // The expected strings equal what phoneNoHide and idHide produce for these inputs.
        assertEquals("1101**********1234", ((TextView) security.findViewById(R.id.tv_idCardNumber)).getText().toString());
        assertEquals("未绑定", ((TextView) security.findViewById(R.id.tv_alipayState)).getText().toString());
        // A missing aliKey shows as 未绑定 and a set wxKey as 已绑定.
        assertEquals("已绑定", ((TextView) security.findViewById(R.id.tv_wechatState)).getText().toString());

        click(security.findViewById(R.id.ll_logout));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认注销账号吗？", ((TextView) ask.findViewById(R.id.txt_msg)).getText().toString());
        click(ask.findViewById(R.id.btn_neg));
        // Cancelling the dialog leaves the account on the server.
        assertTrue(server.shop().users.containsKey(PHONE));
        click(security.findViewById(R.id.ll_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(security::isFinishing);
        assertEquals("账户注销成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(server.shop().users.containsKey(PHONE));
        assertFalse(SPUtils.getInstance().getBoolean(ConstantValue.ISLOGIN));
        // Unsubscribing clears the login flag and leaves an empty token in storage.
        assertEquals("", SPUtils.getInstance().getString(ConstantValue.TOKEN));
    }

    @Test
    public void accountSecurityOfUncertifiedOrLoggedOutUser() {
        Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        // Opening the screen while logged out ends in the 请先登录 toast.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        signIn(PHONE);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView idCard = security.findViewById(R.id.tv_idCardNumber);
        waitUntil(() -> idCard.getText().length() > 0);
        // A signed-in user who is not certified shows 未认证 for both name and ID.
        assertEquals("未认证", idCard.getText().toString());
        assertEquals("未认证", ((TextView) security.findViewById(R.id.tv_realName)).getText().toString());
    }

    @Test
    public void settingsOpenProtocolClearCacheAndLogOut() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        signIn(PHONE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cacheSize = settings.findViewById(R.id.tv_cacheSize);
        // The 2048-byte cache file is 2048 / 1024 = 2 KB, shown with two decimals.
        assertEquals("2.00KB", cacheSize.getText().toString());
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.btn_login)).getText().toString());

        // Tapped before findProtocol answers, the page opens with an empty URL.
        Intent[] page = new Intent[1];
        // Taps repeat until a tap opens the page with a non-empty URL. Each tap consumes the next
        // started intent.
        waitUntil(() -> {
            click(settings.findViewById(R.id.ll_protocol));
            page[0] = shadowOf(settings).getNextStartedActivity();
            return page[0].getStringExtra("pathUrl").length() > 0;
        });
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("服务与隐私协议", page[0].getStringExtra("title"));
        assertEquals("http://shop.example/protocol/service.html", page[0].getStringExtra("pathUrl"));

        click(settings.findViewById(R.id.ll_clearCache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // Clearing resets the shown size and deletes the cache file.
        assertEquals("0B", cacheSize.getText().toString());
        assertFalse(cached.exists());

        click(settings.findViewById(R.id.btn_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals("您已退出登录!", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // Logging out clears the login flag and the token, as unsubscribing does.
        assertFalse(SPUtils.getInstance().getBoolean(ConstantValue.ISLOGIN));
        assertEquals("", SPUtils.getInstance().getString(ConstantValue.TOKEN));
    }

    @Test
    public void loggedOutSettingsOpenLogin() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logged out, the button reads 登录, and account security redirects to the login screen.
        assertEquals("登录", ((TextView) settings.findViewById(R.id.btn_login)).getText().toString());
        click(settings.findViewById(R.id.ll_accountSecurity));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectivityBroadcastReachesTheScreenWithTheNetworkName() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Reports a connected WiFi network as the active one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Emptying the log makes get(0) the first entry written after the broadcast.
        ShadowLog.clear();
        settings.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to the screen's receiver.
        shadowOf(getMainLooper()).idle();
        assertEquals("netType:WIFI", ShadowLog.getLogsForTag("BaseActivity--网络状态netType").get(0).msg);
    }
}
