/*
 * Stand-in for the analytics service's tracker: no analytics server can be reached here, so each
 * hit is written to the Android log instead of being sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final String TAG = "Tracker";

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, trackingId + " category=" + hit.get("category") + " action=" + hit.get("action")
                + " label=" + hit.get("label"));
    }
}
