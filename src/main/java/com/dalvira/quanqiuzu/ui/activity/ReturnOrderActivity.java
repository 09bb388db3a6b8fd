/*
 * Lets the user return a leased order. It shows the return address from the OrderBean passed under
 * the "orderBean" extra, lets the user pick a logistics company and enter a tracking number.
 * Saving runs check, then shows a loading dialog and asks the presenter to submit the order id
 * with the tracking number. On success it posts a CommonEvent tagged
 * "ReturnOrderActivityToMyOrderFragment" on the default EventBus so subscribers can react, then
 * closes. On error it hides the dialog and shows the message in a toast.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.mvp.contract.ReturnOrderActivityContract;
import com.dalvira.quanqiuzu.mvp.model.ReturnOrderActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.ReturnOrderActivityPresenter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 归还订单
 */
public class ReturnOrderActivity extends BaseActivity<ReturnOrderActivityPresenter, ReturnOrderActivityModel> implements ReturnOrderActivityContract.View {
    @BindView(R.id.tv_consigneeName)
    TextView tvConsigneeName;
    @BindView(R.id.tv_returnPhone)
    TextView tvReturnPhone;
    @BindView(R.id.tv_returnAdds)
    TextView tvReturnAdds;
    @BindView(R.id.tv_logisticsCompany)
    TextView tvLogisticsCompany;
    @BindView(R.id.et_trackingNumber)
    EditText etTrackingNumber;
    private BaseActivity mActivity = null;

    /**
     * check fills both from the current views each time save is pressed, so they always match what
     * is on screen at submission.
     */
    private String logisticsCompany, userReturnExpressNumber;
    private OrderBean orderBean;
    private ArrayList<String> logisticsCompanyItems;

    @Override
    protected void init() {
        mActivity = this;
        // This can be null when the extra is missing. initView then leaves the address fields
        // blank, and save sends nothing.
        orderBean = mActivity.getIntent().getParcelableExtra("orderBean");
        initTitleBar("归还订单", "", true);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if (orderBean != null) {
            OrderBean.LeaseReturnAddsBean bean = orderBean.getLeaseReturnAdds();
            if (bean != null) {
                tvConsigneeName.setText(bean.getConsigneeName());
                tvReturnPhone.setText(orderBean.getLeaseReturnAdds().getPhone());

                // Region and detail address are joined with a slash: region "X" and detail "Y"
                // display as "X/Y".
                tvReturnAdds.setText(bean.getReturnAdds() + "/" + bean.getReturnDetailAdds());
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_return_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.tv_logisticsCompany, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logisticsCompany:
                showLogisticsCompanySelectView();
                break;
            case R.id.tv_save:
                // Submission goes ahead only when check passes and there is an order. Alongside the
                // order id, only the trimmed tracking number is passed to the presenter.
                if (check() && orderBean != null) {
                    showLoadingDialog(false, false);
                    mPresenter.userReturnOrder(String.valueOf(orderBean.getId()), userReturnExpressNumber);
                }
                break;
        }
    }

    /**
     * 物流公司选择 dialog
     */
    private void showLogisticsCompanySelectView() {
        // The item list is rebuilt each time the picker opens and holds one company, so the picker
        // offers a single choice.
        logisticsCompanyItems = new ArrayList<>();
        logisticsCompanyItems.add("顺丰");

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // options1 is an index into logisticsCompanyItems. The chosen name written into this
            // TextView is what check later reads as the company.
            tvLogisticsCompany.setText(logisticsCompanyItems.get(options1));
        })
                .setTitleText("物流公司")
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.app_main_color))
                .setSubmitColor(getResources().getColor(R.color.app_main_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        //选项1,物流公司
        pvOptions.setPicker(logisticsCompanyItems);
        pvOptions.show();
    }

    @Override
    public void userReturnOrderSuccess(String status) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, "订单归还成功");
        // Posted before finish so subscribers hear about the return even though this screen is
        // closing.
        EventBus.getDefault().post(new CommonEvent("ReturnOrderActivityToMyOrderFragment", ""));
        finish();
    }

    @Override
    public void onErrorTip(String errorMessage, int type) {

    }

    @Override
    public void onErrorTip(String errorMessage) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, errorMessage);
    }

    /**
     * Checks the company first, then the tracking number. Both are trimmed before checking. Only
     * the first missing value gets a toast and a false return; true means neither is empty.
     */
    public boolean check() {
        logisticsCompany = tvLogisticsCompany.getText().toString().trim();
        userReturnExpressNumber = etTrackingNumber.getText().toString().trim();

        if (VerifyUtils.isEmpty(logisticsCompany)) {
            ToastUtils.showToast(mActivity, "请选择物流公司!");
            return false;
        }

        if (VerifyUtils.isEmpty(userReturnExpressNumber)) {
            ToastUtils.showToast(mActivity, "请输入快递单号!");
            return false;
        }
        return true;
    }
}
