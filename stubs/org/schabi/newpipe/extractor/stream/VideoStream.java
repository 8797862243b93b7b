// Stand-in for NewPipe's extractor library (org.schabi.newpipe.extractor), which no registry serves.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class VideoStream extends Stream {
    private final String resolution;

    public VideoStream(String url, MediaFormat format, String resolution) {
        super(url, format);
        this.resolution = resolution;
    }

    /** E.g. "720p". */
    public String getResolution() {
        return resolution;
    }
}
