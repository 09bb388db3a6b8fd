/*
 * Runs the payment screen for an order. It reads a page type and order data from the launching
 * Intent, asks the presenter for the payable details and the available payment methods, and fills
 * in the amount, the fee lines and a countdown from the replies. Choosing a method calls pay(),
 * which stores the method in payMethodType so that paySuccess can later read the server's data as
 * a bank-card result, an Alipay order string or a WeChat PayReq. Bank-card payment goes through a
 * bottom dialog that loads the certification status and the card list. On success the page closes;
 * on failure, page type 2 asks the presenter to cancel the buy order.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.alibaba.fastjson.JSON;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.BankCardPayBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.MinUnpaidOrderDetailBean;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PaymentMethodBean;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.bean.UserBuyOrderBean;
import com.dalvira.quanqiuzu.bean.WxPayBean;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.manager.Alipay.AliPayManager;
import com.dalvira.quanqiuzu.manager.Alipay.AliPayResult;
import com.dalvira.quanqiuzu.manager.WeChat.WXPayManager;
import com.dalvira.quanqiuzu.mvp.contract.PaymentPageActivityContract;
import com.dalvira.quanqiuzu.mvp.model.PaymentPageActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.PaymentPageActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.PaymentBankCardActivityAdapter;
import com.dalvira.quanqiuzu.ui.adapter.PaymentMethodAdapter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 火速付款，进入此界面
 */
public class PaymentPageActivity extends BaseActivity<PaymentPageActivityPresenter, PaymentPageActivityModel> implements PaymentPageActivityContract.View {
    /**
     * The bound views below are assigned by PaymentPageActivity_ViewBinding from activity_payment,
     * which fails if an id is missing from that layout.
     */
    @BindView(R.id.tv_transactionAmount)
    TextView tvTransactionAmount;
    @BindView(R.id.cv_remainingPaymentTime)
    CountdownView cvRemainingPaymentTime;
    @BindView(R.id.tv_onePeriod)
    TextView tvOnePeriod;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.tv_info3)
    TextView tvInfo3;
    @BindView(R.id.tv_info4)
    TextView tvInfo4;
    @BindView(R.id.rv_paymentMethod)
    RecyclerView rvPaymentMethod;
    //支付银行卡dialog
    private Dialog bottomDialog;
    //银行卡rv
    private RecyclerView rvBankCard;
    /**
     * Set only when pageType is not 3. It supplies the order id for the type 1 and 2 requests and
     * the deposit, freight and insurance lines.
     */
    private OrderBean orderBean;
    /**
     * Set only for pageType 3. It supplies the fee lines in place of orderBean.
     */
    private PendOrderManageBean pendOrderManageBean;
    //最近一期详情
    private MinUnpaidOrderDetailBean minUnpaidOrderDetailBean;
    //买断订单详情
    private UserBuyOrderBean userBuyOrderBean;
    /**
     * Id sent to findMinUnpaidOrderDetail for pageType 3; the other types use orderBean's id
     * instead.
     */
    private String orderManageId;
    //页面类型
    //1：列表界面，点击打款状态按钮
    //2：订单详情界面，点击支付买断订单
    //3：订单管理优选订单列表，点击重新支付
    private int pageType;
    /**
     * Created anew each time the bank-card dialog opens, so it is null until the first opening.
     */
    private PaymentBankCardActivityAdapter paymentBankCardActivityAdapter;
    /**
     * Created once in init, before any request, so findPayTypesSuccess always has an adapter to
     * fill.
     */
    private PaymentMethodAdapter paymentMethodAdapter;
    //支付方式
    private int payMethodType;
    /**
     * Filled asynchronously by isCertificationSuccess after the card dialog opens. While it is
     * null, the add-card row ignores clicks.
     */
    private CertificationBean certificationBean;
    /**
     * Request code for AddBankCardActivity, matched again in onActivityResult.
     */
    private static final int ADD_BANKCARD = 0X10;
    /**
     * Holds this activity, set in init and used as the Context for dialogs, toasts and intents.
     */
    private BaseActivity mActivity = null;

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("支付", "", true);
        //页面类型
        pageType = mActivity.getIntent().getIntExtra("pageType", 0);
        // Page type 3 reads the pending-order extras. Any other value, including the default 0,
        // reads orderBean.
        if (pageType == 3) {
            pendOrderManageBean = mActivity.getIntent().getParcelableExtra("pendOrderManageBean");
            orderManageId = mActivity.getIntent().getStringExtra("orderManageId");
        } else {
            orderBean = mActivity.getIntent().getParcelableExtra("orderBean");
        }
        // The method list must be set up before loadData, because findPayTypesSuccess writes into
        // its adapter.
        initPaymentMethodRecyclerView();
        // The loading dialog is hidden again by the success callbacks and by both onErrorTip
        // overloads.
        showLoadingDialog(false, false);
        loadData();
    }

    private void loadData() {
        // Issues at most one detail request, chosen by pageType, plus the payment-method request
        // in every case. For page type 0 or any unknown value, only the methods are fetched.
        if (pageType == 1) {
            mPresenter.findMinUnpaidOrderDetail(orderBean.getId() + "");
        } else if (pageType == 2) {
            mPresenter.userBuyOrderShow(orderBean.getId() + "");
        }  else if (pageType == 3) {
            mPresenter.findMinUnpaidOrderDetail(orderManageId);
        }
        mPresenter.findPayTypes();
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so results come back through the
        // Contract.View callbacks below.
        mPresenter.setVM(this, mModel);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    protected void initPaymentMethodRecyclerView() {
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(this));
        rvPaymentMethod.setHasFixedSize(true);
        paymentMethodAdapter = new PaymentMethodAdapter(null);
        // Dispatches on the bean's id, not on the row position. Id 1 opens the card dialog, which
        // pays later from its confirm button; ids 2 and 3 pay at once; any other id is ignored.
        paymentMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            int id = ((PaymentMethodBean) adapter.getData().get(position)).getId();
            switch (id) {
                case 1:
                    showBankCardDialog();
                    break;
                case 2:
                    // 1--银行卡,2--支付宝，3--微信
                    pay(2);
                    break;
                case 3:
                    pay(3);
                    break;
            }

        });
        rvPaymentMethod.setAdapter(paymentMethodAdapter);
    }

    //支付
    public void pay(int payMethodType) {
        // Stored before the request because paySuccess reads this field, not the reply, to decide
        // how to decode the returned data.
        this.payMethodType = payMethodType;
        // Nothing is sent, and no loading dialog appears, while the detail bean for the current
        // page type has not yet arrived.
        if (pageType == 1) {
            //列表界面，点击打款状态按钮
            if (minUnpaidOrderDetailBean != null) {
                showLoadingDialog(false, false);
                mPresenter.pay(minUnpaidOrderDetailBean.getId() + "", "", payMethodType + "");
            }
        } else if (pageType == 2) {
            //订单详情界面，点击支付买断订单
            if (userBuyOrderBean != null) {
                showLoadingDialog(false, false);
                // Only the buy-order path passes "1" as the second argument; the instalment paths
                // pass an empty string.
                mPresenter.pay(userBuyOrderBean.getId() + "", "1", payMethodType + "");
            }
        }  else if (pageType == 3) {
            //订单管理优选订单列表，点击重新支付
            if (minUnpaidOrderDetailBean != null) {
                showLoadingDialog(false, false);
                mPresenter.pay(minUnpaidOrderDetailBean.getId() + "", "", payMethodType + "");
            }
        }

    }

    //最近一期详情
    @SuppressLint("SetTextI18n")
    @Override
    public void findMinUnpaidOrderDetailSuccess(MinUnpaidOrderDetailBean minUnpaidOrderDetailBean) {
        // Stored even when null, which keeps pay() from sending anything for page types 1 and 3.
        this.minUnpaidOrderDetailBean = minUnpaidOrderDetailBean;
        hideLoadingDialog();
        if (minUnpaidOrderDetailBean != null) {
            //是否有买断单，是--显示买断确定框
            if (minUnpaidOrderDetailBean.getIsBuy()==1){
                // The dialog cannot be dismissed except by its button, which finishes the page, so
                // no fees or countdown are shown.
                showConfirmView("你有未完成的买断订单");
            }else {
                //是否有买断单，否--继续
                tvOnePeriod.setVisibility(View.VISIBLE);
                tvInfo1.setVisibility(View.VISIBLE);
                tvInfo2.setVisibility(View.VISIBLE);
                tvInfo3.setVisibility(View.VISIBLE);
                tvInfo4.setVisibility(View.VISIBLE);

                // Amounts are concatenated as-is after the currency sign, so their formatting is
                // whatever the bean's getters return.
                tvInfo1.setText("租金：¥" + minUnpaidOrderDetailBean.getInitialAmount());
                tvTransactionAmount.setText("¥" + minUnpaidOrderDetailBean.getBillAmount());
                // Fee lines come from the pending-order bean for type 3 and from orderBean
                // otherwise. Only the type-3 branch falls back to 0.00 for a null deposit.
                if (pageType == 3) {
                    if (pendOrderManageBean.getShouldCashPledge() != null) {
                        tvInfo2.setText("押金：¥" + pendOrderManageBean.getShouldCashPledge());
                    } else {
                        tvInfo2.setText("押金：¥0.00");
                    }
                    tvInfo3.setText("运费：¥" + pendOrderManageBean.getFreight());
                    tvInfo4.setText("保险：¥" + pendOrderManageBean.getInsuredAmount());
                } else {
                    tvInfo2.setText("押金：¥" + orderBean.getShouldCashPledge());
                    tvInfo3.setText("运费：¥" + orderBean.getFreight());
                    tvInfo4.setText("保险：¥" + orderBean.getInsuredAmount());
                }
                //0--超时，非0--设置倒计时
                if (minUnpaidOrderDetailBean.getRemainingPaymentTime() == 0) {
                    // A remaining time of exactly 0 closes the page through the timeout dialog.
                    // Any other value starts the countdown.
                    showConfirmView("订单支付超时");
                } else {
                    setCountdown(minUnpaidOrderDetailBean.getRemainingPaymentTime());
                }
            }
        }
    }
    //买断订单详情
    @SuppressLint("SetTextI18n")
    @Override
    public void userBuyOrderShowSuccess(UserBuyOrderBean userBuyOrderBean) {
        this.userBuyOrderBean = userBuyOrderBean;
        hideLoadingDialog();
        if (userBuyOrderBean != null) {
            // A buy order shows three lines and hides the period label and the fourth line.
            tvOnePeriod.setVisibility(View.GONE);
            tvInfo1.setVisibility(View.VISIBLE);
            tvInfo2.setVisibility(View.VISIBLE);
            tvInfo3.setVisibility(View.VISIBLE);
            tvInfo4.setVisibility(View.GONE);
            // The header amount and the third line both show buyAmount; the first two lines show
            // the buy price and the rent already paid.
            tvTransactionAmount.setText("¥" + userBuyOrderBean.getBuyAmount());
            tvInfo1.setText("买断金额：¥" + userBuyOrderBean.getBuy());
            tvInfo2.setText("已交租金：¥" + userBuyOrderBean.getSettlementAmount());
            tvInfo3.setText("支付金额：¥" + userBuyOrderBean.getBuyAmount());
            if (userBuyOrderBean.getRemainingPaymentTime() == 0) {
                showConfirmView("订单支付超时");
            } else {
                setCountdown(userBuyOrderBean.getRemainingPaymentTime());
            }
        }
    }

    @Override
    public void userCancelBuyOrderSuccess(String message) {
        ToastUtils.showToast(mActivity, "订单已取消买断");
        // Posts the same event used after a successful payment, so the order list receives the
        // same signal, then closes the page.
        EventBus.getDefault().post(new CommonEvent("PaymentPageActivityToMyOrderFragment", ""));
        finish();
    }

    @Override
    public void findPayTypesSuccess(List<PaymentMethodBean> list) {
        hideLoadingDialog();
        // Replaces the adapter's whole list with the methods returned by the server.
        paymentMethodAdapter.setNewData(list);
    }

    @Override
    public void paySuccess(PayBean bean) {
        hideLoadingDialog();
        // A null reply is ignored. Only an outer code of 200 goes on to the method-specific
        // handling; any other code just toasts the message.
        if (bean != null) {
            if (bean.getCode() == 200) {
                // Switches on the method from the most recent pay() call, which also decides how
                // bean.getData() is parsed.
                switch (payMethodType) {
                    case 1:
                        //银行卡支付
                        BankCardPayBean bankCardPayBean = JSON.parseObject(bean.getData(), BankCardPayBean.class);
                        // The bank-card data carries its own status. Only 200 counts as paid;
                        // anything else toasts the outer message and, for a buy order, requests
                        // its cancellation.
                        if (bankCardPayBean.getStatus() == 200) {
                            new CustomAlertDialog(mActivity).builder().setTitle("提示").setMsg("支付成功").setCancelable(false)
                                    .setPositiveButton("确定", v -> {
                                        // The card dialog closes before the page does.
                                        bottomDialog.dismiss();
                                        // After a success, page type 3 opens MyOrderActivity at
                                        // tab index 0 and finishes. Other types post the refresh
                                        // event and finish.
                                        if (pageType == 3) {
                                            Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                            intent.putExtra("index", 0);
                                            startActivity(intent);
                                            mActivity.finish();
                                        } else {
                                            EventBus.getDefault().post(new CommonEvent("PaymentPageActivityToMyOrderFragment", ""));
                                            finish();
                                        }
                                    }).show();
                        } else {
                            ToastUtils.showToast(mActivity, bean.getMsg());
                            if (pageType == 2) {
                                mPresenter.userCancelBuyOrder(userBuyOrderBean.getId() + "");
                            }
                        }
                        break;
                    case 2:
                        //支付宝支付
                        AliPayManager.getInstance().startPay(bean.getData(), mActivity, new AliPayManager.PayResultListener() {

                            @Override
                            public void onPaySuccess(AliPayResult payResult) {
                                if (pageType == 3) {
                                    Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                    intent.putExtra("index", 0);
                                    startActivity(intent);
                                    mActivity.finish();
                                } else {
                                    EventBus.getDefault().post(new CommonEvent("PaymentPageActivityToMyOrderFragment", ""));
                                    finish();
                                }
                            }

                            @Override
                            public void onPayFailed(AliPayResult payResult) {
                                if (pageType == 2) {
                                    mPresenter.userCancelBuyOrder(userBuyOrderBean.getId() + "");
                                }
                            }
                        });
                        break;
                    case 3:
                        //微信支付
                        WxPayBean wxPayBean = JSON.parseObject(bean.getData(), WxPayBean.class);
                        // Each PayReq field is copied one-to-one from the parsed bean, with
                        // getPack_age filling packageValue.
                        PayReq req = new PayReq();
                        req.appId = wxPayBean.getAppid();
                        req.partnerId = wxPayBean.getPartnerid();
                        req.prepayId = wxPayBean.getPrepayid();
                        req.packageValue = wxPayBean.getPack_age();
                        req.nonceStr = wxPayBean.getNoncestr();
                        req.timeStamp = wxPayBean.getTimestamp();
                        req.sign = wxPayBean.getSign();
                        //调起微信支付
                        WXPayManager.init(mActivity, wxPayBean.getAppid()).startWxPay(req, new WXPayManager.WXPayResultCallBack() {

                            @Override
                            public void onPaySuccess() {
                                if (pageType == 3) {
                                    Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                    intent.putExtra("index", 0);
                                    startActivity(intent);
                                    mActivity.finish();
                                } else {
                                    EventBus.getDefault().post(new CommonEvent("PaymentPageActivityToMyOrderFragment", ""));
                                    finish();
                                }
                            }

                            @Override
                            public void onPayFailed(int errorCode) {
                                //1未安装微信或微信版本过低，2支付失败
                                if (errorCode == 1) {
                                    ToastUtils.showToast(mActivity, "未安装微信或微信版本过低");
                                } else if (errorCode == 2) {
                                    ToastUtils.showToast(mActivity, "支付失败");
                                }
                                // Failure and user cancel both lead to the same buy-order
                                // cancellation as the Alipay path, but only for page type 2.
                                if (pageType == 2) {
                                    mPresenter.userCancelBuyOrder(userBuyOrderBean.getId() + "");
                                }
                            }

                            @Override
                            public void onPayCancel() {
                                if (pageType == 2) {
                                    mPresenter.userCancelBuyOrder(userBuyOrderBean.getId() + "");
                                }
                            }
                        });
                        break;
                }

            } else {
                ToastUtils.showToast(mActivity, bean.getMsg());
            }
        }
    }

    @Override
    public void findUserBankByUserIdSuccess(List<BankCardListBean> list) {
        // Fills the adapter that showBankCardDialog creates before it requests the list.
        paymentBankCardActivityAdapter.setNewData(list);
    }



    @Override
    public void isCertificationSuccess(CertificationBean certificationBean) {
        this.certificationBean = certificationBean;
    }

    @Override
    public void setUserBankDefaultFlagSuccess(String message) {
        // Reloads the card list after the default flag changes, so the rows show the new default.
        getBankCardList();
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int type) {
        hideLoadingDialog();
        // Types 1 and 2 show the blocking dialog that finishes the page; any other type only
        // toasts.
        if (type == 1) {
            showConfirmView(msg);
        } else if (type == 2) {
            showConfirmView(msg);
        } else {
            ToastUtils.showToast(mActivity, msg);
        }
    }

    /**
     * 设置倒计时
     *
     * @param remainingPaymentTime 剩余支付时间（秒）
     */
    private void setCountdown(int remainingPaymentTime) {
        // Shows hours, minutes and seconds only, with days and milliseconds hidden.
        DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                .setShowDay(false)
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(true)
                .setShowMillisecond(false)
                .build();
        cvRemainingPaymentTime.dynamicShow(dynamicConfig);
        // Converts seconds to milliseconds; for example, 900 becomes 900000 ms, which is fifteen
        // minutes.
        cvRemainingPaymentTime.start(remainingPaymentTime * 1000);
        // When the countdown reaches zero, the same timeout dialog as a zero remaining time
        // appears and finishes the page.
        cvRemainingPaymentTime.setOnCountdownEndListener(countdownView -> showConfirmView("订单支付超时"));
    }

    private void showConfirmView(String msg) {

        // Not cancelable, so the only way out is the confirm button, which finishes the activity.
        new CustomAlertDialog(mActivity).builder().setMsg(msg).setCancelable(false)
                .setPositiveButton("确定", v -> finish()).show();
    }

    /**
     * 弹出底部银行卡dialog
     */
    private void showBankCardDialog() {
        // Each call inflates a fresh view and replaces the bottomDialog and rvBankCard fields.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_payment_bankcard_dialog_view, null);
        WindowManager m = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        RelativeLayout rLayoutBg = view.findViewById(R.id.rLayout_bg);
        rvBankCard = view.findViewById(R.id.rv_bankCard);
        ImageView ivDialogClose = view.findViewById(R.id.iv_dialogClose);
        LinearLayout llAddBankCard = view.findViewById(R.id.ll_addBankCard);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        // Besides the success alert, this close icon is the only way to dismiss the dialog, since
        // back is disabled below.
        ivDialogClose.setOnClickListener(v -> bottomDialog.dismiss());

        llAddBankCard.setOnClickListener(v -> {
            // Adding a card needs the certification reply to have arrived and getIsAuthSm to equal
            // 1. Otherwise the click only toasts, or does nothing while the reply is still null.
            if (certificationBean != null) {
                //是否实名认证 0否 1是
                if (certificationBean.getIsAuthSm() == 1) {
                    Intent intent = new Intent(mActivity, AddBankCardActivity.class);
                    intent.putExtra("realName", certificationBean.getRealName());
                    // Started for a result so that onActivityResult can reload the list once a
                    // card is added.
                    startActivityForResult(intent, ADD_BANKCARD);
                } else {
                    ToastUtils.showToast(mActivity, "请先完成实名认证");
                }
            }
        });
        //确认支付
        btnConfirm.setOnClickListener(v -> pay(1));
        // 创建Dialog并设置样式主题
        bottomDialog = new Dialog(mActivity, R.style.AlertDialogStyle);
        bottomDialog.setContentView(view);
        // The back key cannot close the dialog.
        bottomDialog.setCancelable(false);
        Window dialogWindow = bottomDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the full display width and 40% of its height; for example, a 2000 px
        // tall display gives 800 px.
        lp.width = d.getWidth();
        lp.height = (int) (d.getHeight() * 0.4);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        rLayoutBg.setGravity(Gravity.TOP);
        bottomDialog.show();
        // The adapter is created after show but before the card-list request, so
        // findUserBankByUserIdSuccess always finds it.
        initBankCardRecyclerView();
        //获取用户认证信息
        mPresenter.isCertification();
        //获取银行卡列表
        getBankCardList();
    }

    /**
     * 获取银行卡列表
     */
    private void getBankCardList() {
        // Called on dialog open, after a default-flag change and after a card is added, each time
        // replacing the whole list.
        mPresenter.findUserBankByUserId();
    }

    private void initBankCardRecyclerView() {
        rvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rvBankCard.setHasFixedSize(true);
        paymentBankCardActivityAdapter = new PaymentBankCardActivityAdapter(null);
        paymentBankCardActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
            BankCardListBean bankCardListBean = ((BankCardListBean) adapter.getData().get(position));
            // Tapping a non-default card only requests the default-flag change, and tapping the
            // default card does nothing. pay(1) itself sends no card id.
            if (bankCardListBean.getDefaultFlag() == 0) {
                mPresenter.setUserBankDefaultFlag(bankCardListBean.getId() + "");
            }
        });
        rvBankCard.setAdapter(paymentBankCardActivityAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when AddBankCardActivity returns RESULT_OK for ADD_BANKCARD.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_BANKCARD:
                    getBankCardList();
                    break;
            }
        }
    }

}
