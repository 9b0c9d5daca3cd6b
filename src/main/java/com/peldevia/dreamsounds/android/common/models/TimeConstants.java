/*
 * Provides time-unit constants and a formatter that turns a whole number of seconds into a clock
 * string: "m:ss" below one hour and "h:mm:ss" from one hour up.
 */
package com.peldevia.dreamsounds.android.common.models;

public class TimeConstants {
    public static final int SECONDS_IN_MINUTE = 60;
    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_HOUR = SECONDS_IN_MINUTE * MINUTES_IN_HOUR;
    public static final int MILLISECONDS_IN_SECOND = 1000;

    public static String convertSecondsToTime(int timeInSeconds) {

        // Integer division drops the remainder. For example, 3725 seconds gives 1 hour, 125
        // seconds left, then 2 minutes and 5 seconds, which formats as "1:02:05".
        int hours = timeInSeconds / SECONDS_IN_HOUR;

        int secondsLeft = timeInSeconds - hours * SECONDS_IN_HOUR;

        int minutes = secondsLeft / SECONDS_IN_MINUTE;
        int seconds = secondsLeft - minutes * SECONDS_IN_MINUTE;

        String display = "";
        String strMins = Integer.toString(minutes);
        String strSecs = Integer.toString(seconds);

        // Minutes are zero-padded only when an hour part is shown, so 125 seconds formats as
        // "2:05" rather than "02:05".
        if (hours > 0) {
            display += Integer.toString(hours) + ":";
            if (strMins.length() <= 1) {
                strMins = "0" + strMins;
            }
        }

        if (strSecs.length() == 1) {
            strSecs = "0" + strSecs;
        }

        display += strMins + ":" + strSecs;

        return display;
    }
}
