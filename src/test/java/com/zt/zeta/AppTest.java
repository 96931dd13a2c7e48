package com.zt.zeta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.zt.zeta.stub.StubServer;
import com.zt.zeta.utils.image.BitmapManager;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.Login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server, and waits for its answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startServer() {
        // The picture loader is made once per process; each test's application brings a new queue.
        ReflectionHelpers.setField(BitmapManager.getInstance(), "mImageLoader", null);
        StubServer.stop();
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run (and its clock move on a little) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the next screen asked for, and checks that it is of the given type. */
    protected static Intent started(Class<?> type) throws Exception {
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that the app asked for, after checking its type. */
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Does the step and waits until an API request (not a picture) has been answered on the main looper. */
    protected static void answered(Runnable step) throws Exception {
        AtomicInteger done = new AtomicInteger();
        GlobalVar.getRequestQueue().addRequestFinishedListener(request -> done.addAndGet((Object) request instanceof StringRequest ? 1 : 0));
        step.run();
        waitFor("answer", () -> done.get() > 0);
    }

    /** The list's 加载更多 row. */
    protected static TextView footer(ListView list) {
        return (TextView) ((ViewGroup) row(list, list.getAdapter().getCount() - 1)).getChildAt(0);
    }

    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of the given views in a row, joined by spaces. */
    protected static String fields(View row, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return s.toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void login(Activity login, String userName, String password) {
        ((TextView) login.findViewById(R.id.user_name_edit)).setText(userName);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** Signs in through the login screen, as a user would. */
    protected static void signIn(String userName, String password) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        login(login, userName, password);
        waitFor("login", login::isFinishing);
    }
}
