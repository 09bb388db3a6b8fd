/*
 * Receives the WeChat SDK callback intent, passes it to WXShareAndLoginManager.handleIntent, then
 * closes itself. It does this both on first launch and when relaunched with a new intent.
 */
package com.dalvira.quanqiuzu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvira.quanqiuzu.manager.WeChat.WXShareAndLoginManager;

/**
 * 微信把微信登录和微信支付分的结果交给这个页面, 由 WXShareAndLoginManager 处理后关闭
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXShareAndLoginManager.handleIntent(getIntent());
        // Finishing at once means nothing of this screen is left showing.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXShareAndLoginManager.handleIntent(intent);
        finish();
    }
}
