/*
 * Plays one asset file as background music through a single static MediaPlayer shared across the
 * app. prepareMediaPlayer must run before play: it resets the player, attaches the asset's byte
 * range and prepares synchronously. onPause and onResume pair up through mustResume, so onResume
 * restarts only music that onPause actually paused.
 */
package com.belsanex.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 
 * @Description Background music player
 * 
 */

public class SoundBackGround {
	protected static MediaPlayer mediaPlayer = new MediaPlayer();

	protected static boolean mustResume = false;

	public static void onPause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			mustResume = true;
		}
	}

	public static void onResume() {
		if (mediaPlayer != null && mustResume) {
			mediaPlayer.start();
			mustResume = false;

		}
	}

	public static void play(boolean isLoop) {
		if (mediaPlayer != null) {
			mediaPlayer.setLooping(isLoop);
			mediaPlayer.start();
		}
	}

	public static void prepareMediaPlayer(String fileName, Activity activity) {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		try {
			AssetFileDescriptor afd = activity.getAssets().openFd(fileName);
			// reset returns the player to idle, so a new data source can be set even when a track
			// was already loaded.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.prepare();
			afd.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setVolumn(float volumn) {
		mediaPlayer.setVolume(volumn, volumn);
	}

	public static void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
	}
}
