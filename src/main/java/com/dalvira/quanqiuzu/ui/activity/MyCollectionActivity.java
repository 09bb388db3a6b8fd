/*
 * Shows the user's collected products in a two-column grid, with pull-to-refresh and load-more
 * paging. Each request goes through loadData, which sends currentPage and pageSize to the
 * presenter's findAllUserLike. Results come back to findAllUserLikeSuccess, which replaces the
 * list on page 1 and appends on later pages; failures come back to onErrorTip. currentPage is
 * shared by the refresh listener, onResume and both callbacks, and resetRefresh ends whichever
 * refresh or load animation is still running.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.contract.MyCollectionActivityContract;
import com.dalvira.quanqiuzu.mvp.model.MyCollectionActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.MyCollectionActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.ProductListAdapter;
import com.dalvira.quanqiuzu.ui.adapter.decoration.RvGridSpacesDecoration;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 *
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionActivityPresenter, MyCollectionActivityModel> implements MyCollectionActivityContract.View {

    /**
     * Set to this activity in init and used as the Context for the layout manager, inflation,
     * intents and toasts.
     */
    private BaseActivity mActivity = null;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Pages are 1-based; page 1 is the only one that replaces the adapter's data instead of
     * appending to it.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    private ProductListAdapter productListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("我的收藏", "", true);
        initView();
    }

    private void initView() {
        initRecycleView();
        initListener();
        // The dialog is hidden by findAllUserLikeSuccess or onErrorTip; the request that ends it
        // is sent from onResume, not from here.
        showLoadingDialog(false, false);
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onErrorTip gives it back if the
                // request fails.
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback replace the list instead of
                // appending to it.
                currentPage = 1;
                loadData();
            }
        });
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        //提升 RecyclerView 流畅度
        recycleView.setHasFixedSize(true);
        recycleView.addItemDecoration(new RvGridSpacesDecoration(20, 2));

        //初始化适配器
        productListAdapter = new ProductListAdapter(false,null);
        productListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item is cast to ProductBean and passed to ProductDetailActivity both as
            // its id and as the whole bean.
            ProductBean productBean = (ProductBean) adapter.getData().get(position);
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra("productId",productBean.getId());
            intent.putExtra("productBean",productBean);
            startActivity(intent);
        });
        //空状态布局
        View view = View.inflate(mActivity, R.layout.view_no_data, null);
        TextView tv_noData = view.findViewById(R.id.tv_noData);
        tv_noData.setText("目前暂无相关的产品数据");
        // The adapter shows this view in place of rows while its data is empty.
        productListAdapter.setEmptyView(view);
        //设置适配器
        recycleView.setAdapter(productListAdapter);
    }

    private void loadData() {
        // Both values are sent as strings; the second load-more after a refresh sends currentPage
        // "3" and pageSize "10".
        Map<String,String> params = new HashMap<>();
        params.put("currentPage",String.valueOf(currentPage));
        params.put("pageSize",String.valueOf(pageSize));
        mPresenter.findAllUserLike(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back reloads the list from page 1, so pages loaded before are not appended again.
        currentPage = 1;
        // Clears any no-more-data mark left by an earlier empty page, so load-more can fire again
        // on the reloaded list.
        refreshLayout.resetNoMoreData();
        loadData();
    }

    @Override
    public void findAllUserLikeSuccess(List<ProductBean> productBeans) {
        hideLoadingDialog();
        resetRefresh();
        // A page-1 result replaces the whole list, even when it is empty. A later empty page is
        // not added; instead it marks the end of the list, so the footer stops triggering
        // load-more. For example, if page 3 returns 0 items, currentPage stays 3 until a refresh
        // or onResume sets it back to 1.
        if(currentPage == 1){
            productListAdapter.setNewData(productBeans);
        }else{
            if(productBeans.size() > 0){
                productListAdapter.addData(productBeans);
            }else{
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onErrorTip(String error) {
        hideLoadingDialog();
        // This must be checked before resetRefresh, because resetRefresh ends the loading state.
        // Only a failed load-more takes the page back, so a failure on page 3 sets it to 2 and the
        // next load-more asks for page 3 again.
        if (refreshLayout.isLoading()) {
            currentPage--;
        }
        resetRefresh();
        ToastUtils.showToast(mActivity,error);
    }

    @Override
    public void onErrorTip(String error, int type) {

    }

    /*
        清空刷新的状态
     */
    private void resetRefresh() {
        // After a pull-to-refresh resetNoMoreData lets load-more run again after the list was
        // marked as ended.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        // Ends the load-more animation whether the page brought items, brought none, or failed.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
