/*
 * Builds group buys through the API (a paying opener's activity order for group 7) and checks the
 * screens that show their progress. One test joins from the H5 path and shares the invitation. It
 * reads the share from the UMShare log and the server's view count, and checks that destroying the
 * screen stops its countdown. The other opens the invitation from the order list. showsGroup waits
 * until the member list has three entries and the countdown text gives the missing count with 23
 * or 24 hours left, then checks the expected members are listed.
 */
package com.ralvivik.fbdstore.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ralvivik.fbdstore.entity.order.OrderListBean;
import com.ralvivik.fbdstore.order.view.activity.InvitationToFightActivity;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.ralvivik.fbdstore.shop.view.activity.EntityBuyResultActivity;
import com.ralvivik.fbdstore.shop.view.activity.GoodsDetailActivity;
import com.ralvivik.fbdstore.widget.dialog.SelectBuyTypeDialog;
import com.ralvivik.fbdstore.widget.dialog.ShareDialog;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/** Jobs 14 and 42: a group buy's progress, inviting to it and sharing the invitation. */
public class GroupTest extends BuyTestBase {

    /** Opens a group for this phone and pays it from the balance, through the API; returns its record number. */
    private String openGroup(String phone) {
        // A balance of 1000 lets the order be paid with payWay 1.
        shopper(phone, 1000);
        String orderNo = api().createActivityOrder(body("pickUpType", 1, "productNo", "P3001", "productNum", 1,
                "regimentId", 7)).blockingFirst().getProductOrderNo();
        api().confirmOrder(body("productOrderNo", orderNo, "payWay", 1)).blockingFirst();
        // The bank-pay answer carries the group record number that joiners pass as the head
        // record.
        return api().buyGoodsBankPay(body("productOrderNo", orderNo)).blockingFirst().getRegimentRecordDTO().getRegimentRecordNo();
    }

    private static void showsGroup(Activity screen, String left, String... members) {
        RecyclerView group = screen.findViewById(R.id.rv_group);
        waitFor(() -> group.getChildCount() == 3
                && text(screen, R.id.tv_surplus_people_num).matches("还差" + left + "人拼团成功，剩余2[34]:\\d\\d:\\d\\d\\.\\d"));
        // Only containment is checked, so the list may also hold placeholder entries beside the
        // given members.
        assertTrue(texts(group).containsAll(Arrays.asList(members)));
    }

    @Test
    public void joiningFromTheH5PageShowsTheGroupAndSharesTheInvitation() {
        String head = openGroup("13912040001");
        shopper("13912040002", 1000);
        // The H5 extras make this buy join the head's group rather than open a new one.
        GoodsDetailActivity detail = BuyTest.detail(new Intent().putExtra("intent_goods_no", "P3001")
                .putExtra("intent_is_from_h5", true).putExtra("intent_head_record_no", head).putExtra("intent_regiment_id", 7));
        click(detail, R.id.tv_buy);
        click(awaitFragment(detail.getSupportFragmentManager(), SelectBuyTypeDialog.class).getView().findViewById(R.id.tv_confirm));
        ConfirmOrderActivity confirm = confirm(awaitStarted(detail, ConfirmOrderActivity.class));
        // Row 1 of the pay-way list pays, and the confirm screen then starts the result screen.
        pay(confirm, 1);

        // The controller is kept so the test can destroy the screen afterwards.
        ActivityController<EntityBuyResultActivity> screen = Robolectric.buildActivity(EntityBuyResultActivity.class,
                awaitStarted(confirm, EntityBuyResultActivity.class)).setup();
        EntityBuyResultActivity result = screen.get();
        // With the opener and this joiner in, one more member is missing.
        showsGroup(result, "1", "团长", "139****0001", "139****0002");
        int shares = server.pageViews(5);
        click(result, R.id.tv_invite);
        click(awaitFragment(result.getSupportFragmentManager(), ShareDialog.class).getView().findViewById(R.id.iv_wechat_friend));
        // Sharing to a friend adds exactly one to the server's count for page 5.
        waitFor(() -> server.pageViews(5) == shares + 1);
        assertTrue(lastShare(), lastShare().matches("share to WEIXIN: text=null, url=" + server.getBaseUrl()
                + "joinTeam.html\\?regimentRecordNo=" + head + "&channelId=.*&share=true, " + SHARED));

        // Once the screen is gone its countdown stops.
        screen.destroy();
        // With the screen destroyed, a second of idle main looper must leave the countdown text
        // unchanged.
        String left = text(result, R.id.tv_surplus_people_num);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left, text(result, R.id.tv_surplus_people_num));
    }

    @Test
    public void invitationFromTheOrderListShowsTheGroupAndOpensTheShareDialog() {
        openGroup("13912040003");
        // The first entry of order list type 3, the group just opened.
        OrderListBean.DataBean.ListBean item = api().getOrderListByType(body("orderListType", 3, "currentPage", 1,
                "limit", 10)).blockingFirst().getData().getList().get(0);
        InvitationToFightActivity invite = launch(InvitationToFightActivity.class, new Intent().putExtra("intent_order_list_data", item));
        // Only the opener has joined, so two more members are missing.
        showsGroup(invite, "2", "139****0003");
        click(invite, R.id.tv_invite);
        assertTrue(texts(awaitFragment(invite.getSupportFragmentManager(), ShareDialog.class).getView())
                .contains("还差2人，赶紧邀请好友来拼团吧！"));
    }
}
