package com.jallatro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jallatro.combat.UserData;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;
import com.jallatro.riskSnipe2.MainActivity;
import com.jallatro.tools.GameConfig;
import com.threed.jpct.FrameBuffer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;

/**
 * The host of the shooting game for the start runner and the tests: MainActivity (with the
 * manifest's Application) against the stand-in server (standin.GameServer on loopback, game.server
 * pointing at it), and the GL thread's part that Robolectric never calls: the renderer's
 * onSurfaceCreated and onSurfaceChanged (800 x 480), then one onDrawFrame per frame, after the
 * main looper's 50 ms. The game's own worker threads (its Thread classes: loading, preloading) get
 * each frame's 50 ms of real time as well. System.exit from the game (its exit path) finishes
 * nothing but is recorded (exitStatus()). The device is fullscreen 800 x 480, its clock at DATE.
 */
public class GameHost {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;
	public static final int FRAME_MS = 50;
	/** The device's clock at start: 2026-06-01 12:00 UTC (System.currentTimeMillis in the game). */
	public static final long DATE = 1780315200000L;

	public final standin.GameServer server = new standin.GameServer();
	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public GameRenderer renderer;
	SecurityManager before;
	ExitGuard exit;
	/** The test clock after the last frame of any host in this JVM. */
	static long clock;

	public GameHost start() throws Exception {
		// a device whose media player plays what it is given
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// the music player of an earlier activity lost its Robolectric shadow state: this one makes its own
		Field music = com.jallatro.audio.MusicPlayer.class.getDeclaredField("mediaPlayer");
		music.setAccessible(true);
		music.set(null, null);
		Field paused = com.jallatro.audio.MusicPlayer.class.getDeclaredField("paused");
		paused.setAccessible(true);
		paused.set(null, false);
		// the game's System.exit (on this thread) ends the game, not the test run
		before = System.getSecurityManager();
		exit = new ExitGuard(Thread.currentThread());
		System.setSecurityManager(exit);
		// the device has a date (the test clock starts at 0, the game's day 0), and its clock never goes
		// back within one JVM, where the game's statics outlive a test
		SystemClock.setCurrentTimeMillis(Math.max(DATE, Math.max(clock, Long.getLong("host.clock", 0))));
		// a restarted game (Play's restart) finds the app's stored data and the server it used
		String data = System.getProperty("host.data");
		if (data != null) {
			copy(new File(data), RuntimeEnvironment.getApplication().getFilesDir().getParentFile());
		}
		String address = System.getProperty("host.server");
		if (address == null) {
			server.start();
			address = "127.0.0.1:" + server.port();
		}
		System.setProperty("game.server", address);
		// a new process holds no screens: an earlier test's battle scene would zoom its view out, while the next
		// level loads, on the new game's camera control (not yet attached, so it threw frame after frame and
		// held up the actions after it, the scene change into the battle among them)
		app.scene.SceneManager.instance = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		Field f = MainActivity.class.getDeclaredField("renderer");
		f.setAccessible(true);
		renderer = (GameRenderer) f.get(activity);
		// the GL thread: the surface is made, then sized
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, WIDTH, HEIGHT);
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	public void stop() {
		try {
			quit();
		} finally {
			if (System.getProperty("host.server") == null) {
				server.stop();
			}
			System.clearProperty("game.server");
			System.setSecurityManager(before);
		}
	}

	/** The app's process ends (its activity destroyed); the stand-in server goes on. */
	public void quit() {
		if (controller != null && !controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/** Copies a directory's files (the app's data) into another. */
	public static void copy(File from, File to) throws IOException {
		for (File f : from.listFiles()) {
			File t = new File(to, f.getName());
			if (f.isDirectory()) {
				t.mkdirs();
				copy(f, t);
			} else {
				Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** Runs n frames (50 ms each): the main looper, then the renderer's frame, then the game's threads. */
	public void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			renderer.onDrawFrame(null);
			settle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		clock = ShadowSystem.currentTimeMillis();
	}

	/** Gives the game's running worker threads the frame's time (at most FRAME_MS each). */
	void settle() throws InterruptedException {
		Thread[] threads = new Thread[Thread.activeCount() + 8];
		for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
			Thread t = threads[i];
			String name = t.getClass().getName();
			if (t.isAlive() && (name.startsWith("com.jallatro.") || name.startsWith("app."))) {
				t.join(FRAME_MS);
			}
		}
	}

	/** Frames until the scene is shown, at most max frames; true if it got there. */
	public boolean until(int scene, int max) throws Exception {
		for (int i = 0; i < max && scene() != scene; i++) {
			frames(1);
		}
		return scene() == scene;
	}

	/** A touch as the game receives it (the activity's), a frame between down and up. */
	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The back key, pressed and released, then a frame. */
	public void back() throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		if (!activity.isFinishing()) {
			frames(1);
		}
	}

	/** The 2D screen as last drawn (the frame buffer's picture). */
	public Bitmap screen() {
		FrameBuffer fb = GameRenderer.frameBuffer;
		return Bitmap.createBitmap(fb.getPixels(), fb.getWidth(), fb.getHeight(), Bitmap.Config.ARGB_8888);
	}

	/** The scene id shown (scene2.SceneManager's ids). */
	public int scene() {
		return GameConfig.currentScene;
	}

	/** The screen the screen stack shows, null before the first. */
	public app.scene.Screen screenShown() throws Exception {
		return (app.scene.Screen) field(app.scene.SceneManager.getInstance(), "currentScreen");
	}

	/** The layers (pop-ups) open over the screen, lowest first. */
	@SuppressWarnings("unchecked")
	public List<Object> layers() throws Exception {
		return (List<Object>) field(app.scene.SceneManager.getInstance(), "layers");
	}

	/** Scene, screen, open layers, and the player: money, level, stage, VIP days, honor (once PvP has been opened). */
	public String state() throws Exception {
		StringBuilder s = new StringBuilder();
		app.scene.Screen screen = screenShown();
		s.append("scene=").append(scene()).append(" screen=").append(screen == null ? "-" : screen.getClass().getSimpleName());
		for (Object layer : layers()) {
			s.append(" layer=").append(layer.getClass().getSimpleName());
		}
		UserData user = GameManager.getStateData();
		s.append(" money=").append(user.getGoldAmount()).append(" level=").append(user.getLevel());
		s.append(" stage=").append(user.getStage()).append(" vip=").append(user.getScore());
		s.append(" stars=").append(user.countCompletedCells());
		if (com.jallatro.honor.HonorManager.instance != null) {
			s.append(" honor=").append(com.jallatro.honor.HonorManager.instance.getHonorCoins());
		}
		return s.toString();
	}

	/** The status the game passed to System.exit, or null while it has not called it. */
	public Integer exitStatus() {
		return exit.status;
	}

	/** Holds System.exit on the game's thread (kept out of Robolectric's instrumentation, which checks permissions itself). */
	@DoNotInstrument
	static class ExitGuard extends SecurityManager {
		final Thread game;
		volatile Integer status;

		ExitGuard(Thread game) {
			this.game = game;
		}

		@Override
		public void checkExit(int status) {
			if (Thread.currentThread() == game) {
				this.status = status;
				throw new SecurityException("System.exit(" + status + ") is held by the test host");
			}
		}

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkPermission(Permission perm, Object context) {
		}
	}

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
