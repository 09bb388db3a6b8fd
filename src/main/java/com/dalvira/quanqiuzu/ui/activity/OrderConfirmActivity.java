/*
 * Drives the order-confirmation screen for renting one product. The product, its spec and its
 * stock id come from the launching Intent. The presenter is then asked for the default address,
 * the order summary and the WeChat app id, and each reply arrives in one of the *Success
 * callbacks, which fills the screen. Submitting runs check(), then awaitPactInfo and a
 * contract-preview dialog; on agreement, repaymentWayId picks the branch. "1" inserts the order
 * directly, "2" freezes the deposit through Alipay, and "3" goes through a WeChat pay score
 * pre-page before the freeze. A successful insert leads to PaymentPageActivity. The AMap location
 * listener and the user's choices fill shared fields (address, delivery, repayment way, GPS) that
 * insertOrderManage finally reads.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.bean.DefaultAddressBean;
import com.dalvira.quanqiuzu.bean.InsertOrderManageBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.manager.Alipay.AliPayManager;
import com.dalvira.quanqiuzu.manager.Alipay.AliPayResult;
import com.dalvira.quanqiuzu.manager.WeChat.WXShareAndLoginManager;
import com.dalvira.quanqiuzu.mvp.contract.OrderConfirmActivityContract;
import com.dalvira.quanqiuzu.mvp.model.OrderConfirmActivityModle;
import com.dalvira.quanqiuzu.mvp.presenter.OrderConfirmActivityPresenter;
import com.dalvira.quanqiuzu.runtimepermissions.PermissionManager;
import com.dalvira.quanqiuzu.ui.adapter.OrderConfirmOneselfAddressAdapter;
import com.dalvira.quanqiuzu.ui.adapter.OrderConfirmRepaymentWayAdapter;
import com.dalvira.quanqiuzu.utils.GlideUtils;
import com.dalvira.quanqiuzu.utils.LogUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单确认
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmActivityPresenter, OrderConfirmActivityModle>implements OrderConfirmActivityContract.View {
    /**
     * Address block: the name, phone and address texts are filled either from the default-address
     * reply or from the ReceiptAddressActivity result, and in both places llAddress and
     * llNoAddress are toggled so only one of them shows.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ll_noAddress)
    LinearLayout llNoAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Product summary views, filled once by showProductInfo from the productBean extra.
     */
    @BindView(R.id.iv_orderGoodImg)
    ImageView ivOrderGoodImg;
    @BindView(R.id.tv_orderGoodName)
    TextView tvOrderGoodName;
    @BindView(R.id.tv_orderGoodSpecification)
    TextView tvOrderGoodSpecification;
    @BindView(R.id.tv_orderGoodRent)
    TextView tvOrderGoodRent;
    /**
     * Price, term, freight and deposit views, redrawn by showOrderInfo on every pendOrderManage
     * reply.
     */
    @BindView(R.id.tv_leaseMoneySum)
    TextView tvLeaseMoneySum;
    @BindView(R.id.tv_leaseTerm)
    TextView tvLeaseTerm;
    @BindView(R.id.tv_freightMoney)
    TextView tvFreightMoney;
    @BindView(R.id.tv_cashPledge)
    TextView tvCashPledge;
    @BindView(R.id.et_userNote)
    EditText etUserNote;
    /**
     * Its selected state is the only record of whether the lease agreement was accepted; taps
     * toggle it and check() reads it.
     */
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * showOrderInfo enables or disables this button depending on whether the user already has an
     * order in progress.
     */
    @BindView(R.id.btn_confirmOrder)
    TextView btnConfirmOrder;
    @BindView(R.id.tv_leaseServiceAgreement)
    TextView tvLeaseServiceAgreement;

    /***********合同预览相关视图***********/
    private Dialog awaitPactInfoDialog;//合同预览dialog
    /**
     * rLayout_bg, ivBack and txt_title are shared by both dialogs, so they point at the views of
     * whichever dialog was built most recently.
     */
    private RelativeLayout rLayout_bg;
    private TextView txt_title;
    private ImageView ivBack;
    private ProgressBar progressbar;
    /**
     * Assigned in showAwaitPactInfoDialog before showWebView runs, because showWebView configures
     * and loads whatever this field holds.
     */
    private WebView dqhtWebView;
    private WebSettings webSettings;
    private TextView tvAgreeSign;//同意签署
    private TextView tvRefuseSign;//拒绝签署

    /***********微信支付分相关视图***********/
    private Dialog wxpayScoreDialog;//微信支付分前置页面弹窗

    /**
     * Recreated by each setRepaymentWay call, that is, once per pendOrderManage reply.
     */
    private OrderConfirmRepaymentWayAdapter orderConfirmRepaymentWayAdapter;
    private ProductBean productBean;//商品详情
    private ProductDetailBean productDetailBean;//商品规格、收货信息
    /**
     * Alias of this, set first in init(), and used everywhere a Context or activity is needed.
     */
    private BaseActivity mActivity;
    /**
     * Sent with pendOrderManage, awaitPactInfo and insertOrderManage, so it identifies the stock
     * item throughout the flow.
     */
    private String productRepositoryId;//商品库存ID
    public static final int SELECT_ADDRESS = 0x110;
    /**
     * addressId only gates submission in check(); the three express fields next to it are what
     * insertOrderManage actually sends, and all four are always assigned together.
     */
    private String addressId;//地址ID
    private String specification;//规格
    private String expressAdds;//收货地址
    private String expressName;//姓名
    private String expressPhone;//电话
    /**
     * Written only by a successful location fix, longitude first: for example, longitude 120.15
     * and latitude 30.28 give "120.15,30.28".
     */
    private String gpsAdds = "";//定位经纬度
    private String gpsAddsName = "";//定位地址
    /**
     * Keeps the currently chosen pickup point id even while the checkbox is unchecked; every place
     * that sends it substitutes "0" unless cbOneself is checked.
     */
    private String deliveryMethodId = "0";//配送方式ID默认0，自提时为配送表ID
    /**
     * Reset to the first option's id on every summary reply, then compared as "1", "2" or "3" by
     * the agree handler, moneyFreezeSuccess and insertOrderManageSuccess.
     */
    private String repaymentWayId;//归还方式ID,1作租金，2作押金，3作分期
    /**
     * Stays empty until the app-id reply arrives with a non-null bean; the "3" branch of
     * moneyFreezeSuccess refuses to start WeChat pay score while it is empty.
     */
    private String wx_appid = "";//微信appid
    /**
     * The latest summary reply; its cash pledge is passed to moneyFreeze, and the whole bean is
     * forwarded to PaymentPageActivity.
     */
    private PendOrderManageBean pendOrderManageBean;//下单提交页加载数据
    /**
     * Summary replies repeat on every checkbox toggle, so this flag keeps the "order in progress"
     * toast to one showing per activity instance.
     */
    private boolean isShowToast = true;//是否显示用户正在交易的订单提示标志位
    /**
     * Pickup-at-my-place section: hidden when the product does not allow pickup; checking the box
     * includes deliveryMethodId in requests.
     */
    @BindView(R.id.cb_oneself)
    CheckBox cbOneself;
    @BindView(R.id.ll_oneself)
    LinearLayout llOneself;
    @BindView(R.id.ll_oneselfAddress)
    LinearLayout llOneselfAddress;
    @BindView(R.id.tv_oneselfAddress)
    TextView tvOneselfAddress;
    @BindView(R.id.tv_oneselfDesc)
    TextView tvOneselfDesc;
    /**
     * Lists the repayment options from the summary reply; setRepaymentWay rebuilds it.
     */
    @BindView(R.id.rv_repaymentWay)
    RecyclerView rvRepaymentWay;

    /***********定位相关参数***********/
    private AMapLocationClient locationClient = null; //声明AMapLocationClient类对象
    /**
     * Both stay null when location permission is refused, which is why onStop and onDestroy
     * null-check the client.
     */
    private AMapLocationClientOption locationOption = null; //声明定位参数


    /**
     * Order matters here: mActivity must be set before the extras are read through it, and the
     * extras must be read before initView, because showProductInfo and the pickup setup read
     * productBean and productDetailBean.
     */
    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("订单确认", "", true);
        // A missing extra leaves the field null; showProductInfo and initView then skip their
        // sections instead of failing.
        productBean = mActivity.getIntent().getParcelableExtra("productBean");//商品详情
        specification = mActivity.getIntent().getStringExtra("specification");//规格
        productRepositoryId = mActivity.getIntent().getStringExtra("productRepositoryId");//商品同规格库存ID
        productDetailBean = mActivity.getIntent().getParcelableExtra("productDetailBean");//商品规格、收货信息
        initView();
        initLocation();
        initListener();
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model; the presenter's results come back
        // through the Contract.View methods implemented below.
        mPresenter.setVM(this, mModel);
    }

    private void initView() {
        // If productDetailBean is null, the pickup section keeps its layout visibility and
        // deliveryMethodId stays "0".
        if (productDetailBean != null) {
            //不支持到我处自提时隐藏自提选项，支持时默认取LeaseDeliveryAdd第一项为自提地址
            if (productDetailBean.getIsOneself() == 0) {
                deliveryMethodId = String.valueOf(0);
                llOneself.setVisibility(View.GONE);
            } else {
                // Requires at least one pickup point whenever isOneself is non-zero. The first
                // point is preselected, but its id is only sent once cbOneself is checked.
                ProductDetailBean.LeaseDeliveryAddBean leaseDeliveryBean = productDetailBean.getLeaseDeliveryAdd().get(0);
                llOneself.setVisibility(View.VISIBLE);
                // Delivery and detail are joined by two tabs: for example, "Store A" and "Room 2"
                // give "Store A\t\tRoom 2".
                tvOneselfAddress.setText(String.format("%s\t\t%s", leaseDeliveryBean.getDelivery(), leaseDeliveryBean.getDetail()));
                deliveryMethodId = String.valueOf(leaseDeliveryBean.getId());
            }
        }
        /*********设置租赁服务协议*********/
        tvLeaseServiceAgreement.setText(Html.fromHtml("我已阅读并同意<font color = '#53b7b1'>《用户租赁及服务协议》</font>"));
        // The product info is drawn from the extras at once. The loading dialog covers the three
        // requests fired by loadData, and each success callback hides it, so the first reply to
        // arrive dismisses it.
        showProductInfo();
        showLoadingDialog(false, false);
        loadData();
    }

    /**
     * Each toggle shows or hides the pickup description and asks for a fresh summary, with either
     * the pickup id or "0". The reply rebuilds the repayment list and resets repaymentWayId to the
     * first option.
     */
    private void initListener() {
        //"到我处自提"checkbox监听
        cbOneself.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvOneselfDesc.setVisibility(View.VISIBLE);
            } else {
                tvOneselfDesc.setVisibility(View.GONE);
            }
            mPresenter.pendOrderManage(productRepositoryId, isChecked ? deliveryMethodId : "0");
        });
    }

    /**
     * 加载信息
     */
    private void loadData() {
        //获取默认收货地址
        mPresenter.getDefaultExpressAdds();
        //下单提交页加载数据
        mPresenter.pendOrderManage(productRepositoryId, "0");
        //微信获取到AppId
        mPresenter.weChatLoginGetAppId();
    }

    /**
     * 显示商品基本信息
     */
    @SuppressLint("SetTextI18n")
    private void showProductInfo() {
        // The image path from the bean is appended to a fixed host prefix; rent 15 is shown as
        // "15元/天".
        if (productBean != null) {
            GlideUtils.loadImage(mActivity, "http://shop.example" + productBean.getImagePath(), ivOrderGoodImg);
            tvOrderGoodName.setText(productBean.getProductName());
            tvOrderGoodSpecification.setText("规格：" + specification);
            tvOrderGoodRent.setText(productBean.getRent() + "元/天");
        }
    }

    /**
     * 下单提交页加载数据
     *
     * @param pendOrderManageBean
     */
    @SuppressLint("SetTextI18n")
    private void showOrderInfo(PendOrderManageBean pendOrderManageBean) {
        // A null reply leaves every summary view as it was.
        if (pendOrderManageBean != null) {
            tvLeaseMoneySum.setText("¥" + pendOrderManageBean.getLeaseMoneySum());
            tvLeaseTerm.setText(pendOrderManageBean.getLeaseTerm() + "天");
            tvFreightMoney.setText("¥" + pendOrderManageBean.getFreight());//运费
            tvCashPledge.setText("押金：￥" + pendOrderManageBean.getCashPledge());//押金
            setRepaymentWay(pendOrderManageBean);
            // Only an order quantity of exactly 0 enables submission. Any other count, such as 1,
            // greys the button out so a second order cannot start while one is in progress.
            if (pendOrderManageBean.getOrderQuantity() == 0) {
                btnConfirmOrder.setEnabled(true);
                btnConfirmOrder.setBackgroundResource(R.drawable.shape_bg_no_radius);
            } else {
                btnConfirmOrder.setEnabled(false);
                btnConfirmOrder.setBackgroundColor(Color.parseColor("#8AABCE"));
                if (isShowToast) {
                    // The flag is cleared before the toast, so later summary replies for the same
                    // screen stay silent.
                    isShowToast = false;
                    ToastUtils.showToast(mActivity, "您有一个正在交易的订单");
                }
            }
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // If the permission is refused, only an explanatory dialog appears and no location is
        // requested, so gpsAdds and gpsAddsName stay empty.
        PermissionManager.check(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new PermissionManager.PermissionListener() {

                    @Override
                    public void result(boolean isSuccess) {
                        if (isSuccess) {
                            location();
                        } else {
                            showConfirmView("温馨提示", "需要您开启定位服务，请到设置->应用管理中,打开定位服务");
                        }

                    }
                });
    }

    /**
     * 高德地图定位
     */
    private void location() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // Continuous mode with reverse geocoding (see getDefaultOption), so each fix overwrites
        // the GPS fields until onStop stops the client.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 高德定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is only logged; the GPS fields keep their last values.
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                }
                //定位质量报告
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(amapLocation.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS星数：").append(amapLocation.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + amapLocation.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + amapLocation.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");

                // A failed fix keeps the GPS fields of the last good one.
                if (amapLocation.getErrorCode() != 0) {
                    return;
                }
                //得到经度纬度地址信息
                double gpsLng = amapLocation.getLongitude();
                double gpsLAT = amapLocation.getLatitude();
                // The trimmed parts are joined with no separator: country "A", province "B", city
                // "C", district "D" and street "E" give gpsAddsName "ABCDE".
                String gpsCountry = amapLocation.getCountry().trim();//国家
                String gpsProvince = amapLocation.getProvince().trim();//省份
                String gpsCity = amapLocation.getCity().trim();//市
                String gpsDistrict = amapLocation.getDistrict().trim();//县
                String gpsStreet = amapLocation.getStreet().trim();//镇
                gpsAdds = gpsLng + "," + gpsLAT;
                gpsAddsName = gpsCountry + gpsProvince + gpsCity + gpsDistrict + gpsStreet;
            } else {
                LogUtils.d("定位失败，loc is null");
            }
        }
    };

    /**
     * 高德定位默认参数
     *
     * @return
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy location with reverse geocoding switched on; the listener
        // depends on that to read the country, province, city, district and street.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(0);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        //可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        // The protocol setting just above is applied through a static method, so it affects the
        // client globally rather than only this option object.
        return mOption;
    }

    /**
     * 确认弹窗
     *
     * @param title
     * @param confirm
     */
    private void showConfirmView(String title, String confirm) {
        // Purely informational: the dialog cannot be cancelled, and the button's handler does
        // nothing beyond what the builder does on click.
        new CustomAlertDialog(mActivity).builder().setTitle(title)
                .setMsg(confirm).setCancelable(false)
                .setPositiveButton("确定", view -> {
                }).show();
    }

    /**
     * One handler covers every bound click target; the view id selects the action.
     */
    @OnClick({R.id.btn_confirmOrder, R.id.btn_oneselfUpdate, R.id.iv_bianji, R.id.iv_check, R.id.tv_leaseServiceAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirmOrder://提交
                // Submission is blocked unless check() passes. The contract preview request's
                // reply is handled in awaitPactInfoSuccess, which opens the preview dialog.
                if (check()) {
                    showLoadingDialog(false, false);
                    mPresenter.awaitPactInfo(productRepositoryId, specification);//获取合同预览
                }
                break;
            case R.id.btn_oneselfUpdate://添加/更改自提地址
                showOneselfAddressPopupWindow();
                break;
            case R.id.iv_bianji://添加/更改地址
                // The chosen address returns through onActivityResult under SELECT_ADDRESS.
                Intent intent = new Intent(mActivity, ReceiptAddressActivity.class);
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.iv_check://服务协议选择
                // Tapping the icon toggles its selected state on each click, and the icon shows it.
                ivCheck.setSelected(!ivCheck.isSelected());
                ivCheck.setImageResource(ivCheck.isSelected() ? R.drawable.icon_radio_select : R.drawable.icon_radio_unselect);
                break;
            case R.id.tv_leaseServiceAgreement://服务协议
                // Opening the agreement page does not tick ivCheck; the user must still tap the
                // icon.
                Intent serviceIntent = new Intent(mActivity, WebViewActivity.class);
                serviceIntent.putExtra("title", "租赁服务协议");
                serviceIntent.putExtra("pathUrl", "http://lease.example/privacy");
                startActivity(serviceIntent);
                break;
        }
    }

    /**
     * 自提地址弹窗
     */
    private void showOneselfAddressPopupWindow() {
        // Built anew on every tap. It reads productDetailBean.getLeaseDeliveryAdd(), so it needs
        // the productDetailBean extra.
        View contentView = View.inflate(this, R.layout.view_oneself_address_dialog, null);
        RecyclerView rvOneselfAddress = (RecyclerView) contentView.findViewById(R.id.rv_oneselfAddress);
        int screenWidth = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Width is the screen width minus 20 dp: for example, 1080 px at density 3 gives 1080 - 60
        // = 1020 px.
        PopupWindow popupWindow = new PopupWindow(contentView, screenWidth - dpToPixel(mActivity, 20), ViewGroup.LayoutParams.WRAP_CONTENT);
        rvOneselfAddress.setLayoutManager(new LinearLayoutManager(mActivity));//设置纵向排列
        rvOneselfAddress.setHasFixedSize(true);
        OrderConfirmOneselfAddressAdapter oneselfAddressAdapter = new OrderConfirmOneselfAddressAdapter(productDetailBean.getLeaseDeliveryAdd());
        //设置item点击监听
        oneselfAddressAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Choosing an item only updates the label and deliveryMethodId without a new summary
            // request. The new id is sent by the next checkbox toggle and by insertOrderManage
            // when cbOneself is checked.
            popupWindow.dismiss();
            ProductDetailBean.LeaseDeliveryAddBean leaseDeliveryBean = (ProductDetailBean.LeaseDeliveryAddBean) baseQuickAdapter.getData().get(position);
            tvOneselfAddress.setText(String.format("%s\t\t%s", leaseDeliveryBean.getDelivery(), leaseDeliveryBean.getDetail()));
            deliveryMethodId = String.valueOf(leaseDeliveryBean.getId());
        });
        rvOneselfAddress.setAdapter(oneselfAddressAdapter);
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it. The popup
        // drops below llOneselfAddress, shifted 15 px down.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出动画
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        popupWindow.showAsDropDown(llOneselfAddress, 0, 15);
    }

    /**
     * 设置还款方式
     *
     * @param pendOrderManageBean
     */
    protected void setRepaymentWay(PendOrderManageBean pendOrderManageBean) {
        // Runs on every summary reply. It needs a non-empty repayment list, because the first
        // entry becomes the default and replaces any earlier choice.
        rvRepaymentWay.setLayoutManager(new LinearLayoutManager(mActivity));//设置纵向排列
        rvRepaymentWay.setHasFixedSize(true);
        orderConfirmRepaymentWayAdapter = new OrderConfirmRepaymentWayAdapter(pendOrderManageBean.getRepaymentWayIdOut());
        //设置子item点击监听
        orderConfirmRepaymentWayAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Only taps on iv_checkState change the choice: the option's id is stored and the
            // adapter's highlight moves to that row.
            PendOrderManageBean.RepaymentWayIdOutBean repaymentWayBean = (PendOrderManageBean.RepaymentWayIdOutBean) baseQuickAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_checkState:
                    repaymentWayId = repaymentWayBean.getId();
                    orderConfirmRepaymentWayAdapter.setCurrentSelect(position);
                    break;
            }

        });
        rvRepaymentWay.setAdapter(orderConfirmRepaymentWayAdapter);
        orderConfirmRepaymentWayAdapter.setCurrentSelect(0);
        repaymentWayId = pendOrderManageBean.getRepaymentWayIdOut().get(0).getId();//默认第一项
    }

    /**
     * 顯示合同預覽dialog
     *
     * @param url
     */
    @SuppressLint("SetTextI18n")
    private void showAwaitPactInfoDialog(String url) {
        // A fresh dialog is built on each successful preview request, and the shared view fields
        // are reassigned to its views before showWebView reads dqhtWebView.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.view_awaitpactinfo_dialog, null);
        Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        rLayout_bg = (RelativeLayout) contentView.findViewById(R.id.rLayout_bg);
        ivBack = (ImageView) contentView.findViewById(R.id.iv_back);
        txt_title = (TextView) contentView.findViewById(R.id.txt_title);
        dqhtWebView = (WebView) contentView.findViewById(R.id.dqhtWebView);

        tvAgreeSign = (TextView) contentView.findViewById(R.id.tv_agreeSign);
        tvRefuseSign = (TextView) contentView.findViewById(R.id.tv_refuseSign);

        txt_title.setText("合同预览");

        showWebView(url);
        ivBack.setOnClickListener(view -> {
            awaitPactInfoDialog.dismiss();
        });

        // The dialog is dismissed first, which destroys its web view through the dismiss listener.
        // Then "1" saves the order at once, "2" freezes the deposit (continued in
        // moneyFreezeSuccess), and "3" shows the pay score pre-page; any other value just closes
        // the preview.
        tvAgreeSign.setOnClickListener(view -> {
            awaitPactInfoDialog.dismiss();

            if (repaymentWayId.equals("1")) {   //归还方式为租金
                insertOrderManage();
            } else if (repaymentWayId.equals("2")) {    //归还方式为押金
                showLoadingDialog(false, false);
                // The deposit amount comes from the most recent summary reply.
                mPresenter.moneyFreeze(pendOrderManageBean.getCashPledge(), repaymentWayId);
            } else if (repaymentWayId.equals("3")) {    //归还方式为分期
                //微信支付分前置页面
                showWxpayScoreDialog();
            }
        });

        tvRefuseSign.setOnClickListener(view -> {
            awaitPactInfoDialog.dismiss();
        });
        //定义dialog
        awaitPactInfoDialog = new Dialog(mActivity, R.style.CommonAlertDialogStyle);
        // The click lambdas above read awaitPactInfoDialog when a click happens, by which time
        // this new dialog has been assigned to the field.
        awaitPactInfoDialog.setContentView(contentView);
        awaitPactInfoDialog.setCancelable(false);
        // The web view goes with its dialog: each submit builds a new one.
        awaitPactInfoDialog.setOnDismissListener(dialog -> ((WebView) contentView.findViewById(R.id.dqhtWebView)).destroy());
        // The background spans the full display width and parent height, with its content centred.
        rLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        rLayout_bg.setGravity(Gravity.CENTER);
        awaitPactInfoDialog.show();
    }


    /**
     * 顯示微信支付分前置页dialog
     */
    @SuppressLint("SetTextI18n")
    private void showWxpayScoreDialog() {
        // Built like the preview dialog, and it overwrites the shared rLayout_bg, ivBack and
        // txt_title fields with its own views.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.view_wxpayscore_dialog, null);
        Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        rLayout_bg = (RelativeLayout) contentView.findViewById(R.id.rLayout_bg);
        ivBack = (ImageView) contentView.findViewById(R.id.iv_back);
        txt_title = (TextView) contentView.findViewById(R.id.txt_title);
        TextView tv_wxpayScoreProductName = (TextView) contentView.findViewById(R.id.tv_wxpayScoreProductName);
        TextView tv_wxpayScoreRent = (TextView) contentView.findViewById(R.id.tv_wxpayScoreRent);
        TextView tv_wxpayScoreLeasePeriod = (TextView) contentView.findViewById(R.id.tv_wxpayScoreLeasePeriod);
        LinearLayout ll_freeDepositRental = (LinearLayout) contentView.findViewById(R.id.ll_freeDepositRental);
        TextView tv_wxpayscoreAgreement = (TextView) contentView.findViewById(R.id.tv_wxpayscoreAgreement);

        txt_title.setText(getResources().getString(R.string.app_name));
        /*********************商品基本信息*********************/
        if (productBean != null) {
            tv_wxpayScoreProductName.setText(productBean.getProductName());
            tv_wxpayScoreRent.setText(productBean.getRent() + "元/天");
            // The lease period shown here comes from productBean, not from the summary reply's
            // lease term.
            tv_wxpayScoreLeasePeriod.setText(productBean.getLeasePeriod() + "天");
        }
        tv_wxpayscoreAgreement.setText(Html.fromHtml("点击即同意<font color = '#5bbd6e'>《委托扣款授权书》</font>"));

        ivBack.setOnClickListener(view -> {
            wxpayScoreDialog.dismiss();
        });

        // Continues the "3" branch: the same deposit-freeze request is made, and
        // moneyFreezeSuccess then starts WeChat pay score.
        ll_freeDepositRental.setOnClickListener(view -> {
            wxpayScoreDialog.dismiss();
            showLoadingDialog(false, false);
            mPresenter.moneyFreeze(pendOrderManageBean.getCashPledge(), repaymentWayId);
        });

        tv_wxpayscoreAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //定义dialog
        wxpayScoreDialog = new Dialog(mActivity, R.style.CommonAlertDialogStyle);
        wxpayScoreDialog.setContentView(contentView);
        wxpayScoreDialog.setCancelable(false);
        rLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        rLayout_bg.setGravity(Gravity.CENTER);
        wxpayScoreDialog.show();
    }


    /**
     * 保存订单信息
     */
    private void insertOrderManage() {
        // Only reached after check() has passed, so addressId, and with it the three express
        // fields assigned alongside it, is already set.
        showLoadingDialog(false, false);
        Map<String, String> params = new HashMap<>();
        params.put("productRepositoryId", productRepositoryId);
        params.put("expressAdds", expressAdds);
        params.put("expressName", expressName);
        params.put("expressPhone", expressPhone);
        // The "remarks" key carries the spec text; the user's own note goes under "userNote",
        // trimmed.
        params.put("remarks", specification);
        // Until a fix arrives, or if location permission was refused, gpsAdds and gpsAddsName are
        // still empty and are sent as empty.
        params.put("gpsAdds", gpsAdds);
        params.put("gpsAddsName", gpsAddsName);
        params.put("repaymentWayId", repaymentWayId);
        params.put("userNote", etUserNote.getText().toString().trim());
        // The pickup point id is sent only while the checkbox is checked; otherwise "0".
        params.put("deliveryMethodId", cbOneself.isChecked() ? deliveryMethodId : "0");
        // The reply arrives in insertOrderManageSuccess, which opens the payment page.
        mPresenter.insertOrderManage(params);
    }

    /**
     * 跳转支付页
     */
    private void gotoPaymentPageActivity(int orderManageId) {
        // pageType 3 marks a submission before shipping. The id goes as text (57 becomes "57"),
        // and the summary bean travels with the Intent.
        Intent intent = new Intent(mActivity, PaymentPageActivity.class);
        intent.putExtra("pageType", 3);//1-租金，2-首期租金+续费，3-发货前提交
        intent.putExtra("orderManageId", String.valueOf(orderManageId));
        intent.putExtra("pendOrderManageBean", pendOrderManageBean);
        startActivity(intent);
        // Finishing here means going back from the payment page skips this screen.
        mActivity.finish();
    }

    /**
     * 顯示合同內容
     *
     * @param url
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showWebView(String url) {
        //进度条
        progressbar = new ProgressBar(mActivity, null,
                android.R.attr.progressBarStyleHorizontal);
        // A 3 px tall horizontal bar at position 0,0. WebView extends AbsoluteLayout, so the bar
        // can be added as a child of the web view itself.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));
        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar);
        progressbar.setProgressDrawable(drawable);
        //添加进度条
        dqhtWebView.addView(progressbar);
        // Pages are laid out in a single column at overview width, with JavaScript and DOM storage
        // on and caching off, so every preview is fetched fresh.
        webSettings = dqhtWebView.getSettings();
        //排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //适应缩放屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // File URLs may not read other files or other origins; these setters exist from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 some mixed HTTP content is allowed on HTTPS pages, as the compatibility
            // mode defines.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUserAgentString("User-Agent");
        //用户优先级 高
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //使用宽视图窗口适应屏幕
        webSettings.setUseWideViewPort(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        dqhtWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        dqhtWebView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        // Keeps navigation inside the preview, except for a fixed set of schemes that are handed
        // to other apps.
        dqhtWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, leaving the load to the WebView's default handling.
                if (url == null) {
                    return false;
                }

                try {
                    // These are plain prefix tests; "baidu" has no colon, so it matches any URL
                    // that begins with those letters.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮箱
                            || url.startsWith("tel:")//电话
                            || url.startsWith("dianping://")//大众点评
                            || url.startsWith("baidu")//百度
                    ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                {
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                // Every other URL is loaded in this same web view, and true tells WebView the load
                // is handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();// 证书校验失败时终止加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        dqhtWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if hidden, so a later
                // navigation inside the preview brings the bar back.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The URL is the data field of the awaitPactInfo reply.
        dqhtWebView.loadUrl(url);
    }

    /**
     * 确认订单前校验
     *
     * @return
     */
    private boolean check() {
        // Submission needs an address id and the ticked lease service agreement. The id is set by
        // the default address reply or by ReceiptAddressActivity.
        if (VerifyUtils.isEmpty(addressId)) {
            ToastUtils.showToast(mActivity, "请选择收货地址！");
            return false;
        }
        // The selected state changes only through taps on ivCheck in onViewClicked.
        if (!ivCheck.isSelected()) {
            ToastUtils.showToast(mActivity, "请阅读并同意《用户租赁及服务协议》");
            return false;
        }
        return true;
    }

    /**
     * A null bean shows the no-address block and leaves addressId unset, so check() keeps blocking
     * submission until an address is chosen.
     */
    @Override
    public void getDefaultExpressAddsSuccess(DefaultAddressBean defaultAddressBean) {
        hideLoadingDialog();
        if (defaultAddressBean == null) {
            llAddress.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            name.setText(defaultAddressBean.getName());
            phoneNum.setText(defaultAddressBean.getPhone());
            address.setText(defaultAddressBean.getExpressAdds());
            addressId = defaultAddressBean.getId();
            this.expressAdds = defaultAddressBean.getExpressAdds();
            this.expressName = defaultAddressBean.getName();
            this.expressPhone = defaultAddressBean.getPhone();
        }
    }

    /**
     * Each reply replaces the stored bean before redrawing, so the later deposit freeze and
     * payment page use the newest figures.
     */
    @Override
    public void pendOrderManageSuccess(PendOrderManageBean pendOrderManageBean) {
        this.pendOrderManageBean = pendOrderManageBean;
        hideLoadingDialog();
        showOrderInfo(pendOrderManageBean);
    }

    @Override
    public void awaitPactInfoSuccess(PayBean payBean) {
        hideLoadingDialog();
        if (payBean != null) {
            if (payBean.getCode() == 200) {
                showAwaitPactInfoDialog(payBean.getData());
            } else {
                ToastUtils.showToast(mActivity, payBean.getMsg());
            }
        }
    }

    @Override
    public void moneyFreezeSuccess(PayBean payBean) {
        hideLoadingDialog();
        if (payBean != null) {
            if (payBean.getCode() == 200) {
                switch (repaymentWayId) {
                    case "2":
                        AliPayManager.getInstance().startPay(payBean.getData(), mActivity, new AliPayManager.PayResultListener() {
                            @Override
                            public void onPaySuccess(AliPayResult aliPayResult) {
                                insertOrderManage();
                            }

                            @Override
                            public void onPayFailed(AliPayResult aliPayResult) {
                            }
                        });
                        break;
                    case "3":
                        // The app id comes from the weChatLoginGetAppId reply; if that has not
                        // arrived, this branch only toasts.
                        if (!VerifyUtils.isEmpty(wx_appid)) {
                            WXShareAndLoginManager.init(mActivity, wx_appid).startWxpayScore(payBean.getData(), new WXShareAndLoginManager.WxpayScoreResultCallBack() {
                                @Override
                                public void onWxpayScoreSuccess(WXOpenBusinessView.Resp resp) {
                                    insertOrderManage();
                                }

                                @Override
                                public void onWxpayScoreFailed(String message) {
                                    ToastUtils.showToast(mActivity, message);
                                }
                            });
                        } else {
                            ToastUtils.showToast(mActivity, "微信appid为空");
                        }
                        break;
                }
            } else {
                ToastUtils.showToast(mActivity, payBean.getMsg());
            }
        }
    }

    @Override
    public void weChatLoginGetAppIdSuccess(WechatAppInfoBean wechatAppInfoBean) {
        hideLoadingDialog();
        if (wechatAppInfoBean != null) {
            this.wx_appid = wechatAppInfoBean.getAppid();
        }
    }

    @Override
    public void insertOrderManageSuccess(InsertOrderManageBean insertOrderManageBean) {
        hideLoadingDialog();
        if (repaymentWayId.equals("1")) {   //归还方式为租金
            gotoPaymentPageActivity(insertOrderManageBean.getOrderManageId());
        } else if (repaymentWayId.equals("2") || repaymentWayId.equals("3")) {    //押金已减免，继续支付首期租金
            new CustomAlertDialog(mActivity).builder().setTitle("提示")
                    .setMsg("押金已减免").setCancelable(false)
                    .setPositiveButton("去支付首期租金", view -> {
                        gotoPaymentPageActivity(insertOrderManageBean.getOrderManageId());
                    }).show();
        }
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int code) {
        hideLoadingDialog();
        if (code == 1) {
            if (awaitPactInfoDialog != null) {
                awaitPactInfoDialog.dismiss();
            }
        }
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker is handled; its AddressBean replaces
        // the displayed address and the four stored fields.
        if (resultCode == RESULT_OK && requestCode == SELECT_ADDRESS) {
            AddressBean addressBean = data.getParcelableExtra(ReceiptAddressActivity.ADDRESS_INFO);
            // With no bean returned, only the visibility changes; the stored address fields keep
            // their previous values.
            if (addressBean == null) {
                llAddress.setVisibility(View.GONE);
                llNoAddress.setVisibility(View.VISIBLE);
            } else {
                llAddress.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);
                name.setText(addressBean.getName());
                phoneNum.setText(addressBean.getPhone());
                address.setText(addressBean.getExpressAdds());
                addressId = addressBean.getId();
                this.expressAdds = addressBean.getExpressAdds();
                this.expressName = addressBean.getName();
                this.expressPhone = addressBean.getPhone();
            }
        }
    }

    @Override
    protected void onStop() {
        // Stopping here ends the continuous updates once the screen is hidden; onDestroy then
        // releases the client.
        super.onStop();
        if (locationClient != null) {
            // 停止定位
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // 销毁定位客户端
            locationClient.onDestroy();
        }
    }


    //dp转px
    public static int dpToPixel(Context context, int dp) {
        // Converts with rounding: 20 dp at density 2.75 gives 55 px.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Negative values are returned unchanged, so -5 stays -5 rather than being scaled.
        if (dp >= 0) {
            return Math.round(dp * metrics.density);
        } else {
            return dp;
        }
    }

}
