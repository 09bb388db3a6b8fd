/*
 * Shows the wallet's available credit and a grid of service shortcuts, and can show and save a QR
 * code for the app download link. init builds the menu and calls the presenter's wallet;
 * walletSuccess stores appDownloadUrl and shows the credit. A click on ll_erweima opens the QR
 * dialog only once that URL is set. The dialog encodes the URL with ZXing into a bitmap and can be
 * closed with its close icon. Its save button checks storage permission and then writes the image
 * as a JPEG into DCIM/Camera on external storage.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CommonToolBean;
import com.dalvira.quanqiuzu.bean.WalletBean;
import com.dalvira.quanqiuzu.mvp.contract.MyWalletActivityContract;
import com.dalvira.quanqiuzu.mvp.model.MyWalletActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.MyWalletActivityPresenter;
import com.dalvira.quanqiuzu.runtimepermissions.PermissionManager;
import com.dalvira.quanqiuzu.ui.adapter.MyCommonToolAdapter;
import com.dalvira.quanqiuzu.ui.adapter.decoration.GridDividerItemDecoration;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包
 *
 */
public class MyWalletActivity extends BaseActivity<MyWalletActivityPresenter, MyWalletActivityModel> implements MyWalletActivityContract.View {

    private BaseActivity mActivity = null;

    @BindView(R.id.tv_availableCredit)
    TextView tvAvailableCredit;
    @BindView(R.id.rv_otherService)
    RecyclerView rvOtherService;

    private MyCommonToolAdapter myCommonToolAdapter;

    /**
     * Holds the most recently opened QR dialog so the close icon can dismiss it; each opening
     * creates a new Dialog.
     */
    private Dialog dialog;

    /**
     * 二维码图片大小
     */
    private int width = 500;
    /**
     * Used both as the ZXing encode size and as the pixel array size: 500 × 500 gives 250000
     * pixels.
     */
    private int height = 500;
    /**
     * app下载地址
     */
    private String appDownloadUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_mywallet;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("我的钱包", "", true);
        initServiceMenu();
        showLoadingDialog(false, false);
        mPresenter.wallet();
    }

    private void initServiceMenu() {
        //设置常用工具部分的数据
        List<CommonToolBean> commonToolBeans = new ArrayList<>();
        // The menu has a single entry, so position 0 is the only one the click listener handles.
        commonToolBeans.add(new CommonToolBean(R.drawable.icon_bankcard, "我的银行卡"));
        rvOtherService.setLayoutManager(new GridLayoutManager(mActivity, 3));
        //提升 RecyclerView 流畅度
        rvOtherService.setHasFixedSize(true);
        //设置分割线
        rvOtherService.addItemDecoration(new GridDividerItemDecoration(2, getResources().getColor(R.color.bgColor)));
        myCommonToolAdapter = new MyCommonToolAdapter(commonToolBeans);
        myCommonToolAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position == 0){
                ActivityUtils.startActivity(MyBankCardListActivity.class);
            }
        });
        rvOtherService.setAdapter(myCommonToolAdapter);
    }

    @OnClick({R.id.ll_erweima})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_erweima:
                // Before the wallet data arrives, or when the URL is empty, the click does
                // nothing.
                if(!VerifyUtils.isEmpty(appDownloadUrl)){
                    showQRCodeDialog();
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void walletSuccess(WalletBean walletBean) {
        hideLoadingDialog();
        // A null bean leaves both the stored URL and the credit text unchanged.
        if(walletBean != null){
            appDownloadUrl = walletBean.getAppDownloadUrl();
            // The credit is shown after a yuan sign, so a credit of 100 appears as ￥100.
            tvAvailableCredit.setText("￥" + walletBean.getAvailableCredit());
        }
    }

    @Override
    public void onErrorTip(String error) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity,error);
    }

    @Override
    public void onErrorTip(String error, int type) {

    }

    /**
     * 显示二维码
     */
    private void showQRCodeDialog() {
        //加载带二维码的view
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_qrcode_alertdialog, null);
        // 获取屏幕显示的默认设备
        Display display = ((WindowManager) mActivity.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

        RelativeLayout rLayout_bg = view.findViewById(R.id.rLayout_bg);
        ImageView iv_dialogClose = view.findViewById(R.id.iv_dialogClose);
        ImageView iv_qrcode = view.findViewById(R.id.iv_qrcode);
        TextView btn_saveQRCode = view.findViewById(R.id.btn_saveQRCode);

        // One bitmap is made for each dialog opening and is shared by the image view and the save
        // button.
        Bitmap qrcode = createQRCode(appDownloadUrl);
        iv_qrcode.setImageBitmap(qrcode);

        iv_dialogClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btn_saveQRCode.setOnClickListener(v -> {
            PermissionManager.checkMustStorage(mActivity, isAllow -> {
                if(isAllow){
                    saveBitmapToSdCard(qrcode);
                }else{
                    ToastUtils.showToast(mActivity,"请在权限管理中打开存储权限");
                }
            });
        });

        dialog = new Dialog(mActivity, R.style.CommonAlertDialogStyle);
        dialog.setContentView(view);
        // 重新设置内部布局大小
        rLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.6), (int) (display.getWidth() * 0.7)));
        // Both sides of the panel come from the display width: on a display 1080 px wide, the
        // panel is 648 px wide and 756 px tall.
        dialog.show();
    }

    /**
     * 生成二维码图片（不落地）
     */
    private Bitmap createQRCode(String QRCodeUrl) {
        QRCodeWriter writer = new QRCodeWriter();
        //用utf-8编码生成二维码
        Map<EncodeHintType, String> hst = new HashMap<>();
        // The hint makes ZXing encode the URL's characters as UTF-8 inside the code.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix m = null;
        try {
            m = writer.encode(QRCodeUrl, BarcodeFormat.QR_CODE, width, height, hst);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // One int is kept for each point of the encoded matrix: each set point becomes opaque
        // black and each unset point opaque white, in ARGB.
        int[] pixels = new int[width * height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (m.get(i, j)) {
                    // Because width equals height, the index i * width + j writes every slot from
                    // 0 to 249999 exactly once.
                    pixels[i * width + j] = 0xff000000;
                } else {
                    pixels[i * width + j] = 0xffffffff;
                }
            }
        }
        // RGB_565 keeps no alpha channel, which these fully opaque black and white values do not
        // need.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }

    /**
     * 保存二维码到文件
     */
    private void saveBitmapToSdCard(Bitmap bitmap) {
        // 首先保存图片
        String fileName = "";
        // If external storage is not mounted, the exception thrown below is caught, which clears
        // fileName and leads to the failure toast.
        String state = Environment.getExternalStorageState();
        File file = null;
        FileOutputStream outStream = null;
        try {
            //如果外部储存可用
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                //获取目录
                file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
                //如果目录不存在，则创建一个目录
                if (!file.exists()) {
                    file.mkdirs();
                }
                //文件名为当前系统时间
                fileName = System.currentTimeMillis() + ".jpg";
                File qrcodeFile = new File(file, fileName);
                outStream = new FileOutputStream(qrcodeFile);
                // fileName is set to the full path only once the stream opens. Success is judged
                // below by fileName not being empty; a failure during compress or flush clears it.
                fileName = qrcodeFile.getAbsolutePath();
            } else {
                throw new Exception("创建文件失败!");
            }
            // The bitmap is written as a JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            // The stream may be closed again in finally; closing a FileOutputStream that is
            // already closed has no effect.
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            fileName = "";
        } finally {
            try {
                // This covers the case where an exception skipped the close above; errors while
                // closing are ignored and do not change the toast.
                if (outStream != null) outStream.close();
            } catch (IOException ignored) {
            }
        }
        // A non-empty fileName shows that the stream opened and that compress, flush and close all
        // finished without an exception.
        if(!VerifyUtils.isEmpty(fileName)){
            ToastUtils.showToast(mActivity,"图片已保存至相册");
        }else{
            ToastUtils.showToast(mActivity,"图片保存失败");
        }
    }

}
