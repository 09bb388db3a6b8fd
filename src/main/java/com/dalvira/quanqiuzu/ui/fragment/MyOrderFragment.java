/*
 * Shows a paged list of the user's orders for the orderStatus given to newInstance.
 * Pull-to-refresh restarts at page 1, and load-more fetches the next page of 15. Requests go
 * through the presenter, whose callbacks either replace or append the adapter's data and stop the
 * refresh indicators. Row buttons cancel, buy out, pay, confirm receipt, track or return an order.
 * A successful cancel or confirm reloads the first page, as do the payment and return events
 * received through EventBus between initView and onDestroyView.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.mvp.contract.MyOrderFragmentContract;
import com.dalvira.quanqiuzu.mvp.model.MyOrderFragmentModel;
import com.dalvira.quanqiuzu.mvp.presenter.MyOrderFragmentPresenter;
import com.dalvira.quanqiuzu.ui.activity.LogisticsDetailsActivity;
import com.dalvira.quanqiuzu.ui.activity.OrderDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.PaymentPageActivity;
import com.dalvira.quanqiuzu.ui.activity.ReturnOrderActivity;
import com.dalvira.quanqiuzu.ui.adapter.MyOrderAdapter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment<MyOrderFragmentPresenter, MyOrderFragmentModel> implements MyOrderFragmentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyOrderAdapter myOrderAdapter;

    /**
     * Read from the arguments in initView; a fragment built without arguments keeps null here and
     * sends it as a null map value.
     */
    private String orderStatus;
    private int currentPage = 1;
    private int pageSize = 15;

    /**
     * The status travels in the arguments Bundle rather than a field, so it is read again in
     * initView whenever the view is created.
     */
    public static MyOrderFragment newInstance(String orderStatus) {
        Bundle bundle = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            orderStatus = getArguments().getString("orderStatus");
        }
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);

        initRecycleView();
        initListener();
        // The loading dialog shown here is hidden again by both the success callback and the
        // single-argument error callback.
        showLoadingDialog(false, false);
        loadData();
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request completes; onErrorTip rolls it back if the
                // request fails, so the same page is asked again.
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes userFindOrderPageSuccess replace the list instead of
                // appending to it.
                currentPage = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {

    }


    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        // The status filter is the only parameter that differs between instances of this fragment.
        map.put("orderStatus", orderStatus);
        mPresenter.userFindOrderPage(map);
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setHasFixedSize(true);
        myOrderAdapter = new MyOrderAdapter(null);
        myOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean orderBean = (OrderBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderBean", orderBean);
            startActivity(intent);

        });
        myOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The order is looked up once for all buttons, so each branch acts on the row that was
            // tapped.
            OrderBean orderBean = (OrderBean) adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.button1:
                    showConfirmView("取消订单", String.valueOf(orderBean.getId()));
                    break;
                case R.id.button2:
                    // Only getIsBuy values 0 and 1 are handled: 0 shows a toast saying buy-out is
                    // not allowed, 1 opens the payment page with pageType 2, and any other value
                    // does nothing.
                    if (orderBean.getIsBuy() == 0) {
                        ToastUtils.showToast(getActivity(), "管理员不允许买断该订单");
                    } else if (orderBean.getIsBuy() == 1) {
                        Intent intent = new Intent(getActivity(), PaymentPageActivity.class);
                        intent.putExtra("pageType", 2);
                        intent.putExtra("orderBean", orderBean);
                        startActivity(intent);
                    }
                    break;
                case R.id.button3:
                    // The same payment page opens with pageType 1 for paying the order, while
                    // pageType 2 above is used for the buy-out case.
                    Intent payIntent = new Intent(getActivity(), PaymentPageActivity.class);
                    payIntent.putExtra("pageType", 1);
                    payIntent.putExtra("orderBean", orderBean);
                    startActivity(payIntent);
                    break;
                case R.id.button4:
                    // Receipt is confirmed straight away, without the confirmation dialog used for
                    // cancelling.
                    mPresenter.userConfirmOrder(String.valueOf(orderBean.getId()));
                    break;
                case R.id.button5:
                    Intent logisticsIntent = new Intent(getActivity(), LogisticsDetailsActivity.class);
                    logisticsIntent.putExtra("expressNumber", orderBean.getExpressNumber());
                    startActivity(logisticsIntent);
                    break;
                case R.id.button6:
                    Intent returnIntent = new Intent(getActivity(), ReturnOrderActivity.class);
                    returnIntent.putExtra("orderBean", orderBean);
                    startActivity(returnIntent);
                    break;
            }
        });
        recycleView.setAdapter(myOrderAdapter);
    }

    private void showConfirmView(String msg, final String orderId) {
        // The prompt wraps the action name, so "取消订单" becomes "确定取消订单吗？". The negative handler is
        // empty, and only the positive button sends the cancel request.
        new CustomAlertDialog(activity).builder()
                .setCancelable(true)
                .setMsg("确定" + msg + "吗？")
                .setNegativeButton("取消", v -> {
                })
                .setPositiveButton("确定", v -> {
                    mPresenter.userCancelOrder(orderId);
                })
                .show();
    }

    @Override
    public void userFindOrderPageSuccess(List<OrderBean> data) {
        hideLoadingDialog();
        // resetRefresh runs first, so the no-more-data call below is applied after the load-more
        // indicator has been finished.
        resetRefresh();
        // Worked example: a load-more from page 1 sets currentPage to 2. If page 2 returns 15
        // orders they are appended; if it returns none, the footer switches to no-more-data and
        // currentPage stays at 2.
        if (currentPage == 1) {
            myOrderAdapter.setNewData(data);
        } else {
            if (data.size() > 0) {
                myOrderAdapter.addData(data);
            } else {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void userCancelOrderSuccess(String data) {
        ToastUtils.showToast(activity, "订单取消成功");
        // Reloading from page 1 replaces the list, so the cancelled order shows its updated state.
        currentPage = 1;
        loadData();
    }

    @Override
    public void userConfirmOrderSuccess(String data) {
        ToastUtils.showToast(activity, "您已确认收货");
        currentPage = 1;
        loadData();
    }

    @Override
    public void onErrorTip(String msg) {
        super.onErrorTip(msg);
        hideLoadingDialog();
        // A failed load more takes back its page, and the spinners stop either way.
        if (refreshLayout.isLoading()) {
            currentPage--;
        }
        resetRefresh();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onErrorTip(String msg, int code) {
        // Unlike the single-argument overload, this one only delegates to the base class and
        // leaves the dialog, the page counter and the indicators as they are.
        super.onErrorTip(msg, code);
    }

    private void resetRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CommonEvent event) {
        switch (event.getTag()) {
            // Both tags trigger the same first-page reload; any other tag is ignored.
            case "PaymentPageActivityToMyOrderFragment":
            case "ReturnOrderActivityToMyOrderFragment":
                // 重新刷新页面
                currentPage = 1;
                loadData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so a recreated view can register again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this);
    }
}
