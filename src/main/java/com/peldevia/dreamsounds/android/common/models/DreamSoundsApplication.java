package com.peldevia.dreamsounds.android.common.models;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application: creates the one analytics tracker that every screen sends its events to.
 */
public class DreamSoundsApplication extends Application {

    private static final String TRACKING_ID = "UA-00000000-0";

    private static Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
    }

    /**
     * @return the app's tracker, created when the app starts
     */
    public static Tracker tracker() {
        return tracker;
    }
}
