/*
 * Robolectric tests launch VideoActivityView through its launcher intent and check that the shown
 * video's playback state and the play button's icon agree after taps, completion, lifecycle pauses
 * and screen broadcasts. Each test gets a fresh activity from the setup method, while
 * ScreenReceiver's static flag survives between tests and is reset afterwards.
 */
package com.selsazo.videoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.VideoView;
import com.selsazo.hanumanpoojaandmantra.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityViewTest {
	Application context = RuntimeEnvironment.getApplication();
	ActivityController<VideoActivityView> controller;
	ShadowVideoView video;
	ImageView button;

	@Before
	public void start() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent must resolve to VideoActivityView, so the tests drive the same
		// activity a user would open.
		assertEquals(VideoActivityView.class.getName(), launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(VideoActivityView.class, launch).setup();
		video = shadowOf((VideoView) controller.get().findViewById(R.id.poojaVideoView));
		button = controller.get().findViewById(R.id.playvideoplayer);
	}

	@After
	public void screenOn() {
		// The flag is static, so a screen-off test would otherwise leak into later tests.
		ScreenReceiver.wasScreenOn = true;
	}

	void assertState(int state, int icon) {
		assertEquals(state, video.getCurrentVideoState());
		// Compares the resource id the drawable was built from, not the drawable instance.
		assertEquals(icon, shadowOf(button.getDrawable()).getCreatedFromResId());
	}

	void broadcast(String action) {
		context.sendBroadcast(new Intent(action));
		// The broadcast is delivered on the main looper, so idling it runs the receiver before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsPlayingTheVideo() {
		assertEquals("/data/data/com.selsazo.hanumanpoojaandmantra/files/files/Hanuman Pooja/Pooja.mp4", video.getVideoPath());
		assertState(ShadowVideoView.START, R.drawable.pause_icon);
	}

	@Test
	public void tapsPauseAndResume() {
		button.performClick();
		assertState(ShadowVideoView.PAUSE, R.drawable.play_ic);
		button.performClick();
		assertState(ShadowVideoView.START, R.drawable.pause_icon);
	}

	@Test
	public void closesWhenTheVideoEnds() {
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(controller.get().isFinishing());
		controller.destroy();
		// After destroy no receiver may remain registered.
		assertTrue(shadowOf(context).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void leavingPausesAndTheNextTapPlays() {
		controller.pause();
		assertState(ShadowVideoView.PAUSE, R.drawable.play_ic);
		controller.resume();
		button.performClick();
		assertState(ShadowVideoView.START, R.drawable.pause_icon);
	}

	@Test
	public void screenOffLeavesTheVideoPlaying() {
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertFalse(ScreenReceiver.wasScreenOn);
		controller.pause();
		// With the screen already off, pausing the activity is expected to keep the video in START
		// while the button shows the play icon.
		assertState(ShadowVideoView.START, R.drawable.play_ic);
		controller.resume();
		broadcast(Intent.ACTION_SCREEN_ON);
		assertTrue(ScreenReceiver.wasScreenOn);
	}
}
