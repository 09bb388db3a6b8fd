package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

/**
 * Whole answer of findByExpress; data holds the tracking result as JSON text, read into
 * LogisticsDetailsBean.
 */
public class LogisticsBean extends BaseResponse<String> {
}
