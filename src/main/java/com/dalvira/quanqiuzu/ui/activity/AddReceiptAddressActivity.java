/*
 * Creates a delivery address, or edits one passed in as the addressInfo extra and deletes it
 * through a title-bar action. In edit mode, init splits the stored expressAdds on "/" into up to
 * three region levels and the detail text, and keeps the region part with its trailing slash as
 * areaStr. The picker's
 * onSelectComplete builds areaStr the same way, so saving always sends areaStr followed by the
 * detail text as one expressAdds string. Save and delete both go through the presenter, and either
 * success returns RESULT_OK and closes the screen.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.bean.MapBean;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.mvp.contract.AddReceiptAddressActivityContract;
import com.dalvira.quanqiuzu.mvp.model.AddReceiptAddressActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.AddReceiptAddressActivityPresenter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.dalvira.quanqiuzu.widget.AddressPicker;

import java.util.HashMap;

/**
 * 添加收货地址/编辑收货地址
 */

public class AddReceiptAddressActivity extends BaseActivity<AddReceiptAddressActivityPresenter,
        AddReceiptAddressActivityModel> implements AddressPicker.OnSelectCompleteListener, AddReceiptAddressActivityContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.tv_selectRegion)
    TextView tvSelectRegion;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    private BaseActivity mActivity = null;
    /**
     * Becomes true once a region is known, either from the edited address or from the picker;
     * checkAddress refuses to save without it.
     */
    private boolean regionSelected = false;
    private String nameStr;
    private String phoneNumStr;
    /**
     * Holds the region names, each followed by a slash, such as A/B/C/; appending the detail text
     * then gives A/B/C/detail.
     */
    private String areaStr;
    private String detailAddressStr;
    private MapBean.MapData[] mData;
    /**
     * A non-null value means edit mode, and its id is sent with both save and delete.
     */
    private AddressBean addressInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_receipt_address;
    }

    @Override
    protected void init() {
        mActivity = AddReceiptAddressActivity.this;
        addressInfo = mActivity.getIntent().getParcelableExtra("addressInfo");
        if (addressInfo != null) {
            regionSelected = true;
            initTitleBar("编辑地址", "", true);
            initTitleRightView();

            etName.setText(addressInfo.getName());
            etPhoneNum.setText(addressInfo.getPhone());
            String area = addressInfo.getExpressAdds();
            // Up to three region levels, then the detail address as the last part, slashes and all.
            String[] split = area.split("/", 4);
            int detail = split.length - 1;
            String addressProvince = split[0];
            String addressCity = detail > 1 ? split[1] : "";
            String addressArea = detail > 2 ? split[2] : "";
            areaStr = area.substring(0, area.length() - split[detail].length());
            tvSelectRegion.setText(String.format("%s%s%s", addressProvince, addressCity, addressArea));
            etDetailAddress.setText(split[detail]);
            // A defaultFlag of 0 or 1 sets the checkbox; any other value leaves the checkbox as
            // the layout set it.
            if (addressInfo.getDefaultFlag() == 0) {
                checkbox.setChecked(false);
            } else if (addressInfo.getDefaultFlag() == 1) {
                checkbox.setChecked(true);
            }
        } else {
            initTitleBar("添加地址", "", true);
        }
    }

    /**
     * Adds a red delete action to the title bar; init calls this only in edit mode.
     */
    private void initTitleRightView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.title_rightview_tv_one, null);
        mActivity.addRightView(view);
        LinearLayout ll_rightView = (LinearLayout) view.findViewById(R.id.ll_rightView);
        TextView tv_rightView = (TextView) view.findViewById(R.id.tv_rightView);
        tv_rightView.setTextColor(Color.parseColor("#FF2617"));
        tv_rightView.setText("删除");
        // Delete first asks for confirmation, and the cancel button does nothing.
        ll_rightView.setOnClickListener(v -> new CustomAlertDialog(mActivity)
                .builder()
                .setTitle("删除地址")
                .setMsg("确认删除该地址吗？")
                .setNegativeButton("取消", view1 -> {

                })
                .setPositiveButton("确定", view2 -> {
                    showLoadingDialog(false, false);
                    HashMap<String, String> stringHashMap = new HashMap<>();
                    // Deletion is sent as deleteFlag 1 with the address id, and the result arrives
                    // in deleteExpressAddsSuccess.
                    stringHashMap.put("deleteFlag","1");
                    stringHashMap.put("id",addressInfo.getId());
                    mPresenter.deleteExpressAdds(stringHashMap);
                })
                .show());

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.tv_selectRegion, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (checkAddress()) {
                    showLoadingDialog(false, false);
                    HashMap<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("name", nameStr);
                    stringHashMap.put("phone", phoneNumStr);
                    // areaStr already ends in a slash, so the parts join as region/detail.
                    stringHashMap.put("expressAdds", areaStr + detailAddressStr);
                    // The id is included only in edit mode; a new address is sent without one
                    // through the same call.
                    if (addressInfo != null) {
                        stringHashMap.put("id", addressInfo.getId());
                    }
                    // The checkbox becomes defaultFlag 1 when checked and 0 otherwise.
                    if (checkbox.isChecked()) {
                        stringHashMap.put("defaultFlag", "1");
                    } else {
                        stringHashMap.put("defaultFlag", "0");
                    }
                    mPresenter.addExpressAdds(stringHashMap);
                }
                break;
            case R.id.tv_selectRegion:
                AddressPicker addressPicker = AddressPicker.newInstance("配送至");
                addressPicker.show(getSupportFragmentManager(), "address");
                // The picker reports the chosen levels back through onSelectComplete.
                addressPicker.setSelectCompleteListener(this);
                break;
            default:
                break;
        }
    }

    //检查地址
    private boolean checkAddress() {
        // These values are read without trimming, unlike the bank card screen.
        nameStr = etName.getText().toString();
        phoneNumStr = etPhoneNum.getText().toString();
        detailAddressStr = etDetailAddress.getText().toString();
        if (VerifyUtils.isEmpty(nameStr)) {
            ToastUtils.showToast(mActivity, "请输入收货人");
            return false;
        } else if (VerifyUtils.isEmpty(phoneNumStr)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        } else if (phoneNumStr.length() != 11) {
            ToastUtils.showToast(mActivity, "请输入正确的手机号");
            return false;
        } else if (!regionSelected) {
            ToastUtils.showToast(mActivity, "请选择地区");
            return false;
        } else if (VerifyUtils.isEmpty(detailAddressStr)) {
            ToastUtils.showToast(mActivity, "请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public void onSelectComplete(MapBean.MapData[] data) {
        mData = data;
        StringBuffer provinceAreaStr = new StringBuffer();
        StringBuffer regionText = new StringBuffer();
        // For picks A, B and C, the label becomes "ABC" and areaStr becomes "A/B/C/".
        for (int i = 0; i < data.length; i++) {
            String provinceStr = data[i].getName();
            regionText.append(provinceStr);
            provinceAreaStr.append(provinceStr);
            provinceAreaStr.append("/");

        }
        tvSelectRegion.setText(regionText.toString());
        areaStr=provinceAreaStr.toString();
        regionSelected = true;
    }

    @Override
    public void addExpressAddsSuccess(String code) {
        // A successful save returns RESULT_OK with no data and closes the screen.
        hideLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteExpressAddsSuccess(String code) {
        hideLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onErrorTip(String msg) {
        // Shows the message as a toast.
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int type) {

    }
}
