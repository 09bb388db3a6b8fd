/*
 * Shows products by category: a left list of first-level types, each with second-level types, a
 * right list of products, and a row of radio buttons for repayment periods. Loading starts with
 * findAllProductType, whose success callback builds the radio buttons and fills the left list.
 * Checking a button or clicking a second-level type calls getProductList, and its result replaces
 * the right list. The filter fields type1Id, type2Id and repaymentWayId are shared, so each
 * request combines the latest choice of both kinds. EventBus events can reload the types or select
 * a repayment zone chosen on the home tab.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AllProductTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.mvp.contract.CategoryFragmentContract;
import com.dalvira.quanqiuzu.mvp.model.CategoryFragmentModel;
import com.dalvira.quanqiuzu.mvp.presenter.CategoryFragmentPresenter;
import com.dalvira.quanqiuzu.ui.activity.ProductDetailActivity;
import com.dalvira.quanqiuzu.ui.adapter.CategoryLeftAdapter;
import com.dalvira.quanqiuzu.ui.adapter.CategoryRightAdapter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends BaseFragment<CategoryFragmentPresenter, CategoryFragmentModel> implements CategoryFragmentContract.View {

    @BindView(R.id.left_recyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.rg_productRepaymentWays)
    RadioGroup rgProductRepaymentWays;

    private CategoryLeftAdapter categoryLeftAdapter;
    private CategoryRightAdapter categoryRightAdapter;

    /**
     * getInstance hands out this one instance, so the filter fields and homeZone outlive any
     * single view of it.
     */
    private static CategoryFragment categoryFragment = null;

    /**
     * Neither paging field changes here, so each request asks for page 1 with 10 items.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private String type1Id = "";//一级分类ID
    private String type2Id = "";//二级分类ID
    private String repaymentWayId = "";//还款周期ID
    private int homeZone = 0;//专区按钮建好前首页所选的专区下标

    /**
     * Indexed by radio button id, since addRadioGroupView gives each button its position in this
     * list as its id.
     */
    private List<AllProductTypeBean.ProductRepaymentWaysBean> productRepaymentWaysBeanList;

    public static CategoryFragment getInstance() {
        if (categoryFragment == null) {
            synchronized (CategoryFragment.class) {
                if (categoryFragment == null) {
                    categoryFragment = new CategoryFragment();
                }
            }
        }
        return categoryFragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView() {
        // Registration happens with each new view and is undone in onDestroyView, so the two stay
        // paired.
        EventBus.getDefault().register(this);
        initLeftRecyclerView();
        initRightRecyclerView();
        initListener();
    }

    private void initListener() {
        // checkedId is the button's index, so checking the third button gives id 2 and the id of
        // the third repayment way.
        rgProductRepaymentWays.setOnCheckedChangeListener((group, checkedId) -> {
            repaymentWayId = String.valueOf(productRepaymentWaysBeanList.get(checkedId).getId());
            getProductList();
        });
    }

    private void loadData() {
        mPresenter.findAllProductType();
    }

    private void getProductList() {
        // Every value is sent as text; type1Id and type2Id are empty until a left-list item is
        // clicked.
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type1Id", type1Id);
        map.put("type2Id", type2Id);
        // repaymentWayId stays empty (no filter) until a radio button is checked.
        map.put("repaymentWayId", repaymentWayId);
        mPresenter.findProductVoWithPage(map);
    }

    private void initLeftRecyclerView() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryLeftAdapter = new CategoryLeftAdapter(null);
        // position picks the first-level type, while typeId arrives from the adapter as the
        // second-level id in text, for example "-1" for the entry findAllProductTypeSuccess
        // inserts at the front.
        categoryLeftAdapter.setOnMyItemClickListener((view, position, typeId) -> {
            List<AllProductTypeBean.ProductTypesBeanX> productTypesBeanXList = categoryLeftAdapter.getData();
            AllProductTypeBean.ProductTypesBeanX productTypesBeanX = productTypesBeanXList.get(position);
            type1Id = String.valueOf(productTypesBeanX.getTypeId());//一级分类ID
            type2Id = typeId;//二级分类ID
            getProductList();
        });
        leftRecyclerView.setAdapter(categoryLeftAdapter);
        // Marks row 0 as selected before any data arrives, so the first type shows as chosen once
        // the list fills.
        categoryLeftAdapter.setCurrentSelect(0);
    }

    private void initRightRecyclerView() {
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightRecyclerView.setHasFixedSize(true);
        categoryRightAdapter = new CategoryRightAdapter(null);
        categoryRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The right adapter holds ProductBean items; both the id and the whole bean go to the
            // detail screen.
            ProductBean productBean = (ProductBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", productBean.getId());
            intent.putExtra("productBean", productBean);
            startActivity(intent);
        });
        rightRecyclerView.setAdapter(categoryRightAdapter);
    }

    @SuppressLint("SetTextI18n")
    public void addRadioGroupView(List<AllProductTypeBean.ProductRepaymentWaysBean> productRepaymentWaysBeanList) {
        // Clears earlier buttons, so a reload rebuilds the row instead of adding to it.
        rgProductRepaymentWays.removeAllViews();
        for (int i = 0; i < productRepaymentWaysBeanList.size(); i++) {
            AllProductTypeBean.ProductRepaymentWaysBean productRepaymentWaysBean = productRepaymentWaysBeanList.get(i);
            final RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setBackgroundResource(R.drawable.shape_category_radio_selector);
            radioButton.setTextColor(getResources().getColorStateList(R.color.selector_radio_textcolor));
            radioButton.setButtonDrawable(new ColorDrawable());
            radioButton.setTextSize(10);
            // The id equals the index; the checked listener and the HomeToCategoryFragment lookup
            // both depend on this.
            radioButton.setId(i);
            radioButton.setText(productRepaymentWaysBean.getRepaymentWay() + "专区");
            radioButton.setGravity(Gravity.CENTER);
            // Each button is 72 by 28 dp, converted to pixels for the current screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(72), DensityUtil.dp2px(28));
            radioButton.setLayoutParams(layoutParams);
            // Checking the first button (or the zone the home tab asked for before the buttons
            // existed) fires the checked listener, which loads products for that repayment period.
            if (i == homeZone) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            rgProductRepaymentWays.addView(radioButton);
            // The params are read back after addView, so the 10 dp right margin goes on the params
            // the group actually keeps.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            lp.setMargins(0, 0, DensityUtil.dp2px(10), 0);
            radioButton.setLayoutParams(lp);
        }
        // Reset so a later rebuild checks the first button unless the home tab asks again.
        homeZone = 0;
    }

    /* ***************************************
     *  Title:CategoryFragmentContract.View *
     ***************************************/

    @Override
    public void findAllProductTypeSuccess(AllProductTypeBean data) {
        // Hides any loading dialog before the result is handled, even when the result is empty.
        hideLoadingDialog();
        if (data != null) {
            // An empty list leaves any old buttons in place, with the list they index.
            if (data.getProductRepaymentWays().size() > 0) {
                productRepaymentWaysBeanList = data.getProductRepaymentWays();
                addRadioGroupView(productRepaymentWaysBeanList);
            }
            // Each first-level type gets an extra sub-type with id -1 at index 0 of its list,
            // which moves the real sub-types one place down; that list must accept insertion.
            if (data.getProductTypes().size() > 0) {
                List<AllProductTypeBean.ProductTypesBeanX> productTypesBeanXList = data.getProductTypes();
                for (int i = 0; i < productTypesBeanXList.size(); i++) {
                    AllProductTypeBean.ProductTypesBeanX productTypesBeanX = productTypesBeanXList.get(i);
                    List<AllProductTypeBean.ProductTypesBeanX.ProductTypesBean> productTypesBeanList = productTypesBeanX.getProductTypes();
                    AllProductTypeBean.ProductTypesBeanX.ProductTypesBean bean = new AllProductTypeBean.ProductTypesBeanX.ProductTypesBean();
                    bean.setName("全部");
                    bean.setId(-1);
                    productTypesBeanList.add(0, bean);
                }
                // Replaces the whole left list with the types just received.
                categoryLeftAdapter.setNewData(productTypesBeanXList);
            }
        }
    }

    @Override
    public void findProductVoWithPageSuccess(List<ProductBean> data) {
        hideLoadingDialog();
        // Replaces rather than appends, which matches the fixed page number.
        categoryRightAdapter.setNewData(data);
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * Errors that come with a code show no toast here.
     */
    @Override
    public void onErrorTip(String msg, int code) {

    }

    /* ***************************************
     *  Title:EventBus 事件处理
     ***************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CommonEvent event) {
        // Tags are matched as exact strings, and any other tag is ignored.
        switch (event.getTag()) {
            case "MainToRefreshCategoryFragment":
                // Reloading the types rebuilds the radio row, and checking a button there reloads
                // the products too.
                loadData();
                break;
            case "HomeToCategoryFragment":
                String message = event.getMessage();
                // The message must be a radio button index as text; a non-number throws. Before
                // the buttons exist the index is kept for addRadioGroupView to check.
                RadioButton radioButton = rgProductRepaymentWays.findViewById(Integer.valueOf(message));
                if (radioButton == null) {
                    // For example, message "2" arriving before the types load stores 2, and
                    // addRadioGroupView then checks the third button.
                    homeZone = Integer.valueOf(message);
                } else {
                    radioButton.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView when this view was created.
        EventBus.getDefault().unregister(this);
    }
}
