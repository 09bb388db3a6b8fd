/*
 * Handles connectivity broadcasts: asks NetworkUtils for the current network type, maps it to a
 * display name and passes both to a single listener. Any other action is only logged.
 */
package com.dalvira.quanqiuzu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalvira.quanqiuzu.ui.activity.BaseActivity;
import com.dalvira.quanqiuzu.utils.LogUtils;
import com.dalvira.quanqiuzu.utils.NetworkUtils;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onChangeListener(NetworkUtils.NetworkType status, String statusName);
    }

    /**
     * This is read from BaseActivity.listener once, when the receiver is constructed. A later
     * change to that field does not reach a receiver that already exists.
     */
    public NetChangeListener listener = BaseActivity.listener;

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtils.i("NetworkBroadcastReceiver", "NetworkBroadcastReceiver changed");

        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            /*同样调用系统接口获得网络状态(已连接4G,WIFI,手机网络)或 (未连接)状态*/
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(context);
            // Any enum constant not matched in the switch below keeps this initial value.
            String typeName = "";
            switch (type) {
                case NETWORK_ETHERNET:
                    typeName = "以太网";
                    break;
                case NETWORK_WIFI:
                    typeName = "WIFI";
                    break;
                case NETWORK_4G:
                    typeName = "4G";
                    break;
                case NETWORK_3G:
                    typeName = "3G";
                    break;
                case NETWORK_2G:
                    typeName = "2G";
                    break;
                case NETWORK_UNKNOWN:
                    typeName = "未知网络";
                    break;
            }

            // Without a listener, a connectivity change has no effect beyond the log line.
            if (listener != null)
                listener.onChangeListener(type, typeName);
        }
    }
}
