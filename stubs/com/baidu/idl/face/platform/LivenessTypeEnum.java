/*
 * Stand-in for the Baidu face SDK, which no registry serves: the liveness actions a user may be asked
 * to perform. The app names none (BaseApplication.livenessList stays empty), so none are declared.
 */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
}
