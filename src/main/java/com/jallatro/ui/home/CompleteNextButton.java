package com.jallatro.ui.home;

import app.scene.Button2;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;

/**
* Next button inside the mission complete screen; saves state and sends request 6.
*/
final class CompleteNextButton extends Button2 {

	final MissionCompleteScreen owner;

	CompleteNextButton(MissionCompleteScreen screen, String name) {
		super(name, 491, 299);
		this.owner = screen;
	}

	@Override
	public final boolean onClick() {
		// Play button click sound
		MusicPlayer.playSoundThrottled(50);
		// Saves before resetting and sending request 6, so the next step reads up-to-date state.
		GameManager.getStateData().advanceCell();
		if (!GameConfig.gameOver) {
			GameManager.getInstance().assetLoader.loadStartupAssetsShared();
		}
		GameManager.getInstance().netClient.changeScene(6);
		return true;
	}
}
