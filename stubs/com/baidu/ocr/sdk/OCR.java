/*
 * Stand-in for the Baidu OCR SDK, which no registry serves. The real SDK sends the image to a cloud
 * recogniser; here an ID card is "recognised" from a UTF-8 text file beside its image, named like
 * the image with the extension .txt (pic_front.jpg -> pic_front.txt), holding key=value lines:
 * name, idNumber, birthday, gender, address, ethnic (front side) and issueAuthority, expiryDate
 * (back side). The side reported is the side asked for. A missing image or text file is reported
 * through onError. The access token is made locally. Answers reach the listener on the main
 * thread, posted after the call returns.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String license;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        license = UUID.randomUUID().toString();
        AccessToken token = new AccessToken(license);
        mainHandler.post(() -> listener.onResult(token));
    }

    /**
     * @return initAccessToken 取得的授权，之前为 null
     */
    public String getLicense() {
        return license;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        File image = params.getImageFile();
        try {
            if (!image.isFile()) {
                throw new FileNotFoundException(image.getPath());
            }
            Map<String, String> fields = readFields(textFileOf(image));
            IDCardResult result = new IDCardResult(params.getIdCardSide(), fields);
            mainHandler.post(() -> listener.onResult(result));
        } catch (IOException e) {
            OCRError error = new OCRError("身份证识别失败: " + e.getMessage(), e);
            mainHandler.post(() -> listener.onError(error));
        }
    }

    private static File textFileOf(File image) {
        String name = image.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        return new File(image.getParentFile(), base + ".txt");
    }

    private static Map<String, String> readFields(File textFile) throws IOException {
        if (!textFile.isFile()) {
            throw new FileNotFoundException(textFile.getPath());
        }
        Map<String, String> fields = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(textFile), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        return fields;
    }
}
