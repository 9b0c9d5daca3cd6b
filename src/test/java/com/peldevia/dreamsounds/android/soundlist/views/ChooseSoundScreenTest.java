/*
 * Checks the launcher's sound list, what tapping its rows starts, and the rating prompt. Each
 * launch call starts a fresh ChooseSoundScreen, while the launch count kept in preferences grows
 * across the calls made within one test, which is what drives the prompt tests.
 */
package com.peldevia.dreamsounds.android.soundlist.views;

import static com.peldevia.dreamsounds.android.App.click;
import static com.peldevia.dreamsounds.android.App.launch;
import static com.peldevia.dreamsounds.android.App.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldevia.dreamsounds.android.App;
import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.Sound;
import com.peldevia.dreamsounds.android.player.views.PlaySoundScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseSoundScreenTest {

    @Test
    public void launcherShowsEverySoundWithItsThumbnail() {
        Activity screen = launch().get();
        assertTrue(screen instanceof ChooseSoundScreen);
        ListView list = screen.findViewById(R.id.listViewInstalledSounds);

        // One row per entry of Sound.DATA, in the same order.
        assertEquals(Sound.DATA.length, list.getAdapter().getCount());
        for (int i = 0; i < Sound.DATA.length; i++) {
            // A null convertView makes the adapter build each row afresh.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(Sound.DATA[i].getName(), ((TextView) row.findViewById(R.id.textSoundName)).getText());
            assertEquals(Sound.DATA[i].getFilename().toLowerCase() + "_thumb",
                    App.imageOf(row.findViewById(R.id.imageSoundThumbnail)));
        }
    }

    @Test
    public void tappingRowsOpensTheTappedSoundsAfterTheAd() {
        ChooseSoundScreen screen = (ChooseSoundScreen) launch().get();
        ListView list = screen.findViewById(R.id.listViewInstalledSounds);

        for (int position : new int[] {3, 7}) {
            // The stub's show clears the loaded flag, so finding it loaded before the second tap
            // shows that the screen loads a new ad after each close.
            assertTrue(screen.mInterstitialAd.isLoaded());
            list.performItemClick(null, position, position);
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(PlaySoundScreen.class.getName(), started.getComponent().getClassName());
            // The tapped position is expected as the sound index extra; the -1 default means the
            // extra was missing.
            assertEquals(position, started.getIntExtra(ChooseSoundScreen.KEY_SOUND_INDEX, -1));
        }
    }

    @Test
    public void ratingPromptFromTheFifthLaunchAndYesOpensTheStorePage() {
        // Launches one to four stay silent because AppRater prompts only once the count reaches 5.
        for (int launches = 1; launches < 5; launches++) {
            launch();
            assertNull(shownDialog());
        }
        Activity fifth = launch().get();
        // Yes is expected to save the don't-ask flag and then start the store page, so the launch
        // after it shows no prompt.
        click(shownDialog(), AlertDialog.BUTTON_POSITIVE);

        Intent store = shadowOf(fifth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.peldevia.dreamsounds.android", store.getDataString());
        launch();
        assertNull(shownDialog());
    }

    @Test
    public void ratingPromptLaterAsksAgainAndNoStopsAsking() {
        for (int launches = 1; launches <= 5; launches++) {
            launch();
        }
        // Later only closes the dialog, so the sixth launch asks again; No saves the flag, so the
        // seventh stays silent.
        click(shownDialog(), AlertDialog.BUTTON_NEUTRAL);
        launch();
        click(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
        launch();
        assertNull(shownDialog());
    }
}
