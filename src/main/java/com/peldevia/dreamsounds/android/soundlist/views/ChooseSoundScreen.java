/*
 * Shows the sounds in Sound.DATA as a list and opens the player for the tapped row, passing that
 * row's position as an extra. onCreate builds a recycling list adapter, sends an analytics event,
 * creates an interstitial ad and starts loading it. On a tap, a loaded ad is shown first, and the
 * player opens only when that ad is closed, after the next ad load has been started; with no
 * loaded ad the player opens at once. mInterstitialAd is the state shared by onCreate, onItemClick
 * and requestNewInterstitial.
 */
package com.peldevia.dreamsounds.android.soundlist.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.Sound;
import com.peldevia.dreamsounds.android.common.views.DreamSoundsActivity;
import com.peldevia.dreamsounds.android.player.views.PlaySoundScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;

public class ChooseSoundScreen extends DreamSoundsActivity implements
        AdapterView.OnItemClickListener {
    /**
     * Extra key under which showPlaySoundScreen stores the tapped row position, which is also an
     * index into Sound.DATA because the adapter is backed by that array.
     */
    public static final String KEY_SOUND_INDEX = "sound_index";
    private static final String TAG = ChooseSoundScreen.class.getName();

    private LayoutInflater mInflater;
    private ListView installedSoundsList;
    /**
     * Created in onCreate; while it is null or has no loaded ad, onItemClick opens the player
     * directly.
     */
    InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_list_screen);
        mInflater = LayoutInflater.from(this);
        installedSoundsList = (ListView) findViewById(R.id.listViewInstalledSounds);
        installedSoundsList.setOnItemClickListener(this);
        // The adapter is backed directly by Sound.DATA, so a row position equals the array index
        // that getView and showPlaySoundScreen rely on.
        ArrayAdapter<Sound> adapter = new ArrayAdapter<Sound>(this,
                R.layout.sound_row, Sound.DATA) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;

                // Only a new row is inflated and has its child views looked up; a recycled row
                // reuses the ViewHolder stored in its tag, which avoids repeating findViewById on
                // every scroll.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.sound_row, null);

                    holder = new ViewHolder();
                    holder.text = (TextView) convertView
                            .findViewById(R.id.textSoundName);
                    holder.icon = (ImageView) convertView
                            .findViewById(R.id.imageSoundThumbnail);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.text.setText(Sound.DATA[position].getName());
                String thumbName = Sound.DATA[position].getThumbImageFilename();
                // The thumbnail filename is resolved by name to a drawable id at runtime;
                // getIdentifier returns 0 when no drawable has that name.
                int resourceId = getResources().getIdentifier(thumbName, "drawable",
                        getPackageName());
                holder.icon.setImageResource(resourceId);

                return convertView;
            }

        };
        installedSoundsList.setAdapter(adapter);
        AppRater.appLaunched(this);
        tracker.send(new HitBuilders.EventBuilder("soundlist",
                "open").setLabel("Sound list").build());

        if ("free".equals("free")) {
            // Create the InterstitialAd and set the adUnitID.
            mInterstitialAd = new InterstitialAd(this);

            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // Load ads into Interstitial Ads
            requestNewInterstitial();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
     *      android.view.View, int, long)
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // The listener is set again on each tap so it captures this tap's position; closing
            // the ad starts loading the next one and then opens the player for that row.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    //Request New Interstitial Ad
                    requestNewInterstitial();

                    showPlaySoundScreen(position);
                }
            });
            mInterstitialAd.show();
        } else {
            showPlaySoundScreen(position);
        }
    }

    private void showPlaySoundScreen(int soundPosition) {
        final Intent i = new Intent(this, PlaySoundScreen.class);
        i.putExtra(KEY_SOUND_INDEX, soundPosition);
        startActivity(i);
    }

    /**
     * Class that keeps the list view items in memory.
     */
    static class ViewHolder {
        TextView text;
        ImageView icon;
    }

    private void requestNewInterstitial() {
        // Each call builds a new request, with the emulator registered as a test device, and
        // starts an asynchronous load; mInterstitialAd must already exist, which holds for both
        // callers, onCreate after creating it and the ad's own close listener.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
