package com.dalvira.quanqiuzu.utils;

import java.lang.reflect.ParameterizedType;

/**
 * 泛型工具：按位置实例化子类声明的泛型参数（用于创建 Presenter 和 Model）
 */
public class TUtil {

    /**
     * @param o 声明了泛型参数的对象
     * @param i 第几个泛型参数
     * @return 该泛型参数类型的新实例；类未声明泛型参数或无法实例化时返回 null
     */
    public static <T> T getT(Object o, int i) {
        try {
            ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
            return ((Class<T>) type.getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
