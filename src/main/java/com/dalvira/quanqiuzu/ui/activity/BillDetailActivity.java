/*
 * Shows the bills of one rental order: a list on the left holds one bill per period, and a detail
 * panel shows the selected bill. init reads the order from the intent and sets up the empty list.
 * onResume asks the presenter for the order's bills each time the screen comes back to the front.
 * selectBillingDetailsSuccess fills the list and shows the first bill, and the pay button opens
 * PaymentPageActivity with the same order.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.BillDetailBean;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.mvp.contract.BillDetailActivityContract;
import com.dalvira.quanqiuzu.mvp.model.BillDetailActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.BillDetailActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.BillDetailActivityAdapter;
import com.dalvira.quanqiuzu.utils.NumberToChineseUtil;
import com.dalvira.quanqiuzu.utils.ToastUtils;

import java.util.List;

public class BillDetailActivity extends BaseActivity<BillDetailActivityPresenter, BillDetailActivityModel> implements BillDetailActivityContract.View {

    /**
     * Holds this activity as the Context for the layout manager and the payment Intent; set at the
     * start of init.
     */
    private BaseActivity mActivity;
    @BindView(R.id.left_recyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.iv_finshState)
    ImageView ivFinshState;
    @BindView(R.id.tv_billTitle)
    TextView tvBillTitle;
    @BindView(R.id.tv_beginTime)
    TextView tvBeginTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_initialAmount)
    TextView tvInitialAmount;
    @BindView(R.id.tv_paymentAmount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_chargeStatus)
    TextView tvChargeStatus;
    @BindView(R.id.tv_shouldCashPledge)
    TextView tvShouldCashPledge;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_insuredAmount)
    TextView tvInsuredAmount;
    @BindView(R.id.ll_otherService)
    LinearLayout llOtherService;
    @BindView(R.id.tv_overdueDay)
    TextView tvOverdueDay;
    @BindView(R.id.tv_overdueAmount)
    TextView tvOverdueAmount;
    @BindView(R.id.ll_overdue)
    LinearLayout llOverdue;
    private BillDetailActivityAdapter billDetailActivityAdapter;
    /**
     * Read once from the "orderBean" extra in init; loadData uses its id, so the intent must carry
     * it before onResume runs.
     */
    private OrderBean orderBean;

    @Override
    protected void init() {
        mActivity = this;
        // The empty second argument keeps the back label's existing text.
        initTitleBar("账单详情", "", true);
        orderBean = getIntent().getParcelableExtra("orderBean");
        initLeftRecycler();
        // Shown without a message and cannot be cancelled; selectBillingDetailsSuccess or
        // onErrorTip(String) hides it.
        showLoadingDialog(false, false);
    }

    /**
     * 加载好数据接口
     */
    private void loadData() {
        // The order's numeric id is sent to the presenter as a string.
        mPresenter.selectBillingDetails(String.valueOf(orderBean.getId()));
    }

    private void initLeftRecycler() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with no data; rows appear once selectBillingDetailsSuccess sets the
        // list.
        billDetailActivityAdapter = new BillDetailActivityAdapter(null);
        billDetailActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tapped row is marked as selected, and its bill replaces what the detail panel
            // shows.
            BillDetailBean billDetailBean = (BillDetailBean) adapter.getData().get(position);
            billDetailActivityAdapter.setCurrentSelect(position);
            setBillDetailInfo(billDetailBean);
        });
        leftRecyclerView.setAdapter(billDetailActivityAdapter);
        // Row 0 is marked as selected in advance, to match the first bill that the success
        // callback displays.
        billDetailActivityAdapter.setCurrentSelect(0);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @SuppressLint("SetTextI18n")
    private void setBillDetailInfo(BillDetailBean billDetailBean) {
        // A null bill leaves every field showing its previous text.
        if (null != billDetailBean) {
            tvBillTitle.setText("第" + NumberToChineseUtil.intToChinese(billDetailBean.getPeriods()) + "期账单详情：");
            tvBeginTime.setText("订单开始时间：" + billDetailBean.getBeginTime());
            tvEndTime.setText("订单结束时间：" + billDetailBean.getEndTime());
            tvInitialAmount.setText("租金：" + billDetailBean.getInitialAmount());
            tvPaymentAmount.setText("实付金额：" + billDetailBean.getPaymentAmount());
            int chargeStatus = billDetailBean.getChargeStatus();
            // Status 0 and -1 both count as unpaid; any other value, for example 1, shows the paid
            // icon and text.
            if (chargeStatus == 0 || chargeStatus == -1) {
                ivFinshState.setImageResource(R.drawable.icon_billdetail_weiwancheng);
                tvChargeStatus.setText("支付状态：未支付");
            } else {
                ivFinshState.setImageResource(R.drawable.icon_billdetail_yiwancheng);
                tvChargeStatus.setText("支付状态：已支付");
            }
            // The deposit, freight and insurance block shows only for period 1; for period 2 and
            // later it is hidden.
            if (billDetailBean.getPeriods() == 1) {
                llOtherService.setVisibility(View.VISIBLE);
                tvShouldCashPledge.setText("应交押金：" + billDetailBean.getShouldCashPledge());
                tvFreight.setText("运费：" + billDetailBean.getFreight());
                tvInsuredAmount.setText("增值服务：" + billDetailBean.getInsuredAmount() + "（保险）");
            } else {
                llOtherService.setVisibility(View.GONE);
            }
            if (billDetailBean.getIsOverdue() == 1) { //是否逾期 0表示正常  1表示逾期
                llOverdue.setVisibility(View.VISIBLE);
                tvOverdueDay.setText("逾期天数：" + billDetailBean.getOverdueDay() + "天");
                tvOverdueAmount.setText("逾期租金：" + billDetailBean.getOverdueAmount());
            } else {
                // Any value other than 1 hides the overdue block.
                llOverdue.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bill_detail;
    }

    @OnClick(R.id.btn_goPay)
    public void onViewClicked() {
        Intent paymentPage = new Intent(mActivity, PaymentPageActivity.class);
        paymentPage.putExtra("pageType", 1); //表示从租金详情过来
        paymentPage.putExtra("orderBean", orderBean);
        startActivity(paymentPage);
    }

    @Override
    public void selectBillingDetailsSuccess(List<BillDetailBean> billDetailBeans) {
        hideLoadingDialog();
        // Replaces the whole list with the new result.
        billDetailActivityAdapter.setNewData(billDetailBeans);
        // An empty result leaves the detail panel as it was.
        if (billDetailBeans.size() > 0) {
            setBillDetailInfo(billDetailBeans.get(0));
        }
    }

    /**
     * The overload that takes an error type does nothing, not even hide the loading dialog.
     */
    @Override
    public void onErrorTip(String msg, int type) {

    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in init means the bills refresh after returning from the
        // payment page, so a newly paid period shows its new status.
        loadData();
    }
}
