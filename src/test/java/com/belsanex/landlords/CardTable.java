package com.belsanex.landlords;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;

/**
 * The host of the card game for the start runner and the tests: GameActivity against the
 * stand-in server (standin.CardServer on loopback, game.server pointing at it), a Bitmap as the
 * surface the loop draws into, and the loop thread's part (GameView.run: frame count,
 * updateGame(), draw(), key reset), one frame per call, after the main looper's 49 ms and the
 * network thread of the frame before, with the frame's last millisecond between update and draw. The game runs on the test clock (robolectric.properties), set
 * at start to the time of day (the stand-in server's clock) and never back within one JVM; the
 * table itself is not instrumented and reads the time of day.
 */
@DoNotInstrument
public class CardTable implements SurfaceHolder {
	public final standin.CardServer server = new standin.CardServer();
	public ActivityController<GameActivity> controller;
	public GameActivity activity;
	public GameView view;
	public Bitmap screen;
	Canvas canvas;
	/** The test clock after the last frame of any table in this JVM. */
	static long clock;

	public CardTable start() throws Exception {
		return start(true);
	}

	/** newDevice: without the save an earlier test left on the card (GameView.SdCardDir is fixed once per JVM). */
	public CardTable start(boolean newDevice) throws Exception {
		// a device with its storage card in, whose media player plays what it is given
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		if (newDevice) {
			new File(GameView.SdCardDir + GameView.fileName).delete();
			new File(GameView.SdCardDir + GameView.fileName + "v1.0").delete();
		}
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// statics start as in a new process (an earlier test may have left the profile panel open)
		GameActivity.bShowUserInfo = false;
		ManagerPlayer.clearManager();
		GameView.iExitState = 0;
		SystemClock.setCurrentTimeMillis(Math.max(System.currentTimeMillis(), clock));
		server.start();
		System.setProperty("game.server", "127.0.0.1:" + server.port());
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		view = activity.mGameView;
		screen = Bitmap.createBitmap(GameView.SCREEN_WIDTH, GameView.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
		view.sfh = this;
		return this;
	}

	public void stop() {
		server.stop();
		System.clearProperty("game.server");
	}

	/** Runs n frames (50 ms each). */
	public void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(49));
			settle();
			view.iLongTime++;
			view.updateGame();
			// the frame's work takes time, as on a device: a turn's countdown set in updateGame has
			// begun when draw reads it
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			draw();
			view.iPressedKey = 0;
		}
		shadowOf(Looper.getMainLooper()).idle();
		clock = ShadowSystem.currentTimeMillis();
	}

	/** Waits for the request under way (network and head upload threads) to be answered. */
	public void settle() throws InterruptedException {
		for (Thread t : new Thread[] { view.netThread, view.imgThread }) {
			if (t != null) {
				t.join(20000);
			}
		}
	}

	void draw() throws Exception {
		Method draw = GameView.class.getDeclaredMethod("draw");
		draw.setAccessible(true);
		draw.invoke(view);
	}

	/** Frames until the game is in the state, at most max frames; true if it got there. */
	public boolean until(int state, int max) throws Exception {
		for (int i = 0; i < max && view.iGameState != state; i++) {
			frames(1);
		}
		return view.iGameState == state;
	}

	/** A touch through the view's own handler, a frame between down and up. */
	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void tap(UIButton b) throws Exception {
		tap(b.x + b.w / 2, b.y + b.h / 2);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/** What the game keeps: state, name, coins, score, room, bid, turn, lead seat, hands, box, tip. */
	public String state() {
		ManagerPlayer m = view.manager;
		StringBuilder s = new StringBuilder();
		s.append("iGameState=").append(view.iGameState).append(" iMenuState=").append(view.iMenuState);
		s.append(" name=").append(m.players[0].name);
		s.append(" coins=").append(GameView.getValue(m.iCoin)).append(" score=").append(GameView.getValue(m.iScore));
		s.append(" room=").append(m.iRoomIdx).append('/').append(m.iSubRoomIdx);
		s.append(" callScore=").append(GameView.getValue(m.iCallScore));
		for (int i = 0; i < 3; i++) {
			if (m.players[i] == m.currPlayer) {
				s.append(" turn=").append(i);
			}
			if (m.players[i] == m.lander) {
				s.append(" lander=").append(i);
			}
		}
		s.append(" hands=").append(m.players[0].pokerList.size()).append('/').append(m.players[1].pokerList.size())
				.append('/').append(m.players[2].pokerList.size());
		s.append(" hand=");
		for (Poker c : m.players[0].pokerList) {
			s.append(c.idx >= 52 ? (c.idx == 52 ? "jk" : "JK") : "3456789TJQKA2".charAt(c.value) + "" + "SHCD".charAt(c.color));
			s.append(c.bSelect ? "* " : " ");
		}
		if (view.bShowMsgBox) {
			s.append("msgbox=").append(view.iMsgState).append(':').append(view.strMsg).append(' ');
		}
		if (view.bShowTip) {
			s.append("tip=").append(view.tipMsg);
		}
		return s.toString().trim();
	}

	// The surface: a Bitmap of the screen.
	public Canvas lockCanvas() {
		return canvas;
	}

	public Canvas lockCanvas(Rect dirty) {
		return canvas;
	}

	public void unlockCanvasAndPost(Canvas c) {
	}

	public Rect getSurfaceFrame() {
		return new Rect(0, 0, screen.getWidth(), screen.getHeight());
	}

	public void addCallback(Callback callback) {
	}

	public void removeCallback(Callback callback) {
	}

	public boolean isCreating() {
		return false;
	}

	public void setType(int type) {
	}

	public void setFixedSize(int width, int height) {
	}

	public void setSizeFromLayout() {
	}

	public void setFormat(int format) {
	}

	public void setKeepScreenOn(boolean screenOn) {
	}

	public Surface getSurface() {
		return null;
	}
}
