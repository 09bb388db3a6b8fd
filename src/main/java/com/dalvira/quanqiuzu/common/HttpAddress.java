/*
 * Central list of server endpoint strings and local storage paths. Every endpoint is APP_URL plus
 * an action name, and APP_URL is BASE_URL plus a fixed prefix, so changing BASE_URL moves all of
 * them at once. These strings are compile-time constants that Java copies into the classes using
 * them, so those callers must be recompiled after a change. The two storage paths call Environment
 * and are instead computed once, when this class is first initialized. FindAllProductDB and
 * FindAllProductVo resolve to the same string.
 */
package com.dalvira.quanqiuzu.common;

import android.os.Environment;

import java.io.File;

/**
 * BASE_URL ends with a slash and the prefix added to it ends with one too, so for example Login is
 * BASE_URL followed by sxz/userApp/login. IMAGE_URL has no trailing slash, so relative image paths
 * joined to it need their own leading separator.
 */
public class HttpAddress {
    /**
     * Feeds both storage paths. FILES_NAME_URL is the external storage root plus this folder and a
     * trailing separator, and APK_PATH adds an apk subfolder, so file names can be appended
     * directly.
     */
    public static final String FILES_NAME = "QuanQiuZu" ;
    // 文件夹名称
    public static final String FILES_NAME_URL = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + FILES_NAME + File.separator;
    //apk保存路径
    public static final String APK_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + FILES_NAME + File.separator +"apk"+ File.separator;

    /**
     * 域名
     */
    public  static final String BASE_URL = "https://rental-api.example/";

    /**
     * APP 访问地址
     */
    public  static final  String APP_URL=BASE_URL+"sxz/userApp/";
    /**
     * 图片资源访问地址
     */
    public static final String IMAGE_URL = "https://rental-api.example";
    /**
     * 登陆
     */
    public static final String Login=APP_URL+"login";
    /**
     * 获取验证码
     */
    public static final String GetCode=APP_URL+"getCode";
    /**
     * 第三方登陆
     */
    public static final String ThirdLogin = APP_URL+"thirdLogin";
    /**
     * 上传图片
     */
    public static final String UpImage =  APP_URL+"upImage";
    /**
     * 商户签约
     */
    public static final String CommercialSign = APP_URL+"commercialSign";
    /**
     * 商户签约确定
     */
    public static final String CommercialSignConfirm = APP_URL+"commercialSignConfirm";
    /**
     * 商户解绑
     */
    public static final String UnCommercialSign = APP_URL+"unCommercialSign";

    /**
     * 获得导航分类地址
     */
    public static final String FindAllProductType = APP_URL + "findAllProductType";

    /**
     * 获得轮播图
     */
    public static final String FindAllAdvertising = APP_URL + "findAllAdvertising";


    /**
     * 获得版本库地址
     */
    public static final String FindRepository = APP_URL + "findRepository";


    /**
     * 获得合同地址
     */
    public static final String FindPact = HttpAddress.APP_URL + "findPact";
    /**
     * 实名认证地址
     */
    public static final String Autonym= HttpAddress.APP_URL + "autonym";

    /**
     * 查询账单明细
     */
    public static final String SelectBillingDetails =HttpAddress.APP_URL + "selectBillingDetails";

    /**
     * 账户安全
     */
    public static final String AccountSecurity = HttpAddress.APP_URL + "accountSecurity";


    /**
     * Built like the others by appending to APP_URL. Writing HttpAddress.APP_URL or plain APP_URL
     * makes no difference, since both name the same constant.
     */
    public static final String Unsubscribe = HttpAddress.APP_URL + "unsubscribe";

    /**
     * 获得首页商品数据
     */
    public static final String FindAllProductDB = APP_URL + "findAllProductVo";

    /**
     * 获得搜索页地址
     */
    public static final String FindAllProductVo = APP_URL + "findAllProductVo";


    /**
     * 获得设置中的地址
     */
    public static final String FindAppConfigs = APP_URL + "findAppConfigs";

    /**
     * 买断订单展示
     */
    public static final String UserBuyOrderShow = APP_URL + "userBuyOrderShow";

    /**
     * 获得订单首页的地址
     */
    public static final String UserFindOrderPage = APP_URL + "userFindOrderPage";

    /**
     * 获得待付款的地址
     */
    public static final String FindMinUnpaidOrderDetail = APP_URL + "findMinUnpaidOrderDetail";


    /**
     * 获得常见问题地址
     */
    public static final String FindCustomerService = APP_URL + "findCustomerService";


    /**
     * 添加收货地址
     */
    public static final String AddExpressAdds = APP_URL + "addExpressAdds";

    /**
     * 取消订单
     */
    public static final String UserCancelOrder = APP_URL + "userCancelOrder";

    /**
     * 订单详情地址
     */
    public static final String UserFindOrderDetailPage = APP_URL + "userFindOrderDetailPage";


    /**
     * 保存到联系人数据列表
     */
    public static final String Contacts = APP_URL + "contacts";

    /**
     * 确认收货地址
     */
    public static final String UserConfirmOrder = APP_URL + "userConfirmOrder";

    /**
     * 归还订单地址
     */
    public static final String UserReturnOrder = APP_URL + "userReturnOrder";

    /**
     * 查询物流信息
     */
    public static final String FindByExpress = APP_URL + "findByExpress";

    /**
     * 支付地址
     */
    public static final String Pay = APP_URL + "pay";


    /**
     * 获得支付渠道地址
     */
    public static final String FindPayTypes = APP_URL + "findPayTypes";

    /**
     * FindAllUserLike and UserLike differ only in their action names after the shared prefix.
     */
    public static final String FindAllUserLike = APP_URL + "findAllUserLike";

    public static final String UserLike = APP_URL + "userLike";

    /**
     * 取消买断订单
     */
    public static final String UserCancelBuyOrder = APP_URL + "userCancelBuyOrder";

    /**
     * Only the path is fixed here; nothing in this class sets a request method, headers or
     * parameters for any endpoint.
     */
    public static final String InsertOrderManage = APP_URL + "insertOrderManage";


    public static final String MoneyFreeze = APP_URL + "moneyFreeze";


    /**
     * 默认地址的地址
     */
    public static final String GetDefaultExpressAdds = APP_URL + "getDefaultExpressAdds";

    /***
     * 分页查看商品列表地址
     */
    public static final String FindProductVoWithPage = APP_URL + "findProductVoWithPage";
    public static final String PendOrderManage = APP_URL + "pendOrderManage";

    /**
     *  钱包页面的地址
     */
    public static final String Wallet =  APP_URL + "wallet";


    /** 获取用户登陆方式的地址 */
    public static final String FindUserLoginType    = HttpAddress.APP_URL + "findUserLoginType";
    /**
     * The WeChat entries, FindProtocol and the bank-card entries below all share the APP_URL
     * prefix, whatever spacing or qualifier is used in their declarations.
     */
    public static final String WeChatLoginGetAppId  = HttpAddress.APP_URL + "weChatLoginGetAppId";
    public static final String  FindProtocol        =  APP_URL + "findProtocol";

    /** 获取用户的代扣银行卡列表 */
    public static final String FindUserBankListByType = APP_URL + "findUserBankListByType";
    public static final String FindUserBankByUserId   = APP_URL + "findUserBankByUserId";
    public static final String SetUserBankDefaultFlag = APP_URL + "setUserBankDefaultFlag";
    /** 获取支付宝第三方登陆的URL */
    public static final String GetAliLoginUrl = APP_URL + "getAliLoginUrl";
    public static final String WeChatLoginAccessToken = HttpAddress.APP_URL + "weChatLoginAccessToken";
    /** 获取快递地址列表 */
    public static final String  GetUserExpressAdds = APP_URL + "getUserExpressAdds";
    /** 删除快递地址列表 */
    public static final String  DeleteExpressAdds = APP_URL + "deleteExpressAdds";


    /** 获取商品详情 */

    public static final String FindProductDetails = HttpAddress.APP_URL + "findProductDetails";

    /**
     * IsCertification and IsEnshrine are plain action paths under the same prefix.
     */
    public static final String IsCertification   =  APP_URL + "isCertification";

    public static final String IsEnshrine   =  APP_URL + "isEnshrine";

    /** 获取省份列表 */
    public static final String SysPcLinkageFindAll       =  APP_URL + "sysPcLinkage/findAll";

    /** 获取某省份下的城市列表 */
    public static final String SysPcLinkageFindByProvinceId       =  APP_URL + "sysPcLinkage/findByProvinceId";

    /** 获取某城市下的区/县列表 */
    public static final String SysPcLinkageFindByCityId       =  APP_URL + "sysPcLinkage/findByCityId";

    /**
     * The digit is part of the action name, so the string ends in findProductType1 after the
     * prefix.
     */
    public static final String FindProductType1   =  APP_URL + "findProductType1";

}
