/*
 * Checks the options menu on the list, player and about screens, and the about screen's own
 * buttons, by reading the intents that each choice starts. Support mail is expected as a chooser
 * wrapping a SENDTO intent to one fixed mailto address with a subject, and a review as a market
 * link for the app's package.
 */
package com.peldevia.dreamsounds.android.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.peldevia.dreamsounds.android.App;
import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.player.models.LoopingAudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuAndAboutTest {

    private static final String SUPPORT_MAIL =
            "mailto:support@app-maker.example?subject=Dream%20Sounds%20support%20enquiry";

    /** Picks the item from the menu that the screen inflated and returns what it started. */
    private static Intent choose(Activity screen, int itemId) {
        screen.openOptionsMenu();
        // onOptionsItemSelected must return true, so the screen itself handles each item; the
        // intent read next is null when the choice started nothing.
        assertTrue(screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(itemId)));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertSupportMail(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(SUPPORT_MAIL, mail.getDataString());
    }

    @Test
    public void optionsMenuWorksOnEveryScreen() {
        Activity list = App.launch().get();
        ((ListView) list.findViewById(R.id.listViewInstalledSounds)).performItemClick(null, 0, 0);
        // The row tap at position 0 recorded a started player, which next opens.
        Activity player = App.next(list).get();

        // List and player are expected to give the same three results, so one loop checks both.
        for (Activity screen : new Activity[] {list, player}) {
            assertEquals(AboutScreen.class.getName(), choose(screen, R.id.menuItemAbout).getComponent().getClassName());
            assertSupportMail(choose(screen, R.id.menuItemContactSupport));
            assertEquals("market://details?id=com.peldevia.dreamsounds.android",
                    choose(screen, R.id.menuItemLeaveReview).getDataString());
        }
        // The loop never closes the player screen, so the playback it started is stopped here by
        // hand.
        LoopingAudioPlayer.getInstance().stop();

        Activity about = App.open(choose(list, R.id.menuItemAbout)).get();
        // On the about screen the About item is expected to start nothing, so choose returns null,
        // while contact and review still work there.
        assertNull(choose(about, R.id.menuItemAbout));
        assertSupportMail(choose(about, R.id.menuItemContactSupport));
        assertEquals("market://details?id=com.peldevia.dreamsounds.android",
                choose(about, R.id.menuItemLeaveReview).getDataString());
    }

    @Test
    public void aboutScreenShowsTheVersionAndOpensMailAndCredits() {
        Activity list = App.launch().get();
        Activity about = App.open(choose(list, R.id.menuItemAbout)).get();

        assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.textVersion)).getText().toString());
        about.findViewById(R.id.buttonEmailSupport).performClick();
        assertSupportMail(shadowOf(about).getNextStartedActivity());
        about.findViewById(R.id.buttonViewCredits).performClick();
        Intent credits = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, credits.getAction());
        // The credits button is expected to view the URL that the screen class exposes as a
        // constant.
        assertEquals(DreamSoundsActivity.CREDITS_URL, credits.getDataString());
    }
}
