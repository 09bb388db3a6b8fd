/*
 * Shows one rental product's detail page and drives the spec-selection dialog that leads to order
 * confirmation. init reads the product id and a ProductBean from the Intent, builds the views,
 * then loadData sends three presenter requests: details, a page of hot products, and favorite
 * status. The presenter answers through the *Success callbacks, which fill the banners, labels,
 * recommendation row, HTML description and collect icon. Tapping lease-now runs this chain:
 * findAppConfigs, showSpecificationDialog, initSpecificationRecycleView, findRepository,
 * showProductAttributes; confirming then runs isCertification and isCertificationSuccess. That
 * chain shares productSkuBeanList, productSkuRepositoryBeanList, leasePeriodPosition, skuText and
 * bottomDialog, so each step expects the previous reply to have been stored.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.EnshrineBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;
import com.dalvira.quanqiuzu.bean.ProductSkuBean;
import com.dalvira.quanqiuzu.bean.ProductSkuRepositoryBean;
import com.dalvira.quanqiuzu.common.LoginManager;
import com.dalvira.quanqiuzu.config.BannerImageLoader;
import com.dalvira.quanqiuzu.mvp.contract.ProductDetailActivityContract;
import com.dalvira.quanqiuzu.mvp.model.ProductDetailActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.ProductDetailActivityPresenter;
import com.dalvira.quanqiuzu.ui.adapter.ProductDetailTuijianAdapter;
import com.dalvira.quanqiuzu.ui.adapter.ProductSkuAdapter;
import com.dalvira.quanqiuzu.ui.adapter.decoration.HorizontalItemDecoration;
import com.dalvira.quanqiuzu.ui.fragment.CustomerServiceFragment;
import com.dalvira.quanqiuzu.utils.GlideUtils;
import com.dalvira.quanqiuzu.utils.GlobalUtils;
import com.dalvira.quanqiuzu.utils.StringUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.dalvira.quanqiuzu.widget.LabelsView;
import com.dalvira.quanqiuzu.widget.TabWithScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 描述：商品详情页
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailActivityPresenter, ProductDetailActivityModel> implements ProductDetailActivityContract.View {
    /**
     * ButterKnife fills these fields from the layout ids named in the annotations.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tabWithScrollView)
    TabWithScrollView tabWithScrollView;
    /**
     * Its height, measured once in initToolbar, is the scroll distance over which the toolbar and
     * tabs fade in.
     */
    @BindView(R.id.productBanner)
    Banner productBanner;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_productPrice)
    TextView tvProductPrice;
    @BindView(R.id.tv_officialPrice)
    TextView tvOfficialPrice;
    @BindView(R.id.tv_leasePeriod)
    TextView tvLeasePeriod;
    @BindView(R.id.ll_productIntro)
    LinearLayout llProductIntro;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    /**
     * Shows the deposit images; tvDepositBannerIndicator beside it shows the page as
     * "current/total".
     */
    @BindView(R.id.depositBanner)
    Banner depositBanner;
    @BindView(R.id.tv_depositBannerIndicator)
    TextView tvDepositBannerIndicator;
    /**
     * Shows the selected or normal icon to match isCollect.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_leaseNotice)
    LinearLayout llLeaseNotice;
    /**
     * Loads a static page bundled in the app assets.
     */
    @BindView(R.id.wv_leaseCycle)
    WebView wvLeaseCycle;
    /**
     * Loads a static page bundled in the app assets.
     */
    @BindView(R.id.wv_rentalProcess)
    WebView wvRentalProcess;
    /**
     * Third scroll anchor; shows the product's intro HTML through showWebView.
     */
    @BindView(R.id.wv_graphicDesc)
    WebView wvGraphicDesc;

    /**
     * Kept as a field so GoodsDetailWebViewClient can unblock network images on the same settings
     * once the page finishes.
     */
    private WebSettings webSettings;
    //商品规格属性选择对话框
    private Dialog bottomDialog;
    /**
     * These dialog views are assigned anew each time showSpecificationDialog runs and are null
     * before the dialog first opens.
     */
    private ImageView ivSpecificationGoodImage;
    private TextView tvSpecificationProductName, tvSpecificationStock, tvSpecificationAttributes;
    private TextView tvSpecificationPrice, tvSpecificationPriceSum, tvSpecificationOfficialPrice, tvSpecificationBuyPrice, tvSpbzDesc;
    private TextView tvFreight;
    private RecyclerView rvSpecification;
    /**
     * Footer label rows, assigned in initSpecificationRecycleView and filled in
     * showProductAttributes.
     */
    private LabelsView chargeTypeLv, leaseTypeLv, leasePeriodLv, insurancePriceLv;
    private ProductSkuAdapter productSkuAdapter;
    private ProductDetailTuijianAdapter productDetailTuijianAdapter;

    /**
     * Set to this in init; used as the Context everywhere below.
     */
    private BaseActivity mActivity = null;
    /**
     * skuText holds the names of the selected SKU values, recomputed on every selection and sent
     * to order confirmation.
     */
    private String productId, skuText;
    /**
     * Label strings built in showProductAttributes; leasePeriodText becomes the chosen label, or
     * "" when it is deselected.
     */
    private String leasePeriodText, chargeTypeText, leaseTypeText, insurancePriceText;
    /**
     * Reset to 0 for every new repository list and on deselect, so with no choice the order uses
     * the first entry.
     */
    private int leasePeriodPosition;//选中的租期在库存列表中的位置
    /**
     * Order must match the anchor views added in initToolbar, so tab i scrolls to view i.
     */
    private String[] titleTabList = new String[]{"商品介绍", "租赁须知", "图文详情"};
    /**
     * Taken from the Intent; it supplies the name and price text and is forwarded unchanged to
     * OrderConfirmActivity.
     */
    private ProductBean productBean;
    private ProductDetailBean productDetailBean;
    /**
     * SKU groups from findAppConfigs; the select flag on each value holds the user's current
     * choice.
     */
    private List<ProductSkuBean> productSkuBeanList;
    /**
     * Stock entries, one per lease period, for the SKU combination last sent to findRepository.
     */
    private List<ProductSkuRepositoryBean> productSkuRepositoryBeanList;

    private boolean isCollect = false;
    /**
     * Only page 1 with 10 items is ever requested, for the recommendation row.
     */
    private int currentPage = 1, pageSize = 10;

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected boolean hasFitsSystemWindows() {
        return false;
    }

    @Override
    public void onErrorTip(String msg) {
        // Hides the loading dialog so a failed request does not leave it on screen.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * This variant ignores the message and type.
     */
    @Override
    public void onErrorTip(String msg, int type) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void init() {
        // Lets content draw under the status bar; the status bar height is added back when
        // offsetting the scroll view in initToolbar.
        ImmersionBar.with(this).transparentStatusBar().init();
        mActivity = this;
        // The extras are read once; a missing productId is passed on to the presenter as null.
        productId = mActivity.getIntent().getStringExtra("productId");
        productBean = mActivity.getIntent().getParcelableExtra("productBean");
        initView();
        initTjRecyclerView();
        // Hidden by whichever of findProductDetailsSuccess, findProductVoWithPageSuccess or
        // onErrorTip runs first.
        showLoadingDialog(false, false);
        loadData();
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model; every mPresenter call below relies on this
        // wiring.
        mPresenter.setVM(this, mModel);
    }

    private void initView() {
        initToolbar();

        wvLeaseCycle.loadUrl("file:///android_asset/web/LeaseCycle/LeaseCycle.html");
        wvRentalProcess.loadUrl("file:///android_asset/web/RentalProcess/RentalProcess.html");
    }

    private void initToolbar() {
        setToolbar();
        // Tabs and toolbar start fully transparent so the banner shows through; setBgAlphaChange
        // makes them opaque while scrolling.
        tabLayout.setAlpha(0);
        toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white,0));
        toolbar.setNavigationIcon(R.drawable.icon_backbutton_transparent);

        //tab标题栏
        for (String title : titleTabList) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        //将item view放到集合里面（锚点）
        final List<View> viewList = new LinkedList<>();
        // The order of these three views must match titleTabList.
        viewList.add(llProductIntro);
        viewList.add(llLeaseNotice);
        viewList.add(wvGraphicDesc);
        //初始化锚点
        tabWithScrollView.setAnchorList(viewList);
        //初始化tab
        tabWithScrollView.setupWithTabLayout(tabLayout);

        // SizeUtils.getMeasuredHeight measures the toolbar itself, so this offset works before the
        // first layout pass.
        tabWithScrollView.setTranslationY(SizeUtils.getMeasuredHeight(toolbar) + BarUtils.getStatusBarHeight());
        // Measured once here; the later height change in initBanner does not update this fade
        // distance.
        final float allHeight = SizeUtils.getMeasuredHeight(productBanner);

        //滚动监听回调
        tabWithScrollView.setOnScrollCallback((x, y, oldX, oldY) -> setBgAlphaChange(y, allHeight));
    }

    private void loadData() {
        // The three requests are independent and their replies may arrive in any order.
        mPresenter.findProductDetails(productId);
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        // Asks for hot products, which fill the horizontal recommendation row.
        map.put("isHot", "1");
        mPresenter.findProductVoWithPage(map);
        mPresenter.isEnshrine(productId);
    }

    @SuppressLint("SetTextI18n")
    private void showGoodDetailInfo(ProductDetailBean productDetailBean) {
        // Name and price text come from the Intent's ProductBean, not the detail reply; when it is
        // null these views keep their layout defaults.
        if (productBean != null) {
            tvProductName.setText(productBean.getProductName());
            tvProductPrice.setText(String.valueOf(productBean.getRent()));
            // For example, official price 5999 and buyout 1000 give "官网价￥5999  到期买断价￥1000".
            tvOfficialPrice.setText("官网价￥" + productBean.getOfficialPrice() + "  到期买断价￥" + productBean.getFinalBuy());
            tvLeasePeriod.setText(productBean.getLeasePeriod() + "天起租");
            showDescribes(productBean.getDescribes());
        }

        // This parameter shadows the field of the same name.
        if (productDetailBean != null) {
            initBanner(productDetailBean.getProductBanner());
            initDepositBanner(productDetailBean.getDepositBanner());
            showWebView(productDetailBean.getIntro());
        }
    }

    /**
     * Each entry is a relative path joined to a fixed host prefix before loading.
     */
    public void initBanner(List<String> picList) {
        List<String> images = new ArrayList<>();
        int pos = 0;
        while (pos < picList.size()) {
            images.add("http://shop.example" + picList.get(pos));
            pos++;
        }

        //动态计算宽高
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) productBanner.getLayoutParams();
        // Sets the height to the screen width, so the banner is square.
        layoutParams.height = ScreenUtils.getScreenWidth();
        productBanner.setLayoutParams(layoutParams);

        productBanner.setImages(images)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    /**
     * For three images the indicator starts at "1/3"; selecting page index 2 sets it to "3/3",
     * because pages are counted from 0.
     */
    @SuppressLint("SetTextI18n")
    public void initDepositBanner(List<ProductDetailBean.DepositBannerBean> depositBanner) {
        List<String> images = new ArrayList<>();
        if (depositBanner.size() > 0) {
            for (ProductDetailBean.DepositBannerBean item : depositBanner) {
                images.add("http://shop.example" + item.getBanner());
            }

            int imageCount = images.size();
            tvDepositBannerIndicator.setText(1 + "/" + imageCount);

            this.depositBanner.setImages(images)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new BannerImageLoader())
                    .start();

            this.depositBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvDepositBannerIndicator.setText((position + 1) + "/" + imageCount);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            // With no deposit images, both the banner and its indicator are removed from the
            // layout.
            this.depositBanner.setVisibility(View.GONE);
            tvDepositBannerIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Splits on single spaces, so "A B" gives two tags, while a double space yields an empty tag
     * between them.
     */
    private void showDescribes(String describes) {
        if (!VerifyUtils.isEmpty(describes)) {
            String[] strArray = describes.split(" ");
            List<String> labelsList = new ArrayList<>(Arrays.asList(strArray));
            // Clearing first keeps tags from doubling when details reload after a collect action;
            // the clear happens only for non-empty input.
            flexboxLayout.removeAllViews();

            if (labelsList.size() > 0) {
                for (int i = 0; i < labelsList.size(); i++) {
                    flexboxLayout.addView(createNewFlexItemTextView(labelsList.get(i)));
                }
            }
        }
    }

    /**
     * Recommendation row: horizontal, with 10 as the item spacing passed to
     * HorizontalItemDecoration.
     */
    private void initTjRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTuijian.setLayoutManager(layoutManager);
        rvTuijian.setHasFixedSize(true);
        rvTuijian.addItemDecoration(new HorizontalItemDecoration(10, mActivity));
        // Starts with no data; findProductVoWithPageSuccess supplies the list.
        productDetailTuijianAdapter = new ProductDetailTuijianAdapter(true, null);
        // Tapping a recommendation opens another instance of this activity for that product,
        // stacked on top of this one.
        productDetailTuijianAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductBean productBean = (ProductBean) adapter.getData().get(position);
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra("productId", productBean.getId());
            intent.putExtra("productBean", productBean);
            startActivity(intent);
        });
        rvTuijian.setAdapter(productDetailTuijianAdapter);
    }

    @OnClick({R.id.btn_leaseNow, R.id.ll_store, R.id.ll_collect, R.id.ll_telephone})
    @SuppressLint("MissingPermission")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // Acts only when logged in; the current isCollect value chooses between removing
                // (false) and adding (true).
                if (LoginManager.getInstance().checkIsLogin()) {
                    if (isCollect) {
                        mPresenter.collectManage(false, productId);
                    } else {
                        mPresenter.collectManage(true, productId);
                    }
                }
                break;

            case R.id.ll_store:
                ActivityUtils.startActivity(MainActivity.class);
                break;

            case R.id.ll_telephone://打电话
                CustomerServiceFragment dialogFragment = new CustomerServiceFragment();
                dialogFragment.show(getSupportFragmentManager(), null);
                break;

            case R.id.btn_leaseNow:
                // The dialog opens only after the SKU groups arrive in findAppConfigsSuccess.
                mPresenter.findAppConfigs(productId);
                break;

            default:
                break;
        }
    }

    @Override
    public void findProductDetailsSuccess(ProductDetailBean productDetailBean) {
        // Stored even when null, so later dialog code sees null until a non-null reply arrives.
        this.productDetailBean = productDetailBean;
        hideLoadingDialog();
        if (productDetailBean != null) {
            showGoodDetailInfo(productDetailBean);
        }
    }

    @Override
    public void findProductVoWithPageSuccess(List<ProductBean> productBeanList) {
        hideLoadingDialog();
        // Replaces the row's whole list with the new page.
        productDetailTuijianAdapter.setNewData(productBeanList);
    }

    @Override
    public void findAppConfigsSuccess(List<ProductSkuBean> productSkuBeanList) {
        this.productSkuBeanList = productSkuBeanList;
        //展示商品规格属性选择对话框
        showSpecificationDialog();
    }

    @Override
    public void findRepositorySuccess(List<ProductSkuRepositoryBean> productSkuRepositoryBeanList) {
        this.productSkuRepositoryBeanList = productSkuRepositoryBeanList;

        // Fills the dialog's stock, price and lease-period fields from the new entries.
        showProductAttributes();
    }

    @Override
    public void isCertificationSuccess(CertificationBean certificationBean) {
        // With a null bean the loading dialog is just hidden and nothing else happens.
        hideLoadingDialog();
        if (certificationBean != null) {
            int isAuthSm = certificationBean.getIsAuthSm();
            int isAuthLxr = certificationBean.getIsAuthLxr();
            int hasBank = certificationBean.getHasBank();
            // Real-name, contact and bank flags must all equal 1; if any is not 1, the user is
            // sent to the authentication screen.
            if (isAuthSm == 1 && isAuthLxr == 1 && hasBank == 1) {
                // The order uses the repository entry of the chosen lease period, or the first
                // entry when no period is chosen. No list (no SKU groups, or no answer yet) or an
                // empty one means no stock matches that selection.
                if (productSkuRepositoryBeanList != null && productSkuRepositoryBeanList.size() > 0) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(mActivity, OrderConfirmActivity.class);
                    intent.putExtra("productBean", productBean);
                    intent.putExtra("specification", skuText);
                    // For periods [30, 90, 180] with 90 selected, leasePeriodPosition is 1 and
                    // entry 1's id is sent.
                    intent.putExtra("productRepositoryId", productSkuRepositoryBeanList.get(leasePeriodPosition).getId());
                    intent.putExtra("productDetailBean", productDetailBean);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mActivity, "请选择规格属性");
                }
            } else {
                ActivityUtils.startActivity(MyAuthenticationActivity.class);
            }
        }
    }

    @Override
    public void isEnshrineSuccess(EnshrineBean enshrineBean) {
        // A null reply leaves isCollect and the icon unchanged.
        if (enshrineBean != null) {
            isCollect = enshrineBean.isData();
            if (enshrineBean.isData()) {
                ivCollect.setImageResource(R.drawable.icon_collect_select);
            } else {
                ivCollect.setImageResource(R.drawable.icon_collect_normal);
            }
        }
    }

    @Override
    public void collectManageSuccess(String msg) {
        ToastUtils.showToastLongCenter(mActivity, msg);
        // Re-runs all three requests, which refreshes the collect icon through isEnshrineSuccess
        // but also reloads details and the hot list.
        loadData();
    }

    //展示商品规格属性选择对话框
    private void showSpecificationDialog() {
        // 加载布局
        View root = LayoutInflater.from(mActivity).inflate(R.layout.activity_product_specification_dialog_view, null);
        // 初始化控件
        Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Each call inflates a fresh layout and creates a new bottomDialog, reassigning the dialog
        // view fields that later callbacks write to.
        LinearLayout layout_bg = (LinearLayout) root.findViewById(R.id.lLayout_bg);
        ivSpecificationGoodImage = (ImageView) root.findViewById(R.id.iv_specificationGoodImage);
        tvSpecificationProductName = (TextView) root.findViewById(R.id.tv_specificationProductName);
        tvSpecificationStock = (TextView) root.findViewById(R.id.tv_specificationStock);
        tvSpecificationAttributes = (TextView) root.findViewById(R.id.tv_specificationAttributes);
        tvSpecificationPrice = (TextView) root.findViewById(R.id.tv_specificationPrice);
        tvSpecificationPriceSum = (TextView) root.findViewById(R.id.tv_specificationPriceSum);
        tvSpecificationOfficialPrice = (TextView) root.findViewById(R.id.tv_specificationOfficialPrice);
        tvSpecificationBuyPrice = (TextView) root.findViewById(R.id.tv_specificationBuyPrice);
        rvSpecification = (RecyclerView) root.findViewById(R.id.rv_specification);
        LinearLayout llDialogClose = (LinearLayout) root.findViewById(R.id.ll_dialogClose);
        TextView btnConfirm = (TextView) root.findViewById(R.id.btn_confirm);

        // The thumbnail uses the first product banner path and is skipped if details have not
        // arrived.
        if (productDetailBean != null && productDetailBean.getProductBanner().size() > 0) {
            GlideUtils.loadImage(mActivity, "http://shop.example" + productDetailBean.getProductBanner().get(0), ivSpecificationGoodImage);
        }

        if (productDetailBean != null) {
            tvSpecificationProductName.setText(productDetailBean.getProductName());
        }

        // Closing is possible only through this button or a successful confirm, because the dialog
        // is made non-cancelable below.
        llDialogClose.setOnClickListener(v -> bottomDialog.dismiss());

        // Requires login, then shows loading and asks for certification; isCertificationSuccess
        // decides whether to open the order.
        View.OnClickListener onClickListener = v -> {
            if (LoginManager.getInstance().checkIsLogin()) {//判断是否登录
                showLoadingDialog(false, false);
                mPresenter.isCertification();
            }
        };

        btnConfirm.setOnClickListener(onClickListener);

        // 定义Dialog布局和参数
        bottomDialog = new Dialog(mActivity, R.style.AlertDialogStyle);
        bottomDialog.setContentView(root);
        // The back key does not dismiss the dialog.
        bottomDialog.setCancelable(false);
        Window dialogWindow = bottomDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); // 设置宽度
        // Full display width and 85% of the height; for example, a 1920-pixel-tall display gives
        // 1632.
        lp.height = (int) (display.getHeight() * 0.85); // 设置高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        layout_bg.setGravity(Gravity.TOP);
        bottomDialog.show();
        // 初始化规格属性
        if (productSkuBeanList.size() > 0) {
            // With no SKU groups, no repository request goes out, and the prices and footer labels
            // stay unfilled.
            initSpecificationRecycleView();
        }
    }

    private void initSpecificationRecycleView() {
        // Every value selection in a group recomputes skuText and requests stock for the new
        // combination.
        rvSpecification.setLayoutManager(new LinearLayoutManager(mActivity));
        productSkuAdapter = new ProductSkuAdapter(productSkuBeanList);
        productSkuAdapter.setOnProductSkuAdapterCallback(pos -> {
            skuText = getSkuText();
            mPresenter.findRepository(productId, getSku());
        });

        // This footer is filled only in showProductAttributes, after the findRepository reply.
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.activity_product_sku_footerview, null);
        chargeTypeLv = (LabelsView) footerView.findViewById(R.id.lv_chargeType);
        leaseTypeLv = (LabelsView) footerView.findViewById(R.id.lv_leaseType);
        leasePeriodLv = (LabelsView) footerView.findViewById(R.id.lv_leasePeriod);
        insurancePriceLv = (LabelsView) footerView.findViewById(R.id.lv_insurancePrice);
        tvSpbzDesc = (TextView) footerView.findViewById(R.id.tv_spbzDesc);
        tvFreight = (TextView) footerView.findViewById(R.id.tv_freight);
        productSkuAdapter.addFooterView(footerView);
        rvSpecification.setAdapter(productSkuAdapter);

        // Selecting the first value of every group gives a complete SKU when the dialog opens, so
        // stock can be requested at once.
        if (productSkuBeanList.size() > 0) {
            for (int i = 0; i < productSkuBeanList.size(); i++) {
                List<ProductSkuBean.ValuesBean> valuesBeanList = productSkuBeanList.get(i).getValues();
                if (valuesBeanList.size() > 0) {
                    for (int j = 0; j < valuesBeanList.size(); j++) {
                        if (j == 0) {
                            valuesBeanList.get(j).setSelect(true);
                        }
                    }
                }
            }
            skuText = getSkuText();
            mPresenter.findRepository(productId, getSku());
        }
    }

    @SuppressLint("SetTextI18n")
    private void showProductAttributes() {
        // The top fields always come from entry 0, whichever lease period is chosen later.
        List<String> leasePeriodList = new ArrayList<>();
        if (productSkuRepositoryBeanList.size() > 0) {
            tvSpecificationStock.setText("库存：" + productSkuRepositoryBeanList.get(0).getPcs());
            tvSpecificationStock.setTextColor(getResources().getColor(R.color.color_666));
            tvSpecificationPrice.setText("￥" + productSkuRepositoryBeanList.get(0).getRent());
            tvSpecificationPriceSum.setText("￥" + productSkuRepositoryBeanList.get(0).getRentSum());
            tvSpecificationOfficialPrice.setText("￥" + productSkuRepositoryBeanList.get(0).getOfficialPrice());
            // Buyout shown is buy minus rentSum; buy 3000 and rentSum 900 display as "￥2100.0".
            BigDecimal b1 = new BigDecimal(productSkuRepositoryBeanList.get(0).getBuy());
            BigDecimal b2 = new BigDecimal(productSkuRepositoryBeanList.get(0).getRentSum());
            tvSpecificationBuyPrice.setText("￥" + (b1.subtract(b2)).doubleValue());

            // One label per entry, such as "30天", in the same order as the list, so label position
            // equals list index.
            for (int i = 0; i < productSkuRepositoryBeanList.size(); i++) {
                leasePeriodText = productSkuRepositoryBeanList.get(i).getLeasePeriod() + "天";
                leasePeriodList.add(leasePeriodText);
            }
        } else {
            // An empty list shows sold out in red with zero prices and no lease-period labels.
            tvSpecificationStock.setText("库存告罄");
            tvSpecificationStock.setTextColor(Color.parseColor("#ffff4234"));
            tvSpecificationPrice.setText("￥0.00");
            tvSpecificationPriceSum.setText("￥0.00");
            tvSpecificationOfficialPrice.setText("￥0.00");
            tvSpecificationBuyPrice.setText("￥0.00");
        }

        leasePeriodLv.setLabels(leasePeriodList);
        // Reset because the new labels start with none selected.
        leasePeriodPosition = 0;
        leasePeriodLv.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (isSelect) {
                leasePeriodText = String.valueOf(data);
                leasePeriodPosition = position;
            } else {
                leasePeriodText = "";
                leasePeriodPosition = 0;
            }
        });

        List<String> chargeTypeList = new ArrayList<>();
        List<String> leaseTypeList = new ArrayList<>();
        List<String> insurancePriceList = new ArrayList<>();

        // Charge type, lease type, insurance and freight come from productDetailBean, so details
        // must have arrived before this runs.
        chargeTypeText = productDetailBean.getChargeType() + "天";
        chargeTypeList.add(chargeTypeText);

        leaseTypeText = productDetailBean.getLeaseType();
        leaseTypeList.add(leaseTypeText);

        insurancePriceText = "保险价格：" + productDetailBean.getInsurancePrice();
        insurancePriceList.add(insurancePriceText);

        tvFreight.setText("物流运费：" + productDetailBean.getFreight());

        chargeTypeLv.setLabels(chargeTypeList);
        leaseTypeLv.setLabels(leaseTypeList);
        insurancePriceLv.setLabels(insurancePriceList);

        // Insurance is preselected; its description shows only while that label is deselected.
        insurancePriceLv.setSelects(0);

        insurancePriceLv.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (isSelect) {
                tvSpbzDesc.setVisibility(View.GONE);
            } else {
                tvSpbzDesc.setVisibility(View.VISIBLE);
            }
        });

        // Shows "已选：" plus the selected names, or a prompt when skuText is empty.
        if (!VerifyUtils.isEmpty(skuText)) {
            tvSpecificationAttributes.setText("已选：" + skuText);
        } else {
            tvSpecificationAttributes.setText("请选择规格属性");
        }
    }

    /**
     * For each selected value, builds "nameId:valueId"; for example, groups 5 and 7 with values 12
     * and 20 give "5:12" and "7:20", joined by StringUtils.linkStringBranch. With no selection it
     * returns "".
     */
    private String getSku() {
        List<String> idList = new ArrayList<>();
        String sku = "";
        if (productSkuBeanList.size() > 0) {
            for (int i = 0; i < productSkuBeanList.size(); i++) {
                List<ProductSkuBean.ValuesBean> valuesBeanList = productSkuBeanList.get(i).getValues();
                String id = productSkuBeanList.get(i).getNameId();
                if (valuesBeanList.size() > 0) {
                    for (int j = 0; j < valuesBeanList.size(); j++) {
                        if (valuesBeanList.get(j).isSelect()) {
                            sku = id + ":" + valuesBeanList.get(j).getId();
                            idList.add(sku);
                        }
                    }
                }
            }
        }

        if (idList.size() > 0) {
            return StringUtils.linkStringBranch(idList);
        }
        return sku;
    }

    /**
     * Same walk as getSku, but collects the selected value names; with no selection it returns "".
     */
    private String getSkuText() {
        List<String> nameList = new ArrayList<>();
        String skuName = "";
        if (productSkuBeanList.size() > 0) {
            for (int i = 0; i < productSkuBeanList.size(); i++) {
                List<ProductSkuBean.ValuesBean> valuesBeanList = productSkuBeanList.get(i).getValues();
                if (valuesBeanList.size() > 0) {
                    for (int j = 0; j < valuesBeanList.size(); j++) {
                        if (valuesBeanList.get(j).isSelect()) {
                            skuName = valuesBeanList.get(j).getName();
                            nameList.add(skuName);
                        }
                    }
                }
            }
        }

        if (nameList.size() > 0) {
            return StringUtils.linkStringBranch(nameList);
        }
        return skuName;
    }

    /**
     * Builds one description tag: 9sp white text on a blue background, 4dp by 2dp padding, 3dp
     * side margins and a 4dp top margin.
     */
    private TextView createNewFlexItemTextView(String text) {
        final TextView textView = new TextView(mActivity);

        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(9f);
        textView.setTextColor(mActivity.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_bg_blue_3dp);

        int paddingDp = 2;
        int paddingPixel = dpToPixel(mActivity, paddingDp);
        int paddingDp2 = 4;
        int paddingPixel2 = dpToPixel(mActivity, paddingDp2);
        ViewCompat.setPaddingRelative(textView, paddingPixel2, paddingPixel, paddingPixel2, paddingPixel);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int leftMarginDp = 3;
        int leftMarginPixel = dpToPixel(mActivity, leftMarginDp);

        int topMarginDp = 4;
        int topMarginPixel = dpToPixel(mActivity, topMarginDp);
        params.setMargins(leftMarginPixel, topMarginPixel, leftMarginPixel, 0);

        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Multiplies by display density and rounds; 4dp at density 2.75 gives 11. Negative dp is
     * returned as is, without scaling.
     */
    public static int dpToPixel(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float pixel = dp * (metrics.density);
        if (dp >= 0) {
            return Math.round(pixel);
        }
        return dp;
    }

    /**
     * Network images are blocked while the page loads and unblocked in onPageFinished, so the text
     * renders first.
     */
    public void showWebView(String content) {
        webSettings = wvGraphicDesc.getSettings();
        //设置自动适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //让WebView可以缩小,否则不能缩小
        webSettings.setLoadWithOverviewMode(true);
        //WebView是否支持使用屏幕控件或手势进行缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 不显示网络图像
        webSettings.setBlockNetworkImage(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 设置WebView缓存的模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 设置WebView横向的滚动条是否显示
        wvGraphicDesc.setHorizontalScrollBarEnabled(false);
        // 设置WebView竖向的滚动条是否显示了
        wvGraphicDesc.setVerticalScrollBarEnabled(false);

        wvGraphicDesc.setWebViewClient(new GoodsDetailWebViewClient());

        // loadDataWithBaseURL 这个解决中英文乱码的问题
        wvGraphicDesc.loadDataWithBaseURL(null, "<head><style>img{width:100%;}</style>" + content + "</head>", "text/html", "utf-8", null);
    }

    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps every link tap inside this WebView from navigating.
            return true;//拦截所有链接跳转，不做加载
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 页面加载完成后再加载图片
            webSettings.setBlockNetworkImage(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is visible, paired with the stop in onStop.
        productBanner.startAutoPlay();
        depositBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        productBanner.stopAutoPlay();
        depositBanner.stopAutoPlay();
    }

    //点击左上角返回按钮关闭页面
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home (back arrow) item closes this page.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setToolbar() {
        if (toolbar != null) {
            // Installs the bound toolbar as the action bar, enabling the back arrow and hiding the
            // title.
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                //给左上角图标的左边加上一个返回的图标 对应ActionBar.DISPLAY_HOME_AS_UP
                actionBar.setDisplayHomeAsUpEnabled(true);
                //去掉原来的标题
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * 滚动时Toolbar背景色渐变
     *
     * @param y           滚动距离
     * @param productBannerHeight 渐变高度
     */
    private void setBgAlphaChange(int y, float productBannerHeight) {
        // With a fade height of 1000 and y = 500, scale is 0.5: the tabs are visible at alpha 0.5,
        // the back icon stays transparent, and the background alpha is 127. For y of 1000 or more
        // everything is opaque; for y of 0 or less it is transparent.
        if (y > 0) {
            if (y < productBannerHeight) {
                float scale = ((float) y / productBannerHeight);
                // Tabs appear only after 20% of the fade height and stay hidden below that.
                if (scale > 0.2f) {
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }

                // The normal back icon replaces the transparent one past 70%.
                if (scale > 0.7f) {
                    toolbar.setNavigationIcon(R.drawable.button_selector_back);//设置默认的navigation icon
                } else {
                    toolbar.setNavigationIcon(R.drawable.icon_backbutton_transparent);
                }

                tabLayout.setAlpha(scale);
                toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white,(int) (scale * 255)));
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.setAlpha(1f);
                toolbar.setNavigationIcon(R.drawable.button_selector_back);//设置默认的navigation icon
                toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white,255));
            }
        } else {
            // Here only the alpha is set to 0; the tab visibility is left as it was.
            tabLayout.setAlpha(0f);
            toolbar.setNavigationIcon(R.drawable.icon_backbutton_transparent);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white,0));
        }
    }
}
