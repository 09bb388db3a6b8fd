/*
 * Stand-in for the Baidu OCR camera UI, which no registry serves. The real helper loads a native
 * card-detection model for the camera screen; the stand-in camera needs none, so there is nothing
 * to load or release and no error to report.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
