package com.peldevia.dreamsounds.android.player.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.TimePicker;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.common.models.Sound;
import com.peldevia.dreamsounds.android.common.models.TimeConstants;
import com.peldevia.dreamsounds.android.common.views.DreamSoundsActivity;
import com.peldevia.dreamsounds.android.player.models.LoopingAudioPlayer;
import com.google.android.gms.analytics.HitBuilders;

/**
 * This Activity plays a looping sound in the background and shows a sound's details.
 *
 */
public abstract class BasePlaySoundScreen extends DreamSoundsActivity {

	/**
	 * Default volume (applies to first sound played only, updates during session)
	 */
	private static final float DEFAULT_VOLUME = 0.3f;
	/**
	 * The volume slider runs from 0 to this value and maps to volume as (progress / 480) squared,
	 * so progress 240 gives 0.25. The default 0.3 maps to progress 262.
	 */
	private static final int VOLUME_SEEKBAR_MAX_PROGRESS = 480;

	// Default timer values
	private static final int TIMER_DEFAULT_HOURS = 0;
	private static final int TIMER_DEFAULT_MINUTES = 5;
	private static final boolean TIMER_DEFAULT_FADE_ACTIVE = true;

	private static final String KEY_TIMER = "timer";
	private static final String KEY_TIMER_HOURS = "timer_hours";
	private static final String KEY_TIMER_MINUTES = "timer_mins";
	private static final String KEY_TIMER_IS_SOUND_FADE_OUT_ACTIVE = "timer_is_fade_active";


	private DreamTimer timer = null;

	private boolean isTimerSet = false;
	private static final String TAG = BasePlaySoundScreen.class.getName();
	/**
	 * Static, so the volume chosen on one screen carries over to the next sound opened in the same
	 * process; DEFAULT_VOLUME only seeds the first.
	 */
	private static float currentVolume = DEFAULT_VOLUME;

	private LoopingAudioPlayer player;

	private SharedPreferences prefs;

	private View controlContainer;

	private ImageButton pauseButton;

	private ImageButton toggleTimerButton;

	private SeekBar volumeSeekBar;

	private TextView timerText;

	private int userTimerHours;

	private boolean areControlsDisplayed = true;

	private Animation slideUpInAnimation;

	private Animation slideUpOutAnimation;

	private Animation slideDownInAnimation;

	private Animation slideDownOutAnimation;

	private Animation slideLeftInAnimation;

	private Animation slideRightOutAnimation;

	private int userTimerMinutes;

	private TextView soundDescriptionText;


	/**
	 * Stored using SharedPreferences
	 */
	private boolean isSoundFadeOutActive;

	/**
	 * Sound for which display data will be shown
	 */
	private Sound sound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.player_screen);

		// show the selected sound
		int selectedSoundIndex = getIntent().getExtras().getInt(
				"sound_index");
		// Expects extras with "sound_index" holding a valid index into Sound.DATA; without extras
		// this throws, and a missing key reads as 0.
		sound = Sound.DATA[selectedSoundIndex];

		// load animations
		slideUpInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_up_in);
		slideUpOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_up_out);
		slideDownInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_down_in);
		slideDownOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_down_out);
		slideLeftInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_left_in);
		slideRightOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_out);

		// getIdentifier returns 0 when no drawable has this name.
		int drawableId = getResources().getIdentifier(
				sound.getMainImageFilename(), "drawable", getPackageName());

		final ImageView imageView = (ImageView) findViewById(R.id.imageMain);
		imageView.setImageResource(drawableId);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (areControlsDisplayed) {
					hideControls();
				} else {
					showControls();
				}
			}
		});

		// read user saved timer settings
		this.prefs = getSharedPreferences(KEY_TIMER, MODE_PRIVATE);
		userTimerHours = prefs.getInt(KEY_TIMER_HOURS, TIMER_DEFAULT_HOURS);
		userTimerMinutes = prefs
				.getInt(KEY_TIMER_MINUTES, TIMER_DEFAULT_MINUTES);
		isSoundFadeOutActive = prefs.getBoolean(
				KEY_TIMER_IS_SOUND_FADE_OUT_ACTIVE, TIMER_DEFAULT_FADE_ACTIVE);
		Log.d(TAG, "Got timer preferences. Hours: " + userTimerHours
				+ " mins: " + userTimerMinutes + " fade? "
				+ isSoundFadeOutActive);

		// add and initialize controls
		initControls();

		// play the sound
		int resId = getResources().getIdentifier(sound.getAudioFilename(),
				"raw", this.getPackageName());
		player = LoopingAudioPlayer.getInstance();
		if (player == null) {
			Log.e(TAG, "Could not create player");
		} else {
			// The volume is set before play so the sound starts at the carried-over level.
			player.setVolume(currentVolume);
			player.play(resId, this);
		}

		// track the screen open
		tracker.send(new HitBuilders.EventBuilder().setCategory("playsound")
				.setAction("open").setLabel(sound.getName()).build());
	}

	/**
	 * When resuming, shows the controls to provide consistent UX between using
	 * the app and switching between apps.
	 */
	@Override
	public void onResume() {
		super.onResume();
		showControls();
	}

	/**
	 * Initializes the items displayed over the main screen
	 * 
	 */
	private void initControls() {
		controlContainer = findViewById(R.id.controlContainer);
		// Controls start hidden; onResume then shows them with their slide-in animations.
		controlContainer.setVisibility(View.GONE);

		// Consume clicks on the control container so they don't reach the
		// main image
		controlContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// NOP
			}
		});

		// Starts full screen to match the hidden controls; showControls clears this flag and
		// hideControls sets it again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		initBackButton();
		initPauseButton();
		initTimerButton();
		initVolumeSeekBar();
		initTimerText();
		initSoundDescriptionText();
	}

	private void initBackButton() {
		ImageButton backButton = (ImageButton) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
						.setCategory("playsound").setAction("close")
						.setLabel("Back button (UI)").build());
				finish();
			}
		});
	}

	/**
	 * Initializes the pause button
	 */
	private void initPauseButton() {
		pauseButton = (ImageButton) findViewById(R.id.buttonPause);
		pauseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
						.setCategory("playsound").setAction("pause")
						.setLabel("Pause button").build());
				// Decides from the player's state rather than the icon; pausePlayback and
				// restartPlayback keep the icon in step.
				if (player.isPaused()) {
					restartPlayback();
				} else {
					pausePlayback();
				}
			}
		});
	}

	/**
	 * Initializes the program timer for the sound to play
	 */
	private void initTimerButton() {
		toggleTimerButton = (ImageButton) findViewById(R.id.buttonTimer);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The dialog is built once per screen and reused, so the picker keeps the last values
		// chosen on this screen; saved preferences are read only in onCreate.
		View dialogLayout = inflater.inflate(R.layout.timer_dialog,
				(ViewGroup) findViewById(R.id.timerRootView));

		final TimePicker timePicker = (TimePicker) dialogLayout
				.findViewById(R.id.timePicker);
		// 24-hour mode makes the picker a duration of 0 to 23 hours and 0 to 59 minutes rather
		// than a clock time.
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(userTimerHours);
		timePicker.setCurrentMinute(userTimerMinutes);

		final CheckBox fadeoutCheckBox = (CheckBox) dialogLayout
				.findViewById(R.id.checkBoxFadeOut);
		fadeoutCheckBox.setChecked(isSoundFadeOutActive);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Set timer");
		builder.setNegativeButton("Cancel", null);
		builder.setView(dialogLayout);

		final DialogInterface.OnClickListener setAction = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Clearing focus commits a value still being typed into the picker before it is
				// read.
				timePicker.clearFocus();
				int hours = timePicker.getCurrentHour();
				int mins = timePicker.getCurrentMinute();
				isSoundFadeOutActive = fadeoutCheckBox.isChecked();

				tracker.send(new HitBuilders.EventBuilder()
						.setCategory("playsound").setAction("settimer")
						.setLabel("Hours: " + hours + " minutes: " + mins
								+ " fade: " + isSoundFadeOutActive).build());

				// Save user settings for later
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt(KEY_TIMER_HOURS, hours);
				editor.putInt(KEY_TIMER_MINUTES, mins);
				editor.putBoolean(KEY_TIMER_IS_SOUND_FADE_OUT_ACTIVE,
						isSoundFadeOutActive);
				// Saved before the timer starts; commit writes synchronously, so the values are
				// stored even if the screen closes right after.
				editor.commit();

				Log.d(TAG, "Setting timer to: " + hours + " hours " + mins
						+ " mins. Fade out? " + isSoundFadeOutActive);
				startTimer(hours, mins);
			}
		};

		builder.setPositiveButton("Set", setAction);
		final AlertDialog timerDialog = builder.create();

		toggleTimerButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same button starts and stops: a running timer is stopped, otherwise the
				// dialog is shown to set one.
				if (isTimerSet) {
					tracker.send(new HitBuilders.EventBuilder()
							.setCategory("playsound").setAction("stoptimer")
							.setLabel("Timer button (stop)").build());
					stopTimer();
				} else {
					tracker.send(new HitBuilders.EventBuilder()
							.setCategory("playsound").setAction("showtimerdialog")
							.setLabel("Timer button (show)").build());
					timerDialog.show();
				}
			}
		});
	}

	/**
	 * Initialize the short description text shown in top of the main image
	 */
	private void initSoundDescriptionText() {
		soundDescriptionText = (TextView) findViewById(R.id.textSoundDescription);
		soundDescriptionText.setText(sound.getDescription());
		soundDescriptionText.setVisibility(View.GONE);
	}

	/**
	 * Pauses the audio playback
	 */
	private void pausePlayback() {
		player.pause();
		pauseButton.setImageResource(R.drawable.play_button);
	}

	/**
	 * Restarts the audio playback
	 */
	private void restartPlayback() {
		player.unPause();
		pauseButton.setImageResource(R.drawable.pause_button);
	}

	/**
	 * Starts a timer which stops the playback after a given time
	 * 
	 * @param hours
	 * @param mins
	 */
	private void startTimer(int hours, int mins) {
		// Example: 1 hour 30 minutes gives 5400 seconds. With 0 hours and 0 minutes the countdown
		// loop never runs and playback is paused at once.
		final int timeDurationInSeconds = (hours * TimeConstants.SECONDS_IN_HOUR)
				+ (mins * TimeConstants.SECONDS_IN_MINUTE);
		updateTimerText(timeDurationInSeconds);
		// cancel only sets a flag; the old thread notices it at its next once-per-second check,
		// while the new one starts counting right away.
		if (timer != null) {
			timer.cancel();
		}
		timer = new DreamTimer(timeDurationInSeconds);

		// start the timer
		timer.start();
		// Set before showControls below, which shows the timer text only while this flag is true.
		isTimerSet = true;
		toggleTimerButton.setImageResource(R.drawable.timer_button_unset);

		if (areControlsDisplayed) {
			// Show text
			timerText.setVisibility(View.VISIBLE);
			timerText.startAnimation(slideLeftInAnimation);
		} else {
			// Show all controls
			showControls();
		}
	}

	/**
	 * Stops the timer
	 */
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
		}
		// The controls are reset at once; the thread itself exits later, when it sees the cancel
		// flag.
		onTimerEnded();
	}

	/**
	 * Common actions to perform when timer ends. Stopping or completion.
	 */
	private void onTimerEnded() {
		timerText.setVisibility(View.GONE);
		timerText.startAnimation(slideRightOutAnimation);
		toggleTimerButton.setImageResource(R.drawable.timer_button);
		isTimerSet = false;
	}

	/**
	 * Initialize the volume seek bar, making sure it has correct values and
	 * making sure it reacts to user changes
	 * 
	 */
	private void initVolumeSeekBar() {
		try {
			volumeSeekBar = (SeekBar) findViewById(R.id.seekBarVolume);

			// backwards mapping to convert volume [0-1] to actual seek bar
			// values
			volumeSeekBar.setMax(VOLUME_SEEKBAR_MAX_PROGRESS);
			int progress = convertVolumeToSeekBarProgress(currentVolume);
			Log.d(TAG, "Setting seek bar progress to: " + progress);
			// The listener is attached only after this setProgress, because initControls runs
			// before the player is fetched in onCreate and the change callback would reach a null
			// player.
			volumeSeekBar.setProgress(progress);

			volumeSeekBar
					.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							// NOP
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
							// NOP
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// quadratic conversion to avoid volume going from
							// 0 to 100% too quickly
							currentVolume = convertSeekBarProgressToVolume(progress);
							Log.d(TAG, "Setting volume to: " + currentVolume);
							// Runs for every progress change, not just user drags: the timer's
							// fade-out lowers the volume by moving this bar.
							player.setVolume(currentVolume);
						}
					});
		} catch (Exception e) {
			Log.e(TAG, "Error initializing controls", e);
			e.printStackTrace();
		}
	}

	/**
	 * Quadratic conversion to avoid volume going from 0 to 100% too quickly
	 * 
	 * @param seekBarProgress
	 * @return
	 */
	private float convertSeekBarProgressToVolume(int seekBarProgress) {
		float progressPercentage = (float) seekBarProgress / VOLUME_SEEKBAR_MAX_PROGRESS;
		// Squaring keeps low positions quiet: a bar at half gives a quarter volume, and at three
		// quarters gives 0.5625.
		return progressPercentage * progressPercentage;
	}

	/**
	 * Inverse of the seek bar to volume conversion
	 * 
	 * @param volume
	 * @return
	 */
	private int convertVolumeToSeekBarProgress(float volume) {
		// Truncation makes a round trip drift down slightly: volume 0.3 becomes progress 262,
		// which reads back as about 0.298.
		return (int) (VOLUME_SEEKBAR_MAX_PROGRESS * Math.sqrt(volume));
	}

	/**
	 * Initialize the timer text showing the remaining duration
	 */
	private void initTimerText() {
		timerText = (TextView) findViewById(R.id.textTimer);
		timerText.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		player.stop();

		// The timer is only cancelled while counting; after it has ended on its own, its thread
		// has already finished.
		if (isTimerSet) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Show controls over the main image and unhide the navigation bar.
	 * 
	 * Use only when this Activity is visible and playing a sound.
	 */
	private void showControls() {
		Log.d(TAG, "Showing controls");

		// Timer text only appears while a timer runs, so otherwise it stays hidden with the other
		// controls.
		if (isTimerSet) {
			showTimerText();
		}

		// Clearing full screen shows the status bar together with the controls.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		soundDescriptionText.setVisibility(View.VISIBLE);
		soundDescriptionText.startAnimation(slideDownInAnimation);
		controlContainer.setVisibility(View.VISIBLE);
		controlContainer.startAnimation(slideUpInAnimation);

		areControlsDisplayed = true;
	}

	/**
	 * Hide the navigation bar and controls that were over the main image
	 * 
	 * Use only when this Activity is visible and playing a sound.
	 */
	private void hideControls() {
		Log.d(TAG, "Hiding controls");

		if (isTimerSet) {
			hideTimerText();
		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		soundDescriptionText.setVisibility(View.GONE);
		soundDescriptionText.startAnimation(slideUpOutAnimation);
		controlContainer.setVisibility(View.GONE);
		controlContainer.startAnimation(slideDownOutAnimation);

		areControlsDisplayed = false;
	}

	private void showTimerText() {
		timerText.setVisibility(View.VISIBLE);
		timerText.startAnimation(slideLeftInAnimation);
	}

	private void hideTimerText() {
		timerText.setVisibility(View.GONE);
		timerText.startAnimation(slideRightOutAnimation);
	}

	/**
	 * Convenience method to update the text indicating remaining time
	 * 
	 * @param timeRemainingInSeconds
	 */
	private void updateTimerText(int timeRemainingInSeconds) {
		String timeRemaining = TimeConstants
				.convertSecondsToTime(timeRemainingInSeconds);
		timerText.setText(timeRemaining);
	}

	/**
	 * Thread that performs all actions related to a specific duration. Also can
	 * check playback status and pause if needed
	 * 
	 */
	private class DreamTimer extends Thread {

		private final int initialDurationInSeconds;
		/**
		 * Set from the UI thread and read by the timer thread once per second of playing time.
		 */
		private volatile boolean isCancelled = false;

		public DreamTimer(int initialDurationInSeconds) {
			Log.d(TAG, "Creating timer with initial duration: "
					+ initialDurationInSeconds + "s");
			this.initialDurationInSeconds = initialDurationInSeconds;
		}

		@Override
		public void run() {
			Log.d(TAG, "Starting sound timer");

			float progressBarReduction = 0;
			// One iteration per second of playback: time only counts down while the sound plays.
			for (int timerDuration = initialDurationInSeconds; timerDuration > 0; timerDuration--) {

				// Check multiple times if not playing - detect pause or
				// app shutdown
				while ((!player.isPlaying() || player.isPaused()) && !isCancelled) {
					try {
						Thread.sleep(TimeConstants.MILLISECONDS_IN_SECOND);
					} catch (InterruptedException e) {
						// NOP
					}
				}

				Log.d(TAG, "Remaining time is: " + timerDuration);

				// Stop action if timer is stopped by user action
				if (isCancelled) {
					return;
				}

				// Determine reduction of progress bar 
				if (isSoundFadeOutActive) {
					int currentProgress = volumeSeekBar.getProgress();
					// Spreads the remaining bar over the remaining seconds so it reaches zero when
					// time is up. Example: progress 262 with 100 seconds left gives 2.62, cut to a
					// step of 2.
					progressBarReduction = (float) currentProgress
							/ timerDuration;

					Log.d(TAG, "Current volume bar progress: " + currentProgress + " Timer duration: " + timerDuration);
					Log.d(TAG, "Reducing progress bar by: " + progressBarReduction);
				}

				// The cast truncates, so the bar does not move while progress is smaller than the
				// seconds left; with 262 at 300 seconds the step is 0.
				final int seekBarReduction = (int) progressBarReduction;
				final int secondsRemaining = timerDuration;
				final int seekBarProgress = volumeSeekBar.getProgress()-seekBarReduction;

				// Views may only be changed on the UI thread; the new progress also lowers the
				// player volume through the seek bar listener.
				BasePlaySoundScreen.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Reduce progress bar slightly
						if (isSoundFadeOutActive) {
							volumeSeekBar.setProgress(seekBarProgress);
						}

						updateTimerText(secondsRemaining);
					}
				});

				try {
					Thread.sleep(TimeConstants.MILLISECONDS_IN_SECOND);
				} catch (InterruptedException e) {
					// NOP
				}
			}

			// Time is up: pause playback and reset the timer controls
			BasePlaySoundScreen.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A timer stopped or replaced during its last second leaves playback alone.
					if (isCancelled) {
						return;
					}
					// Pauses rather than stops, so the play button can resume the sound;
					// onTimerEnded then resets the timer controls.
					pausePlayback();
					onTimerEnded();
				}
			});
		}

		public void cancel() {
			isCancelled = true;
		}
	}
}
