/*
 * Collects a bank card number, the phone number reserved with the bank and an SMS code, then binds
 * the card in two server round trips through the presenter. Tapping the get-code control checks
 * the card and phone and calls commercialSign. A successful reply stores the returned bindId and
 * starts a 60-second countdown. Tapping the add button checks every field and sends the bank name,
 * card number, bindId, phone and code to commercialSignConfirm, which closes the screen with
 * RESULT_OK on code 200. Each trigger control stays disabled while its request runs and is
 * re-enabled by the matching success callback or by onErrorTip with type 1 or 2.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AddBankCardBean;
import com.dalvira.quanqiuzu.bean.BankListBean;
import com.dalvira.quanqiuzu.mvp.contract.AddBankCardActivityContract;
import com.dalvira.quanqiuzu.mvp.model.AddBankCardActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.AddBankCardActivityPresenter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
 */

public class AddBankCardActivity extends BaseActivity<AddBankCardActivityPresenter, AddBankCardActivityModel> implements AddBankCardActivityContract.View {

    @BindView(R.id.tv_bind_bank_card_name)
    TextView tvBindBankCardName;
    @BindView(R.id.tv_bind_bank_card_bank_name)
    TextView tvBindBankCardBankName;
    @BindView(R.id.et_bind_bank_card_number)
    EditText etBindBankCardNumber;
    @BindView(R.id.et_bind_bank_card_phone)
    EditText etBindBankCardPhone;
    @BindView(R.id.et_bind_bank_card_code)
    EditText etBindBankCardCode;
    @BindView(R.id.tv_bind_bank_card_get_code)
    TextView tvBindBankCardGetCode;
    @BindView(R.id.btn_addBankCard)
    Button btnAddBankCard;

    /**
     * Holds this activity as a BaseActivity and serves as the context for every toast and for
     * reading the launching intent.
     */
    private BaseActivity mActivity = null;
    private String realName;
    private String bankName;
    /**
     * Filled from trimmed input by getCodeCheck or checkBankSave, and read later by commercialSign
     * and addBankCard, so a check must run before each request.
     */
    private String cardNumber;
    private String phoneNumber;
    private String codeNumber;
    /**
     * Starts empty and is replaced by the data of a successful commercialSign reply; addBankCard
     * sends whatever it holds at that moment.
     */
    private String bindId = "";
    /**
     * A new timer is created on each successful code request; onDestroy cancels it so ticks stop
     * updating views after the activity is gone.
     */
    private SendSMSCountDownTimer sendSMSCountDownTimer = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    protected void init() {
        mActivity = AddBankCardActivity.this;
        initTitleBar("添加银行卡", "", true);
        // The name comes from the launching intent and is only shown; addBankCard does not send
        // it.
        realName = mActivity.getIntent().getStringExtra("realName");
        tvBindBankCardName.setText(realName);

    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so that its results come back through the
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.rl_bind_bank_card_bank_name, R.id.tv_bind_bank_card_get_code, R.id.btn_addBankCard})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bind_bank_card_bank_name:
                // The loading dialog is hidden again by findUserBankListByTypeSuccess or by
                // onErrorTip.
                showLoadingDialog(false, false);
                mPresenter.findUserBankListByType("1");
                break;
            case R.id.tv_bind_bank_card_get_code:
                if (getCodeCheck()) {
                    // Stays disabled until commercialSignSuccess or onErrorTip with type 1
                    // re-enables it, which blocks duplicate code requests.
                    tvBindBankCardGetCode.setEnabled(false);
                    mPresenter.commercialSign(cardNumber, phoneNumber);
                }
                break;
            case R.id.btn_addBankCard:
                if (checkBankSave()) {
                    // Re-enabled by commercialSignConfirmSuccess or by onErrorTip with type 2, so
                    // only one confirmation runs at a time.
                    btnAddBankCard.setEnabled(false);
                    addBankCard();
                }
                break;
            default:
                break;
        }
    }

    //添加银行卡
    private void addBankCard() {
        // The request combines the fields cached by checkBankSave with the bindId saved from the
        // code step.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("bankName", bankName);
        stringMap.put("bankNo", cardNumber);
        stringMap.put("bindId", bindId);
        stringMap.put("phone", phoneNumber);
        stringMap.put("verificationCode", codeNumber);
        mPresenter.commercialSignConfirm(stringMap);
    }

    //显示银行选择
    private void showBankSelectView(List<BankListBean> bankListBeans) {
        OptionsPickerView pvCustomOptions;
        List<String> bankList = new ArrayList<>();
        // Names are copied in list order, so the picker index options1 points straight back into
        // bankListBeans.
        for (int i = 0; i < bankListBeans.size(); i++) {
            bankList.add(bankListBeans.get(i).getBankName());
        }
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the label changes here; checkBankSave later reads the bank name back from
                // this TextView.
                tvBindBankCardBankName.setText(bankListBeans.get(options1).getBankName());
            }
        })
                .setTitleText("银行")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvCustomOptions.setPicker(bankList);
        pvCustomOptions.show();
    }

    @Override
    public void findUserBankListByTypeSuccess(List<BankListBean> bankListBeans) {
        hideLoadingDialog();
        // An empty list shows a toast instead of opening a picker with no options.
        if (bankListBeans.size() > 0) {
            showBankSelectView(bankListBeans);
        } else {
            ToastUtils.showToast(mActivity, "银行列表为空");
        }
    }

    @Override
    public void commercialSignSuccess(AddBankCardBean addBankCardBean) {
        // Re-enabled before the result is checked; on success the countdown timer's constructor
        // disables it again.
        tvBindBankCardGetCode.setEnabled(true);
        if (addBankCardBean != null) {
            if (addBankCardBean.getCode() == 200) {
                bindId = addBankCardBean.getData();
                ToastUtils.showToast(mActivity, "短信验证码发送成功!");
                // A total of 60000 ms with 1000 ms ticks gives a countdown of about 60 seconds on
                // the get-code label.
                sendSMSCountDownTimer = new SendSMSCountDownTimer(60000, 1000);
                sendSMSCountDownTimer.start();
            } else {
                // Any code other than 200 shows the server message and leaves bindId as it was. A
                // null reply only re-enables the control.
                ToastUtils.showToast(mActivity, addBankCardBean.getMsg());
            }
        }
    }

    @Override
    public void commercialSignConfirmSuccess(AddBankCardBean addBankCardBean) {
        btnAddBankCard.setEnabled(true);
        if (addBankCardBean != null) {
            if (addBankCardBean.getCode() == 200) {
                ToastUtils.showToast(mActivity, "添加银行卡成功!");
                // Returns RESULT_OK to the caller with an empty intent, then closes.
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                ToastUtils.showToast(mActivity, addBankCardBean.getMsg());
            }
        }
    }

    @Override
    public void onErrorTip(String error) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, error);
    }

    @Override
    public void onErrorTip(String error, int type) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, error);
        // Type 1 re-enables the get-code control and type 2 the add button, undoing what onClicked
        // disabled; other types re-enable neither.
        if (type == 1) {
            tvBindBankCardGetCode.setEnabled(true);
        } else if (type == 2) {
            btnAddBankCard.setEnabled(true);
        }

    }

    //保存前检查
    private boolean checkBankSave() {
        bankName = tvBindBankCardBankName.getText().toString().trim();
        cardNumber = etBindBankCardNumber.getText().toString().trim();
        phoneNumber = etBindBankCardPhone.getText().toString().trim();
        codeNumber = etBindBankCardCode.getText().toString().trim();
        if (VerifyUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mActivity, "请选择银行卡类型!");
            return false;
        } else if (VerifyUtils.isEmpty(cardNumber)) {
            ToastUtils.showToast(mActivity, "请输入银行卡号!");
            return false;
        } else if ((cardNumber.length() < 16) || (cardNumber.length() > 19)) {
            Toast.makeText(this, "银行卡号格式错误!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (VerifyUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(mActivity, "请输入预留手机号！");
            return false;
        } else if (!VerifyUtils.isPhone(phoneNumber)) {
            ToastUtils.showToast(mActivity, "请输入正确的预留手机号！");
            return false;
        } else if (VerifyUtils.isEmpty(codeNumber)) {
            ToastUtils.showToast(mActivity, "请输入验证码！");
            return false;
        }
        return true;
    }

    //获取验证码前检查
    private boolean getCodeCheck() {
        // Checks only the card and phone, which is all commercialSign takes; card length and the
        // bank name are not checked at this step.
        cardNumber = etBindBankCardNumber.getText().toString().trim();
        phoneNumber = etBindBankCardPhone.getText().toString().trim();
        if (VerifyUtils.isEmpty(cardNumber)) {
            ToastUtils.showToast(mActivity, "请输入银行卡号!");
            return false;
        } else if (VerifyUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(mActivity, "请输入预留手机号！");
            return false;
        } else if (!VerifyUtils.isPhone(phoneNumber)) {
            ToastUtils.showToast(mActivity, "请输入正确的预留手机号！");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null until the first successful code request.
        if (sendSMSCountDownTimer != null) {
            sendSMSCountDownTimer.cancel();
        }
    }

    /**
     * 短信验证码倒计时
     */
    private class SendSMSCountDownTimer extends CountDownTimer {

        /**
         * Kept so onTick can turn the remaining milliseconds into whole ticks for the label.
         */
        private long countDownInterval;

        public SendSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
            // Disables the get-code control as soon as the timer is built, so it stays off for the
            // whole countdown.
            tvBindBankCardGetCode.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms left with a 1000 ms interval shows "59s".
            tvBindBankCardGetCode.setText(String.format("%ds", millisUntilFinished / countDownInterval));
        }

        @Override
        public void onFinish() {
            // Restores the original label and lets the user request another code.
            tvBindBankCardGetCode.setText("获取验证码");
            tvBindBankCardGetCode.setEnabled(true);
        }

    }


}
