/*
 * Buys a gift card with the balance and checks the result screen built for its redemption code.
 * The QR image is read back into pixels and decoded with ZXing, so it can be compared with the
 * code shown as text. Copying, saving with and without storage permission, and reopening the same
 * result as the list view are then checked in turn.
 */
package com.ralvivik.fbdstore.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvivik.fbdstore.shop.view.activity.BuyResultActivity;
import com.ralvivik.fbdstore.shop.view.activity.ConfirmOrderActivity;
import com.shop.fbdstore.R;

import org.junit.Test;

/** Job 13: the redemption code of a gift card, its QR image, copying and saving it. */
public class RedeemCodeTest extends BuyTestBase {

    @Test
    public void boughtGiftCardShowsItsCodeAsQrToCopyAndSave() throws Exception {
        shopper("13912030001", 500);
        ConfirmOrderActivity confirm = confirm(new Intent().putExtra("intent_order_data", order("P3002", 1)));
        pay(confirm, 1);
        Intent result = awaitStarted(confirm, BuyResultActivity.class);
        // The purchase flow starts the result screen with type 0; the same intent is reused later
        // with type 1.
        assertEquals(0, result.getIntExtra("type", -1));

        BuyResultActivity screen = launch(BuyResultActivity.class, result);
        ImageView qr = screen.findViewById(R.id.iv_conversion_code_img);
        waitFor(() -> qr.getDrawable() != null);
        assertEquals("购买结果", text(screen, R.id.tv_title));
        assertTrue(text(screen, R.id.tv_content).contains("酒坊礼品卡 面值200元"));
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, using the width as stride; this is
        // the layout RGBLuminanceSource expects.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals(text(screen, R.id.tv_conversion_code), decoded);

        click(screen, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(decoded, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("兑换码复制成功", lastToast());

        // A long press saves the QR image only once storage permissions are granted, so the first
        // press ends in a permission toast.
        qr.performLongClick();
        assertEquals("未获取权限，无法保存二维码", lastToast());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        qr.performLongClick();
        assertEquals("保存成功", lastToast());
        // The successful save leaves exactly one file in the app's external Pictures directory.
        assertEquals(1, screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);

        // putExtra changes the result intent itself, so the relaunch carries the same order with
        // type 1; that view uses a different title and hides the result tip.
        BuyResultActivity fromList = launch(BuyResultActivity.class, result.putExtra("type", 1));
        waitFor(() -> text(fromList, R.id.tv_conversion_code).equals(decoded));
        assertEquals("兑换码", text(fromList, R.id.tv_title));
        assertEquals(View.GONE, fromList.findViewById(R.id.tv_result_tip).getVisibility());
    }
}
