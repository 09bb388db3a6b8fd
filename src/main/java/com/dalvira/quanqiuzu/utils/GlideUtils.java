/*
 * Starts Glide loads of a web address or local path into an ImageView, bound to the given context;
 * the second overload applies the caller's RequestOptions before loading.
 */
package com.dalvira.quanqiuzu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    /**
     * 加载图片（网络地址或本地路径）
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按指定选项加载图片
     */
    public static void loadImage(Context context, RequestOptions options, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
