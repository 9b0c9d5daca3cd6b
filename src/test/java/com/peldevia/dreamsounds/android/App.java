package com.peldevia.dreamsounds.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;

/** Runs the app as a user does: from the launcher, then through the intents that it starts. */
public class App {

    /** Starts the activity that the launcher starts. */
    public static ActivityController<Activity> launch() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Taps the sound's row in the started app's list and opens the player that it starts. */
    public static ActivityController<Activity> openSound(int position) {
        Activity list = launch().get();
        ((android.widget.ListView) list.findViewById(R.id.listViewInstalledSounds)).performItemClick(null, position, position);
        return next(list);
    }

    /** Starts the activity that the given activity started last. */
    public static ActivityController<Activity> next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity that the intent resolves to. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> open(Intent intent) {
        try {
            String name = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name;
            return Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The name of the drawable resource that the image view shows. */
    public static String imageOf(android.view.View image) {
        int id = shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to five seconds for a background thread's work, running what it posts, and fails without it. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    public static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Records what the player writes to its AudioTrack and the volume that it sets. */
    @Implements(AudioTrack.class)
    public static class RecordingAudioTrack extends ShadowAudioTrack {
        public static volatile long samplesWritten;
        public static volatile float volume = -1;
        public static final java.util.Set<Thread> writers = java.util.concurrent.ConcurrentHashMap.newKeySet();

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            samplesWritten += size;
            writers.add(Thread.currentThread());
            return size;
        }

        @Implementation
        protected void native_setVolume(float left, float right) {
            volume = left;
        }
    }
}
