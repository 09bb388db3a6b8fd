/*
 * Runs identity verification in a fixed chain: it photographs the front of an ID card, reads it
 * with the OCR SDK, photographs the back, runs a face liveness check, and uploads each of the
 * three images. The OCR callback on each card side starts the next step, and the liveness result
 * is saved as a JPEG before it is uploaded. Every upload success sets one of three flags and
 * stores the server path in the shared RealApprove object. Submitting first needs all three flags,
 * the education, contact and address fields. It then sends a field map through the presenter,
 * whose success or error callbacks close the loading dialog and re-enable the button.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.dalvira.quanqiuzu.BaseApplication;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.MapBean;
import com.dalvira.quanqiuzu.bean.RealApprove;
import com.dalvira.quanqiuzu.bean.UploadImageBean;
import com.dalvira.quanqiuzu.common.HttpAddress;
import com.dalvira.quanqiuzu.common.facesdk.Config;
import com.dalvira.quanqiuzu.mvp.contract.AuthenticationActivityContract;
import com.dalvira.quanqiuzu.mvp.model.AuthenticationActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.AuthenticationActivityPresenter;
import com.dalvira.quanqiuzu.utils.FileUtil;
import com.dalvira.quanqiuzu.utils.FileUtils;
import com.dalvira.quanqiuzu.utils.GlideUtils;
import com.dalvira.quanqiuzu.utils.KeyBoardUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;
import com.dalvira.quanqiuzu.widget.AddressPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 身份识别
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationActivityPresenter, AuthenticationActivityModel>
        implements AuthenticationActivityContract.View, AddressPicker.OnSelectCompleteListener {

    @BindView(R.id.btn_authentication_next)
    Button btnAuthenticationNext;
    @BindView(R.id.tv_authentication_edu)
    TextView tvAuthenticationEdu;
    @BindView(R.id.et_authentication_qq)
    EditText etAuthenticationQq;
    @BindView(R.id.et_authentication_wechat)
    EditText etAuthenticationWechat;
    @BindView(R.id.et_authentication_email)
    EditText etAuthenticationEmail;
    @BindView(R.id.tv_authentication_address)
    TextView tvAuthenticationAddress;
    @BindView(R.id.et_authentication_complete_address)
    EditText etAuthenticationCompleteAddress;
    /**
     * Shows the front-side photo once setIdCardImage runs, after the face image upload succeeds.
     */
    @BindView(R.id.iv_authentication_id_card)
    ImageView ivAuthenticationIdCard;
    /**
     * Shows the back-side photo, loaded at the same moment as the front.
     */
    @BindView(R.id.iv_authentication_id_card_back)
    ImageView ivAuthenticationIdCardBack;

    /**
     * Set to this activity in init and used as the context for toasts, dialogs and camera intents.
     * It stays null until init runs.
     */
    private BaseActivity mActivity = null;
    /**
     * 从相册选择身份证正面、反面的请求码
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    /**
     * Matched in onActivityResult, where a gallery image chosen under this code is read by OCR as
     * the card's back side, as 201 is for the front.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * One code serves both card sides. The side is told apart by the content type that
     * CameraActivity returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * These hold 1, 2 and 3, the same values used as image types in uploadImg calls and in the
     * uploadImgSuccess switch.
     */
    private final int REQUEST_WHAT_DOWNLOAD_IDCARDFORE = 1;
    private final int REQUEST_WHAT_DOWNLOAD_IDCARDBACK = 2;
    private final int REQUEST_WHAT_DOWNLOAD_LIVEFACE = 3;

    /**
     * Collects OCR fields, the selected region IDs and names, and the server paths of the uploaded
     * images. faceRecognise reads it all when the form is submitted.
     */
    private RealApprove mRealApprove;

    /**
     * Rebuilt every time the education picker opens. The picker callback indexes into this list.
     */
    private ArrayList<String> eduItems;

    private boolean hasSelectedAddress = false;//是否已填写地区

    /**
     * Fields 110 to 114 hold trimmed form values taken by nextStepCheck. postData2Server copies
     * them into mRealApprove, so the check must run before the copy.
     */
    private String edu;
    private String qq;
    private String weixin;
    private String email;
    private String detailAddress;

    /**
     * Set only in uploadImgSuccess after a response with code 200. No shown code sets them back to
     * false.
     */
    private boolean isUploadFront = false;//正面是否已上传
    private boolean isUploadBack = false;//反面是否已上传
    private boolean isUploadLive = false;//人脸照是否已上传

    /**
     * Local files of the two card sides, set in recIDCard when OCR succeeds and displayed by
     * setIdCardImage.
     */
    private String idCardFrontPath;
    private String idCardPositivePath;

    //检查百度云token是否已请求回来
    private boolean hasGotToken = false;

    //人脸上传
    private static final int REQUEST_CODE_PICK_FACE = 10001;
    /**
     * 要保存的文件夹的路径
     */
    private String SAVEPATH = HttpAddress.FILES_NAME_URL + File.separator + "Images" + File.separator;

    /**
     * Called by the base class. initView runs only after mActivity is set, because the OCR error
     * toast uses it.
     */
    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("身份认证", "", true);
        initView();
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model so that its results come back to the
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }


    protected void initView() {
        // A fresh RealApprove, so any data from a previous initView call is dropped.
        mRealApprove = new RealApprove();

        // The array form of requestPermissions is a platform method from API 23 on, which is why
        // the version guard is there.
        if (Build.VERSION.SDK_INT >= 23) {
            // Code 99 routes the answer to onRequestPermissionsResult. If nothing is granted, the
            // camera permission is asked for once more.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
        }

        // 通过License 初始化OCR
        initAccessToken();
        // Runs after the OCR token request has started. The token callback comes back later and on
        // its own.
        initFaceLib();
    }

    /**
     * 初始化OCR，获取token
     */
    private void initAccessToken() {
        // The token arrives asynchronously. Until onResult sets hasGotToken, all three capture
        // tiles show a toast instead of opening the camera.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
                result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // A failed token request keeps the capture tiles locked, because the flag stays
                // false.
                hasGotToken = false;
                ToastUtils.showToast(mActivity, "licence方式获取token失败" + error.getMessage());
            }
        }, getApplicationContext());
        // Initializes the native camera model with the OCR license. The camera is started with
        // KEY_NATIVE_MANUAL, so CameraActivity leaves init and release to this page, and onDestroy
        // releases the model.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                        }
                    }
                });
    }

    /**
     * 初始化人脸识别
     */
    private void initFaceLib(){
        // The SDK is initialized with the license from Config before setFaceConfig reads and
        // changes its configuration.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }

    /**
     * 设置FaceSDK参数
     */
    private void setFaceConfig() {
        // The current config object is changed in place below and written back at the end of this
        // method.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作
        config.setLivenessTypeList(BaseApplication.livenessList);
        // 设置活体动作是否随机
        config.setLivenessRandom(BaseApplication.isLivenessRandom);
        // 设置模糊度阈值
        config.setBlurnessValue(0.5F);
        // 设置最小光照阈值（暗）
        config.setBrightnessValue(40.0F);
        // 设置裁剪人脸大小
        config.setCropFaceValue(400);
        // 设置人脸姿态角阈值
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 设置最小人脸尺寸
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6F);
        // 设置人脸遮挡阈值
        config.setOcclusionValue(0.5F);
        // 设置是否进行质量检测
        config.setCheckFaceQuality(true);

        // 设置解码线程数
        config.setFaceDecodeNumberOfThreads(2);

        // Writes the changed config back so that the liveness screen started later uses these
        // thresholds.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @OnClick({R.id.btn_authentication_next, R.id.ll_authentication_edu, R.id.ll_authentication_address, R.id.ll_authentication_id_card, R.id.ll_authentication_id_card_back, R.id.ll_authentication_id_face})
    void onClicked(View v) {
        // The three capture tiles take the same path, so tapping any of them starts the chain at
        // the card's front side.
        switch (v.getId()) {
            case R.id.ll_authentication_edu:
                showEduSelectView();
                break;
            case R.id.ll_authentication_address:
                // The listener is attached after show. The picker reports the chosen province,
                // city and county through onSelectComplete.
                AddressPicker addressPicker = AddressPicker.newInstance("选择地区");
                addressPicker.show(getSupportFragmentManager(), "address");
                addressPicker.setSelectCompleteListener(this);
                break;
            case R.id.btn_authentication_next: // 提交时禁用按钮，防止重复提交
                // Besides validating, nextStepCheck stores the trimmed field values that
                // postData2Server then sends.
                if (nextStepCheck()) {
                    mActivity.showLoadingDialog("正在提交", true);
                    // The button is enabled again in autonymSuccess and onErrorTip.
                    btnAuthenticationNext.setEnabled(false);
                    KeyBoardUtils.closeKeybord(mActivity);
                    postData2Server();
                }
                break;
            case R.id.ll_authentication_id_card://身份证人像面
                // OCR calls need the token, so the camera opens only after initAccessToken has
                // succeeded.
                if (hasGotToken) {
                    IDAuthentication();
                } else {
                    ToastUtils.showToast(mActivity, "token还未成功获取");
                }
                break;
            case R.id.ll_authentication_id_card_back://身份证国徽面
                if (hasGotToken) {
                    IDAuthentication();
                } else {
                    ToastUtils.showToast(mActivity, "token还未成功获取");
                }
                break;
            case R.id.ll_authentication_id_face://人脸识别
                if (hasGotToken) {
                    IDAuthentication();
                } else {
                    ToastUtils.showToast(mActivity, "token还未成功获取");
                }
                break;
        }
    }

    /**
     * Ends with a toast once all three images are uploaded. Otherwise it always restarts at the
     * front side, so repeating the flow redoes both card sides and the face check.
     */
    private void IDAuthentication() {
        if (checkIsCertification()) {
            ToastUtils.showToast(mActivity, "已完成认证");
            return;
        }

        openIdCardCamera("IDCardFront", true);
    }

    /**
     * The photo is written to FileUtil.getSaveFile(isFront). onActivityResult rebuilds the same
     * path from the returned content type, so a side's isFront value must match in both places or
     * OCR reads the other side's file.
     */
    private void openIdCardCamera(String contentType, boolean isFront) {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileUtil.getSaveFile(getApplication(), isFront).getAbsolutePath());

        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);
        // 模型由本页面通过CameraNativeHelper手动初始化和释放
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        // CameraActivity returns this type in the result intent, and onActivityResult uses it to
        // pick the OCR side.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Must follow nextStepCheck, since the values copied here are the ones that method read from
     * the views.
     */
    public void postData2Server() {
        mRealApprove.setEducation(edu);
        mRealApprove.setQq(qq);
        mRealApprove.setWeChat(weixin);
        mRealApprove.setEmail(email);
        mRealApprove.setArea(detailAddress);

        faceRecognise(mRealApprove);
    }

    /**
     * Sends OCR data, region IDs and names, and server image paths. A value whose step never ran
     * goes in as null, which HashMap accepts. The birthdate string is sent under the key age.
     */
    private void faceRecognise(RealApprove mRealApprove){
        Map<String, String> map = new HashMap<>();
        map.put("realName", mRealApprove.getRealName());
        map.put("idCard", mRealApprove.getIdCard());
        map.put("age", mRealApprove.getBirthdate());
        map.put("sex", mRealApprove.getSex());
        map.put("education", mRealApprove.getEducation());
        map.put("qq", mRealApprove.getQq());
        map.put("weChat", mRealApprove.getWeChat());
        map.put("email", mRealApprove.getEmail());
        map.put("provinceId", mRealApprove.getProvinceId());
        map.put("cityId", mRealApprove.getCityId());
        map.put("countyId", mRealApprove.getCountyId());
        map.put("province", mRealApprove.getProvince());
        map.put("city", mRealApprove.getCity());
        map.put("county", mRealApprove.getCounty());
        map.put("area", mRealApprove.getArea());
        map.put("idCardFrontPath", mRealApprove.getIdCardFrontPath());
        map.put("idCardPositivePath", mRealApprove.getIdCardPositivePath());
        map.put("idCardHand", mRealApprove.getIdCardHand());

        // The presenter's result comes back through autonymSuccess or onErrorTip.
        mPresenter.autonym(map);
    }

    /**
     * 判断用户是否已进行身份认证
     *
     * @return boolean
     */
    private boolean checkIsCertification() {
        // True only after the front, back and face uploads have each succeeded.
        return isUploadFront && isUploadBack && isUploadLive;
    }

    /**
     * 下一步前检查
     *
     * @return boolean
     */
    private boolean nextStepCheck() {
        // The values are read before any check, so the snapshot fields hold current input even
        // when a later check fails.
        edu = tvAuthenticationEdu.getText().toString().trim();
        qq = etAuthenticationQq.getText().toString().trim();
        weixin = etAuthenticationWechat.getText().toString().trim();
        email = etAuthenticationEmail.getText().toString().trim();
        detailAddress = etAuthenticationCompleteAddress.getText().toString().trim();

        // Checks run in this order, and only the first failing rule is shown to the user.
        if (!checkIsCertification()) {
            ToastUtils.showToast(mActivity, "请先完成人脸识别认证!");
            return false;
        }

        if (VerifyUtils.isEmpty(edu)) {
            ToastUtils.showToast(mActivity, "请选择学历!");
            return false;
        }

        if (VerifyUtils.isEmpty(qq)) {
            ToastUtils.showToast(mActivity, "请填写QQ号!");
            return false;
        }

        if (VerifyUtils.isEmpty(weixin)) {
            ToastUtils.showToast(mActivity, "请填写微信号!");
            return false;
        }

        if (VerifyUtils.isEmpty(email)) {
            ToastUtils.showToast(mActivity, "请填写邮箱!");
            return false;
        }

        // The region is checked through the flag, not the label text, because only
        // onSelectComplete sets it.
        if (!hasSelectedAddress) {
            ToastUtils.showToast(mActivity, "请选择地区!");
            return false;
        }

        if (VerifyUtils.isEmpty(detailAddress)) {
            ToastUtils.showToast(mActivity, "请填写详细地址!");
            return false;
        }

        return true;
    }

    private void showEduSelectView() {

        eduItems = new ArrayList<>();
        eduItems.add("博士");
        eduItems.add("硕士");
        eduItems.add("本科");
        eduItems.add("大专");
        eduItems.add("高中");
        eduItems.add("初中");
        eduItems.add("初中以下");

        // Only the first picker column is used, and options1 indexes the list built above. For
        // example, 2 selects 本科.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            tvAuthenticationEdu.setText(eduItems.get(options1));
        }).setTitleText("学历").setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.app_main_color))
                .setSubmitColor(getResources().getColor(R.color.app_main_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();

        pvOptions.setPicker(eduItems);
        pvOptions.show();
    }

    /**
     * 省市区选完回调
     *
     * @param datas MapData[]
     */
    @Override
    public void onSelectComplete(MapBean.MapData[] datas) {
        // The names are joined with no separator, so three entries give province+city+county as
        // one string. Entries at index 0, 1 and 2 fill the province, city and county fields of
        // mRealApprove. Any further entry only lengthens the label.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < datas.length; i++) {
            String id = datas[i].getId();
            String name = datas[i].getName();

            stringBuffer.append(name);
            switch (i) {
                case 0:
                    mRealApprove.setProvinceId(id);
                    mRealApprove.setProvince(name);
                    break;
                case 1:
                    mRealApprove.setCityId(id);
                    mRealApprove.setCity(name);
                    break;
                case 2:
                    mRealApprove.setCountyId(id);
                    mRealApprove.setCounty(name);
                    break;
            }
        }

        tvAuthenticationAddress.setText(stringBuffer.toString());
        // Set even when datas is empty, in which case the label becomes an empty string.
        hasSelectedAddress = true;
    }

    /**
     * 设置身份证选择后的图片
     */
    private void setIdCardImage() {
        // Runs only after the face upload, so both card photos appear together at the end of the
        // chain.
        GlideUtils.loadImage(mActivity, idCardFrontPath, ivAuthenticationIdCard);
        GlideUtils.loadImage(mActivity, idCardPositivePath, ivAuthenticationIdCardBack);
    }

    /**
     * Builds a two-part multipart body: a subPath text field, idCard for card sides and face for
     * the liveness photo, and the image file itself.
     */
    private void uploadImg(int imgType, File file, String subPath) {
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/Plain"), subPath);
        params.put("subPath", requestBody);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The map key is placed inside the part's Content-Disposition header. Ending the key with
        // a filename clause makes the header carry a file name. A file named 1700000000000.jpg
        // gives name="file"; filename="1700000000000.jpg", so the part arrives as a file upload,
        // not as a plain field.
        params.put("file\"; filename=\"" + file.getName(), requestFile);
        // imgType is not part of the request. The presenter passes it back to uploadImgSuccess so
        // that the result can be matched to its image.
        mPresenter.uploadImg(imgType, params);
    }

    @Override
    public void uploadImgSuccess(int imgType, UploadImageBean uploadImageBean) {
        // A null or non-200 response leaves the matching flag false, so submitting stays blocked
        // until the whole chain is repeated.
        if (uploadImageBean == null || uploadImageBean.getCode() != 200) {
            return;
        }

        // Each case stores the server's returned data as that image's path, which faceRecognise
        // later sends.
        switch (imgType) {
            case 1:
                isUploadFront = true;
                mRealApprove.setIdCardFrontPath(uploadImageBean.getData());
                break;
            case 2:
                isUploadBack = true;
                mRealApprove.setIdCardPositivePath(uploadImageBean.getData());
                break;
            case 3:
                isUploadLive = true;
                mRealApprove.setIdCardHand(uploadImageBean.getData());

                setIdCardImage();//活体检测上传完成回显身份证图片
                break;
        }
    }

    /**
     * 真实姓名认证成功
     */
    @Override
    public void autonymSuccess(String msg) {
        // Hides the dialog shown when the form was submitted.
        hideLoadingDialog();
        btnAuthenticationNext.setEnabled(true);
        ToastUtils.showToast(mActivity, "身份认证完成!");
        // Goes on to the contact page and finishes this one, so back navigation does not return to
        // this form.
        ActivityUtils.startActivity(ContactActivity.class);
        finish();
    }

    @Override
    public void onErrorTip(String msg) {
        // Also re-enables the submit button so that the user can fix the input and try again.
        hideLoadingDialog();//验证错误后隐藏进度框
        btnAuthenticationNext.setEnabled(true);
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * 识别身份证OCR
     *
     * @param idCardSide 身份证正反面类型
     * @param filePath   图片路径
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Reads one card side from a local image. On success it chains to the next capture step,
        // and on failure it only shows a toast.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);// 设置身份证正反面
        param.setDetectDirection(true);// 设置检测身份证图像方向
        // The quality value goes to the SDK as set, and the side set above decides which fields
        // the result carries.
        param.setImageQuality(20);// 设置身份证图像质量

        // 调用身份证识别服务
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The side named in the result, not the side requested, picks the branch.
                    // front leads to the back capture, back leads to liveness, and any other value
                    // stops the chain.
                    switch (result.getIdCardSide()) {
                        case "front":// 前面
                            idCardFrontPath = filePath;
                            mRealApprove.setRealName(result.getName().getWords());
                            mRealApprove.setIdCard(result.getIdNumber().getWords());
                            mRealApprove.setBirthdate(result.getBirthday().getWords());
                            mRealApprove.setSex(result.getGender().getWords());
                            mRealApprove.setAddress(result.getAddress().getWords());
                            mRealApprove.setNation(result.getEthnic().getWords());

                            // The upload runs asynchronously, and the back camera opens without
                            // waiting for its result.
                            uploadImg(1, new File(idCardFrontPath), "idCard");
                            //人像面识别完成后去拍反面
                            openIdCardCamera("IDCardBack", false);
                            break;
                        case "back":// 反面
                            idCardPositivePath = filePath;
                            mRealApprove.setBranchIssued(result.getIssueAuthority().getWords());
                            mRealApprove.setStartCard(result.getExpiryDate().getWords());
                            uploadImg(2, new File(idCardPositivePath), "idCard");

                            //国徽面识别完成后进行活体检测
                            Intent intent = new Intent(mActivity, FaceLivenessExpActivity.class);
                            // The liveness screen returns under REQUEST_CODE_PICK_FACE with the
                            // face image as a base64 extra.
                            startActivityForResult(intent, REQUEST_CODE_PICK_FACE);

                            break;
                        default:
                            break;
                    }
                }
            }

            // The chain stops here, and the user has to start again from a capture tile.
            @Override
            public void onError(OCRError error) {
                // 调用失败
                ToastUtils.showToast(mActivity, error.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on a non-null result intent carrying a content Uri, which is turned into a file
        // path for OCR.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == RESULT_OK) {
            String filePath = getRealPathFromURI(data.getData());
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == RESULT_OK) {
            String filePath = getRealPathFromURI(data.getData());
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
        }

        // Both card sides come back under one code. The returned content type says which file and
        // which side to read.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // The path is rebuilt with the same getSaveFile(true) call that
                        // openIdCardCamera used for the front photo.
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT,
                                FileUtil.getSaveFile(getApplicationContext(), true).getAbsolutePath());
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK,
                                FileUtil.getSaveFile(getApplicationContext(), false).getAbsolutePath());
                    }
                }
            }
        }

        // The base64 face image is decoded, saved as a JPEG, and uploaded as type 3. An empty path
        // means the save failed, so no upload happens and isUploadLive stays false.
        if (requestCode == REQUEST_CODE_PICK_FACE && resultCode == RESULT_OK) {
            String base64Str = data.getStringExtra("base64Data");
            Bitmap bitmap = base64ToBitmap(base64Str);
            String path = saveBitmapToLocal(bitmap);
            if (!VerifyUtils.isEmpty(path)) {
                uploadImg(3, new File(path), "face");
            }
        }
    }

    /**
     * Falls back to the Uri's own path when the resolver returns no cursor. Otherwise it reads the
     * DATA column of the first row.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String result = cursor.getString(idx);
            cursor.close();
            return result;
        }
    }

    /**
     * 将base64格式字符串转换为bitmap。
     *
     * @param base64Data bast64字符串
     *
     * @return bitmap对象
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        // NO_WRAP decoding expects the base64 text as one line with no line breaks.
        byte[] bytes = Base64Utils.decode(base64Data, Base64Utils.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Returns the absolute path of the saved JPEG, or an empty string when any step throws. The
     * bitmap is recycled after compressing, so the caller must not use it again.
     */
    private String saveBitmapToLocal(Bitmap bitmap) {
        FileOutputStream fileOutputStream = null;
        String filename = "";
        try {
            // Unmounted storage jumps straight to the catch block, which returns an empty string.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");
            }
            String sdStatus = Environment.getExternalStorageState();
            File file = new File(SAVEPATH);
            if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                if (!file.exists()) {
                    //dir  多级目录
                    file.mkdirs();
                }
                // The file name is the current time in milliseconds. For example, 1700000000000
                // gives 1700000000000.jpg, so saves made in different milliseconds do not
                // overwrite each other.
                String fileName = System.currentTimeMillis() + ".jpg";
                File fileFinal = new File(file, fileName);
                fileOutputStream = new FileOutputStream(fileFinal);
                filename = fileFinal.getAbsolutePath();//保存图片的路径
            }
            // Quality 100 is the highest JPEG setting the platform allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            // The stream is closed here on success. The finally block closes it again only so that
            // the exception path also releases the file.
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            filename = "";
        } finally {
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
        return filename;
    }

    @Override
    protected void onDestroy() {
        // Releases the native camera model set up by CameraNativeHelper.init, then deletes the
        // face images saved under SAVEPATH.
        super.onDestroy();
        // 不再需要调用时，请手动释放模型。释放后，需要再使用，请再次初始化。
        CameraNativeHelper.release();

        // 清理图片缓存
        FileUtils.deleteFilesByDirectory(new File(SAVEPATH));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_authentication;
    }

    // 6.0 上手机权限检查
    public void requestPermissions(int requestCode, String permission) {
        // A null or empty permission name returns without asking anything.
        if (permission == null || permission.length() <= 0) {
            return;
        }
        try {
            // Asks only when the permission is not yet granted, so a granted permission causes no
            // dialog.
            if (Build.VERSION.SDK_INT >= 23 && this.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                this.shouldShowRequestPermissionRationale(permission);
                this.requestPermissions(new String[]{permission}, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One granted permission is enough to stop the retry below.
        boolean hasAnyGranted = false;
        // The grant results array is indexed in parallel with the permission names.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                hasAnyGranted = true;
            }
        }
        // 一项权限都未授予时再次请求相机权限
        if (!hasAnyGranted && requestCode == 99) {
            // Only the camera permission is asked again, once, with code 100. Its result comes
            // back here and is not asked for again.
            requestPermissions(100, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }
}
