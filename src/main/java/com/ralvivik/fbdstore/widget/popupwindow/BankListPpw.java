/*
 * Shows a fixed-height, full-width popup listing bank names and reports which row the user picks.
 * The constructor inflates the list layout, attaches an initially empty adapter, then sets the
 * popup's size, focus, transparent background and animation. Callers fill the list through
 * setListData and register an OnItemClick. Tapping a row closes the popup first and then hands the
 * row's position and bean to the callback. Calling setBackgroundAlpha also records the activity,
 * so that closing the popup resets that activity's window alpha to 1.
 */
package com.ralvivik.fbdstore.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.entity.auth.SupportBankBean;
import com.ralvivik.fbdstore.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
    描述    ： 列表的ppw
 */

public class BankListPpw extends PopupWindow {

    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private RecyclerView mRvList;
    /**
     * Stays null until setBackgroundAlpha is first called; until then, closing the popup leaves
     * the activity's alpha unchanged.
     */
    private Activity mActivity;
    private PpwListAdapter mPpwListAdapter;
    /**
     * When null, tapping a row only closes the popup.
     */
    private OnItemClick mOnItemClick;

    public BankListPpw(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // init must run before setPopwindow, because setPopwindow uses the mView that init
        // inflates.
        init();
        setPopwindow();
    }

    /*
       描述： 初始化
    */
    private void init() {
        mView = mInflater.inflate(R.layout.ppw_list, null);
        mRvList = (RecyclerView) mView.findViewById(R.id.rv_list);
        // Starts with an empty list so the adapter exists before any data arrives; setListData
        // replaces it later.
        mPpwListAdapter = new PpwListAdapter(new ArrayList<SupportBankBean.BankListBean>());
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mPpwListAdapter);
        mPpwListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closing first fires the dismiss listener, which restores the activity's alpha
                // before the caller reacts to the choice.
                dismiss();
                if (mOnItemClick != null)
                    mOnItemClick.onItemClickListener(position, mPpwListAdapter.getItem(position));
            }
        });
    }

    /**
     * 设置popwindow所有信息。
     */
    private void setPopwindow() {
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed 200dp height converted to pixels for the current screen density.
        this.setHeight(DensityUtils.dp2px(mContext, 200f));
        this.setFocusable(true);// 获取焦点
        // Color 0 is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));// 设置背景颜色
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.dialog_down_to_top);
        //添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mActivity != null) {
                    // Undoes the dimming; for example, a caller that set 0.5 when showing the
                    // popup gets 1 back on close.
                    setBackgroundAlpha(mActivity, 1f);
                }
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        this.mActivity = context;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Window alpha runs from 0 to 1, where 1 is fully opaque and lower values dim the activity
        // behind the popup.
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /*
        描述   ： 设置list数据
     */
    public void setListData(List<SupportBankBean.BankListBean> data) {
        if (mPpwListAdapter != null) {
            mPpwListAdapter.setNewData(data);
        }
    }

    /*
        描述   : adapter
     */
    private class PpwListAdapter extends BaseQuickAdapter<SupportBankBean.BankListBean, BaseViewHolder> {

        public PpwListAdapter(List<SupportBankBean.BankListBean> data) {
            super(R.layout.item_ppw_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupportBankBean.BankListBean item) {
            // Each row shows only the bean's bank name.
            helper.setText(R.id.tv_content, item.getBankName());
        }
    }

    /**
     * 描述    ： 列表项点击回调接口
     */
    public interface OnItemClick {
        /**
         * index is the adapter position of the tapped row, and bean is the item at that position.
         */
        void onItemClickListener(int index, SupportBankBean.BankListBean bean);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }
}
