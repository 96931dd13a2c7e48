/*
 * Exercises the personal tab and the screens behind it (sign-in, profile, needs, messages,
 * sign-out and the avatar picker) against StubServer under Robolectric. The field main is set by
 * personal(), and tap() and tab() act on it, so personal() must run before either is used. The
 * session is read back from the ZetaData preferences through saved() and session(). The avatar
 * tests register a fake media store provider in popup(), write a test picture with picture(), and
 * feed the chosen picture back as an activity result. clippedToAvatar() then runs the clip screen
 * and checks the 40x40 result, and the static field picked is shared between each test and the
 * provider's query.
 */
package com.zt.zeta;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.*;

import com.zt.zeta.stub.StubServer;
import com.zt.zeta.utils.DateUtils;
import com.zt.zeta.view.Login.LoginActivity;
import com.zt.zeta.view.MainActivity;
import com.zt.zeta.view.Personal.*;
import com.zt.zeta.view.clip.SculptureClipActivity;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.*;

import javax.imageio.ImageIO;

import static com.zt.zeta.ServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTest {
    /**
     * Main screen of the current test; it stays null until personal() starts it.
     */
    private MainActivity main;

    private PersonalFragment personal() throws Exception {
        main = start(MainActivity.class);
        tab(R.id.home_personal_title, R.id.login);
        return (PersonalFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
    }

    private void tab(int tab, int view) throws Exception {
        tap(tab);
        // Waits for a view that belongs to the newly shown tab, so the fragment swap is done
        // before the caller goes on.
        waitFor("tab", () -> main.findViewById(view) != null);
    }

    private static String saved(String key) {
        // Gives null for an absent key, which session() then prints as the text null.
        return app().getSharedPreferences("ZetaData", 0).getString(key, null);
    }

    private static String session() {
        String session = "";
        // Joins five session keys, each followed by one space. A signed-in user gives 1, zhangwei,
        // the face URL, the token and 2, each with a trailing space, while five empty strings give
        // five spaces.
        for (String key : "user_id user_name face_img token member_type".split(" ")) {
            session += saved(key) + " ";
        }
        return session;
    }

    @Test
    public void signedOutRowsAskLoginAndServiceCalls() throws Exception {
        personal();
        // With nobody signed in, each of these rows starts the login screen.
        for (int id : new int[]{R.id.zetadata, R.id.myinfor, R.id.myneed, R.id.mymessage, R.id.sign_out, R.id.work_circle}) {
            tap(id);
            started(LoginActivity.class);
        }
        tap(R.id.set);
        started(SettingActivity.class);
        tap(R.id.contact_customer_service);
        // The customer service row opens a dialog whose call button starts an ACTION_CALL intent
        // with the service number.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_call).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:055500000000", call.getAction() + " " + call.getData());
    }

    @Test
    public void loginChecksInputAndSavesSession() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The checks run in order: an empty password, a five-character one, then a longer one that
        // the server refuses; the activity stays open after the refusal.
        login(login, "zhangwei", "");
        assertEquals("请输入用户名或密码！", toast());
        login(login, "zhangwei", "zeta1");
        assertEquals("密码至少6位！", toast());
        login(login, "zhangwei", "zeta124");
        waitFor("refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        signIn("zhangwei", "zeta123");
        assertEquals("登录成功", toast());
        // The saved face image is IMG, shared from ServiceTest, plus the file name; the token is
        // whatever the server issued, so it is read back rather than fixed.
        assertEquals("1 zhangwei " + IMG + "face_zhangwei.png " + saved("token") + " 2 ", session());
    }

    @Test
    public void myInformationShowsProfileAndAvatar() throws Exception {
        signIn("lina", "lina2024");
        personal();
        assertEquals("lina", text(main, R.id.login));
        assertTrue(main.findViewById(R.id.tv_zeta_date).isShown());
        tap(R.id.myinfor);
        Activity info = next(MyInformationActivity.class);
        waitFor("profile", () -> text(info, R.id.user_name_edit).equals("lina"));
        assertEquals("个人客户 13900002222 上海市静安区愚园路58号", text(info, R.id.user_type_edit) + " "
                + text(info, R.id.connect_way_edit) + " " + text(info, R.id.address_edit));
        // Without a face image, the zetadata placeholder shows and siv_zetadata is hidden; after
        // the stub's second user gets an image, a freshly started screen shows the picture
        // instead.
        assertTrue(info.findViewById(R.id.zetadata).isShown() && !info.findViewById(R.id.siv_zetadata).isShown());
        StubServer.data().users.get(1).face_img = "/img/face.png";
        Activity own = start(MyInformationActivity.class);
        assertEquals(colour("face"), shown(own.findViewById(R.id.siv_zetadata)));
        assertFalse(own.findViewById(R.id.zetadata).isShown());
    }

    @Test
    public void myNeedsListAnApplicationFromServiceTab() throws Exception {
        signIn("lina", "lina2024");
        personal();
        tab(R.id.home_service_title, R.id.wechat_btn);
        // Sends an application from page 0 of the service tab through its iOS button, using
        // ServiceTest's apply() and page(); the returned record carries the server's addtime.
        StubServer.Apply sent = apply(page(main, 0), R.id.ios_btn);
        tab(R.id.home_personal_title, R.id.myneed);
        tap(R.id.myneed);
        ListView list = next(MyNeedActivity.class).findViewById(R.id.my_need_list);
        waitFor("needs", () -> list.getAdapter() != null);
        assertEquals(1 + 2, list.getAdapter().getCount());
        // Position 1 holds the application just sent.
        View row = list.getAdapter().getView(1, null, list);
        String cells = "";
        for (int id : new int[]{R.id.service_type_content, R.id.your_name_content, R.id.phone_number_content, R.id.commit_time_content}) {
            cells += ((TextView) row.findViewById(id)).getText() + " ";
        }
        // addtime is in seconds, hence the × 1000, and is formatted in the default zone exactly as
        // the row is expected to show it.
        Date time = new Date(Long.parseLong(sent.addtime) * 1000);
        assertEquals("2 张伟 13800001111 " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time) + " ", cells);
    }

    @Test
    public void refusedTokenIsToldAndListsNothing() throws Exception {
        // Stores a user id with a token the server does not accept, skipping sign-in.
        app().getSharedPreferences("ZetaData", 0).edit().putString("user_id", "2").putString("token", "forged").commit();
        MyNeedActivity needs = start(MyNeedActivity.class);
        waitFor("refusal", () -> "登录已失效，请重新登录".equals(toast()));
        // After the refusal, the list never gets an adapter.
        assertNull(((ListView) needs.findViewById(R.id.my_need_list)).getAdapter());
    }

    @Test
    public void timeStampsFollowPatternAndDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // 1577428200 s is 2019-12-27 06:30:00 UTC, 6.5 hours after midnight; in GMT+8 the same
        // instant reads 14:30.
        String utc = DateUtils.timeStamp2Date("1577428200", "yyyy/MM/dd HH:mm:ss");
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        String east = DateUtils.timeStamp2Date("1577428200", "yyyy-MM-dd HH:mm");
        // The zone is restored before the assert, so a failing assert leaves no UTC or GMT+8
        // default behind for later tests; an empty stamp gives an empty string.
        TimeZone.setDefault(zone);
        assertEquals("2019/12/27 06:30:00|2019-12-27 14:30|", utc + "|" + east + "|" + DateUtils.timeStamp2Date("", "HH:mm"));
    }

    @Test
    public void myMessageRefusesBlankAndSendsText() throws Exception {
        signIn("lina", "lina2024");
        personal();
        tap(R.id.mymessage);
        Activity message = next(MyMessageActivity.class);
        TextView text = message.findViewById(R.id.et_submit);
        // Text made only of spaces counts as empty and is refused.
        text.setText("   ");
        message.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提交内容", toast());
        text.setText(" 页面打不开 ");
        message.findViewById(R.id.tv_submit).performClick();
        waitFor("sent", message::isFinishing);
        assertEquals("提交成功", toast());
        StubServer.Message m = StubServer.data().messages.get(0);
        // The stored message is trimmed of its surrounding spaces and carries lina's user id, 2.
        assertEquals("2 页面打不开", m.user_id + " " + m.detail);
    }

    @Test
    public void signOutAsksThenBlanksSession() throws Exception {
        signIn("zhangwei", "zeta123");
        personal();
        assertEquals("zhangwei", text(main, R.id.login));
        assertFalse(main.findViewById(R.id.tv_zeta_date).isShown());
        // zhangwei has a face image, so the avatar shows it and tv_zeta_date is hidden; both flip
        // after sign-out.
        assertEquals(colour("face_zhangwei"), shown(main.findViewById(R.id.zetadata)));
        tap(R.id.sign_out);
        // Cancel leaves the session untouched; confirming then blanks all five keys, resets the
        // title and sends the rows back to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_cancel).performClick();
        assertEquals("1", saved("user_id"));
        tap(R.id.sign_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_call).performClick();
        assertEquals("     ", session());
        assertEquals("账号登录", text(main, R.id.login));
        assertTrue(main.findViewById(R.id.tv_zeta_date).isShown());
        assertEquals("退出登录成功", toast());
        tap(R.id.myinfor);
        started(LoginActivity.class);
    }

    @Test
    public void cameraPhotoIsClippedToSquareAvatar() throws Exception {
        // popup() signs in and opens the picker; cancelling hides it, so the avatar is tapped
        // again to reopen it.
        popup().findViewById(R.id.item_popupwindows_cancel).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(R.id.zetadata);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Requests started from a support fragment carry the fragment's index above the low 16
        // bits, so the mask recovers the code the fragment used.
        assertEquals(PersonalFragment.PHOTOTAKE, camera.requestCode & 0xffff);
        // Writes the test picture to the file named in EXTRA_OUTPUT, as a camera would, before the
        // result is delivered with no data intent.
        File photo = picture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        clippedToAvatar(photo);
    }

    @Test
    public void albumPictureIsReadFromItsDataColumnOrCopiedAndClipped() throws Exception {
        popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", album.intent.getAction() + " " + album.intent.getType());
        assertEquals(PersonalFragment.PHOTOZOOM, album.requestCode & 0xffff);
        // picked is also read by the provider's query, so it must be set before the result is
        // delivered.
        picked = picture(new File(app().getCacheDir(), "picked.png"));
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // Id 7 under the images URI takes the provider's path branch, so the picked file itself
        // goes to the clip screen.
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(uri));
        clippedToAvatar(picked);
        tap(R.id.zetadata);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        album = shadowOf(main).getNextStartedActivityForResult();
        // A document URI gets an empty cursor, so no path is available; the app has to read the
        // stream registered below, which holds the picked file's bytes, and copy it.
        Uri document = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "document/7");
        shadowOf(app().getContentResolver()).registerInputStream(document, new FileInputStream(picked));
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(document));
        String copy = shadowOf(main).peekNextStartedActivityForResult().intent.getStringExtra("path");
        // The clip screen is given the copy, not the picked file.
        assertNotEquals(picked.getPath(), copy);
        clippedToAvatar(new File(copy));
    }

    private static File picked;

    /** Signs in, taps the avatar and gives the photo picker it opens. */
    private View popup() throws Exception {
        // The host has no media store: this one names the camera's file and a picked picture's path,
        // but no path for a document, as a document provider does.
        ContentProviderController.of(new SearchRecentSuggestionsProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            // Ignores method and extras and answers with a file URI for the path argument under
            // EXTRA_STREAM.
            @Override
            public Bundle call(String method, String path, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                return out;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                // Document URIs get a cursor with only a display name column and no rows.
                if (uri.getPath().contains("/document/")) {
                    return new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
                }
                MatrixCursor cursor = new MatrixCursor(columns);
                // Otherwise one row holding picked's path; MatrixCursor needs one value per
                // column, so this fits callers that ask for a single column.
                cursor.addRow(new Object[]{picked.getPath()});
                return cursor;
            }
        }).create(MediaStore.AUTHORITY);
        signIn("lina", "lina2024");
        personal();
        tap(R.id.zetadata);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** A 60x40 picture, black in the middle with white bars at both ends. */
    private static File picture(File file) throws Exception {
        BufferedImage picture = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        Graphics white = picture.getGraphics();
        // TYPE_INT_RGB starts all black and the image's Graphics paints white by default, so the
        // bars cover columns 0–9 and 50–59 and leave columns 10–49 by 40 rows, a 40x40 black
        // square.
        white.fillRect(0, 0, 10, 40);
        white.fillRect(50, 0, 10, 40);
        ImageIO.write(picture, "png", file);
        return file;
    }

    /** Confirms the clip screen asked for and checks that the avatar shows the black centre square. */
    private void clippedToAvatar(File photo) throws Exception {
        // The clip screen must have been started with this picture's path.
        ShadowActivity.IntentForResult clip = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(photo.getPath(), clip.intent.getStringExtra("path"));
        SculptureClipActivity clipper = Robolectric.buildActivity(SculptureClipActivity.class, clip.intent).setup().get();
        clipper.findViewById(R.id.clip_ok).performClick();
        // The clip screen's own result code and intent are handed back to main, as the framework
        // would do after it finishes.
        shadowOf(main).receiveResult(clip.intent, shadowOf(clipper).getResultCode(), shadowOf(clipper).getResultIntent());
        Bitmap avatar = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.zetadata)).getDrawable()).getBitmap();
        assertEquals("40x40", avatar.getWidth() + "x" + avatar.getHeight());
        // Corners (0,0) and (39,39) are both black only if the clip kept the 40-wide centre; a
        // kept bar column would show white at an edge.
        assertEquals(0xff000000, avatar.getPixel(0, 0));
        assertEquals(0xff000000, avatar.getPixel(39, 39));
    }
}
