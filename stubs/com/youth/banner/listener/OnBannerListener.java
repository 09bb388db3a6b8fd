/*
 * Stand-in for banner 1.4.x, which no registry serves: told which image of the banner was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
