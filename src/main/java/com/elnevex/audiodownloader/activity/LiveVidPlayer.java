/*
 * Streams one address into a VideoView with the stock media controls attached, and starts playback
 * as soon as the screen is created.
 */
package com.elnevex.audiodownloader.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elnevex.audiodownloader.R;

/** Plays the stream address given in the "videoUrl" extra. */
public class LiveVidPlayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_player);

        String url = getIntent().getStringExtra("videoUrl");
        VideoView videoView = findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        // Anchoring the controller to the video view places its play, pause and seek controls over
        // the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // setVideoURI starts preparing asynchronously. Calling start straight away is allowed, and
        // playback begins once preparation finishes.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
