/*
 * Tests the bank card list, the add bank card screen and the wallet screen by editing the JSON
 * user record signIn returns before a screen opens, then reading that record back after the screen
 * acts. certified turns a signed-in user into one with both authentication flags set, a real name
 * and an id card, which the card screens require; card builds one ordered card record. find,
 * nextStarted, pick and type come from IdentityTest. row gives null for positions not yet bound so
 * waits can poll, and menu opens a row's swipe menu and taps one of its items.
 */
package com.dalvira.quanqiuzu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvira.quanqiuzu.ui.activity.AddBankCardActivity;
import com.dalvira.quanqiuzu.ui.activity.MyBankCardListActivity;
import com.dalvira.quanqiuzu.ui.activity.MyWalletActivity;
import com.karumi.dexter.DexterActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dalvira.quanqiuzu.IdentityTest.find;
import static com.dalvira.quanqiuzu.IdentityTest.nextStarted;
import static com.dalvira.quanqiuzu.IdentityTest.pick;
import static com.dalvira.quanqiuzu.IdentityTest.type;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 bank cards, J20 add bank card, J24 wallet. */
public class WalletTest extends ShopTest {

    @Test
    public void bankCardsAreListedSetDefaultAndUnbound() {
        JSONObject user = certified("13800000011");
        // Two cards, the first marked default; hasBank is 1 to match.
        user.fluentPut("hasBank", 1).fluentPut("banks", new JSONArray()
                .fluentAdd(card(1, "中国银行", "6217000000001111", 1))
                .fluentAdd(card(2, "招商银行", "6225000000002222", 0)));
        MyBankCardListActivity screen = Robolectric.buildActivity(MyBankCardListActivity.class).setup().get();
        SwipeRecyclerView list = screen.findViewById(R.id.rv_cardlist);
        // Row 1 bound means both rows are on screen.
        waitUntil(() -> row(list, 1) != null);
        // Each number shows only its last four digits: 6217000000001111 shows as **** **** ****
        // 1111.
        assertTrue(screenText(list).contains("中国银行\n**** **** **** 1111\n招商银行\n**** **** **** 2222"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_isDefault).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_isDefault).getVisibility());

        // Item 0 of row 1's menu makes the second card default; the server record must then flag
        // only that card.
        menu(list, 1, 0);
        waitUntil(() -> row(list, 1).findViewById(R.id.iv_isDefault).getVisibility() == View.VISIBLE);
        assertEquals("设置默认银行卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_isDefault).getVisibility());
        assertEquals(1, user.getJSONArray("banks").getJSONObject(1).getIntValue("defaultFlag"));
        assertEquals(0, user.getJSONArray("banks").getJSONObject(0).getIntValue("defaultFlag"));

        // Item 1 of row 0's menu deletes the first card after the dialog is confirmed; row 1
        // disappears because one row is left.
        menu(list, 0, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> row(list, 1) == null);
        assertEquals("银行卡删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(list).contains("招商银行"));
        assertEquals(1, user.getJSONArray("banks").size());
        // hasBank stays 1 because a card remains.
        assertEquals(1, user.getIntValue("hasBank"));

        click(screen, R.id.btn_addBankCard);
        // The add screen is started for a result and receives the user's real name.
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AddBankCardActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals("张三", add.intent.getStringExtra("realName"));
    }

    @Test
    public void bankCardsAreAddedOnlyAfterRealNameAuthentication() {
        signIn("13800000012");
        MyBankCardListActivity screen = Robolectric.buildActivity(MyBankCardListActivity.class).setup().get();
        // Taps do nothing until the certification has answered.
        waitUntil(() -> {
            // The tap sits inside the condition so it is repeated on each poll until the
            // certification answer has arrived and the toast shows.
            click(screen, R.id.btn_addBankCard);
            return "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast());
        });
        // Only the toast follows; no add screen was started.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void bankCardIsAddedWithTheSignCode() {
        JSONObject user = certified("13800000013");
        AddBankCardActivity screen = addBankCard();
        assertEquals("张三", text(screen, R.id.tv_bind_bank_card_name));
        click(screen, R.id.rl_bind_bank_card_bank_name);
        pick("招商银行");
        assertEquals("招商银行", text(screen, R.id.tv_bind_bank_card_bank_name));
        // The reserved phone typed below is the number the sign code is sent to.
        type(screen, R.id.et_bind_bank_card_number, "6225880000003333");
        type(screen, R.id.et_bind_bank_card_phone, "13900000013");
        click(screen, R.id.tv_bind_bank_card_get_code);
        waitUntil(() -> "短信验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.findViewById(R.id.tv_bind_bank_card_get_code).isEnabled());

        // codeFor reads the code the server issued for the reserved phone, so the entered code
        // matches.
        type(screen, R.id.et_bind_bank_card_code, server.shop().codeFor("13900000013"));
        click(screen, R.id.btn_addBankCard);
        waitUntil(screen::isFinishing);
        assertEquals("添加银行卡成功!", ShadowToast.getTextOfLatestToast());
        // The screen finishes with RESULT_OK after the card is stored.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JSONObject card = user.getJSONArray("banks").getJSONObject(0);
        assertEquals("招商银行", card.getString("bankName"));
        assertEquals("6225880000003333", card.getString("bankNo"));
        // The first card a user adds is flagged default.
        assertEquals(1, card.getIntValue("defaultFlag"));
        assertEquals(1, user.getIntValue("hasBank"));
    }

    @Test
    public void addBankCardRefusesEmptyOrWrongFieldsAndAWrongCode() {
        JSONObject user = certified("13800000014");
        AddBankCardActivity screen = addBankCard();
        // With nothing filled in, the bank type is the first field complained about.
        click(screen, R.id.btn_addBankCard);
        assertEquals("请选择银行卡类型!", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.rl_bind_bank_card_bank_name);
        pick("中国工商银行");
        // Each case gives card number, reserved phone and expected toast; each adds one more valid
        // field, so the checks run as number, number format, phone, phone format, then code.
        String[][] cases = {
                {"", "", "请输入银行卡号!"},
                {"6222", "", "银行卡号格式错误!"},
                {"6222020000004444", "", "请输入预留手机号！"},
                {"6222020000004444", "12345", "请输入正确的预留手机号！"},
                {"6222020000004444", "13900000014", "请输入验证码！"},
        };
        for (String[] c : cases) {
            type(screen, R.id.et_bind_bank_card_number, c[0]);
            type(screen, R.id.et_bind_bank_card_phone, c[1]);
            click(screen, R.id.btn_addBankCard);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }

        click(screen, R.id.tv_bind_bank_card_get_code);
        waitUntil(() -> "短信验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that differs from the issued one: 111111 if the server issued 000000,
        // otherwise 000000.
        type(screen, R.id.et_bind_bank_card_code, "000000".equals(server.shop().codeFor("13900000014")) ? "111111" : "000000");
        click(screen, R.id.btn_addBankCard);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code the add button is usable again, the screen stays open, and the user
        // still has no card.
        assertTrue(screen.findViewById(R.id.btn_addBankCard).isEnabled());
        assertFalse(screen.isFinishing());
        assertEquals(0, user.getIntValue("hasBank"));
    }

    @Test
    public void walletShowsTheBalanceAndLeadsToTheBankCards() {
        // 128.5 stored in the record shows as ￥128.5.
        signIn("13800000015").put("availableCredit", 128.5);
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitUntil(() -> "￥128.5".equals(text(screen, R.id.tv_availableCredit)));
        RecyclerView tools = screen.findViewById(R.id.rv_otherService);
        // The tools list shows exactly one entry.
        assertEquals("我的银行卡\n", screenText(tools));
        tools.getChildAt(0).performClick();
        assertEquals(MyBankCardListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void walletSavesTheQrCodeOnlyWithTheStoragePermission() {
        signIn("13800000016");
        // The storage state is set to mounted before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // A new user's credit shows as ￥0.0 once the wallet has loaded, so the screen is ready.
        waitUntil(() -> "￥0.0".equals(text(screen, R.id.tv_availableCredit)));
        click(screen, R.id.ll_erweima);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_qrcode)).getDrawable());

        // Refused: Dexter's screen asks, and the user denies.
        dialog.findViewById(R.id.btn_saveQRCode).performClick();
        // Dexter asks through its own activity; building it from the queued intent lets the test
        // answer its request.
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Denying the write permission must end in the toast asking to enable storage.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil(() -> "请在权限管理中打开存储权限".equals(ShadowToast.getTextOfLatestToast()));

        // Granted: the picture is saved to the camera folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted the same button saves the picture.
        dialog.findViewById(R.id.btn_saveQRCode).performClick();
        waitUntil(() -> "图片已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one non-empty file must be in DCIM/Camera.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** A user who has passed the real-name authentication. */
    private JSONObject certified(String phone) {
        // Sets both authentication flags to 1 and fills in the real name and id card the card
        // screens show and send.
        return signIn(phone).fluentPut("isAuthSm", 1).fluentPut("isAuthLxr", 1)
                .fluentPut("realName", "张三").fluentPut("idCard", "110101199001011234");
    }

    private static JSONObject card(int id, String bankName, String bankNo, int defaultFlag) {
        // The true argument makes fastjson keep the keys in insertion order.
        return new JSONObject(true).fluentPut("id", id).fluentPut("bankName", bankName)
                .fluentPut("bankNo", bankNo).fluentPut("defaultFlag", defaultFlag);
    }

    /** Opened as the bank card list opens it, with the user's real name. */
    private static AddBankCardActivity addBankCard() {
        // Supplies the realName extra the screen shows as the card holder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class).putExtra("realName", "张三");
        return Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the position has no bound view holder, which lets waits poll for rows
        // appearing or going.
        return holder == null ? null : holder.itemView;
    }

    /** Swipes the row open and taps the item of its right menu (0 默认, 1 删除). */
    private static void menu(SwipeRecyclerView list, int position, int item) {
        // The row's menu opens first, so its item views can be tapped.
        list.smoothOpenRightMenu(position);
        // swipe_right is the swipe library's menu container; its children are the menu items in
        // order.
        ViewGroup menu = row(list, position).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        menu.getChildAt(item).performClick();
        // Idles the main looper so the work the tap posts, such as a request's answer, is handled
        // before the caller checks.
        shadowOf(getMainLooper()).idle();
    }
}
