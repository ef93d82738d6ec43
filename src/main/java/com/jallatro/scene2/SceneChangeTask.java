/*
 * Completes a deferred switch to a scene: it shows the target screen, starts the background track,
 * records the id in GameConfig.currentScene, and finishes asset loading if gameOver is set.
 */
package com.jallatro.scene2;

import app.action.Callback;

import com.jallatro.audio.MusicPlayer;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;

final class SceneChangeTask extends Callback {
	final SceneManager outer;
	private final int id;

	@Override
	public final void execute() {
		app.scene.SceneManager.getInstance().switchScreen(id);
		MusicPlayer.playMusic("music_bg1.ogg");
		GameConfig.currentScene = id;
		if (GameConfig.gameOver) {
			GameManager.getInstance().assetLoader.finishLoading();
		}
	}

	SceneChangeTask(SceneManager manager, int id) {
		super();
		this.outer = manager;
		this.id = id;
	}
}
