/*
 * Builds and runs the in-battle HUD on an 800x480 screen. onShow creates the widgets and one of
 * four top panels (pvp, endless, mission or normal stage). It then hides and disables the scene
 * until setPlayMode or setInteractive(false) brings it back. Battle state lives in GameManager's
 * task, state and game data; the scene reads it to refresh labels and answers numbered messages in
 * handleMessage. Effects are actions scheduled on nodes, and several of them first cancel that
 * node's running actions through ActionManager so a replay starts clean. enterScene and exitScene
 * switch the aiming view on and off, and startBattle and hideBattleHud show and hide the reload
 * bar.
 */
package com.jallatro.ui.home;

import app.action.Action;
import app.action.ActionLoop;
import app.action.ActionManager;
import app.action.ActionParallel;
import app.action.Delay;
import app.action.LazyMove;
import app.action.Move;
import app.action.MoveTo;
import app.action.RotateTo;
import app.action.SetVisible;
import app.input.TouchTarget;
import app.scene.Button2;
import app.scene.Node;
import app.scene.Point;
import app.scene.Rect2;
import app.scene.SceneManager;
import app.scene.Screen;
import app.scene.Size;
import app.scene.TextBlock;
import app.scene.TextNode;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.battle.BattleController;
import com.jallatro.combat.RoundStats;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.daba.DabaGiveUpDialog;
import com.jallatro.daba.DabaManager;
import com.jallatro.ui.dialog.GuideScene;
import com.jallatro.endless.EndlessData;
import com.jallatro.endless.PvpGiveUpAction;
import com.jallatro.honor.HonorManager;
import com.jallatro.honor.PvpGiveUpButton;

public final class BattleScene extends Screen {

	private JoystickPad joystick = null;
	public ScaleBar scaleBar = null;

	private TextBlock infoText = null;

	Button2 fireButton = null;
	private Button2 downButton = null;
	private Button2 reloadButton = null;
	private Button2 leftButton = null;
	private Button2 rightButton = null;
	Node ammoNode = null;
	/**
	 * Five bullet icons of the reload bar; updateAmmoBar shows the first n and hides the rest.
	 */
	private TextNode[] ammoBullets = new TextNode[5];
	TextBlock hudText = null;
	private TextNode hpBack = null;
	private TextNode hpBar = null;
	private TextNode hpDelta = null;
	private Button2 pauseButton = null;
	private TextNode timeBack = null;
	private TextBlock timeText = null;
	TextNode aimNode = null;
	private TextNode aimBack = null;
	private TextNode aimText = null;
	/**
	 * Four consumable buttons, each created with its own index.
	 */
	private ItemButton[] itemButtons = new ItemButton[4];
	private Button2 gunButton = null;
	private TextBlock freeText = null;
	TextNode hitBlood = null;
	private ComboPanel comboPanel = null;

	TextNode tipNode = null;
	TextNode dopeNode = null;
	private TextNode armorBulletNode = null;
	private TextNode armorIcon = null;
	/**
	 * Hit-direction cues for the eight outer cells of a 3x3 grid, indexed as showAttackCue
	 * computes them.
	 */
	private TextNode[] attackEffects = new TextNode[8];
	private TextNode moneyIcon = null;
	private TextBlock moneyText = null;

	private TextNode scoreBack = null;
	private TextBlock scoreText = null;
	private TextBlock rankText = null;
	private TextBlock leftCount = null;
	private TextBlock rightCount = null;
	private TextBlock killTypeText = null;
	private TextBlock killCountText = null;
	private TextBlock pvpScoreText = null;
	private TextBlock pvpRankText = null;
	private Button2 prizeButton = null;
	private TextNode scoreNode = null;
	Button2 buyButton = null;
	private TextBlock bulletCountText = null;
	/**
	 * Mission-mode result slots; each index has either a number in bulletSlots or the empty icon
	 * in emptySlots visible, never both.
	 */
	private TextBlock[] bulletSlots = new TextBlock[4];
	private TextNode[] emptySlots = new TextNode[4];

	/**
	 * Last second written to timeText, so updateTimer rewrites the label and plays its warning
	 * sound at most once per second.
	 */
	private int lastSecond = 0;

	Node messageNode = null;

	/**
	 * One-shot flag: when set, the next onBackPressed clears it instead of calling updateZoom.
	 */
	public boolean skipPause = false;

	/**
	 * Gap between a target zoom and the current field of view, set just before the enter or exit
	 * action is scheduled.
	 */
	float ratioOffset = 0;

	/**
	 * Lets draw show hitBlood while the scene itself is hidden; setPlayMode clears it.
	 */
	boolean hitEffectReady = false;

	public BattleScene() {
		setIndex(2);
	}

	private int spareCounter = 0;

	/**
	 * Reshapes the HUD for mission mode. It hides the HP bar, item buttons and gun button and
	 * turns the pause button into a back button. It adds a prize button ordered relative to
	 * pauseButton and a score panel with a buy button and four result slots. It needs hpBack,
	 * itemButtons, gunButton and pauseButton to exist already, which is why onShow calls it only
	 * after building them.
	 */
	private void setupDabaLayout() {
		hpBack.setVisible(false);
		for (int i = 0; i < itemButtons.length; i++) {
			itemButtons[i].setVisible(false);
			itemButtons[i].setEnabled(false);
		}

		gunButton.setVisible(false);
		gunButton.setEnabled(false);
		pauseButton.setDefaultText("Daba_Btn_Back");
		pauseButton.setPressedText("Daba_Btn_Back_pre");

		prizeButton = new OptionsButton2(this, "Daba_Btn_Prize");
		prizeButton.setPressedText("Daba_Btn_Prize_pre");
		prizeButton.enableMultiTouch();
		addChild(prizeButton);
		// Places the prize button in draw order next to the pause button instead of leaving it on
		// top of the children added later.
		prizeButton.reorderAmong(pauseButton, -1);

		scoreNode = new TextNode("Daba_Score", 680, 100);
		addChild(scoreNode);

		buyButton = new SaveButton(this, "Daba_Btn_Buy");
		buyButton.setPressedText("Daba_Btn_Buy_pre");
		// Hit area is offset 50px to the right inside the score panel and is 140x40.
		buyButton.setHitArea(new Rect2(50, 0, 140, 40));
		buyButton.enableMultiTouch();
		scoreNode.addChild(buyButton);

		for (int i = 0; i < 4; i++) {
			bulletSlots[i] = new TextBlock("", new Point(60, 18 + i * 28), new Size(80, 18), 4);
			scoreNode.addChild(bulletSlots[i]);

			emptySlots[i] = new TextNode("Game_Daba_Bullet", 60, 18 + i * 29);
			scoreNode.addChild(emptySlots[i]);
		}

		bulletCountText = new TextBlock("", new Point(55, 143), new Size(80, 24), 4);
		scoreNode.addChild(bulletCountText);

		refreshDabaBullets();
	}

	/**
	 * Fills the normal-mode top panel from the current stage cell. The objective type comes from
	 * stageDifficulties[cell]: 0 shows dead count over score, 1 shows leader deaths over
	 * multiplier, 2 shows silent kills over spawn count, 3 shows a boss name, and any other value
	 * hides the counter.
	 */
	private void refreshTopLabels() {
		// The labels exist only in normal mode, so calls made in other modes stop here.
		if (killTypeText == null || killCountText == null)
			return;
		if (GameManager.getTaskData().isPvpMode()) {
			killTypeText.setVisible(false);
			killCountText.setVisible(false);
			return;
		}

		byte difficulty = GameManager.getStateData().getDifficulty();
		int cell = GameManager.getStateData().getCurrentCell();
		int type = GameConfig.stageDifficulties[cell];

		killTypeText.setVisible(true);
		killTypeText.setText(GameConfig.killTypeLabels[GameManager.getStateData().getCellCost()]);
		switch (type) {
			case 0:
				killCountText.setVisible(true);
				killCountText.setText("" + GameManager.getGameData().countDead() + "/" + GameManager.getGameData().score);
				break;
			case 1:
				killCountText.setVisible(true);
				GameManager.getGameData();
				killCountText.setText("" + RoundStats.countLeaderDeaths() + "/" + GameManager.getGameData().multiplier);
				break;
			case 2:
				killCountText.setVisible(true);
				killCountText.setText("" + GameManager.getGameData().silentKills + "/" + GameManager.getGameData().spawnCount);
				break;
			case 3:
				killCountText.setVisible(true);
				// Spawn rows for this difficulty and cell; the first row whose first column is 12
				// to 14 gives the bossNames index in its second column, and the name stays empty
				// if no row matches.
				int[][] current = GameConfig.enemySpawnTables[difficulty][cell];
				String bossName = "";
				for (int i = 0; i < current.length; i++) {
					if (current[i][0] >= 12 && current[i][0] <= 14) {
						bossName = GameConfig.bossNames[current[i][1]];
						break;
					}
				}
				killCountText.setText(bossName);
				break;
			default:
				killCountText.setVisible(false);
				break;
		}
	}

	/**
	 * Reads four hit results, where -1 marks an unused shot. For example [5, -1, -1, -1] shows "5"
	 * in slot 0 and empty icons in slots 1 to 3. The counter below shows the spin count as, for
	 * example, "X3".
	 */
	private void refreshDabaBullets() {
		int[] results = DabaManager.getInstance().getHitResults();
		for (int i = 0; i < 4; i++) {
			if (results[i] == -1) {
				bulletSlots[i].setVisible(false);
				emptySlots[i].setVisible(true);
			} else {
				bulletSlots[i].setText("" + results[i]);
				bulletSlots[i].setVisible(true);
				emptySlots[i].setVisible(false);
			}
		}
		bulletCountText.setText("X" + DabaManager.getInstance().getSpinCount());
	}

	/**
	 * Shows the weapon button only for weapon types 0 to 3, whose icon names come from
	 * itemNamesEn. Any other value, including a negative one, disables and hides the button.
	 * freeText is hidden first and shown again only by the looping animation.
	 */
	private void refreshGunButton() {
		freeText.setVisible(false);
		int gun = GameManager.getTaskData().getWeaponType();
		if (gun >= 0 && gun < 4) {
			gunButton.setEnabled(true);
			gunButton.setDefaultText("Game_Btn_" + GameConfig.itemNamesEn[gun]);
			gunButton.setPressedText("Game_Btn_" + GameConfig.itemNamesEn[gun] + "_pre");

			// The loop snaps the button 150px left at half scale, shows it (SetVisible(false)
			// hides nothing), then eases it back while growing to 1.2x.
			ActionParallel toLeft = new ActionParallel(new Move(0.01f, 0, -150), gunButton,
					new MoveTo(0.01f, 0.5f, 0.5f), gunButton);
			ActionParallel toRight = new ActionParallel(new Move(0.5f, 0, 150), gunButton,
					new MoveTo(0.5f, 1.2f, 1.2f), gunButton);
			ActionParallel showFree = new ActionParallel();
			showFree.add(new SetVisible(false), freeText);

			ActionLoop warp = new ActionLoop();
			warp.add(toLeft);
			warp.add(new SetVisible(false));
			warp.add(toRight);
			warp.add(showFree);
			gunButton.schedule(warp);
		} else {
			gunButton.setEnabled(false);
			gunButton.setVisible(false);
		}
	}

	/**
	 * Restarts the banner tip: its old actions are cancelled and its state and position reset. It
	 * then schedules a rotate-to-20, pause, rotate-back sequence with repeat count 5, followed by
	 * ShowCoverAction.
	 */
	private void playTipAnimation() {
		tipNode.setVisible(true);
		ActionManager.getInstance().removeTarget(tipNode);
		tipNode.setState(0);
		tipNode.setPosition(480, 210);
		RotateTo rotate1 = new RotateTo(0.4f, 20);
		Delay delay = new Delay(0.2f);
		RotateTo rotate2 = new RotateTo(0.4f, 0);
		ShowCoverAction endAction = new ShowCoverAction(this);
		ActionLoop change = new ActionLoop(rotate1, delay);
		change.add(rotate2);
		change.setRepeatCount(5);
		tipNode.schedule(new ActionLoop(change, endAction));
	}

	/**
	 * Stops any pending flash on hitBlood before hiding it, so a running sequence cannot make it
	 * visible again.
	 */
	private void hideHitBlood() {
		ActionManager.getInstance().removeTarget(hitBlood);
		hitBlood.setVisible(false);
	}

	/**
	 * Maps force to 0 to 5 bullets by (force + 10) / 20, truncated and clamped. For example 45
	 * gives 55 / 20 = 2.75, so 2 bullets show. -30 gives -1, which is clamped to 0. 200 gives 10,
	 * which is clamped to 5.
	 */
	void updateAmmoBar(float force) {
		int value = (int) ((force + 10) / 20);
		if (value > 5)
			value = 5;
		else if (value < 0)
			value = 0;
		for (int i = 0; i < value; i++)
			ammoBullets[i].setVisible(true);
		for (int i = value; i < 5; i++)
			ammoBullets[i].setVisible(false);
	}

	/**
	 * Floats a money label from the given point: the icon starts at state 20 and, over one second,
	 * rises 50px while RotateTo brings it to 0. SetVisible(true) then runs as the final step.
	 */
	void showPointsPopup(int points, float startX, float startY) {
		moneyIcon.setPosition(startX, startY);
		moneyText.setText("" + points);
		moneyIcon.setVisible(true);
		moneyIcon.setState(20);
		ActionParallel animation = new ActionParallel(new Move(1.0f, 0, -50), moneyIcon, new RotateTo(1.0f, 0),
				moneyIcon);
		moneyIcon.schedule(new ActionLoop(animation, new SetVisible(true)));
	}


	/**
	 * Picks the give-up or pause path by mode. Pvp, endless and mission modes pause the scene
	 * layers and open their own dialog, and endless also sets the task running first. Any other
	 * mode only toggles the pause state.
	 */
	public static void showResultDialog() {
		if (GameManager.getTaskData().isPvpMode()) {
			SceneManager.getInstance().pauseLayers();
			new PvpGiveUpButton().show();
		} else if (GameManager.getTaskData().isEndlessMode()) {
			SceneManager.getInstance().pauseLayers();
			GameManager.getTaskData().setRunning(true);
			new PvpGiveUpAction().show();
		} else if (GameManager.getTaskData().isMissionMode()) {
			SceneManager.getInstance().pauseLayers();
			new DabaGiveUpDialog().show();
		} else {
			GameManager.getTaskData().togglePause();
		}
	}

	public final void hideTip() {
		tipNode.setVisible(false);
		ActionManager.getInstance().removeTarget(tipNode);
	}

	/**
	 * Turns a hit offset into a cell of a 3x3 grid as column + 3 * row. The column is 0 left, 1
	 * inside the X dead zone, 2 right. The row is 0 above +deadZoneY, 1 inside, 2 below
	 * -deadZoneY. Cells above the skipped centre 4 shift down by one to fit the 8-slot array. For
	 * example a hit right of and below the dead zones gives 2 + 6 = 8, which becomes 7.
	 */
	public final void showAttackCue(float x, float y) {
		// 3x3 grid of hit directions; the centre cell has no effect
		int direction = 0;
		if (x < -GameConfig.hitDeadZoneX)
			direction = 0;
		else if (x > GameConfig.hitDeadZoneX)
			direction = 2;
		else
			direction = 1;
		if (y < -GameConfig.hitDeadZoneY)
			direction += 6;
		else if (y > GameConfig.hitDeadZoneY)
			direction += 0;
		else
			direction += 3;
		if (direction != 4) {
			if (direction > 4)
				direction -= 1;
			ActionManager.getInstance().removeTarget(attackEffects[direction]);
			attackEffects[direction].setVisible(true);
			attackEffects[direction].setState(30);
			// The cue starts at state 30 and, after 2 seconds, RotateTo brings it to 0 over 0.5
			// seconds before ReleaseAction runs.
			ActionLoop attackAction = new ActionLoop(new Delay(2.0f), new RotateTo(0.5f, 0));
			attackAction.add(new ReleaseAction(this));
			attackEffects[direction].schedule(attackAction);
		}
	}

	/**
	 * An index outside 0 to 3, such as -1, refreshes every item button; a valid index refreshes
	 * only that one.
	 */
	public final void refreshItemButtons(int change) {
		if (change < 0 || change >= itemButtons.length) {
			for (int i = 0; i < itemButtons.length; i++)
				itemButtons[i].refreshCount();
		} else {
			itemButtons[change].refreshCount();
		}
	}

	/**
	 * Reacts to scene messages by type. 3 refreshes item counts, 4 handles back, 8 shows combos or
	 * weapon tips chosen by the Integer param, 10 switches the aim label for fire state 2, and 17
	 * updates the pvp score pair. 20 refreshes the gun button, 21 pops a "+amount" money label, 22
	 * refreshes the top panel, and 33 and 34 refresh the mission results. Types 8 and 21 cast
	 * param to Integer, so they need one.
	 */
	@Override
	public final void handleMessage(int msgType, Object param) {
		switch (msgType) {
			case 3:
				for (int i = 0; i < itemButtons.length; i++)
					itemButtons[i].refreshCount();
				break;
			case 4:
				onBackPressed();
				break;
			case 8:
				switch (((Integer) param).intValue()) {
					case 0:
						// Param 0 and param 1 both show the current combo count and differ only in
						// the boolean flag passed to showCombo.
						comboPanel.showCombo(GameManager.getTaskData().timer.getComboCount(), false);
						break;
					case 1:
						comboPanel.showCombo(GameManager.getTaskData().timer.getComboCount(), true);
						break;
					case 2:
						tipNode.setText("Game_Tip_RPG");
						MusicPlayer.playSoundThrottled(30);
						playTipAnimation();
						break;
					case 3:
						tipNode.setText("Game_Tip_ShouLei");
						playTipAnimation();
						break;
					case 4:
						tipNode.setText("Game_Tip_AirAttack");
						playTipAnimation();
						break;
				}
				break;
			// Fire state 2 switches to the armor-bullet label and icon; any other state restores
			// the default aim label.
			case 10:
				if (GameManager.getTaskData().getFireState() == 2) {
					aimText.setText("Game_Aim_ArmorBullet");
					armorIcon.setVisible(true);
				} else {
					aimText.setText("Game_Aim0");
					armorIcon.setVisible(false);
				}
				break;
			case 17:
				leftCount.setText("" + GameManager.getGameData().waveIndex);
				rightCount.setText("" + GameManager.getGameData().pauseCount);
				break;
			case 20:
				refreshGunButton();
				break;
			case 21:
				int amount = ((Integer) param).intValue();
				moneyIcon.setPosition(380, 230);
				moneyText.setText("+" + amount);
				moneyIcon.setVisible(true);
				moneyIcon.setState(20);
				ActionParallel pointAnim = new ActionParallel(new Move(1.0f, 0, -50), moneyIcon, new RotateTo(1.0f, 0),
						moneyIcon);
				moneyIcon.schedule(new ActionLoop(pointAnim, new SetVisible(true)));
				break;
			// In endless mode the best score shown is the larger of the stored level and the
			// current kills. For example stored 40 and current 55 show 55 as best and 55 as
			// current. Other modes rebuild the normal top panel, which does nothing in pvp.
			case 22:
				if (GameManager.getTaskData().isEndlessMode()) {
					GameManager.getTaskData();
					int kills = BattleController.calculateScore();
					int best = EndlessData.getInstance().getLevel();
					if (best < kills)
						best = kills;
					pvpScoreText.setText("" + best);
					pvpRankText.setText("" + kills);
				} else {
					refreshTopLabels();
				}
				break;
			case 33:
				refreshDabaBullets();
				break;
			case 34:
				// Shows the bundle price as a negative popup near the buy panel, then redraws the
				// results and spin count.
				showPointsPopup(-GameConfig.bundlePrice, 660, 285);
				refreshDabaBullets();
				break;
		}
	}

	/**
	 * Advances the battle state once per scene update, after the base class has updated the
	 * children.
	 */
	@Override
	protected final void update(long step, Object param) {
		super.update(step, param);
		GameManager.getTaskData().update(step);
	}

	/**
	 * Enters the aiming view. Score panels are hidden, and ratioOffset holds the gap between the
	 * scale bar's ratio and the current field of view. BoostTickAction is scheduled on the scene,
	 * followed by advanceAction when one is given. The zoom bar and down button are enabled, and
	 * the crosshair node is hidden.
	 */
	public final void enterScene(Action advanceAction) {
		if (scoreBack != null)
			scoreBack.setVisible(false);
		if (scoreNode != null)
			scoreNode.setVisible(false);

		ratioOffset = scaleBar.getRatio() - GameManager.getTaskData().aimController.getFov();
		BoostTickAction enterAction = new BoostTickAction(this);
		if (advanceAction != null) {
			schedule(new ActionLoop(enterAction, advanceAction));
		} else {
			schedule(enterAction);
		}
		downButton.setVisible(true);
		downButton.setEnabled(true);
		aimBack.setVisible(true);
		scaleBar.setEnabled(true);
		aimNode.setVisible(false);
	}

	/**
	 * Places a 272x182 blood-and-glass effect up and to the left of the hit point, clamped to the
	 * 800x480 screen. For example a hit at (100, 500) gives (-172, 318), which is clamped to (0,
	 * 298). While aiming, the position snaps to x 55 or 265 and y 0 or 162, depending on which
	 * half of the screen it fell in. New nodes are added on each call.
	 */
	public final void spawnHitEffect(Point position) {
		Point itemSize = new Point(272.0f, 182.0f);
		Point itemScale = new Point(1.0f, 1.0f);
		float rx = position.x - itemSize.x * itemScale.x;
		float ry = position.y - itemSize.y * itemScale.y;
		if (rx < 0)
			rx = 0;
		if (rx > 800 - itemSize.x)
			rx = 800 - itemSize.x;
		if (ry < 0)
			ry = 0;
		if (ry > 480 - itemSize.y)
			ry = 480 - itemSize.y;
		if (GameManager.getTaskData().isAiming()) {
			rx = (rx < 400) ? 55 : 265;
			ry = (ry < 240) ? 0 : 162;
		}

		TextNode bloodEffect = new TextNode("Game_blood", rx, ry, itemScale.x, itemScale.y);
		TextNode glassEffect = new TextNode("Game_glass_break", rx, ry, itemScale.x, itemScale.y);
		addChild(bloodEffect);
		addChild(glassEffect);
		glassEffect.setState(25);

		glassEffect.schedule(new ActionLoop(new RotateTo(1.5f, 0), new PressCheckAction(this)));
		bloodEffect.setState(25);
		bloodEffect.schedule(new MoveTo(0.8f, new Point(0.8f, 1.2f), 1, 0));
		bloodEffect.schedule(new ScaleCheckAction(this));
	}

	/**
	 * Builds the boss alert inside ballNode, which is moved up 60px and sized to the screen; a
	 * null node is ignored. The two bars start 800px off the left and right edges. The first
	 * slides back in over 0.2 seconds, the second runs ShakeAction, and ShowRewardAction receives
	 * the light, alert and both bars.
	 */
	public final void setupBoss(Node ballNode) {
		if (ballNode == null)
			return;
		ballNode.setPosition(0, -60);
		ballNode.setBoundsSize(800, 480);
		TextNode spindle1 = new TextNode("game_boss", 91, 81);
		spindle1.addChild(new TextNode("game_bossR", 512, 10));
		ballNode.addChild(spindle1);

		TextNode spindle2 = new TextNode("game_boss", 91, 81);
		spindle2.addChild(new TextNode("game_bossR", 512, 10));
		ballNode.addChild(spindle2);

		TextNode radialLight = new TextNode("game_boss_ligth", 0, 91);
		radialLight.setVisible(false);
		ballNode.addChild(radialLight);

		TextNode flakeEffect = new TextNode("game_boss_trans", 275, 98);
		TextNode txtReward = new TextNode("game_boss_alert", 230, 103, 0.4539f, 0.4646f);
		txtReward.alignTo(0.3f, 0.3f, 1, 1);

		ballNode.addChild(flakeEffect);
		ballNode.addChild(txtReward);

		spindle1.setPosition(spindle1.getX() - 800, spindle1.getY());
		spindle2.setPosition(spindle2.getX() + 800, spindle2.getY());
		spindle1.schedule(new Move(0.2f, 800, 0));
		spindle2.schedule(new ShakeAction(this));
		flakeEffect.schedule(new ShowRewardAction(this, radialLight, txtReward, spindle1, spindle2));
	}

	/**
	 * Skips drawing while more than one layer is open, or while the single layer has the guide
	 * close-up active. After the normal draw, hitBlood is drawn on its own when the scene is
	 * hidden but hitEffectReady is set.
	 */
	@Override
	public final void draw(Object gl) {
		// nothing is drawn while another layer or an unfinished guide covers the scene
		if (SceneManager.getInstance().getLayerCount() > 1
				|| (SceneManager.getInstance().getLayerCount() == 1 && GuideScene.getInstance().closeUpActive))
			return;

		super.draw(gl);

		if (!isVisible() && hitEffectReady) {
			hitBlood.draw(gl);
		}
	}

	/**
	 * Shows a banner message; null text is ignored and any earlier banner is cancelled and removed
	 * first. With showShield the scene's input is disabled. The banner starts 800px left of its
	 * place, slides in, waits 1.5 seconds, slides a further 800px, and then runs ToggleAction with
	 * the same flag. While aiming with input enabled, aim mode is left first and the slide
	 * sequence is handed to RemoveSpriteAction instead of being scheduled here.
	 */
	public final void showMessage(String text, int fontType, boolean showShield) {
		if (text == null)
			return;
		if (messageNode != null) {
			ActionManager.getInstance().removeTarget(messageNode);
			messageNode.remove();
			messageNode = null;
		}
		if (showShield) {
			setEnabled(false);
		}
		messageNode = new Node();
		messageNode.setPosition(0, 100);
		messageNode.setBoundsSize(800, 40);
		TextNode mat = new TextNode("grey", 0, 0);
		mat.setOrigin(400, 20);
		messageNode.addChild(mat);
		messageNode.addChild(new TextBlock(text, new Point(100, 10), new Size(600, 18), fontType, 1));
		ActionLoop remove = new ActionLoop();
		remove.add(new Move(0.2f, 800, 0));
		remove.add(new Delay(1.5f));
		remove.add(new Move(0.2f, 800, 0));
		remove.add(new ToggleAction(this, showShield));
		messageNode.setPosition(messageNode.getX() - 800, messageNode.getY());
		if (GameManager.getTaskData().isAiming() && GameManager.getTaskData().isInputEnabled()) {
			GameManager.getTaskData().setAimMode(false, new RemoveSpriteAction(this, showShield, remove));
		} else {
			if (showShield)
				GameManager.getTaskData().setRunning(true);
			messageNode.schedule(remove);
		}
		schedule(new WaitAction(this));
	}

	/**
	 * The meaning is inverted: true hides and disables the scene, and false shows and enables it.
	 */
	public final void setInteractive(boolean value) {
		setVisible(!value);
		setEnabled(!value);
	}

	/**
	 * Shows the scene with input on, clears hitEffectReady, and shows and enables each arrow
	 * button only when its flag is true.
	 */
	public final void setPlayMode(boolean showFire, boolean showReload) {
		setInteractive(false);
		hitEffectReady = false;
		leftButton.setEnabled(showFire);
		leftButton.setVisible(showFire);
		rightButton.setEnabled(showReload);
		rightButton.setVisible(showReload);
	}

	/**
	 * Also applies to the joystick and the zoom bar; the zoom bar stays off unless aiming is
	 * active. This runs from setInteractive, so joystick and scaleBar must already exist.
	 */
	@Override
	public final void setEnabled(boolean value) {
		joystick.setEnabled(value);
		scaleBar.setEnabled(GameManager.getTaskData().isAiming() && value);
		super.setEnabled(value);
	}

	/**
	 * Slides the HP bar and its trailing delta bar left by change scaled to the bar width. For
	 * example width 154, max HP 100 and change 10 shift them about 15px, the bar in 0.2 seconds
	 * and the delta in 0.5 seconds. Below 20% HP the blood overlay stays on at state 5. Otherwise
	 * a positive shift flashes it once and then runs HideFirstPanelAction, and a negative one
	 * hides it.
	 */
	public final void updateHpBar(int change) {
		float ratio = (float) GameManager.getRoleInfo().getHp() / GameManager.getRoleInfo().getMaxHp();
		float delta = change * hpBar.getSize().width / GameManager.getRoleInfo().getMaxHp();

		Move move1 = new Move(0.2f, -delta, 0);
		hpBar.schedule(move1);
		Move move2 = new Move(0.5f, -delta, 0);
		hpDelta.schedule(move2);

		if (ratio < 0.2f) {
			hitBlood.setVisible(true);
			hitBlood.setState(5);
		} else if (delta > 0) {
			ActionManager.getInstance().removeTarget(hitBlood);
			hitBlood.setVisible(true);
			hitBlood.setState(0);
			RotateTo moveUp = new RotateTo(0.2f, 5);
			RotateTo moveDown = new RotateTo(0.5f, 0);
			Delay waitTime = new Delay(0.2f);
			ActionLoop loop = new ActionLoop(moveUp, waitTime);
			loop.add(moveDown);
			loop.setRepeatCount(1);
			HideFirstPanelAction hideAction = new HideFirstPanelAction(this);
			hitBlood.schedule(new ActionLoop(loop, hideAction));
		} else if (delta < 0) {
			hideHitBlood();
		}
	}

	/**
	 * Leaves the aiming view. Score panels are shown again and ratioOffset is set from the stage's
	 * field of view. BoostEndAction is scheduled, followed by advanceAction when one is given. The
	 * zoom bar is disabled, the crosshair node is shown, and the shared jumpHeight is reset to 1.
	 */
	public final void exitScene(Action advanceAction) {
		if (scoreBack != null)
			scoreBack.setVisible(true);
		if (scoreNode != null)
			scoreNode.setVisible(true);

		ratioOffset = GameManager.getTaskData().state.stageRules.getFieldOfView() - GameManager.getTaskData().aimController.getFov();
		BoostEndAction exitAction = new BoostEndAction(this);
		if (advanceAction != null) {
			schedule(new ActionLoop(exitAction, advanceAction));
		} else {
			schedule(exitAction);
		}
		aimBack.setVisible(false);
		scaleBar.setEnabled(false);
		aimNode.setVisible(true);
		GameConfig.jumpHeight = 1.0f;
	}

	/**
	 * Shows an opening banner by mode. In pvp it is the task text for a valid honor task index,
	 * formatted from creditsText columns 0 and 2, with column 3 as the points reward. In endless
	 * it is a fixed line. In normal mode it is the stage text, shown only when stage 2 is open and
	 * the text is non-empty. Mission mode shows nothing.
	 */
	@Override
	public final void onEnter() {
		if (GameManager.getTaskData().isPvpMode()) {
			int idx = HonorManager.getInstance().getTaskIndex();
			if (idx >= 0 && idx < GameConfig.creditsText.length) {
				String down = String.format(GameConfig.creditsText[idx][0], GameConfig.creditsText[idx][2]);
				showMessage(down + "   +" + GameConfig.creditsText[idx][3] + "积分", 37, false);
			}
		} else if (GameManager.getTaskData().isEndlessMode()) {
			showMessage("无尽杀戮：尽可能的击杀更多的敌人，获取更多积分", 37, false);
		} else if (!GameManager.getTaskData().isMissionMode()) {
			GameManager.getStateData();
			if (GuideScene.getInstance().isStageOpen(2)) {
				String us = GameManager.getStateData().getStageText();
				if (us != null && !us.equals(""))
					showMessage(us, 37, false);
			}
		}
	}

	/**
	 * Flashes the dope overlay with a rise, pause and fall sequence using the given repeat count,
	 * then runs HideSecondPanelAction; earlier actions on the overlay are cancelled first.
	 */
	public final void playDopeAnim(int times) {
		ActionManager.getInstance().removeTarget(dopeNode);
		dopeNode.setVisible(true);
		dopeNode.setState(0);
		RotateTo moveUp = new RotateTo(0.2f, 5);
		RotateTo moveDown = new RotateTo(0.5f, 0);
		Delay waitTime = new Delay(0.2f);
		ActionLoop loop = new ActionLoop(moveUp, waitTime);
		loop.add(moveDown);
		loop.setRepeatCount(times);
		HideSecondPanelAction hideAction = new HideSecondPanelAction(this);
		dopeNode.schedule(new ActionLoop(loop, hideAction));
	}

	/**
	 * Leaving while input is still enabled opens the give-up or pause dialog for the current mode.
	 */
	@Override
	public final void onExit() {
		if (isEnabled())
			BattleScene.showResultDialog();
	}

	/**
	 * Normal modes count down as the time limit minus elapsed whole seconds, while pvp and endless
	 * count up from the elapsed time. For example 125 seconds shows "02:05". In normal modes, once
	 * the count falls below getMaxRounds the label switches to alignment 5 and a warning sound
	 * plays each new second.
	 */
	protected final void updateTimer() {
		int second;
		if (!GameManager.getTaskData().isPvpMode() && !GameManager.getTaskData().isEndlessMode()) {
			second = (int) (GameManager.getTaskData().state.getTimeLimit() - (int) (GameManager.getTaskData().timer.getTotalTime() / 1000L));
		} else {
			second = (int) (GameManager.getTaskData().timer.getTotalTime() / 1000L);
		}
		if (second == lastSecond)
			return;

		if (second < GameManager.getTaskData().getMaxRounds() && !GameManager.getTaskData().isPvpMode()
				&& !GameManager.getTaskData().isEndlessMode()) {
			timeText.setAlign(5);
			MusicPlayer.playSoundThrottled(4);
		} else {
			timeText.setAlign(3);
		}
		lastSecond = second;
		timeText.setText(String.format("%02d:%02d", second / 60, second % 60));
	}

	/**
	 * hideBattleHud runs first and re-enables the fire button, so the fire button is disabled only
	 * after it. The reload bar restarts empty with a fresh ProgressTickAction; hideBattleHud has
	 * already cancelled any earlier one on ammoNode.
	 */
	public final void startBattle() {
		GameManager.getTaskData().stopAiming();
		hideBattleHud();

		fireButton.setEnabled(false);
		GameConfig.rewardIndex = 1;
		aimNode.setVisible(true);

		hudText.setVisible(true);
		ammoNode.setVisible(true);
		updateAmmoBar(0);
		ProgressTickAction runningAction = new ProgressTickAction(this);
		ammoNode.schedule(runningAction);
		MusicPlayer.playSoundThrottled(12);
	}

	/**
	 * Cancels the reload tick on ammoNode, hides the reload bar and its text, and gives fire
	 * control back.
	 */
	public final void hideBattleHud() {
		ActionManager.getInstance().removeTarget(ammoNode);
		ammoNode.setVisible(false);
		hudText.setVisible(false);
		aimNode.setVisible(true);
		fireButton.setEnabled(true);
	}

	public final void refreshInfoText() {
		infoText.setText(GameManager.getInstance().gameData.progressText());
	}


	/**
	 * A set skipPause swallows exactly one back press and is cleared; otherwise the zoom is
	 * updated.
	 */
	public final void onBackPressed() {
		if (!skipPause)
			GameManager.getTaskData().updateZoom();
		else
			skipPause = false;
	}

	/**
	 * Shows the scene with input on and leaves the aiming view. The HP bars' pending moves are
	 * cancelled and replaced with LazyMove(0.2, 0, 0), and the blood overlay is hidden.
	 */
	public final void resetHpBar() {
		setInteractive(false);
		exitScene((Action) null);
		ActionManager.getInstance().removeTarget(hpBar);
		ActionManager.getInstance().removeTarget(hpDelta);
		LazyMove move1 = new LazyMove(0.2f, 0, 0);
		hpBar.schedule(move1);
		LazyMove move2 = new LazyMove(0.2f, 0, 0);
		hpDelta.schedule(move2);
		hideHitBlood();
	}

	public final TouchTarget getJoystick() {
		return joystick;
	}

	/**
	 * Builds the HUD in child order, which is also draw order. The aim overlay, blood and dope
	 * layers are stretched 1.5625x horizontally. The zoom bar is a child of the aim overlay, with
	 * its range taken from the aim controller's zoom limits and current field of view. After the
	 * mode panel, exitScene and setInteractive(true) leave the scene hidden and disabled. The task
	 * is then stopped and the aim controller attached and started.
	 */
	@Override
	public final void onShow() {
		super.onShow();
		setBoundsSize(800, 480);

		aimBack = new TextNode("Game_Aim_Back", 0, 0);
		aimBack.setScaleX(1.5625f, false);
		addChild(aimBack);
		aimText = new TextNode("Game_Aim0", 182, 23);
		aimBack.addChild(aimText);

		hitBlood = new TextNode("HitBlood", 0, 0);
		hitBlood.setScaleX(1.5625f, false);
		addChild(hitBlood);
		hitBlood.setVisible(false);

		dopeNode = new TextNode("Game_UseDope", 0, 0);
		dopeNode.setScaleX(1.5625f, false);
		addChild(dopeNode);
		dopeNode.setVisible(false);

		armorBulletNode = new TextNode("Game_Aim_ArmorBullet", 0, 0);
		armorBulletNode.setScaleX(1.5625f, false);
		addChild(armorBulletNode);
		armorBulletNode.setVisible(false);

		scaleBar = new ScaleBar(this);
		scaleBar.setBoundsSize(40, 239);
		scaleBar.setPosition(704, 56);
		scaleBar.lastBounds = new Rect2(564, 6, 190, 339);
		aimBack.addChild(scaleBar);

		float currentVal = GameManager.getTaskData().aimController.getFov();
		scaleBar.setRange(GameManager.getTaskData().aimController.minZoom,
				GameManager.getTaskData().aimController.maxZoom, currentVal);

		fireButton = new FireTestButton(this, "Game_Btn_Fire");
		fireButton.setPressedText("Game_Btn_Fire_pre");
		fireButton.enableMultiTouch();
		addChild(fireButton);

		leftButton = new MoveLeftButton(this, "Game_Btn_Arrow");
		leftButton.setPressedText("Game_Btn_Arrow_pre");
		leftButton.enableMultiTouch();
		addChild(leftButton);

		rightButton = new MoveRightButton(this, "Game_Btn_Arrow");
		rightButton.setPressedText("Game_Btn_Arrow_pre");
		// The right arrow is the left arrow image mirrored by scaleX -1, so its hit area starts at
		// minus its width. The rectangle is then width by height, despite the variable names.
		rightButton.setScaleX(-1, false);
		float activeX = -rightButton.getSize().width;
		float activeY = rightButton.getSize().width;
		float activeW = rightButton.getSize().height;
		rightButton.setHitArea(new Rect2(activeX, 0, activeY, activeW));
		rightButton.enableMultiTouch();
		addChild(rightButton);

		reloadButton = new StartButton(this, "Game_Btn_Reload");
		reloadButton.setPressedText("Game_Btn_Reload_pre");
		reloadButton.setBoundsSize(85, 100);
		reloadButton.disableLayout();
		reloadButton.enableMultiTouch();
		addChild(reloadButton);
		infoText = new TextBlock("", new Point(10, 74), new Size(50, 15), 4);
		infoText.setAlignment(1, 1);
		reloadButton.addChild(infoText);
		refreshInfoText();

		downButton = new ConfirmButton2(this, "Game_Btn_Down");
		downButton.setPressedText("Game_Btn_Down_pre");
		downButton.setHitArea(new Rect2(0, 0, 80, 80));
		downButton.enableMultiTouch();
		addChild(downButton);

		pauseButton = new BackButton(this, "Game_Btn_Pause");
		pauseButton.setPressedText("Game_Btn_Pause_pre");
		pauseButton.enableMultiTouch();
		addChild(pauseButton);

		joystick = new JoystickPad(this);
		joystick.setBoundsSize(256, 256);
		joystick.setPosition(20, 220);
		joystick.setBounds(new Rect2(0, 0, 400, 430));
		addChild(joystick);

		aimNode = new TextNode("Game_aim", 380, 218);
		addChild(aimNode);
		armorIcon = new TextNode("Icon_ArmorBullet", 0, 48);
		aimNode.addChild(armorIcon);
		armorIcon.setVisible(false);

		ammoNode = new Node();
		ammoNode.setPosition(374, 287);
		ammoNode.setBoundsSize(1, 1);
		addChild(ammoNode);
		for (int i = 0; i < 5; i++) {
			ammoBullets[i] = new TextNode("Game_Reload_Bullet", i * 10 + 4, 0);
			ammoNode.addChild(ammoBullets[i]);
		}
		ammoNode.setVisible(false);

		hudText = new TextBlock("", new Point(340, 265), new Size(120, 20), 4, 14, 1, 1);
		addChild(hudText);
		hudText.setVisible(false);

		hpBack = new TextNode("Game_HP_Back", 40, 0);
		hpBar = new TextNode("Game_HP", 0, 0);
		hpBar.setBoundsSize(154, 17);
		hpDelta = new TextNode("Game_HP_ex", 0, 0);
		hpDelta.setBoundsSize(154, 17);
		hpDelta.setState(10);
		addChild(hpBack);
		// Clips the HP bars so that sliding them left cuts them off instead of drawing them past
		// the frame.
		Node clipPanel = new Node();
		clipPanel.setBoundsSize(200, 50);
		clipPanel.setPosition(4, 10);
		clipPanel.clipChildren();
		hpBack.addChild(clipPanel);
		clipPanel.addChild(hpDelta);
		clipPanel.addChild(hpBar);

		for (int i = 0; i < 4; i++) {
			itemButtons[i] = new ItemButton(this, i, 30 + i * 80);
			addChild(itemButtons[i]);
			GameManager.getStateData();
			// Item buttons stay hidden and disabled until stage 2 is open.
			if (!GuideScene.getInstance().isStageOpen(2)) {
				itemButtons[i].setEnabled(false);
				itemButtons[i].setVisible(false);
			}
		}

		gunButton = new ShopButton(this, "");
		gunButton.setOrigin(1.2f, 1.2f);
		addChild(gunButton);
		freeText = new TextBlock(GameConfig.freeLabel, new Point(15, 50), new Size(80, 20), 4);
		gunButton.addChild(freeText);
		refreshGunButton();

		if (GameManager.getTaskData().isPvpMode()) {
			scoreBack = new TextNode("Game_ScoreBack", 400, 0);
			addChild(scoreBack);
			scoreText = new TextBlock(GameManager.getStateData().getUniqueId(), new Point(-50, 0), new Size(200, 30),
					51, 20, 2, 1);
			scoreBack.addChild(scoreText);
			rankText = new TextBlock(HonorManager.getInstance().getSessionId(), new Point(250, 0), new Size(200, 30),
					5, 20, 0, 1);
			scoreBack.addChild(rankText);
			leftCount = new TextBlock("0", new Point(140, 0), new Size(50, 30), 51, 20, 2, 1);
			scoreBack.addChild(leftCount);
			rightCount = new TextBlock("0", new Point(210, 0), new Size(50, 30), 5, 20, 0, 1);
			scoreBack.addChild(rightCount);

			scoreBack.addChild(new TextBlock(":", new Point(190, 2), new Size(20, 30), 4, 20, 1, 1));
		} else if (GameManager.getTaskData().isEndlessMode()) {
			scoreBack = new TextNode("Game_ScoreBack", 600, 0);
			scoreBack.setScaleY(1.5f, false);
			addChild(scoreBack);
			scoreBack.addChild(new TextBlock(GameConfig.bestScoreLabel, new Point(20, 7), new Size(100, 16), 3));
			scoreBack.addChild(new TextBlock(GameConfig.currentScoreLabel, new Point(20, 37), new Size(100, 16), 3));
			pvpScoreText = new TextBlock(
					"" + EndlessData.getInstance().getLevel(),
					new Point(110, 8), new Size(100, 18), 4);
			scoreBack.addChild(pvpScoreText);
			pvpRankText = new TextBlock("0", new Point(110, 38), new Size(100, 18), 4);
			scoreBack.addChild(pvpRankText);
		} else if (GameManager.getTaskData().isMissionMode()) {
			setupDabaLayout();
		} else {
			scoreBack = new TextNode("Game_ScoreBack", 600, 0);
			addChild(scoreBack);

			killTypeText = new TextBlock("", new Point(10, 12), new Size(100, 16), 3, 14, 0, 1);
			scoreBack.addChild(killTypeText);
			killCountText = new TextBlock("", new Point(90, 8), new Size(150, 20), 4, 18, 0, 1);
			scoreBack.addChild(killCountText);
			refreshTopLabels();

			timeBack = new TextNode("Game_Time_Back", 347, 0);
			addChild(timeBack);
			timeText = new TextBlock("", new Point(50, 15), new Size(80, 16), 3);
			timeBack.addChild(timeText);

			// Normal mode only: FireAction runs every 0.3 seconds, and repeat count -1 is used to
			// keep the loop going.
			Delay sleepAction = new Delay(0.3f);
			FireAction actionFire = new FireAction(this);
			ActionLoop loop = new ActionLoop(sleepAction, actionFire);
			loop.setRepeatCount(-1);
			schedule(loop);
		}

		exitScene((Action) null);
		setInteractive(true);

		GameManager.getTaskData().setRunning(false);
		GameManager.getTaskData().aimController.attach();
		GameManager.getTaskData().aimController.startScene();

		comboPanel = new ComboPanel(this);
		addChild(comboPanel);
		tipNode = new TextNode("", 480, 210);
		addChild(tipNode);

		// The eight cues reuse three images, mirrored with negative scales for the left and lower
		// cells, and follow the index order of showAttackCue.
		attackEffects[0] = new TextNode("Game_Attacked_rightup", 478, 92);
		attackEffects[0].applyScale(-2f, 2f, false);
		attackEffects[1] = new TextNode("Game_Attacked_up", 273, 77);
		attackEffects[1].applyScale(2f, 2f, false);
		attackEffects[2] = new TextNode("Game_Attacked_rightup", 322, 92);
		attackEffects[2].applyScale(2f, 2f, false);
		attackEffects[3] = new TextNode("Game_Attacked_right", 390, 118);
		attackEffects[3].applyScale(-2f, 2f, false);
		attackEffects[4] = new TextNode("Game_Attacked_right", 410, 118);
		attackEffects[4].applyScale(2f, 2f, false);
		attackEffects[5] = new TextNode("Game_Attacked_rightup", 478, 388);
		attackEffects[5].applyScale(-2f, -2f, false);
		attackEffects[6] = new TextNode("Game_Attacked_up", 273, 403);
		attackEffects[6].applyScale(2f, -2f, false);
		attackEffects[7] = new TextNode("Game_Attacked_rightup", 322, 388);
		attackEffects[7].applyScale(2f, -2f, false);
		for (int i = 0; i < 8; i++) {
			addChild(attackEffects[i]);
			attackEffects[i].setVisible(false);
		}

		moneyIcon = new TextNode("Icon_Money", 380, 230);
		addChild(moneyIcon);
		moneyText = new TextBlock("", new Point(50, 10), new Size(100, 20), 37);
		moneyIcon.addChild(moneyText);
		moneyIcon.setVisible(false);
	}

}
