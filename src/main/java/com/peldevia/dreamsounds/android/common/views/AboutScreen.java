/*
 * Shows the app's version and offers two buttons: one sends a support email through the inherited
 * helper, and the other opens the credits page from the base class constant with a view intent. It
 * also narrows the shared options menu so that choosing About while already on this screen does
 * nothing.
 */
package com.peldevia.dreamsounds.android.common.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldevia.dreamsounds.android.R;

public class AboutScreen extends DreamSoundsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_screen);

        // Read version number
        String versionName = "<Unknown>";
        // Looks up this app's own package. If the lookup throws NameNotFoundException, the label
        // shows the placeholder text instead.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) { // Keep the default version name
        }

        TextView textVersion = (TextView) findViewById(R.id.textVersion);
        textVersion.setText("Version: " + versionName);

        // Email support button
        Button emailSupportButton = (Button) findViewById(R.id.buttonEmailSupport);
        emailSupportButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                sendSupportEmail();
            }
        });

        // View credits button
        Button viewCreditsButton = (Button) findViewById(R.id.buttonViewCredits);
        viewCreditsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // ACTION_VIEW with an http URI lets the system pick an app, usually a browser, to
                // open the credits page.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(CREDITS_URL));
                AboutScreen.this.startActivity(i);
            }

        });
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Without this case, the base class would start another AboutScreen on top of this
            // one. All other items are handed to the base class.
            case R.id.menuItemAbout:
                break;
            default:
                super.onOptionsItemSelected(item);
                break;
        }
        
        // Reports every item as handled, whatever the base class returned.
        return true;
    }

}
