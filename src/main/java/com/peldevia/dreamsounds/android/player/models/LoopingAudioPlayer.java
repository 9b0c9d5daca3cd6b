package com.peldevia.dreamsounds.android.player.models;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.xiph.vorbis.decoder.DecodeFeed;
import org.xiph.vorbis.decoder.DecodeStreamInfo;
import org.xiph.vorbis.decoder.VorbisDecoder;

/**
 * Plays a raw Ogg Vorbis resource in a loop, decoding it on a background thread
 * and streaming the PCM output to an AudioTrack.
 */
public class LoopingAudioPlayer {

	private static final String TAG = "LoopingAudioPlayer";
	/**
	 * These flags are written by the calling thread and read by the decoder thread.
	 */
	private volatile boolean isPlaying = false;
	private volatile boolean isPaused = false;
	private Object pauseLock = new Object();
	private volatile Thread decoderThread;

	private Context context;

	/** Input sample rate in Hz */
	private static final int INPUT_SAMPLE_RATE = 44100;

	/** Stereo 16 bit audio: two 2-byte samples per frame */
	private static final int BYTES_PER_FRAME = 4;

	/**
	 * 44100 frames × 4 bytes = 176400 bytes per second.
	 */
	private static final int BYTES_PER_SECOND = INPUT_SAMPLE_RATE * BYTES_PER_FRAME;

	/**
	 * Eight times the platform minimum for 44.1 kHz stereo 16-bit. This holds more decoded audio
	 * before the track runs dry.
	 */
	private static final int AUDIOTRACK_BUFFER_SIZE = AudioTrack.getMinBufferSize(INPUT_SAMPLE_RATE,
			AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT)
			* 8;
	private final AudioTrack track;

	private static LoopingAudioPlayer instance;

	private LoopingAudioPlayer() {

		Log.d(TAG, "Initialising LoopingAudioPlayer");
		Log.d(TAG, "Input sample rate (aka frames per second): " + INPUT_SAMPLE_RATE + "Hz");
		Log.d(TAG, "Bytes per second: " + BYTES_PER_SECOND);
		Log.d(TAG, "AudioTrack ringBuffer size (bytes): " + AUDIOTRACK_BUFFER_SIZE);

		track = new AudioTrack(AudioManager.STREAM_MUSIC, INPUT_SAMPLE_RATE,
			AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, AUDIOTRACK_BUFFER_SIZE, AudioTrack.MODE_STREAM);		
	}

	/**
	 * Creates the single player lazily. Every caller shares its one AudioTrack and its flags.
	 */
	public static LoopingAudioPlayer getInstance() {
		if (instance == null) {
			instance = new LoopingAudioPlayer();
		}

		return instance;
	}


	public void play(final int resourceId, Context context) {

		// Kept so that each pass of the loop can reopen the raw resource.
		this.context = context;

        // Discards PCM still queued from a previous sound so it is not heard first.
        track.flush();

		isPlaying = true;
		isPaused = false;

		track.play();

		Runnable decoderJob = new Runnable() {

			public void run() {

				// Urgent audio priority helps decoding keep ahead of the track.
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

				// Restart decoding from the beginning each time the stream ends
				while (isPlaying && decoderThread == Thread.currentThread()) {
					// A new feed reopens the resource from its start on every pass.
					DecodeFeed decodeFeed = new BufferedDecodeFeed(resourceId);

					VorbisDecoder.startDecoding(decodeFeed);
				}
			}
		};

		Log.d(TAG, "Starting decoder thread");

		// Each call starts its own decoder thread. An older one reads and writes nothing more and
		// ends its loop once isPlaying is false or it is no longer the current decoderThread.
		decoderThread = new Thread(decoderJob);
		decoderThread.start();

        Log.d(TAG, "Decoder thread started");

	}

	/**
	 * After this, reads return 0 and writes are dropped. The notify below wakes a decoder thread
	 * parked in writePCMData.
	 */
	public void stop() {
		track.pause();
		track.stop();

		isPlaying = false;
		isPaused = false;

		// Release a decoder thread waiting while paused
		synchronized (pauseLock) {
			pauseLock.notify();
		}
	}

	/**
	 * Only sets the flag. The decoder thread parks at its next writePCMData until unPause or stop.
	 */
	public void pause() {
		track.pause();

        Log.d(TAG, "Pausing");

		isPaused = true;
	}

	public void unPause() {
        Log.d(TAG, "Unpausing");

		track.play();

		isPaused = false;

		synchronized (pauseLock) {
			pauseLock.notify();
		}
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public boolean isPaused() {
		return isPaused;
	}
	
	/**
	 * Applies the same gain to the left and right channels.
	 */
	public void setVolume(float gain) {
        track.setStereoVolume(gain, gain);
	}

	/**
	 * Its callbacks run on the decoder thread.
	 */
	class BufferedDecodeFeed implements DecodeFeed {

		private InputStream inputStream;

		public BufferedDecodeFeed(int resourceId) {
			// Uses the context passed to the most recent play().
			inputStream = context.getResources().openRawResource(resourceId);
		}

		public int readVorbisData(byte buffer[], int amountToWrite) {

			int count = 0;

			// While stopped or replaced by a newer decoder thread, reports 0 bytes without touching
			// the stream.
			if (isPlaying && decoderThread == Thread.currentThread()) {
				try {
					count = inputStream.read(buffer, 0, amountToWrite);
					// End of stream (-1) and read failures are both reported as 0 bytes read.
					if (count == -1) {
						count = 0;
					}
				} catch (IOException e) {
					Log.e(TAG, "Failed to read vorbis data from file.  Aborting.", e);
				}
			}
			return count;
		}

		public void writePCMData(short pcmData[], int amountToRead) {

			// The pause flag is checked once per block, and again under the lock so that an unPause
			// in between is not missed. The wait ends on the notify from unPause or stop.
			if (isPaused) {
                Log.d(TAG, "writePCMData waiting");
				synchronized (pauseLock) {
					try {
						if (isPaused) {
							pauseLock.wait();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
			// After stop wakes the thread, or a newer decoder thread has replaced it, the pending
			// block is dropped instead of written.
			if (isPlaying && decoderThread == Thread.currentThread()) {
				track.write(pcmData, 0, amountToRead);
			}
		}

		public void stop() {
			Log.d(TAG, "BufferedDecodeFeed - stop()");
			try {
				inputStream.close();
				// Nulled after closing so this closed stream cannot be read again.
				inputStream = null;
				Log.d(TAG, "BufferedDecodeFeed - stop() - inputStream closed");
			} catch (IOException e) {
				Log.e(TAG, "Failed to close inputStream", e);
			}
		}

		public void startReadingHeader() {
			Log.d(TAG, "BufferedDecodeFeed - startReadingHeader()");
		}

		public void start(DecodeStreamInfo decodeStreamInfo) {
			Log.d(TAG, "BufferedDecodeFeed - start(). DecodeStreamInfo: " + decodeStreamInfo);
		}

	}

}
