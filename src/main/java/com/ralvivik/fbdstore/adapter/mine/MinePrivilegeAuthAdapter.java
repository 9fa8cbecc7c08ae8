/*
 * Renders a numbered vertical list of privilege items, each row showing its index, type name,
 * background image and authentication status. One selected position, set from outside through
 * setSelectedPosition, drives the highlighting. Rows up to and including that position get the
 * selected dashed line, number badge and gold type colour, and only the row equal to it gets the
 * in-progress background. Changing the selection rebinds every row.
 */
package com.ralvivik.fbdstore.adapter.mine;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.mine.PrivilegeDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的特权（权益设置）
 */
public class MinePrivilegeAuthAdapter extends BaseQuickAdapter<PrivilegeDetailBean, BaseViewHolder> {
    public MinePrivilegeAuthAdapter(@Nullable List<PrivilegeDetailBean> data) {
        super(R.layout.item_privilege_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeDetailBean item) {
        bindItemView(helper, item);
    }


    protected void bindItemView(BaseViewHolder helper, PrivilegeDetailBean item) {
        // The number label comes from the row's layout position, not from the item: positions 0 to
        // 4 map to the two-digit labels 01 to 05, so position 2 shows 03.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setText(R.id.tv_num,"01");
                break;
            case 1:
                helper.setText(R.id.tv_num,"02");
                break;
            case 2:
                helper.setText(R.id.tv_num,"03");
                break;
            case 3:
                helper.setText(R.id.tv_num,"04");
                break;
            case 4:
                helper.setText(R.id.tv_num,"05");
                break;
        }

        helper.setText(R.id.tv_type, item.getTypeName())
                .setImageResource(R.id.iv_bg, item.getBackgroundImage());

        // Hides the connecting dashed line on the last row and shows it on every other row.
        helper.setVisible(R.id.view_dashed_line, helper.getLayoutPosition() != getItemCount() - 1);
        // Rows at or before the selection count as reached. With selectedPosition 2, rows 0, 1 and
        // 2 take the selected styles and row 3 onward the unselected ones. Both branches set all
        // three styles, so a recycled row never keeps the other state.
        if (helper.getLayoutPosition() <= selectedPosition) {
            helper.setBackgroundRes(R.id.view_dashed_line, R.drawable.shape_vertical_dashed_line_selected)
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_round_privilege_setting_selected)
                    .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.colorD4A255));
        } else {
            helper.setBackgroundRes(R.id.view_dashed_line, R.drawable.shape_vertical_dashed_line_unselected)
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_round_privilege_setting_unselected)
                    .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.color999999));
        }
        // Only the exact selected row gets the authing background. With the default of -1 no row
        // matches here, and none passes the check above either, since layout positions start at 0.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.view_bg, R.drawable.shape_authing_bg);
        } else {
            helper.setBackgroundRes(R.id.view_bg, R.drawable.shape_corner3);
        }

        // Maps the numeric status to an icon and a label; statuses 0 and 4 both show the
        // unauthorized icon with the 未认证 text.
        switch (item.getStatus()) {
            case 0:
                helper
                        .setImageResource(R.id.iv_authorized_status, R.drawable.icon_no_unauthorized)
                        .setText(R.id.tv_authorized_statu, "未认证");
                break;
            case 1:
                helper
                        .setImageResource(R.id.iv_authorized_status, R.drawable.icon_wait_authenticated)
                        .setText(R.id.tv_authorized_statu, "审核中");
                break;
            case 2:
                helper
                        .setImageResource(R.id.iv_authorized_status, R.drawable.icon_authenticated)
                        .setText(R.id.tv_authorized_statu, "已认证");
                break;
            case 3:
                helper
                        .setImageResource(R.id.iv_authorized_status, R.drawable.icon_retry_authentication)
                        .setText(R.id.tv_authorized_statu, "重新认证");
                break;
            case 4:
                helper
                        .setImageResource(R.id.iv_authorized_status, R.drawable.icon_no_unauthorized)
                        .setText(R.id.tv_authorized_statu, "未认证");
                break;
        }
    }

    /**
     * Starts at -1, so every row is drawn unselected until setSelectedPosition is first called.
     */
    private int selectedPosition = -1;

    /**
     * Rebinds all rows, because a new selection can change the styling of every row up to it, not
     * only the old and new selected rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
