/*
 * Drives the list and a player screen through open, pause and a timer set, then collects every
 * line that the stub tracker logged under the tag Tracker and compares them, in order, with the
 * expected hits. The first two hits come from opening the list and then the player, and each later
 * one from a tap or a dialog button, so any extra, missing or reordered event fails the single
 * list comparison.
 */
package com.peldevia.dreamsounds.android.common.models;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;

import com.peldevia.dreamsounds.android.App;
import com.peldevia.dreamsounds.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void screensSendTheirEventsThroughTheAppsTracker() {
        // openSound launches the list first, which gives the soundlist hit; position 2 is the row
        // whose open hit is labelled Cat Purring.
        ActivityController<Activity> player = App.openSound(2);
        player.get().findViewById(R.id.buttonPause).performClick();
        player.get().findViewById(R.id.buttonTimer).performClick();
        // Set is pressed without touching the picker, so the last hit is expected to carry the
        // dialog's starting values: 0 hours, 5 minutes, fade on.
        App.click(App.shownDialog(), AlertDialog.BUTTON_POSITIVE);
        player.pause().stop().destroy();

        List<String> hits = new ArrayList<String>();
        // Each stub hit is one log message with the tracking ID in front, so hits compare as plain
        // strings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            hits.add(item.msg);
        }
        assertEquals(Arrays.asList(
                "UA-00000000-0 category=soundlist action=open label=Sound list",
                "UA-00000000-0 category=playsound action=open label=Cat Purring",
                "UA-00000000-0 category=playsound action=pause label=Pause button",
                "UA-00000000-0 category=playsound action=showtimerdialog label=Timer button (show)",
                "UA-00000000-0 category=playsound action=settimer label=Hours: 0 minutes: 5 fade: true"), hits);
    }
}
