/*
 * Runs the login screen: phone number plus SMS code, or third-party login through Alipay or
 * WeChat. Every request goes through the presenter, and its results come back through the success
 * and error callbacks here. On start it fetches the protocol URL, the WeChat app id and the
 * enabled login types, then builds one icon per type. A phone login, or a third-party login that
 * returns a non-empty token, stores the token and checks certification, and that success closes
 * the screen. A third-party login with an empty token opens BindPhoneNumberActivity, and the
 * screen closes when that returns RESULT_OK.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.bean.LoginTypeBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.manager.AuthResult;
import com.dalvira.quanqiuzu.manager.WeChat.WXShareAndLoginManager;
import com.dalvira.quanqiuzu.mvp.contract.LoginActivityContract;
import com.dalvira.quanqiuzu.mvp.model.LoginActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.LoginActivityPresenter;
import com.dalvira.quanqiuzu.utils.DeviceUtil;
import com.dalvira.quanqiuzu.utils.KeyBoardUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginActivityPresenter, LoginActivityModel> implements LoginActivityContract.View {

    //支付宝授权V2的flag
    private static final int SDK_AUTH_FLAG = 1;

    //第三方首次登录绑定手机号码的请求码
    public static final int BIND_PHONE_NUMBER = 0x110;

    private BaseActivity mActivity = null;

    @BindView(R.id.met_login_phone)
    MaterialEditText metLoginPhone;
    @BindView(R.id.met_login_code)
    MaterialEditText metLoginCode;
    @BindView(R.id.tv_login_getcode)
    TextView tvLoginGetcode;
    @BindView(R.id.tv_registerProtocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_loginType)
    LinearLayout llLoginType;//用户登录类型：支付宝、微信

    private SendSMSCountDownTimer sendSMSCountDownTimer = null;
    private String registerProtocolUrl = ""; //用户注册协议URL

    /**
     * Filled from the Alipay user_id or the WeChat openid before thirdLogin is called, and
     * forwarded to BindPhoneNumberActivity when no token is returned.
     */
    private String userKey = ""; //第三方授权登录的**唯一标识
    /**
     * Holds the tapped LoginTypeBean id as a String, not the type name, and is overwritten on
     * every icon tap.
     */
    private String userLoginType = ""; //第三方授权登录的type
    /**
     * Stays empty until weChatLoginGetAppIdSuccess fills it; while it is empty, tapping the WeChat
     * icon does nothing.
     */
    private String wx_appid = "";

    //手机号登录的手机号码和验证码
    private String loginPhone, loginCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {

        ImmersionBar.with(this).transparentStatusBar().init();

        mActivity = this;

        initTitleBar("登录", "", true);

        initView();

    }

    @Override
    public void initPresenter() {
        //V和M进行绑定
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected boolean hasFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    /**
     * Fires three separate presenter requests whose results arrive in findProtocolSuccess,
     * weChatLoginGetAppIdSuccess and findUserLoginTypeSuccess.
     */
    private void initView() {

        tvRegisterProtocol.setText(Html.fromHtml("登陆即视为同意<font color = '#2DB2DD'>《用户注册协议》</font>"));

        //用户注册协议URL
        mPresenter.findProtocol("1");

        //获取微信AppId
        mPresenter.weChatLoginGetAppId();

        //查询用户登录类型
        mPresenter.findUserLoginType();
    }

    //添加登录类型的图标
    public void addLoginTypeView(final List<LoginTypeBean> loginTypeList) {
        // Clearing first means a repeated call rebuilds the row instead of appending a second set
        // of icons.
        llLoginType.removeAllViews();
        for (int i = 0; i < loginTypeList.size(); i++) {
            final LoginTypeBean loginTypeBean = loginTypeList.get(i);
            ImageView iv = new ImageView(mActivity);
            // Each icon is a 32dp square with 10dp margins on each side, so neighbouring icons sit
            // 20dp apart.
            LinearLayout.LayoutParams mparam = new LinearLayout.LayoutParams(DensityUtil.dp2px(32), DensityUtil.dp2px(32));
            mparam.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
            iv.setLayoutParams(mparam);
            // Only the names 支付宝 and 微信 get an image and a click action; any other type still adds
            // an ImageView that shows nothing and does nothing when tapped.
            if (loginTypeBean.getLoginType().equals("支付宝")) {
                iv.setImageResource(R.drawable.icon_zhifubao);
            } else if (loginTypeBean.getLoginType().equals("微信")) {
                iv.setImageResource(R.drawable.icon_weixin);
            }
            // A final copy of the loop index, because the click lambda cannot capture the changing
            // loop variable i.
            final int position = i;
            iv.setOnClickListener(v -> {
                userLoginType = String.valueOf(loginTypeList.get(position).getId());
                if (loginTypeList.get(position).getLoginType().equals("支付宝")) {
                    //获取支付宝授权登录URL
                    showLoadingDialog(false, false);
                    // Alipay path: getAliLoginUrlSuccess receives the auth string and passes it to
                    // authV2, and the result comes back through mHandler.
                    mPresenter.getAliLoginUrl();
                } else if (loginTypeList.get(position).getLoginType().equals("微信")) {
                    if (!VerifyUtils.isEmpty(wx_appid)) {
                        // WeChat path: the access token from the callback goes to the presenter,
                        // then weChatLoginAccessTokenSuccess calls thirdLogin with the returned
                        // openid.
                        WXShareAndLoginManager.init(mActivity, wx_appid).startWxLogin(accessToken -> {
                            //微信第三方授权登录
                            showLoadingDialog(false, false);
                            mPresenter.weChatLoginAccessToken(accessToken);
                        });
                    }
                }
            });
            llLoginType.addView(iv);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_login_getcode, R.id.tv_registerProtocol, R.id.btn_login})
    public void onViewClicked(View view) {
        // The login button and the get-code label are disabled before each request. They are
        // enabled again in loginSuccess or getCodeSuccess, or in onErrorTip with type 2 or type 1.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login: //登录
                if (loginCheck()) {
                    //防止多次点击最好加上点击之后的一段时间内设置为不可编辑
                    btnLogin.setEnabled(false);
                    Map<String, String> map = new HashMap<>();
                    map.put("userName", loginPhone);
                    map.put("code", loginCode);
                    map.put("clientSystem", "android_" + DeviceUtil.getSystemVersion());//设备系统版本
                    // Manufacturer and model are joined with no separator between them.
                    map.put("phoneModel", DeviceUtil.getBuildMANUFACTURER() + DeviceUtil.getBuildBrandModel());//设备厂商+型号
                    mPresenter.login(map);
                }
                break;
            case R.id.tv_login_getcode: //获取验证码
                if (getCodeCheck()) {
                    //防止多次点击最好加上点击之后的一段时间内设置为不可编辑
                    tvLoginGetcode.setEnabled(false);
                    mPresenter.getCode(loginPhone);
                }
                break;
            case R.id.tv_registerProtocol: //用户注册协议
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", "用户注册协议");
                // If findProtocolSuccess has not yet run, or received null, the page opens with an
                // empty URL.
                intent.putExtra("pathUrl", registerProtocolUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝登录
     */
    public void authV2(String authInfo) {
        // AuthTask.authV2 blocks, so it runs on a new thread, and the result map is posted to
        // mHandler to be handled on the UI thread where the handler was created.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(mActivity);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(authInfo, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 从授权结果中取出user_id
                        String result = authResult.getResult();
                        // Login continues only when the result contains user_id=; otherwise a
                        // successful status ends here with no request and no toast.
                        if (result.contains("user_id=")) {
                            // Takes the text between user_id= and &target_id; for example, a
                            // result of x&user_id=abc&target_id=y gives a userKey of abc.
                            userKey = result.substring(result.indexOf("user_id=") + "user_id=".length(), result.indexOf("&target_id"));
                            //第三方授权登录
                            showLoadingDialog(false, false);
                            mPresenter.thirdLogin(userKey, userLoginType);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showToast(mActivity, "授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Saves the token under the key token first, then asks whether the user is certified;
     * isCertificationSuccess finishes the login.
     */
    private void getUserInfo(String token) {
        SPUtils.getInstance().put(ConstantValue.TOKEN, token);
        //判断用户是否认证
        showLoadingDialog(false, false);
        mPresenter.isCertification();
    }

    /**
     * Also refreshes loginPhone and loginCode, which onViewClicked then sends; the phone check
     * looks only at length, so any 11 characters pass.
     */
    private boolean loginCheck() {
        loginPhone = metLoginPhone.getText().toString().trim();
        loginCode = metLoginCode.getText().toString().trim();

        if (VerifyUtils.isEmpty(loginPhone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        } else if (loginPhone.length() != 11) {
            ToastUtils.showToast(mActivity, "请输入正确的手机号");
            return false;
        }

        if (VerifyUtils.isEmpty(loginCode)) {
            ToastUtils.showToast(mActivity, "请输入验证码");
            return false;
        }

        return true;
    }

    /**
     * Uses the same phone rule as loginCheck but refreshes only loginPhone.
     */
    private boolean getCodeCheck() {
        loginPhone = metLoginPhone.getText().toString().trim();

        if (VerifyUtils.isEmpty(loginPhone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        } else if (loginPhone.length() != 11) {
            ToastUtils.showToast(mActivity, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void findProtocolSuccess(ProtocolBean protocolBean) {
        if (protocolBean != null) {
            //1-用户注册协议
            registerProtocolUrl = protocolBean.getValue();
        }
    }

    @Override
    public void getCodeSuccess(LoginBean loginBean) {
        tvLoginGetcode.setEnabled(true);
        // Only code 200 starts a 60-second countdown that ticks every second. The label is enabled
        // above, then the timer constructor disables it again until onFinish.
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
        btnLogin.setEnabled(true);
        // A null response re-enables the button and shows no message.
        if (loginBean != null) {
            if (loginBean.getCode() == 200) {
                // For phone login the data field carries the token that getUserInfo stores.
                getUserInfo(loginBean.getData());
            } else {
                ToastUtils.showToast(mActivity, loginBean.getMsg());
            }
        }
    }

    @Override
    public void getAliLoginUrlSuccess(LoginBean loginBean) {
        hideLoadingDialog();
        // The dialog is hidden in every case, and a non-200 code or null response ends here with
        // no message.
        if (loginBean != null && loginBean.getCode() == 200) {
            //显示支付宝授权登录
            authV2(loginBean.getData());
        }
    }

    @Override
    public void weChatLoginGetAppIdSuccess(WechatAppInfoBean wechatAppInfoBean) {
        hideLoadingDialog();
        if (wechatAppInfoBean != null) {
            //获取微信APPID
            wx_appid = wechatAppInfoBean.getAppid();
        }
    }

    @Override
    public void weChatLoginAccessTokenSuccess(WechatAppInfoBean wechatAppInfoBean) {
        //第三方授权登录的**唯一标识
        userKey = wechatAppInfoBean.getOpenid();
        // The loading dialog shown in the WeChat callback stays up until thirdLoginSuccess or the
        // one-argument onErrorTip hides it.
        mPresenter.thirdLogin(wechatAppInfoBean.getOpenid(), userLoginType);
    }

    @Override
    public void findUserLoginTypeSuccess(List<LoginTypeBean> loginTypeList) {
        hideLoadingDialog();
        // Removes the first appleId entry from the server list in place; breaking right after
        // remove stops the for-each from running on over the list it has just changed.
        for (LoginTypeBean loginTypeBean : loginTypeList) {
            if (loginTypeBean.getLoginType().equals("appleId")) {
                loginTypeList.remove(loginTypeBean);
                break;
            }
        }
        addLoginTypeView(loginTypeList);
    }

    @Override
    public void thirdLoginSuccess(LoginBean loginBean) {
        hideLoadingDialog();
        if (loginBean != null) {
            if (loginBean.getCode() == 200) {
                String token = loginBean.getData();
                // An empty token sends the user to BindPhoneNumberActivity with userKey and
                // userLoginType instead of finishing the login here.
                if (!VerifyUtils.isEmpty(token)) {
                    getUserInfo(token);
                } else {
                    Intent intent = new Intent(mActivity, BindPhoneNumberActivity.class);
                    intent.putExtra("userKey", userKey);//第三方授权唯一标识
                    intent.putExtra("userLoginType", userLoginType);//类型：支付宝、微信
                    startActivityForResult(intent, BIND_PHONE_NUMBER);
                }
            } else {
                ToastUtils.showToast(mActivity, loginBean.getMsg());
            }
        }
    }

    @Override
    public void isCertificationSuccess(CertificationBean certificationBean) {
        hideLoadingDialog();
        if (certificationBean != null) {
            //登录流程完成，关闭登录页面
            ToastUtils.showToast(mActivity, "登录成功");
            // Stores the user name in LoginManager before closing; a null CertificationBean hides
            // the dialog but leaves the user on this screen.
            LoginManager.getInstance().login(certificationBean.getUserName());//LoginManager设置登录后的用户名
            KeyBoardUtils.closeKeybord(mActivity);
            finish();
        }
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * Type 1 re-enables the get-code label and type 2 the login button, undoing the disables in
     * onViewClicked; unlike the one-argument version, this one leaves the loading dialog alone.
     */
    @Override
    public void onErrorTip(String msg, int type) {
        if (type == 1) {
            tvLoginGetcode.setEnabled(true);
        } else if (type == 2) {
            btnLogin.setEnabled(true);
        }
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == BIND_PHONE_NUMBER) {
            //登录成功,关闭登录页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (sendSMSCountDownTimer != null) {
            sendSMSCountDownTimer.cancel();
        }
    }

    /**
     * 发送短信验证码倒计时
     */
    private class SendSMSCountDownTimer extends CountDownTimer {

        /**
         * Kept so onTick can turn the remaining milliseconds into whole units of the interval.
         */
        private long countDownInterval;

        public SendSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
            // Disabling the label in the constructor keeps it untappable for the whole countdown.
            tvLoginGetcode.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 59400 ms left with a 1000 ms interval shows 59s, because integer
            // division truncates.
            tvLoginGetcode.setText(String.format("%ds", millisUntilFinished / countDownInterval));
        }

        @Override
        public void onFinish() {
            tvLoginGetcode.setText("获取验证码");
            tvLoginGetcode.setEnabled(true);
        }
    }
}
