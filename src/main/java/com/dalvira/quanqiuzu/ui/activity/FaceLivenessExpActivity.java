/*
 * Liveness check for AuthenticationActivity, which opens it for result and reads the face image as
 * a base64 string under "base64Data". The camera of the Baidu face SDK is a device this build does
 * not have, so, like the OCR camera stand-in, the picture is an image file already in place: the
 * face photo at FACE_IMAGE_NAME in the app's files folder. It is returned with RESULT_OK; with no
 * image the screen returns RESULT_CANCELED.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.utils.ToastUtils;

import java.io.File;

/**
 * 活体检测
 */
public class FaceLivenessExpActivity extends BaseActivity {

    /**
     * 人脸照片文件名（应用私有目录）
     */
    public static final String FACE_IMAGE_NAME = "pic_face.jpg";

    @Override
    protected int getLayout() {
        return R.layout.activity_face_liveness;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        initTitleBar("人脸识别", "", true);

        byte[] image = FileIOUtils.readFile2BytesByStream(new File(getFilesDir(), FACE_IMAGE_NAME));
        if (image == null || image.length == 0) {
            ToastUtils.showToast(this, "未检测到人脸");
            setResult(RESULT_CANCELED);
        } else {
            // 人脸图片以base64字符串返回给身份认证页面
            Intent data = new Intent();
            data.putExtra("base64Data", Base64.encodeToString(image, Base64.NO_WRAP));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
