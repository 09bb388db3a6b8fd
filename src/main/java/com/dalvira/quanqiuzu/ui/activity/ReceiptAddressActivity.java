/*
 * Shows the user's saved shipping addresses in a list and hands a chosen one back to the caller as
 * an activity result. init sets up the RecyclerView and adapter, shows a loading dialog and asks
 * the presenter for the addresses. The presenter answers through getUserExpressAddsSuccess or
 * onErrorTip(String), and both hide the dialog. Adding or editing an address opens
 * AddReceiptAddressActivity for a result, and a RESULT_OK reply reloads the whole list. Tapping a
 * row returns that AddressBean under ADDRESS_INFO and closes the screen.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.mvp.contract.ReceiptAddressActivityContract;
import com.dalvira.quanqiuzu.mvp.model.ReceiptAddressActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.ReceiptAddressActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.ReceiptAddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址
 */
public class ReceiptAddressActivity extends BaseActivity<ReceiptAddressActivityPresenter, ReceiptAddressActivityModel> implements ReceiptAddressActivityContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.addressRV)
    RecyclerView mAddressRV;
    /**
     * Holds the last list delivered by the presenter. It stays null until the first successful
     * load, and finish relies on that to tell a list that was never loaded from one that loaded
     * empty.
     */
    private List<AddressBean> addressBeanList;
    private BaseActivity mActivity = null;
    private ReceiptAddressAdapter receiptAddressAdapter;
    private int mPos;
    /**
     * Request codes for startActivityForResult. onActivityResult reloads the list for either code,
     * so the two only need to differ from each other.
     */
    public static final int ADD_ADDRESS = 0x110;
    public static final int EDIT_ADDRESS = 0x111;
    /**
     * Extra key for the result: it carries the picked AddressBean, or an empty string when the
     * user has no addresses.
     */
    public static final String ADDRESS_INFO = "ADDRESS_INFO";

    /**
     * initAddressList runs before loadData because getUserExpressAddsSuccess writes into the
     * adapter that initAddressList creates.
     */
    protected void init() {
        mActivity = this;
        initTitleBar("我的地址", "", true);
        initAddressList();
        showLoadingDialog(false,false);
        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_receipt_address;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        mPresenter.getUserExpressAdds();
    }

    /**
     * 初始化 收货地址列表
     */
    private void initAddressList() {
        //设置管理器
        mAddressRV.setLayoutManager(new LinearLayoutManager(mActivity));
        //设置分隔线
        mAddressRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //初始化Adapter
        List<AddressBean> addressBeanList = new ArrayList<>();
        // The adapter starts with a local empty list, which is not the addressBeanList field. Real
        // data arrives later through setNewData.
        receiptAddressAdapter = new ReceiptAddressAdapter(addressBeanList);
        receiptAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_edit child opens the editor, passing the row's AddressBean under the
                // "addressInfo" extra. Any other child id is ignored, and a tap on the row itself
                // goes to onItemClick.
                if (view.getId() == R.id.ll_edit) {
                    AddressBean item = receiptAddressAdapter.getData().get(position);

                    Intent intent = new Intent(mActivity, AddReceiptAddressActivity.class);
                    intent.putExtra("addressInfo", item);
                    startActivityForResult(intent, EDIT_ADDRESS);
                }
            }
        });
        receiptAddressAdapter.setOnItemClickListener(this);
        // 设置空视图
        View emptyView = View.inflate(this, R.layout.view_no_data, null);
        TextView tvNoData = emptyView.findViewById(R.id.tv_noData);
        tvNoData.setText("暂无收货地址，快去添加");
        tvNoData.setOnClickListener(v -> gotoAddAddress());
        //为适配器添加数据 ,如果为没数据时需要配置
        receiptAddressAdapter.setEmptyView(emptyView);
        //为列表配置适配器
        mAddressRV.setAdapter(receiptAddressAdapter);
    }

    @OnClick({R.id.btn_addAddress})
    public void onViewClicked() {
        gotoAddAddress();
    }

    /**
     * 跳转添加地址
     */
    private void gotoAddAddress(){
        Intent intent = new Intent(mActivity, AddReceiptAddressActivity.class);
        startActivityForResult(intent, ADD_ADDRESS);
    }

    @Override
    public void getUserExpressAddsSuccess(List<AddressBean> addressBeanList) {
        hideLoadingDialog();
        this.addressBeanList = addressBeanList;
        // setNewData replaces the adapter's contents. An empty list makes the adapter show the
        // empty view set up in initAddressList.
        receiptAddressAdapter.setNewData(addressBeanList);
    }

    @Override
    public void addExpressAddsSuccess(String status) {
        showLoadingDialog(false,false);
        loadData();
    }

    /**
     * Left empty, so this error path neither hides the loading dialog nor shows a message.
     */
    @Override
    public void onErrorTip(String errorMessage, int type) {

    }

    @Override
    public void onErrorTip(String errorMessage) {
        hideLoadingDialog();
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void finish() {
        // When the list loaded but is empty, the caller gets RESULT_OK with an empty string under
        // ADDRESS_INFO. When the list is null or has entries, no result is set here, so any
        // earlier setResult from a row tap stays in effect.
        if (addressBeanList != null && addressBeanList.size() == 0){
            Intent intent = new Intent();
            //如果没有地址则传空
            intent.putExtra(ADDRESS_INFO,"");
            setResult(RESULT_OK,intent);
            super.finish();
        }else{
            super.finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The result carries the tapped row's bean. finish then sees a non-empty list, so it does
        // not overwrite this result.
        AddressBean item = (AddressBean)adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra(ADDRESS_INFO,item);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit screen changes nothing, so only RESULT_OK triggers a reload. The
        // whole list is fetched again rather than patched with the returned data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_ADDRESS:
                    showLoadingDialog(false,false);
                    loadData();
                    break;
                case EDIT_ADDRESS:
                    showLoadingDialog(false,false);
                    loadData();
                    break;
            }
        }
    }
}
