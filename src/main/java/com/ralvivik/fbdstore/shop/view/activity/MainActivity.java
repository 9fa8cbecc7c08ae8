/*
 * Hosts the bottom-tab home screen. Three fragments (index, order, mine) share one container, and
 * only the selected one is shown while the others stay hidden rather than removed. The radio group
 * drives changeFragment, changeTab moves the radio selection in code, and currentPosition with
 * currentFragment track what is on screen; each fragment's tag equals its position so a recreated
 * activity can find it again. On start the presenter loads user info, uploads a channel id and
 * checks for updates, and it reports back through getUserInfoSucc and checkUpdateSucc. Back must
 * be pressed twice within two seconds to close every activity.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.entity.mine.CheckUpdateResultBean;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.view.activity.LoginActivity;
import com.ralvivik.fbdstore.mine.view.fragment.MineFragment;
import com.ralvivik.fbdstore.order.view.fragment.OrderFragment;
import com.ralvivik.fbdstore.shop.contract.MineContract;
import com.ralvivik.fbdstore.shop.presenter.SystemPresenter;
import com.ralvivik.fbdstore.shop.view.fragment.IndexFragment;
import com.ralvivik.fbdstore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页，订单，我的
 */

public class MainActivity extends BaseActivity implements MineContract.MineView{

    @BindView(R.id.fl_main)
    FrameLayout mFlMain;
    @BindView(R.id.rb_index)
    RadioButton mRbIndex;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rb_order)
    RadioButton mRbOrder;
    @BindView(R.id.rg_bottom)
    RadioGroup mRgBottom;

    /**
     * Index 0, 1 and 2 hold the index, order and mine fragments; the same index is the tab
     * position and the fragment's tag.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private IndexFragment indexFragment;
    private OrderFragment orderFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    /**
     * Position of the fragment on screen; saved in onSaveInstanceState and read back when the
     * activity is recreated.
     */
    private int currentPosition;
    private Fragment currentFragment;
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press only shows
     * the toast.
     */
    private long lastBackPressedTime;

    @Override
    protected Presenter createPresenter() {
        return createMinePresenter();
    }

    /**
     * Overridable hook so a subclass can supply another MinePresenter; initData casts the
     * presenter to that interface, so the returned object must implement it.
     */
    protected MineContract.MinePresenter createMinePresenter(){
        return new SystemPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Needs the saved state to tell a fresh start from a recreation.
        initFragments(savedInstanceState);

    }

    @Override
    protected void initView() {

        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();

        //设置透明状态栏
        if (currentPosition == 1) {
            setTranslucentStatusBar(true);
        } else {
            setTranslucentStatusBar(false);
        }
    }

    @Override
    protected void initData() {
        ((MineContract.MinePresenter) presenter).loadUserInfo();
        ((MineContract.MinePresenter) presenter).uploadChannelId();
        ((MineContract.MinePresenter) presenter).checkUpdate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        //保存当前Fragment的位置
        outState.putInt("intent_fragment_position",currentPosition);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        if (intent!=null){
            // Lets a running instance switch tabs from a new intent, using the same extra as
            // toMainActivity; the fragment change follows from the radio group listener.
            changeTab(intent.getIntExtra("intent_main_position", 0));
        }
    }

    /**
     * 注册监听
     */
    private void initListener(){

        //打开的页面置为选中（currentPosition 此时尚未赋值）
        changeTab(getIntent().getIntExtra("intent_main_position", 0));

        // Registered after the first changeTab, so that initial check does not reach this
        // listener.
        mRgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.rb_index:

                        changeFragment(0);
                       setTranslucentStatusBar(false);

                        break;
                    case R.id.rb_order:
                        // An empty cookie keeps the order tab closed: changeTab re-checks the
                        // previous tab, whose listener call shows that fragment again, and the
                        // login screen is started instead.
                        if (!TextUtils.isEmpty(App.getCookie())) {
                            changeFragment(1);
                            setTranslucentStatusBar(true);
                        } else {
                            changeTab(currentPosition);
                            startActivity(new Intent(context, LoginActivity.class));
                        }

                        break;

                    case R.id.rb_mine:
                        changeFragment(2);

                       setTranslucentStatusBar(false);

                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 初始化变量，添加Fragment
     */
    private void initFragments(Bundle savedInstanceState){

        fragmentManager = getSupportFragmentManager();

        //如果为空，进行初始化
        if (savedInstanceState == null) {

            //初始化公用的三个fragment
            if (indexFragment == null) {
                indexFragment = IndexFragment.newInstance();
            }

            if (orderFragment == null) {
                orderFragment = OrderFragment.newInstance();
            }

            if (mineFragment == null) {
                mineFragment = MineFragment.newInstance();
            }

            fragments.add(indexFragment);
            fragments.add(orderFragment);
            fragments.add(mineFragment);

            //为当前的fragment赋值
            currentPosition = getIntent().getIntExtra("intent_main_position", 0);
            // Only this fragment is added now, tagged with its position; the other two are added
            // by changeFragment on their first visit.
            currentFragment = fragments.get(currentPosition);

            //显示当前的fragment，tag与其位置一致
            fragmentManager.beginTransaction()
                    .add(R.id.fl_main, currentFragment, String.valueOf(currentPosition))
                    .commit();
        } else {
            //不为空，表示界面销毁过
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            //获取保存的fragment的位置和关闭的Fragment列表
            currentPosition = savedInstanceState.getInt("intent_fragment_position");
            // Empties the list before the three entries are rebuilt, so positions 0 to 2 match the
            // tags again. Fragments the system restored are found by tag; a tag with no fragment
            // gets a new instance that is not added yet.
            fragments.removeAll(fragments);

            //通过tag,获取关闭的fragment
            fragments.add(fragmentManager.findFragmentByTag("0") == null ? IndexFragment.newInstance() : fragmentManager.findFragmentByTag("0"));
            fragments.add(fragmentManager.findFragmentByTag("1") == null ? OrderFragment.newInstance() : fragmentManager.findFragmentByTag("1"));
            fragments.add(fragmentManager.findFragmentByTag("2") == null ? MineFragment.newInstance() : fragmentManager.findFragmentByTag("2"));

            //确定最终显示的Fragment
            for (int i = 0; i < fragments.size(); i++) {
                // Example with saved position 1: fragment 1 is shown if it was restored, or else
                // added with tag "1", while fragments 0 and 2 are hidden only if they were
                // restored; the others wait for changeFragment.
                if (i == currentPosition) {
                    if (fragments.get(i).isAdded()) {
                        transaction.show(fragments.get(i));
                    } else {
                        transaction.add(R.id.fl_main, fragments.get(i), String.valueOf(i));
                    }

                } else {
                    if (fragments.get(i).isAdded()) {
                        transaction.hide(fragments.get(i));
                    }
                }
            }
            transaction.commit();
            currentFragment = fragments.get(currentPosition);

            // Syncs the radio buttons with the restored position; changeTab does nothing for
            // values outside 0 to 2.
            changeTab( currentPosition);
        }

    }

    /**
     * 替换Fragment，实现单一Activity多Fragment
     * <p>
     * //位置，0,1,2
     *
     * @param position
     */
    public void changeFragment(int position) {
        //确认当前的Fragment位置
        currentPosition = position;
        // A fragment not yet added is added with its position as tag; either way the previous
        // currentFragment is hidden, not removed, so its state survives the switch.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //没有被添加过（首次）
        if (!fragments.get(position).isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.fl_main, fragments.get(position), String.valueOf(position));
        }
        //显示过，隐藏当前的，显示切换的fragment（一般Fragment跳转）
        else {
            transaction.hide(currentFragment)
                    .show(fragments.get(position));
        }
        // Updated before commit so the next switch hides this fragment.
        currentFragment = fragments.get(position);
        transaction.commit();
    }

    /**
     * 改变底部的tab标签位置
     *
     * @param position
     */
    public void changeTab(int position) {
        // Only changes the checked button; any fragment switch follows from the radio group
        // listener when the checked id actually changes.
        switch (position) {
            case 0:
                mRbIndex.setChecked(true);
                break;
            case 1:
                mRbOrder.setChecked(true);
                break;
            case 2:
                mRbMine.setChecked(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the toast, a press at 1500 ms is under 2000 and closes
        // all activities, while a press at 2500 ms shows the toast again. The time is stored after
        // every press, so each toast starts a new window.
        if (System.currentTimeMillis() - lastBackPressedTime < 2000) {
            App.finishAllActivity();
        } else {
            ToastUtils.show("再按一次退出");
        }
        lastBackPressedTime = System.currentTimeMillis();
    }

    /**
     * 跳转
     *
     * @param context
     * @param position
     */
    public static void toMainActivity(Context context, @IntRange(from = 0, to = 2) int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("intent_main_position", position);
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void getUserInfoSucc(UserInfoBean userInfoBean) {
        App.setUserInfo(userInfoBean);
    }

    @Override
    public void checkUpdateSucc(CheckUpdateResultBean checkUpdateResultBean) {

        //显示升级弹窗
        String updateType = checkUpdateResultBean.getUpdateType();//是否升级类型（01：强制，02：推荐）
        // Only "01" and "02" show the update dialog, and any other type does nothing; both take
        // the download URL and content from the result's entity and differ only in title and in
        // the force-update listener.
        if (updateType.equals("01") || updateType.equals("02")) {
            UIData uiData = UIData.create()
                    .setDownloadUrl(checkUpdateResultBean.getEntity().getAppDownUrl())
                    .setContent(checkUpdateResultBean.getEntity().getContent());

            if (updateType.equals("01")) {
                uiData.setTitle("强制更新");
            } else {
                uiData.setTitle("推荐更新");
            }

            DownloadBuilder downloadBuilder = AllenVersionChecker.getInstance().downloadOnly(uiData);

            downloadBuilder.setForceRedownload(true);

            if (updateType.equals("01")) {
                downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {

                    }
                });
            }
            downloadBuilder.executeMission(context);
        }

    }

}
