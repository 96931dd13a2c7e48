package com.zt.zeta;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.zt.zeta.stub.StubServer;
import com.zt.zeta.utils.LoginUtils;
import com.zt.zeta.view.MainActivity;
import com.zt.zeta.view.PhotoShow.ShowPicActivity;
import com.zt.zeta.view.Seivice.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ServiceTest extends AppTest {
    static final String IMG = "http://127.0.0.1:8089/img/";
    private MainActivity main;

    private ViewPager open() throws Exception {
        main = start(MainActivity.class);
        main.findViewById(R.id.home_service_title).performClick();
        waitFor("pages", () -> page(main, 1) != null);
        return main.findViewById(R.id.service_viewpager);
    }

    static View page(MainActivity main, int position) {
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.home_fragment).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.service_viewpager + ":" + position);
        return page == null ? null : page.getView();
    }

    static int colour(String name) throws Exception {
        return ImageIO.read(new URL(IMG + name + ".png")).getRGB(0, 0);
    }

    static int shown(View image) throws Exception {
        waitFor("picture", () -> ((ImageView) image).getDrawable() != null);
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(0, 0);
    }

    static void fill(View page, String name, String phone) {
        ((TextView) page.findViewById(R.id.name)).setText(name);
        ((TextView) page.findViewById(R.id.phone_number)).setText(phone);
        page.findViewById(R.id.submit).performClick();
    }

    static StubServer.Apply apply(View page, int... boxes) throws Exception {
        for (int box : boxes) {
            ((Checkable) page.findViewById(box)).setChecked(true);
        }
        fill(page, "张伟", "13800001111");
        waitFor("fields cleared", () -> ((TextView) page.findViewById(R.id.name)).length() == 0);
        assertEquals("提交成功", toast());
        List<StubServer.Apply> applies = StubServer.data().applies;
        return applies.get(applies.size() - 1);
    }

    private static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private void assertTab(ViewPager pager, int position) {
        int[] tabs = {R.id.Member, R.id.custom_develop, R.id.electricity_suppliers_products};
        assertEquals(position, pager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            assertEquals(i == position, main.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void tabsAndSwipesSelectOnePageAndTab() throws Exception {
        ViewPager pager = open();
        int listeners = layoutListeners();
        assertTab(pager, 0);
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        assertTab(pager, 1);
        main.findViewById(R.id.electricity_suppliers_products).performClick();
        assertTab(pager, 2);
        main.findViewById(R.id.Member).performClick();
        assertTab(pager, 0);
        main.findViewById(R.id.home_homepage_title).performClick();
        waitFor("home tab", () -> page(main, 1) == null);
        main.findViewById(R.id.home_service_title).performClick();
        waitFor("pages", () -> page(main, 1) != null);
        assertEquals(listeners, layoutListeners());
    }

    /** The keyboard watchers on the main window. */
    private int layoutListeners() {
        Object listeners = ReflectionHelpers.getField(main.getWindow().getDecorView().getViewTreeObserver(), "mOnGlobalLayoutListeners");
        return ReflectionHelpers.callInstanceMethod(listeners, "size");
    }

    @Test
    public void memberTilesShowTypeDescription() throws Exception {
        open();
        int[] tiles = {R.id.wechat, R.id.ios, R.id.android};
        for (int i = 0; i < 3; i++) {
            page(main, 0).findViewById(tiles[i]).performClick();
            assertArrayEquals(new String[]{IMG + "type_" + (i + 1) + "_desc.png"},
                    started(ShowPicActivity.class).getStringArrayExtra("url"));
        }
        StubServer.data().types.clear();
        answered(() -> page(main, 0).findViewById(R.id.wechat).performClick());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void memberSubmitChecksFormAndSendsType() throws Exception {
        open();
        View p = page(main, 0), submit = p.findViewById(R.id.submit);
        fill(p, "", "13800001111");
        assertEquals("请输入真实姓名和电话", toast());
        assertEquals(R.drawable.shape_button_circle, bg(submit));
        fill(p, "张伟", "1380000111");
        assertEquals("请输入正确的手机号码", toast());
        assertEquals(R.drawable.shape_button_circle_click, bg(submit));
        fill(p, "张伟", "13800001111");
        assertEquals("请至少选择一个会员类型", toast());
        int[] radios = {R.id.wechat_btn, R.id.ios_btn, R.id.android_btn};
        for (int i = 0; i < 3; i++) {
            StubServer.Apply a = apply(p, radios[i]);
            assertEquals(i + 1 + "|张伟|13800001111|", a.service_c_type + "|" + a.true_name + "|" + a.mobile + "|" + a.user_id);
            assertEquals(0, ((TextView) p.findViewById(R.id.phone_number)).length());
            assertEquals(R.drawable.shape_button_circle, bg(submit));
        }
    }

    @Test
    public void developTilesListCasesAndRowShowsPictures() throws Exception {
        open();
        int[] tiles = {R.id.wechat, R.id.ios, R.id.android, R.id.wap};
        Intent intent = null;
        for (int i = 0; i < 4; i++) {
            page(main, 1).findViewById(tiles[i]).performClick();
            intent = started(CustomDevelopShowActivity.class);
            assertEquals(String.valueOf(i + 4), intent.getStringExtra("type_id"));
        }
        ListView list = Robolectric.buildActivity(CustomDevelopShowActivity.class, intent).setup().get()
                .findViewById(R.id.custom_develop_show_list);
        waitFor("cases", () -> list.getAdapter() != null);
        assertEquals(2 + 2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("医疗健康案例2", ((TextView) row.findViewById(R.id.case_name)).getText().toString());
        assertEquals(colour("case_10"), shown(row.findViewById(R.id.case_img)));
        list.performItemClick(row, 2, 2);
        ViewPager pager = Robolectric.buildActivity(ShowPicActivity.class, started(ShowPicActivity.class))
                .setup().get().findViewById(R.id.pic_pager);
        waitFor("pages", () -> pager.getChildCount() == 2);
        assertEquals(colour("case_10_1"), shown(pager.getChildAt(0)));
        assertEquals(colour("case_10_2"), shown(pager.getChildAt(1)));
    }

    @Test
    public void developSubmitJoinsCheckedCodes() throws Exception {
        open();
        fill(page(main, 1), "张伟", "13800001111");
        assertEquals("请至少选择一个服务类型", toast());
        assertEquals("4,6", apply(page(main, 1), R.id.wechat_btn, R.id.android_btn).service_c_type);
    }

    @Test
    public void ecommerceTilesAndRadiosUse8To10() throws Exception {
        open();
        main.findViewById(R.id.electricity_suppliers_products).performClick();
        waitFor("e-commerce page", () -> page(main, 2) != null);
        int[] tiles = {R.id.wechat_electric_business, R.id.comprehensive_self_electric_business,
                R.id.comprehensive_business_electricity_suppliers};
        int[] radios = {R.id.wechat_btn, R.id.ios_btn, R.id.android_btn};
        for (int i = 0; i < 3; i++) {
            page(main, 2).findViewById(tiles[i]).performClick();
            assertEquals(String.valueOf(i + 8), started(CustomDevelopShowActivity.class).getStringExtra("type_id"));
            assertEquals(String.valueOf(i + 8), apply(page(main, 2), radios[i]).service_c_type);
        }
    }

    @Test
    public void detailScreenShowsTypePictureAndCloses() throws Exception {
        ServiceDetialActivity detail = Robolectric.buildActivity(ServiceDetialActivity.class,
                new Intent(app(), ServiceDetialActivity.class).putExtra("type_id", "3")).setup().get();
        assertEquals(colour("type_3_desc"), shown(detail.findViewById(R.id.siv_pic)));
        detail.findViewById(R.id.close_img).performClick();
        assertTrue(detail.isFinishing());
        ActivityController<ServiceDetialActivity> none = Robolectric.buildActivity(ServiceDetialActivity.class,
                new Intent(app(), ServiceDetialActivity.class).putExtra("type_id", "99"));
        answered(none::setup);
        assertNull(((ImageView) none.get().findViewById(R.id.siv_pic)).getDrawable());
    }

    @Test
    public void phoneNumbersAreMainlandMobiles() {
        assertTrue(LoginUtils.isPhoneNumberValid("13912345678") && LoginUtils.isPhoneNumberValid("19912345678"));
        for (String bad : new String[]{null, "1391234567", "139123456789", "12912345678", "1391234567a"}) {
            assertFalse(bad, LoginUtils.isPhoneNumberValid(bad));
        }
    }
}
