/*
 * Shows a three-page image pager of local drawables, with a button that leads to the main screen.
 * The button is visible only while the last page is selected, and tapping it opens MainActivity
 * and finishes this screen. Tapping the image on the last page also calls
 * MainActivity.toMainActivity, but it does not finish this screen. There is no presenter and no
 * data loading.
 */
package com.ralvivik.fbdstore.mine.view.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerActivity extends BaseActivity {

    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.tv_to_main)
    SuperTextView mTvToMain;

    /**
     * Drawable resource ids in page order. The adapter shows them by index.
     */
    private List<Integer> bannerImages;


    @Override
    protected void initView() {
        // initBanner builds the pager, so mVpBanner must already be bound when initView
        // runs.
        initBanner();
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tv_to_main)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_main:
                // finish() removes this screen, so pressing back from MainActivity does not come
                // back here.
                startActivity(new Intent(context,MainActivity.class));
                finish();
                break;

            default:
                break;
        }
    }

    private void initBanner() {
        bannerImages = new ArrayList<>();

        // The order of these adds is the page order. The last one added is the page that gets the
        // click handler in instantiateItem.
        bannerImages.add(R.drawable.ic_banner1);
        bannerImages.add(R.drawable.ic_banner2);
        bannerImages.add(R.drawable.ic_banner3);

        BannerPagerAdapter adapter = new BannerPagerAdapter(bannerImages);
        mVpBanner.setAdapter(adapter);

        mVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The check compares against the literal index 2, which is the last page only because
            // initBanner adds exactly three images. Changing that count means changing this index
            // as well.
            @Override
            public void onPageSelected(int i) {

                // the "to main" button only shows on the last page
                if (i == 2) {
                    mTvToMain.setVisibility(View.VISIBLE);
                } else {
                    mTvToMain.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    protected Presenter createPresenter() {
        // Returns null because this screen makes no requests.
        return null;
    }

    /**
     * Builds one inflated page per image. The page view itself serves as the key object the pager
     * keeps for each position.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private List<Integer> images;

        public BannerPagerAdapter(List<Integer> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages rather than throwing.
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent, so it is not attached yet. container.addView
            // below attaches it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ImageView ivBanner = view.findViewById(R.id.iv_content);
            ivBanner.setImageResource(images.get(position));

            // Only the final position gets a click listener. With three images, that is position
            // 2.
            if(position==images.size()-1){
                ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.toMainActivity(context,0);
                    }
                });
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so it can be cast and removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough, because instantiateItem returns the page view itself
            // as the key.
            return view == object;
        }


    }

}
