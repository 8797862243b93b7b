/*
 * Keeps a list of streams and returns that same list from its getter; empty() builds a wrapper
 * over an immutable empty list and passes a null context, so it needs no Context.
 */
package us.shandian.giga.util;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class StreamItemAdapter {

    /** Holds a list of streams for the download dialog. */
    public static class StreamSizeWrapper<T> {
        private final List<T> streamsList;

        public StreamSizeWrapper(List<T> streamsList, Context context) {
            this.streamsList = streamsList;
        }

        public List<T> getStreamsList() {
            return streamsList;
        }

        public static <X> StreamSizeWrapper<X> empty() {
            return new StreamSizeWrapper<>(Collections.emptyList(), null);
        }
    }
}
