/*
 * Plays short effects through the shared SoundPool in GameRenderer and one looping background
 * track through a single static MediaPlayer opened from the "sounds/" assets. All state is static,
 * so every instance and caller shares one player, one pause flag and one throttle window.
 * GameConfig.hintsEnabled works as a master switch: pauseMusic clears it, resumeMusic sets it, and
 * while it is false both playSound and playMusic do nothing. Effect ids are keys into
 * GameRenderer.cache, which must be filled before an effect is played.
 */
package com.jallatro.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.threed.jpct.Logger;
import com.jallatro.tools.GameConfig;
import com.jallatro.config.GameRenderer;

import java.io.IOException;

public final class MusicPlayer 
{
	/** 记录播放音乐的变量 */
	protected static MediaPlayer mediaPlayer;
	/** 音频管理器 */
	public static AudioManager audioManager;
	private static Activity activity;
	/** 记录暂停音乐 */
	protected static boolean paused = false;
	/** 当前音效ID */
	public static int currentSoundId = -1;
	/** 记录音乐是否开启 */
	private static boolean musicStarted = false;
	/** 一秒内敌人开火音效的播放计数 */
	protected static int repeatCount = 0;
	
	/** 计数开始的时间 */
	protected static long lastRepeatTime = 0L;
	
	public int state;

	public MusicPlayer(Activity activity)
	{
		this.state = 0;
		// Overwrites the shared static player and activity, so playMusic opens assets through the
		// most recently constructed instance's activity.
		mediaPlayer = new MediaPlayer();
		
		MusicPlayer.activity = activity;
	}

	/**
	 * 播放音效的函数
	 * 
	 * @param id
	 *            音效(SoundPool)的id
	 * @param loop 
	 *            循环次数
	 * @return int 该id对应音效的索引值，用于之后引用该音效，停止播放
	 */
	public static int playSound(int id, int loop) {
		int index = 0; // index用于返回播放音效的索引值

		// 当启动声音且记录音乐也打开，id小于250时才进入播放声明的流程
		if (GameConfig.hintsEnabled && GameConfig.musicEnabled2 && id <= 250) {
			// 从索引为id的缓冲中取出要播放音效的全局id
			int bufferId = ((Integer) GameRenderer.cache.get(id)).intValue();
			if (bufferId >= 0) {// buffer 中有说，才进入播放音乐流程
				// 播放音效
				index = GameRenderer.soundPool.play(bufferId,
						1.0F, 1.0F, 0, loop, 1.0F);//
			}
		}

		return index;
	}

	public static void pauseMusic() {
		// Clearing the flag here also blocks new effects and new music until resumeMusic runs.
		GameConfig.hintsEnabled = false;
		if (mediaPlayer == null) {
			Logger.log("error:No mediaPlayer is playing.");
		} else if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
		}
	}

	public static void playSoundThrottled(int id)
	{
		boolean shouldContinue;
		switch (id) {
		// Up to three fire sounds play per one-second window: at t=0 the window resets with count
		// 0 and plays, calls at 200 ms and 400 ms raise the count to 1 and 2 and play, a call at
		// 600 ms sees 2 > 1 and is dropped, and any call after 1000 ms opens a new window.
		case 17:// 限制敌人开火音效每秒的播放次数
		case 18:
		case 19:
		case 20:
			long now = System.currentTimeMillis();
			if (now - MusicPlayer.lastRepeatTime > 1000L) {
				MusicPlayer.lastRepeatTime = now;
				MusicPlayer.repeatCount = 0;
				shouldContinue = true;
			} else {
				if ( MusicPlayer.repeatCount > 1 ) {
					shouldContinue = false;
				} else {
					MusicPlayer.repeatCount++;
					shouldContinue = true;
				}
			}
			if (!shouldContinue) {
				return;
			}
			// Allowed fire sounds fall through to here, as do all other ids, and each is played
			// once without looping.
			default:
				playSound(id, 0);
				break;
				}
		}

    public static void playMusic(String fileName)
    {
        // Nothing happens while paused; vibrationEnabled decides whether the track starts, and
        // musicStarted records that outcome.
        if ( GameConfig.hintsEnabled ) {
            if (GameConfig.vibrationEnabled) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }

                load: {
                    AssetFileDescriptor afd;
                    try {
                        // A missing asset ends the whole process through System.exit.
                        afd = activity.getAssets().openFd("sounds/"+fileName);
                    }
                    catch ( Exception ext ) {
                        ext.printStackTrace();
                        Logger.log("Tried creating Music with missing asset ... "+fileName);
                        System.exit(0);
                        break load;
                    }

                    try {
                        // reset returns the player to the idle state, which setDataSource requires
                        // when the player was already prepared or playing.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // The descriptor may be closed once setDataSource has returned.
                        afd.close();
                    } catch (IOException ext) {
                        ext.printStackTrace();
                        Logger.log("Error setting data source in Music.play, IO exception");
                        System.exit(0);
                        break load;
                    } catch (IllegalStateException ext) {
                        ext.printStackTrace();
                        Logger.log("Error setting data source in Music.play, fail ...");
                        break load;
                    }

                    try {
                        // prepare is synchronous, so this call blocks until the track is ready to
                        // start.
                        mediaPlayer.prepare();
                    } catch (Exception ext) {
                        ext.printStackTrace();
                        Logger.log("Error preparing MediaPlayer");
                        System.exit(0);
                    }
                }

                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                } else {
                    Logger.log("error:MediaPlayer hasn\'t prepared.");
                }

                musicStarted = true;
            } else {
                musicStarted = false;
            }
        }
    }

	public static void resumeMusic() {
		GameConfig.hintsEnabled = true;

		if (mediaPlayer == null) {
			Logger.log("error:No mediaPlayer is playing.");
		} else if (paused) {
			// Continues from the position where pauseMusic stopped.
			mediaPlayer.start();
			paused = false;
		}
	}

	public static void stopSound(int id) {
		GameRenderer.soundPool.stop(id);
	}

	public static MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public static void stopHeartBeatLoop() {
		// Passes 22 to setLoop with a loop count of 0, so the stream with that id finishes its
		// current pass and then stops.
		GameRenderer.soundPool.setLoop(22, 0);
	}

	public static void playHeartBeat() {
		if ((GameConfig.hintsEnabled) && (GameConfig.musicEnabled2)) {
			// Id 23 is not in the enemy fire cases, so it is never throttled.
			playSoundThrottled(23);
		}
	}

}
