/*
 * Robolectric tests for identity: the authentication screen, the summary of authentication steps,
 * and the emergency-contact form, each run against the shop server. startAuthentication writes the
 * card and face pictures and their recognition text into the app's files directory, and the
 * capture steps read them back. Deleting one of those files makes its step fail, as the third test
 * shows. captureCardAndFace answers the three screens started for a result in order; answer() runs
 * each one and posts its result back to the caller. Tests read the signed-in user's record to see
 * what was stored, and served() downloads uploaded pictures to compare their bytes.
 */
package com.dalvira.quanqiuzu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.bean.MapBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.ui.activity.AddBankCardActivity;
import com.dalvira.quanqiuzu.ui.activity.AuthenticationActivity;
import com.dalvira.quanqiuzu.ui.activity.ContactActivity;
import com.dalvira.quanqiuzu.ui.activity.MyAuthenticationActivity;
import com.dalvira.quanqiuzu.widget.AddressPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Predicate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21 real-name authentication, J22 my authentication, J23 emergency contacts. */
public class IdentityTest extends ShopTest {

    /**
     * Kept in a field so the first test can compare the front picture byte for byte with what the
     * shop serves under the stored front path.
     */
    private final byte[] front = image(Bitmap.Config.ARGB_8888);

    @Test
    public void authenticationReadsTheCardChecksTheFaceAndCertifiesTheUser() throws Exception {
        JSONObject user = signIn("13800000001");
        AuthenticationActivity screen = startAuthentication();
        captureCardAndFace(screen);

        click(screen, R.id.ll_authentication_edu);
        pick("本科");
        type(screen, R.id.et_authentication_qq, "10001");
        type(screen, R.id.et_authentication_wechat, "zhangsan");
        type(screen, R.id.et_authentication_email, "zs@example.com");
        click(screen, R.id.ll_authentication_address);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("address") instanceof AddressPicker);
        // The picker's regions come from the address endpoints; it answers the chosen levels so.
        screen.onSelectComplete(new MapBean.MapData[]{region("11", "北京市"), region("1101", "市辖区"), region("110101", "东城区")});
        type(screen, R.id.et_authentication_complete_address, "景山前街4号");
        // 服务器拒绝时按钮重新可用, 可以再次提交
        String token = SPUtils.getInstance().getString(ConstantValue.TOKEN);
        SPUtils.getInstance().remove(ConstantValue.TOKEN);
        click(screen, R.id.btn_authentication_next);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.btn_authentication_next).isEnabled());
        SPUtils.getInstance().put(ConstantValue.TOKEN, token);
        click(screen, R.id.btn_authentication_next);
        waitUntil(() -> "身份认证完成!".equals(ShadowToast.getTextOfLatestToast()));

        // On success the screen starts the contact screen and finishes itself.
        assertEquals(ContactActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(1, user.getIntValue("isAuthSm"));
        assertEquals("张三", user.getString("realName"));
        assertEquals("110101199001011234", user.getString("idCard"));
        JSONObject autonym = user.getJSONObject("autonym");
        assertEquals("男", autonym.getString("sex"));
        // The age field holds the birthday value from the card's recognition text, not a count of
        // years.
        assertEquals("19900101", autonym.getString("age"));
        assertEquals("本科", autonym.getString("education"));
        assertEquals("东城区", autonym.getString("county"));
        assertEquals("景山前街4号", autonym.getString("area"));
        // The front picture must come back identical to what was written. The hand-held picture is
        // only checked to be non-empty.
        assertArrayEquals(front, served(autonym.getString("idCardFrontPath")));
        assertTrue(served(autonym.getString("idCardHand")).length > 0);
    }

    @Test
    public void authenticationAsksForTheFaceFirstThenEachFieldInTurn() throws Exception {
        signIn("13800000002");
        AuthenticationActivity screen = startAuthentication();
        // Before any capture, the face check is the first rule enforced on submit.
        click(screen, R.id.btn_authentication_next);
        assertEquals("请先完成人脸识别认证!", ShadowToast.getTextOfLatestToast());

        captureCardAndFace(screen);
        // Once capture is done, tapping the card row again only toasts that it is complete.
        click(screen, R.id.ll_authentication_id_card);
        assertEquals("已完成认证", ShadowToast.getTextOfLatestToast());
        // There are six toasts and five fills. Each pass clicks next, expects the toast for the
        // first field still empty, then fills that field. For example, pass 0 expects the
        // education toast and then sets the education text directly. The last pass only checks the
        // detail-address toast, since that field is never typed.
        String[] toasts = {"请选择学历!", "请填写QQ号!", "请填写微信号!", "请填写邮箱!", "请选择地区!", "请填写详细地址!"};
        Runnable[] fills = {
                () -> ((TextView) screen.findViewById(R.id.tv_authentication_edu)).setText("大专"),
                () -> type(screen, R.id.et_authentication_qq, "10002"),
                () -> type(screen, R.id.et_authentication_wechat, "lisi"),
                () -> type(screen, R.id.et_authentication_email, "ls@example.com"),
                () -> screen.onSelectComplete(new MapBean.MapData[]{region("31", "上海市")}),
        };
        // Order matters: each fill must clear exactly the field whose toast was just checked, or
        // the next pass would see the same toast again.
        for (int i = 0; i < toasts.length; i++) {
            click(screen, R.id.btn_authentication_next);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fills.length) {
                fills[i].run();
            }
        }
        // A single-level region answer shows just that one name in the address field.
        assertEquals("上海市", ((TextView) screen.findViewById(R.id.tv_authentication_address)).getText().toString());
    }

    @Test
    public void authenticationStopsWhenTheCardOrTheFaceCannotBeRead() throws Exception {
        signIn("13800000003");
        AuthenticationActivity screen = startAuthentication();
        // With the front recognition text gone, the first capture step fails, so the back side is
        // never started.
        new File(screen.getFilesDir(), "pic_front.txt").delete();
        click(screen, R.id.ll_authentication_id_card);
        answer(screen);
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("身份证识别失败"));
        // Nothing is opened for the back side; only the screen's own permission request was asked for.
        assertNull(shadowOf(screen).getNextStartedActivityForResult().intent.getComponent());

        screen = startAuthentication();
        // With the face picture gone, the front and back steps pass, but the third answer ends
        // with the no-face toast. The submit button then still demands the face check.
        new File(screen.getFilesDir(), "pic_face.jpg").delete();
        click(screen, R.id.ll_authentication_id_card);
        answer(screen);
        shadowOf(getMainLooper()).idle();
        answer(screen);
        shadowOf(getMainLooper()).idle();
        answer(screen);
        assertEquals("未检测到人脸", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.btn_authentication_next);
        assertEquals("请先完成人脸识别认证!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authenticationAsksForTheCameraOnceMoreWhenNothingIsGranted() throws Exception {
        AuthenticationActivity screen = startAuthentication();
        // Two rounds of refusal. Each round denies every permission in the last request by
        // building a denied array of the same length. Comparing request objects by identity tells
        // whether a new request was made.
        for (int i = 0; i < 2; i++) {
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            int[] refused = new int[asked.requestedPermissions.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
            // 第一次拒绝后再问一次相机权限, 第二次拒绝后不再问
            assertEquals(i == 0, asked != shadowOf(screen).getLastRequestedPermission());
        }
        // The request left standing after both refusals asks for the camera alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void myAuthenticationShowsEachStepAndOpensTheNextOne() {
        JSONObject user = signIn("13800000004");
        // The controller is kept so that pause and resume can make the screen reload after the
        // user record is changed directly.
        ActivityController<MyAuthenticationActivity> controller = Robolectric.buildActivity(MyAuthenticationActivity.class).setup();
        MyAuthenticationActivity screen = controller.get();
        TextView id = screen.findViewById(R.id.tv_authentication_id);
        // The status text is filled in asynchronously, so this polls until the unauthenticated
        // label appears.
        waitUntil(() -> "未完善".equals(id.getText().toString()));
        assertEquals("XXX", text(screen, R.id.tv_realName));
        assertEquals("未完善", text(screen, R.id.tv_authentication_contact));
        click(screen, R.id.ll_authentication_contact);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.ll_authentication_id);
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Marking real-name authentication in the record and cycling pause and resume makes the
        // screen reload. The ID number then shows masked: its first four and last four characters,
        // with ten stars for the eighteen-character value used here.
        user.fluentPut("isAuthSm", 1).fluentPut("realName", "张三").fluentPut("idCard", "110101199001011234");
        controller.pause().resume();
        waitUntil(() -> "已认证".equals(id.getText().toString()));
        assertEquals("张三", text(screen, R.id.tv_realName));
        assertEquals("1101**********1234", text(screen, R.id.tv_idCardNumber));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_authState).getVisibility());
        click(screen, R.id.ll_authentication_bankcard);
        assertEquals("请先完成联系人认证", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.ll_authentication_contact);
        assertEquals(ContactActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Each step unlocks the next: contacts need real-name authentication, and the bank card
        // needs contacts.
        user.put("isAuthLxr", 1);
        controller.pause().resume();
        waitUntil(() -> "已认证".equals(text(screen, R.id.tv_authentication_contact)));
        screen.isCertificationSuccess(null); // 之后的一次回答没有数据: 仍按已有的认证信息
        assertEquals("未完善", text(screen, R.id.tv_authentication_bankcard));
        click(screen, R.id.ll_authentication_bankcard);
        Intent addCard = nextStarted();
        assertEquals(AddBankCardActivity.class.getName(), addCard.getComponent().getClassName());
        assertEquals("张三", addCard.getStringExtra("realName"));

        // With all three flags set, tapping any row only reports that every step is complete.
        user.put("hasBank", 1);
        controller.pause().resume();
        waitUntil(() -> "已认证".equals(text(screen, R.id.tv_authentication_bankcard)));
        click(screen, R.id.ll_authentication_id);
        assertEquals("您已完成所有认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactIsSaved() {
        JSONObject user = signIn("13800000005");
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        type(screen, R.id.et_contact_name, "李四");
        type(screen, R.id.et_contact_phone, "13900000000");
        type(screen, R.id.et_contact_relation, "朋友");
        click(screen, R.id.btn_contact_save);
        // Saving finishes asynchronously, so the test waits for the screen to finish before
        // reading the record.
        waitUntil(screen::isFinishing);

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.getIntValue("isAuthLxr"));
        assertEquals("李四", user.getJSONObject("contacts").getString("name"));
        assertEquals("13900000000", user.getJSONObject("contacts").getString("phone"));
        assertEquals("朋友", user.getJSONObject("contacts").getString("relation"));
    }

    @Test
    public void contactRefusesEmptyOrWrongFields() {
        JSONObject user = signIn("13800000006");
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Each case fills all three fields, then expects the toast for the first one that fails.
        // The checks run in this order: name, phone present, phone format (the seven-digit number
        // is refused), then relation.
        String[][] cases = {
                {"", "", "", "请输入联系人姓名"},
                {"李四", "", "", "请输入手机号"},
                {"李四", "1390000", "", "请输入正确的手机号"},
                {"李四", "13900000000", "", "请输入与联系人的关系"},
        };
        for (String[] c : cases) {
            type(screen, R.id.et_contact_name, c[0]);
            type(screen, R.id.et_contact_phone, c[1]);
            type(screen, R.id.et_contact_relation, c[2]);
            click(screen, R.id.btn_contact_save);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts marked the contact step done.
        assertEquals(0, user.getIntValue("isAuthLxr"));
    }

    /** Opens the screen on a phone whose storage is mounted, with the card's and the face's pictures in place. */
    private AuthenticationActivity startAuthentication() throws Exception {
        // Set before the screen is built, so it sees mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        Files.write(new File(files, "pic_front.jpg").toPath(), front);
        // The recognition text is UTF-8 key=value lines, one per line. The authentication
        // assertions check the name, number, birthday and gender values from it.
        Files.write(new File(files, "pic_front.txt").toPath(), ("name=张三\nidNumber=110101199001011234\nbirthday=19900101\n"
                + "gender=男\naddress=北京市东城区景山前街4号\nethnic=汉").getBytes(StandardCharsets.UTF_8));
        // The back and face pictures are each made by image() with their own bitmap config.
        Files.write(new File(files, "pic_back.jpg").toPath(), image(Bitmap.Config.RGB_565));
        Files.write(new File(files, "pic_back.txt").toPath(),
                "issueAuthority=北京市公安局东城分局\nexpiryDate=20300101".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(files, "pic_face.jpg").toPath(), image(Bitmap.Config.ARGB_4444));
        // Every file is written before the activity is built, so all are in place for the first
        // capture.
        return Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    }

    /** Front side, back side and face, one after another as the screen leads; then the three uploads end. */
    private static void captureCardAndFace(AuthenticationActivity screen) throws Exception {
        click(screen, R.id.ll_authentication_id_card);
        answer(screen);
        // Idling the main looper between answers lets the screen handle each result and start the
        // next capture screen.
        shadowOf(getMainLooper()).idle();
        answer(screen);
        shadowOf(getMainLooper()).idle();
        answer(screen);
        ImageView front = screen.findViewById(R.id.iv_authentication_id_card);
        // The front picture appears in the view only after the uploads, so this polls for a
        // drawable.
        waitUntil(() -> front.getDrawable() != null);
    }

    /** Runs the screen that the caller started for a result and hands its result back, as Android does. */
    static void answer(Activity caller) throws Exception {
        // Takes the next activity that the caller started for a result, resolves its component
        // class name to an Activity subclass, and runs it with the same intent. It then delivers
        // that activity's result code and intent back to the caller. It requires that something
        // was started for a result with an explicit component.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps the option in the picker dialog that is showing, then 确定. */
    static void pick(String option) {
        // Polls until the newest dialog contains a ListView, because the picker may appear after
        // the click returns.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), v -> v instanceof ListView) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) find(dialog, v -> v instanceof ListView);
        // Every item whose string form equals the option is clicked. If none matches, nothing is
        // selected but the confirm button is still pressed.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
            }
        }
        // This needs a view whose text is exactly the confirm label; otherwise find returns null
        // and the click throws.
        find(dialog, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
    }

    /**
     * Searches from the dialog window's decor view, so the whole dialog layout is covered.
     */
    static View find(Dialog dialog, Predicate<View> test) {
        return find(dialog.getWindow().getDecorView(), test);
    }

    /**
     * Depth-first search: a view is tested before its children, children are visited in index
     * order, and the first match wins. It returns null when nothing matches.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The id must name an EditText in the activity, or the cast or the call fails.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads from the application's shadow, so it sees starts made by any activity. Each call
     * consumes one recorded intent.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Only the id and name are set, which is all these tests pass to onSelectComplete.
     */
    private static MapBean.MapData region(String id, String name) {
        MapBean.MapData region = new MapBean.MapData();
        region.setId(id);
        region.setName(name);
        return region;
    }

    /** The bytes that the shop serves under the path. */
    private byte[] served(String path) throws Exception {
        // Reads from the shop server on the local port, copying chunks until read returns -1 at
        // end of stream. The stream is closed by try-with-resources.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * An 8 by 8 blank bitmap encoded as PNG. PNG is lossless, so the quality argument has no
     * effect on the bytes.
     */
    private static byte[] image(Bitmap.Config config) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, config).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
