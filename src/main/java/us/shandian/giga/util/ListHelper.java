package us.shandian.giga.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.elnevex.audiodownloader.R;

import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListHelper {

    private ListHelper() {
    }

    /**
     * Joins both lists into a new one ordered by resolution; the sort is stable, so at equal
     * resolution the muxed streams stay before the video-only ones.
     */
    public static List<VideoStream> getSortedStreamVideosList(Context context, List<VideoStream> videoStreams,
                                                              List<VideoStream> videoOnlyStreams, boolean ascendingOrder) {
        List<VideoStream> list = new ArrayList<>();
        if (videoStreams != null) {
            list.addAll(videoStreams);
        }
        if (videoOnlyStreams != null) {
            list.addAll(videoOnlyStreams);
        }
        Collections.sort(list, (a, b) -> {
            // Subtracting is safe from overflow at pixel heights. Negating the result for
            // descending order still gives 0 on ties, so the stable order holds both ways.
            int diff = resolutionOf(a.getResolution()) - resolutionOf(b.getResolution());
            return ascendingOrder ? diff : -diff;
        });
        return list;
    }

    /**
     * Index of the stream at the default resolution, else of the nearest lower one, else of the
     * lowest; -1 for an empty list.
     */
    public static int getDefaultResolutionIndex(Context context, List<VideoStream> videoStreams) {
        String defaultResolution = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.default_resolution_key),
                context.getString(R.string.default_resolution_value));
        // A resolution string without 'p' makes substring(0, -1) throw, both here and in the loop.
        int target = resolutionOf(defaultResolution);

        int lower = -1;
        int lowest = -1;
        for (int i = 0; i < videoStreams.size(); i++) {
            int resolution = resolutionOf(videoStreams.get(i).getResolution());
            // The first exact match wins, so among equal resolutions the earliest index is
            // returned.
            if (resolution == target) {
                return i;
            }
            // The strict comparisons also keep the earliest of equal candidates. With target 720
            // and [1080p, 480p, 360p], 480p (index 1) is the nearest lower. With [1080p, 2160p]
            // nothing is lower, so the lowest, 1080p (index 0), is taken.
            if (resolution < target
                    && (lower == -1 || resolution > resolutionOf(videoStreams.get(lower).getResolution()))) {
                lower = i;
            }
            if (lowest == -1 || resolution < resolutionOf(videoStreams.get(lowest).getResolution())) {
                lowest = i;
            }
        }
        return lower != -1 ? lower : lowest;
    }

    /** The number before "p", e.g. 720 for "720p". */
    private static int resolutionOf(String resolution) {
        // Only the leading digits count: "1080p60" gives 1080.
        return Integer.parseInt(resolution.substring(0, resolution.indexOf('p')));
    }
}
