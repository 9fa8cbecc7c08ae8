package com.ralvivik.fbdstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvivik.fbdstore.utils.SpUtils;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: the phone is Robolectric, the shop server is its replacement.
 * Launches the manifest's launcher the way a user does (with -Duri=... as an H5 page's deep link,
 * -Dlater=true for a later open), follows the screens it starts, writes a PNG of each under
 * target/start/ and prints the texts each shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Shop server at " + server.getBaseUrl());
        Context context = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("later")) {
            SpUtils.getInstance().put("is_first_open", false);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String uri = System.getProperty("uri", "");
        if (!uri.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        }
        Activity screen = open(intent);
        for (int step = 0; step < 5; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = nextScreen(screen);
            if (next == null && screen.getClass().getSimpleName().equals("BannerActivity")) {
                // The guide's last page leads on to the home page.
                ViewPager pager = screen.findViewById(R.id.vp_banner);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                screen.findViewById(R.id.tv_to_main).performClick();
                next = nextScreen(screen);
            }
            if (next == null) {
                break;
            }
            // Robolectric hands the newest start first: the screens under it open before it.
            List<Intent> below = new ArrayList<>();
            for (Intent under; (under = nextScreen(screen)) != null; ) {
                below.add(0, under);
            }
            for (Intent under : below) {
                open(under);
            }
            screen = open(next);
        }
        // Let the screen's requests answer.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        show(screen);
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Opened " + type.getSimpleName() + " " + intent);
        return activity;
    }

    private static void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + " drawn to " + png.getAbsolutePath());
        System.out.println("It shows: " + texts(root));
    }
}
