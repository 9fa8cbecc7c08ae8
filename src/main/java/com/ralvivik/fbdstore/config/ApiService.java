/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps to one POST on a path
 * relative to the client's base URL, takes a body built by the caller and returns an RxJava
 * Observable that emits the reply decoded into the declared bean. The call is made on
 * subscription, and each new subscription makes a new call. Replies with no specific payload use
 * BaseResult. Path prefixes group the calls into orders, payments, refunds, risk checks, bank
 * cards, balance, accounts and catalogue.
 */
package com.ralvivik.fbdstore.config;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import com.ralvivik.fbdstore.entity.BaseResult;
import com.ralvivik.fbdstore.entity.WxParameter;
import com.ralvivik.fbdstore.entity.auth.BindBankMobileCodeResultBean;
import com.ralvivik.fbdstore.entity.auth.IdCardAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.ServiceAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.ServiceCodeAuthResultBean;
import com.ralvivik.fbdstore.entity.auth.ServicePollingResultBean;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;
import com.ralvivik.fbdstore.entity.auth.TaskIdResultBean;
import com.ralvivik.fbdstore.entity.mine.AgreementResultBean;
import com.ralvivik.fbdstore.entity.mine.CheckUpdateResultBean;
import com.ralvivik.fbdstore.entity.mine.ConfirmRechargeResultBean;
import com.ralvivik.fbdstore.entity.mine.ImageCodeBean;
import com.ralvivik.fbdstore.entity.mine.LoginResult;
import com.ralvivik.fbdstore.entity.mine.MyBankCardInfoBean;
import com.ralvivik.fbdstore.entity.mine.RechargeOrderResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargePrepareResultBean;
import com.ralvivik.fbdstore.entity.mine.RechargeResultBean;
import com.ralvivik.fbdstore.entity.mine.SetReceiverAddressResultBean;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordBean;
import com.ralvivik.fbdstore.entity.mine.TransactionRecordDetailBean;
import com.ralvivik.fbdstore.entity.mine.UnencryptedUserInfoBean;
import com.ralvivik.fbdstore.entity.mine.UploadResultBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.entity.mine.WithdrawPrepareResultBean;
import com.ralvivik.fbdstore.entity.mine.WithdrawResultBean;
import com.ralvivik.fbdstore.entity.order.ApplyDeferResultBean;
import com.ralvivik.fbdstore.entity.order.ApplyPayResultBean;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmOrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;
import com.ralvivik.fbdstore.entity.order.CreateActivityOrderBean;
import com.ralvivik.fbdstore.entity.order.EvaluateResultBean;
import com.ralvivik.fbdstore.entity.order.GroupInfoBean;
import com.ralvivik.fbdstore.entity.order.MutiUploadResultBean;
import com.ralvivik.fbdstore.entity.order.OrderDetailBean;
import com.ralvivik.fbdstore.entity.order.OrderListBean;
import com.ralvivik.fbdstore.entity.order.OrderLogisticsBean;
import com.ralvivik.fbdstore.entity.order.OrderPayResultBean;
import com.ralvivik.fbdstore.entity.order.OrderPaymentInAdvanceResultBean;
import com.ralvivik.fbdstore.entity.order.PickUpResultBean;
import com.ralvivik.fbdstore.entity.order.RefuseReasonBean;
import com.ralvivik.fbdstore.entity.shop.BannerBean;
import com.ralvivik.fbdstore.entity.shop.BuyResultBean;
import com.ralvivik.fbdstore.entity.shop.ConfirmOrderResultBean;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.entity.shop.EvaluateNumBean;
import com.ralvivik.fbdstore.entity.shop.GoodsDetailBean;
import com.ralvivik.fbdstore.entity.shop.GoodsEvaluateBean;
import com.ralvivik.fbdstore.entity.shop.IndexGoodsChannelBean;
import com.ralvivik.fbdstore.entity.shop.IsShowActivityDialogBean;
import com.ralvivik.fbdstore.entity.shop.NoticeListBean;
import com.ralvivik.fbdstore.entity.shop.ProductClassifyBean;
import com.ralvivik.fbdstore.entity.shop.ShopGoodsBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit builds the implementation at runtime from these annotations, so each method needs an
 * HTTP annotation and a return type the client's call adapter supports.
 */
public interface ApiService {

    /**
     * Method names and paths are independent: callers see checkGoods while the server receives
     * productOrder/productCheck, so renaming a method never changes the request.
     */
    @POST("productOrder/productCheck")
    Observable<BaseResult> checkGoods(@Body RequestBody body);

    @POST("productOrder/confirmProductOrder")
    Observable<ConfirmOrderResultBean> confirmOrder(@Body RequestBody body);

    /**
     * Returns BuyResultBean, unlike queryPayResult on the same pay prefix, which returns its own
     * bean.
     */
    @POST("pay/queryBuyResult")
    Observable<BuyResultBean> queryBuyResult(@Body RequestBody body);

    @POST("productOrder/queryProductOrderDetail")
    Observable<OrderDetailBean> getOrderDetail(@Body RequestBody body);

    /**
     * The pick-up code comes from its own endpoint rather than as a field of getOrderDetail.
     */
    @POST("productOrder/queryPickUpCode")
    Observable<PickUpResultBean> getPickUpCode(@Body RequestBody body);

    @POST("productOrder/createInvoice")
    Observable<BaseResult> applyInvoice(@Body RequestBody body);

    /**
     * buyGoodsBankPay posts to pay/payOrder, a different endpoint from applyPay and from the
     * WeChat prepaid order further down.
     */
    @POST("pay/payOrder")
    Observable<OrderPayResultBean> buyGoodsBankPay(@Body RequestBody body);

    @POST("deliveryOrder/queryDeliveryOrderDetail")
    Observable<OrderLogisticsBean> getOrderLogistics(@Body RequestBody body);

    /**
     * applyPay and confirmPay form an apply and confirm pair under pay/.
     */
    @POST("pay/applyPrepayment")
    Observable<ApplyPayResultBean> applyPay(@Body RequestBody body);

    /**
     * Shares ConfirmOrderPayResultBean with confirmOrderPay, so one result handler can serve both
     * confirmations.
     */
    @POST("pay/confirmPrepayment")
    Observable<ConfirmOrderPayResultBean> confirmPay(@Body RequestBody body);

    /**
     * Send and resend differ only in path; both reply with a plain BaseResult.
     */
    @POST("pay/sendSmsOfPay")
    Observable<BaseResult> sendPaySmsCode(@Body RequestBody body);

    @POST("pay/reSendSmsOfPay")
    Observable<BaseResult> resendPaySmsCode(@Body RequestBody body);

    /**
     * Decoded as OrderPaymentInAdvanceResultBean, not the BuyResultBean of queryBuyResult.
     */
    @POST("pay/queryPayResult")
    Observable<OrderPaymentInAdvanceResultBean> queryPayResult(@Body RequestBody body);

    /**
     * The Java name says defer while the path says applyRollOverPay; its confirm step is
     * confirmOrderPay.
     */
    @POST("pay/applyRollOverPay")
    Observable<ApplyDeferResultBean> applyDefer(@Body RequestBody body);

    @POST("pay/confirmRollOverPay")
    Observable<ConfirmOrderPayResultBean> confirmOrderPay(@Body RequestBody body);

    /**
     * Receipt confirmation lives under deliveryOrder, not productOrder.
     */
    @POST("deliveryOrder/confirmReceipt")
    Observable<BaseResult> confirmReceipt(@Body RequestBody body);

    /**
     * submitEvaluate posts to commentController/addComment and returns EvaluateResultBean.
     */
    @POST("commentController/addComment")
    Observable<EvaluateResultBean> submitEvaluate(@Body RequestBody body);

    @POST("activityOrder/createActivityOrder")
    Observable<CreateActivityOrderBean> createActivityOrder(@Body RequestBody body);

    /**
     * This returns CreateOrderResultBean, the same type as createOrder, not the bean from
     * createActivityOrder.
     */
    @POST("activityOrder/payActivityOrder")
    Observable<CreateOrderResultBean> payActivityOrder(@Body RequestBody body);

    /**
     * Cancellation replies with a plain BaseResult.
     */
    @POST("productOrder/cancelProductOrder")
    Observable<BaseResult> cancelOrder(@Body RequestBody body);

    /**
     * Refund calls live under returnOrder; applyRefund returns its own bean.
     */
    @POST("returnOrder/applyReturnOrder")
    Observable<ApplyRefundResultBean> applyRefund(@Body RequestBody body);

    /**
     * confirmRefund and queryApplyReturn both decode into ConfirmRefundBean.
     */
    @POST("returnOrder/confirmReturnOrder")
    Observable<ConfirmRefundBean> confirmRefund(@Body RequestBody body);

    @POST("returnOrder/fillLogistics")
    Observable<BaseResult> submitLogistics(@Body RequestBody body);

    /**
     * getRefuseReason posts to returnOrder/queryRefuseReason and decodes into RefuseReasonBean.
     */
    @POST("returnOrder/queryRefuseReason")
    Observable<RefuseReasonBean> getRefuseReason(@Body RequestBody body);

    @POST("returnOrder/queryApplyReturn")
    Observable<ConfirmRefundBean> queryApplyReturn(@Body RequestBody body);

    /**
     * Retrofit sends path strings verbatim, so the riskController paths must keep their spelling
     * exactly as written.
     */
    @POST("riskController/contactAuthtication")
    Observable<BaseResult> authenticateContact(@Body RequestBody body);

    @Multipart
    @POST("fileupload/imagesFileUpload")
    Observable<MutiUploadResultBean> uploadImages(@PartMap Map<String, RequestBody> paramMap);

    @Multipart
    @POST("fileupload/imageFileUpload")
    Observable<UploadResultBean> uploadImage(@Part MultipartBody.Part file);

    /**
     * checkUpdate posts to appVersion/getLatestVersion.
     */
    @POST("appVersion/getLatestVersion")
    Observable<CheckUpdateResultBean> checkUpdate(@Body RequestBody body);

    /**
     * Identity data is sent by authenticateIdentity, then confirmed by a separate call.
     */
    @POST("riskController/identityAuthtication")
    Observable<IdCardAuthResultBean> authenticateIdentity(@Body RequestBody body);

    @POST("riskController/identityInfoConfirm")
    Observable<BaseResult> confirmIdentityInfo(@Body RequestBody body);

    /**
     * Liveness check replies with a plain BaseResult.
     */
    @POST("riskController/livingAuthtication")
    Observable<BaseResult> livingAuth(@Body RequestBody body);

    /**
     * Operator password check returns ServiceCodeAuthResultBean, distinct from the
     * ServiceAuthResultBean of authenticateAccredit.
     */
    @POST("riskController/operatorPasswordCheck")
    Observable<ServiceCodeAuthResultBean> checkOperatorPassword(@Body RequestBody body);

    /**
     * Crawler status is decoded into ServicePollingResultBean.
     */
    @POST("riskController/crawlerStatus")
    Observable<ServicePollingResultBean> getCrawlerStatus(@Body RequestBody body);

    /**
     * queryTaskId posts to riskController/queryTaskId and returns TaskIdResultBean.
     */
    @POST("riskController/queryTaskId")
    Observable<TaskIdResultBean> queryTaskId(@Body RequestBody body);

    @POST("riskController/accreditAuthtication")
    Observable<ServiceAuthResultBean> authenticateAccredit(@Body RequestBody body);

    /**
     * The bank list sits under bankController while card binding calls sit under riskController.
     */
    @POST("bankController/queryBankList")
    Observable<SupportBankBean> queryBankList(@Body RequestBody body);

    /**
     * Send and resend of the bind-card code share BindBankMobileCodeResultBean.
     */
    @POST("riskController/sendBindCardVerifyCode")
    Observable<BindBankMobileCodeResultBean> sendBindCardVerifyCode(@Body RequestBody body);

    @POST("riskController/reSendBindCardVerifyCode")
    Observable<BindBankMobileCodeResultBean> resendBindCardVerifyCode(@Body RequestBody body);

    /**
     * Binding confirmation replies with a plain BaseResult.
     */
    @POST("riskController/bindCardConfirm")
    Observable<BaseResult> confirmBindCard(@Body RequestBody body);

    /**
     * applyPrivilege posts to riskController/privilegeApply and replies with a plain BaseResult.
     */
    @POST("riskController/privilegeApply")
    Observable<BaseResult> applyPrivilege(@Body RequestBody body);

    /**
     * Recharge and withdrawal calls all live under chargeController.
     */
    @POST("chargeController/prepareReCharge")
    Observable<RechargePrepareResultBean> getRechargePrepareData(@Body RequestBody body);

    /**
     * The path applayReCharge is sent verbatim and must keep that exact spelling.
     */
    @POST("chargeController/applayReCharge")
    Observable<RechargeOrderResultBean> createRechargeOrder(@Body RequestBody body);

    /**
     * sendRechargeSms and resendRechargeSms differ only in path and reply with BaseResult.
     */
    @POST("chargeController/sendSmsOfChargeMoney")
    Observable<BaseResult> sendRechargeSms(@Body RequestBody body);

    @POST("chargeController/reSendSmsOfChargeMoney")
    Observable<BaseResult> resendRechargeSms(@Body RequestBody body);

    /**
     * The recharge confirmation returns ConfirmRechargeResultBean, separate from
     * RechargeResultBean of queryRechargeResult.
     */
    @POST("chargeController/confirmSmsOfChargeMoney")
    Observable<ConfirmRechargeResultBean> confirmRecharge(@Body RequestBody body);

    /**
     * Withdrawal has a prepare call and an apply call, each with its own bean.
     */
    @POST("chargeController/prepareWithdrawMoney")
    Observable<WithdrawPrepareResultBean> getWithdrawPrepareData(@Body RequestBody body);

    @POST("chargeController/applyWithdrawMoney")
    Observable<WithdrawResultBean> withdraw(@Body RequestBody body);

    /**
     * The record list and record detail decode into different beans.
     */
    @POST("chargeController/queryTransactionRecords")
    Observable<TransactionRecordBean> getTransactionRecordList(@Body RequestBody body);

    @POST("chargeController/queryTransactionDetail")
    Observable<TransactionRecordDetailBean> getTransactionRecordDetail(@Body RequestBody body);

    /**
     * queryRechargeResult posts to checkChargeMoneyResult.
     */
    @POST("chargeController/checkChargeMoneyResult")
    Observable<RechargeResultBean> queryRechargeResult(@Body RequestBody body);

    /**
     * Group information comes from activityOrder/queryRegimentRecord.
     */
    @POST("activityOrder/queryRegimentRecord")
    Observable<GroupInfoBean> getGroupInfo(@Body RequestBody body);

    /**
     * Decodes into WxParameter, not one of the result beans used elsewhere.
     */
    @POST("weChatPay/createAppPrepaidOrder")
    Observable<WxParameter> createAppPrepaidOrder(@Body RequestBody body);

    /**
     * uploadChannelId posts to appPageViewController/addAppPageView; the name and path differ.
     */
    @POST("appPageViewController/addAppPageView")
    Observable<BaseResult> uploadChannelId(@Body RequestBody body);

    /**
     * Activity page views go to activityOrder rather than to appPageViewController.
     */
    @POST("activityOrder/addActivityPageView")
    Observable<BaseResult> addActivityPageView(@Body RequestBody body);

    /**
     * isShowActivityDialog posts to accountController/getWhetherPopup.
     */
    @POST("accountController/getWhetherPopup")
    Observable<IsShowActivityDialogBean> isShowActivityDialog(@Body RequestBody body);

    /**
     * Shares the imagescode prefix with ApiConstants.imageCodeUrl, which targets getimage with a
     * Token query.
     */
    @POST("imagescode/gettokennum")
    Observable<ImageCodeBean> getImageCode(@Body RequestBody body);

    //获取验证码
    @POST("smsController/sendVerifyCode")
    Observable<BaseResult> sendMobileCode(@Body RequestBody body);

    //注册或登录
    @POST("accountController/registerOrLogin")
    Observable<LoginResult> login(@Body RequestBody body);

    //注销
    @POST("accountController/logout")
    Observable<BaseResult> logout(@Body RequestBody body);

    //获取会员信息
    @POST("accountController/queryCurrentUserInfo")
    Observable<UserInfoBean> getUserInfo(@Body RequestBody body);

    /**
     * decodeUserInfo and getUserInfo return different beans, and the two are not
     * interchangeable.
     */
    @POST("accountController/decodeUserInfo")
    Observable<UnencryptedUserInfoBean> decodeUserInfo(@Body RequestBody body);

    //修改会员信息
    @POST("accountController/updateAccountInfo")
    Observable<BaseResult> updateAccountInfo(@Body RequestBody body);

    //添加收货地址
    @POST("accountController/addReceivingAddress")
    Observable<SetReceiverAddressResultBean> setReceiverAddress(@Body RequestBody body);

    /**
     * The prefix is accordController, not accountController, and the reply is AgreementResultBean.
     */
    @POST("accordController/getDataAcquisition")
    Observable<AgreementResultBean> getDataAcquisition(@Body RequestBody body);

    /**
     * Bank card info is read from accountController, apart from the riskController binding calls.
     */
    @POST("accountController/getBankCard")
    Observable<MyBankCardInfoBean> getBankCardInfo(@Body RequestBody body);

    //公告列表
    @POST("announcementInfo/queryAnnouncementInfo")
    Observable<NoticeListBean> getNoticeList(@Body RequestBody body);

    //获取banner图
    @POST("banner/queryBannerByPlatform")
    Observable<BannerBean> getBanners(@Body RequestBody body);

    //获取product频道
    @POST("product/queryAllProductChannel")
    Observable<IndexGoodsChannelBean> getIndexGoodsChannels(@Body RequestBody body);

    //产品分类
    @POST("product/queryProductClassify")
    Observable<ProductClassifyBean> getProductClassify(@Body RequestBody body);

    //商品列表
    @POST("product/queryProductList")
    Observable<ShopGoodsBean> getGoodsList(@Body RequestBody body);

    //商品详情
    @POST("product/queryProductDetail")
    Observable<GoodsDetailBean> getGoodsDetail(@Body RequestBody body);

    //获取商品评论数量
    @POST("commentController/queryTotalComment")
    Observable<EvaluateNumBean> getEvaluateTotalNum(@Body RequestBody body);

    //获取商品评论信息
    @POST("commentController/queryComment")
    Observable<GoodsEvaluateBean> getEvaluateList(@Body RequestBody body);

    //商品订单列表
    @POST("productOrder/queryOrderList")
    Observable<OrderListBean> getOrderListByType(@Body RequestBody body);

    //商品订单未付款状态列表
    @POST("productOrder/queryUnpaidOrderList")
    Observable<OrderListBean> getUnpaidOrderList(@Body RequestBody body);

    //商品订单已付款状态列表
    @POST("productOrder/queryPaidOrderList")
    Observable<OrderListBean> getPaidOrderList(@Body RequestBody body);

    //商品订单创建
    @POST("productOrder/createProductOrder")
    Observable<CreateOrderResultBean> createOrder(@Body RequestBody body);
}
