package com.ralvivik.fbdstore.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.mine.view.activity.BannerActivity;
import com.ralvivik.fbdstore.mine.view.activity.LoadingActivity;
import com.ralvivik.fbdstore.shop.view.activity.MainActivity;
import com.ralvivik.fbdstore.utils.SpUtils;

import org.junit.Test;

import java.time.Duration;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstOpenShowsTheGuideThenLaterOpensGoHome() {
        LoadingActivity first = launch(LoadingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        nextStarted(first, BannerActivity.class);

        LoadingActivity later = launch(LoadingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        nextStarted(later, MainActivity.class);
        assertEquals(false, SpUtils.getInstance().getBoolean("is_first_open", true));
    }
}
