/*
 * Keeps open activities in a lazily created singleton stack so the app can close them together.
 * addActivity pushes an activity, finishActivity removes and finishes one, and exitApp finishes
 * every remaining one and empties the stack.
 */
package com.dalvira.quanqiuzu.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理，用于退出应用
 */
public class AppManager {

    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the lock is taken only while no instance exists yet.
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的 Activity 并移出栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // The isFinishing check avoids calling finish twice on an activity that is already
            // closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束栈中所有 Activity
     */
    public void exitApp() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
