package com.zt.zeta;

import com.zt.zeta.view.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {
    @Test
    public void mainActivityShowsHomeTab() throws Exception {
        MainActivity activity = start(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.home_news_list));
    }
}
