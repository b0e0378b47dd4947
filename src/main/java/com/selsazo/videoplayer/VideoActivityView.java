package com.selsazo.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.selsazo.hanumanpoojaandmantra.R;

/**
 * The Class VideoActivityView is responsible for playing the pooja video and
 * will not be replayed on locking and unlocking the screen.
 */
public class VideoActivityView extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener {

	/** The video view. */
	VideoView videoView;

	/** The play pause button. */
	ImageView playPause;

	/** Set to 1 after a pause by the button, 2 after a resume by the button. */
	int cont;

	/** 0 while the video plays, 1 while it is paused. */
	int isPaused = 0;

	/** The screen receiver. */
	final ScreenReceiver screenReceiver = new ScreenReceiver();

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pooja_video_layout);
		videoView = findViewById(R.id.poojaVideoView);
		videoView.setVideoPath("/data/data/com.selsazo.hanumanpoojaandmantra/files/files/Hanuman Pooja/Pooja.mp4");
		// With no media controller, the playPause button is the only playback control.
		videoView.setMediaController(null);
		videoView.start();
		playPause = findViewById(R.id.playvideoplayer);
		playPause.setOnClickListener(this);
		videoView.setOnCompletionListener(this);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, filter);

	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(screenReceiver);
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Any pause leaves the button showing play with isPaused at 1, so the next tap calls
		// start() even when the video was not paused below.
		playPause.setImageResource(R.drawable.play_ic);
		isPaused = 1;
		if (ScreenReceiver.wasScreenOn) {
			videoView.pause();
			System.out.println("SCREEN TURNED OFF");
		}

	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		playPause.setOnClickListener(this);
		if (!ScreenReceiver.wasScreenOn) {
			System.out.println("SCREEN TURNED ON");
		}

	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		// isPaused decides the toggle: 0 pauses and shows the play icon, 1 starts and shows the
		// pause icon.
		if (isPaused == 0) {
			videoView.pause();
			playPause.setImageResource(R.drawable.play_ic);
			cont = 1;
			isPaused = 1;

		} else {
			videoView.start();

			isPaused = 0;
			cont = 2;
			playPause.setImageResource(R.drawable.pause_icon);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android
	 * .media.MediaPlayer)
	 */
	@Override
	public void onCompletion(final MediaPlayer mp) {
		// Closing the activity when the video ends means it is never replayed from the end.
		finish();
	}

}
