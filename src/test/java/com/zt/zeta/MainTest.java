/*
 * Checks the main screen's bottom tabs, the new version prompt, the back key and the retrying
 * loading view, all against StubServer under Robolectric. The six parallel arrays are indexed by
 * tab position, 0 to 3, so entry i of each describes the same tab. Both update tests use
 * updateDialog(), which waits for the prompt raised by the version answer. hasText() searches a
 * view tree for a shown TextView with an exact text, and it serves both the dialog checks and the
 * loading view checks.
 */
package com.zt.zeta;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.zeta.stub.StubServer;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.Homepage.HomepageFragment;
import com.zt.zeta.view.Location.LocationFragment;
import com.zt.zeta.view.MainActivity;
import com.zt.zeta.view.Personal.PersonalFragment;
import com.zt.zeta.view.Seivice.ServiceDetialActivity;
import com.zt.zeta.view.Seivice.ServiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {
    /**
     * Parallel tables by tab position: the tab's click target, its icon view, its label view, its
     * checked and unchecked icon drawables, and the fragment class it shows in home_fragment.
     */
    private static final int[] TABS = {R.id.home_homepage_title, R.id.home_service_title,
            R.id.home_location_title, R.id.home_personal_title};
    private static final int[] ICONS = {R.id.home_homepage_image, R.id.home_service_image,
            R.id.home_location_image, R.id.home_personal_image};
    private static final int[] TEXTS = {R.id.home_homepage_text, R.id.home_service_text,
            R.id.home_location_text, R.id.home_personal_text};
    private static final int[] ON = {R.drawable.homepage_checked, R.drawable.service_checked,
            R.drawable.location_checked, R.drawable.personal_checked};
    private static final int[] OFF = {R.drawable.homepage_unchecked, R.drawable.service_unchecked,
            R.drawable.location_unchecked, R.drawable.personal_unchecked};
    private static final Class<?>[] FRAGMENTS = {HomepageFragment.class, ServiceFragment.class,
            LocationFragment.class, PersonalFragment.class};

    @Test
    public void tabsShowTheirFragmentAndOnlyTheTappedTabIsSelected() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Visits tabs 1, 2, 3 and then 0, so each switch leaves a different tab and the first tab
        // is also checked after being left.
        for (int tab : new int[]{1, 2, 3, 0}) {
            main.findViewById(TABS[tab]).performClick();
            // The fragment swap can complete after the click, so the test polls until
            // home_fragment holds the expected class.
            waitFor("tab " + tab, () -> FRAGMENTS[tab].isInstance(
                    main.getSupportFragmentManager().findFragmentById(R.id.home_fragment)));
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home_fragment).isResumed());
            for (int i = 0; i < TABS.length; i++) {
                // Only the tapped tab's label is selected and only its icon uses the checked
                // drawable; getCreatedFromResId names the drawable resource the background came
                // from.
                assertEquals(i == tab, main.findViewById(TEXTS[i]).isSelected());
                assertEquals(i == tab ? ON[i] : OFF[i],
                        shadowOf(main.findViewById(ICONS[i]).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void newVersionDialogIgnoreClosesIt() throws Exception {
        AlertDialog dialog = updateDialog();
        assertTrue(hasText(dialog.getWindow().getDecorView(), "发现新版本 1.1"));
        click(dialog, R.id.action_cancel, "忽略");
        assertFalse(dialog.isShowing());
        // Ignoring the prompt enqueues no download.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void newVersionDialogUpdateEnqueuesTheDownload() throws Exception {
        AlertDialog dialog = updateDialog();
        click(dialog, R.id.action_call, "去更新");
        assertFalse(dialog.isShowing());
        // The enqueued download's id is read back from the downloadplato preferences under key
        // plato; the -1 default would match no request.
        long id = app().getSharedPreferences("downloadplato", 0).getLong("plato", -1);
        assertEquals(1, downloads().getRequestCount());
        assertEquals("http://127.0.0.1:8089/files/zeta.apk",
                shadowOf(downloads().getRequest(id)).getUri().toString());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // With the served version set to 1.0, the test expects no dialog.
        StubServer.data().version.version_NO = "1.0";
        final boolean[] done = {false};
        // The listener flags when the request tagged tag_update_version finishes, so the null
        // check below runs only after the answer came back; without it the check could pass just
        // because the answer had not arrived yet. The flag is an array because a lambda may
        // capture only effectively final locals.
        GlobalVar.getRequestQueue().addRequestFinishedListener(r -> {
            if ("tag_update_version".equals(r.getTag())) done[0] = true;
        });
        start(MainActivity.class);
        waitFor("version answer", () -> done[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void firstBackPressToastsAndStays() {
        MainActivity main = start(MainActivity.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        // A single press only toasts; the activity is not finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void loadingViewShowsErrorAndRetryFillsTheScreen() throws Exception {
        // With StubServer stopped, the screen's first load fails, so the loading view shows its
        // error text.
        StubServer.stop();
        ServiceDetialActivity screen = Robolectric.buildActivity(ServiceDetialActivity.class,
                new Intent(app(), ServiceDetialActivity.class).putExtra("type_id", "1")).setup().get();
        View loading = screen.findViewById(R.id.custom_loading_view);
        waitFor("error", () -> hasText(loading, "加载失败，点击重试"));
        StubServer.start();
        // Once the server runs again, tapping the loading view retries: the loading text shows at
        // once, and after the picture arrives the loading view is gone.
        loading.performClick();
        assertTrue(hasText(loading, "加载中..."));
        ImageView pic = (ImageView) screen.findViewById(R.id.siv_pic);
        waitFor("picture", () -> pic.getDrawable() != null);
        assertEquals(View.GONE, loading.getVisibility());
    }

    private static AlertDialog updateDialog() throws Exception {
        start(MainActivity.class);
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int id, String label) {
        // Finds the button in the dialog's window and checks its label before clicking, so a wrong
        // button fails here instead of acting.
        TextView button = (TextView) dialog.getWindow().findViewById(id);
        assertEquals(label, button.getText().toString());
        button.performClick();
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly and that
     * isShown, which needs it and every ancestor to be visible. A leaf that is not a matching
     * TextView, or a tree with no match, gives false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
