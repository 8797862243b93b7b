package com.elnevex.audiodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.audiodownloader.activity.LiveVidPlayer;
import com.elnevex.audiodownloader.mp3Ui.Mp3ItemAdapter;
import com.elnevex.audiodownloader.mp3Ui.Mp3SearchActivity;
import com.elnevex.audiodownloader.mp3_android_util.view.SearchEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import us.shandian.giga.download.DownloadDialog;
import us.shandian.giga.util.ListHelper;

/**
 * Covers the download and play actions of a search row. The tests check the download dialog's
 * quality list and default choice, the request enqueued with DownloadManager, the player launch,
 * the ad variants chosen by Mp4Apps.adType, and the failure paths. Each flow test first searches
 * through Mp3SearchActivity so a bound row exists, then clicks that row's buttons. Expected URLs
 * are built from the server's port and the sample song's file paths. The last two tests call
 * ListHelper directly with hand-built streams.
 */
public class DownloadTest extends AppTestBase {

    /**
     * Sets the query and fires the IME search action the way the keyboard would, then waits until
     * row 0 has a bound holder, which shows that results arrived.
     */
    private Mp3SearchActivity search(String query) {
        Mp3SearchActivity activity = launch(Mp3SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), Mp3SearchActivity.class));
        SearchEditText edt = activity.findViewById(R.id.edtSearch);
        edt.getEditText().setText(query);
        edt.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> firstRow(activity) != null);
        return activity;
    }

    private static Mp3ItemAdapter.ViewHolder firstRow(Mp3SearchActivity activity) {
        // findViewHolderForAdapterPosition gives null until the RecyclerView has laid out a holder
        // for that position.
        RecyclerView recView = activity.findViewById(R.id.recView);
        return (Mp3ItemAdapter.ViewHolder) recView.findViewHolderForAdapterPosition(0);
    }

    private static DownloadDialog shownDialog(Mp3SearchActivity activity) {
        // Null until the app has added the dialog fragment under this tag.
        return (DownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("downloadDialog");
    }

    private static View openDownloadDialog(Mp3SearchActivity activity) {
        firstRow(activity).btnDownload.performClick();
        // The dialog appears only after the row's stream lookup completes, so the test waits for
        // it instead of reading it at once.
        waitFor(() -> shownDialog(activity) != null);
        return shownDialog(activity).getView();
    }

    private String fileUrl(String path) {
        return "http://localhost:" + server.getPort() + "/files/rainSong001/" + path + "/sample.bin";
    }

    @Test
    public void downloadDialogOffersSortedStreamsAtDefaultQualityAndEnqueuesTheChoice() {
        Mp3SearchActivity activity = search("rain");
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        View view = openDownloadDialog(activity);
        Spinner quality = view.findViewById(R.id.quality_spinner);
        List<Object> labels = new ArrayList<>();
        for (int i = 0; i < quality.getCount(); i++) labels.add(quality.getItemAtPosition(i));
        // The labels are ordered by descending resolution; the preselected index 2 is the 360p
        // entry, which getDefaultResolutionIndex picks for the default preference.
        assertEquals(Arrays.asList("WEBM 1080p", "MPEG_4 720p", "MPEG_4 360p"), labels);
        assertEquals(2, quality.getSelectedItemPosition());
        EditText name = view.findViewById(R.id.file_name);
        assertEquals("Rain On The Roof", name.getText().toString());

        // Empty name: okay sets the error on the field, keeps the dialog open and enqueues
        // nothing.
        name.setText("");
        view.findViewById(R.id.okay).performClick();
        assertEquals(activity.getString(R.string.file_name_empty_error), name.getError().toString());
        assertTrue(shownDialog(activity).getDialog().isShowing());
        assertEquals(0, shadowOf(dm).getRequestCount());

        name.setText("song");
        // With a name given, the preselected 360p stream is enqueued, saved under Download as the
        // typed name with the .mp4 extension.
        view.findViewById(R.id.okay).performClick();
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(fileUrl("MPEG_4-360p"), shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/song.mp4"));

        // A new dialog opens with the song title as its name. Choosing audio enqueues the M4A 128
        // kbps stream as a second request, at index 1, since requests accumulate.
        view = openDownloadDialog(activity);
        view.<RadioGroup>findViewById(R.id.video_audio_group).check(R.id.audio_button);
        view.findViewById(R.id.okay).performClick();
        request = shadowOf(dm).getRequest(1);
        assertEquals(fileUrl("M4A-128kbps"), shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/Rain On The Roof.m4a"));
    }

    @Test
    public void playStartsThePlayerWithTheDefaultResolutionStream() {
        // Play uses the same default-resolution choice as the dialog, so both the intent's
        // videoUrl extra and the VideoView's URI are the 360p file.
        firstRow(search("rain")).btnPlay.performClick();
        waitFor(() -> started(LiveVidPlayer.class));
        assertEquals(fileUrl("MPEG_4-360p"), peekNextStarted().getStringExtra("videoUrl"));
        LiveVidPlayer player = (LiveVidPlayer) launchNext();
        // The player must stay open after setup with that URL.
        assertFalse(player.isFinishing());
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(fileUrl("MPEG_4-360p"), shadowOf(video).getVideoURIString());
    }

    @Test
    public void unknownAdTypeOpensTheDownloadDialogAndThePlayerWithoutAnAd() {
        // An adType matching no ad kind must still let both actions through; each wait fails the
        // test if its action stalls.
        Mp4Apps.adType = "none";
        Mp3SearchActivity activity = search("rain");
        openDownloadDialog(activity);
        firstRow(activity).btnPlay.performClick();
        waitFor(() -> started(LiveVidPlayer.class));
    }

    @Test
    public void customInterstitialOpensThePlayerWhenClosed() {
        // "cust" shows the app's own interstitial, filled from customAdModel; the player starts
        // only after the close icon is clicked.
        Mp4Apps.adType = "cust";
        Mp4Apps.customAdModel.setApp_name("Stand-in Notes");
        firstRow(search("rain")).btnPlay.performClick();
        // Waits for a dialog that contains the ad's name view, because another dialog, such as the
        // loading one, can be the latest without it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_myapp_name) != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("Stand-in Notes", ((TextView) ad.findViewById(R.id.txt_myapp_name)).getText().toString());
        assertNull(peekNextStarted());
        ad.findViewById(R.id.ImgClose).performClick();
        assertFalse(ad.isShowing());
        assertTrue(started(LiveVidPlayer.class));
    }

    @Test
    public void songWithoutVideoStreamsShowsToastInsteadOfPlayer() {
        // In the sample catalogue the sunny song has no video streams; the expected toast text is
        // the plain string video_streams_empty, not a resource.
        firstRow(search("sunny")).btnPlay.performClick();
        waitFor(() -> "video_streams_empty".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(peekNextStarted());
    }

    @Test
    public void failedLookupClosesLoadingAndShowsLinkError() {
        Mp3SearchActivity activity = search("rain");
        // Stopping the server after the rows are shown makes the stream lookup fail. The loading
        // dialog must appear at the click and close on the error, and no download dialog may be
        // left behind.
        server.stop();
        firstRow(activity).btnDownload.performClick();
        assertTrue(activity.dialogLoading.isShowing());
        waitFor(() -> activity.getString(R.string.link_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.dialogLoading.isShowing());
        assertNull(shownDialog(activity));
    }

    private static VideoStream v(String resolution) {
        // Every stream is MPEG_4 with URL "u" plus its resolution, so only the resolution differs
        // between them.
        return new VideoStream("u" + resolution, MediaFormat.MPEG_4, resolution);
    }

    private static String resolutions(List<VideoStream> streams) {
        StringBuilder out = new StringBuilder();
        for (VideoStream s : streams) out.append(s.getResolution()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void sortedListMergesVideoOnlyStreamsByResolution() {
        Context context = RuntimeEnvironment.getApplication();
        List<VideoStream> muxed = Arrays.asList(v("720p"), v("144p"), v("360p"));
        List<VideoStream> videoOnly = Arrays.asList(v("1080p"), v("240p"));
        // Both lists are merged and ordered only by the number before "p", giving 1080, 720, 360,
        // 240, 144 in descending order; a null video-only list is accepted.
        assertEquals("1080p 720p 360p 240p 144p", resolutions(ListHelper.getSortedStreamVideosList(context, muxed, videoOnly, false)));
        assertEquals("144p 240p 360p 720p 1080p", resolutions(ListHelper.getSortedStreamVideosList(context, muxed, videoOnly, true)));
        assertEquals("720p 360p 144p", resolutions(ListHelper.getSortedStreamVideosList(context, muxed, null, false)));
    }

    @Test
    public void defaultResolutionIndexPrefersExactThenNearestLowerThenLowest() {
        Context context = RuntimeEnvironment.getApplication();
        List<VideoStream> withDefault = Arrays.asList(v("1080p"), v("720p"), v("360p"));
        assertEquals(2, ListHelper.getDefaultResolutionIndex(context, withDefault));
        assertEquals(2, ListHelper.getDefaultResolutionIndex(context, Arrays.asList(v("144p"), v("1080p"), v("240p"), v("720p"))));
        assertEquals(1, ListHelper.getDefaultResolutionIndex(context, Arrays.asList(v("1080p"), v("480p"), v("720p"))));
        // An empty list has no candidate, so the result is -1.
        assertEquals(-1, ListHelper.getDefaultResolutionIndex(context, Collections.emptyList()));

        // commit() writes synchronously, so the next call reads 720p and finds the exact match at
        // index 1.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.default_resolution_key), "720p").commit();
        assertEquals(1, ListHelper.getDefaultResolutionIndex(context, withDefault));
    }
}
