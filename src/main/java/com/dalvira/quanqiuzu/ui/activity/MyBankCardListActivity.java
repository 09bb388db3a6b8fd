/*
 * Lists the user's bank cards in a SwipeRecyclerView whose right swipe menu offers "set default"
 * and "delete", with a button to add a card. init shows the loading dialog and starts two
 * presenter requests: a certification check and a card-list fetch. Their callbacks store
 * certificationBean and bankCardListBeanList. A successful default change, a successful delete,
 * and an add that returns RESULT_OK all end by fetching the list again. The add button needs a
 * stored certification result with identity verified.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.mvp.contract.MyBankCardListActivityContract;
import com.dalvira.quanqiuzu.mvp.model.MyBankCardListActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.MyBankCardListActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.MyBankCardListActivityAdapter;
import com.dalvira.quanqiuzu.ui.adapter.decoration.SimpleDividerDecoration;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class MyBankCardListActivity extends BaseActivity<MyBankCardListActivityPresenter, MyBankCardListActivityModel> implements MyBankCardListActivityContract.View {

    private BaseActivity mActivity = null;
    @BindView(R.id.rv_cardlist) SwipeRecyclerView mRvCardList;
    private MyBankCardListActivityAdapter myBankCardListActivityAdapter;
    private List<BankCardListBean> bankCardListBeanList;
    private CertificationBean certificationBean;
    /**
     * Request code for the add-card screen, matched again in onActivityResult.
     */
    private static final int ADD_BANKCARD = 0x0010;

    @Override
    protected int getLayout() {
        return R.layout.activity_mybankcard;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("我的银行卡", "", true);

        initRecyclerView();

        // One dialog covers both requests, and whichever callback returns first hides it.
        showLoadingDialog(false, false);
        // 检验是否认证过
        mPresenter.isCertification();

        getBankCardList();
    }

    private void getBankCardList() {
        // 获取银行卡列表
        mPresenter.findUserBankByUserId();
    }

    // 创建右侧滑动菜单
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // Items are added in this order, so "默认" sits at menu position 0 and "删除" at position 1.
        // The switch in mMenuItemClickListener relies on these positions.
        SwipeMenuItem defaultItem = new SwipeMenuItem(mActivity)
                .setBackgroundColor(Color.parseColor("#C8C7CD"))
                .setText("默认") // 文字。
                .setTextColor(Color.WHITE) // 文字颜色。
                .setWidth(210) // 宽度。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。

        // 添加菜单到右侧。
        swipeRightMenu.addMenuItem(defaultItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                .setBackgroundColor(Color.parseColor("#FF3A31"))
                .setText("删除") // 文字。
                .setTextColor(Color.WHITE) // 文字颜色。
                .setWidth(210) // 宽度。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。

        // 添加菜单到右侧。
        swipeRightMenu.addMenuItem(deleteItem);
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {

        // The menu is closed before acting, so it doesn't stay open behind the dialog.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的索引值。item中菜单的位置

        // Uses the list last passed to findUserBankByUserIdSuccess, the same list given to the
        // adapter, so adapterPosition selects the card that was swiped.
        BankCardListBean bankCardListBean = bankCardListBeanList.get(adapterPosition);

        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

            switch (menuPosition) {
                //默认
                case 0:
                    // Only a card whose default flag is 0 triggers a request. Choosing "default"
                    // on the current default card does nothing and shows no dialog.
                    if (bankCardListBean.getDefaultFlag() == 0) {
                        showLoadingDialog(false, false);
                        mPresenter.setUserBankDefaultFlag(String.valueOf(bankCardListBean.getId()));
                    }
                    break;

                //删除
                case 1:
                    // Deletion runs only from the positive button, which shows the dialog and
                    // sends the card id as a string. Cancel just dismisses.
                    new CustomAlertDialog(mActivity).builder()
                            .setMsg("确定删除吗？")
                            .setCancelable(true).setPositiveButton("确定", view -> {
                        showLoadingDialog(false, false);
                        mPresenter.unCommercialSign(String.valueOf(bankCardListBean.getId()));
                    }).setNegativeButton("取消", view -> {

                    }).show();
                    break;
                default:
                    break;
            }
        }

    };


    protected void initRecyclerView() {
        // The swipe-menu creator and click listener are attached before the adapter is set.
        mRvCardList.setSwipeMenuCreator(swipeMenuCreator);

        mRvCardList.setOnItemMenuClickListener(mMenuItemClickListener);

        mRvCardList.setLayoutManager(new LinearLayoutManager(this));
        mRvCardList.setHasFixedSize(true);
        mRvCardList.addItemDecoration(new SimpleDividerDecoration(1, "#e5e5e5", 0, 30));

        // The adapter starts with no data, and findUserBankByUserIdSuccess fills it.
        myBankCardListActivityAdapter = new MyBankCardListActivityAdapter(null);
        mRvCardList.setAdapter(myBankCardListActivityAdapter);
    }


    @OnClick({R.id.btn_addBankCard})
    void onClicked(View v) {

        switch (v.getId()) {
            case R.id.btn_addBankCard:

                // While the certification check has not returned, or returned null, the button
                // does nothing and shows no message.
                if (certificationBean != null) {
                    if (certificationBean.getIsAuthSm() == 1) {
                        Intent intent = new Intent(mActivity, AddBankCardActivity.class);
                        intent.putExtra("realName", certificationBean.getRealName());
                        // Started for a result so that a RESULT_OK return reloads the list.
                        startActivityForResult(intent, ADD_BANKCARD);
                    } else {
                        ToastUtils.showToast(mActivity, "请先完成实名认证");
                    }
                }

                break;
            default:
        }
    }

    @Override
    public void findUserBankByUserIdSuccess(List<BankCardListBean> data) {
        // Kept so the swipe-menu listener can map a position back to its card.
        bankCardListBeanList = data;

        hideLoadingDialog();

        myBankCardListActivityAdapter.setNewData(data);
    }

    @Override
    public void isCertificationSuccess(CertificationBean data) {
        hideLoadingDialog();
        certificationBean = data;
    }

    @Override
    public void setUserBankDefaultFlagSuccess(String data) {
        // The dialog is hidden before the list is fetched again, so the reload runs without it.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, "设置默认银行卡成功");
        // 重新获取列表
        getBankCardList();
    }

    @Override
    public void unCommercialSignSuccess(String data) {
        // The list reload after deletion also runs without the loading dialog.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, "银行卡删除成功");
        // 重新获取列表
        getBankCardList();
    }

    @Override
    public void onErrorTip(String errorTip) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, errorTip);
    }

    @Override
    public void onErrorTip(String errorTip, int retCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled add, or any result other than RESULT_OK, leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 添加银行卡返回
                case ADD_BANKCARD:
                    // 重新获取列表
                    getBankCardList();
                    break;
                default:
            }
        }
    }
}
