/*
 * Shows one page-by-page list of orders for the status it receives as an argument, and lets the
 * user act on each order. The presenter reads the page and status through getCurrentPage and
 * getOrderStatus and answers in orderListSucc. The refreshing flag tells that callback whether to
 * replace or append the rows. Action buttons start presenter requests behind a loading indicator,
 * and each *Succ or requestFail callback dismisses it, then navigates, refreshes or shows a
 * dialog. The adapter is built lazily on the first reply, success or failure.
 */
package com.ralvivik.fbdstore.order.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.order.OrderListAdapter;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.Constants;
import com.ralvivik.fbdstore.base.LazyFragment;
import com.ralvivik.fbdstore.entity.order.ApplyRefundResultBean;
import com.ralvivik.fbdstore.entity.order.ConfirmRefundBean;
import com.ralvivik.fbdstore.entity.order.OrderListBean;
import com.ralvivik.fbdstore.entity.order.RefuseReasonBean;
import com.ralvivik.fbdstore.entity.shop.CreateOrderResultBean;
import com.ralvivik.fbdstore.order.contract.OrderActionContract;
import com.ralvivik.fbdstore.order.presenter.OrderListPresenter;
import com.ralvivik.fbdstore.order.view.activity.DeferPayActivity;
import com.ralvivik.fbdstore.order.view.activity.EvaluateGoodsActivity;
import com.ralvivik.fbdstore.order.view.activity.FillLogisticsInfoActivity;
import com.ralvivik.fbdstore.order.view.activity.InvitationToFightActivity;
import com.ralvivik.fbdstore.order.view.activity.LogisticsActivity;
import com.ralvivik.fbdstore.order.view.activity.OrderDetailActivity;
import com.ralvivik.fbdstore.order.view.activity.OrderPayActivity;
import com.ralvivik.fbdstore.order.view.activity.RefundResultActivity;
import com.ralvivik.fbdstore.order.view.activity.SelectRefundTypeActivity;
import com.ralvivik.fbdstore.shop.view.activity.BuyResultActivity;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.ralvivik.fbdstore.utils.ToastUtils;
import com.ralvivik.fbdstore.widget.AutoSwipeRefreshView;
import com.ralvivik.fbdstore.widget.dialog.BaseDialogFragment;
import com.ralvivik.fbdstore.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends LazyFragment<OrderActionContract.OrderActionPresenter>
    implements OrderActionContract.OrderActionView {

  @BindView(R.id.rv_list) RecyclerView mRvList;
  @BindView(R.id.srl_refresh) AutoSwipeRefreshView mSrlRefresh;
  private OrderListAdapter adapter;

  /**
   * True means the next list result replaces the rows; false means it is appended as a further
   * page.
   */
  private boolean refreshing = true;
  /**
   * 1-based page number, handed to the presenter through getCurrentPage.
   */
  private int currentPage = 1;
  /**
   * Read from the arguments in initViews, set from the value given to newInstance.
   */
  private int orderStatus;
  /**
   * Copied from each list reply and passed to the adapter's setEditable.
   */
  private boolean bankCard = false;
  private int clickedPosition = 0;

  public OrderListFragment() {
    // Required empty public constructor
  }

  /**
   * The status travels in the arguments bundle, so it is restored with the fragment rather than
   * passed to a constructor.
   */
  public static OrderListFragment newInstance(int orderStatus) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("intent_order_status", orderStatus);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_base_refresh_list;
  }

  @Override
  protected void initViews(View rootView) {
    mSrlRefresh.setOnRefreshListener(this);
    orderStatus = getArguments().getInt("intent_order_status");
  }

  @Override
  protected void initData() {

  }

  /**
   * Reloads page 1 each time the fragment resumes, but only when App holds a non-empty cookie.
   * Otherwise it empties any existing list without a request.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (!TextUtils.isEmpty(App.getCookie())) {
      currentPage = 1;
      refreshing = true;
      presenter.loadOrderList();
    } else if (adapter != null) adapter.setNewData(new ArrayList<>());
  }

  /**
   * Pull-to-refresh resets to page 1 in replace mode before asking the presenter.
   */
  @Override
  public void onRefresh() {
    currentPage = 1;
    refreshing = true;
    presenter.loadOrderList();
  }

  @Override
  protected OrderActionContract.OrderActionPresenter createPresenter() {
    return new OrderListPresenter(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A View can have only one parent, so the root is detached here to let the same instance be
    // added to a container again.
    if (rootView != null) {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      parent.removeView(rootView);
    }
  }

  /**
   * Runs once, on the first reply. It creates the adapter with the first page, attaches the layout
   * manager, and registers item, child-button and load-more listeners, all of which act on the
   * order at the clicked position.
   */
  private void setupAdapter(List<OrderListBean.DataBean.ListBean> data) {
    adapter = new OrderListAdapter(data, orderStatus);
    mRvList.setLayoutManager(new LinearLayoutManager(context));
    mRvList.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // 跳转订单详情
        OrderDetailActivity.toOrderDetailActivity(context,
            adapter.getItem(position).getProductOrderNo());
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Each branch acts on the order at position. Buttons not listed here do nothing.
        switch (view.getId()) {
          case R.id.tv_cancel_order: // 取消订单
            final BaseDialogFragment cancelOrderDialog =
                CommonDialog.newInstance("确认取消订单", "", "")
                    .setMargins(43, true)
                    .show(getChildFragmentManager());
            cancelOrderDialog.setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
              @Override
              public void onViewClick(int viewId, Map<String, Object> bundle) {
                // Only the submit button starts the cancel request; any other click in the dialog
                // leaves the order as is.
                if (viewId == R.id.tv_submit) {
                  showLoading();
                  presenter.cancelOrder(adapter.getItem(position).getProductOrderNo());
                }
              }
            });
            break;
          case R.id.tv_check_conversion_code:
            // pickUpType 0 opens the pick-up code page and 1 opens logistics; any other value does
            // nothing.
            switch (adapter.getItem(position).getPickUpType()) {
              case 0:
                // 查看核销码
                BuyResultActivity.toBuyResultActivity(context, 1,
                    adapter.getItem(position).getProductOrderNo());
                break;
              case 1:
                // 查看物流
                LogisticsActivity.toLogisticsActivity(context,
                    adapter.getItem(position).getProductOrderNo());
                break;
            }
            break;
          // Confirming calls presenter.confirmReceipt. Its success arrives in confirmReceiptSucc,
          // which reloads the list.
          case R.id.tv_confirm_receive:
            // 确认收货
            final BaseDialogFragment confirmReceiveDialog =
                CommonDialog.newInstance("确认收货吗？", "请确认已经收到商品，再执行此操作", "确认收货")
                    .setMargins(43, true)
                    .show(getChildFragmentManager());
            confirmReceiveDialog.setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
              @Override
              public void onViewClick(int viewId, Map<String, Object> bundle) {
                if (viewId == R.id.tv_submit) {
                  clickedPosition = position;
                  showLoading();
                  presenter.confirmReceipt(adapter.getItem(position).getProductOrderNo());
                }
              }
            });
            break;
          case R.id.tv_defer:
            DeferPayActivity.toDeferPayActivity(context,
                adapter.getItem(position).getProductOrderNo());
            break;
          case R.id.tv_evaluate:
            // 评价晒单
            EvaluateGoodsActivity.toEvaluateGoodsActivity(context,
                adapter.getItem(position).getProductNo(),
                adapter.getItem(position).getProductOrderNo());
            break;
          case R.id.tv_invite:
            // 邀请参团
            InvitationToFightActivity.toInvitationToFightActivity(context,
                adapter.getItem(position));
            break;
          case R.id.tv_pay: // 付款
            OrderPayActivity.toOrderPayActivity(context, adapter.getItem(position).getProductOrderNo());
            break;
          case R.id.tv_refund: // 退款
            // The same button acts by returnRecordStatus: 0 applies for a refund (applyRefund),
            // 1, 3 and 4 show the refund's progress (queryApplyReturn), 2 opens the logistics form,
            // and 5 shows the refusal reason (queryRefuseReason). Other values do nothing.
            switch (adapter.getItem(position).getReturnRecordStatus()) {
              case 0:
                showLoading();
                presenter.applyRefund(adapter.getItem(position).getProductOrderNo());
                break;
              case 1:
                showLoading();
                presenter.queryApplyReturn(adapter.getItem(position).getProductOrderNo());
                break;
              case 2:
                FillLogisticsInfoActivity.toFillLogisticsInfoActivity(context,
                    adapter.getItem(position).getProductOrderNo());
                break;
              case 3:
                showLoading();
                presenter.queryApplyReturn(adapter.getItem(position).getProductOrderNo());
                break;
              case 4:
                showLoading();
                presenter.queryApplyReturn(adapter.getItem(position).getProductOrderNo());
                break;
              case 5:
                showLoading();
                presenter.queryRefuseReason(adapter.getItem(position).getProductOrderNo());
                break;
            }
            break;
          case R.id.tv_to_pay:
            showLoading();
            // The result arrives in createOrderSucc, which opens the confirm-order page.
            presenter.payActivityOrder(adapter.getItem(position).getProductOrderNo());
            break;
        }
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Sets append mode and moves to the next page before the request, because the presenter
        // reads the page through getCurrentPage. For example, page 2 loaded becomes a request for
        // page 3.
        refreshing = false;
        currentPage++;
        presenter.loadOrderList();
      }
    }, mRvList);
    // Shown whenever the adapter holds no rows, including after a first request that fails.
    adapter.setEmptyView(R.layout.layout_order_list_empty);
  }

  @Override
  public int getCurrentPage() {
    return currentPage;
  }

  @Override
  public int getOrderStatus() {
    return orderStatus;
  }

  /**
   * Stops the swipe spinner, builds the adapter on the first reply, then replaces or appends the
   * rows according to refreshing.
   */
  @Override
  public void orderListSucc(OrderListBean listBean) {
    if (mSrlRefresh.isRefreshing()) mSrlRefresh.setRefreshing(false);
    bankCard = listBean.isBankCard();
    List<OrderListBean.DataBean.ListBean> list = listBean.getData().getList();
    if (adapter == null) setupAdapter(list);
    if (refreshing) {
      adapter.setNewData(list);
    } else {
      adapter.addData(list);
    }
    // A page shorter than pageSize is taken as the last one. After a refresh, loadMoreEnd(true)
    // hides the end footer; after a further page, loadMoreEnd(false) shows it. A full page keeps
    // load-more enabled.
    if (list.size() < Constants.AppConstants.pageSize) {
      adapter.loadMoreEnd(refreshing);
    } else {
      adapter.loadMoreComplete();
    }

    // Runs after the rows are set, on every reply.
    adapter.setEditable(bankCard);
  }

  @Override
  public void confirmReceiptSucc() {
    dismissLoading();
    // autoRefresh starts the refresh view's refresh, so the received order reappears with its new
    // state.
    mSrlRefresh.autoRefresh();
  }

  @Override
  public void createOrderSucc(CreateOrderResultBean bean) {
    dismissLoading();
    // 跳转确认订单
    ConfirmOrderActivity.toConfirmOrderActivity(context, bean);
  }

  @Override
  public void cancelOrderSucc() {
    dismissLoading();
    ToastUtils.show("取消订单成功");
    // Like confirmReceiptSucc, refreshes the list so the cancelled order shows its new state.
    mSrlRefresh.autoRefresh();
  }

  @Override
  public void confirmRefundResultSucc(ConfirmRefundBean resultBean) {
    // Each success callback dismisses the loading shown when its request started, before it
    // navigates.
    dismissLoading();
    // 跳转申请退款结果页面
    RefundResultActivity.toRefundResultActivity(context, resultBean, true);
  }

  @Override
  public void refuseReasonSucc(final RefuseReasonBean reasonBean) {
    dismissLoading();
    // When a reapply is allowed, the dialog offers resubmission through applyRefund. Otherwise
    // the cancel button and divider are hidden, leaving a single button.
    if (reasonBean.isReapply()) {
      final BaseDialogFragment refuseReasonDialog =
          CommonDialog.newInstance("退款失败原因",
              reasonBean.getRefuseReason(), "重新申请")
              .setMargins(43, true)
              .show(getFragmentManager());
      // Resubmitting goes through applyRefund with the order number carried in reasonBean, so
      // success leads to applyRefundResultSucc.
      refuseReasonDialog.setOnViewClickListener(new BaseDialogFragment.OnViewClickListener() {
        @Override
        public void onViewClick(int viewId, Map<String, Object> bundle) {
          if (viewId == R.id.tv_submit) {
            showLoading();
            presenter.applyRefund(reasonBean.getProductOrderNo());
          }
        }
      });
    } else {
      final BaseDialogFragment refuseReasonDialog =
          CommonDialog.newInstance("退款失败原因",
              reasonBean.getRefuseReason(), "")
              .setMargins(43, true)
              .show(getFragmentManager());
      // The views are hidden in an init listener because they only exist once the dialog's view
      // has been created.
      refuseReasonDialog.setOnViewInitListener(new BaseDialogFragment.OnViewInitListener() {
        @Override
        public void initSucc(View rootView) {
          rootView.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
          rootView.findViewById(R.id.view_line).setVisibility(View.GONE);
        }
      });
    }
  }

  /**
   * 申请退款成功
   *
   * @param resultBean 申请退款结果
   */
  @Override
  public void applyRefundResultSucc(ApplyRefundResultBean resultBean) {
    dismissLoading();
    // 跳转选择退款类型页面
    SelectRefundTypeActivity.toSelectRefundTypeActivity(context, resultBean);
  }

  /**
   * Stops the spinner in every failure case.
   */
  @Override
  public void requestFail(String errorInfo) {
    super.requestFail(errorInfo);
    mSrlRefresh.setRefreshing(false);
    // A failure before any success still creates an empty adapter, so the empty view shows and
    // later results find an adapter. A failed next page is asked for again from the footer.
    if (adapter == null) setupAdapter(new ArrayList<>());
    else if (adapter.isLoading()) {
      // Undoes the increment made in onLoadMoreRequested. For example, if page 3 fails, the
      // counter drops back to 2, and the retry raises it to 3 again.
      currentPage--;
      adapter.loadMoreFail();
    }
  }
}
