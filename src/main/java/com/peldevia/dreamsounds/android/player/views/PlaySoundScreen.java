/*
 * Extends the shared player screen for this build: once the parent has set up the layout and
 * started playback, it loads an ad banner and shows an upgrade button that opens the store page
 * for a fixed package id and logs an analytics event.
 */
package com.peldevia.dreamsounds.android.player.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.peldevia.dreamsounds.android.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Concrete implementation of the player screen. Shows an ad banner and a
 * button to upgrade to the paid app.
 *
 */
public class PlaySoundScreen extends BasePlaySoundScreen {

	private static final String TAG = PlaySoundScreen.class.getName();
	private static final String PAID_APP_PACKAGE_ID = "com.peldevia.dreamsounds.android";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent sets the content view here, so this call must run before any findViewById
		// below, or those lookups find no views.
		super.onCreate(savedInstanceState);

		// Ad banner
		AdView adView = (AdView) findViewById(R.id.adView);
		// Marking the emulator as a test device makes requests sent from an emulator get test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		initUpgradeButton();
	}

	private void initUpgradeButton() {
		Button upgradeButton = (Button) findViewById(R.id.buttonUpgrade);
		upgradeButton.setVisibility(View.VISIBLE);
		upgradeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
						.setCategory("upgrade").setAction("opengoogleplay")
						.setLabel("Remove ads").build());
				// The market scheme URI goes to an ACTION_VIEW intent, so the system picks an app
				// that handles store links.
				String uriString = "market://details?id=" + PAID_APP_PACKAGE_ID;
				Log.d(TAG, "Opening google play with URI: "+uriString);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
				startActivity(intent);
			}
		});
	}
}
