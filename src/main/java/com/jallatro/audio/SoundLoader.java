/*
 * Loads effects from the "sounds/" assets into GameRenderer.soundPool and stores each returned
 * sound id in GameRenderer.cache under a fixed key, the same key that MusicPlayer.playSound later
 * receives as its id. Construction also creates the MusicPlayer, which keeps the activity used for
 * music assets. Menu sounds are reloaded on every call to loadMenuSounds, while battle sounds load
 * only on the first call to loadBattleSounds for each loader.
 */
package com.jallatro.audio;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.util.Log;

import com.jallatro.config.GameRenderer;

import java.io.IOException;

public final class SoundLoader {
	MusicPlayer music;
	/** Sound ID array */
	public static final int[] comboSoundIds = new int[] { 32, 33, 34, 35, 36,
			37, 38 };
	public Context context;
	/** 资源 */
	public Resources resources;
	/** 记录是否已加载声音 */
	private boolean loaded;

	public SoundLoader(Activity activity) {
		loaded = false;
		music = null;
		context = null;
		resources = null;
		music = new MusicPlayer(activity); // 初始化MediaPlayer
		resources = activity.getResources();
	}

	private void loadSound(String fileName, int id) {
		AssetFileDescriptor afd = null;
		try {
			String filePath = "sounds/" + fileName;
			afd = resources.getAssets().openFd(filePath);
		} catch (IOException e) {
			Log.v("CL", "加载音效出错" + fileName);
			e.printStackTrace();
		}

		// An existing key is overwritten, so calling loadMenuSounds again replaces the cached ids
		// with new ones.
		GameRenderer.cache.put(id,
				GameRenderer.soundPool.load(afd, id));
	}

	public final void loadMenuSounds() {

		// Start time for the elapsed milliseconds logged after the last load.
		long startTime = System.currentTimeMillis();
		// 游戏封面
		loadSound("Main_Open.ogg", 40);
		loadSound("Main_BackDown.ogg", 41);
		loadSound("Main_NameHit.ogg", 43);
		loadSound("Main_LeftArm.ogg", 44);
		loadSound("Main_RightArm.ogg", 45);
		loadSound("Main_BottomArm.ogg", 46);
		loadSound("Main_BtnMove.ogg", 47);

		loadSound("Common_BtnClick.ogg", 50);
		loadSound("Common_Move.ogg", 51);
		loadSound("Common_MoneyReduce.ogg", 52);
		loadSound("Common_ShowDlg.ogg", 53);
		loadSound("Weapon_Strengthen.ogg", 54);
		loadSound("GetPrize.ogg", 56);
		loadSound("Suc_Star.ogg", 57);

		// 抽奖音效
		loadSound("Lottery_MoveOut.ogg", 58);
		loadSound("Game_Win.ogg", 59);
		loadSound("CJ_Sound.ogg", 60);
		Log.e("SOUNDDEV", "加载声音消耗时间为：" + (System.currentTimeMillis() - startTime));
	}

	public final void loadBattleSounds() {
		if (!this.loaded) {
			this.loaded = true;// 进入游戏了
			long startTime = System.currentTimeMillis();

			// All keys here stay under the 250 limit checked in playSound; keys 17 to 20 are the
			// ones playSoundThrottled limits.
			loadSound("Aim_Down.ogg", 0);
			loadSound("Aim_Up.ogg", 1);
			loadSound("Aim_In.ogg", 2);
			loadSound("Aim_Out.ogg", 3);
			loadSound("TimeCount.ogg", 4);
			loadSound("Failed.ogg", 5);

			loadSound("Fire0.ogg", 6);
			loadSound("Fire1.ogg", 7);
			loadSound("Fire2.ogg", 8);
			loadSound("Fire3.ogg", 9);
			loadSound("Fire4.ogg", 10);
			loadSound("Fire5.ogg", 11);
			loadSound("Reload.ogg", 12);

			loadSound("AI_Run.ogg", 14);
			loadSound("AI_Hurt.ogg", 15);
			loadSound("AI_Die.ogg", 16);

			loadSound("diren_fire1.ogg", 17);
			loadSound("diren_fire2.ogg", 18);
			loadSound("diren_fire3.ogg", 19);
			loadSound("diren_fire4.ogg", 20);


			loadSound("Battle_Tip_RPG.ogg", 30);
			loadSound("HeadShot.ogg", 31);

			loadSound("Combo1.ogg", 32);
			loadSound("Combo2.ogg", 33);
			loadSound("Combo3.ogg", 34);
			loadSound("Combo4.ogg", 35);
			loadSound("Combo5.ogg", 36);
			loadSound("Combo6.ogg", 37);
			loadSound("Combo7.ogg", 38);

			loadSound("boom.ogg", 21);
			loadSound("ShouLeiDiDi.ogg", 22);
			// Key 23 is the sound that playHeartBeat plays.
			loadSound("HeartBeat.ogg", 23);

			Log.e("SOUNDDEV",
					"加载游戏内声音消耗时间为：" + (System.currentTimeMillis() - startTime));
		}
	}
}
