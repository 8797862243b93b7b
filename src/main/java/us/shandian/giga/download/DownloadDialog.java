/*
 * A dialog fragment that downloads one stream of a StreamInfo. newInstance stores the info, and
 * the setters supply the video and audio stream lists and a preselected video index. When the view
 * is created, the radio group picks video or audio, and each change rebuilds the quality spinner
 * from the matching list. The okay button reads the chosen stream and queues it with the system
 * DownloadManager into the public Downloads folder under the entered name, while cancel only
 * dismisses.
 */
package us.shandian.giga.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elnevex.audiodownloader.R;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.ArrayList;
import java.util.List;

import us.shandian.giga.util.StreamItemAdapter.StreamSizeWrapper;

/** Lets the user pick a video or audio stream and a file name, then hands it to DownloadManager. */
public class DownloadDialog extends DialogFragment {

    /**
     * Set only by newInstance. onViewCreated uses its name as the initial file name.
     */
    private StreamInfo currentInfo;
    /**
     * Both lists start as empty wrappers, so the dialog works when only one kind of stream is set.
     * An empty video list makes the dialog open on audio.
     */
    private StreamSizeWrapper<VideoStream> wrappedVideoStreams = StreamSizeWrapper.empty();
    private StreamSizeWrapper<AudioStream> wrappedAudioStreams = StreamSizeWrapper.empty();
    /**
     * An index into the video list, applied to the spinner whenever video is selected. It defaults
     * to 0, the first stream.
     */
    private int selectedVideoIndex;

    private RadioGroup videoAudioGroup;
    private Spinner qualitySpinner;
    private EditText nameEditText;

    public static DownloadDialog newInstance(StreamInfo info) {
        DownloadDialog dialog = new DownloadDialog();
        dialog.currentInfo = info;
        return dialog;
    }

    public void setVideoStreams(List<VideoStream> videoStreams) {
        // The wrapper is built with the fragment's context as it is at the time of this call.
        wrappedVideoStreams = new StreamSizeWrapper<>(videoStreams, getContext());
    }

    public void setAudioStreams(List<AudioStream> audioStreams) {
        wrappedAudioStreams = new StreamSizeWrapper<>(audioStreams, getContext());
    }

    public void setSelectedVideoStream(int index) {
        selectedVideoIndex = index;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.download_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qualitySpinner = view.findViewById(R.id.quality_spinner);
        nameEditText = view.findViewById(R.id.file_name);
        nameEditText.setText(currentInfo.getName());

        videoAudioGroup = view.findViewById(R.id.video_audio_group);
        // The listener is set before check, so the initial check below also builds the spinner.
        videoAudioGroup.setOnCheckedChangeListener((group, checkedId) -> setupQualitySpinner(checkedId));
        // Video is preselected unless there are no video streams. For example, an audio-only item
        // opens with the audio list.
        videoAudioGroup.check(wrappedVideoStreams.getStreamsList().isEmpty() ? R.id.audio_button : R.id.video_button);

        view.findViewById(R.id.okay).setOnClickListener(v -> startDownload());
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    private void setupQualitySpinner(int checkedId) {
        List<String> labels = new ArrayList<>();
        if (checkedId == R.id.video_button) {
            for (VideoStream stream : wrappedVideoStreams.getStreamsList()) {
                // Labels are built in list order, so a spinner position equals the index into the
                // same list, which startDownload relies on.
                labels.add(stream.getFormat().name() + " " + stream.getResolution());
            }
        } else {
            for (AudioStream stream : wrappedAudioStreams.getStreamsList()) {
                // For example, format name X with a bitrate of 128 gives the label "X 128 kbps".
                labels.add(stream.getFormat().name() + " " + stream.getAverageBitrate() + " kbps");
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qualitySpinner.setAdapter(adapter);
        if (checkedId == R.id.video_button) {
            // The preset index applies only to the video list, and switching back to video returns
            // to it. A freshly set audio list always starts at its first entry.
            qualitySpinner.setSelection(selectedVideoIndex);
        }
    }

    private void startDownload() {
        // Trimming makes a name of only spaces count as empty. Such a name is refused with an
        // error on the field, and the dialog stays open.
        String name = nameEditText.getText().toString().trim();
        if (name.isEmpty()) {
            nameEditText.setError(getString(R.string.file_name_empty_error));
            return;
        }

        // The spinner position indexes the list for the checked option, in the same order the
        // labels were built.
        int position = qualitySpinner.getSelectedItemPosition();
        Stream stream = videoAudioGroup.getCheckedRadioButtonId() == R.id.video_button
                ? wrappedVideoStreams.getStreamsList().get(position)
                : wrappedAudioStreams.getStreamsList().get(position);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(stream.getUrl()));
        request.setTitle(name);
        // The file goes into the public Downloads directory as the name plus the format's suffix.
        // For example, name "song" with suffix "m4a" gives song.m4a.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + "." + stream.getFormat().suffix);
        // The system notification is shown while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once and the system downloads in the background, so the dialog can be
        // dismissed straight after.
        manager.enqueue(request);
        dismiss();
    }
}
