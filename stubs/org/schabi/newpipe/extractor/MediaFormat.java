// Stand-in for NewPipe's extractor library (org.schabi.newpipe.extractor), which no registry serves.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    MPEG_4("mp4"),
    WEBM("webm"),
    M4A("m4a"),
    WEBMA("webm");

    public final String suffix;

    MediaFormat(String suffix) {
        this.suffix = suffix;
    }
}
