/*
 * Binds a phone number to a third-party login. LoginActivity opens it for result when thirdLogin
 * returns no token, passing the third-party key under "userKey" and the login type id under
 * "userLoginType". The user enters a phone number and SMS code; login sends both with the key and
 * type, stores the returned token, checks certification, marks the user logged in and returns
 * RESULT_OK so LoginActivity closes too.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.mvp.contract.BindPhoneNumberActivityContract;
import com.dalvira.quanqiuzu.mvp.model.BindPhoneNumberActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.BindPhoneNumberActivityPresenter;
import com.dalvira.quanqiuzu.utils.DeviceUtil;
import com.dalvira.quanqiuzu.utils.KeyBoardUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录绑定手机号
 */
public class BindPhoneNumberActivity extends BaseActivity<BindPhoneNumberActivityPresenter, BindPhoneNumberActivityModel> implements BindPhoneNumberActivityContract.View {

    @BindView(R.id.met_bind_phone)
    MaterialEditText metBindPhone;
    @BindView(R.id.met_bind_code)
    MaterialEditText metBindCode;
    @BindView(R.id.tv_bind_getcode)
    TextView tvBindGetcode;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /**
     * Alias of this activity, used as the context for toasts and for closing the keyboard.
     */
    private BaseActivity mActivity = null;

    /**
     * Kept so that onDestroy can cancel a running countdown; it stays null until a code has been
     * sent successfully.
     */
    private SendSMSCountDownTimer sendSMSCountDownTimer = null;

    /**
     * Both values are replaced in init by the intent extras; if an extra is missing,
     * getStringExtra gives null and that null is sent to the server.
     */
    private String userKey = ""; //第三方授权登录的唯一标识
    private String userLoginType = ""; //第三方授权登录的type

    //绑定的手机号码和验证码
    private String bindPhone, bindCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    protected void init() {
        mActivity = this;
        userKey = getIntent().getStringExtra("userKey");
        userLoginType = getIntent().getStringExtra("userLoginType");
        initTitleBar("绑定手机号", "", true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.tv_bind_getcode, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The button stays disabled until loginSuccess or a type 2 error re-enables it, so
            // repeated taps cannot send duplicate logins.
            case R.id.btn_bind: //绑定并登录
                if (loginCheck()) {
                    btnBind.setEnabled(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("userName", bindPhone);
                    map.put("code", bindCode);
                    map.put("userKey", userKey);//第三方授权唯一标识
                    map.put("userLoginType", userLoginType);//类型：支付宝、微信
                    // clientSystem is android_ followed by the system version, and phoneModel
                    // joins manufacturer and model with no separator.
                    map.put("clientSystem", "android_" + DeviceUtil.getSystemVersion());//设备系统版本
                    map.put("phoneModel", DeviceUtil.getBuildMANUFACTURER() + DeviceUtil.getBuildBrandModel());//设备厂商+型号
                    mPresenter.login(map);
                }
                break;
            case R.id.tv_bind_getcode: //获取验证码
                // Get-code runs only the phone check; the label stays disabled until
                // getCodeSuccess or a type 1 error.
                if (getCodeCheck()) {
                    tvBindGetcode.setEnabled(false);
                    mPresenter.getCode(bindPhone);
                }
                break;
            default:
                break;
        }
    }

    private boolean loginCheck() {
        // Login reuses the phone check first, which also refreshes bindPhone, then reads and
        // checks the code.
        if (!getCodeCheck()) {
            return false;
        }
        bindCode = metBindCode.getText().toString().trim();
        if (VerifyUtils.isEmpty(bindCode)) {
            ToastUtils.showToast(mActivity, "请输入验证码");
            return false;
        }
        return true;
    }

    private boolean getCodeCheck() {
        // After trimming, only emptiness and an exact length of 11 characters are checked.
        // Example: a 10-digit entry gets the correct-number toast, while any 11 characters pass.
        bindPhone = metBindPhone.getText().toString().trim();
        if (VerifyUtils.isEmpty(bindPhone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        } else if (bindPhone.length() != 11) {
            ToastUtils.showToast(mActivity, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void getCodeSuccess(LoginBean loginBean) {
        // The label is re-enabled first; on success the countdown constructor disables it again,
        // so it stays clickable only after a refused send.
        tvBindGetcode.setEnabled(true);
        // The server can refuse the send; any code other than 200 shows the server message and
        // starts no countdown.
        if (loginBean.getCode() == 200) {
            ToastUtils.showToast(mActivity, "短信验证码发送成功!");
            //开启倒计时
            sendSMSCountDownTimer = new SendSMSCountDownTimer(60000, 1000);
            sendSMSCountDownTimer.start();
        } else {
            ToastUtils.showToast(mActivity, loginBean.getMsg());
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // Re-enabled whatever the result, so the user can retry after a refused login.
        btnBind.setEnabled(true);
        if (loginBean != null) {
            if (loginBean.getCode() == 200) {
                // data 为登录后的 token
                SPUtils.getInstance().put(ConstantValue.TOKEN, loginBean.getData());
                //判断用户是否认证
                showLoadingDialog(false, false);
                // The loading dialog shown above stays up until isCertificationSuccess or the
                // one-argument onErrorTip hides it.
                mPresenter.isCertification();
            } else {
                ToastUtils.showToast(mActivity, loginBean.getMsg());
            }
        }
    }

    @Override
    public void isCertificationSuccess(CertificationBean certificationBean) {
        hideLoadingDialog();
        // A null bean only hides the dialog, and the user stays on this screen with the bind
        // button enabled.
        if (certificationBean != null) {
            ToastUtils.showToast(mActivity, "登录成功");
            LoginManager.getInstance().login(certificationBean.getUserName());//LoginManager设置登录后的用户名
            KeyBoardUtils.closeKeybord(mActivity);
            //绑定完成，通知登录页面关闭
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onErrorTip(String msg) {
        // This form hides the loading dialog but re-enables no control, unlike the typed form
        // below.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int type) {
        // 1-获取验证码失败，2-登录失败
        if (type == 1) {
            // Any type other than 1 or 2 only shows the message.
            tvBindGetcode.setEnabled(true);
        } else if (type == 2) {
            btnBind.setEnabled(true);
        }
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching the label after the activity is
        // destroyed.
        if (sendSMSCountDownTimer != null) {
            sendSMSCountDownTimer.cancel();
        }
    }

    /**
     * 发送短信验证码倒计时
     */
    private class SendSMSCountDownTimer extends CountDownTimer {

        /**
         * Stored so that onTick can turn the remaining milliseconds into whole steps: with 1000
         * ms, 42500 ms remaining shows 42s.
         */
        private long countDownInterval;

        public SendSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
            // Disabled in the constructor so the label cannot be tapped while the countdown runs.
            tvBindGetcode.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvBindGetcode.setText(String.format("%ds", millisUntilFinished / countDownInterval));
        }

        @Override
        public void onFinish() {
            tvBindGetcode.setText("获取验证码");
            tvBindGetcode.setEnabled(true);
        }
    }
}
