/*
 * Replacement for the native Vorbis decoder's feed: the decoder pulls Ogg data from it and pushes
 * PCM back to it.
 */
package org.xiph.vorbis.decoder;

public interface DecodeFeed {

    /** Fills buffer from its start with at most amountToWrite bytes; 0 ends the stream. */
    int readVorbisData(byte[] buffer, int amountToWrite);

    /** Takes amountToRead interleaved 16-bit samples from the start of pcmData. */
    void writePCMData(short[] pcmData, int amountToRead);

    void stop();

    void startReadingHeader();

    void start(DecodeStreamInfo decodeStreamInfo);
}
