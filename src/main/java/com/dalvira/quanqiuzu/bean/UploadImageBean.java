package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

/**
 * Whole answer of upImage; data is the path of the stored image.
 */
public class UploadImageBean extends BaseResponse<String> {
}
