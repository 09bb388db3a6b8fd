/*
 * Stand-in for the Baidu face SDK, which no registry serves: Base64 decoding of the face image, done
 * by android.util.Base64 (the flags are its flags).
 */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {

    public static final int NO_WRAP = Base64.NO_WRAP;

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
