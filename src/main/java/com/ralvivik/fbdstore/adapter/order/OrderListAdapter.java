/*
 * Binds one order per row: product details, totals, member badge and a set of action buttons (pay,
 * invite, evaluate, refund and so on) whose visibility and labels depend on the list type given at
 * construction. Every bind first resets all buttons to gone and clears the status label, because
 * holders are recycled, and then the branch for the list type turns on what the order needs. In
 * list type 1 the status comes from an ordered chain over pick-up type, order status, pay way,
 * delivery status and comment status. bindRefundButton is the shared step that labels the refund
 * button from the return record status. Button taps go out through child-click listeners for the
 * host to handle.
 */
package com.ralvivik.fbdstore.adapter.order;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.order.OrderListBean;
import com.ralvivik.fbdstore.utils.SpanUtils;
import com.ralvivik.fbdstore.utils.MoneyUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean,BaseViewHolder> {

    /**
    * 列表类型：1：按订单状态显示；2：待付款；3：待分享；4：待发货；5：待收货
    * 6：待付尾款
    * 7：待评价
    * */
    private int listType;

    private boolean editable;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The list type is fixed for the adapter's life. A value outside 1 to 7 matches no branch, so
     * rows keep only the reset state from convertOrder with no status and no buttons.
     */
    public OrderListAdapter(@Nullable List<OrderListBean.DataBean.ListBean> data, int listType) {
        super(R.layout.item_order_list, data);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        convertOrder(helper,item);
    }

    protected void convertOrder(BaseViewHolder helper, OrderListBean.DataBean.ListBean data){
        // The money fields pass through MoneyUtils.formatMoney before the ￥ sign is prefixed. The
        // total is a span with an 11sp "合计：" followed by the amount at 15sp.
        helper.setText(R.id.tv_order_no,data.getProductOrderNo())
        .setText(R.id.tv_goods_name,data.getProductName())
        .setText(R.id.tv_goods_price,"￥"+ MoneyUtils.formatMoney(data.getProductMoney()))
        .setText(R.id.tv_goods_introduction,data.getProductIntroduction())
        .setText(R.id.tv_goods_num,"共"+data.getProductNum()+"件商品")
        .setText(R.id.tv_total_money,new SpanUtils().append("合计：")
                .setFontSize(11,true)
                .append("￥"+ MoneyUtils.formatMoney(data.getPayMoney()))
                .setFontSize(15,true)
                .create())

        .setGone(R.id.ll_bottom,false)
        .setGone(R.id.tv_check_conversion_code,false)
        .setGone(R.id.tv_to_pay,false)
        .setGone(R.id.tv_evaluate,false)
        .setGone(R.id.tv_defer,false)
        .setGone(R.id.tv_confirm_receive,false)
        .setGone(R.id.tv_pay,false)
        .setGone(R.id.tv_invite,false)
        .setGone(R.id.tv_refund,false)
        .setGone(R.id.tv_cancel_order,false)
        .setText(R.id.tv_order_status,"")
        .addOnClickListener(R.id.tv_check_conversion_code)
        .addOnClickListener(R.id.tv_evaluate)
        .addOnClickListener(R.id.tv_confirm_receive)
        .addOnClickListener(R.id.tv_pay)
        .addOnClickListener(R.id.tv_defer)
        .addOnClickListener(R.id.tv_invite)
        .addOnClickListener(R.id.tv_to_pay)
        .addOnClickListener(R.id.tv_refund)
        .addOnClickListener(R.id.tv_cancel_order)

        ;

        Glide.with(mContext)
                .load(data.getProductUrl())
                .into((ImageView) helper.getView(R.id.iv_goods_img));

        // Null hides the badge, 0 shows the leader icon and 1 shows the member icon.
        if (data.getMemberType()==null){
            helper.setGone(R.id.iv_member_type,false);
        }else if (data.getMemberType()==0){
            helper.setGone(R.id.iv_member_type,true)
                    .setImageResource(R.id.iv_member_type,R.drawable.ic_tuanzhang);
        }else if (data.getMemberType()==1){
            helper.setGone(R.id.iv_member_type,true)
                    .setImageResource(R.id.iv_member_type,R.drawable.ic_tuanyuan);
        }

        // In the all-orders list the first matching condition wins. For example, an order with
        // status 1 and an activity id is "待付款" even if it also has a delivery status.
        if (listType==1){

            // 订单类型（自提类型 0自提、1物流）
            if (data.getPickUpType()==1){
                helper.setGone(R.id.tv_check_conversion_code,true)
                        .setText(R.id.tv_check_conversion_code,"查看物流");
                // Status 1 counts as unpaid only for activity orders; status 1 with a null
                // activity id falls through to the later checks.
                if (data.getProductOrderStatus()==1 && data.getActivityId()!=null){//1 待支付，2 支付定金，3 支付尾款
                    helper.setText(R.id.tv_order_status,"待付款")
                            .setGone(R.id.ll_bottom,true)
                            .setGone(R.id.tv_to_pay,true);

                }else if (data.getPayWay()==0 && data.getProductOrderStatus()==2){// 订单支付方式(0 分期付款 1 全款)
                    helper.setText(R.id.tv_order_status,"待付尾款")
                            .setGone(R.id.ll_bottom,true)
                            .setGone(R.id.tv_pay,true);

                    //续期时间
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(data.getRepaymentTime()));
                    calendar.add(Calendar.DATE,-(Integer.valueOf(data.getMinRollOverDays())));

                    // The defer button appears only when the order says a rollover check applies.
                    if (data.isCheckRollOver()){
                        helper.setGone(R.id.tv_defer,true);
                    }else{
                        helper.setGone(R.id.tv_defer,false);
                    }

                    // With no loan status the whole bottom bar is hidden and the pay label
                    // cleared. Status 1 labels the button as early payment, status 3 as plain
                    // payment.
                    if (data.getLoanOrderStatus()!=null){
                        if (data.getLoanOrderStatus()==1){// 借款状态
                            helper.setText(R.id.tv_pay,"提前支付");
                        }else if (data.getLoanOrderStatus()==3){
                            helper.setText(R.id.tv_pay,"支付");
                        }
                    }else{
                        helper.setGone(R.id.ll_bottom,false)
                                .setText(R.id.tv_pay,"");
                    }

                    bindRefundButton(helper,data);


                }else if (data.getPickUpType()==1
                        && data.getDeliveryOrderStatus()==5
                        && !data.isCommentStatus()){//1 待发货，2 待发货，3 待发货，4 已发货，5 已收货
                    helper.setGone(R.id.ll_bottom,true)
                            .setGone(R.id.tv_evaluate,true)
                            .setText(R.id.tv_order_status,"待评价");

                    bindRefundButton(helper,data);

                }else if(data.getProductOrderStatus()==3 && data.isCommentStatus()){
                    helper.setText(R.id.tv_order_status,"交易成功");
                }else{
                    // The remaining cases show the bottom bar and take their label from the
                    // delivery status. Statuses 1 and 2 get no refund button, 3 and 4 add one, and
                    // 5 only sets the label.
                    helper.setGone(R.id.ll_bottom,true);
                    switch (data.getDeliveryOrderStatus()){
                        case 1:
                            helper.setText(R.id.tv_order_status,"待发货");
                            break;
                        case 2:
                            helper.setText(R.id.tv_order_status,"待发货");

                            break;
                        case 3:
                            helper.setText(R.id.tv_order_status,"待发货");
                            bindRefundButton(helper,data);

                            break;
                        case 4:
                            helper.setText(R.id.tv_order_status,"已发货");
                            bindRefundButton(helper,data);

                            break;
                        case 5:
                            helper.setText(R.id.tv_order_status,"已收货");

                            break;
                        default:
                            // An unknown delivery status undoes the bar shown above and leaves the
                            // row with no status and no buttons.
                            helper.setGone(R.id.ll_bottom,false)
                                    .setGone(R.id.tv_to_pay,false)
                                    .setGone(R.id.tv_evaluate,false)
                                    .setGone(R.id.tv_defer,false)
                                    .setGone(R.id.tv_confirm_receive,false)
                                    .setGone(R.id.tv_pay,false)
                                    .setGone(R.id.tv_invite,false)
                                    .setGone(R.id.tv_refund,false)
                                    .setText(R.id.tv_order_status,"");
                            break;
                    }
                }
            }else if (data.getPickUpType()==0){
                // Self-pickup orders always offer the redemption code and start with the refund
                // slot shown. bindRefundButton then decides its label, or hides it when the status
                // is 0 and a return is not allowed.
                helper.setGone(R.id.tv_check_conversion_code,true)
                        .setText(R.id.tv_check_conversion_code,"查看兑换码")
                        .setGone(R.id.ll_bottom,true)
                        .setVisible(R.id.tv_refund,true);

                bindRefundButton(helper,data);


                if (data.getProductOrderStatus()==1 && data.getActivityId()!=null){//1 待支付，2 支付定金，3 支付尾款
                    helper.setText(R.id.tv_order_status,"待付款")
                            .setGone(R.id.ll_bottom,true)
                            .setGone(R.id.tv_to_pay,true);

                }else if (data.getPayWay()==0 && data.getProductOrderStatus()==2){// 订单支付方式(0 分期付款 1 全款)
                    helper.setText(R.id.tv_order_status,"待付尾款")
                            .setGone(R.id.ll_bottom,true)
                            .setGone(R.id.tv_pay,true);

                    //续期时间
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(data.getRepaymentTime()));
                    calendar.add(Calendar.DATE,-(Integer.valueOf(data.getMinRollOverDays())));

                    if (data.isCheckRollOver()){
                        helper.setGone(R.id.tv_defer,true);
                    }else{
                        helper.setGone(R.id.tv_defer,false);
                    }

                    if (data.getLoanOrderStatus()!=null){
                        if (data.getLoanOrderStatus()==1){
                            helper.setText(R.id.tv_pay,"提前支付");
                        }else if (data.getLoanOrderStatus()==3){
                            helper.setText(R.id.tv_pay,"支付");
                        }
                    }else{
                        helper.setGone(R.id.ll_bottom,false)
                                .setText(R.id.tv_pay,"");
                    }


                }else if (data.getProductOrderStatus()==3){//1 待支付，2 支付定金，3 支付尾款
                    helper.setText(R.id.tv_order_status,"交易成功");
                }else{
                    // Any other self-pickup state just keeps the bar with the redemption-code
                    // button, which is already visible from above.
                    helper.setGone(R.id.ll_bottom,true)
                            .setGone(R.id.tv_check_conversion_code,true)
                            .setText(R.id.tv_check_conversion_code,"查看兑换码");
                }
            }

            //退款
            if (data.getReturnRecordStatus()==4){
                helper.setGone(R.id.ll_bottom,true)
                        .setGone(R.id.tv_check_conversion_code,false)
                        .setGone(R.id.tv_to_pay,false)
                        .setGone(R.id.tv_evaluate,false)
                        .setGone(R.id.tv_defer,false)
                        .setGone(R.id.tv_confirm_receive,false)
                        .setGone(R.id.tv_pay,false)
                        .setGone(R.id.tv_invite,false)
                        .setGone(R.id.tv_refund,true)
                        .setGone(R.id.tv_cancel_order,false)
                        .setText(R.id.tv_order_status,"")
                        .setText(R.id.tv_refund,"退款成功");
            }

        }else if (listType==2){
            // The pending-payment list offers pay and cancel but never a refund button.
            helper.setText(R.id.tv_order_status,"待付款")
                    .setGone(R.id.ll_bottom,true)
                    .setGone(R.id.tv_to_pay,true)
                    .setGone(R.id.tv_cancel_order,true);

        }else if (listType==3){
            // %s takes the remaining member count as given, so 2 yields "待分享，还差2人". The
            // redemption-code button's label then follows the pick-up type.
            helper.setText(R.id.tv_order_status,String.format("待分享，还差%s人",data.getRemainMember()))
                    .setGone(R.id.tv_check_conversion_code,true)
                    .setGone(R.id.ll_bottom,true)
                    .setGone(R.id.tv_invite,true);
            if (data.getPickUpType()==0){
                helper.setText(R.id.tv_check_conversion_code,"查看兑换码");
            }else if (data.getPickUpType()==1){
                helper.setText(R.id.tv_check_conversion_code,"查看物流");
            }
        }else if (listType==4){
            // The awaiting-shipment list reuses the redemption-code button as a logistics or code
            // viewer depending on the pick-up type, and offers a refund.
            helper.setText(R.id.tv_order_status,"待发货")
                    .setGone(R.id.ll_bottom,true)
                    .setGone(R.id.tv_check_conversion_code,true);
            if (data.getPickUpType()==0){
                helper.setText(R.id.tv_check_conversion_code,"查看兑换码");
            }else if (data.getPickUpType()==1){
                helper.setText(R.id.tv_check_conversion_code,"查看物流");
            }
            bindRefundButton(helper,data);

        }else if (listType==5){
            // The awaiting-receipt list offers confirm receipt and refund.
            helper.setText(R.id.tv_order_status,"待收货")
                    .setGone(R.id.ll_bottom,true)
                    .setGone(R.id.tv_confirm_receive,true);

            bindRefundButton(helper,data);

        }else if (listType==6){
            // The balance-due list always shows the pay button. Its label depends on the loan
            // status, and a null loan status hides the whole bar.
            helper.setText(R.id.tv_order_status,"待付尾款")
                    .setGone(R.id.ll_bottom,true)
                    .setGone(R.id.tv_pay,true)
                    .setGone(R.id.tv_check_conversion_code,true);
            if (data.getPickUpType()==0){
                helper.setText(R.id.tv_check_conversion_code,"查看兑换码");
            }else if (data.getPickUpType()==1){
                helper.setText(R.id.tv_check_conversion_code,"查看物流");
            }

            if (data.getLoanOrderStatus()!=null){
                if (data.getLoanOrderStatus()==1){// 借款状态
                    helper.setText(R.id.tv_pay,"提前支付");
                }else if (data.getLoanOrderStatus()==3){
                    helper.setText(R.id.tv_pay,"支付");
                }
            }else{
                helper.setGone(R.id.ll_bottom,false)
                        .setText(R.id.tv_pay,"");
            }

            // Called even when the bar was just hidden for a null loan status, so the refund
            // button's state is set either way.
            bindRefundButton(helper,data);

        }else if (listType==7){
            // The awaiting-review list offers evaluate and refund.
            helper.setText(R.id.tv_order_status,"待评价")
                    .setGone(R.id.ll_bottom,true)
                    .setGone(R.id.tv_evaluate,true);
            bindRefundButton(helper,data);

        }

    }

    /**
     * A thin gate over bindRefundButton: when the order cannot be returned the refund button is
     * hidden before any status labelling runs.
     */
    private void updateRefund(BaseViewHolder helper,OrderListBean.DataBean.ListBean data){
        if (data.isCanReturn()) {
            bindRefundButton(helper,data);
        } else {
            helper.setGone(R.id.tv_refund, false);
        }
    }

    /**
     * For logistics orders with an activity id, the window lies strictly between delivery plus 30
     * days and delivery plus 35 days. A delivery on day 0 allows day 32, but not day 30 exactly,
     * since after() is strict. For orders without an activity, delivery status 3 or 4 always
     * qualifies, and status 5 qualifies until 7 days after receipt. Self-pickup always qualifies,
     * and any other pick-up type never does.
     */
    private boolean isWithinReturnPeriod(OrderListBean.DataBean.ListBean data) {
        boolean isWithinReturnPeriod = false;

        Calendar calendarNow = Calendar.getInstance();
        Calendar restrictedDate;

        if (data.getPickUpType() == 1) {

            if (data.getActivityId() != null) {
                // 发货后第30天到第35天之间
                Calendar calendarEnd = Calendar.getInstance();
                restrictedDate = Calendar.getInstance();

                // new Date reads the delivery time as epoch milliseconds, and Calendar.add carries
                // across month and year ends.
                restrictedDate.setTime(new Date(data.getDeliveryTime()));
                restrictedDate.add(Calendar.DAY_OF_YEAR, 30);

                calendarEnd.setTime(new Date(data.getDeliveryTime()));
                calendarEnd.add(Calendar.DAY_OF_YEAR, 35);

                if (calendarNow.after(restrictedDate) && calendarNow.before(calendarEnd)
                        ) {
                    isWithinReturnPeriod = true;
                }

            } else if (data.getDeliveryOrderStatus() == 3
                    || data.getDeliveryOrderStatus() == 4) {
                isWithinReturnPeriod = true;
            } else if (data.getDeliveryOrderStatus() == 5) {
                restrictedDate = Calendar.getInstance();

                restrictedDate.setTime(new Date(data.getReceivedTime()));
                restrictedDate.add(Calendar.DAY_OF_YEAR, 7);

                if (calendarNow.before(restrictedDate)) {
                    // 收货后7天内
                    isWithinReturnPeriod = true;
                }
            }

        } else if (data.getPickUpType() == 0) {
            isWithinReturnPeriod = true;
        }

        return isWithinReturnPeriod;
    }

    /**
     * Shows the refund button first, then labels it from the return record status. Only status 0
     * can hide it again, when the order cannot be returned. A status outside 0 to 5 leaves the
     * button shown with whatever text it already had.
     */
    private void bindRefundButton(BaseViewHolder helper,OrderListBean.DataBean.ListBean data){

        helper.setGone(R.id.tv_refund, true);
        if (data.getReturnRecordStatus() == 0) {//0：可退款,1：退款中，2:待填物流信息，3：退货中, 4：退款成功, 5：退款失败
            if (data.isCanReturn()) {
                helper.setText(R.id.tv_refund, "退款");
            } else {
                helper.setGone(R.id.tv_refund, false);
            }
        } else if (data.getReturnRecordStatus() == 1
                || data.getReturnRecordStatus() == 3) {
            helper.setText(R.id.tv_refund, "退款中");
        } else if (data.getReturnRecordStatus() == 2) {
            helper.setText(R.id.tv_refund, "填写物流");
        } else if (data.getReturnRecordStatus() == 4) {
            helper.setText(R.id.tv_refund, "退款成功");
        } else if (data.getReturnRecordStatus() == 5) {
            helper.setText(R.id.tv_refund, "退款失败");
        }

    }
}
