package com.belsanex.landlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.belsanex.sound.GameSoundPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start screen's jobs: logo and loading, help, options, rankings and messages, back and exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuJobsTest implements Const {
	CardTable table;
	GameView view;

	@Before
	public void setUp() throws Exception {
		table = new CardTable().start();
		view = table.view;
		assertTrue(table.until(GS_MENU, 60));
		table.frames(1);
	}

	@After
	public void tearDown() {
		table.stop();
	}

	@Test
	public void logoLoadsThenTheMenuAsksTheServer() {
		assertEquals(0, view.iMenuState);
		// cmd 12 (activity configuration) went out and its reply, a new player's sid, came back
		assertEquals(12, view.currCmd);
		assertEquals(1, view.iNetCode);
		assertFalse("0".equals(view.manager.sid));
	}

	@Test
	public void helpOpensAndAsksForItsVersion() throws Exception {
		table.tap(GameView.SCREEN_WIDTH - 20, 40);
		assertEquals(GS_HELP, view.iGameState);
		table.frames(1);
		assertEquals(13, view.currCmd);
		assertEquals(1, view.iNetCode);
		table.tap(view.btnBack);
		assertEquals(GS_MENU, view.iGameState);
	}

	@Test
	public void optionsSetVolumesAndSoundAndSaveThem() throws Exception {
		view.initOption();
		table.frames(1);
		float barX = (GameView.SCREEN_WIDTH - GameView.getX(560)) / 2 + GameView.getX(200);
		float barY = (GameView.SCREEN_HEIGHT - GameView.getY(330)) / 2 + GameView.getY(56);
		// music at half, then the effects slider dragged to a quarter
		table.tap(barX + GameView.getX(100), barY);
		table.touch(MotionEvent.ACTION_DOWN, barX + GameView.getX(150), barY + GameView.getY(65));
		table.touch(MotionEvent.ACTION_MOVE, barX + GameView.getX(50), barY + GameView.getY(65));
		table.touch(MotionEvent.ACTION_UP, barX + GameView.getX(50), barY + GameView.getY(65));
		assertEquals(0.5f, GameView.iVolumn, 0.01f);
		assertEquals(0.25f, GameSoundPool.iVolume, 0.01f);
		// the sound switch
		float x = (GameView.SCREEN_WIDTH - GameView.getX(560)) / 2 + GameView.getX(100) + view.imgUi[17].getWidth();
		float y = (GameView.SCREEN_HEIGHT - GameView.getY(330)) / 2 + GameView.getY(170) + view.imgUi[17].getHeight();
		table.tap(x + 5, y + 5);
		assertFalse(GameView.bSoundOn);
		table.tap(view.btnClose);
		assertEquals(GS_MENU, view.iGameState);

		view.saveGame();
		GameView.iVolumn = 1f;
		GameSoundPool.iVolume = 1f;
		GameView.bSoundOn = true;
		view.loadGame();
		assertEquals(0.5f, GameView.iVolumn, 0.01f);
		assertEquals(0.25f, GameSoundPool.iVolume, 0.01f);
		assertFalse(GameView.bSoundOn);
	}

	@Test
	public void rankingsAndMessagesAreComingSoon() throws Exception {
		view.iMenuState = 1;
		for (int icon : new int[] { 3, 5 }) {
			view.iMenuCursor = icon;
			view.touchUpMenu();
			assertTrue(view.bShowMsgBox);
			assertEquals("敬请期待！", view.strMsg);
			view.bShowMsgBox = false;
		}
	}

	@Test
	public void backOnTheMenuExitsThroughTheSdk() {
		table.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(view.bGameRunning);
		assertTrue(table.activity.isFinishing());
	}
}
