package com.zt.zeta.view.PhotoShow.photoview.log;

/**
 * The interface Logger.
 * 日志接口
 */
public interface Logger {

    /**
     * send a DEBUG log message.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    int d(String tag, String msg);

    /**
     * send a DEBUG log message and log the exception.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr  the throwable object
     * @return the int
     */
    int d(String tag, String msg, Throwable tr);

    /**
     * send an ERROR log message.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    int e(String tag, String msg);

    /**
     * send a ERROR log message and log the exception.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr  the throwable object
     * @return the int
     */
    int e(String tag, String msg, Throwable tr);

    /**
     * send an INFO log message.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    int i(String tag, String msg);

    /**
     * send a INFO log message and log the exception.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr  the throwable object
     * @return the int
     */
    int i(String tag, String msg, Throwable tr);

    /**
     * send a VERBOSE log message.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    int v(String tag, String msg);

    /**
     * send a VERBOSE log message and log the exception.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr  the throwable object
     * @return the int
     */
    int v(String tag, String msg, Throwable tr);

    /**
     * send a WARN log message.
     *
     * @param tag the tag
     * @param msg the msg
     * @return the int
     */
    int w(String tag, String msg);

    /**
     * send a WARN log message and log the exception.
     *
     * @param tag the tag
     * @param msg the msg
     * @param tr  the throwable object
     * @return the int
     */
    int w(String tag, String msg, Throwable tr);
}
