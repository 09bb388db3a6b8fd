/*
 * Receives the WeChat payment result intent, passes it to WXPayManager.handleIntent and closes
 * itself, both on first launch and on relaunch.
 */
package com.dalvira.quanqiuzu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvira.quanqiuzu.manager.WeChat.WXPayManager;

/**
 * 微信把微信支付的结果交给这个页面, 由 WXPayManager 处理后关闭
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handling happens before finish, so the manager sees the result while the activity still
        // exists.
        WXPayManager.handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXPayManager.handleIntent(intent);
        finish();
    }
}
