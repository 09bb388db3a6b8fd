/*
 * Shows tracking details for one shipment. It reads expressNumber from the launching intent and
 * asks the presenter to look it up. On success it parses the returned JSON string into
 * LogisticsDetailsBean. The carrier name and number fill two text views, and the entry list goes
 * to a RecyclerView adapter that starts empty.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.LogisticsBean;
import com.dalvira.quanqiuzu.bean.LogisticsDetailsBean;
import com.dalvira.quanqiuzu.mvp.contract.LogisticsDetailsActivityContract;
import com.dalvira.quanqiuzu.mvp.model.LogisticsDetailsActivityModle;
import com.dalvira.quanqiuzu.mvp.presenter.LogisticsDetailsActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.LogisticsDetailsAdapter;
import com.dalvira.quanqiuzu.utils.ToastUtils;

public class LogisticsDetailsActivity extends BaseActivity<LogisticsDetailsActivityPresenter, LogisticsDetailsActivityModle> implements LogisticsDetailsActivityContract.View {

    private BaseActivity mActivity = null;

    @BindView(R.id.tv_expName)
    TextView tvExpName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    private String expressNumber;

    private LogisticsDetailsAdapter logisticsDetailsAdapter;//物流详情Adapter

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_details;
    }

    @Override
    protected void init() {

        mActivity = this;

        initTitleBar("物流详情", "", true);

        // This is null if the intent lacks the extra, and it is passed to findByExpress unchanged.
        expressNumber = mActivity.getIntent().getStringExtra("expressNumber");

        initView();

    }

    @Override
    public void initPresenter() {
        //V和M进行绑定
        mPresenter.setVM(this, mModel);
    }

    private void initView() {

        //初始化物流信息
        initRecycleView();

        //查询物流信息
        showLoadingDialog(false, false);
        mPresenter.findByExpress(expressNumber);

    }

    //显示物流信息
    private void showLogisticsInfo(LogisticsDetailsBean logisticsDetailsBean) {
        tvExpName.setText(logisticsDetailsBean.getResult().getExpName());
        tvNumber.setText(logisticsDetailsBean.getResult().getNumber());
    }

    //初始化物流信息
    private void initRecycleView() {

        // Created with null data, so the list stays empty until findByExpressSuccess calls
        // setNewData.
        logisticsDetailsAdapter = new LogisticsDetailsAdapter(null);
        rvLogistics.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLogistics.setAdapter(logisticsDetailsAdapter);

    }


    @Override
    public void findByExpressSuccess(LogisticsBean logisticsBean) {
        hideLoadingDialog();
        if (logisticsBean != null && logisticsBean.getCode() == 200) {
            // The data field is a JSON string, parsed here with fastjson into the details bean.
            LogisticsDetailsBean logisticsDetailsBean = JSON.parseObject(logisticsBean.getData(), LogisticsDetailsBean.class);
            if (logisticsDetailsBean != null) {
                // A status of "0" counts as success; any other status shows the parsed message,
                // while a non-200 code or null bean shows nothing.
                if (logisticsDetailsBean.getStatus().equals("0")) {
                    //显示物流信息
                    showLogisticsInfo(logisticsDetailsBean);
                    //初始化数据
                    logisticsDetailsAdapter.setNewData(logisticsDetailsBean.getResult().getList());
                } else {
                    ToastUtils.showToast(mActivity, logisticsDetailsBean.getMsg());
                }
            }
        }
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * Type-specific errors are ignored completely, and the loading dialog is not hidden here.
     */
    @Override
    public void onErrorTip(String msg, int type) {

    }
}
