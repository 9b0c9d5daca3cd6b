/*
 * Serves as the common base activity. It inflates the shared options menu and routes its items to
 * the about screen, a support email, or a review request through AppRater. It also exposes the
 * support and credits constants, the email helper and an analytics tracker to its subclasses.
 */
package com.peldevia.dreamsounds.android.common.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.DreamSoundsApplication;
import com.peldevia.dreamsounds.android.soundlist.views.AppRater;
import com.google.android.gms.analytics.Tracker;

public class DreamSoundsActivity extends Activity {

	public static final String SUPPORT_EMAIL_ADDRESS = "support@app-maker.example";
	public static final String SUPPORT_SUBJECT = "Dream Sounds support enquiry";
	public static final String CREDITS_URL = "http://www.app-maker.example/dreamsounds/credits.php";
	
	/**
	 * Set when the activity object is constructed, before onCreate, from the static accessor on
	 * DreamSoundsApplication, so every screen shares it.
	 */
	protected final Tracker tracker = DreamSoundsApplication.tracker();
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menuItemAbout:
			Intent i = new Intent(this, AboutScreen.class);
			startActivity(i);
			break;
        case R.id.menuItemContactSupport:
            sendSupportEmail();
            break;
		case R.id.menuItemLeaveReview:
			AppRater.leaveReview(this);
			break;
		default:
			break;
		}

		// Returns true even for unknown items, so every menu selection counts as consumed here.
		return true;
	}

	protected void sendSupportEmail() {
		Intent send = new Intent(Intent.ACTION_SENDTO);
		// Only spaces are percent-encoded, which turns the subject into
		// "Dream%20Sounds%20support%20enquiry" inside the mailto URI.
		String uriText = ("mailto:" + SUPPORT_EMAIL_ADDRESS + "?subject=" + SUPPORT_SUBJECT).replace(" ", "%20");
		Uri uri = Uri.parse(uriText);

		send.setData(uri);
		// ACTION_SENDTO with a mailto URI is meant for mail handlers. Wrapping it in a chooser
		// lets the user pick which mail app to use.
		startActivity(Intent.createChooser(send, "Send email"));
	}

}
