/*
 * Turns a seconds timestamp string into formatted date text, giving "" for null or empty input.
 * The pattern uses the device's default time zone and locale.
 */
package com.zt.zeta.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 秒级时间戳转为指定格式的日期文本，如 "1577428200" 与 "yyyy-MM-dd HH:mm"。
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Seconds are multiplied by 1000 because Date takes milliseconds. Non-numeric text throws
        // NumberFormatException.
        return new SimpleDateFormat(format).format(new Date(Long.valueOf(seconds) * 1000));
    }
}
