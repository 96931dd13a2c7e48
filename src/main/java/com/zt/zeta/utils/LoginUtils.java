/*
 * Checks whether a string is a mainland mobile number. Null gives false instead of throwing.
 */
package com.zt.zeta.utils;

import java.util.regex.Pattern;

public class LoginUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：11 位，以 1 开头，第二位为 3 到 9。
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber != null && PHONE.matcher(phoneNumber).matches();
    }
}
