/*
 * Joins list items into one comma-separated string; an empty list yields "".
 */
package com.dalvira.quanqiuzu.utils;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 用逗号把各项连接成一个字符串，如 a,b,c
     */
    public static String linkStringBranch(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The comma goes before every item except the first, so no separator trails the last
            // item.
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
