/*
 * Drives the credit-privilege screens end to end under Robolectric against the test server from
 * AppTestBase. Each test marks earlier steps on the server, signs in so App holds fresh user info,
 * opens the overview and clicks into one step. It then checks toasts, started intents and the
 * certification status read back from App's user info. Screens are never opened by navigation:
 * each test takes the intent a screen started and launches the next screen from it. Because
 * status() reads whatever info App holds, tests sign in again after changing the server.
 * MediaProvider answers the media scan that the camera flow makes before the camera starts.
 */
package com.ralvivik.fbdstore.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.authentication.view.AddressAuthActivity;
import com.ralvivik.fbdstore.authentication.view.AuthResultActivity;
import com.ralvivik.fbdstore.authentication.view.BankCardAuthActivity;
import com.ralvivik.fbdstore.authentication.view.ConfirmIdCardActivity;
import com.ralvivik.fbdstore.authentication.view.IdCardAuthActivity;
import com.ralvivik.fbdstore.authentication.view.OperatorAuthFirstStepActivity;
import com.ralvivik.fbdstore.authentication.view.OperatorAuthSecondStepActivity;
import com.ralvivik.fbdstore.base.App;
import com.ralvivik.fbdstore.config.ApiServiceHolder;
import com.ralvivik.fbdstore.entity.mine.UserInfoBean;
import com.ralvivik.fbdstore.mine.view.activity.MinePrivilegeActivity;
import com.ralvivik.fbdstore.service.DownloadService;
import com.ralvivik.fbdstore.shop.view.activity.PdfActivity;
import com.ralvivik.fbdstore.utils.RequestUtils;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.tencent.smtt.sdk.WebView;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The credit privilege: its five-step overview, each step's screens, the application and its agreement. */
public class PrivilegeTest extends AppTestBase {

    /**
     * Labels of the overview's five rows in display order. Row positions differ from server type
     * numbers: row 0 is type 2, row 1 type 3, row 2 type 4, row 3 type 1 and row 4 type 5, as the
     * tests' status() checks show.
     */
    private static final String[] STEPS = {"身份证", "活体", "银行卡", "联系人", "运营商"};

    /** Signs in and loads the user info the overview is built from, as the app does after login. */
    private void signIn(String phone) {
        login(phone);
        // blockingFirst waits for the answer, so App holds the user info before any screen is
        // launched.
        UserInfoBean info = ApiServiceHolder.getService().getUserInfo(RequestUtils.toRequestBody()).blockingFirst();
        App.setUserInfo(info);
    }

    /** Marks these steps passed on the server (types: 1 contacts .. 5 operator) and signs in. */
    private void signInWithSteps(String phone, int... types) {
        // Each listed type gets status 2; unlisted types keep their server value, so
        // signInWithSteps(phone, 2) leaves identity as the only finished step.
        for (int type : types) {
            server.setCertification(phone, type, 2);
        }
        // Signing in after the server change makes the loaded user info include these steps.
        signIn(phone);
    }

    /** The status of a certification step (type 1 contacts .. 6 privilege) in the loaded user info. */
    private int status(int type) {
        UserInfoBean.AccountBean.CertificationMapBean map = App.getUserInfo().getAccount().getCertificationMap();
        // Any type outside 1 to 5 falls through to the privilege status, so status(6) reads
        // privilege, and so would status(0) or status(7).
        return type == 1 ? map.getContacts().getStatus() : type == 2 ? map.getIdentity().getStatus()
                : type == 3 ? map.getLiving().getStatus() : type == 4 ? map.getBankCard().getStatus()
                : type == 5 ? map.getOperator().getStatus() : map.getPrivilege().getStatus();
    }

    /** The intent a screen's own starter builds, as the screens before it call it. */
    private static Intent started(java.util.function.Consumer<Activity> starter) {
        // A plain, fully set-up Activity acts as the caller, so the starter's startActivity is
        // recorded by its shadow instead of opening anything.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(caller);
        // Null if the starter started nothing.
        return shadowOf(caller).getNextStartedActivity();
    }

    /** The overview, started by its own starter once the agreement request has answered. */
    private MinePrivilegeActivity overview() {
        // Launching with the intent the app's own starter builds gives the screen exactly the
        // extras the app passes.
        MinePrivilegeActivity screen = launch(MinePrivilegeActivity.class,
                started(caller -> MinePrivilegeActivity.toMinePrivilegeActivity(caller, true)));
        RecyclerView steps = screen.findViewById(R.id.rv_privilege);
        // Done once the latest dialog is absent or hidden and the list adapter has at least one
        // row.
        waitFor(() -> (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())
                && steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        return screen;
    }

    private static View row(MinePrivilegeActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_privilege);
        // RecyclerView binds view holders only during layout, so the list is measured and laid out
        // at 1080 by 5000 first, tall enough to bind every row the tests touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and reading
        // itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowStatus(MinePrivilegeActivity screen, int position) {
        // The row's status label, such as the certified or not-certified text the tests compare.
        return ((TextView) row(screen, position).findViewById(R.id.tv_authorized_statu)).getText().toString();
    }

    /** Picks the option at this index in the picker dialog shown last and confirms it. */
    private static void pick(int index) {
        // A picker dialog must be showing; with no dialog yet, getLatestDialog is null and this
        // throws.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView options = find(root, ListView.class, null);
        // The view argument is null and the index serves as both position and id.
        options.performItemClick(null, index, index);
        // The confirm button is found by its label anywhere in the dialog.
        click(find(root, TextView.class, "确定"));
    }

    private static <V extends View> V find(View view, Class<V> type, String text) {
        // When text is given the match is cast to TextView, so a text search only works with
        // TextView types; any other type would throw ClassCastException.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, children in order: the first match found wins, and null comes back
                // when nothing matches.
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The system's media provider, as far as a camera intent needs it: the photo's file Uri is
     * scanned into a content Uri before the camera starts.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * The last argument passed to call; takePhoto treats it as the path of the file to write.
         */
        private String scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name and extras are ignored; every call records its argument and answers
            // the same way.
            scanned = arg;
            Bundle out = new Bundle();
            // The content Uri ends in the argument's hashCode, so two different paths usually get
            // two different Uris.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + arg.hashCode()));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the remaining overrides answer with
            // null or 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The camera hands back a photo: a real PNG written into the file the screen asked for. */
    private static void takePhoto(IdCardAuthActivity screen, int id) throws Exception {
        // A fresh provider is registered for each photo, so scanned holds the path from this click
        // only.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Thread.sleep(2);
        click(screen, id);
        // The camera must have been started for a result; if nothing was started this is null and
        // the next line throws.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes a real 64 by 40 PNG to the path the scan received; scanned must have been set
        // during the click.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", new File(media.scanned));
        // The result carries no data intent, so the screen has to read the photo from the file it
        // chose.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Identity step from the overview: photos, upload, the read identity shown for confirming. */
    private ConfirmIdCardActivity readIdCard(MinePrivilegeActivity overview) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Row 0 is the identity-card step.
        click(row(overview, 0));
        Intent intent = nextStarted(overview, IdCardAuthActivity.class);
        // Opened from the overview, the intent carries no back-activity extra.
        assertNull(intent.getSerializableExtra("intent_back_activity"));
        IdCardAuthActivity photos = launch(IdCardAuthActivity.class, intent);
        takePhoto(photos, R.id.iv_sfz_zm);
        takePhoto(photos, R.id.iv_sfz_fm);
        click(photos, R.id.tv_submit);
        // awaitStarted waits until the upload has answered and the confirm screen has been
        // started.
        return launch(ConfirmIdCardActivity.class, awaitStarted(photos, ConfirmIdCardActivity.class));
    }

    private void confirmIdentity(ConfirmIdCardActivity confirm) {
        // An address is filled in because confirming refuses an empty one, as the identity test
        // shows.
        type(confirm, R.id.et_now_address, "上海市浦东新区某路2号");
        click(confirm, R.id.tv_submit);
        // A successful confirm leads back to the overview.
        awaitStarted(confirm, MinePrivilegeActivity.class);
    }

    @Test
    public void identityCardStepReadsTheCardAndIsConfirmed() throws Exception {
        // A fresh phone with no finished steps, so all five rows start uncertified and submit is
        // disabled.
        signIn("13915000001");
        MinePrivilegeActivity overview = overview();
        assertEquals("您还未拥有特权，点击第一张图片开始认证吧", text(overview, R.id.tv_privilege_status));
        for (int i = 0; i < 5; i++) {
            assertEquals(STEPS[i], ((TextView) row(overview, i).findViewById(R.id.tv_type)).getText().toString());
            assertEquals("未认证", rowStatus(overview, i));
        }
        assertFalse(overview.findViewById(R.id.tv_submit).isEnabled());
        // Only the first unfinished step opens.
        click(row(overview, 1));
        // Row 1 is liveness, which is not the first unfinished step, so clicking it starts
        // nothing.
        assertNull(nextScreen(overview));

        ConfirmIdCardActivity confirm = readIdCard(overview);
        // These values come from the server's reading of the uploaded photos.
        assertEquals("测试用户", text(confirm, R.id.et_name));
        assertEquals("性别：男\n民族：汉", text(confirm, R.id.tv_sex_and_nation));
        assertTrue(text(confirm, R.id.tv_sfz_zm_detail_message).contains("身份证号：110101199001010"));
        assertTrue(text(confirm, R.id.tv_sfz_fm_detail_message).contains("有效期限：2015.01.01至2035.01.01"));

        // The name is checked before the address: with both empty only the name toast shows.
        type(confirm, R.id.et_name, "");
        click(confirm, R.id.tv_submit);
        assertEquals("请输入姓名", lastToast());
        type(confirm, R.id.et_name, "张三");
        click(confirm, R.id.tv_submit);
        assertEquals("请输入现居住地址", lastToast());
        confirmIdentity(confirm);
        // No new sign-in happens here, so the test expects the confirm itself to update App's user
        // info.
        assertEquals(2, status(2));

        // A fresh overview built from that info shows row 0 certified and a changed prompt.
        overview = overview();
        assertEquals("已认证", rowStatus(overview, 0));
        assertEquals("您还未拥有特权，快去完成认证吧！", text(overview, R.id.tv_privilege_status));
    }

    @Test
    public void livenessStepNeedsTheCamera() {
        // Only identity has passed, so liveness in row 1 is the first step that opens.
        signInWithSteps("13915000002", 2);
        MinePrivilegeActivity overview = overview();
        // With the camera denied, the row click only toasts and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(row(overview, 1));
        assertEquals("请先获取照相机权限", lastToast());
        assertNull(nextScreen(overview));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(overview, 1));
        ShadowActivity.IntentForResult scan = shadowOf(overview).getNextStartedActivityForResult();
        assertEquals(SilentLivenessActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The overview expects the liveness result under request code 101.
        assertEquals(101, scan.requestCode);
        SilentLivenessActivity liveness = Robolectric.buildActivity(SilentLivenessActivity.class, scan.intent).setup().get();
        // The liveness screen runs on the same intent, and its own result code and data are fed
        // back to the overview.
        shadowOf(overview).receiveResult(scan.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        // The row refreshes after the overview's request answers, so the test waits rather than
        // checking once.
        waitFor(() -> "已认证".equals(rowStatus(overview, 1)));
        assertEquals(2, status(3));
    }

    @Test
    public void bankCardStepBindsTheCardOfTheConfirmedIdentity() throws Exception {
        String phone = "13915000003";
        signIn(phone);
        // Identity goes through the real screens so the id number is the one the server read from
        // the photos.
        ConfirmIdCardActivity confirm = readIdCard(overview());
        String idNumber = confirm.getIdCardData().getIdNumber();
        confirmIdentity(confirm);
        // Liveness, type 3, is marked passed directly on the server, and the sign-in after it
        // reloads the user info.
        server.setCertification(phone, 3, 2);
        signIn(phone);

        MinePrivilegeActivity overview = overview();
        click(row(overview, 2));
        BankCardAuthActivity screen = launch(BankCardAuthActivity.class, nextStarted(overview, BankCardAuthActivity.class));
        // The identity and the picker's bank list come in two answers, in either order.
        waitFor(() -> text(screen, R.id.tv_bank_card_identity_information).contains(idNumber)
                && ReflectionHelpers.getField(screen, "bankList") != null);
        assertEquals("测试用户\n身份证\n" + idNumber, text(screen, R.id.tv_bank_card_identity_information));
        // The mobile field is prefilled with the signed-in phone.
        assertEquals(phone, text(screen, R.id.et_mobile));

        // The checks run in a fixed order: bank, then card number before a code can be sent, then
        // code requested, then code entered, then code correct.
        click(screen, R.id.tv_submit);
        assertEquals("请先选择开户行", lastToast());
        click(screen, R.id.tv_bank_of_deposit);
        pick(1);
        assertFalse(text(screen, R.id.tv_bank_of_deposit).isEmpty());
        click(screen, R.id.tv_send_mobile_code);
        assertEquals("请先输入银行卡账号", lastToast());
        type(screen, R.id.et_bank_card_code, "6222020200112233445");
        click(screen, R.id.tv_submit);
        assertEquals("请先获取验证码", lastToast());
        click(screen, R.id.tv_send_mobile_code);
        // The send button's label changing to the resend countdown shows that the code request was
        // answered.
        waitFor(() -> text(screen, R.id.tv_send_mobile_code).startsWith("重发"));
        click(screen, R.id.tv_submit);
        assertEquals("请输入验证码", lastToast());
        // The chosen code always differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(screen, R.id.et_mobile_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(screen, R.id.tv_submit);
        waitFor(() -> "短信验证码错误".equals(lastToast()));

        type(screen, R.id.et_mobile_code, server.lastSmsCode(phone));
        click(screen, R.id.tv_submit);
        // A bound card moves straight on to the contacts screen.
        awaitStarted(screen, AddressAuthActivity.class);
        assertEquals(2, status(4));
        // The bound card number is read back from the user info App holds.
        assertEquals("6222020200112233445", App.getUserInfo().getAccount().getBankCard().getCardCode());
    }

    @Test
    public void contactsStepTakesRelationAndMobile() {
        // Types 2, 3 and 4 passed, so contacts in row 3 is the first unfinished step.
        signInWithSteps("13915000004", 2, 3, 4);
        MinePrivilegeActivity overview = overview();
        click(row(overview, 3));
        AddressAuthActivity screen = launch(AddressAuthActivity.class, nextStarted(overview, AddressAuthActivity.class));
        click(screen, R.id.tv_submit);
        assertEquals("请选择与联系人的关系", lastToast());
        click(screen, R.id.tv_relation);
        pick(1);
        assertEquals("配偶", text(screen, R.id.tv_relation));
        // A 10-digit mobile is refused and the 11-digit one below is accepted.
        type(screen, R.id.et_contact_mobile, "1381234567");
        click(screen, R.id.tv_submit);
        assertEquals("请输入正确的联系人手机号", lastToast());
        type(screen, R.id.et_contact_mobile, "13812345678");
        click(screen, R.id.tv_submit);
        awaitStarted(screen, MinePrivilegeActivity.class);
        assertEquals(2, status(1));
    }

    private OperatorAuthSecondStepActivity startOperatorTask(String phone, String mobile) {
        // Every step but the operator, type 5, is marked passed, so row 4 opens.
        signInWithSteps(phone, 1, 2, 3, 4);
        MinePrivilegeActivity overview = overview();
        click(row(overview, 4));
        OperatorAuthFirstStepActivity first = launch(OperatorAuthFirstStepActivity.class,
                nextStarted(overview, OperatorAuthFirstStepActivity.class));
        // The first screen prefills the mobile from the signed-in phone; the test waits for that
        // before typing over it.
        waitFor(() -> phone.equals(text(first, R.id.tv_mobile)));
        click(first, R.id.tv_submit);
        assertEquals("请输入服务密码", lastToast());
        // The typed mobile decides the task: the login phone gives an SMS-only task, another
        // number also needs a picture code.
        type(first, R.id.tv_mobile, mobile);
        type(first, R.id.et_service_pwd, "123456");
        click(first, R.id.tv_submit);
        OperatorAuthSecondStepActivity second = launch(OperatorAuthSecondStepActivity.class,
                awaitStarted(first, OperatorAuthSecondStepActivity.class));
        // The wait type is known only after the task request answers.
        waitFor(() -> second.getTaskWaitType() != null);
        return second;
    }

    @Test
    public void operatorStepCompletesWithTheSmsCodeAndApplies() {
        String phone = "13915000005";
        OperatorAuthSecondStepActivity screen = startOperatorTask(phone, phone);
        assertEquals("MOBILE", screen.getTaskWaitType());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_image_code).getVisibility());
        click(screen, R.id.tv_submit);
        assertEquals("请输入短信验证码", lastToast());
        type(screen, R.id.et_mobile_code, server.lastSmsCode(phone));
        click(screen, R.id.tv_submit);
        awaitStarted(screen, AuthResultActivity.class);
        // Signing in again loads the statuses the operator step left on the server.
        signIn(phone);
        assertEquals(2, status(5));
        // Finishing the operator step leaves privilege at status 1, the value the apply test also
        // reads after submitting.
        assertEquals(1, status(6));
    }

    @Test
    public void operatorStepAsksForThePictureCodeAndFailsAfterWrongCodes() {
        String mobile = "18915000006";
        OperatorAuthSecondStepActivity screen = startOperatorTask("13915000006", mobile);
        assertEquals("MOBILE_PICTURE", screen.getTaskWaitType());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_image_code).getVisibility());
        // The SMS code alone is refused while a picture code is required.
        type(screen, R.id.et_mobile_code, server.lastSmsCode(mobile));
        click(screen, R.id.tv_submit);
        assertEquals("请输入图片验证码", lastToast());
        // The wrong code always differs from the captcha: 1111 when the captcha is 0000, otherwise
        // 0000.
        String wrong = "0000".equals(server.captchaCode(screen.getAuthTaskId())) ? "1111" : "0000";
        for (int i = 0; i < 2; i++) {
            type(screen, R.id.et_image_code, wrong);
            click(screen, R.id.tv_submit);
            waitFor(() -> "验证码错误".equals(lastToast()));
            // Resetting the toasts makes the next wait see a new toast rather than the one already
            // shown.
            ShadowToast.reset();
        }
        // The third wrong code finishes the screen with the too-many-errors toast instead of the
        // plain error.
        type(screen, R.id.et_image_code, wrong);
        click(screen, R.id.tv_submit);
        waitFor(screen::isFinishing);
        assertEquals("验证码错误次数过多，请重新认证", lastToast());
    }

    @Test
    public void allStepsDoneApplyThenARefusalShowsWhenToApplyAgain() {
        String phone = "13915000007";
        // All five steps passed, so the overview offers applying and enables submit.
        signInWithSteps(phone, 1, 2, 3, 4, 5);
        MinePrivilegeActivity overview = overview();
        assertEquals("您还未拥有特权，快去完成申请吧！", text(overview, R.id.tv_privilege_status));
        assertTrue(overview.findViewById(R.id.tv_submit).isEnabled());
        click(overview, R.id.tv_submit);
        Intent resultScreen = awaitStarted(overview, AuthResultActivity.class);
        // The progress dialog is closed by the time the result screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AuthResultActivity result = launch(AuthResultActivity.class, resultScreen);
        waitFor(() -> "特权申请已提交".equals(text(result, R.id.tv_result)));
        assertEquals(1, status(6));

        // Privilege status 4 is set on the server, and the new sign-in loads it into the overview.
        server.setCertification(phone, 6, 4);
        signIn(phone);
        MinePrivilegeActivity refused = overview();
        assertEquals("您的特权申请未通过审核，请于90天后重新申请", text(refused, R.id.tv_privilege_status));
        assertFalse(refused.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void signedAgreementDownloadsIntoThePdfViewer() throws Exception {
        String phone = "13915000008";
        // Privilege is set to status 1 before the steps, and signInWithSteps loads both.
        server.setCertification(phone, 6, 1);
        signInWithSteps(phone, 1, 2, 3, 4, 5);
        MinePrivilegeActivity overview = overview();
        // The agreement's answer shows nothing and may come after the list's: wait for what it sets.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(overview, "agreementUrl")));
        TextView link = overview.findViewById(R.id.tv_agreement);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Intent intent = nextStarted(overview, PdfActivity.class);
        assertEquals(server.getBaseUrl() + "agreement.pdf", intent.getStringExtra("intent_h5_url"));

        Application app = RuntimeEnvironment.getApplication();
        // Binding DownloadService now hands its binder to PdfActivity's bindService in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.buildService(DownloadService.class).create().get().onBind(new Intent(app, DownloadService.class)));
        PdfActivity pdf = launch(PdfActivity.class, intent);
        File file = new File(app.getCacheDir(), "电子签章.pdf");
        WebView viewer = (WebView) ((ViewGroup) pdf.findViewById(R.id.ll_web)).getChildAt(0);
        waitFor(() -> viewer.getUrl() != null);
        // The viewer page is the packed PDF.js viewer, pointed at the downloaded file's path.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + file.getPath(), viewer.getUrl());
        // Read as ISO-8859-1 so each byte maps to one char; a real PDF starts with %PDF.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // The viewer page draws it with PDF.js, which the build packs beside the page.
        pdf.getAssets().open("pdfjs/build/pdf.min.js").close();
        pdf.getAssets().open("pdfjs/build/pdf.worker.min.js").close();

        // The same viewer given an address the server does not serve reports the 404 in a toast.
        launch(PdfActivity.class, started(caller -> PdfActivity.toPdfActivity(caller, server.getBaseUrl() + "agreement", "数据获取和使用协议")));
        waitFor(() -> "下载失败(404)".equals(lastToast()));
    }
}
