/*
 * Second authentication step: the user enters one emergency contact (name, phone number and
 * relation), which is saved through the presenter. AuthenticationActivity opens it after the
 * real-name step, MyAuthenticationActivity from the contact row; both pass no extras. On success
 * the server message is shown and the screen closes.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.mvp.contract.ContactActivityContract;
import com.dalvira.quanqiuzu.mvp.model.ContactActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.ContactActivityPresenter;
import com.dalvira.quanqiuzu.utils.KeyBoardUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 紧急联系人
 */
public class ContactActivity extends BaseActivity<ContactActivityPresenter, ContactActivityModel> implements ContactActivityContract.View {

    /**
     * ContactActivity_ViewBinding assigns these four fields from the layout, so they stay
     * non-private and are set before any click reaches onViewClicked.
     */
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_contact_relation)
    EditText etContactRelation;
    @BindView(R.id.btn_contact_save)
    Button btnContactSave;

    /**
     * Set to this in init and used as the Context for every toast and for hiding the keyboard.
     */
    private BaseActivity mActivity = null;

    /**
     * Hold the trimmed input that check() last read; onViewClicked sends them right after a
     * passing check.
     */
    private String name, phone, relation;

    @Override
    protected int getLayout() {
        return R.layout.activity_contact;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("紧急联系人", "", true);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, which contacts() later uses to report back
        // through contactsSuccess or onErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.btn_contact_save)
    public void onViewClicked(View view) {
        // The button stays disabled from here until contactsSuccess or onErrorTip(String) enables
        // it again.
        if (check()) {
            // 提交时禁用按钮，防止重复提交
            btnContactSave.setEnabled(false);
            showLoadingDialog(false, false);
            KeyBoardUtils.closeKeybord(mActivity);
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("phone", phone);
            map.put("relation", relation);
            mPresenter.contacts(map);
        }
    }

    /**
     * Validates in the order name, phone, relation and stops at the first failure with a single
     * toast, so only one message shows per tap.
     */
    private boolean check() {
        name = etContactName.getText().toString().trim();
        phone = etContactPhone.getText().toString().trim();
        relation = etContactRelation.getText().toString().trim();

        if (VerifyUtils.isEmpty(name)) {
            ToastUtils.showToast(mActivity, "请输入联系人姓名");
            return false;
        }
        if (VerifyUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast(mActivity, "请输入正确的手机号");
            return false;
        }
        if (VerifyUtils.isEmpty(relation)) {
            ToastUtils.showToast(mActivity, "请输入与联系人的关系");
            return false;
        }
        return true;
    }

    @Override
    public void contactsSuccess(String msg) {
        hideLoadingDialog();
        btnContactSave.setEnabled(true);
        ToastUtils.showToast(mActivity, msg);
        finish();
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        btnContactSave.setEnabled(true);
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int type) {

    }
}
