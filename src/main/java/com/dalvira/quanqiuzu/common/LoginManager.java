/*
 * Keeps login state in SPUtils preferences. login sets the ISLOGIN flag and stores the user name,
 * and logout sets the flag to false and blanks the token and user name. checkIsLogin reads the
 * flag and opens LoginActivity when it is not set. One shared instance comes from getInstance.
 */
package com.dalvira.quanqiuzu.common;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalvira.quanqiuzu.ui.activity.LoginActivity;

/**
 * 登录管理
 */

public class LoginManager {

    private static LoginManager mLoginManager;

    /**
     * Creates the instance on first call. The second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static LoginManager getInstance(){
        if(mLoginManager == null){
            synchronized (LoginManager.class){
                if(mLoginManager == null){
                    mLoginManager = new LoginManager();
                }
            }
        }
        return mLoginManager;
    }

    /**
     * 检查是否登陆，没有登陆，需要弹出登陆页面
     */
    public boolean checkIsLogin() {
        // Returns false right after starting the login screen, so callers must check the result
        // and stop their own action.
        if (!SPUtils.getInstance().getBoolean(ConstantValue.ISLOGIN)) {
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * 如果登陆，之后需要存储的一些数据
     * @param user 用户名
     */
    public void login(String user){
        // The token is not written here; login records only the flag and the name.
        SPUtils.getInstance().put(ConstantValue.ISLOGIN,true);//是否登录
        // 存储用户名
        SPUtils.getInstance().put(ConstantValue.USER_NAME,user);
    }

    /**
     * 退出账号，将存储的一些数据都清除
     */
    public void logout(){
        // The token and name are overwritten with empty strings rather than removed from
        // preferences.
        SPUtils.getInstance().put(ConstantValue.ISLOGIN,false);//是否登录
        // 清空token
        SPUtils.getInstance().put(ConstantValue.TOKEN,"");

        SPUtils.getInstance().put(ConstantValue.USER_NAME,"");
    }
}
