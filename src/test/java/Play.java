import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts a game and plays a script on it (the host's part: screen, touches, keys, clock):
 * mvn -q test -Dtest=Play -Dgame=cards|shooter -Dscript=FILE
 * Steps, one a line (the script is read as UTF-8): tap X Y | drag X1 Y1 X2 Y2 | key back | key enter |
 * key del [N] | type TEXT | wait MS | wait RRGGBB[,RRGGBB] X Y MS (until the colour comes under the cross, then tap X Y)
 * | shot FILE.png | state | aim [head] RRGGBB[,RRGGBB] [X Y] (swipe the view onto a
 * colour, or the top of its spot, then tap X Y once it is under the cross) | repeat N until TEXT[|TEXT], lines, end (those lines at most N times, until the state shows a TEXT; repeats nest)
 * | restart HOURS (the shooting game's process ends and starts again HOURS later, on its stored data and server)
 * While an Android dialog is showing, touches, keys and typing go to its window, centred on the screen
 * as the shot draws it. The shooting game's stand-in server takes its operator's settings from system
 * properties (see Shooter.start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = { Play.Keyboard.class, Play.Sim.class })
public class Play {
	/** One frame of the game loop. */
	static final int FRAME_MS = 50;

	/** What the host does for one game. */
	interface Game {
		Activity start() throws Exception;

		/** Runs one frame of the game's loop: the main looper's FRAME_MS first, then the game's frame. */
		void frame() throws Exception;

		/** The game's own screen (its surface) as last drawn. */
		Bitmap screen() throws Exception;

		String state() throws Exception;

		void stop();
	}

	Game game;
	/** The activity played (read by the keyboard). */
	static Activity activity;

	@Test
	public void play() throws Exception {
		String name = System.getProperty("game", "cards");
		String script = System.getProperty("script");
		if (script == null) {
			throw new IllegalArgumentException("-Dscript=FILE is needed (steps: tap, drag, key back, wait, shot, state)");
		}
		if (name.equals("cards")) {
			game = new Cards();
		} else if (name.equals("shooter")) {
			game = new Shooter();
		} else {
			throw new IllegalArgumentException("-Dgame=cards|shooter, not " + name);
		}
		activity = game.start();
		shadowOf(Looper.getMainLooper()).idle();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(script), "UTF-8"));
		try {
			int n = 0;
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("repeat ")) {
					List<String> block = new ArrayList<String>();
					int open = 0;
					for (String l; (l = in.readLine()) != null && !((l = l.trim()).equals("end") && open == 0);) {
						open += l.startsWith("repeat ") ? 1 : l.equals("end") ? -1 : 0;
						block.add(l);
					}
					n = repeat(line, block, n);
				} else if (line.startsWith("restart ")) {
					System.out.println("step " + (++n) + ": " + line);
					restart(Double.parseDouble(line.substring(8).trim()), in);
				} else {
					n = run(line, n);
				}
			}
		} finally {
			in.close();
			game.stop();
		}
	}

	/**
	 * repeat N until TEXT[|TEXT...] ... end: the lines between (repeats among them too), at most N times, until the state
	 * shows a TEXT; returns the step count.
	 */
	int repeat(String line, List<String> block, int n) throws Exception {
		String[] w = line.split("\\s+", 4);
		for (int i = Integer.parseInt(w[1]); i > 0 && !shows(game.state(), w[3].split("\\|")); i--) {
			for (int j = 0; j < block.size(); j++) {
				if (block.get(j).startsWith("repeat ")) {
					int k = j + 1;
					for (int open = 0; !(block.get(k).equals("end") && open == 0); k++) {
						open += block.get(k).startsWith("repeat ") ? 1 : block.get(k).equals("end") ? -1 : 0;
					}
					n = repeat(block.get(j), block.subList(j + 1, k), n);
					j = k;
				} else {
					n = run(block.get(j), n);
				}
			}
		}
		System.out.println("step " + (++n) + ": " + line + " -> " + game.state());
		return n;
	}

	static boolean shows(String state, String... texts) {
		for (String text : texts) {
			if (state.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** Plays one line of the script (comments and blank lines skipped), printing its result; returns the step count. */
	int run(String line, int n) throws Exception {
		if (line.length() == 0 || line.startsWith("#")) {
			return n;
		}
		String result = line.startsWith("type ") ? type(line.substring(5)) : step(line.split("\\s+"));
		System.out.println("step " + (++n) + ": " + line + " -> " + result);
		return n;
	}

	/**
	 * restart HOURS: the game's process ends (as after the player quits it) and HOURS later the player
	 * starts it again: a new JVM plays the rest of the script on a copy of the app's stored data, against
	 * the same stand-in server, its clock moved on.
	 */
	void restart(double hours, BufferedReader in) throws Exception {
		if (!(game instanceof Shooter)) {
			throw new IllegalArgumentException("restart: the shooting game's only");
		}
		File rest = File.createTempFile("play", ".play");
		Writer out = new OutputStreamWriter(new FileOutputStream(rest), "UTF-8");
		for (String l; (l = in.readLine()) != null;) {
			out.write(l + "\n");
		}
		out.close();
		((Shooter) game).host.quit();
		File data = Files.createTempDirectory("app").toFile();
		com.jallatro.GameHost.copy(activity.getFilesDir().getParentFile(), data);
		List<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + "/bin/java");
		cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
		cmd.addAll(Arrays.asList("-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
				"-Dgame=shooter", "-Dscript=" + rest, "-Dhost.data=" + data, "-Dhost.server=" + System.getProperty("game.server"),
				"-Dhost.clock=" + (ShadowSystem.currentTimeMillis() + (long) (hours * 3600000))));
		if (System.getProperty("device.sim") != null) {
			cmd.add("-Ddevice.sim=" + System.getProperty("device.sim"));
		}
		cmd.addAll(Arrays.asList("org.junit.runner.JUnitCore", "Play"));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		BufferedReader log = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
		for (String l; (l = log.readLine()) != null;) {
			System.out.println(l);
		}
		if (p.waitFor() != 0) {
			throw new AssertionError("the restarted game's run failed");
		}
	}

	String step(String[] w) throws Exception {
		String cmd = w[0];
		if (cmd.equals("tap")) {
			float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
			touch(MotionEvent.ACTION_DOWN, x, y);
			frames(1);
			touch(MotionEvent.ACTION_UP, x, y);
			frames(1);
			return "ok";
		} else if (cmd.equals("drag")) {
			float x1 = Float.parseFloat(w[1]), y1 = Float.parseFloat(w[2]);
			float x2 = Float.parseFloat(w[3]), y2 = Float.parseFloat(w[4]);
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			for (int i = 1; i <= 5; i++) {
				frames(1);
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			frames(1);
			return "ok";
		} else if (cmd.equals("key") && w[1].equals("back")) {
			Dialog d = dialog();
			for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
				KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
				if (d != null) {
					d.dispatchKeyEvent(e);
				} else {
					activity.dispatchKeyEvent(e);
				}
			}
			frames(1);
			return activity.isFinishing() ? "finishing" : "ok";
		} else if (cmd.equals("key") && w[1].equals("del")) {
			// the keyboard's delete key, N times (default once): the selection or the character before the cursor
			TextView field = field();
			if (field == null) {
				return "no text field has the focus";
			}
			InputConnection ic = field.onCreateInputConnection(new EditorInfo());
			for (int i = w.length > 2 ? Integer.parseInt(w[2]) : 1; i > 0; i--) {
				if (field.getSelectionStart() != field.getSelectionEnd()) {
					ic.commitText("", 1);
				} else {
					ic.deleteSurroundingText(1, 0);
				}
			}
			frames(1);
			return "\"" + field.getText() + "\"";
		} else if (cmd.equals("key") && w[1].equals("enter")) {
			// the keyboard's action key: the focused field's editor action (or a new line where it has none)
			TextView field = field();
			if (field == null) {
				return "no text field has the focus";
			}
			EditorInfo info = new EditorInfo();
			InputConnection ic = field.onCreateInputConnection(info);
			int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
			if (action == EditorInfo.IME_ACTION_NONE || (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
				ic.commitText("\n", 1);
			} else {
				ic.performEditorAction(action);
			}
			frames(1);
			return "ok";
		} else if (cmd.equals("wait") && w.length > 2) {
			// a sniper's wait: a figure on the cross is let walk on and the view swiped ahead of it (by its pace and the
			// last aim's swipe scale); the tap when the colours come under the cross
			int[] colours = colours(w[1]), a = under(colours) ? spot(colours) : null;
			frames(3);
			int[] b = a == null ? null : spot(colours);
			if (b != null && k[0] != 0 && Math.abs(b[0] - a[0]) > 1) {
				step(new String[] { "drag", "200", "300", "" + (200 + Math.max(-100, Math.min(100, -8 * (b[0] - a[0]) / k[0]))), "300" });
			} else if (b != null && under(colours)) {
				step(new String[] { "tap", w[2], w[3] });
				return "standing under the cross, tapped " + w[2] + " " + w[3];
			}
			boolean before = false;
			for (int t = 0; t < Integer.parseInt(w[4]); t += FRAME_MS) {
				boolean now = under(colours);
				if (now && !before) {
					step(new String[] { "tap", w[2], w[3] });
					return "under the cross after " + t + " ms, tapped " + w[2] + " " + w[3];
				}
				before = now;
				frames(1);
			}
			return "not seen";
		} else if (cmd.equals("wait")) {
			frames(Math.max(1, Integer.parseInt(w[1]) / FRAME_MS));
			return "ok";
		} else if (cmd.equals("shot")) {
			File file = new File(w[1]);
			if (file.getAbsoluteFile().getParentFile() != null) {
				file.getAbsoluteFile().getParentFile().mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			shot().compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} else if (cmd.equals("aim")) {
			head = w[1].equals("head");
			if (head) {
				w = Arrays.copyOfRange(w, 1, w.length);
			}
			String seen = aim(colours(w[1]));
			if (w.length > 3 && seen.startsWith("on ")) {
				step(new String[] { "tap", w[2], w[3] });
				seen += ", tapped " + w[2] + " " + w[3];
			}
			return seen;
		} else if (cmd.equals("state")) {
			String toast = ShadowToast.getTextOfLatestToast();
			return game.state() + (toast == null ? "" : " toast=" + toast);
		}
		throw new IllegalArgumentException("unknown step: " + String.join(" ", w));
	}

	/** Whether a pixel of the colours lies next to the screen's centre. */
	boolean under(int... colours) throws Exception {
		Bitmap s = game.screen();
		for (int i = 0; i < 9; i++) {
			if (matches(s.getPixel(399 + i % 3, 239 + i / 3), colours)) {
				return true;
			}
		}
		return false;
	}

	/** RRGGBB[,RRGGBB...] */
	static int[] colours(String list) {
		String[] hex = list.split(",");
		int[] colours = new int[hex.length];
		for (int i = 0; i < hex.length; i++) {
			colours[i] = Integer.parseInt(hex[i], 16);
		}
		return colours;
	}

	/** Whether the pixel is one of the colours (each channel within 10). */
	static boolean matches(int c, int... colours) {
		for (int colour : colours) {
			if (Math.abs((c >> 16 & 255) - (colour >> 16 & 255)) <= 10 && Math.abs((c >> 8 & 255) - (colour >> 8 & 255)) <= 10
					&& Math.abs((c & 255) - (colour & 255)) <= 10) {
				return true;
			}
		}
		return false;
	}

	/** Types text into the focused text field as a keyboard does (through the field's input connection). */
	String type(String text) throws Exception {
		TextView field = field();
		if (field == null) {
			return "no text field has the focus";
		}
		field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
		frames(1);
		return "\"" + field.getText() + "\"";
	}

	/**
	 * A player's eye and thumb: swipes the view (from 200 300) until the spot of the colours (RRGGBB,RRGGBB...)
	 * nearest the screen's centre lies under it, learning from each swipe how far the spot moves; "not seen" when no such
	 * spot shows within 200 pixels of the centre, also after looking to either side. A spot that stays put on the
	 * screen while the view turns (the player's own figure) is passed over.
	 */
	String aim(int... colour) throws Exception {
		k = new float[2];
		skip = null;
		int[] p = spot(colour);
		for (int t = 1; p == null && t <= 10; t++) {
			step(new String[] { "drag", "200", "300", "" + (200 + (t % 2 == 1 ? 60 : -60) * t), "300" });
			frames(2);
			p = spot(colour);
		}
		for (int i = 0; i < 15 && p != null; i++) {
			float[] d = { p[0] - 400, p[1] - 240 }, s = new float[2];
			if (Math.abs(d[0]) <= 2 && Math.abs(d[1]) <= 2) {
				return "on " + p[0] + " " + p[1];
			}
			for (int a = 0; a < 2; a++) {
				s[a] = Math.abs(d[a]) <= 2 ? 0 : k[a] == 0 ? -Math.signum(d[a]) * 15 : Math.max(-100, Math.min(100, -d[a] / k[a]));
			}
			step(new String[] { "drag", "200", "300", "" + (200 + s[0]), "" + (300 + s[1]) });
			frames(2);
			int[] q = spot(colour);
			// (a swipe under 2 pixels turns nothing: the pad takes it for jitter)
			if (q != null && Math.abs(q[0] - p[0]) <= 1 && Math.abs(q[1] - p[1]) <= 1 && Math.max(Math.abs(s[0]), Math.abs(s[1])) >= 2) {
				skip = skip == null ? new boolean[blob.length] : skip;
				for (int j = 0; j < skip.length; j++) {
					skip[j] |= blob[j];
				}
				q = spot(colour);
				k = new float[2];
			}
			for (int a = 0; a < 2 && q != null; a++) {
				if (s[a] != 0 && q[a] != p[a]) {
					k[a] = (q[a] - p[a]) / s[a];
				}
			}
			p = q;
		}
		return p == null ? "not seen" : "near " + p[0] + " " + p[1];
	}

	/** How far the spot moved on the screen per pixel swiped, across and down, as aim last learned it. */
	float[] k = new float[2];
	/** Screen pixels aim passes over, and the pixels of the last spot found. */
	boolean[] skip, blob;
	/** Whether aim takes the top of a spot (a figure's head: the middle of its top, a fifth of its width down) rather than its middle. */
	boolean head;

	/**
	 * The middle of the spot of any of the colours (each channel within 10, not skipped) nearest the screen's centre,
	 * or null; its pixels (all those of the colours joined to it) are left in blob.
	 */
	int[] spot(int... colours) throws Exception {
		Bitmap s = game.screen();
		int w = s.getWidth(), h = s.getHeight(), best = 200 * 200 + 1, bx = 0, by = 0;
		int[] px = new int[w * h];
		s.getPixels(px, 0, w, 0, 0, w, h);
		boolean[] match = new boolean[w * h];
		for (int i = 0; i < px.length; i++) {
			int c = px[i], dist2 = (i % w - 400) * (i % w - 400) + (i / w - 240) * (i / w - 240);
			match[i] = matches(c, colours) && !(skip != null && skip[i]);
			if (match[i] && dist2 < best) {
				best = dist2;
				bx = i % w;
				by = i / w;
			}
		}
		if (best > 200 * 200) {
			return null;
		}
		blob = new boolean[w * h];
		java.util.ArrayDeque<Integer> todo = new java.util.ArrayDeque<Integer>();
		todo.add(by * w + bx);
		blob[by * w + bx] = true;
		while (!todo.isEmpty()) {
			int i = todo.poll();
			// also two pixels on, over the cross's lines
			for (int j : new int[] { i - 1, i + 1, i - w, i + w, i - 2, i + 2, i - 2 * w, i + 2 * w }) {
				if (j >= 0 && j < w * h && Math.abs(j % w - i % w) <= 2 && match[j] && !blob[j]) {
					blob[j] = true;
					todo.add(j);
				}
			}
		}
		if (head) {
			// the spot's top rows give the head's middle and the figure's width (its lower part may be hidden)
			int top = 0, left = w, right = 0;
			while (!blob[top]) {
				top++;
			}
			top /= w;
			for (int i = top * w; i < Math.min(h, top + 3) * w; i++) {
				if (blob[i]) {
					left = Math.min(left, i % w);
					right = Math.max(right, i % w);
				}
			}
			return new int[] { (left + right) / 2, top + (right - left) / 5 };
		}
		int n = 0, sx = 0, sy = 0;
		for (int y = Math.max(0, by - 12); y < Math.min(h, by + 13); y++) {
			for (int x = Math.max(0, bx - 12); x < Math.min(w, bx + 13); x++) {
				if (blob[y * w + x]) {
					n++;
					sx += x;
					sy += y;
				}
			}
		}
		return new int[] { sx / n, sy / n };
	}

	/** A touch at screen coordinates: to a showing dialog's window (placed as shot() draws it), else to the activity. */
	void touch(int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		Dialog d = dialog();
		if (d != null) {
			View decor = d.getWindow().getDecorView();
			Bitmap screen = game.screen();
			place(decor, screen.getWidth(), screen.getHeight());
			e.offsetLocation(-(screen.getWidth() - decor.getWidth()) / 2f, -(screen.getHeight() - decor.getHeight()) / 2f);
			d.dispatchTouchEvent(e);
		} else {
			activity.dispatchTouchEvent(e);
		}
		e.recycle();
	}

	/** The Android dialog showing over the game, or null. */
	static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** The text field with the focus in the window in front (a showing dialog's, else the activity's), or null. */
	static TextView field() {
		Dialog d = dialog();
		View v = (d != null ? d.getWindow() : activity.getWindow()).getCurrentFocus();
		return v instanceof TextView && v.onCheckIsTextEditor() ? (TextView) v : null;
	}

	/** The device's input method: a view is active in it while a text field has the focus of the window in front. */
	@Implements(InputMethodManager.class)
	public static class Keyboard extends ShadowInputMethodManager {
		@Implementation
		@Override
		protected boolean isActive() {
			return activity != null && field() != null;
		}
	}

	/** The device's SIM card: its operator (MCC and MNC, e.g. 46000) from -Ddevice.sim, else none. */
	@Implements(TelephonyManager.class)
	public static class Sim extends ShadowTelephonyManager {
		@Implementation
		@Override
		protected String getSimOperator() {
			return System.getProperty("device.sim", super.getSimOperator());
		}
	}

	/** Lets n frames of game time go by (each: the main looper's 50 ms and work, then the game's frame). */
	void frames(int n) throws Exception {
		for (int i = 0; i < n && !activity.isFinishing(); i++) {
			game.frame();
		}
	}

	/** The screen: the game's surface, the views over it and an open dialog. */
	Bitmap shot() throws Exception {
		Bitmap bmp = game.screen().copy(Bitmap.Config.ARGB_8888, true);
		Canvas c = new Canvas(bmp);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			if (!(v instanceof SurfaceView) && v.getVisibility() == View.VISIBLE) {
				drawView(c, v, bmp.getWidth(), bmp.getHeight());
			}
		}
		Dialog d = dialog();
		if (d != null) {
			drawView(c, d.getWindow().getDecorView(), bmp.getWidth(), bmp.getHeight());
		}
		return bmp;
	}

	static void drawView(Canvas c, View v, int w, int h) {
		place(v, w, h);
		c.save();
		c.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
		v.draw(c);
		c.restore();
	}

	/** Lays out a view that has no size yet, at most the screen's. */
	static void place(View v, int w, int h) {
		if (v.getWidth() == 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		}
	}

	// ---------------------------------------------------------------- the card game
	/** com.belsanex.landlords.GameActivity, hosted by the card game's test table (its stand-in server, a Bitmap surface, the loop's frames). */
	static class Cards implements Game {
		com.belsanex.landlords.CardTable table = new com.belsanex.landlords.CardTable();

		public Activity start() throws Exception {
			return table.start().activity;
		}

		public void frame() throws Exception {
			table.frames(1);
		}

		public Bitmap screen() {
			return table.screen;
		}

		public String state() {
			return table.state();
		}

		public void stop() {
			table.stop();
		}
	}

	// ---------------------------------------------------------------- the shooting game
	/** com.jallatro.riskSnipe2.MainActivity, hosted by the shooting game's test host (its stand-in server, the GL thread's part, the frames). */
	static class Shooter implements Game {
		com.jallatro.GameHost host = new com.jallatro.GameHost();

		/**
		 * The stand-in server's operator settings, set before the game starts:
		 * -Dserver.giftCodes=CODE=rewards;CODE2=rewards (each code with its rewards "item:amount;...",
		 * so a part without '=' belongs to the code before it), -Dserver.events=EVENT|EVENT (config item
		 * 49's entries, '|' between them), -Dserver.version=N (the newest version the update check offers),
		 * -Dserver.flags=F/F/F/F/F/F (the operator flags, config item 35),
		 * -Dserver.quests=VERSIONS~TARGET~WEIGHTS~ORDER~EXTRAS~REWARDS (the server quests, config item 48).
		 */
		public Activity start() throws Exception {
			String code = null;
			for (String part : System.getProperty("server.giftCodes", "").split(";")) {
				int eq = part.indexOf('=');
				if (eq > 0) {
					code = part.substring(0, eq);
					host.server.giftCodes.put(code, part.substring(eq + 1));
				} else if (code != null && part.length() > 0) {
					host.server.giftCodes.put(code, host.server.giftCodes.get(code) + ";" + part);
				}
			}
			for (String event : System.getProperty("server.events", "").split("\\|")) {
				if (event.length() > 0) {
					host.server.events.add(event);
				}
			}
			host.server.latestVersion = Integer.getInteger("server.version", 0);
			host.server.flags = System.getProperty("server.flags", "");
			host.server.quests = System.getProperty("server.quests", "");
			return host.start().activity;
		}

		/** In a battle: the enemies' shots (their muzzle flashes come up) and the hits on the hero (his HP going down). */
		int enemyShots, heroHits, hp;
		java.util.Map<Object, Boolean> flashes = new java.util.IdentityHashMap<>();

		public void frame() throws Exception {
			host.frames(1);
			if (!(host.screenShown() instanceof com.jallatro.ui.home.BattleScene)) {
				enemyShots = heroHits = hp = 0;
				flashes.clear();
				return;
			}
			for (com.jallatro.actor.Soldier enemy : com.jallatro.config.GameManager.getTaskData().state.units) {
				boolean shown = enemy.deathEffect != null && enemy.deathEffect.getVisibility();
				Boolean was = flashes.put(enemy, shown);
				enemyShots += shown && was != Boolean.TRUE ? 1 : 0;
			}
			int now = com.jallatro.config.GameManager.getRoleInfo().getHp();
			heroHits += now < hp ? 1 : 0;
			hp = now;
		}

		public Bitmap screen() {
			return host.screen();
		}

		public String state() throws Exception {
			return host.state() + (host.screenShown() instanceof com.jallatro.ui.home.BattleScene ? " hp=" + hp + " enemyShots=" + enemyShots + " heroHits=" + heroHits : "");
		}

		public void stop() {
			host.stop();
		}
	}
}
