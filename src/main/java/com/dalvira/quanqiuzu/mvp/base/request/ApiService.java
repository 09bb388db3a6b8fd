/*
 * Retrofit declarations for the rental app's server calls. Each method is a POST to an absolute
 * URL, which Retrofit uses in place of any base URL. Methods marked FormUrlEncoded send their
 * Field and FieldMap arguments as a form body, unmarked methods send an empty body, and uploadImg
 * sends multipart parts. The declared return type decides how the reply is parsed: most wrap the
 * payload in BaseResponse, while some parse straight into a bean. No method takes a user id or
 * token, so user identity reaches the server outside these declarations.
 */
package com.dalvira.quanqiuzu.mvp.base.request;

import com.dalvira.quanqiuzu.bean.AccountSecurityBean;
import com.dalvira.quanqiuzu.bean.AddBankCardBean;
import com.dalvira.quanqiuzu.bean.AddressBean;
import com.dalvira.quanqiuzu.bean.AllProductTypeBean;
import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.BankListBean;
import com.dalvira.quanqiuzu.bean.BannerBean;
import com.dalvira.quanqiuzu.bean.BillDetailBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.CustomerServiceBean;
import com.dalvira.quanqiuzu.bean.DefaultAddressBean;
import com.dalvira.quanqiuzu.bean.EnshrineBean;
import com.dalvira.quanqiuzu.bean.HomeProductBean;
import com.dalvira.quanqiuzu.bean.InsertOrderManageBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.bean.LoginTypeBean;
import com.dalvira.quanqiuzu.bean.LogisticsBean;
import com.dalvira.quanqiuzu.bean.MapBean;
import com.dalvira.quanqiuzu.bean.MinUnpaidOrderDetailBean;
import com.dalvira.quanqiuzu.bean.MyContractBean;
import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.bean.OrderDetailBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PaymentMethodBean;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.bean.PrimaryTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;
import com.dalvira.quanqiuzu.bean.ProductSkuBean;
import com.dalvira.quanqiuzu.bean.ProductSkuRepositoryBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.bean.UploadImageBean;
import com.dalvira.quanqiuzu.bean.UserBuyOrderBean;
import com.dalvira.quanqiuzu.bean.WalletBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiService {
	/**
	 * There are no parameters, so the body is empty, and the reply parses into a single
	 * WalletBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/wallet")//零钱明细
	Observable<BaseResponse<WalletBean>> wallet();

	/**
	 * Each map entry becomes one form field. Retrofit rejects a null map, or a null key or value,
	 * with IllegalArgumentException before anything is sent.
	 */
	@POST("https://rental-api.example/sxz/userApp/autonym")//实名认证
	@FormUrlEncoded
	Observable<BaseResponse> autonym(@FieldMap Map<String, String> map);

	/**
	 * The reply is parsed straight into LoginBean rather than a BaseResponse wrapper, and it
	 * shares that type with the login calls. A null phone is left out of the form.
	 */
	@POST("https://rental-api.example/sxz/userApp/getCode")//获取验证码
	@FormUrlEncoded
	Observable<LoginBean> getCode(@Field("phone") String phone);

	/**
	 * All credentials come from the caller's map, so the field names the server expects are
	 * decided by whoever builds it.
	 */
	@POST("https://rental-api.example/sxz/userApp/login")//手机号登录
	@FormUrlEncoded
	Observable<LoginBean> login(@FieldMap Map<String, String> map);

	/**
	 * This takes no arguments and parses into the same LoginBean type as the phone login.
	 */
	@POST("https://rental-api.example/sxz/userApp/getAliLoginUrl")//支付宝登录
	Observable<LoginBean> getAliLoginUrl();

	/**
	 * This call and weChatLoginAccessToken both parse into WechatAppInfoBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/weChatLoginGetAppId")//微信登录appId
	Observable<BaseResponse<WechatAppInfoBean>> weChatLoginGetAppId();

	/**
	 * The code travels as the single form field "code", and a null value leaves that field out.
	 */
	@POST("https://rental-api.example/sxz/userApp/weChatLoginAccessToken")//微信登录accessToken
	@FormUrlEncoded
	Observable<BaseResponse<WechatAppInfoBean>> weChatLoginAccessToken(@Field("code") String code);

	@POST("https://rental-api.example/sxz/userApp/getDefaultExpressAdds")//获取默认地址
	Observable<BaseResponse<DefaultAddressBean>> getDefaultExpressAdds();

	/**
	 * This takes no id argument even though the endpoint lists one user's addresses, and it
	 * returns a list of AddressBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/getUserExpressAdds")//根据用户id展示对应地址
	Observable<BaseResponse<List<AddressBean>>> getUserExpressAdds();

	/**
	 * Only orderManageId is sent, and the reply parses into one MinUnpaidOrderDetailBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/findMinUnpaidOrderDetail")//小程序订单
	@FormUrlEncoded
	Observable<BaseResponse<MinUnpaidOrderDetailBean>> findMinUnpaidOrderDetail(@Field("orderManageId") String orderManageId);

	@POST("https://rental-api.example/sxz/userApp/findProductType1")
	Observable<BaseResponse<List<PrimaryTypeBean>>> findProductType1();

	@POST("https://rental-api.example/sxz/userApp/findUserLoginType")
	Observable<BaseResponse<List<LoginTypeBean>>> findUserLoginType();

	/**
	 * Both values are sent as text fields named userKey and userLoginType, and the reply is a bare
	 * LoginBean like the other logins.
	 */
	@POST("https://rental-api.example/sxz/userApp/thirdLogin")//三方登录
	@FormUrlEncoded
	Observable<LoginBean> thirdLogin(@Field("userKey") String userKey, @Field("userLoginType") String userLoginType);

	@POST("https://rental-api.example/sxz/userApp/findUserBankByUserId")
	Observable<BaseResponse<List<BankCardListBean>>> findUserBankByUserId();

	@POST("https://rental-api.example/sxz/userApp/findPayTypes")
	Observable<BaseResponse<List<PaymentMethodBean>>> findPayTypes();

	@POST("https://rental-api.example/sxz/userApp/accountSecurity")
	Observable<BaseResponse<AccountSecurityBean>> accountSecurity();//账户安全信息

	/**
	 * Annotation order does not matter to Retrofit, so FormUrlEncoded above POST behaves the same
	 * as below it.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/deleteExpressAdds")
	Observable<BaseResponse> deleteExpressAdds(@FieldMap Map<String,String> map);//删除地址

	/**
	 * The same endpoint serves adding and editing, so the entries in the map decide which one
	 * happens.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/addExpressAdds")
	Observable<BaseResponse> addExpressAdds(@FieldMap Map<String, String> map);//添加地址(修改地址也用这个接口)

	/**
	 * This is the same URL as findProductVoWithPage, but the reply parses directly into
	 * HomeProductBean, so one JSON reply is read in two shapes depending on which method is
	 * called.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findProductVoWithPage")//分页查询商品
	Observable<HomeProductBean> findHomeProductVoWithPage(@FieldMap Map<String, String> map);

	/**
	 * This reads the paged product reply as a BaseResponse holding a list of ProductBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findProductVoWithPage")//分页查询商品
	Observable<BaseResponse<List<ProductBean>>> findProductVoWithPage(@FieldMap Map<String, String> map);

	/**
	 * This shares its URL, parameters and return type with findAllProductDB, so the two methods
	 * send identical requests.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findAllProductVo")
	Observable<BaseResponse<List<ProductBean>>> findAllProductVo(@FieldMap Map<String, String> map);//分页查询所有商品

	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findAllProductVo")
	Observable<BaseResponse<List<ProductBean>>> findAllProductDB(@FieldMap Map<String, String> map);//分页查询所有商品

	/**
	 * The single productId field selects the item, and the reply parses into one
	 * ProductDetailBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findProductDetails")//商品详情
	Observable<BaseResponse<ProductDetailBean>> findProductDetails(@Field("productId") String productId);

	/**
	 * The type field chooses which protocol text is returned.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findProtocol")
	Observable<BaseResponse<ProtocolBean>> findProtocol(@Field("type") String type);

	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/contacts")
	Observable<BaseResponse> contacts(@FieldMap Map<String, String> map);//新增常用联系人

	/**
	 * The form fields are named productRepositoryId and deliveryMethodId, and the parameter order
	 * matches the field order.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/pendOrderManage")//预生成订单详情
	Observable<BaseResponse<PendOrderManageBean>> pendOrderManage(@Field("productRepositoryId") String productRepositoryId,
																  @Field("deliveryMethodId") String deliveryMethodId);

	/**
	 * The order contents come entirely from the map, and the reply parses into
	 * InsertOrderManageBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/insertOrderManage")//生成订单
	Observable<BaseResponse<InsertOrderManageBean>> insertOrderManage(@FieldMap Map<String, String> map);

	/**
	 * Each map key names one multipart part and its RequestBody becomes that part's content. The
	 * reply parses directly into UploadImageBean with no BaseResponse wrapper.
	 */
	@Multipart
	@POST("https://rental-api.example/sxz/userApp/upImage")//上传图片
	Observable<UploadImageBean> uploadImg(@PartMap Map<String, RequestBody> photos);

	/**
	 * There are no parameters, and the reply is a list of BannerBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/findAllAdvertising")//首页金刚区+广告区
	Observable<BaseResponse<List<BannerBean>>> findAllAdvertising();

	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findAllUserLike")//查询用户收藏
	Observable<BaseResponse<List<ProductBean>>> findAllUserLike(@FieldMap Map<String, String> map);

	/**
	 * The three values are sent as the text fields orderDetailId, isBuy and payType. The reply
	 * parses directly into PayBean, the same type used by moneyFreeze and awaitPactInfo.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/pay")//支付接口
	Observable<PayBean> pay(@Field("orderDetailId") String orderDetailId, @Field("isBuy") String isBuy,
							@Field("payType") String payType);

	/**
	 * There are no parameters, and the reply parses into CertificationBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/isCertification")
	Observable<BaseResponse<CertificationBean>> isCertification();//是否实名认证

	/**
	 * Only orderManageId is sent, and the reply parses into UserBuyOrderBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userBuyOrderShow")
	Observable<BaseResponse<UserBuyOrderBean>> userBuyOrderShow(@Field("orderManageId") String orderManageId);

	/**
	 * This returns the SKU options for one product as a list of ProductSkuBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findAppConfigs")
	Observable<BaseResponse<List<ProductSkuBean>>> findAppConfigs(@Field("productId") String productId);//商品sku

	/**
	 * This takes the same productId plus a sku string and returns the matching repository entries
	 * as a list of ProductSkuRepositoryBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findRepository")
	Observable<BaseResponse<List<ProductSkuRepositoryBean>>> findRepository(@Field("productId") String productId, @Field("sku") String sku);

	/**
	 * The type field selects which list of banks is returned.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findUserBankListByType")
	Observable<BaseResponse<List<BankListBean>>> findUserBankListByType(@Field("type") String type);//获取银行列表

	/**
	 * This sends bankNo and phone, and both this call and commercialSignConfirm parse into
	 * AddBankCardBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/commercialSign")
	Observable<AddBankCardBean> commercialSign(@Field("bankNo") String bankNo,
											   @Field("phone") String phone);

	/**
	 * The confirmation fields all come from the caller's map.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/commercialSignConfirm")//添加银行卡
	Observable<AddBankCardBean> commercialSignConfirm(@FieldMap Map<String, String> map);

	/**
	 * The Java parameter is named orderId, but the form field sent is orderManageId, because only
	 * the annotation value reaches the server.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/selectBillingDetails")//查询账单
	Observable<BaseResponse<List<BillDetailBean>>> selectBillingDetails(@Field("orderManageId") String orderId);

	/**
	 * The deposit and repaymentWayId fields are sent as text, and the reply parses into PayBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/moneyFreeze")//预结算
	Observable<PayBean> moneyFreeze(@Field("deposit") String deposit, @Field("repaymentWayId") String repaymentWayId);

	/**
	 * The Java name repositoryId is sent as productRepositoryId, and skuStr travels as text.
	 */
	@POST("https://rental-api.example/sxz/userApp/awaitPactInfo")//待签合同
	@FormUrlEncoded
	Observable<PayBean> awaitPactInfo(@Field("productRepositoryId") String repositoryId, @Field("skuStr") String skuStr);

	/**
	 * This and setUserBankDefaultFlag both identify the card only by the userBankId field.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/unCommercialSign")
	Observable<BaseResponse> unCommercialSign(@Field("userBankId") String userBankId);//解绑银行卡

	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/setUserBankDefaultFlag")
	Observable<BaseResponse> setUserBankDefaultFlag(@Field("userBankId") String userBankId);//设置默认银行卡

	/**
	 * There are no parameters, and the reply parses directly into CustomerServiceBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/findCustomerService")
	Observable<CustomerServiceBean> findCustomerService();

	/**
	 * Paging and filter values come only from the map, and the reply is a list of OrderBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userFindOrderPage")
	Observable<BaseResponse<List<OrderBean>>> userFindOrderPage(@FieldMap Map<String, String> map);

	/**
	 * This works the same way but returns a list of OrderDetailBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userFindOrderDetailPage")
	Observable<BaseResponse<List<OrderDetailBean>>> userFindOrderDetailPage(@FieldMap Map<String, String> map);

	/**
	 * This cancels by orderManageId, while userCancelBuyOrder uses orderDetailId instead.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userCancelOrder")//取消订单
	Observable<BaseResponse> userCancelOrder(@Field("orderManageId") String orderManageId);

	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userCancelBuyOrder")//取消购买订单
	Observable<BaseResponse> userCancelBuyOrder(@Field("orderDetailId") String orderDetailId);

	/**
	 * Only orderManageId is sent, and the reply is a raw BaseResponse with no typed payload.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userConfirmOrder")//确认收货
	Observable<BaseResponse> userConfirmOrder(@Field("orderManageId") String orderManageId);

	/**
	 * This sends the order id together with the return shipment number as two text fields.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userReturnOrder")//申请退货
	Observable<BaseResponse> userReturnOrder(@Field("orderManageId") String orderManageId,@Field("userReturnExpressNumber") String userReturnExpressNumber);

	/**
	 * The tracking number is sent as expressNumber, and the reply parses directly into
	 * LogisticsBean.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/findByExpress")//查询物流
	Observable<LogisticsBean> findByExpress(@Field("expressNumber") String expressNumber);

	/**
	 * The reply parses directly into EnshrineBean rather than a BaseResponse wrapper.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/isEnshrine")//是否收藏
	Observable<EnshrineBean> isEnshrine(@Field("productId") String productId);

	/**
	 * The boolean isEnshrine is converted to text for the form, and the same call both adds and
	 * removes a saved product.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/userLike")//收藏商品
	Observable<BaseResponse> userLike(@Field("isEnshrine") boolean isEnshrine,@Field("productId") String productId);

	/**
	 * There are no parameters, so the body is empty.
	 */
	@POST("https://rental-api.example/sxz/userApp/unsubscribe")//申请注销
	Observable<BaseResponse> unsubscribe();

	/**
	 * There are no parameters, and the reply is a list of MyContractBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/findPact")//获取合同
	Observable<BaseResponse<List<MyContractBean>>> findPact();

	/**
	 * This and the next two calls all parse into MapBean, narrowing by provinceId or cityId, or
	 * fetching everything.
	 */
	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/sysPcLinkage/findByProvinceId")
	Observable<MapBean> sysPcLinkageFindByProvinceId(@Field("provinceId") String provinceId);

	@FormUrlEncoded
	@POST("https://rental-api.example/sxz/userApp/sysPcLinkage/findByCityId")
	Observable<MapBean> sysPcLinkageFindByCityId(@Field("cityId") String cityId);

	@POST("https://rental-api.example/sxz/userApp/sysPcLinkage/findAll")
	Observable<MapBean> sysPcLinkageFindAll();

	/**
	 * There are no parameters, and the reply parses into one AllProductTypeBean.
	 */
	@POST("https://rental-api.example/sxz/userApp/findAllProductType")
	Observable<BaseResponse<AllProductTypeBean>> findAllProductType();
}
