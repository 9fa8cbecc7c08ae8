/*
 * Hosts the order screen: a toolbar with a fixed title and a tab strip over a pager of order
 * lists. It builds one OrderListFragment per tab, passing a status number from 1 up, and skips
 * statuses 3 and 6. No presenter is created, and the data and refresh hooks do nothing.
 */
package com.ralvivik.fbdstore.order.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.TabPagerAdapter;
import com.ralvivik.fbdstore.base.BaseFragment;
import com.ralvivik.fbdstore.order.contract.EmptyOrderContract;
import com.ralvivik.fbdstore.widget.MyToolbar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseFragment<EmptyOrderContract.EmptyOrderPresenter> implements EmptyOrderContract.EmptyOrderView {

  @BindView(R.id.iv_back) ImageView mIvBack;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_right_text) TextView mTvRightText;
  @BindView(R.id.tl_toolbar) MyToolbar mTlToolbar;
  @BindView(R.id.tl_order_list) SlidingTabLayout mTlOrderList;
  @BindView(R.id.vp_order) ViewPager mVpOrder;
  private TabPagerAdapter pagerAdapter;

  public OrderFragment() {
    // Required empty public constructor
  }

  public static OrderFragment newInstance() {
    return new OrderFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order;
  }

  @Override
  protected void initViews(View rootView) {
    // INVISIBLE rather than GONE, so the back icon still takes its space and the title stays where
    // it is.
    mIvBack.setVisibility(View.INVISIBLE);
    mTvTitle.setText("我的订单");
    initTabs();
  }

  private void initTabs() {
    String[] listTab = getResources().getStringArray(R.array.order_list_tab);
    // Because ArrayMap keeps its keys sorted by hash and an Integer's hash is its value, the loop
    // below visits the keys in ascending order.
    Map<Integer, String> tabs = new ArrayMap<>();
    for (int i = 0, length = listTab.length; i < length; i++) {
      // Keys start at 1, so with six titles the keys are 1 to 6. After the removals below, keys 1,
      // 2, 4 and 5 remain, and the third tab shows status 4.
      tabs.put(i + 1, listTab[i]);
    }
    // 不显示第3和第6个标签
    tabs.remove(3);
    tabs.remove(6);

    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    // Each remaining key becomes both the tab position and the order status handed to its list
    // fragment, so titles and fragments stay in step.
    Iterator iterator = tabs.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>) iterator.next();
      titles.add(entry.getValue());
      fragments.add(OrderListFragment.newInstance(entry.getKey()));
    }
    // Child fragment manager, so the page fragments belong to this fragment rather than to the
    // activity.
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
    mVpOrder.setAdapter(pagerAdapter);
    // Keeps one page on each side of the current one alive while swiping.
    mVpOrder.setOffscreenPageLimit(1);
    mTlOrderList.setViewPager(mVpOrder);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected EmptyOrderContract.EmptyOrderPresenter createPresenter() {
    // Returns null, so this fragment has no presenter of its own.
    return null;
  }

  @Override
  public void onRefresh() {

  }
}
