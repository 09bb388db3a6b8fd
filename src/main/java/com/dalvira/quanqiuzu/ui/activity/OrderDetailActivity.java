/*
 * Shows one rental order's details. init reads the OrderBean passed in the launching intent under
 * the key "orderBean", and showOrderInfo fills the status, address, product, lease and order-info
 * views directly from it. initView then requests the order's period rows through the presenter.
 * The presenter answers through userFindOrderDetailPageSuccess, which sorts the rows by period and
 * hands them to the list adapter, or through onErrorTip(String); both close the loading dialog
 * opened before the request. The two buttons open the bill detail screen with the same OrderBean
 * or show the customer-service dialog.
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
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.bean.OrderDetailBean;
import com.dalvira.quanqiuzu.common.OrderTypeUtils;
import com.dalvira.quanqiuzu.mvp.contract.OrderDetailActivityContract;
import com.dalvira.quanqiuzu.mvp.model.OrderDetailActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.OrderDetailActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.OrderDetailActivityAdapter;
import com.dalvira.quanqiuzu.ui.fragment.CustomerServiceFragment;
import com.dalvira.quanqiuzu.utils.GlideUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity<OrderDetailActivityPresenter, OrderDetailActivityModel> implements OrderDetailActivityContract.View {

    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;


    /*************************物流地址*****************************/
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.address)
    TextView address;
    /**
     * Hidden by showOrderInfo, which also forces the address block visible and the no-address
     * block gone.
     */
    @BindView(R.id.iv_bianji)
    ImageView ivBianji;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_noAddress)
    LinearLayout llNoAddress;
    /*************************物流地址*****************************/

    /****************商品信息******************/
    @BindView(R.id.iv_orderGoodImg)
    ImageView ivOrderGoodImg;
    @BindView(R.id.tv_orderProductTitle)
    TextView tvOrderProductTitle;
    @BindView(R.id.tv_termOfLease)
    TextView tvTermOfLease;
    @BindView(R.id.tv_productSku)
    TextView tvProductSku;
    /****************商品信息******************/

    /******************租赁详情********************/
    @BindView(R.id.tv_leaseMoneySum)
    TextView tvLeaseMoneySum;
    @BindView(R.id.tv_periodsSum)
    TextView tvPeriodsSum;
    @BindView(R.id.tv_leaseTerm)
    TextView tvLeaseTerm;
    @BindView(R.id.tv_eachPhaseMoney)
    TextView tvEachPhaseMoney;
    @BindView(R.id.tv_settlementAmount)
    TextView tvSettlementAmount;
    @BindView(R.id.tv_cashPledge)
    TextView tvCashPledge;
    @BindView(R.id.tv_freeDeposiName)
    TextView tvFreeDeposiName;
    @BindView(R.id.tv_reductionCashPledge)
    TextView tvReductionCashPledge;
    @BindView(R.id.tv_handCashPledge)
    TextView tvHandCashPledge;
    @BindView(R.id.tv_currentBuyPrice)
    TextView tvCurrentBuyPrice;
    @BindView(R.id.tv_maturityBuyPrice)
    TextView tvMaturityBuyPrice;
    /**
     * Holds the per-period rows returned by userFindOrderDetailPage, sorted by period.
     */
    @BindView(R.id.rv_orderDetail)
    RecyclerView rvOrderDetail;
    /******************租赁详情********************/

    /********************订单信息****************************/
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_creationTime)
    TextView tvCreationTime;
    @BindView(R.id.tv_deliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_imei)
    TextView tvImei;
    /********************订单信息****************************/


    private BaseActivity mActivity = null;
    private OrderDetailActivityAdapter orderDetailActivityAdapter = null;
    private boolean isShowList = false;
    /**
     * Request paging values sent as strings; nothing here changes them, so each load asks for page
     * 1 with a page size of 100.
     */
    private int currentPage = 1;
    private int pageSize = 100;
    /**
     * Received from the launching intent; every display method dereferences it, so the screen
     * requires the extra to be present.
     */
    private OrderBean orderBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("订单详情", "", true);

        // getParcelableExtra returns null when the extra is missing, which would make
        // showOrderInfo throw a NullPointerException on its first line.
        orderBean = mActivity.getIntent().getParcelableExtra("orderBean");

        initView();
    }

    private void initView() {

        showOrderInfo();
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with no data; rows arrive only through
        // userFindOrderDetailPageSuccess.
        orderDetailActivityAdapter = new OrderDetailActivityAdapter(null);
        rvOrderDetail.setAdapter(orderDetailActivityAdapter);
        // The dialog opened here is closed by userFindOrderDetailPageSuccess and by
        // onErrorTip(String).
        showLoadingDialog(false, false);
        loadData();

    }

    private void loadData() {
        // Every value is converted to a string, e.g. currentPage "1", pageSize "100" and the
        // order's id as orderManageId.
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", currentPage + "");
        map.put("pageSize", pageSize + "");
        map.put("orderManageId", orderBean.getId() + "");
        mPresenter.userFindOrderDetailPage(map);
    }


    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model it works with.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg, int num) {

    }

    @SuppressLint("SetTextI18n")
    private void showOrderInfo() {

        // Status text is chosen in two steps. When orderStatus is 1, verifyStatus -1 and 0 map to
        // fixed labels, 1 defers to OrderTypeUtils, and any other value leaves the text empty. For
        // any other orderStatus, OrderTypeUtils decides alone. For example, orderStatus 1 with
        // verifyStatus 0 shows the case-0 label, while orderStatus 3 shows
        // OrderTypeUtils.getOrderType(3).
        int status = orderBean.getVerifyStatus();
        int orderStatus = orderBean.getOrderStatus();
        String strStatus = "";
        if (orderBean.getOrderStatus() == 1) {
            switch (status) {
                case -1:
                    strStatus = "审核拒绝";
                    break;
                case 0:
                    strStatus = "待审核";
                    break;
                case 1:
                    strStatus = OrderTypeUtils.getOrderType(orderStatus);
                    break;
            }
        } else {
            strStatus = OrderTypeUtils.getOrderType(orderStatus);
        }

        tvOrderStatus.setText(strStatus);

        //物流地址
        llAddress.setVisibility(View.VISIBLE);
        llNoAddress.setVisibility(View.GONE);
        ivBianji.setVisibility(View.GONE);
        name.setText(orderBean.getExpressName());
        phoneNum.setText(orderBean.getExpressPhone());
        address.setText(orderBean.getExpressAdds());


        //商品信息
        GlideUtils.loadImage(mActivity, "http://host.example" + orderBean.getImagePath(), ivOrderGoodImg);
        tvOrderProductTitle.setText(orderBean.getProduct().getProductName());
        tvTermOfLease.setText(orderBean.getTermOfLease());
        tvProductSku.setText(orderBean.getRemarks());
        // Ids 1 to 3 each set a fixed deposit-waiver label; any other id leaves whatever text the
        // view already had.
        switch (orderBean.getRepaymentWayId()) {
            case 1:
                tvFreeDeposiName.setText("信享分减免押金");
                break;
            case 2:
                tvFreeDeposiName.setText("芝麻信用（信用免押+资金授权）");
                break;
            case 3:
                tvFreeDeposiName.setText("微信支付分（信用免押+资金授权）");
                break;
        }


        //租赁详情
        tvLeaseMoneySum.setText("¥" + orderBean.getLeaseMoneySum());

        tvPeriodsSum.setText(orderBean.getPeriodsSum() + "期");
        tvLeaseTerm.setText(orderBean.getLeaseTerm() + "天");
        tvEachPhaseMoney.setText("¥" + orderBean.getEachPhaseMoney());
        tvSettlementAmount.setText("¥" + orderBean.getSettlementAmount());
        tvCashPledge.setText("¥" + orderBean.getCashPledge());
        tvReductionCashPledge.setText("¥" + orderBean.getReductionCashPledge());
        tvHandCashPledge.setText("¥" + orderBean.getHandCashPledge());
        // Both buyout prices are doubles, so the concatenation prints a decimal. With buy 3000 and
        // settlement amount 500, the current buyout shows "¥2500.0"; with a lease money sum of
        // 3000, the maturity buyout shows "¥0.0".
        double currentBuyPrice = orderBean.getBuy() - orderBean.getSettlementAmount();//当前买断价格(买断价格-已结清金额)
        double maturityBuyPrice = orderBean.getBuy() - orderBean.getLeaseMoneySum();//到期买断价格(买断价格-租金总额)
        tvCurrentBuyPrice.setText("¥" + currentBuyPrice);
        tvMaturityBuyPrice.setText("¥" + maturityBuyPrice);


        //订单信息
        tvOrderNumber.setText(orderBean.getOrderNumber());
        tvCreationTime.setText(orderBean.getCreationTime());
        // When VerifyUtils.isEmpty reports the value empty, a fixed placeholder label replaces the
        // delivery time or IMEI.
        tvDeliveryTime.setText(VerifyUtils.isEmpty(orderBean.getDeliveryTime()) ? "发货后显示" : orderBean.getDeliveryTime());
        tvImei.setText(VerifyUtils.isEmpty(orderBean.getImei()) ? "发货后显示" : orderBean.getImei());


    }


    @OnClick({R.id.btn_billDetail, R.id.btn_customerService})
    public void onViewClicked(View view) {
        // Single handler for both buttons, dispatched on view id; the binding routes both clicks
        // here.
        switch (view.getId()) {
            case R.id.btn_billDetail:
                Intent intent = new Intent(mActivity, BillDetailActivity.class);
                // Passes the same parcelable order on, under the same key this screen reads.
                intent.putExtra("orderBean", orderBean);
                mActivity.startActivity(intent);
                break;
            case R.id.btn_customerService:
                // Shown with a null tag, so the fragment cannot be looked up later by tag.
                new CustomerServiceFragment().show(getSupportFragmentManager(), null);
                break;
        }
    }


    @Override
    public void userFindOrderDetailPageSuccess(List<OrderDetailBean> orderDetailBeenList) {
        // Hidden first, so the dialog closes even if the sort or the adapter update throws.
        hideLoadingDialog();
        // The rows are sorted by period ascending in place, then shown as the order's bill rows.
        if (orderDetailBeenList.size() > 0) {
            // The comparator returns only the sign of the period difference: periods 3 versus 1
            // gives t = 2 and so 1, placing period 1 first.
            Collections.sort(orderDetailBeenList, (o1, o2) -> {
                int t = o1.getPeriods() - o2.getPeriods();
                if (t > 0) {
                    return 1;
                } else if (t < 0) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        // Called for an empty list too, so an empty result still replaces the adapter's data.
        orderDetailActivityAdapter.setNewData(orderDetailBeenList);

    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        // Shows the presenter's message as a toast after closing the loading dialog.
        ToastUtils.showToast(mActivity, msg);
    }

}
