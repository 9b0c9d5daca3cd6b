/*
 * Checks the seconds-to-clock formatting: minutes stay unpadded until an hour is reached and then
 * take two digits, while seconds always take two.
 */
package com.peldevia.dreamsounds.android.common.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeConstantsTest {

    @Test
    public void padsMinutesOnlyAfterHoursAndSecondsAlways() {
        assertEquals("0:00", TimeConstants.convertSecondsToTime(0));
        assertEquals("1:05", TimeConstants.convertSecondsToTime(65));
        assertEquals("59:59", TimeConstants.convertSecondsToTime(3599));
        assertEquals("1:00:00", TimeConstants.convertSecondsToTime(3600));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, so the minutes are padded to 02.
        assertEquals("1:02:05", TimeConstants.convertSecondsToTime(3725));
        assertEquals("23:59:00", TimeConstants.convertSecondsToTime(86340));
    }
}
