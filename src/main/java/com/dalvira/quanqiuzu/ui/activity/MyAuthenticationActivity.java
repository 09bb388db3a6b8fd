/*
 * Shows the user's three verification states (identity, emergency contact, bank card) and sends
 * each row tap to the step that the current states allow. Every onResume asks the presenter for
 * the certification status. isCertificationSuccess stores the returned bean and its three int
 * flags, then redraws the labels through setStep. init shows the loading dialog, and the success
 * or error callback hides it. goToAuthentication enforces the order identity, then contact, then
 * bank card, by matching the exact combination of flags.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.mvp.contract.MyAuthenticationActivityContract;
import com.dalvira.quanqiuzu.mvp.model.MyAuthenticationActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.MyAuthenticationActivityPresenter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

public class MyAuthenticationActivity extends BaseActivity<MyAuthenticationActivityPresenter, MyAuthenticationActivityModel> implements MyAuthenticationActivityContract.View {

    private BaseActivity mActivity = null;
    /**
     * A value of 1 means that step is done. All three flags stay 0 until the first non-null result
     * arrives.
     */
    private int isAuthSm;
    private int isAuthLxr;
    private int isHasBank;
    private CertificationBean certificationBean;

    @BindView(R.id.tv_authentication_id)
    TextView tvAuthenticationId;
    @BindView(R.id.tv_authentication_contact)
    TextView tvAuthenticationContact;
    @BindView(R.id.tv_authentication_bankcard)
    TextView tvAuthenticationBankcard;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_idCardNumber)
    TextView tvIdCardNumber;
    @BindView(R.id.iv_authState)
    ImageView ivAuthState;


    @Override
    protected int getLayout() {
        return R.layout.activity_my_authentication;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("我的认证", "", true);

        showLoadingDialog(false, false);
    }

    /**
     * Reads certificationBean only when isAuthSm is 1. Otherwise it shows placeholder name and ID
     * text and hides the state icon. Each label reads "已认证" in blue when its flag is 1, and "未完善"
     * in grey otherwise.
     */
    @SuppressLint("SetTextI18n")
    public void setStep() {
        // 本人认证
        tvRealName.setText(isAuthSm == 1?certificationBean.getRealName():"XXX");
        tvIdCardNumber.setText(isAuthSm == 1? VerifyUtils.idHide(certificationBean.getIdCard()):"******************");
        ivAuthState.setVisibility(isAuthSm == 1?View.VISIBLE:View.GONE);
        tvAuthenticationId.setText(isAuthSm == 1?"已认证":"未完善");
        tvAuthenticationId.setTextColor(isAuthSm == 1?Color.parseColor("#2CB2DF"):Color.parseColor("#666666"));
        // 紧急联系人
        tvAuthenticationContact.setText(isAuthLxr == 1?"已认证":"未完善");
        tvAuthenticationContact.setTextColor(isAuthLxr == 1?Color.parseColor("#2CB2DF"):Color.parseColor("#666666"));
        // 银行卡认证
        tvAuthenticationBankcard.setText(isHasBank == 1?"已认证":"未完善");
        tvAuthenticationBankcard.setTextColor(isHasBank == 1?Color.parseColor("#2CB2DF"):Color.parseColor("#666666"));
    }

    @OnClick({R.id.ll_authentication_id, R.id.ll_authentication_contact, R.id.ll_authentication_bankcard})
    public void onViewClicked(View view) {
        // The row clicked selects the step number: 1 for identity, 2 for contact, 3 for bank card.
        switch (view.getId()) {
            case R.id.ll_authentication_id:
                goToAuthentication(1);
                break;
            case R.id.ll_authentication_contact:
                goToAuthentication(2);
                break;
            case R.id.ll_authentication_bankcard:
                goToAuthentication(3);
                break;
            default:
        }
    }

    // 认证优先级顺序为：本人认证>紧急人认证>银行卡认证
    private void goToAuthentication(int step) {
        // 都没认证
        if (isAuthSm == 0 && isAuthLxr == 0 && isHasBank == 0) {
            // With nothing verified, only the identity row opens a screen. The other two rows show
            // a toast asking for identity verification first.
            if (step == 1) {
                ActivityUtils.startActivity(AuthenticationActivity.class);
            } else if (step == 2 || step == 3) {
                ToastUtils.showToast(mActivity, "请先完成实名认证");
            }
        }
        // 完成本人认证
        else if (isAuthSm == 1 && isAuthLxr == 0 && isHasBank == 0) {
            // With only identity done, tapping the identity row also opens the contact screen,
            // because identity is no longer the next step.
            if (step == 1 || step == 2) {
                ActivityUtils.startActivity(ContactActivity.class);
            } else if (step == 3) {
                ToastUtils.showToast(mActivity, "请先完成联系人认证");
            }
        }
        //完成本人和紧急联系人
        else if (isAuthSm == 1 && isAuthLxr == 1 && isHasBank == 0) {
            // With identity and contact done, any of the three rows opens the add-card screen,
            // passing the verified real name from the bean.
            Intent intent = new Intent(mActivity, AddBankCardActivity.class);
            intent.putExtra("realName",certificationBean.getRealName());
            startActivity(intent);
        }
        // 全部认证
        else if (isAuthSm == 1 && isAuthLxr == 1 && isHasBank == 1) {
            // Flag combinations outside the four branches, such as contact done while identity is
            // not, match nothing, so the tap is ignored.
            ToastUtils.showToast(mActivity, "您已完成所有认证");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a verification screen refreshes the flags. The
        // loading dialog is shown only once, in init, so later refreshes happen without it.
        mPresenter.isCertification();

    }

    @Override
    public void isCertificationSuccess(CertificationBean certificationBean) {
        hideLoadingDialog();

        // A null result only closes the dialog; the bean, flags and labels keep their earlier values.
        if (certificationBean != null) {
            this.certificationBean = certificationBean;
            isAuthSm = certificationBean.getIsAuthSm();
            isAuthLxr = certificationBean.getIsAuthLxr();
            isHasBank = certificationBean.getHasBank();

            setStep();
        }
    }

    @Override
    public void onErrorTip(String errorTip) {
        // On failure the earlier flags and labels stay as they were, and only the message is
        // shown.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity,errorTip);
    }

    @Override
    public void onErrorTip(String errorTip, int retCode) {

    }
}
