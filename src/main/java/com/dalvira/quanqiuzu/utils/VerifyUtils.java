/*
 * Null and empty checks, a simple mobile number check delegated to RegexUtils, and masking helpers
 * for phone, identity and card numbers. Each masking helper returns too-short input unchanged.
 */
package com.dalvira.quanqiuzu.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 校验与脱敏工具
 */
public class VerifyUtils {

    /**
     * 字符串为 null 或 "" 时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为手机号（1 开头的 11 位号码）
     */
    public static boolean isPhone(String phone) {
        return RegexUtils.isMobileSimple(phone);
    }

    /**
     * 手机号脱敏：138****1234
     */
    public static String phoneNoHide(String phone) {
        // Values under 11 characters come back as given. "13812345678" becomes "138****5678".
        if (isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 身份证号脱敏：保留前 4 位和后 4 位，中间用 * 代替
     */
    public static String idHide(String id) {
        // The first and last four characters are kept and everything between becomes *. An
        // 18-character number gets 10 stars: "110101199003071234" becomes "1101**********1234".
        if (isEmpty(id) || id.length() <= 8) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    /**
     * 银行卡号脱敏：只显示后 4 位
     */
    public static String cardIdHide(String cardId) {
        if (isEmpty(cardId) || cardId.length() <= 4) {
            return cardId;
        }
        // The prefix is fixed whatever the card length: "6222020000001234" becomes "**** **** ****
        // 1234".
        return "**** **** **** " + cardId.substring(cardId.length() - 4);
    }
}
