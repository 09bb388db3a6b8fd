/*
 * Shows a two-column, paged grid of products filtered by type2Id from the launching intent, a
 * search term, and rent and deposit ranges, and reloads when a sort option is picked. Every action
 * that changes a criterion stores it in a field, resets currentPage to 1 and calls loadData().
 * That method rebuilds the full parameter map and hands it to the presenter. Results come back
 * through findProductDBWithPageSuccess or onErrorTip, which close the loading dialog and any
 * refresh indicator. Page 1 replaces the list, later pages append, and an empty later page ends
 * load-more.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.mvp.contract.ProductListActivityContract;
import com.dalvira.quanqiuzu.mvp.model.ProductListActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.ProductListActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.ProductListAdapter;
import com.dalvira.quanqiuzu.ui.adapter.decoration.GridDividerItemDecoration;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductListActivity extends BaseActivity<ProductListActivityPresenter, ProductListActivityModel> implements ProductListActivityContract.View {

    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.et_rentMin)
    EditText etRentMin;
    @BindView(R.id.et_rentMax)
    EditText etRentMax;
    @BindView(R.id.et_depositMin)
    EditText etDepositMin;
    @BindView(R.id.et_depositMax)
    EditText etDepositMax;

    /**
     * Set to this activity in init() and used wherever a Context or Activity is needed, including
     * inside listeners.
     */
    private BaseActivity mActivity = null;
    private String sortStr="默认排序";
    private List<String> sortItems;
    private ProductListAdapter productListAdapter;
    /**
     * A 1-based page index sent with every request. onRefresh and each new search, filter or sort
     * set it back to 1, and load-more increments it before requesting.
     */
    private int currentPage=1;
    private int pageSize=10;

    /**
     * Filter values stay null until first set; loadData() sends null or empty ones as empty
     * strings, so every key is always present in the request.
     */
    private String type2Id,productName,minRentSum,maxRentSum,minDeposit,maxDeposit;
    /**
     * Replaced by a new map on each loadData() call, so no request reuses a map already handed to
     * the presenter.
     */
    private Map<String,String> paramMap;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void init() {
        mActivity=this;
        initTitleBar("商品列表", "", true);
        // Locked closed so a swipe cannot open the filter drawer; the filter button still opens
        // and closes it in code, which this lock mode does not prevent.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Null when the launcher passes no type2Id; loadData() then sends an empty value and the
        // ll_all click takes its event-posting branch.
        type2Id=mActivity.getIntent().getStringExtra("type2Id");

        initProductList();
        initListener();

        // The dialog is shown by each caller rather than inside loadData(), because
        // pull-to-refresh and load-more rely on the refresh layout's own indicators instead.
        showLoadingDialog(false,false);
        loadData();
    }

    /**
     * Builds the whole request from the current fields. For example, after submitting rent 100 to
     * 300 with no search on page 1 it sends currentPage=1, pageSize=10, type2Id as given or empty,
     * productName empty, minRentSum=100, maxRentSum=300, both deposits empty and the sort.
     */
    private void loadData(){
        paramMap = new HashMap<>();
        paramMap.put("currentPage", String.valueOf(currentPage));
        paramMap.put("pageSize",String.valueOf(pageSize));
        paramMap.put("type2Id",VerifyUtils.isEmpty(type2Id) ? "" : type2Id);
        paramMap.put("productName",VerifyUtils.isEmpty(productName) ? "" : productName);
        paramMap.put("minRentSum",VerifyUtils.isEmpty(minRentSum) ? "" : minRentSum);
        paramMap.put("maxRentSum",VerifyUtils.isEmpty(maxRentSum) ? "" : maxRentSum);
        paramMap.put("minDeposit",VerifyUtils.isEmpty(minDeposit) ? "" : minDeposit);
        paramMap.put("maxDeposit",VerifyUtils.isEmpty(maxDeposit) ? "" : maxDeposit);
        paramMap.put("sort", sortStr);
        mPresenter.findAllProductVo(paramMap);
    }

    private void initListener(){
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request so findProductDBWithPageSuccess sees a page above
                // 1 and appends instead of replacing.
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage=1;
                loadData();
            }
        });
        searchEt.setOnKeyListener((view, keyCode, event) -> {
            // Acts only on the key-up of Enter so one press triggers one search; returning false
            // leaves the event unconsumed.
            if(keyCode == KeyEvent.KEYCODE_ENTER&& event.getAction() == KeyEvent.ACTION_UP) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),  InputMethodManager.HIDE_NOT_ALWAYS);

                // Taken untrimmed; clearing the box and pressing Enter sends an empty productName,
                // which drops the name filter.
                productName=searchEt.getText().toString();
                showLoadingDialog(false,false);
                currentPage=1;
                loadData();
            }
            return false;
        });
    }

    private void initProductList() {
        rvProduct.setLayoutManager(new GridLayoutManager(mActivity,2));
        productListAdapter = new ProductListAdapter(false,null);
        // The divider is drawn for a two-column span, matching the grid layout manager above.
        rvProduct.addItemDecoration(new GridDividerItemDecoration(2, Color.parseColor("#40999999")));
        productListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bean is read from the adapter's current data at the clicked position, so it
            // includes items appended by load-more.
            ProductBean productBean= (ProductBean) adapter.getData().get(position);
            Intent intent = new Intent(mActivity,ProductDetailActivity.class);
            intent.putExtra("productId",productBean.getId());
            // The whole bean travels in the intent beside its id, which requires ProductBean to be
            // Parcelable or Serializable for putExtra to accept it.
            intent.putExtra("productBean",productBean);
            startActivity(intent);
        });

        View view = View.inflate(mActivity, R.layout.view_no_data, null);
        TextView tvHintMessage = view.findViewById(R.id.tv_noData);
        tvHintMessage.setText("目前暂无相关的产品数据");
        // The adapter shows this view whenever its data list is empty, for example when page 1
        // returns no products.
        productListAdapter.setEmptyView(view);
        rvProduct.setAdapter(productListAdapter);
    }

    @OnClick({ R.id.ll_sort, R.id.ll_filter, R.id.btn_reset, R.id.btn_submit,R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                showSortSelectView();
                break;
            case R.id.ll_filter:
                if(drawerLayout.isDrawerOpen(Gravity.END)){
                    drawerLayout.closeDrawer(Gravity.END);
                }else{
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.btn_reset:
                // Only clears the inputs; the stored filter fields and the list keep their values
                // until Submit reads the now-empty boxes.
                etRentMin.setText("");
                etRentMax.setText("");
                etDepositMin.setText("");
                etDepositMax.setText("");
                break;
            case R.id.btn_submit:
                drawerLayout.closeDrawer(Gravity.END);
                // Trimmed so input of only spaces is sent as an empty value, which loadData()
                // turns into an empty string.
                minRentSum=etRentMin.getText().toString().trim();
                maxRentSum=etRentMax.getText().toString().trim();
                minDeposit=etDepositMin.getText().toString().trim();
                maxDeposit=etDepositMax.getText().toString().trim();

                showLoadingDialog(false,false);
                currentPage=1;
                loadData();
                break;
            case R.id.ll_all:
                // Both branches close the screen; when no type2Id was passed, a CommonEvent keyed
                // ProductListToLeaseFragment is posted first for whatever subscriber handles it.
                if(!VerifyUtils.isEmpty(type2Id)){
                    finish();
                }else{
                    EventBus.getDefault().post(new CommonEvent("ProductListToLeaseFragment", ""));
                    finish();
                }
                break;
        }
    }

    private void showSortSelectView(){
        // Rebuilt on every open; the picker's first-level index selects from this list, so
        // options1=2 gives 价格最低, which is shown in tvSort before page 1 reloads.
        sortItems = new ArrayList<>();
        sortItems.add("默认排序");
        sortItems.add("销量最高");
        sortItems.add("价格最低");
        //条件选择器
        OptionsPickerView sortPicker;
        sortPicker = new OptionsPickerView.Builder(mActivity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            sortStr = sortItems.get(options1);
            tvSort.setText(sortStr);
            showLoadingDialog(false,false);
            currentPage=1;
            loadData();
        }).setTitleText("排序")
                .setTitleSize(16)
                .setSubCalSize(16)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        /*sortPicker选项设置数据*/
        sortPicker.setPicker(sortItems);
        sortPicker.show();
    }

    @Override
    public void onErrorTip(String msg, int code) {

    }


    @Override
    public void onErrorTip(String msg) {
        // Closes the loading dialog opened before the request and any refresh indicator, then
        // shows the message. A failed load-more gives its page back, so the next one asks again.
        hideLoadingDialog();
        if(refreshLayout.isLoading()){
            currentPage--;
        }
        resetRefresh();
        ToastUtils.showToast(mActivity,msg);
    }

    @Override
    public void findProductDBWithPageSuccess(List<ProductBean> productBeans) {
        hideLoadingDialog();
        resetRefresh();
        // Page 1 replaces the data, so an empty result switches the grid to the empty view. On
        // later pages an empty result marks the end of data, disabling load-more until page 1
        // (a refresh, search, filter or sort) loads again.
        if(currentPage==1){
            productListAdapter.setNewData(productBeans);
            refreshLayout.resetNoMoreData();
        }else{
            if(productBeans.size()>0){
                productListAdapter.addData(productBeans);
            }else{
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    private void resetRefresh(){
        // Ends the pull-to-refresh or load-more indicator; after a pull-to-refresh load-more is
        // enabled again.
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        if(refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }

}
