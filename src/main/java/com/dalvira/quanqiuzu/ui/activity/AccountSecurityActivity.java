/*
 * Shows the account's real name, ID number, phone and payment binding states, and offers account
 * deletion. On start it shows a loading dialog and asks the presenter for the data, which comes
 * back through accountSecuritySuccess or onErrorTip(String); both hide the dialog. Deletion goes
 * through a confirmation dialog and then presenter.unsubscribe. On success it clears the login
 * state and closes the screen.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AccountSecurityBean;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.mvp.contract.AccountSecurityActivityContract;
import com.dalvira.quanqiuzu.mvp.model.AccountSecurityActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.AccountSecurityActivityPresenter;
import com.dalvira.quanqiuzu.utils.ToastUtils;

/**
 * 账户安全
 */
public class AccountSecurityActivity extends BaseActivity<AccountSecurityActivityPresenter, AccountSecurityActivityModel> implements AccountSecurityActivityContract.View {

    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_idCardNumber)
    TextView tvIdCardNumber;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tv_alipayState)
    TextView tvAlipayState;
    @BindView(R.id.tv_wechatState)
    TextView tvWechatState;

    /**
     * Set to this in init and used as the Context for the dialog and the toasts.
     */
    private BaseActivity mActivity = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("账户安全", "", true);
        showLoadingDialog(false, false);
        mPresenter.accountSecurity();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick({  R.id.ll_logout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_logout:
                //注销账号
                new CustomAlertDialog(mActivity)
                        .builder()
                        .setTitle("注销账号")
                        .setMsg("确认注销账号吗？")
                        .setNegativeButton("否", v1 -> {

                        })
                        .setPositiveButton("是", v1 -> {
                            // Only the confirming button starts deletion; the negative button's
                            // handler is empty.
                            showLoadingDialog(false, false);
                            mPresenter.unsubscribe();
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void accountSecuritySuccess(AccountSecurityBean data) {

        hideLoadingDialog();

        // A null result only dismisses the loading dialog and leaves the fields as laid out.
        if (data != null) {
            tvRealName.setText(data.getRealName());
            tvIdCardNumber.setText(data.getIdCard());
            tvPhoneNum.setText(data.getPhone());
            // Each binding flag picks both the label and its color: one color for bound and
            // another for unbound.
            tvAlipayState.setText(data.isAliKey() ? "已绑定" : "未绑定");
            tvAlipayState.setTextColor(data.isAliKey() ? Color.parseColor("#2CB2DF") : Color.parseColor("#FF250E"));
            tvWechatState.setText(data.isWxKey() ? "已绑定" : "未绑定");
            tvWechatState.setTextColor(data.isWxKey() ? Color.parseColor("#2CB2DF") : Color.parseColor("#FF250E"));
        }

    }

    @Override
    public void unsubscribeSuccess(String msg) {
        // Logout runs only after the presenter reports success, so a failed request leaves the
        // login state in place.
        hideLoadingDialog();
        //清除登录状态等信息
        LoginManager.getInstance().logout();
        //提示注销成功，并关闭当前页面
        ToastUtils.showToast(mActivity, "账户注销成功!");
        finish();
    }

    @Override
    public void onErrorTip(String msg,int code) {

    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        // The presenter's message is shown unchanged.
        ToastUtils.showToast(mActivity,msg);
    }

}
