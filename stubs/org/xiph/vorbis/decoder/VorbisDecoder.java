/*
 * Replacement for the native Vorbis decoder, which no registry here serves: it hands the decoding
 * on to JOrbis, a pure Java Ogg Vorbis decoder.
 */
package org.xiph.vorbis.decoder;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.StreamState;
import com.jcraft.jogg.SyncState;
import com.jcraft.jorbis.Block;
import com.jcraft.jorbis.Comment;
import com.jcraft.jorbis.DspState;
import com.jcraft.jorbis.Info;

/**
 * Decodes an Ogg Vorbis stream with JOrbis in one blocking call. It reads chunks from the feed,
 * splits them into pages and packets, parses the first three packets as headers and reports rate
 * and channels through start. It then turns each decoded block into clamped, interleaved 16-bit
 * PCM for writePCMData, and calls stop on a bad header or when input ends.
 */
public class VorbisDecoder {

    private static final int READ_SIZE = 4096;

    /** Number of Vorbis header packets before the audio packets. */
    private static final int HEADER_PACKETS = 3;

    /**
     * Decodes the whole stream that the feed gives, writing it back as interleaved 16-bit PCM, and
     * stops the feed at the end.
     */
    public static void startDecoding(DecodeFeed feed) {
        SyncState sync = new SyncState();
        StreamState stream = new StreamState();
        Page page = new Page();
        Packet packet = new Packet();
        Info info = new Info();
        Comment comment = new Comment();
        DspState dsp = new DspState();
        Block block = new Block(dsp);
        byte[] input = new byte[READ_SIZE];
        float[][][] pcm = new float[1][][];
        int[] index = null;
        short[] output = null;
        int headers = 0;

        sync.init();
        info.init();
        comment.init();
        feed.startReadingHeader();

        int read;
        while ((read = feed.readVorbisData(input, READ_SIZE)) > 0) {
            int offset = sync.buffer(read);
            System.arraycopy(input, 0, sync.data, offset, read);
            sync.wrote(read);

            while (sync.pageout(page) == 1) {
                if (headers == 0) {
                    stream.init(page.serialno());
                }
                stream.pagein(page);

                while (stream.packetout(packet) == 1) {
                    if (headers < HEADER_PACKETS) {
                        if (info.synthesis_headerin(comment, packet) < 0) {
                            feed.stop();
                            return;
                        }
                        if (++headers == HEADER_PACKETS) {
                            dsp.synthesis_init(info);
                            block.init(dsp);
                            index = new int[info.channels];
                            feed.start(new DecodeStreamInfo(info.rate, info.channels));
                        }
                        continue;
                    }
                    if (block.synthesis(packet) == 0) {
                        dsp.synthesis_blockin(block);
                    }
                    int samples;
                    while ((samples = dsp.synthesis_pcmout(pcm, index)) > 0) {
                        int length = samples * info.channels;
                        if (output == null || output.length < length) {
                            output = new short[length];
                        }
                        for (int channel = 0; channel < info.channels; channel++) {
                            float[] channelPcm = pcm[0][channel];
                            for (int i = 0; i < samples; i++) {
                                float value = Math.max(-1f, Math.min(1f, channelPcm[index[channel] + i]));
                                output[i * info.channels + channel] = (short) (value * Short.MAX_VALUE);
                            }
                        }
                        feed.writePCMData(output, length);
                        dsp.synthesis_read(samples);
                    }
                }
            }
        }
        feed.stop();
    }
}
