/*
 * Checks the project centre reached from the personal tab's work circle row, the bug manager's
 * three paged tabs, and the bug details state picker, against StubServer under Robolectric. Each
 * test runs in Shanghai time, set before it and restored after, since the expected bug time is
 * written for that zone. bugManager() signs in, opens the project centre, taps the first work and
 * builds the manager from the intent that tap started, so tests can drive its lifecycle. bugs()
 * and loaded() find a tab's list by its pager fragment tag and wait on it. count() leaves out
 * header and footer rows, while positions passed to row() and tap() include them, so the first bug
 * sits at position 1.
 */
package com.zt.zeta;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zt.zeta.view.MainActivity;
import com.zt.zeta.view.Personal.BugDetailsActivity;
import com.zt.zeta.view.Personal.BugManageActivity;
import com.zt.zeta.view.Personal.MyProjectCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectTest extends AppTest {
    /**
     * Fill colours of a bug's ll_bug_bg, which these tests tie to its state: pink for 未完成, blue
     * for 已修改, white for 通过.
     */
    private static final int PINK = 0xFFF8BBD0, BLUE = 0xFFBBDEFB, WHITE = 0xFFFFFFFF;

    /**
     * Captured at construction, before chinaTime() changes the default, so zoneBack() can restore
     * it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void chinaTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void workCircleOpensProjectCentreOnlyForMemberType2() throws Exception {
        signIn("lina", "lina2024");
        // lina is refused with a toast and no activity starts; zhangwei, member type 2 in
        // PersonalTest's session check, opens the project centre.
        tapWorkCircle();
        assertEquals("您没有权限", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        signIn("zhangwei", "zeta123");
        tapWorkCircle();
        next(MyProjectCenterActivity.class);
    }

    @Test
    public void projectCentreListsWorksAndOpensOne() throws Exception {
        ListView list = projectCentre();
        View row = row(list, 1);
        // Positions 1 and 2 hold the two works.
        assertEquals("智慧社区App 2023.12.01-2024.04.01 21个", fields(row, R.id.service_type, R.id.cycle_time, R.id.bug_number));
        assertEquals("企业官网改版 4个", fields(row(list, 2), R.id.service_type, R.id.bug_number));
        ImageView logo = (ImageView) row.findViewById(R.id.project_logo);
        waitFor("logo", () -> logo.getDrawable() != null);
        tap(list, 2);
        Intent intent = next(BugManageActivity.class).getIntent();
        assertEquals("2", intent.getStringExtra("work_id"));
        // The manager receives the work's id and its logo URL.
        assertTrue(intent.getStringExtra("Log_url").endsWith("/img/work_2.png"));
    }

    @Test
    public void bugManagerListsPagesOfTenAndOpensABug() throws Exception {
        BugManageActivity manager = bugManager().get();
        ListView all = loaded(manager, 0, 10);
        assertTrue(manager.findViewById(R.id.all_bug).isSelected());
        assertEquals("21 登录注册 严重 未完成 刘洋 登录注册：点击按钮后页面无响应", fields(row(all, 1), BUG));
        // Rows 1, 3 and 5 show one bug per background colour.
        assertEquals(PINK, colour(row(all, 1)));
        assertEquals(BLUE, colour(row(all, 3)));
        assertEquals(WHITE, colour(row(all, 5)));
        // Each footer tap loads the next page of ten, giving 10, then 20, then all 21 bugs, after
        // which the footer is gone. Bugs run newest first, so row 11 is bug 11 and row 21 is bug
        // 1.
        footer(all).performClick();
        loaded(manager, 0, 20);
        assertEquals("11", fields(row(all, 11), R.id.number));
        footer(all).performClick();
        loaded(manager, 0, 21);
        assertEquals("1", fields(row(all, 21), R.id.number));
        assertEquals(View.GONE, footer(all).getVisibility());
        tap(all, 2);
        // Position 2 is the second bug, number 20.
        assertEquals("20", next(BugDetailsActivity.class).getIntent().getStringExtra("bug_id"));
    }

    @Test
    public void comingBackToAPagedTabShowsItsFirstPage() throws Exception {
        ActivityController<BugManageActivity> manager = bugManager();
        footer(loaded(manager.get(), 0, 10)).performClick();
        tap(loaded(manager.get(), 0, 20), 11);
        next(BugDetailsActivity.class);
        // Coming back from details restarts the manager, which reloads tab 0 from its first page
        // with the footer showing again.
        manager.pause().stop().restart().start().resume();
        ListView all = loaded(manager.get(), 0, 10);
        assertEquals(View.VISIBLE, footer(all).getVisibility());
        tap(all, 1);
        assertEquals("21", next(BugDetailsActivity.class).getIntent().getStringExtra("bug_id"));
        footer(all).performClick();
        loaded(manager.get(), 0, 20);
        ViewPager pager = (ViewPager) manager.get().findViewById(R.id.bug_pager);
        // Without a smooth scroll, which the host never draws to its end, the pager lets go of page 0.
        pager.setCurrentItem(2, false);
        loaded(manager.get(), 2, 10);
        // With page 2 current, page 0's fragment view is no longer kept, so bugs() returns null.
        assertNull(bugs(manager.get(), 0));
        pager.setCurrentItem(0, false);
        // Returning rebuilds page 0 from its first page, with bug 21 first.
        assertEquals("21", fields(row(loaded(manager.get(), 0, 10), 1), R.id.number));
    }

    @Test
    public void eachTabHasItsOwnFilter() throws Exception {
        BugManageActivity manager = bugManager().get();
        loaded(manager, 0, 10);
        manager.findViewById(R.id.new_bug).performClick();
        assertFalse(manager.findViewById(R.id.all_bug).isSelected());
        assertTrue(manager.findViewById(R.id.new_bug).isSelected());
        ListView fresh = loaded(manager, 1, 7);
        // The new-bug tab holds 7 bugs, numbers 21 down to 3, fewer than a page, so its footer is
        // gone.
        assertEquals("21 3", fields(row(fresh, 1), R.id.number) + " " + fields(row(fresh, 7), R.id.number));
        assertEquals(View.GONE, footer(fresh).getVisibility());
        ((ViewPager) manager.findViewById(R.id.bug_pager)).setCurrentItem(2);
        assertFalse(manager.findViewById(R.id.new_bug).isSelected());
        assertTrue(manager.findViewById(R.id.not_repair_bug).isSelected());
        ListView open = loaded(manager, 2, 10);
        footer(open).performClick();
        loaded(manager, 2, 11);
        assertEquals(View.GONE, footer(open).getVisibility());
        // All eleven bugs on this tab, a page of ten plus one, are in the unfinished state.
        for (int i = 1; i <= 11; i++) {
            assertEquals("未完成", fields(row(open, i), R.id.state));
        }
    }

    @Test
    public void bugDetailsChangeStateAndTheManagerShowsIt() throws Exception {
        ActivityController<BugManageActivity> manager = bugManager();
        tap(loaded(manager.get(), 0, 10), 1);
        BugDetailsActivity details = next(BugDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        waitFor("details", () -> text(details, R.id.number).equals("21"));
        assertEquals("21 登录注册 严重 未完成 刘洋 2024-03-02 15:30 登录注册：点击按钮后页面无响应",
                fields(page, R.id.number, R.id.module, R.id.level, R.id.state, R.id.director, R.id.bug_time, R.id.bug_details_text));
        assertEquals(PINK, colour(page));
        ImageView pic = (ImageView) details.findViewById(R.id.siv_pic);
        waitFor("picture", () -> pic.getDrawable() != null);
        // The wheel lists the three states in order; choosing position 1 changes the bug to 已修改
        // and its background to blue.
        assertEquals("未完成 已修改 通过 ", choose(details, 1));
        waitFor("new state", () -> text(details, R.id.state).equals("已修改"));
        assertEquals(BLUE, colour(page));
        // After the manager restarts, its first tab reloads and row 1 shows the new state and
        // colour.
        manager.pause().stop().restart().start().resume();
        waitFor("list again", () -> fields(row(bugs(manager.get(), 0), 1), R.id.state).equals("已修改"));
        assertEquals(BLUE, colour(row(bugs(manager.get(), 0), 1)));
    }

    @Test
    public void wheelPositionGivesStateCode() throws Exception {
        tap(loaded(bugManager().get(), 0, 10), 3);
        BugDetailsActivity details = next(BugDetailsActivity.class);
        waitFor("details", () -> text(details, R.id.state).equals("已修改"));
        // -1 confirms without tapping a row, which here selects the first state, 未完成; position 2
        // then gives 通过 with a white background.
        choose(details, -1);
        waitFor("first state", () -> text(details, R.id.state).equals("未完成"));
        choose(details, 2);
        waitFor("third state", () -> text(details, R.id.state).equals("通过"));
        assertEquals(WHITE, colour(details.getWindow().getDecorView()));
    }

    /**
     * Fields of a full bug row, in the order fields() joins them.
     */
    private static final int[] BUG = {R.id.number, R.id.module, R.id.level, R.id.state, R.id.director, R.id.content};

    private static void tapWorkCircle() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.home_personal_title).performClick();
        waitFor("personal tab", () -> main.findViewById(R.id.work_circle) != null);
        main.findViewById(R.id.work_circle).performClick();
    }

    private static ListView projectCentre() throws Exception {
        signIn("zhangwei", "zeta123");
        tapWorkCircle();
        ListView list = (ListView) next(MyProjectCenterActivity.class).findViewById(R.id.my_project_list);
        waitFor("works", () -> count(list) == 2);
        return list;
    }

    private static ActivityController<BugManageActivity> bugManager() throws Exception {
        tap(projectCentre(), 1);
        // started() hands back the intent the project centre fired; building the manager from it
        // gives a controller the tests can pause, stop and restart.
        return Robolectric.buildActivity(BugManageActivity.class, started(BugManageActivity.class)).setup();
    }

    private static ListView bugs(BugManageActivity manager, int tab) {
        // Each page fragment is looked up by the tag FragmentPagerAdapter gives it,
        // android:switcher: followed by the pager id, a colon and the position; the result is null
        // until that fragment exists or while its view is gone.
        Fragment f = manager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.bug_pager + ":" + tab);
        return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.bug_list);
    }

    private static ListView loaded(BugManageActivity manager, int tab, int n) throws Exception {
        // bugs() is looked up afresh on each poll, since the page's fragment and view can be
        // replaced while the test waits.
        waitFor(n + " bugs", () -> bugs(manager, tab) != null && count(bugs(manager, tab)) == n);
        return bugs(manager, tab);
    }

    private static String choose(BugDetailsActivity details, int pos) {
        details.findViewById(R.id.state).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView wheel = (ListView) dialog.findViewById(R.id.mWheelView);
        String rows = "";
        for (int i = 0; i < wheel.getCount(); i++) {
            rows += ((TextView) row(wheel, i)).getText() + " ";
        }
        // A negative pos taps no row, so the wheel's default choice is confirmed.
        if (pos >= 0) {
            tap(wheel, pos);
        }
        dialog.findViewById(R.id.sure).performClick();
        return rows;
    }

    private static int count(ListView l) {
        // Gives -1 while there is no adapter, so no wait for n rows can succeed early; otherwise
        // it counts data rows only, without header and footer views.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    private static void tap(ListView l, int pos) {
        // Uses pos as both the position and the row id.
        l.performItemClick(row(l, pos), pos, pos);
    }

    private static int colour(View v) {
        // Reads the fill colour of the first ll_bug_bg under v, so it works on a list row or on a
        // whole details page.
        return ((GradientDrawable) v.findViewById(R.id.ll_bug_bg).getBackground()).getColor().getDefaultColor();
    }
}
