/*
 * Drives the address screens through Robolectric against the user record that signIn returns: each
 * test edits that JSON, opens the order-confirm, list or add/edit screen, then reads the record
 * back to see what the app stored. The @Before method gives every test two addresses, a1 as
 * default and a2 not. Tests that need other data change the array before the first screen is
 * built, because the screens load addresses after setup, which is also why counts are awaited with
 * waitUntil. Screens pass work on by intents: the intent one activity started is fed to the next
 * buildActivity, and its result comes back through receiveResult.
 */
package com.dalvira.quanqiuzu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.bean.MapBean;
import com.dalvira.quanqiuzu.ui.activity.AddReceiptAddressActivity;
import com.dalvira.quanqiuzu.ui.activity.OrderConfirmActivity;
import com.dalvira.quanqiuzu.ui.activity.ReceiptAddressActivity;
import com.dalvira.quanqiuzu.ui.adapter.MapAdapter;
import com.dalvira.quanqiuzu.widget.AddressPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.dalvira.quanqiuzu.OrderTest.dialogWith;
import static com.dalvira.quanqiuzu.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 my addresses, J18 add or edit an address. */
public class AddressTest extends ShopTest {

    /**
     * The signed-in user's record. The tests change its addresses array directly, and later
     * screens and saves act on that same array, as the assertions on it show.
     */
    private JSONObject user;

    @Before
    public void signInWithAddresses() {
        user = signIn("13800000001");
        // Stored form: expressAdds joins province, city, district and detail with slashes, and
        // defaultFlag 1 marks the default address.
        user.put("addresses", JSON.parseArray("[{\"id\":\"a1\",\"name\":\"张三\",\"phone\":\"13800000001\",\"expressAdds\":"
                + "\"广东省/深圳市/南山区/科技园1号\",\"defaultFlag\":1},{\"id\":\"a2\",\"name\":\"李四\",\"phone\":\"13900000002\","
                + "\"expressAdds\":\"浙江省/杭州市/西湖区/文三路2号\",\"defaultFlag\":0}]"));
    }

    @Test
    public void listShowsTheDefaultAndPicksAnAddressForTheOrder() {
        // Moves the default to a2 before the order screen is built, so the name check below proves
        // the order screen takes the default entry, not the first one.
        user.getJSONArray("addresses").getJSONObject(0).put("defaultFlag", 0);
        user.getJSONArray("addresses").getJSONObject(1).put("defaultFlag", 1);
        OrderConfirmActivity order = OrderTest.confirmScreen();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_address).getVisibility());
        assertEquals("李四", ((TextView) order.findViewById(R.id.name)).getText().toString());
        // The edit icon starts the address list for picking. The started intent is reused both to
        // build the list and to deliver its result.
        click(order.findViewById(R.id.iv_bianji));
        Intent pick = shadowOf(order).getNextStartedActivity();

        // Built from the order screen's intent, so tapping a row picks that address and finishes
        // the list with RESULT_OK.
        ReceiptAddressActivity list = Robolectric.buildActivity(ReceiptAddressActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.addressRV);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The list shows the address with its slashes dropped, while the order screen below shows
        // the stored slash form.
        assertEquals("广东省深圳市南山区科技园1号", ((TextView) row(rows, 0).findViewById(R.id.tv_address)).getText().toString());
        // The default badge follows defaultFlag: hidden on row 0 (flag 0) and shown on row 1 (flag
        // 1).
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tv_default).getVisibility());
        click(row(rows, 0));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // Feeds the list's result intent back to the order screen, as if returning from the pick.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("张三", ((TextView) order.findViewById(R.id.name)).getText().toString());
        assertEquals("广东省/深圳市/南山区/科技园1号", ((TextView) order.findViewById(R.id.address)).getText().toString());

        // 没有地址时, 列表提示去添加, 返回时订单页显示无地址
        user.put("addresses", new JSONArray());
        // A fresh list over an empty array: its adapter then holds one item, the empty-state row
        // that prompts the user to add an address.
        ReceiptAddressActivity empty = Robolectric.buildActivity(ReceiptAddressActivity.class, pick).setup().get();
        waitUntil(() -> ((RecyclerView) empty.findViewById(R.id.addressRV)).getAdapter().getItemCount() == 1);
        assertTrue(screenText(empty.getWindow().getDecorView()).contains("暂无收货地址，快去添加"));
        empty.finish();
        // The empty list finishes without a pick, and the order screen switches to its no-address
        // layout.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(empty).getResultIntent());
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_noAddress).getVisibility());
    }

    @Test
    public void addingChecksTheFieldsPicksTheRegionAndSaves() {
        // No addresses yet, so the saved one lands at index 0.
        user.put("addresses", new JSONArray());
        AddReceiptAddressActivity activity = Robolectric.buildActivity(AddReceiptAddressActivity.class).setup().get();
        View save = activity.findViewById(R.id.tv_save);
        // Save checks the fields in a fixed order and stops at the first gap with a toast:
        // receiver, phone, phone format, region, then detail. Each step below fills one field and
        // expects the next message.
        click(save);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("王五");
        click(save);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phoneNum)).setText("1390000");
        click(save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phoneNum)).setText("13900000003");
        click(save);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // The region button shows an AddressPicker fragment tagged "address". Its single
        // RecyclerView steps through province, city and district as each name is tapped.
        click(activity.findViewById(R.id.tv_selectRegion));
        AddressPicker picker = (AddressPicker) activity.getSupportFragmentManager().findFragmentByTag("address");
        RecyclerView regions = picker.getView().findViewById(R.id.recyclerView);
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "南山区");
        // The region label joins the three picked names with no separator.
        assertEquals("广东省深圳市南山区", ((TextView) activity.findViewById(R.id.tv_selectRegion)).getText().toString());
        click(save);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_detailAddress)).setText("科技园3号");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        click(save);
        // Saving finishes the screen asynchronously, so waitUntil polls for it.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject saved = user.getJSONArray("addresses").getJSONObject(0);
        assertEquals("王五", saved.getString("name"));
        assertEquals("13900000003", saved.getString("phone"));
        // The stored form joins the three region names and the detail with slashes. defaultFlag 1
        // comes from the checked box.
        assertEquals("广东省/深圳市/南山区/科技园3号", saved.getString("expressAdds"));
        assertEquals(1, saved.getIntValue("defaultFlag"));
    }

    @Test
    public void editingMovesTheDefaultAndDeletingRemoves() {
        // Built without an intent, so rows are not picked. Instead, ll_edit starts the editor with
        // that row's address.
        ReceiptAddressActivity list = Robolectric.buildActivity(ReceiptAddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.addressRV);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Edits a2, which is not the default.
        click(row(rows, 1).findViewById(R.id.ll_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();

        // The editor fills from the passed address: the region label joins the region parts, the
        // detail field gets the rest, and the box reflects defaultFlag 0.
        AddReceiptAddressActivity activity = Robolectric.buildActivity(AddReceiptAddressActivity.class, edit).setup().get();
        assertEquals("李四", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) activity.findViewById(R.id.tv_selectRegion)).getText().toString());
        assertEquals("文三路2号", ((EditText) activity.findViewById(R.id.et_detailAddress)).getText().toString());
        assertFalse(((CheckBox) activity.findViewById(R.id.checkbox)).isChecked());
        ((EditText) activity.findViewById(R.id.et_detailAddress)).setText("文三路8号");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        click(activity.findViewById(R.id.tv_save));
        waitUntil(activity::isFinishing);
        // Saving a2 as the default writes its new detail and clears a1's flag, so one address
        // stays the default.
        assertEquals("浙江省/杭州市/西湖区/文三路8号", user.getJSONArray("addresses").getJSONObject(1).getString("expressAdds"));
        assertEquals(0, user.getJSONArray("addresses").getJSONObject(0).getIntValue("defaultFlag"));

        // 列表重新加载: 默认标记移到李四
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        // The result makes the list reload. The wait reads row 1's bean until its flag turns 1.
        waitUntil(() -> ((AddressBean) ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getItem(1)).getDefaultFlag() == 1);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());

        // 删除张三的地址, 先确认
        click(row(rows, 0).findViewById(R.id.ll_edit));
        // Opens the editor for a1. Its title-bar right view deletes the address, but only after
        // the dialog's positive button.
        AddReceiptAddressActivity delete = Robolectric.buildActivity(AddReceiptAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        click(delete.findViewById(R.id.ll_rightView));
        click(dialogWith(R.id.txt_msg).findViewById(R.id.btn_pos));
        waitUntil(delete::isFinishing);
        // Only a2 is left, and it has moved to index 0.
        assertEquals(1, user.getJSONArray("addresses").size());
        assertEquals("a2", user.getJSONArray("addresses").getJSONObject(0).getString("id"));
    }

    @Test
    public void editingKeepsAShortRegionAndADetailWithSlashes() {
        // Two stored forms outside the usual four parts: a region of only two names, and a detail
        // that holds its own slash.
        String[] stored = {"北京市/东城区/景山前街4号", "浙江省/杭州市/西湖区/文三路2号/3单元"};
        user.getJSONArray("addresses").getJSONObject(0).put("expressAdds", stored[0]);
        user.getJSONArray("addresses").getJSONObject(1).put("expressAdds", stored[1]);
        ReceiptAddressActivity list = Robolectric.buildActivity(ReceiptAddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.addressRV);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Expected editor contents per row: the region label, then the detail, which keeps its
        // inner slash.
        String[][] shown = {{"北京市东城区", "景山前街4号"}, {"浙江省杭州市西湖区", "文三路2号/3单元"}};
        for (int i = 0; i < 2; i++) {
            click(row(rows, i).findViewById(R.id.ll_edit));
            AddReceiptAddressActivity edit = Robolectric.buildActivity(AddReceiptAddressActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            assertEquals(shown[i][0], ((TextView) edit.findViewById(R.id.tv_selectRegion)).getText().toString());
            assertEquals(shown[i][1], ((EditText) edit.findViewById(R.id.et_detailAddress)).getText().toString());
            // Saving unchanged must write back exactly the stored string, so splitting and
            // rejoining lose nothing.
            click(edit.findViewById(R.id.tv_save));
            waitUntil(edit::isFinishing);
            assertEquals(stored[i], user.getJSONArray("addresses").getJSONObject(i).getString("expressAdds"));
        }
    }

    /** Waits for the picker's level that holds the name and taps it. */
    private static void pick(RecyclerView regions, String name) {
        // Each level is filled only after the previous tap, so the name may not be there yet.
        // waitUntil polls the adapter until it appears.
        waitUntil(() -> indexOf(regions, name) >= 0);
        click(row(regions, indexOf(regions, name)));
    }

    /**
     * Position of the first region in the picker's current level whose name equals name, or -1
     * when absent, which keeps pick waiting.
     */
    private static int indexOf(RecyclerView regions, String name) {
        java.util.List<MapBean.MapData> data = ((MapAdapter) regions.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
