package com.zt.zeta;

import com.zt.zeta.view.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {
    @Test
    public void signInThenStartShowsHomeTab() throws Exception {
        signIn("zhangwei", "zeta123");
        assertEquals("1", app().getSharedPreferences("ZetaData", 0).getString("user_id", ""));
        MainActivity activity = start(MainActivity.class);
        assertEquals(true, activity.findViewById(R.id.home_homepage_text).isSelected());
    }
}
