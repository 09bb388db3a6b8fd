/*
 * Builds the account tab: a header showing the login state, a five-icon order-status grid, a
 * six-item menu grid and a horizontal strip of hot products fetched through the presenter.
 * initView wires everything once per view, registering with EventBus first and unregistering in
 * onDestroyView. Pull-to-refresh and the "MainToRefreshMyFragment" event both reload the product
 * strip, and that event and onResume also redraw the header from SPUtils. Most entries go through
 * LoginManager.checkIsLogin and open their screen only when it returns true. The product response
 * arrives in findProductVoWithPageSuccess, which replaces the strip's data and stops the refresh
 * indicator.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CommonToolBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.mvp.contract.MyFragmentContract;
import com.dalvira.quanqiuzu.mvp.model.MyFragmentModel;
import com.dalvira.quanqiuzu.mvp.presenter.MyFragmentPresenter;
import com.dalvira.quanqiuzu.ui.activity.MyAuthenticationActivity;
import com.dalvira.quanqiuzu.ui.activity.MyCollectionActivity;
import com.dalvira.quanqiuzu.ui.activity.MyContractActivity;
import com.dalvira.quanqiuzu.ui.activity.MyOrderActivity;
import com.dalvira.quanqiuzu.ui.activity.MyWalletActivity;
import com.dalvira.quanqiuzu.ui.activity.ProductDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.ReceiptAddressActivity;
import com.dalvira.quanqiuzu.ui.activity.SettingActivity;
import com.dalvira.quanqiuzu.ui.adapter.MyCommonToolAdapter;
import com.dalvira.quanqiuzu.ui.adapter.ProductListScrollHorizontallyAdapter;
import com.dalvira.quanqiuzu.ui.adapter.decoration.HorizontalItemDecoration;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 我的
 */
public class MyFragment extends BaseFragment<MyFragmentPresenter, MyFragmentModel> implements MyFragmentContract.View {

    /**
     * Shared instance handed out by getInstance; it is never cleared in this class, so every
     * caller gets the same fragment object.
     */
    private static MyFragment myFragment;

    public static MyFragment getInstance() {
        // The outer null check skips the class lock once the instance exists; the inner check,
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (myFragment == null) {
            synchronized (MyFragment.class) {
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
            }
        }
        return myFragment;
    }

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_orderType)
    RecyclerView rvOrderType;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;

    private MyCommonToolAdapter myCommonToolAdapter;
    private ProductListScrollHorizontallyAdapter productListScrollHorizontallyAdapter;

    /**
     * Only ever reset to 1 in this class, so each request asks for the first page of 10 products.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);
        // The request goes out before the recommendation adapter exists;
        // findProductVoWithPageSuccess writes to that adapter, so initTjRecyclerView must have run
        // before the response is delivered.
        loadData();
        initOrderView();
        initMenuView();
        initTjRecyclerView();
        initListener();
    }

    private void initListener() {
        // Pull-to-refresh restarts from page 1 and reloads; resetRefresh stops the indicator when
        // the data comes back.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            loadData();
        });
    }

    @Override
    protected void initData() {

    }

    private void loadData() {
        // Every value is sent as a string, and isHot is fixed at "1" for every call from this
        // fragment.
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("isHot", "1");
        mPresenter.findProductVoWithPage(map);
    }


    private void initOrderView() {
        List<CommonToolBean> list = new ArrayList<>();
        list.add(new CommonToolBean(R.drawable.icon_payment, "待付款"));
        list.add(new CommonToolBean(R.drawable.icon_daifahuo, "待发货"));
        list.add(new CommonToolBean(R.drawable.icon_daishouhuo, "待收货"));
        list.add(new CommonToolBean(R.drawable.icon_daiguihuan, "待归还"));
        list.add(new CommonToolBean(R.drawable.icon_yiwancheng, "已完成"));

        // Five columns, one per status entry, so all five entries fit in a single row.
        rvOrderType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvOrderType.setHasFixedSize(true);

        myCommonToolAdapter = new MyCommonToolAdapter(list);
        // Maps the tapped status to the tab index passed to MyOrderActivity: position 0 gives 1, 2
        // gives 2 and 4 gives 3, while positions 1 and 3 fall through with 0, the same index as
        // the all-orders link.
        myCommonToolAdapter.setOnItemClickListener((adapter, view, position) -> {
            int index = 0;
            switch (position) {
                case 0://待付款
                    index = 1;
                    break;
                case 2://待收货
                    index = 2;
                    break;
                case 4:
                    index = 3;
                    break;
            }
            // The order screen opens only when checkIsLogin returns true; otherwise the tap does
            // nothing beyond what that call does itself.
            if (LoginManager.getInstance().checkIsLogin()) {
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("index", index);
                startActivity(intent);
            }

        });

        rvOrderType.setAdapter(myCommonToolAdapter);

    }

    private void initMenuView() {
        List<CommonToolBean> list = new ArrayList<>();
        list.add(new CommonToolBean(R.drawable.icon_mycollect, "我的收藏"));
        list.add(new CommonToolBean(R.drawable.icon_myaddress, "我的位置"));
        list.add(new CommonToolBean(R.drawable.icon_authentication, "我的认证"));
        list.add(new CommonToolBean(R.drawable.icon_mywallet, "我的钱包"));
        list.add(new CommonToolBean(R.drawable.icon_mycontract, "我的合同"));
        list.add(new CommonToolBean(R.drawable.icon_contactphone, "客服"));

        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMenu.setHasFixedSize(true);

        // Reassigns the field set in initOrderView, so after initView it refers to the menu
        // adapter; the order grid keeps its own adapter through its RecyclerView.
        myCommonToolAdapter = new MyCommonToolAdapter(list);
        myCommonToolAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow the list built above; entries 0 to 4 are gated by checkIsLogin,
            // while the customer-service entry at 5 opens a dialog without a login check.
            switch (position) {
                case 0://我的收藏
                    if (LoginManager.getInstance().checkIsLogin()) {
                        ActivityUtils.startActivity(MyCollectionActivity.class);
                    }
                    break;
                case 1://我的地址
                    if (LoginManager.getInstance().checkIsLogin()) {
                        ActivityUtils.startActivity(ReceiptAddressActivity.class);
                    }
                    break;
                case 2://我的认证
                    if (LoginManager.getInstance().checkIsLogin()) {
                        ActivityUtils.startActivity(MyAuthenticationActivity.class);
                    }
                    break;
                case 3://我的钱包
                    if (LoginManager.getInstance().checkIsLogin()) {
                        ActivityUtils.startActivity(MyWalletActivity.class);
                    }
                    break;
                case 4://租赁合同
                    if (LoginManager.getInstance().checkIsLogin()) {
                        ActivityUtils.startActivity(MyContractActivity.class);
                    }
                    break;
                case 5:// 客服
                    // getFragmentManager returns null when the fragment is not attached, and in
                    // that case no dialog is shown.
                    if (getFragmentManager() != null) {
                        new CustomerServiceFragment()
                                .show(getFragmentManager(), null);
                    }
                    break;
            }
        });

        rvMenu.setAdapter(myCommonToolAdapter);
    }

    private void initTjRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTuijian.setLayoutManager(manager);
        rvTuijian.setHasFixedSize(true);
        rvTuijian.addItemDecoration(new HorizontalItemDecoration(10, getActivity()));

        // Created with no data; items arrive later through setNewData in
        // findProductVoWithPageSuccess.
        productListScrollHorizontallyAdapter = new ProductListScrollHorizontallyAdapter(true, null);
        productListScrollHorizontallyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item is read back from the adapter's current data, and both its id and
            // the whole bean are passed to the detail screen.
            ProductBean productBean = (ProductBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", productBean.getId());
            intent.putExtra("productBean", productBean);
            startActivity(intent);
        });

        rvTuijian.setAdapter(productListScrollHorizontallyAdapter);
    }

    @OnClick({R.id.iv_setting, R.id.tv_allOrders, R.id.ll_loginInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting://设置

                ActivityUtils.startActivity(SettingActivity.class);

                break;
            case R.id.ll_loginInfo://登录信息

                // The return value is ignored; tapping the header only triggers whatever
                // checkIsLogin itself does.
                LoginManager.getInstance().checkIsLogin();

                break;

            case R.id.tv_allOrders://全部订单
                if (LoginManager.getInstance().checkIsLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    // Index 0 is the all-orders tab, the same value the status grid sends for
                    // positions 1 and 3.
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }

                break;
        }
    }


    private void refreshUI() {
        // The header depends only on the ISLOGIN flag and the stored USER_NAME, so it reflects
        // changes only when onResume or the refresh event calls this method again.
        if (SPUtils.getInstance().getBoolean(ConstantValue.ISLOGIN)) {
            //已登录
            tvUsername.setText(VerifyUtils.phoneNoHide(SPUtils.getInstance().getString(ConstantValue.USER_NAME)));
        } else {
            tvUsername.setText("登录/注册");
        }
    }


    /**
     * Delivered on the main thread, so the reload and the TextView update run where UI changes are
     * allowed; tags other than the listed one are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CommonEvent event) {
        switch (event.getTag()) {
            case "MainToRefreshMyFragment":
                loadData();
                refreshUI();
                break;
        }
    }

    @Override
    public void findProductVoWithPageSuccess(List<ProductBean> data) {
        resetRefresh();
        hideLoadingDialog();
        // setNewData replaces the whole list rather than appending, which fits a loader that only
        // ever asks for page 1.
        productListScrollHorizontallyAdapter.setNewData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    /**
     * Stops whichever indicator is running; after a pull-to-refresh it also clears any
     * no-more-data state.
     */
    private void resetRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Errors from the presenter are neither shown nor used to reset the loading dialog or the
     * refresh indicator in this fragment.
     */
    @Override
    public void onErrorTip(String msg) {
    }

    @Override
    public void onErrorTip(String msg, int code) {
    }
}
