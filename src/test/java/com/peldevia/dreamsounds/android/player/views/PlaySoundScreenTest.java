/*
 * Exercises the player screen reached by tapping a list row: the shown sound, looping audio, pause
 * and resume, volume, sleep timer, hiding controls, back and the upgrade button. Audio output is
 * observed through the RecordingAudioTrack shadow's static counters, and work on background
 * threads through App.await, which sleeps in 50 ms steps and runs posted main-thread work until a
 * condition holds or five seconds pass. The player object is the one that getInstance hands out,
 * so the After step stops it to keep one test's playback out of the next.
 */
package com.peldevia.dreamsounds.android.player.views;

import static com.peldevia.dreamsounds.android.App.await;
import static com.peldevia.dreamsounds.android.App.click;
import static com.peldevia.dreamsounds.android.App.openSound;
import static com.peldevia.dreamsounds.android.App.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.peldevia.dreamsounds.android.App;
import com.peldevia.dreamsounds.android.App.RecordingAudioTrack;
import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.Sound;
import com.peldevia.dreamsounds.android.player.models.LoopingAudioPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlaySoundScreenTest {

    /**
     * The same object the screens drive, as the direct play call and the After step rely on.
     */
    private final LoopingAudioPlayer player = LoopingAudioPlayer.getInstance();

    /** Opens the timer dialog, picks the duration and presses Set. */
    private static void setTimer(Activity screen, int minutes, boolean fadeOut) {
        screen.findViewById(R.id.buttonTimer).performClick();
        // shownDialog gives null when no dialog is showing, so a timer button that opened nothing
        // fails here with a NullPointerException.
        AlertDialog dialog = shownDialog();
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(0);
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(minutes);
        ((CheckBox) dialog.findViewById(R.id.checkBoxFadeOut)).setChecked(fadeOut);
        // click idles the main looper after the tap, so work that the Set handler posts has run
        // before setTimer returns.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @After
    public void stopPlayback() {
        player.stop();
    }

    @Test
    public void playerShowsTheSoundAndLoopsItsAudio() throws Exception {
        // Each position gets its own launch and player screen, closed at the end of the pass so
        // only one plays at a time.
        for (int position : new int[] {4, 11}) {
            ActivityController<Activity> controller = openSound(position);
            Activity screen = controller.get();

            // The main image resource is expected to be named from the sound's file name,
            // lower-cased, plus _main.
            assertEquals(Sound.DATA[position].getFilename().toLowerCase() + "_main",
                    App.imageOf(screen.findViewById(R.id.imageMain)));
            assertEquals(Sound.DATA[position].getDescription(),
                    ((TextView) screen.findViewById(R.id.textSoundDescription)).getText().toString());
            // The stub banner turns grey only when loadAd runs, so a background shows that an ad
            // was requested.
            assertNotNull(screen.findViewById(R.id.adView).getBackground());
            // Each sound is one second of 44.1 kHz stereo: more than that is written only by looping.
            long start = RecordingAudioTrack.samplesWritten;
            // 3 * 44100 * 2 = 264600 values, three seconds of stereo, which a one-second sound
            // reaches only after looping at least twice.
            await(() -> RecordingAudioTrack.samplesWritten - start > 3 * 44100 * 2);
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void pauseButtonPausesAndRestarts() {
        Activity screen = openSound(0).get();
        View pause = screen.findViewById(R.id.buttonPause);

        pause.performClick();
        // Paused shows the play image and playing shows the pause image, so the button shows what
        // a tap will do.
        assertTrue(player.isPaused());
        assertEquals("play_button", App.imageOf(screen.findViewById(R.id.buttonPause)));
        pause.performClick();
        assertFalse(player.isPaused());
        assertEquals("pause_button", App.imageOf(screen.findViewById(R.id.buttonPause)));
    }

    @Test
    public void resumeJustAsTheDecoderStopsForThePauseStillPlays() throws Exception {
        View pause = openSound(3).get().findViewById(R.id.buttonPause);
        // parking opens once the decoder thread logs its wait; resumed keeps it there until the
        // second tap has landed.
        CountDownLatch parking = new CountDownLatch(1);
        CountDownLatch resumed = new CountDownLatch(1);
        // Holds the decoder thread between its pause check and its wait until resume is tapped.
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("writePCMData waiting")) {
                    parking.countDown();
                    try {
                        resumed.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
        try {
            pause.performClick();
            // Up to five seconds for the decoder to reach the wait; the second tap then falls
            // between its pause check and the wait.
            assertTrue(parking.await(5, TimeUnit.SECONDS));
            pause.performClick();
        } finally {
            // The stream is restored before the latch is released so no later waiting line can
            // park a thread, and the finally frees the thread even when an assertion failed.
            ShadowLog.stream = null;
            resumed.countDown();
        }
        long start = RecordingAudioTrack.samplesWritten;
        // Any new write after the release shows the decoder went on rather than waiting for a
        // resume that had already come.
        await(() -> RecordingAudioTrack.samplesWritten > start);
    }

    @Test
    public void playingAgainLeavesOneDecoderWriting() throws Exception {
        Activity screen = openSound(13).get();
        // Plays the same sound again while the screen's decoder is already running.
        player.play(R.raw.cat_purring, screen);
        // The first 300 ms let an old decoder end; only threads that write during the 500 ms after
        // the clear are counted, and exactly one may.
        Thread.sleep(300);
        RecordingAudioTrack.writers.clear();
        Thread.sleep(500);
        assertEquals(1, RecordingAudioTrack.writers.size());
    }

    @Test
    public void volumeFollowsTheBarSquaredAndCarriesOver() {
        ActivityController<Activity> first = openSound(1);
        ((SeekBar) first.get().findViewById(R.id.seekBarVolume)).setProgress(240);
        // A squared volume of 0.25 means 240 is half the bar, so its top is 480: (240 / 480)² =
        // 0.25.
        assertEquals(0.25f, RecordingAudioTrack.volume, 0.0001f);
        first.pause().stop().destroy();

        // Reset to -1 so the next check sees only a volume that the second screen sets.
        RecordingAudioTrack.volume = -1;
        Activity second = openSound(2).get();
        // The second screen is expected to start its bar at the last choice and apply it to the
        // track at once.
        assertEquals(240, ((SeekBar) second.findViewById(R.id.seekBarVolume)).getProgress());
        assertEquals(0.25f, RecordingAudioTrack.volume, 0.0001f);
    }

    @Test
    public void sleepTimerCountsDownFadesAndStops() throws Exception {
        Activity screen = openSound(5).get();
        SeekBar volume = screen.findViewById(R.id.seekBarVolume);
        TextView timerText = screen.findViewById(R.id.textTimer);
        // 480 is the top of the bar, so any lower progress later can only come from the fade.
        volume.setProgress(480);

        setTimer(screen, 2, true);

        assertEquals(View.VISIBLE, timerText.getVisibility());
        assertEquals("2:00", timerText.getText().toString());
        // The choice is expected in the timer preferences as separate hours and minutes.
        assertEquals(0, screen.getSharedPreferences("timer", 0).getInt("timer_hours", -1));
        assertEquals(2, screen.getSharedPreferences("timer", 0).getInt("timer_mins", -1));
        // The fade runs on the timer's thread and moves the bar itself down, so it is awaited.
        await(() -> volume.getProgress() < 480);

        screen.findViewById(R.id.buttonPause).performClick();
        // Two checks 2.2 seconds apart while paused must show the same countdown text, so the
        // timer holds while playback is paused.
        Thread.sleep(1200);
        App.idle();
        String pausedAt = timerText.getText().toString();
        Thread.sleep(2200);
        App.idle();
        assertEquals(pausedAt, timerText.getText().toString());

        // With a timer running, the timer button cancels it instead of opening the dialog, hiding
        // the text and restoring the plain timer image.
        screen.findViewById(R.id.buttonTimer).performClick();
        assertEquals(View.GONE, timerText.getVisibility());
        assertEquals("timer_button", App.imageOf(screen.findViewById(R.id.buttonTimer)));
    }

    @Test
    public void closingTheScreenEndsItsTimer() throws Exception {
        ActivityController<Activity> controller = openSound(12);
        setTimer(controller.get(), 5, false);
        // Timer threads are found by the simple class name DreamTimer and kept as a snapshot taken
        // before the screen closes.
        List<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getSimpleName().equals("DreamTimer")).toList();
        assertFalse(timers.isEmpty());

        controller.get().findViewById(R.id.buttonBack).performClick();
        controller.pause().stop().destroy();
        // Each of those threads must end within await's five seconds once the screen is destroyed.
        await(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void timerAtZeroPausesAtOnceAndTheNextScreenStartsAtTheSavedChoice() throws Exception {
        Activity screen = openSound(6).get();
        setTimer(screen, 0, false);

        // A zero-minute timer pauses from the timer's own thread, so the pause is awaited rather
        // than checked at once.
        await(player::isPaused);
        assertEquals("play_button", App.imageOf(screen.findViewById(R.id.buttonPause)));
        assertEquals(View.GONE, screen.findViewById(R.id.textTimer).getVisibility());

        // The saved choice of 0 minutes with fade off is expected as the starting state of the
        // next screen's dialog.
        Activity next = openSound(7).get();
        next.findViewById(R.id.buttonTimer).performClick();
        assertEquals(0, (int) ((TimePicker) shownDialog().findViewById(R.id.timePicker)).getMinute());
        assertFalse(((CheckBox) shownDialog().findViewById(R.id.checkBoxFadeOut)).isChecked());
    }

    @Test
    public void tappingTheImageHidesAndShowsTheControls() {
        ActivityController<Activity> controller = openSound(8);
        Activity screen = controller.get();
        View image = screen.findViewById(R.id.imageMain);
        View controls = screen.findViewById(R.id.controlContainer);
        View description = screen.findViewById(R.id.textSoundDescription);

        image.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(View.GONE, description.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());

        // Controls hidden by a tap are expected to be visible again after the screen pauses and
        // resumes.
        image.performClick();
        controller.pause().resume();
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void backClosesThePlayerAndStopsPlayback() throws Exception {
        ActivityController<Activity> controller = openSound(9);
        assertTrue(player.isPlaying());

        controller.get().findViewById(R.id.buttonBack).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertFalse(player.isPlaying());
        // 100 ms lets a write that was already in progress finish; after that, no value may be
        // written during the next 300 ms.
        Thread.sleep(100);
        long written = RecordingAudioTrack.samplesWritten;
        Thread.sleep(300);
        assertEquals(written, RecordingAudioTrack.samplesWritten);
    }

    @Test
    public void removeAdsOpensThePaidAppsStorePage() {
        Activity screen = openSound(10).get();
        // The upgrade button is expected to open the store page for this app's package.
        screen.findViewById(R.id.buttonUpgrade).performClick();

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.peldevia.dreamsounds.android", store.getDataString());
    }
}
