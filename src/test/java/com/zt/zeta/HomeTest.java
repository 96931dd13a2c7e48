package com.zt.zeta;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zt.zeta.stub.StubServer;
import com.zt.zeta.view.Homepage.NewsDetialActivity;
import com.zt.zeta.view.MainActivity;
import com.zt.zeta.view.Personal.AboutZetaDataActivity;
import com.zt.zeta.view.Personal.SettingActivity;
import com.zt.zeta.view.widget.ab.view.AbSlidingPlayView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    private static final String HOST = "http://127.0.0.1:8089";

    @Test
    public void bannerShowsOneSlidePerItemTurnsEvery3sAndOpensItsPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.home_news_list);
        waitFor("home feed", () -> list.getCount() == 8);
        ViewPager pager = ((AbSlidingPlayView) main.findViewById(R.id.news_slidingplay)).getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            waitFor("slide shown", () -> shown(pager) != null);
            ImageView pic = (ImageView) shown(pager).findViewById(R.id.pic_item);
            waitFor("slide picture", () -> pic.getDrawable() != null);
            int before = pager.getCurrentItem();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals((before + 1) % 3, pager.getCurrentItem());
        }
        waitFor("slide shown", () -> shown(pager) != null);
        int slide = pager.getCurrentItem();
        shown(pager).performClick();
        detailShows(HOST + "/page/banner_" + (slide + 1) + ".html");
    }

    @Test
    public void newsRowsFollowTheTwoHeadersNewestFirstAndOpenTheirPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.home_news_list);
        waitFor("home feed", () -> list.getCount() == 8);
        String[] titles = {"泽塔数据荣获行业创新奖", "数据可视化平台发布新版本", "年度客户交流会圆满举办",
                "小程序开发服务全面升级", "泽塔数据获评优秀软件企业"};
        String[] times = {"2024-03-13", "2024-03-04", "2024-02-24", "2024-02-15", "2024-02-06"};
        View first = null;
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i + 2, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.news_text)).getText().toString());
            assertEquals(times[i], ((TextView) row.findViewById(R.id.news_time)).getText().toString());
            ImageView pic = (ImageView) row.findViewById(R.id.news_image);
            waitFor("row picture", () -> pic.getDrawable() != null);
            first = first == null ? row : first;
        }
        list.performItemClick(first, 2, 0);
        detailShows(HOST + "/page/news_8.html");
        assertEquals(View.VISIBLE, footer(list).getVisibility());
        footer(list).performClick();
        waitFor("second page", () -> list.getCount() == 11);
        assertEquals("智慧社区项目顺利上线 2024-01-28", fields(row(list, 7), R.id.news_text, R.id.news_time));
        answered(() -> footer(list).performClick());
        assertEquals(View.GONE, footer(list).getVisibility());
        assertEquals(11, list.getCount());
    }

    @Test
    public void settingsShowVersionAndCacheClearItAndOpenAbout() throws Exception {
        File inner = fill(new File(app().getCacheDir(), "inner"), 1024 * 1024);
        File outer = fill(new File(app().getExternalCacheDir(), "outer"), 512 * 1024);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.home_personal_title).performClick();
        waitFor("personal tab", () -> main.findViewById(R.id.set) != null);
        main.findViewById(R.id.set).performClick();
        SettingActivity settings = next(SettingActivity.class);
        assertEquals("V1.0", text(settings, R.id.tv_version));
        assertEquals("1.5MB", text(settings, R.id.tv_clear_cache));
        settings.findViewById(R.id.rl_clear_cache).performClick();
        assertEquals("清空缓存成功！", toast());
        assertEquals("0B", text(settings, R.id.tv_clear_cache));
        assertFalse(inner.exists() || outer.exists());
        settings.findViewById(R.id.about_zeta).performClick();
        waitFor("about page", () -> shadowOf((Application) app()).peekNextStartedActivity() != null);
        detailShows(HOST + "/page/about.html");
        StubServer.data().news.removeIf(n -> n.type.equals("3"));
        answered(() -> settings.findViewById(R.id.about_zeta).performClick());
        assertNull(shadowOf((Application) app()).peekNextStartedActivity());
    }

    @Test
    public void aboutZetaDataShowsItsLayoutAndCloses() {
        AboutZetaDataActivity about = start(AboutZetaDataActivity.class);
        assertNotNull(about.findViewById(R.id.webView));
        about.findViewById(R.id.close_img).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void nonOkAnswerToastsTheServersMessage() throws Exception {
        StubServer.stop();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        refusing.createContext("/", ex -> {
            byte[] body = "{\"code\":400,\"message\":\"服务维护中\"}".getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        try {
            start(MainActivity.class);
            waitFor("message", () -> "服务维护中".equals(toast()));
        } finally {
            refusing.stop(0);
        }
    }

    private static void detailShows(String url) throws Exception {
        NewsDetialActivity detail = next(NewsDetialActivity.class);
        assertEquals(url, shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        detail.findViewById(R.id.close_img).performClick();
        assertTrue(detail.isFinishing());
    }

    /** The slide laid out at the current item's place. */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        return null;
    }

    private static File fill(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
