/*
 * Shows short toasts. The one-argument form uses the GlobalVar application as context, so it needs
 * no Activity.
 */
package com.zt.zeta.utils;

import android.content.Context;
import android.widget.Toast;

import com.zt.zeta.view.GlobalVar;

public class ToastUtil {
    public static void showToast(String msg) {
        showToast(GlobalVar.getInstance(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
