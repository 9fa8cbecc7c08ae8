/*
 * Shows images full screen in a pager. The caller passes a list of image URLs and a start index
 * through toImageActivity, and initView builds one inflated page per URL, loads each with Glide
 * and hands the pages to a ViewPager. A label shows the 1-based page and the total and is updated
 * on every page change. Tapping any image closes the screen, which exits with a custom animation.
 */
package com.ralvivik.fbdstore.shop.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shop.fbdstore.R;
import com.ralvivik.fbdstore.adapter.shop.ImagePagerAdapter;
import com.ralvivik.fbdstore.base.BaseActivity;
import com.ralvivik.fbdstore.base.Presenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.vp_image)
    ViewPager mVpImage;
    @BindView(R.id.tv_page)
    TextView mTvPage;

    /**
     * Filled only from the intent; initView needs the "intent_images" extra to be present, because
     * its size is read at once.
     */
    private ArrayList<String> images;
    private int position;

    private List<View> views;
    private ImagePagerAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        images = (ArrayList<String>) intent.getSerializableExtra("intent_images");
        position = intent.getIntExtra("intent_image_position", 0);

        // The page listener is added later, so the first label is set by hand; for position 2 of 5
        // images it reads "3/5".
        mTvPage.setText(String.format("%s/%s", position + 1, images.size()));

        views = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            ImageView iv_image = view.findViewById(R.id.iv_img);
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            Glide.with(context)
                    .load(images.get(i))
                    .into(iv_image);

            views.add(view);
        }

        adapter = new ImagePagerAdapter(views);
        mVpImage.setAdapter(adapter);
        // Called after setAdapter so the pager already has its pages to select from.
        mVpImage.setCurrentItem(position);
        mVpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mTvPage.setText(String.format("%s/%s", i + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish: 0 gives no enter animation to the screen underneath, and the
        // exit uses the custom out animation, so every call to finish, including the image tap,
        // gets it.
        overridePendingTransition(0, R.anim.anim_image_activity_out);
    }

    /**
     * 跳转
     */
    public static void toImageActivity(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("intent_images", images);
        intent.putExtra("intent_image_position", position);
        context.startActivity(intent);
    }
}
