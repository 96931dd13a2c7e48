package com.zt.zeta.model;

/**
 * Every answer of the backend carries a code (200 = success) and a message.
 */
public class BaseData {
    /**
     * Gson fills this from the JSON reply. Only 200 counts as success.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
