/*
 * Routes scene requests to the app-level screen manager. changeScene may rewrite the target id,
 * drops requests for the scene already shown, and creates a screen object when none is registered.
 * It then either switches at once or, for scene 2, schedules a SceneChangeTask after a short
 * delay. GameConfig.currentScene is read before each switch and written after it.
 */
package com.jallatro.scene2;

import app.action.ActionLoop;
import app.action.Delay;

import com.threed.jpct.FrameBuffer;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.GuideScene;
import com.jallatro.ui.dialog.LuckyDrawDialog;
import com.jallatro.endless.EndlessResultScreen;
import com.jallatro.endless.EndlessScreen;
import com.jallatro.ui.home.BaseScene;
import com.jallatro.ui.home.BattleScene;
import com.jallatro.ui.home.FailedDialog;
import com.jallatro.ui.home.HomeScreen;
import com.jallatro.ui.home.LevelSelectScene;
import com.jallatro.ui.home.LoadingScreen;
import com.jallatro.ui.home.LogoScene;
import com.jallatro.ui.home.LotteryScene;
import com.jallatro.ui.home.MainLoadingScene;
import com.jallatro.ui.home.MainMenu;
import com.jallatro.ui.home.MissionCompleteScreen;
import com.jallatro.ui.home.PlayModeScreen;
import com.jallatro.ui.home.ProgressScene;
import com.jallatro.ui.home.ShopScreen;
import com.jallatro.ui.home.WeaponPanel;
import com.jallatro.honor.PvpPanel;
import com.jallatro.honor.PvpResultScreen;
import com.jallatro.quest.daily.DailyQuest;

public final class SceneManager {
	FrameBuffer frameBuffer = null;
	int currentScene = 0;
	int sceneDepth = 1;
	float fadeAlpha = 0.00F;
	int loadingStep = 0;

	/**
	 * Renders one frame into the buffer passed to setFrameBuffer; the buffer is null until that
	 * call.
	 */
	public final void drawFrame() {
		app.scene.SceneManager.getInstance().update(frameBuffer);
	}

	public final void changeScene(int id) {
		// the requested scene is already shown
		if (GameConfig.currentScene == id) {
			return;
		}
		// Scene 14 becomes 7 when shadows are off.
		if (id == 14) {
			if (!GameConfig.shadowsEnabled) {
				id = 7;
			}
		}
		// On channel codes 8413 or 8484, scene 14 also becomes 7 at difficulty 0 while the
		// tutorial is not done and the level is below 2.
		if ((GameManager.getChannelCode() == 8413 || GameManager.getChannelCode() == 8484) && id == 14
				&& GameManager.getStateData().getDifficulty() == 0 && GameConfig.tutorialDone == false
				&& GameManager.getStateData().getLevel() < 2) {
			id = 7;
		}
		// Checked again because a rewrite can turn id into the scene already shown, e.g. 14
		// becomes 7 while 7 is current.
		if (GameConfig.currentScene == id) {
			return;
		}
		// Scene 12 opens only if tryBeginStage(64) returns true; otherwise the request is dropped.
		if (id == 12 && !GameManager.getInstance().assetLoader.tryBeginStage(64)) {
			return;
		}
		// A screen object is created only when none is registered for the id, and the new instance
		// is not kept here.
		if (!app.scene.SceneManager.getInstance().hasScreen(id)) {
			switch (id) {
			case 0: {
				LogoScene logo = new LogoScene();
				break;
			}

			case 1: {
				MainLoadingScene ldscene = new MainLoadingScene();
				break;
			}
			case 2: {
				BattleScene battleScene = new BattleScene();
				break;
			}
			case 3: {
				BaseScene scene = new BaseScene();
				break;
			}
			case 4: {
				LevelSelectScene levelselectscene = new LevelSelectScene();
				break;
			}
			case 5: {
				WeaponPanel wp = new WeaponPanel();
				break;
			}
			case 6: {
				ProgressScene progresscene = new ProgressScene();
				break;
			}

			case 7: {
				MissionCompleteScreen missionScreen = new MissionCompleteScreen();
				break;
			}

			case 8: {
				FailedDialog faileddialog = new FailedDialog();
				break;
			}

			case 9: {
				HomeScreen homescreen = new HomeScreen();
				break;
			}

			case 11: {
				MainMenu mainMenu = new MainMenu();
				break;
			}

			case 10: {
				ShopScreen shopscreen = new ShopScreen();
				break;
			}

			case 16: {
				PlayModeScreen playModeScreen = new PlayModeScreen();
				break;
			}
			case 17: {
				EndlessScreen screen = new EndlessScreen();
				break;
			}
			case 18: {
				EndlessResultScreen finresult = new EndlessResultScreen();
				break;
			}

			case 12: {
				PvpPanel p = new PvpPanel();
				break;
			}
			case 13: {
				PvpResultScreen p2 = new PvpResultScreen();
				break;
			}

			case 15: {
				LoadingScreen ldscreen = new LoadingScreen();
				break;
			}
			case 14: {
				LotteryScene lotteryscene = new LotteryScene();
				break;
			}
			// Id 100 stops the lucky-draw dialog and returns before any switch, so currentScene is
			// unchanged.
			case 100:
				LuckyDrawDialog.getInstance().stop();
				return;

			default:
				break;
			}
		}

		// Records the scene being left before currentScene is overwritten.
		GameConfig.lives = GameConfig.currentScene;

		// Leaving scene 1 calls preloadIfEnabled.
		if (GameConfig.currentScene == 1) {
			GameManager.getInstance().assetLoader.preloadIfEnabled();
		} else if ((GameConfig.currentScene == 2 && id != 14) || GameConfig.currentScene == 14) {
			MusicPlayer.playMusic("music_main.ogg");
			if (GameConfig.gameOver) {
				if (!app.scene.SceneManager.getInstance().hasScreen(15)) {
					LoadingScreen ldscreen_2 = new LoadingScreen();
				}
				app.scene.SceneManager.getInstance().switchScreen(15);
				GameConfig.currentScene = 15;
				GameConfig.score = id;
				return;
			}
		}

		// 战斗
		if (id == 2) {
			// The delay is 0.30 s when coming from scene 6 and 0.01 s otherwise, and task modes
			// are cleared only when not coming from 6.
			float delay = 0.01f;
			if (GameConfig.currentScene == 6) {
				delay = 0.30f;
			} else {
				GameManager.getTaskData().clearModes();
			}
			// Task state is unpaused and its timer reset before the deferred switch runs.
			GameManager.getTaskData().setPaused(false);
			GameManager.getTaskData().timer.reset();
			Delay delaysecond0 = new Delay(delay);
			SceneChangeTask begin = new SceneChangeTask(this, id);
			// Entering scene 2 is deferred, so currentScene keeps its old value until the task
			// runs.
			app.scene.SceneManager.getInstance().getCurrentScreen().schedule(new ActionLoop(delaysecond0, begin));
		} else {
			if (id == 0) {
				MusicPlayer.playMusic("music_main.ogg");
			}
			app.scene.SceneManager.getInstance().switchScreen(id);
			GameConfig.currentScene = id;

			// The guide and daily-quest hooks run only on this immediate path, not when entering
			// scene 2.
			GuideScene.getInstance().show();

			DailyQuest.getInstance().scheduleRelease();
		}

	}

	public final void setFrameBuffer(FrameBuffer fb) {
		this.frameBuffer = fb;
	}

}
