/*
 * Stand-in for youth Banner 1.4 (com.youth.banner:banner), which no registry serves for the
 * android.support era: only the members the app calls, written from its calls. It pages through
 * its images in a ViewPager, each view made and filled by the given image loader, shows one dot
 * per image, turns the pages by itself while autoplay runs and reports taps with the image's index.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int RIGHT = 7;
    private static final long DELAY_TIME = 2000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private boolean autoPlaying = false;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = imageViews.size();
            if (autoPlaying && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    /** 5 left, 6 centre, 7 right: where the dots sit along the bottom. */
    public Banner setIndicatorGravity(int type) {
        int horizontal;
        switch (type) {
            case LEFT:
                horizontal = Gravity.LEFT;
                break;
            case RIGHT:
                horizontal = Gravity.RIGHT;
                break;
            case CENTER:
            default:
                horizontal = Gravity.CENTER_HORIZONTAL;
                break;
        }
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | horizontal;
        params.leftMargin = params.rightMargin = dp(10);
        indicator.setLayoutParams(params);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one page per image with the loader, from the first image, and starts autoplay. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        imageViews.clear();
        indicator.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < imageUrls.size(); i++) {
            View view = imageLoader == null ? null : imageLoader.createImageView(context);
            if (view == null) {
                view = new ImageView(context);
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(context, imageUrls.get(i), view);
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageViews.add(view);

            View dot = new View(context);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dotParams.rightMargin = dp(3);
            indicator.addView(dot, dotParams);
        }
        indicator.setVisibility(imageViews.size() > 1 ? VISIBLE : GONE);
        viewPager.setAdapter(new ImagesAdapter(new ArrayList<>(imageViews)));
        viewPager.setCurrentItem(0, false);
        selectIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        autoPlaying = true;
        postDelayed(autoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static final class ImagesAdapter extends PagerAdapter {

        private final List<View> views;

        ImagesAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
