/*
 * Keeps a process-wide flag in step with the system screen broadcasts: a screen-off intent clears
 * it, a screen-on intent sets it, and any other action leaves it unchanged. Since the flag is
 * static, every reader sees the last broadcast received.
 */
package com.selsazo.videoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The Class ScreenReceiver tracks whether the screen is on.
 */
public class ScreenReceiver extends BroadcastReceiver {

	/** True while the screen is on. */
	public static boolean wasScreenOn = true;

	/*
	 * (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			wasScreenOn = false;
		} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			wasScreenOn = true;
		}
	}
}
