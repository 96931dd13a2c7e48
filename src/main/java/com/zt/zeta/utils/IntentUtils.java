/*
 * Each method builds an explicit intent for one screen and starts it from the given context. Where
 * the target reads values, they travel as extras whose keys must match what that screen reads.
 * MultipleRoutePlanningActivity reads its four coordinates with getDoubleExtra, defaulting to 0.
 * From a non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
 */
package com.zt.zeta.utils;

import android.content.Context;
import android.content.Intent;

import com.zt.zeta.view.Homepage.NewsDetialActivity;
import com.zt.zeta.view.Location.MultipleRoutePlanningActivity;
import com.zt.zeta.view.Login.LoginActivity;
import com.zt.zeta.view.Personal.BugDetailsActivity;
import com.zt.zeta.view.Personal.BugManageActivity;
import com.zt.zeta.view.Personal.MyInformationActivity;
import com.zt.zeta.view.Personal.MyMessageActivity;
import com.zt.zeta.view.Personal.MyNeedActivity;
import com.zt.zeta.view.Personal.MyProjectCenterActivity;
import com.zt.zeta.view.Personal.SettingActivity;
import com.zt.zeta.view.Seivice.CustomDevelopShowActivity;

/**
 * Starts each screen with the extras it reads.
 */
public class IntentUtils {
    public static void startNewsDetialActivity(Context context, String url) {
        // The page address travels under the key "url".
        context.startActivity(new Intent(context, NewsDetialActivity.class).putExtra("url", url));
    }

    public static void startCustomDevelopShowActivity(Context context, String type_id) {
        // Passes the type_id that selects which type's content the screen shows.
        context.startActivity(new Intent(context, CustomDevelopShowActivity.class).putExtra("type_id", type_id));
    }

    public static void startBugManageActivity(Context context, String work_id, String log_url) {
        // The second key is spelled "Log_url" with a capital L, so the receiving screen must read
        // exactly that key.
        context.startActivity(new Intent(context, BugManageActivity.class)
                .putExtra("work_id", work_id).putExtra("Log_url", log_url));
    }

    public static void startBugDetailsActivity(Context context, String bug_id) {
        // Only the bug_id is passed; the details screen has to load the rest itself.
        context.startActivity(new Intent(context, BugDetailsActivity.class).putExtra("bug_id", bug_id));
    }

    public static void startMultipleRoutePlanningActivity(Context context, double startLatitude, double startLongitude,
                                                          double endLatitude, double endLongitude) {
        // All four values are put as doubles. They must stay doubles, or getDoubleExtra on the
        // other side falls back to 0.
        context.startActivity(new Intent(context, MultipleRoutePlanningActivity.class)
                .putExtra("startLatitude", startLatitude).putExtra("startLongitude", startLongitude)
                .putExtra("endLatitude", endLatitude).putExtra("endLongitude", endLongitude));
    }

    public static void startLoginActivity(Context context) {
        // These remaining screens take no extras.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startMyInformationActivity(Context context) {
        context.startActivity(new Intent(context, MyInformationActivity.class));
    }

    public static void startMyNeedActivity(Context context) {
        context.startActivity(new Intent(context, MyNeedActivity.class));
    }

    public static void startMyMessageActivity(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    public static void startSettingActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void startMyProjectCenterActivity(Context context) {
        context.startActivity(new Intent(context, MyProjectCenterActivity.class));
    }
}
