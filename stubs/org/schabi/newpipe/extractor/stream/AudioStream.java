// Stand-in for NewPipe's extractor library (org.schabi.newpipe.extractor), which no registry serves.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class AudioStream extends Stream {
    private final int averageBitrate;

    public AudioStream(String url, MediaFormat format, int averageBitrate) {
        super(url, format);
        this.averageBitrate = averageBitrate;
    }

    /** In kbps. */
    public int getAverageBitrate() {
        return averageBitrate;
    }
}
