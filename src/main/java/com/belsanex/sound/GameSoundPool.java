/*
 * Wraps an Android SoundPool with five slots, each remembering which caller resource ID it holds,
 * so loading the same ID into the same slot again is skipped. iSoundId is a two-row table indexed
 * by slot: one row keeps the SoundPool sound ID and the other keeps the caller's resource ID, with
 * -1 marking an empty slot. play(idx, Loop) and stop use the slot's recorded sound and stream IDs,
 * while unload and release reset the resource row to -1.
 */
package com.belsanex.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/*
 * 游戏声音播放控制类
 * 自动判断播放资源是否已被加载,避免重复加载。
 */
public class GameSoundPool {
	/**
	 * Shared by every instance and applied to both the left and right channels on each play.
	 */
	public static float iVolume = 1.0f;
	final static byte POOL_IDX = 0; // 播放器的Id存放行
	final static byte RES_IDX = 1; // 资源Id的存放行
	private final int MaxNumOfSound = 5; // 最多同时播放多少音乐
	public SoundPool soundPool = null;
	// 播放器ID，首先判断分配的这个ID中是否已有声音被加载，如果没有
	// 则使用它来加载声音。放音乐时使用这个ID
	int[][] iSoundId = null;
	int[] iStreamId = new int[MaxNumOfSound];
	public final static byte SOUND_EXISTS = -1;

	public GameSoundPool() {
		soundPool = new SoundPool(MaxNumOfSound, AudioManager.STREAM_MUSIC, 0);
		iSoundId = new int[2][MaxNumOfSound];
		for (int i = 0; i < MaxNumOfSound; i++) {
			iSoundId[POOL_IDX][i] = 0;
			iSoundId[RES_IDX][i] = -1;
		}
	}

	public int loadSound(Context context, String ResAssetsName, int ResId,
			int idx) {
		System.out.println("loadSound111111111111");
		int iRet = 0;

		// Only ResId is compared, so a repeat load returns SOUND_EXISTS (-1) without opening the
		// asset.
		if (ResId == iSoundId[RES_IDX][idx]) {
			System.out.println("sound is load");
			iRet = SOUND_EXISTS;
		} else {
			try {
				// The old sound is freed first; if openFd then throws, the slot stays marked empty
				// and 0 is returned.
				unload(idx);
				AssetFileDescriptor afd = context.getAssets().openFd(
						ResAssetsName);
				iRet = soundPool.load(afd, 1);
				iSoundId[POOL_IDX][idx] = iRet;
				iSoundId[RES_IDX][idx] = ResId;

				afd.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return iRet;
	}

	public int loadSound(String FilePath, int ResId, int idx) {
		System.out.println("loadSound2222222222222");
		int iRet = 0;

		if (ResId == iSoundId[RES_IDX][idx]) {
			System.out.println("sound is load");
			iRet = SOUND_EXISTS;
		} else {
			try {
				unload(idx);
				iRet = soundPool.load(FilePath, 1);
				iSoundId[POOL_IDX][idx] = iRet;
				iSoundId[RES_IDX][idx] = ResId;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return iRet;
	}

	public void play(int idx) {
		// Passes idx straight to SoundPool as a sound ID, not as a slot index.
		soundPool.play(idx, iVolume, iVolume, 0, 0, 1);
	}

	public void play(int idx, int Loop) {
		System.out.println("play sound" + iSoundId[POOL_IDX][idx]);
		iStreamId[idx] = soundPool.play(iSoundId[POOL_IDX][idx], iVolume, iVolume, 0, Loop, 1);
	}

	public void release() {
		soundPool.release();
		for (int i = 0; i < MaxNumOfSound; i++) {
			iSoundId[POOL_IDX][i] = 0;
			iSoundId[RES_IDX][i] = -1;
		}
	}

	public void stop(int idx) {
		soundPool.stop(iStreamId[idx]);
	}

	public void stopAll() {
	}

	public void unload(int idx) {
		soundPool.unload(iSoundId[POOL_IDX][idx]);
		iSoundId[RES_IDX][idx] = -1;
	}
}
