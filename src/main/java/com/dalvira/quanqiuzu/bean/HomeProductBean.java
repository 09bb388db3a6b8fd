package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

import java.util.List;

/**
 * Whole answer of findProductVoWithPage as the home sections read it: code 200 with a page of
 * products.
 */
public class HomeProductBean extends BaseResponse<List<ProductBean>> {
}
