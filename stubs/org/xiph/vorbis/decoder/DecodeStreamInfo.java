/*
 * Replacement for the native Vorbis decoder's stream description, given to the feed once the
 * headers are read.
 */
package org.xiph.vorbis.decoder;

public class DecodeStreamInfo {
    private final long sampleRate;
    private final long channels;

    public DecodeStreamInfo(long sampleRate, long channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public String toString() {
        return "sampleRate=" + sampleRate + " channels=" + channels;
    }
}
