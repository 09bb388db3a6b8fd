/*
 * Builds the home tab from three presenter requests: the protocol text, the banner ads and the
 * top-level product types. The protocol is requested only when the stored version marker is behind
 * the app version code. The presenter's callbacks fill the banner and stack one inflated section
 * per type into llProductList. Each section makes its own paged product request through ApiManage
 * and fills a horizontal list when the response code is 200. Pull-to-refresh and the
 * "MainToRefreshLeaseFragment" event both reset currentPage to 1 and rerun loadData. Agreeing in
 * the protocol dialog stores the version code, and declining exits the app.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.BannerBean;
import com.dalvira.quanqiuzu.bean.HomeProductBean;
import com.dalvira.quanqiuzu.bean.PrimaryTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.common.ConstantValue;
import com.dalvira.quanqiuzu.common.eventbus.CommonEvent;
import com.dalvira.quanqiuzu.config.BannerImageLoader;
import com.dalvira.quanqiuzu.manager.AppManager;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.HomeFragmentContract;
import com.dalvira.quanqiuzu.mvp.model.HomeFragmentModel;
import com.dalvira.quanqiuzu.mvp.presenter.HomeFragmentPresenter;
import com.dalvira.quanqiuzu.ui.activity.MainActivity;
import com.dalvira.quanqiuzu.ui.activity.ProductDetailActivity;
import com.dalvira.quanqiuzu.ui.activity.ProductListActivity;
import com.dalvira.quanqiuzu.ui.activity.WebViewActivity;
import com.dalvira.quanqiuzu.ui.adapter.ProductListScrollHorizontallyAdapter;
import com.dalvira.quanqiuzu.ui.adapter.decoration.HorizontalItemDecoration;
import com.dalvira.quanqiuzu.utils.GlideUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter, HomeFragmentModel> implements HomeFragmentContract.View, OnBannerListener {

    /**
     * Shared instance returned by getInstance, created lazily on first request.
     */
    private static HomeFragment homeFragment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_productList)
    LinearLayout llProductList;

    private MainActivity mainActivity = null;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Returns the same fragment object on every call after the first. The second null check inside
     * the synchronized block stops two threads that both saw null from each creating an instance.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null) {
            synchronized (HomeFragment.class) {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
            }
        }
        return homeFragment;
    }

    @Override
    protected void initData() {
        // The loading dialog is hidden again in each success callback and in onErrorTip.
        showLoadingDialog(false, true);
        loadData();
    }

    @Override
    protected void initView() {
        // mainActivity serves as the Context for the list, image and dialog code below, so those
        // paths need initView to have run first.
        mainActivity = (MainActivity) getActivity();
        EventBus.getDefault().register(this);
        initListener();
    }

    /**
     * Sets up one section's horizontal list; isScroll and the product list go straight to
     * ProductListScrollHorizontallyAdapter. It is called from the main-thread callback in
     * createProductView, once per section, because each section inflates its own RecyclerView.
     */
    public void initRecyclerView(RecyclerView rvProductList, boolean isScroll, List<ProductBean> productBeanList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductList.setLayoutManager(layoutManager);
        rvProductList.setHasFixedSize(true);
        rvProductList.addItemDecoration(new HorizontalItemDecoration(10, mainActivity));

        ProductListScrollHorizontallyAdapter adapter = new ProductListScrollHorizontallyAdapter(isScroll, productBeanList);

        //条目点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the item from the adapter's own data, then passes both the id and the whole
            // bean to the detail screen.
            ProductBean productBean = (ProductBean) adapter1.getData().get(position);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", productBean.getId());
            intent.putExtra("productBean", productBean);
            startActivity(intent);
        });

        rvProductList.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets paging before reloading; the refresh spinner is stopped in resetRefresh once
            // findProductType1Success or an error arrives.
            currentPage = 1;
            loadData();
        });
    }

    /**
     * Sent with every section request, so with these defaults each section asks for the first page
     * of 10 products.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    /**
     * Inflates one category section, sets its title and header image, then fires an asynchronous
     * request whose result fills the section's list later. The view is returned at once with an
     * empty list.
     */
    private View createProductView(PrimaryTypeBean primaryTypeBean) {
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.fragment_home_product_rvitem, null);
        TextView tv_typeName = view.findViewById(R.id.tv_typeName);
        ImageView iv_typeBg = view.findViewById(R.id.iv_typeBg);
        RecyclerView rv_productList = view.findViewById(R.id.rv_productList);
        tv_typeName.setText(primaryTypeBean.getName());
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("currentPage", String.valueOf(currentPage));
        queryMap.put("pageSize", String.valueOf(pageSize));
        // The extra first entry added in findProductType1Success carries only a name, so it is
        // matched by name. That entry is queried with isHot=1 and uses a bundled header image;
        // every other type is queried by type1Id and loads its header from getImgPath on the
        // server.
        if (primaryTypeBean.getName().equals("爆款推荐")) {
            queryMap.put("isHot", "1");
            iv_typeBg.setImageResource(R.drawable.icon_baokuantuijian_banner);
        } else {
            queryMap.put("type1Id", String.valueOf(primaryTypeBean.getId()));
            GlideUtils.loadImage(mainActivity, myOptions, "http://shop.example" + primaryTypeBean.getImgPath(), iv_typeBg);
        }
        ApiManage.getInstance().getApiService().findHomeProductVoWithPage(queryMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every section's subscription is collected in compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HomeProductBean bean) {
                        // A null bean or a non-200 code leaves the section empty; errors are
                        // ignored too. Either way the section shows only its title and header.
                        if (bean != null && bean.getCode() == 200) {
                            // The hot section's adapter gets isScroll true; all others get false.
                            if (primaryTypeBean.getName().equals("爆款推荐")) {
                                initRecyclerView(rv_productList, true, bean.getData());
                            } else {
                                initRecyclerView(rv_productList, false, bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return view;
    }

    private void loadData() {
        // isFirstStart holds the app version code from the last time the user agreed, defaulting
        // to 0. Example: stored 0 and version code 5 gives 0 < 5, so the protocol is requested;
        // after agreeing, 5 < 5 is false and the request is skipped.
        int isFirstStart = SPUtils.getInstance().getInt(ConstantValue.ISFIRST_START, 0);
        if (isFirstStart < AppUtils.getAppVersionCode()) {
            mPresenter.findProtocol("2");
        }
        // Both requests go out on every load, and their callbacks may arrive in either order.
        mPresenter.findAllAdvertising();
        mPresenter.findProductType1();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Prefixes each getAdImgUrl with the server host, sizes the banner, then starts it with this
     * fragment as click listener.
     */
    public void initBanner(List<BannerBean> bannerBeanList) {
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < bannerBeanList.size(); i++) {
            imgList.add("http://shop.example" + bannerBeanList.get(i).getAdImgUrl());
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Height is half the screen width, giving a 2:1 banner; for example, a 1080 px wide screen
        // gives 540 px. The cast requires the banner's parent to be a LinearLayout.
        layoutParams.height = ScreenUtils.getScreenWidth() / 2;
        banner.setLayoutParams(layoutParams);
        banner.setImages(imgList)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @OnClick({R.id.iv_zhimafen, R.id.iv_zhifufen, R.id.iv_xinxiangfen, R.id.tv_search})
    public void onViewClicked(View view) {
        // All three entry images switch MainActivity to fragment index 1. Each then posts a
        // "HomeToCategoryFragment" event carrying "1", "2" or "0" respectively.
        switch (view.getId()) {
            case R.id.iv_zhimafen:
                mainActivity.showFragment(1);
                EventBus.getDefault().post(new CommonEvent("HomeToCategoryFragment", "1"));
                break;
            case R.id.iv_zhifufen:
                mainActivity.showFragment(1);
                EventBus.getDefault().post(new CommonEvent("HomeToCategoryFragment", "2"));
                break;
            case R.id.iv_xinxiangfen:
                mainActivity.showFragment(1);
                EventBus.getDefault().post(new CommonEvent("HomeToCategoryFragment", "0"));
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), ProductListActivity.class));
                break;
        }
    }

    /**
     * Dialog views are held in fields so the button listeners can reach agreementDialog. They are
     * reassigned each time the dialog is built.
     */
    private Dialog agreementDialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;

    @SuppressLint("SetTextI18n")
    private void showServiceAgreementDialog(String serviceProtocolUrl) {
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        View view = inflater.inflate(R.layout.view_serviceagreement_dialog, null);
        WindowManager windowManager = (WindowManager) mainActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        txt_title.setText("用户服务与隐私协议");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString("《用户服务与隐私协议》");
        // The span covers the whole bracketed title, from 0 to its length. It is exclusive at both
        // ends, so text appended beside it does not become part of the link.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 系统将这个点击事件分发到 TextView 内部点击区域的 Span 中
                Intent intent = new Intent(mainActivity, WebViewActivity.class);
                intent.putExtra("title", "用户服务与隐私协议");
                intent.putExtra("pathUrl", serviceProtocolUrl);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in blue without an underline instead of the default link style.
                ds.setUnderlineText(false);
                ds.setColor(mainActivity.getResources().getColor(R.color.actionsheet_blue));
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 追加协议说明文字到 SpannableStringBuilder
        builder.append("请你务必审慎阅读，充分理解”服务协议”和”隐私政策”各条款，包括但不限于:为了向你提供即时通讯，内容分享等服务。我们需要收集你的设备信息、操作日志等个人信息。你可以在”设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读")
                .append(spannableString)
                .append("了解详细信息。如你同意，请点击”同意”开始接受我们的服务。");
        txt_msg.setText(builder);
        // 设置 TextView 的 MovementMethod，使协议链接可点击
        txt_msg.setMovementMethod(LinkMovementMethod.getInstance());
        btn_neg.setText("暂不使用");
        btn_pos.setText("同意");
        // Declining dismisses and exits without saving the version code, so the dialog returns on
        // the next load.
        btn_neg.setOnClickListener(v -> {
            agreementDialog.dismiss();
            AppManager.getInstance().exitApp();
        });
        btn_pos.setOnClickListener(v -> {
            agreementDialog.dismiss();
            // Storing the current version code makes the check in loadData false until the version
            // code rises.
            SPUtils.getInstance().put(ConstantValue.ISFIRST_START, AppUtils.getAppVersionCode());
        });
        // 定义Dialog布局和参数
        agreementDialog = new Dialog(mainActivity, R.style.CommonAlertDialogStyle);
        agreementDialog.setContentView(view);
        // Back presses and outside taps cannot dismiss the dialog; only the two buttons close it.
        agreementDialog.setCancelable(false);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        lLayout_bg.setGravity(Gravity.CENTER);
        agreementDialog.show();
    }

    @Override
    public void findAllAdvertisingSuccess(List<BannerBean> bannerBeans) {
        hideLoadingDialog();
        initBanner(bannerBeans);
    }

    @Override
    public void findProductType1Success(List<PrimaryTypeBean> primaryTypeBeans) {
        // This, findProductVoWithPageSuccess and onErrorTip are the callbacks that stop the
        // refresh spinner; the banner callback does not.
        resetRefresh();
        hideLoadingDialog();
        PrimaryTypeBean primaryTypeBean = new PrimaryTypeBean();
        primaryTypeBean.setName("爆款推荐");
        // Prepends a name-only entry that createProductView treats as the hot section. This
        // changes the list the presenter passed in.
        primaryTypeBeans.add(0,primaryTypeBean);
        // Old sections are cleared first, with their requests, so a refresh does not stack
        // duplicates.
        compositeDisposable.clear();
        llProductList.removeAllViews();
        for (PrimaryTypeBean bean : primaryTypeBeans) {
            View view = createProductView(bean);
            llProductList.addView(view);
        }
    }

    @Override
    public void findProductVoWithPageSuccess(List<ProductBean> productBeanList) {
        resetRefresh();
        hideLoadingDialog();
    }

    @Override
    public void findProtocolSuccess(ProtocolBean protocolBean) {
        hideLoadingDialog();
        // A null protocol shows no dialog and leaves the version marker unchanged, so the request
        // repeats on the next load.
        if (protocolBean != null) {
            showServiceAgreementDialog(protocolBean.getValue());
        }
    }

    @Override
    public void onErrorTip(String msg) {
        resetRefresh();
        hideLoadingDialog();
        ToastUtils.showToast(mainActivity, msg);
    }

    @Override
    public void onErrorTip(String s, int i) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CommonEvent commonEvent) {
        String event = commonEvent.getTag();
        // Tags other than the two handled here are ignored.
        switch (event) {
            case "ProductListToLeaseFragment"://切换到租赁页面
                if (mainActivity != null) {
                    mainActivity.showFragment(1);
                }
                break;
            case "MainToRefreshLeaseFragment"://从第一页重新加载数据
                // Same reset-and-reload as pull-to-refresh.
                currentPage = 1;
                loadData();
                break;
        }
    }

    @Override
    public void onStart() {
        // Auto-play follows visibility: it starts in onStart and stops in onStop.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    private void resetRefresh() {
        // Each branch acts only when that state is active, so calling this with nothing running
        // does nothing.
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
        // Pairs with the register call in initView; the sections' requests end with their views.
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void OnBannerClick(int position) {
    }
}
