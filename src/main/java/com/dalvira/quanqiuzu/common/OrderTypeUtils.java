/*
 * Turns numeric order status codes 0 to 9 into their Chinese display labels with a switch over the
 * ORDER_TYPE constants. The REVIEW_TYPE constants form a separate scale, -1 to 1, that
 * getOrderType does not read.
 */
package com.dalvira.quanqiuzu.common;

/**
 * 转化订单的类
 */

public class OrderTypeUtils {
    public static final int ORDER_TYPE_DAIFUKUAN   = 0;// 待付款
    public static final int ORDER_TYPE_DAIFAHUO    = 1; // 待发货
    public static final int ORDER_TYPE_DAISHOUHUO = 2; // 待收货
    public static final int ORDER_TYPE_DAIGUIHUAN   = 3; // 待归还
    public static final int ORDER_TYPE_GUIHUANZHONG = 4; // 归还中
    public static final int ORDER_TYPE_JIAOYIWANCHENG = 5; // 交易完成
    public static final int ORDER_TYPE_MAIDUANDINGDAN = 6; // 买断订单
    public static final int ORDER_TYPE_DINGDANGUANBI = 7; // 订单关闭
    public static final int ORDER_TYPE_YIDAOQI = 8; // 已到期
    public static final int ORDER_TYPE_ZUHUQUXIAO = 9; // 租户取消




    /**
     * Review codes overlap order codes. Here 0 and 1 mean pending review and passed, but as order
     * statuses they mean awaiting payment and awaiting shipment, so the two scales must not be
     * mixed.
     */
    public static final int REVIEW_TYPE_WEITONGGUO = -1; // 未通过
    public static final int REVIEW_TYPE_DAISHENHE = 0; // 待审核
    public static final int REVIEW_TYPE_TONGGUO   = 1; // 通过
    /**
     * 将订单状态转换成可读的文字
     *
     * @param orderStatus 订单状态（0待付款 1待发货 2待收货 3待归还 4归还中 5交易完成 6买断订单 7订单关闭 8已到期 9租户取消）
     */
    public static String getOrderType(int orderStatus) {
        // Starts as the empty string, which is what callers get for any code outside 0 to 9, such
        // as 10 or -1.
        String orderType = "";
        // Each case label is an ORDER_TYPE constant. For example, getOrderType(3) matches
        // ORDER_TYPE_DAIGUIHUAN and returns "待归还", and a review value of 0 passed in by mistake
        // would come back as "待付款".
        switch (orderStatus) {
            case ORDER_TYPE_DAIFUKUAN: // 待付款
                orderType = "待付款";
                break;
            case ORDER_TYPE_DAIFAHUO: // 待发货
                orderType = "待发货";
                break;
            case ORDER_TYPE_DAISHOUHUO:
                orderType = "待收货";
                break;
            case ORDER_TYPE_DAIGUIHUAN:
                orderType = "待归还";
                break;
            case ORDER_TYPE_GUIHUANZHONG:
                orderType = "归还中";
                break;
            case ORDER_TYPE_JIAOYIWANCHENG:
                orderType = "交易完成";
                break;
            case ORDER_TYPE_MAIDUANDINGDAN:
                orderType = "买断订单";
                break;
            case ORDER_TYPE_DINGDANGUANBI:
                orderType = "订单关闭";
                break;
            case ORDER_TYPE_YIDAOQI:
                orderType = "已到期";
                break;
            case ORDER_TYPE_ZUHUQUXIAO:
                orderType = "租户取消";
                break;
            default:
                break;
        }
        return orderType;
    }

}
