/*
 * Settings screen that shows the app version and cache size. It has entries for account security,
 * the service and privacy agreement, a version check that is not available, cache clearing, and
 * login/logout. init fills the labels and asks the presenter for protocol "2". findProtocolSuccess
 * stores the returned value as the URL later handed to WebViewActivity. onResume sets the login
 * button's label from the "islogin" preference, and the button's dialog logs out through
 * LoginManager before closing the screen.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.mvp.contract.SettingActivityContract;
import com.dalvira.quanqiuzu.mvp.model.SettingActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.SettingActivityPresenter;
import com.dalvira.quanqiuzu.utils.DataCleanUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingActivityPresenter, SettingActivityModel> implements SettingActivityContract.View {
    @BindView(R.id.tv_currentVersion)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_cacheSize)
    TextView tvCacheSize;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private BaseActivity mActivity = null;
    /**
     * Starts empty and is replaced only when findProtocolSuccess gets a non-null bean. Opening the
     * agreement before that reply arrives passes an empty pathUrl.
     */
    private String serviceProtocolUrl = "";

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("设置", "", true);
        initView();
        // No loading dialog is shown for this request, although both reply paths call
        // hideLoadingDialog.
        mPresenter.findProtocol("2");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tvCurrentVersion.setText("版本号  " + AppUtils.getAppVersionName());
        tvCacheSize.setText(DataCleanUtils.getAppClearSize(mActivity));
    }

    @OnClick({R.id.ll_accountSecurity, R.id.ll_protocol, R.id.ll_versionUpdate, R.id.ll_clearCache, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_accountSecurity:
                // checkIsLogin decides whether to open the screen. When it returns false, nothing
                // is opened here.
                if (LoginManager.getInstance().checkIsLogin()) {
                    ActivityUtils.startActivity(AccountSecurityActivity.class);
                }
                break;
            case R.id.ll_protocol:
                //用户协议
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // WebViewActivity receives the page title and the stored agreement URL as extras.
                intent.putExtra("title", "服务与隐私协议");
                intent.putExtra("pathUrl", serviceProtocolUrl);
                startActivity(intent);
                break;
            case R.id.ll_versionUpdate:
                ToastUtils.showToast(mActivity, "功能暂未开放");
                break;
            case R.id.ll_clearCache:
                // Clearing runs only after the user confirms. The cancel listener is empty, so
                // dismissing changes nothing.
                new CustomAlertDialog(mActivity).builder()
                        .setMsg("确定要清除本地缓存吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(mActivity, "清除成功");
                        DataCleanUtils.cleanApplicationData(mActivity);
                        // The size label is recomputed right after cleaning so it shows what
                        // remains.
                        tvCacheSize.setText(DataCleanUtils.getAppClearSize(mActivity));
                    }
                }).show();
                break;
            case R.id.btn_login:
                // The logout dialog appears only when checkIsLogin returns true. Otherwise this
                // branch opens nothing.
                if (LoginManager.getInstance().checkIsLogin()) {
                    new CustomAlertDialog(mActivity).builder()
                            .setTitle("退出登录")
                            .setMsg("确认退出登录吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginManager.getInstance().logout();
                            ToastUtils.showToast(mActivity, "您已退出登录!");
                            // Closing right after logout means the label is not refreshed here.
                            // onResume recomputes it the next time this screen is shown.
                            finish();
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public void findProtocolSuccess(ProtocolBean protocolBean) {
        hideLoadingDialog();
        // A null bean leaves the previous URL, the empty string at first, in place.
        if (protocolBean !=null){
            serviceProtocolUrl = protocolBean.getValue();
        }
    }

    @Override
    public void onErrorTip(String errorMessage, int type) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not just in init, so coming back from another screen updates the
        // label.
        if (SPUtils.getInstance().getBoolean(ConstantValue.ISLOGIN)) {
            btnLogin.setText("退出登录");
        } else {
            btnLogin.setText("登录");
        }
    }

    @Override
    public void onErrorTip(String errorMessage) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity,errorMessage);
    }
}
