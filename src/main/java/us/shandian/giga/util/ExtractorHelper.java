package us.shandian.giga.util;

import org.schabi.newpipe.extractor.stream.StreamInfo;

import io.reactivex.Single;

public final class ExtractorHelper {

    private ExtractorHelper() {
    }

    /** Looks the address up when subscribed; serviceId and forceLoad are not used (no cache). */
    public static Single<StreamInfo> getStreamInfo(final int serviceId, final String url, boolean forceLoad) {
        // fromCallable defers the lookup until subscription, and an exception thrown by getInfo
        // reaches the subscriber as onError.
        return Single.fromCallable(() -> StreamInfo.getInfo(url));
    }
}
