/*
 * Robolectric tests for the contract list and the PDF viewer, run against the test shop. The first
 * test signs a user in, places an order through the shared call helper, and checks the list row.
 * It then puts the row click through the storage-permission gate, first denied and then granted.
 * Finally the viewer downloads the contract, logs its metadata and pages, and deletes the saved
 * file once closed. The second test checks the toast shown when the user has no contracts. Both
 * tests use contracts() to wait out the loading dialog before asserting.
 */
package com.dalvira.quanqiuzu;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalvira.quanqiuzu.common.HttpAddress;
import com.dalvira.quanqiuzu.ui.activity.MyContractActivity;
import com.dalvira.quanqiuzu.ui.activity.PDFViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import static com.dalvira.quanqiuzu.OrderTest.call;
import static com.dalvira.quanqiuzu.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 contracts and the PDF viewer. */
public class ContractTest extends ShopTest {

    @Test
    public void aContractOpensAsItsPdfOnceStorageIsAllowed() throws IOException {
        // signIn hands back the user's record. The order number is read from it only after call
        // has placed the order, so that order matters.
        JSONObject user = signIn("13800000031");
        call("insertOrderManage", "productRepositoryId", "201", "expressAdds", "广东省/深圳市/南山区/科技园1号", "expressName", "张三",
                "expressPhone", "13800000031", "remarks", "标准版", "repaymentWayId", "1", "deliveryMethodId", "0");
        // The number comes from the first entry of the user's orders array, which the call above
        // added. The expected URL and log lines are both built from it.
        String orderNumber = user.getJSONArray("orders").getJSONObject(0).getString("orderNumber");
        MyContractActivity screen = contracts();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        assertEquals("星河手机 X2 Pro租赁合同\n", screenText(row(list, 0)));

        // 拒绝存储权限: 不打开
        click(row(list, 0));
        // Without the permission, the click starts Dexter's own activity. Building that activity
        // from the recorded intent is what makes the permission request happen under Robolectric.
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Denying the single requested permission drives the screen's refusal branch, which shows
        // the toast awaited next.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil(() -> "请在应用管理中打开手机存储权限".equals(ShadowToast.getTextOfLatestToast()));

        // 允许后: Dexter 不再询问
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(list, 0));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());
        String url = "https://contract-host.example/files/pact/" + orderNumber + ".pdf";
        assertEquals(url, open.getStringExtra("pathUrl"));

        // 下载合同, 由 PDF 阅读器显示
        ShadowLog.clear();
        ActivityController<PDFViewActivity> shown = Robolectric.buildActivity(PDFViewActivity.class, open).setup();
        PDFViewActivity pdf = shown.get();
        PDFView view = pdf.findViewById(R.id.pdfView);
        // The download and page count finish asynchronously, so this polls. Two pages matches the
        // two page log lines checked below.
        waitUntil(() -> view.getPageCount() == 2);
        List<String> logs = ShadowLog.getLogsForTag("QuanQiuZu").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(logs.toString(), logs.contains("title = 星河手机 X2 Pro租赁合同") && logs.contains("author = 全球租"));
        assertTrue(logs.toString(), logs.contains("【PDFViewActivity】- Lease contract No. " + orderNumber + ", p 0")
                && logs.contains("【PDFViewActivity】- Signatures, p 1"));
        // The title joins the URL with the current page, counted from one, over the page count, so
        // page index 0 shows as "1 / 2".
        assertEquals(url + " 1 / 2", pdf.getTitle().toString());
        File saved = new File(HttpAddress.FILES_NAME_URL + "appFile", "星河手机 X2 Pro租赁合同.pdf");
        assertTrue(saved.length() > 0);

        // 返回: 关闭文档, 删除下载的文件
        pdf.onBackPressed();
        assertTrue(pdf.isFinishing());
        // The saved file is only checked to be gone after the whole pause-stop-destroy sequence
        // has run.
        shown.pause().stop().destroy();
        assertFalse(saved.exists());
    }

    @Test
    public void noContractsAreToldOf() {
        signIn("13800000032");
        contracts();
        assertEquals("您暂时没有签订合同", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds and starts the list screen, then waits for the most recent dialog to close, so
     * callers see whatever the load produced. This relies on the screen showing its loading dialog
     * during setup; if it did not, getLatestDialog could return an older dialog or null.
     */
    private static MyContractActivity contracts() {
        MyContractActivity screen = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        return screen;
    }
}
