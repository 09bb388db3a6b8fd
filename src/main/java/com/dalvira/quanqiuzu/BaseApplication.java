/*
 * Sets app-wide defaults and exposes process-wide statics from the Application subclass. The
 * static block registers SmartRefreshLayout's default header and footer factories when the class
 * loads. attachBaseContext then installs MultiDex, and onCreate stores the instance and fills the
 * context, Handler and main-thread fields through initCommon. Other code reads those public static
 * fields directly, so they stay null or zero until onCreate has run.
 */
package com.dalvira.quanqiuzu;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate; if getInstance runs first, it stores a separately constructed
     * instance, which onCreate later overwrites.
     */
    private static BaseApplication myApp;
    public static Context mContext;
    public static Handler handler;
    public static Thread mainThread;
    public static int mainThreadId;

    /**
     * Public, mutable and unsynchronized globals, left empty and false here; any code may change
     * them and every reader sees the change.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();
    public static boolean isLivenessRandom = false;

    //设置全局的样式:
    static {
        // Runs once when the class loads, so each SmartRefreshLayout created afterwards without
        // its own header gets this configured ClassicsHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {

            return new ClassicsHeader(context).setDrawableArrowSize(20).setDrawableMarginRight(20)
                    .setProgressResource(R.drawable.ic_progress_header).setDrawableProgressSize(20)
                    .setEnableLastTime(true).setFinishDuration(500).setTextSizeTime(10)
                    .setTextSizeTitle(16).setTextTimeMarginTop(2); //指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {

            //指定为经典Footer
            return new ClassicsFooter(context);
        });
    }

    public static synchronized BaseApplication getInstance() {
        if (myApp == null) {
            myApp = new BaseApplication();
        }
        return myApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set to the Application itself first, then replaced by getApplicationContext() in
        // initCommon.
        mContext = this;
        myApp = this;

        initCommon();
    }

    /**
     * Must run on the thread that called onCreate: the Handler binds to that thread's Looper, and
     * the thread fields record it as the main thread. myTid returns the kernel thread id, not
     * Thread.getId.
     */
    private void initCommon() {
        //全局上下文.
        mContext = getApplicationContext();
        //全局Handler
        handler = new Handler();
        //获取主线程：
        mainThread = Thread.currentThread();
        //获取当前线程的ID
        mainThreadId = android.os.Process.myTid();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load from then
        // on.
        MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only requests a collection; the VM may ignore it.
        System.gc();
    }
}
