/*
 * Holds the player's saved progress: a star grid per difficulty and stage, gold, four item counts,
 * level and experience, score, day and once tasks, and the mission and reward tables. Each change
 * is written straight to the shared IntPrefs under a fixed integer key, and load() reads
 * everything back; the mission, reward and task arrays stay null until load() runs, so it must
 * come first. Every kind of reward passes through applyEffect, which routes by rule id to gold,
 * items, guns, experience, score or other managers. Purchases that lack gold are kept as a pending
 * purchase that confirmPending retries, and gaining levels or stars calls checkUnlocks to open
 * locked stages.
 */
package com.jallatro.combat;

import app.scene.SceneManager;

import android.util.Log;

import com.jallatro.analytics.Analytics;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.config.GameManager;
import com.jallatro.daba.DabaManager;
import com.jallatro.endless.EndlessData;
import com.jallatro.pay.PayManager;
import com.jallatro.quest.daily.DailyQuest;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.IntPrefs;
import com.jallatro.ui.dialog.LevelUpDialog;
import com.jallatro.ui.dialog.PrizeScreen;
import com.jallatro.ui.dialog.SuperValuePackDialog;
import com.jallatro.ui.dialog.TipDialog;
import com.jallatro.ui.dialog.TuHaoDialog;
import com.jallatro.ui.dialog.VipLoginDialog;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class UserData {
	// Per difficulty and stage: -2 locked, -1 unlocked, otherwise a bitmask of earned stars.
	int[][] cells;

	/**
	 * One entry per '^'-separated piece of the reward string, indexed from difficulty and stage by
	 * getRewardText and grantMissionReward.
	 */
	private String[] rewardTexts;

	/**
	 * Each entry is "threshold|rule#index#value|...", where the threshold is compared with
	 * countCompletedCells.
	 */
	private String[] missionTexts;

	/**
	 * Bit k is set once mission k has been claimed; stored under key 26.
	 */
	private long claimedMissions;

	// Gold is kept multiplied by goldMultiplier, in memory and in storage.
	private long gold;

	private final long goldMultiplier;

	/**
	 * Four item counts, stored as "a#b#c#d" under key 61.
	 */
	private int[] items;

	IntPrefs settings;

	/**
	 * A purchase that failed for lack of gold, kept for confirmPending; type -1 means none is
	 * waiting.
	 */
	private int pendingType, pendingIndex, pendingAmount;

	private GunUpgrader weapons;

	StatsTracker stats;

	/**
	 * Each row is {task id, done flag}, stored under key 250.
	 */
	private int[][] dayTasks;

	/**
	 * One progress value per entry of GameConfig.achievementDefs, stored under key 251.
	 */
	private int[] onceTasks;

	private boolean started;
	private boolean refreshPending;

	/**
	 * Stored under key 1 by setStage; purchase sets it to the index of a bought gun.
	 */
	int stage;

	/**
	 * Starts at 1; level - 1 selects the row of GameConfig.statGrowthTable used by the getLevel*
	 * getters.
	 */
	private int level;

	private int exp;

	private int score;

	/**
	 * Selected column in cells; together with difficulty it names the current stage.
	 */
	private int cell;

	private byte difficulty;

	public UserData() {
		this.settings = null;
		this.weapons = new GunUpgrader(this);
		this.stats = new StatsTracker(this);
		// Three difficulties of fifteen stages each; only the first stage of the first difficulty
		// starts unlocked.
		this.cells = new int[][] { { -1, -2, -2, -2, -2, -2, -2, -2, -2, -2,
				-2, -2, -2, -2, -2 },
				{ -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2 },
				{ -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2 } };
		this.stage = 0;
		this.level = 1;
		this.exp = 0;
		this.score = 0;
		this.cell = 0;
		this.difficulty = 0;
		this.rewardTexts = null;
		this.missionTexts = null;
		this.claimedMissions = 0L;
		this.gold = 0L;
		this.goldMultiplier = 7L;
		this.items = new int[4];
		this.pendingType = -1;
		this.pendingIndex = -1;
		this.pendingAmount = 0;
		this.dayTasks = (int[][]) null;
		this.onceTasks = (int[]) null;
		this.started = false;
		this.refreshPending = false;
		// All persistence below goes through this shared settings object.
		this.settings = GameManager.getInstance().settings;
	}

	/**
	 * Rows are joined by "&&" and values by "#", so a grid starts like "-1#-2#-2..."; load()
	 * parses the same format from key 22.
	 */
	private void saveGrid() {
		String str = "";
		for (int i = 0; i < this.cells.length; i++) {
			if (i != 0)
				str += "&&";
			for (int j = 0; j < this.cells[0].length; j++) {
				if (j != 0)
					str += "#";
				str += this.cells[i][j];
			}
		}
		this.settings.setString(22, str);
	}

	/**
	 * Returns the id under key 75, and on first use makes one with GameConfig.randomTip() and
	 * stores it, so later calls return the same value.
	 */
	public static String getUniqueId() {
		String str = GameManager.getInstance().settings.getString(75, "");
		if (str.equalsIgnoreCase("")) {
			str = GameConfig.randomTip();
			saveUniqueId(str);
		}
		return str;
	}

	public static void saveUniqueId(String uniqueId) {
		GameManager.getInstance().settings.setString(75, uniqueId);
	}

	/**
	 * Opens locked stages whose conditions now hold, scanning every difficulty and stage of
	 * GameConfig.frameData.
	 */
	private void checkUnlocks() {
		for (int i = 0; i < GameConfig.frameData.length; i++) {
			for (int j = 0; j < GameConfig.frameData[0].length; j++) {
				int state = getCell(i, j);
				// Only cells still at -2 (locked) go on to the requirement check.
				if ((state != -2) || (state != -2))
					continue;
				int[][] requirements = GameConfig.frameData[i][j];
				// A cell opens only when the cell to its left holds stars (0 or more) and both
				// requirement pairs pass; the second pair is checked only when its type differs
				// from the first. For column 0, getCell(i, -1) returns 0, so only the requirements
				// decide.
				if ((getCell(i, j - 1) < 0)
						|| ((!meetsRequirement(requirements[0][0],
								requirements[0][1])) || (((requirements[0][0] != requirements[1][0]) && (!meetsRequirement(
								requirements[1][0], requirements[1][1])))))) {
					continue;
				}
				this.cells[i][j] = -1;
				// Opening the first stage of a difficulty announces that difficulty by name.
				if (j == 0) {
					String str = String.format(GameConfig.actionText,
							new Object[] { GameConfig.difficultyNames[i] });
					TipDialog.getInstance().show(str, 1);
				}
				saveGrid();
				Analytics.reportEvent("Event_LevelUnlock", "", "", "0", i + "|"
						+ j);
				// Progress is reported for the selected stage, difficulty * 100 + cell; difficulty
				// 1 and cell 4 give 104.
				DailyQuest.getInstance().updateProgress(
						1280,
						this.difficulty * 100 + this.cell,
						1);
			}
		}
	}

	/**
	 * With nothing under key 250, a fresh set is built and saved and then read back by the
	 * recursive call.
	 */
	private void loadDayTasks() {
		String str1 = GameManager.getInstance().settings.getString(250, "");
		if ("" == str1) {
			buildDayTasks();
			loadDayTasks();
			return;
		}
		String[] entries = str1.split("\\]-\\[");
		this.dayTasks = new int[entries.length][];
		int i = 0;
		for (int j = 0;; j++) {
			int k;
			int m;
			if (j >= entries.length)
				return;
			String[] fields = entries[j].split("#");
			// An entry with fewer than two fields becomes {0, 0}; "5#1" gives {5, 1}, and "5#x"
			// gives {5, 0} because a bad flag is caught after the id has parsed.
			if (fields.length >= 2) {
				k = 0;
				try {
					k = Integer.parseInt(fields[0]);
					i = Integer.parseInt(fields[1]);
					m = i;
					i = k;
				} catch (NumberFormatException e) {
					Log.v("CL", "[UserData][initDayTask][NumberFormatException]");
					m = 0;
					i = k;
				}
			} else {
				m = 0;
				i = 0;
			}
			this.dayTasks[j] = new int[] { i, m };
		}
	}

	/**
	 * Writes "id#flag" entries joined by "]-[", so {{3,0},{7,1}} becomes "3#0]-[7#1"; a null array
	 * writes an empty string.
	 */
	private void saveDayTasks() {
		String str1 = "";
		if (this.dayTasks != null) {
			int i = 0;
			while (true) {
				if (i >= this.dayTasks.length) {
					break;
				}
				String str3 = str1 + this.dayTasks[i][0] + "#"
						+ this.dayTasks[i][1];
				str1 = str3;
				if (i != this.dayTasks.length - 1) {
					String str2 = str3 + "]-[";
					str1 = str2;
				}
				i++;
			}
		}
		GameManager.getInstance().settings.setString(250, str1);
	}

	/**
	 * Joins values with "]-[", so {0,2,0} becomes "0]-[2]-[0" under key 251.
	 */
	private void saveOnceTasks() {
		String str1 = "";
		if (this.onceTasks != null) {
			int i = 0;
			while (true) {
				if (i >= this.onceTasks.length) {
					break;
				}
				String str3 = str1 + this.onceTasks[i];
				str1 = str3;
				if (i != this.onceTasks.length - 1) {
					String str2 = str3 + "]-[";
					str1 = str2;
				}
				i++;
			}
		}
		GameManager.getInstance().settings.setString(251, str1);
	}

	/**
	 * Moves up to count random elements from source to target, removing each one so none is picked
	 * twice; source is emptied as it goes.
	 */
	private static void pickRandom(ArrayList source,
			ArrayList target, int count) {
		if (source != null)
			while ((count > 0) && (source.size() != 0)) {
				// Math.random() / (1 / size) equals random * size, so with size 4 and 0.6 the
				// index is 2.
				int i = (int) (Math.random() / (1.0D / source.size()));
				target.add((Integer) source.get(i));
				source.remove(i);
				count--;
			}
	}

	/**
	 * The amount is in shown units and is scaled before the check. If stored gold is 70 (shown as
	 * 10) and the amount is -15, the scaled change is -105, the result -35 is below zero, and
	 * payment is prompted for 35 / 7 = 5; nothing changes and false is returned. Outside PvP scene
	 * 2 the prompt is always shown on a shortfall.
	 */
	boolean changeGold(long amount, int source) {
		boolean bool = false;
		long l = amount * this.goldMultiplier;
		if (this.gold + l < 0L) {
			if ((!GameManager.getTaskData().isPvpMode())
					|| (GameConfig.currentScene != 2))
				PayManager.promptPayment(
						-(l + this.gold) / this.goldMultiplier, source);
		} else {
			// On success the new total is stored under key 31, message 0 is sent, daily progress
			// gets the shown amount, and spending plays sound 52.
			this.gold += l;
			this.settings.setLong(31, this.gold);
			SceneManager.getInstance().dispatchMessage(0, 0);
			DailyQuest.getInstance().updateProgress(0, -1,
					(int) (l / this.goldMultiplier));
			if (l < 0L)
				MusicPlayer.playSoundThrottled(52);
			bool = true;
		}
		return bool;
	}

	private void setPending(int payType, int index, int amount) {
		this.pendingType = payType;
		this.pendingIndex = index;
		this.pendingAmount = amount;
	}

	/**
	 * String.split returns no pieces only when the text holds nothing but '^' separators; in that
	 * case the loop runs again with the built-in table.
	 */
	private void parseRewards(String rewards) {
		while (true) {
			String[] parts = rewards.split("\\^");
			int i = parts.length;
			if (i > 0) {
				this.rewardTexts = new String[i];
				for (int j = 0; j < i; j++)
					this.rewardTexts[j] = parts[j];
				break;
			}
			rewards = "0#0#5000^8#0#1^0#0#5000^9#0#1^0#0#10000^8#0#1^0#0#5000^9#0#1^0#0#5000^0#0#30000^0#0#5000^9#0#1^0#0#5000^8#0#1^0#0#20000^9#0#1^0#0#10000^8#0#1^0#0#10000^0#0#50000^0#0#10000^0#0#10000^0#0#10000^0#0#10000^0#0#30000^0#0#20000^0#0#20000^0#0#20000^0#0#20000^0#0#70000";
		}
	}

	/**
	 * Falls back to the built-in table in the same way as parseRewards.
	 */
	private void parseMissions(String missions) {
		while (true) {
			String[] parts = missions.split("\\^");
			int i = parts.length;
			if (i > 0) {
				this.missionTexts = new String[i];
				for (int j = 0; j < i; j++)
					this.missionTexts[j] = parts[j];
				break;
			}
			missions = "10|0#0#10000|9#0#1^20|0#0#10000|1#0#5|8#0#1^30|0#0#20000|1#3#5|6#0#1^40|0#0#30000|1#2#5|9#0#2^50|0#0#40000|1#2#10|8#0#2^60|0#0#50000|1#0#10|4#0#2^70|0#0#70000|1#3#10|9#0#3^80|0#0#90000|1#2#10|8#0#3^90|0#0#100000|1#1#10|4#0#3";
		}
	}

	/**
	 * Accepts only indexes 0 to 3 and no change that would go below zero: with a count of 1 and a
	 * delta of -2 it returns false and stores nothing. Negative deltas are also counted as item
	 * use in stats.
	 */
	private boolean addItemCount(int itemIndex, int delta) {
		boolean bool = false;
		if ((itemIndex >= 0) && (itemIndex < 4) && (items[itemIndex] + delta >= 0)) {
			items[itemIndex] += delta;
			String str = "";
			for (int i = 0; i < 3; i++) {
				str = str + items[i];
				str = str + "#";
			}
			str = str + items[3];
			settings.setString(61, str);
			SceneManager.getInstance().dispatchMessage(3, 0);
			DailyQuest.getInstance().updateProgress(256, itemIndex, delta);
			if (delta < 0)
				stats.addItemUse(itemIndex, -delta);
			bool = true;
		}
		return bool;
	}

	/**
	 * Non-positive amounts do nothing. Levels are gained in a loop: if level 1 needs 100 and level
	 * 2 needs 200, then 350 experience at level 1 ends as level 3 with 50 left.
	 */
	private void addExp(int exp) {
		if (exp > 0) {
			this.exp += exp;
			if (this.exp >= getExpNeeded()) {
				int i = 0;
				while (this.exp >= getExpNeeded()) {
					// At the last table row, experience is pinned to that level's threshold and no
					// more levels are gained.
					if (this.level >= GameConfig.statGrowthTable.length) {
						this.exp = getExpNeeded();
						break;
					}
					this.exp -= getExpNeeded();
					this.level++;
					i++;
				}
				if (i > 0) {
					// The level is raised inside the loop, so each step is charged the threshold
					// of the level it leaves.
					this.settings.setInt(71, this.level);
					// Level requirements (type 2) may now pass, so locked stages are checked
					// again.
					checkUnlocks();
					if (GameConfig.currentScene == 7)
						SceneManager.getInstance().getCurrentScreen().handleMessage(35, null);
					else
						LevelUpDialog.getInstance().show();
				}
			}
			SceneManager.getInstance().getCurrentScreen().handleMessage(1, null);
			this.settings.setInt(72, this.exp);
		}
	}

	/**
	 * Returns true for any index in range. An already unlocked gun credits gold equal to
	 * levelSpawnData[gunIndex][0][0], the same value purchase charges for it; otherwise the gun is
	 * set to level 0.
	 */
	private boolean unlockGun(int gunIndex) {
		boolean bool = true;
		if ((gunIndex >= 0) && (gunIndex <= GameConfig.bonusRules.length)) {
			if (GunUpgrader.isUnlocked(gunIndex)) {
				changeGold(GameConfig.levelSpawnData[gunIndex][0][0], 0);
			} else {
				this.weapons.setLevel(gunIndex, 0);
				SceneManager.getInstance().dispatchMessage(2, gunIndex);
				DailyQuest.getInstance().updateProgress(512, gunIndex, 1);
			}
		} else {
			bool = false;
		}
		return bool;
	}

	/**
	 * Scans difficulty by difficulty for the first cell below 7, i.e. without all three low star
	 * bits; locked (-2) and unlocked (-1) cells also qualify. Returns {0, 0} when every cell is
	 * full.
	 */
	public final int[] findFirstIncomplete() {
		int[] result = new int[2];
		for (int i = 0;; i++) {
			if (i >= 3)
				return result;
			for (int j = 0; j < this.cells[0].length; j++)
				if (this.cells[i][j] < 7) {
					result[0] = i;
					result[1] = j;
					return result;
				}
		}
	}

	public final int getMissionCount() {
		return this.missionTexts.length;
	}

	/**
	 * True when some unclaimed mission's threshold is at most the current star total; entries
	 * without a '|' are skipped.
	 */
	public final boolean hasAvailableMission() {
		boolean bool = true;
		int i = this.missionTexts.length;
		int j = countCompletedCells();
		for (int k = 0;; k++) {
			if (k >= i) {
				bool = false;
				break;
			} else {
				String[] parts = this.missionTexts[k].split("\\|");
				if ((parts.length > 1) && (Integer.valueOf(parts[0]) <= j) && (isMissionOpen(k)))
					break;
			}
		}
		return bool;
	}

	public final long getGoldAmount() {
		return gold / this.goldMultiplier;
	}

	/**
	 * Applies each bonus of the current stage, doubling rules 0, 1 and 3 while boosted, as
	 * getMultiplier does: {0, 0, 500} gives 1000 gold when score is above zero.
	 */
	public final void applyStageBonuses() {
		for (int i = 0; i < GameConfig.animationData[this.difficulty][this.cell].length; i++) {
			int[] bonus = getCellBonus(i);
			float f1 = bonus[2];
			int j = bonus[0];
			float f2 = 1.0F;
			if (((j == 0) || (j == 1) || (j == 3)) && (isBoosted()))
				f2 = 2.0F;
			int k = (int) (f2 * f1);
			applyEffect(bonus[0], bonus[1], k);
		}
	}

	public final int getPendingIndex() {
		return this.pendingIndex;
	}

	/**
	 * The pending purchase is cleared only if the retry succeeds; a second failure records it
	 * again inside purchase.
	 */
	public final void confirmPending() {
		if (purchase(this.pendingType, this.pendingIndex, this.pendingAmount))
			setPending(-1, -1, 0);
	}

	public final void cancelPending() {
		setPending(-1, -1, 0);
	}

	/**
	 * Groups task ids by the text in the first column of GameConfig.dialogLines, then takes up to
	 * three random ids from each group, all marked not done, and saves them. Texts A, B, A give
	 * groups [0, 2] and [1].
	 */
	public final void buildDayTasks() {
		ArrayList names = new ArrayList();
		ArrayList ids = new ArrayList();
		ArrayList groups = new ArrayList();
		for (int i = 0; i < GameConfig.dialogLines.length; i++) {
			names.add(GameConfig.dialogLines[i][0]);
			ids.add(Integer.valueOf(i));
		}
		// Group task ids that share the same name.
		while (names.size() > 0) {
			ArrayList group = new ArrayList();
			group.clear();
			String str = (String) names.get(0);
			int j = names.indexOf(str);
			while (j != -1) {
				group.add((Integer) ids.get(j));
				names.remove(j);
				ids.remove(j);
				j = names.indexOf(str);
			}
			groups.add(group);
		}
		ArrayList picked = new ArrayList();
		for (int i = 0;; i++) {
			if (i >= groups.size()) {
				if (picked.size() >= 0) {
					this.dayTasks = new int[picked.size()][];
					for (int k = 0; k < picked.size(); k++)
						this.dayTasks[k] = new int[] {((Integer) picked.get(k))
								.intValue(), 0 };
				}
				saveDayTasks();
				break;
			}
			pickRandom((ArrayList) groups.get(i), picked, 3);
		}
	}

	public final int[][] getDayTasks() {
		return this.dayTasks;
	}

	public final int[] getOnceTasks() {
		return this.onceTasks;
	}

	/**
	 * Key 52 records that the reward was given; the 5000 gold passes through applyEffect and so
	 * through changeGold.
	 */
	public final void grantStartReward() {
		GameManager.getInstance().settings.setBoolean(52, true);
		applyEffect(0, 0, 5000);
		SceneManager.getInstance().getCurrentScreen().handleMessage(14, null);
		if (SuperValuePackDialog.getInstance().isActive())
			SuperValuePackDialog.getInstance().stop();
	}

	/**
	 * Each row of GameConfig.tileMap is applied as {rule, index, value}.
	 */
	public final void grantBonusRewards() {
		int[][] rewards = GameConfig.tileMap;
		for (int i = 0; i < rewards.length; i++)
			applyEffect(rewards[i][0], rewards[i][1], rewards[i][2]);
		SceneManager.getInstance().getCurrentScreen().handleMessage(3, null);
		if (TuHaoDialog.getInstance().isActive())
			TuHaoDialog.getInstance().stop();
	}

	public final StatsTracker getStats() {
		return this.stats;
	}

	/**
	 * Returns the gun index whose unlock the current stage waits for: stages 2 to 3 need a maximum
	 * unlocked index of at least 2, stages 4 to 5 need 6, and stages 6 to 9 need 9; otherwise it
	 * returns -1. Stage 5 with a maximum of 3 gives 6.
	 */
	public final int getUnlockRequirement() {
		int wpnIndex = 2;
		if ((this.cell == 2) || (this.cell == 3)) {
			if (GunUpgrader.maxUnlockedIndex() < 2)
				return wpnIndex;
		}
		if (((this.cell == 4) || (this.cell == 5))
				&& (GunUpgrader.maxUnlockedIndex() < 6))
			return 6;
		if (((this.cell >= 6) && (this.cell <= 9))
				&& (GunUpgrader.maxUnlockedIndex() < 9))
			return 9;
		return -1;
	}

	/**
	 * Fills the "%d" gaps of tooltipTable[cell][0] with the '#'-separated values of
	 * tooltipTable[cell][difficulty]. "Kill %d in %d s" with "30#60" gives "Kill 30 in 60 s".
	 * Returns "" in PvP, null for an out-of-range stage, and the template as is when it has no
	 * gap.
	 */
	public final String getStageText() {
		String str = "";
		if (GameManager.getTaskData().isPvpMode())
			return "";
		int i = this.cell;
		byte j = this.difficulty;
		if ((i < 0) || (i >= this.cells[0].length) || (j < 0)
				|| (j >= this.cells.length)) {
			str = null;
			return str;
		}
		String[] templateParts = GameConfig.tooltipTable[i][0].split("%d");
		if (1 == templateParts.length) {
			str = templateParts[0];
			return str;
		}
		String[] values = GameConfig.tooltipTable[i][j].split("#");
		int k;
		if (values.length > templateParts.length)
			k = templateParts.length;
		else
			k = values.length;
		int m;
		for (m = 0; m < k; m++) {
			str += (templateParts[m] = templateParts[m] + values[m]);
		}
		// Template pieces beyond the supplied values are appended without a value.
		if (k < templateParts.length) {
			for (k = m; k < templateParts.length; k++) {
				str += templateParts[k];
			}
		}
		return str;
	}

	public final boolean isStarted() {
		return this.started;
	}

	/**
	 * Sets both flags; clearRefreshPending resets only the refresh flag.
	 */
	public final void markStarted() {
		this.started = true;
		this.refreshPending = true;
	}

	public final boolean isRefreshPending() {
		// Always true in PvP mode, whatever the flag holds.
		return GameManager.getTaskData().isPvpMode() || this.refreshPending;
	}

	public final void clearRefreshPending() {
		this.refreshPending = false;
	}

	/**
	 * A column past the end reads as -2 (locked) and a negative column reads as 0, which
	 * checkUnlocks relies on for the first stage. The row is not checked.
	 */
	public final int getCell(int row, int col) {
		int i = 0;
		if (col > this.cells[0].length - 1)
			i = -2;
		else if (col >= 0)
			i = this.cells[row][col];
		return i;
	}

	/**
	 * Restores state in a fixed order: gun levels, stage, level, experience, score, grid, gold,
	 * items, day tasks, once tasks, stats, rewards, missions and claimed missions.
	 */
	public final void load() {
		GunUpgrader gunUpgrader = this.weapons;
		String[] gunLevels = gunUpgrader.player.settings.getString(0, "")
				.split("#");
		// Gun levels are applied only when the saved count matches GameConfig.bonusRules.
		if (gunLevels.length == GameConfig.bonusRules.length)
			for (int j = 0; j < GameConfig.bonusRules.length; j++)
				GameConfig.bonusRules[j][0] = Integer
						.valueOf(gunLevels[j]).intValue();
		UserData player = gunUpgrader.player;
		player.stage = gunUpgrader.player.settings.getInt(1, 0);
		this.level = this.settings.getInt(71, this.level);
		this.exp = this.settings.getInt(72, this.exp);
		this.score = GameManager.getInstance().settings.getInt(74, this.score);
		String gridText = this.settings.getString(22, "");
		// The grid is used only when its text is longer than 10 characters and has one row per
		// difficulty.
		if (gridText.length() > 10) {
			String[] rows = gridText.split("&&");
			if (rows.length == this.cells.length)
				for (int k = 0; k < rows.length; k++) {
					String[] values = rows[k].split("#");
					for (int m = 0; m < Math.min(this.cells[0].length,
							values.length); m++) {
						int n = Integer.parseInt(values[m]);
						// Values outside -2 to 8 are skipped, so those cells keep their defaults.
						if ((n <= -3) || (n >= 9))
							continue;
						this.cells[k][m] = n;
					}
				}
		}
		// The stored value is already scaled by goldMultiplier.
		this.gold = this.settings.getLong(31, Long.valueOf(this.gold));
		String[] itemCounts = this.settings.getString(61, "0#0#0#0").split("#");
		if (itemCounts.length == this.items.length) {
			for (int ii = 0; ii < this.items.length; ii++) {
				this.items[ii] = Integer.valueOf(itemCounts[ii])
						.intValue();
			}
		}
		loadDayTasks();
		String onceText = GameManager.getInstance().settings.getString(251, "");
		// With nothing saved, one zero per achievement definition is created and stored.
		if ("" == onceText) {
			this.onceTasks = new int[GameConfig.achievementDefs.length];
			for (int i1 = 0; i1 < GameConfig.achievementDefs.length; i1++)
				this.onceTasks[i1] = 0;
			saveOnceTasks();
		} else {
			String[] onceParts = onceText.split("\\]-\\[");
			this.onceTasks = new int[onceParts.length];
			// A bad number stops parsing, so that entry and the ones after it stay 0.
			try {
				for (int i1 = 0; i1 < onceParts.length; i1++) {
					this.onceTasks[i1] = Integer
							.parseInt(onceParts[i1]);
				}
			} catch (NumberFormatException e) {
				Log.v("CL", "[UserData][initOnceTask][NumberFormatException]");
			}
		}
		StatsTracker taskInfo = this.stats;
		String statsText = GameManager.getInstance().settings.getString(252, "");
		if (statsText != null && !statsText.equals("")) {
			try {
				taskInfo.load(statsText);
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
				Log.v("CL", "\u8bfb\u53d6\u4efb\u52a1\u4fe1\u606f\u5f02\u5e38");
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		parseRewards(GameManager.getInstance().settings.getString(24,
				"0#0#5000^8#0#1^0#0#5000^9#0#1^0#0#10000^8#0#1^0#0#5000^9#0#1^0#0#5000^0#0#30000^0#0#5000^9#0#1^0#0#5000^8#0#1^0#0#20000^9#0#1^0#0#10000^8#0#1^0#0#10000^0#0#50000^0#0#10000^0#0#10000^0#0#10000^0#0#10000^0#0#30000^0#0#20000^0#0#20000^0#0#20000^0#0#20000^0#0#70000"));
		parseMissions(GameManager.getInstance().settings.getString(25,
				"10|0#0#10000|9#0#1^20|0#0#10000|1#0#5|8#0#1^30|0#0#20000|1#3#5|6#0#1^40|0#0#30000|1#2#5|9#0#2^50|0#0#40000|1#2#10|8#0#2^60|0#0#50000|1#0#10|4#0#2^70|0#0#70000|1#3#10|9#0#3^80|0#0#90000|1#2#10|8#0#3^90|0#0#100000|1#1#10|4#0#3"));
		this.claimedMissions = GameManager.getInstance().settings.getLong(26, Long.valueOf(0L));
	}

	/**
	 * Values outside 0 to 2 are ignored.
	 */
	public final void setDifficulty(byte difficulty) {
		if ((difficulty >= 0) && (difficulty < 3))
			this.difficulty = difficulty;
	}

	public final void setStage(int stage) {
		this.stage = stage;
		GunUpgrader gunUpgrader = this.weapons;
		IntPrefs prefs = gunUpgrader.player.settings;
		prefs.setInt(1, gunUpgrader.player.stage);
	}

	public final void setRewards(String rewards) {
		GameManager.getInstance().settings.setString(24, rewards);
		parseRewards(rewards);
	}

	/**
	 * Amount must be positive. Type 0 adds gold, type 1 buys amount items at
	 * GameConfig.itemPrices[index] each (three at 200 cost 600 shown gold), and type 2 buys a gun,
	 * sets the stage to its index and unlocks it. When changeGold fails, the purchase is recorded
	 * as pending (a gun with amount 1) and false is returned.
	 */
	public final boolean purchase(int payType, int index, int amount) {
		boolean ok = true;
		boolean bool = false;
		if (amount > 0)
			switch (payType) {
			case 0:
				bool = changeGold(amount, index);
				break;
			case 1:
				if ((index >= 0) && (index < 4) && (amount >= 0)) {
					int i = GameConfig.itemPrices[index] * amount;
					if (changeGold(-i, 1)) {
						addItemCount(index, amount);
						Analytics.reportEvent("Event_Buy", "Buy_Item", "" + amount, "0", index + "|" + GameConfig.currentScene);
					} else {
						setPending(1, index, amount);
						ok = false;
					}
				} else {
					ok = false;
				}
				bool = ok;
				break;
			case 2:
				if ((index >= 0) && (index <= GameConfig.bonusRules.length)) {
					if (changeGold(-GameConfig.levelSpawnData[index][0][0], 2)) {
						setStage(index);
						unlockGun(index);
						Analytics.reportEvent("Event_Buy", "Buy_Gun", "",
								"0", index + "|" + GameConfig.currentScene);
						bool = true;
						break;
					}
					setPending(2, index, 1);
				}
				break;
			default:
				break;
			}
		return bool;
	}

	public final GunUpgrader getWeapons() {
		return this.weapons;
	}

	public final void setMissions(String missions) {
		GameManager.getInstance().settings.setString(25, missions);
		parseMissions(missions);
	}

	public final void addScore(int score) {
		setScore(this.score + score);
	}

	/**
	 * Type 0 always passes. Type 1 needs the cell encoded as difficulty * 10000 + column to hold
	 * stars, so 10003 means difficulty 1, column 3. Type 2 needs level at least reqValue, type 3
	 * needs at least reqValue stars, and any other type fails.
	 */
	public final boolean meetsRequirement(int reqType, int reqValue) {
		boolean bool = true;
		if (reqType == 0) {
		} else if (reqType == 1) {
			int i = getCell(reqValue / 10000, reqValue % 10000);
			if (i < 0)
				bool = false;
		} else if (reqType == 2) {
			if (this.level <= reqValue - 1)
				bool = false;
		} else if (reqType == 3) {
			if ((countCompletedCells() <= reqValue - 1))
				bool = false;
		} else {
			bool = false;
		}
		return bool;
	}

	/**
	 * Returns true only for successful gold and item changes and for the free-item path; the other
	 * rules report false even when applied.
	 */
	public final boolean applyEffect(int ruleId, int index, int value) {
		boolean bool = false;
		switch (ruleId) {
		default:
			break;
		case 0:
			bool = changeGold(value, index);
			break;
		case 1:
			// When the task data's weapon type equals the item index, that weapon is used up
			// instead of adding items.
			if (GameManager.getTaskData().getWeaponType() != -1) {
				if (index == GameManager.getTaskData().getWeaponType()) {
					bool = true;
					GameManager.getTaskData().changeWeapon(-1);
					Analytics.reportEvent("Event_FreeItem", "FreeItem_Use", "",
							"0", this.difficulty * 100 + this.cell + "|" + (10
									* ruleId + index) + "|" + value);
					break;
				}
			}
			bool = addItemCount(index, value);
			break;
		case 2:
			unlockGun(index);
			break;
		case 3:
			addExp(value);
			break;
		case 4:
			addScore(value);
			break;
		case 6:
			IntPrefs prefs = GameManager.getInstance().settings;
			// The counter under key 261 is changed only when the result stays zero or more.
			int i = prefs.getInt(261, 0);
			int j = i + value;
	        if(j >= 0)
	        {
	            IntPrefs updatePrefs = GameManager.getInstance().settings;
	            updatePrefs.setInt(261, j);
	        }
			break;
		case 8:
			if (value > 0) {
				DabaManager.getInstance().addBullets(4 * value);
			}
			break;
		case 9:
			EndlessData.getInstance().consumePoints(value);
			break;
		}
		return bool;
	}

	public final int getStage() {
		return this.stage;
	}

	public final String getRewardText(int difficulty, int cell) {
		String str = "";
		// The reward list is split evenly across three difficulties; with 30 entries, difficulty 2
		// and cell 4 give 30 * 2 / 3 + 4 = 24. An out-of-range index gives "".
		int i = this.rewardTexts.length * difficulty / 3 + cell;
		if (i < this.rewardTexts.length) {
			str = this.rewardTexts[i];
		}
		return str;
	}

	public final void setScore(int score) {
		if (score < 0) {
			score = 0;
		}
		// Going from zero to a positive score calls applyBoost once; later changes while already
		// positive do not.
		if (this.score == 0) {
			this.score = score;
			applyBoost();
		}
		this.score = score;
		GameManager.getInstance().settings.setInt(74, this.score);
		SceneManager.getInstance().getCurrentScreen().handleMessage(9, null);
	}

	public final int getLevel() {
		return this.level;
	}

	public final int getMultiplier(int ruleId) {
		return (((ruleId == 0) || (ruleId == 1) || (ruleId == 3)) && (isBoosted())) ? 2
				: 1;
	}

	public final void setOnceTask(int index, int progress) {
		if ((index >= 0) && (index <= this.onceTasks.length - 1)) {
			this.onceTasks[index] = progress;
			saveOnceTasks();
		}
	}

	public final int getExp() {
		return this.exp;
	}

	/**
	 * Only stages that are not locked in the current difficulty can be selected.
	 */
	public final void selectCell(int cell) {
		if ((cell >= 0) && (cell < this.cells[0].length)
				&& (getCell(this.difficulty, cell) > -2)) {
			this.cell = cell;
		}
	}

	public final int getExpNeeded() {
		return (int) GameConfig.statGrowthTable[(this.level - 1)][0];
	}

	/**
	 * The value is a star bitmask: an unlocked cell (-1) takes it as is, and a cell with stars ORs
	 * it in. Unlocks are rechecked when stars change, or otherwise when the next stage is still
	 * locked.
	 */
	public final void completeCell(int value) {
		int check = 1;
		if ((this.cell == 0) && (this.difficulty == 0)
				&& (getCurrentCellState() == -2)) {
			Analytics.reportLogin();
		}
		int nextLocked = ((this.cell < cells[0].length - 1)
				&& (this.cells[this.difficulty][(this.cell + 1)] == -2)) ? 1
				: 0;
		int k = this.cells[this.difficulty][this.cell];
		int changed;
		if (k == -1) {
			this.cells[this.difficulty][this.cell] = value;
			k = 0;
			changed = 1;
		} else {
			if ((k | value) != k) {
				this.cells[this.difficulty][this.cell] |= value;
				changed = 1;
			} else {
				check = nextLocked;
				changed = 0;
			}
		}
		if (check != 0) {
			checkUnlocks();
		}
		if (changed != 0) {
			saveGrid();
			// Counts only the newly earned bits among the low three: old 1 and value 5 give m = 4,
			// so one star is reported.
			int m = value & ~k;
			DailyQuest.getInstance().updateProgress(
					768,
					0,
					(m & 0x1) + (0x1 & m >> 2) + (0x1 & m >> 1));
		}
	}

	public final int getLevelHp() {
		return ((GameManager.getTaskData().isPvpMode()) && (GameManager.getRoleInfo() != null)) ? GameManager
				.getRoleInfo().getMaxHp() : (int) GameConfig.statGrowthTable[(this.level - 1)][1];
	}

	public final String getMissionText(int index) {
		return this.missionTexts[index];
	}

	public final int getLevelCoins() {
		return (int) GameConfig.statGrowthTable[(this.level - 1)][2];
	}

	/**
	 * Requires an unclaimed mission and a star total at least its threshold. The claimed bit is
	 * stored before the prizes, each "rule#index#value" part, are applied; malformed parts appear
	 * as zeros on the prize screen.
	 */
	public final void claimMission(int index) {
		if ((index < this.missionTexts.length) && (isMissionOpen(index))) {
			String[] parts = this.missionTexts[index].split("\\|");
			int i = parts.length;
			if ((i > 0)
					&& (countCompletedCells() >= Integer
							.valueOf(parts[0]).intValue())) {
				this.claimedMissions |= 1 << index;
				GameManager.getInstance().settings.setLong(26,
						this.claimedMissions);
				int[][] prizes = (int[][]) Array.newInstance(Integer.TYPE,
						new int[] { i - 1, 3 });
				for (int j = 1; j < i; j++) {
					String[] fields = parts[j].split("#");
					if (fields.length == 3) {
						int k = Integer.valueOf(fields[0]).intValue();
						int m = Integer.valueOf(fields[1]).intValue();
						int n = Integer.valueOf(fields[2]).intValue();
						prizes[(j - 1)][0] = k;
						prizes[(j - 1)][1] = m;
						prizes[(j - 1)][2] = n;
						applyEffect(k, m, n);
					} else {
						prizes[(j - 1)][0] = 0;
						prizes[(j - 1)][1] = 0;
						prizes[(j - 1)][2] = 0;
					}
				}
				new PrizeScreen().showPrizes(prizes);
				Analytics.reportEvent("Event_MissionStarCountPrize", "", "",
						"0", this.missionTexts[index]);
			}
		}
	}

	public final float getLevelRatio() {
		return GameConfig.statGrowthTable[(this.level - 1)][3];
	}

	public final boolean isMissionOpen(int index) {
		boolean bool = false;
		if ((this.claimedMissions & 1 << index) == 0L) {
			bool = true;
		}
		return bool;
	}

	public final float getLevelRate() {
		return GameConfig.statGrowthTable[(this.level - 1)][4];
	}

	public final int[] getCellBonus(int index) {
		return GameConfig.animationData[this.difficulty][this.cell][index];
	}

	public final float getLevelPower() {
		return GameConfig.statGrowthTable[(this.level - 1)][5];
	}

	public final int getItemCount(int index) {
		return this.items == null ? 0 : this.items[index];
	}

	public final float getLevelArmor() {
		return GameConfig.statGrowthTable[(this.level - 1)][6];
	}

	public final void markDayTask(int index) {
		if ((index >= 0) && (index <= this.dayTasks.length - 1)) {
			this.dayTasks[index][1] = 1;
			saveDayTasks();
		}
	}

	/**
	 * Adds the six level stats and multiplies by 10, truncating toward zero.
	 */
	public final int getTotalPower() {
		return (int) (10.0F * (getLevelHp() + getLevelCoins() + getLevelRatio()
				+ getLevelRate() + getLevelPower() + getLevelArmor()));
	}

	public final int getScore() {
		return this.score;
	}

	public final boolean isBoosted() {
		return this.score > 0;
	}

	/**
	 * Grants 12000 gold and one on the key-261 counter while score is positive.
	 */
	public final void applyBoost() {
		if (isBoosted()) {
			applyEffect(0, 0, 12000);
			applyEffect(6, 0, 1);
			VipLoginDialog.getInstance().show();
		}
	}

	public final float getBoostFactor() {
		float f = 1.0F;
		if (isBoosted()) {
			f = 1.5F;
		}
		return f;
	}

	public final int getCurrentCell() {
		return this.cell;
	}

	public final byte getDifficulty() {
		return difficulty;
	}

	public final int getCellCost() {
		return GameConfig.stageDifficulties[this.cell];
	}

	public final int getCurrentCellState() {
		return getCell(this.difficulty, this.cell);
	}

	/** The current level has been finished before: its cell holds saved stars (neither -1 nor -2). */
	public final boolean hasFinishedLevel() {
		return getCurrentCellState() >= 0;
	}

	/** The current level is unlocked: its cell is not -2. */
	public final boolean isUnlocked() {
		return getCurrentCellState() != -2;
	}

	/**
	 * Uses the same index as getRewardText; each '|'-separated "rule#index#value" part is applied,
	 * and the analytics event is sent even when the index is out of range.
	 */
	public final void grantMissionReward() {

		byte difficulty = this.difficulty;
		int i1 = this.cell;
		int i2 = this.rewardTexts.length * difficulty / 3 + i1;
		if ((i2 < this.rewardTexts.length)) {
			String[] parts = this.rewardTexts[i2].split("\\|");
			int i = parts.length;
			if (i > 0)
				for (int j = 0; j < i; j++) {
					String[] fields = parts[j].split("#");
					if (fields.length == 3) {
						int k = Integer.valueOf(fields[0]).intValue();
						int m = Integer.valueOf(fields[1]).intValue();
						int n = Integer.valueOf(fields[2]).intValue();
						applyEffect(k, m, n);
					}
				}
		}
		Analytics.reportEvent("Event_MissionComPrize", "", "", "0", difficulty
				+ "|" + i1 + "|" + getRewardText(difficulty, i1));
	}

	/**
	 * Moves to the next stage unless this is the last reachable index or the next stage is locked.
	 */
	public final void advanceCell() {
		if ((this.cell != Math.min(this.cells[0].length - 1,
				GameConfig.enemySpawnTable[0].length
						* GameConfig.enemySpawnTable.length - 1))
				&& (getCell(this.difficulty, this.cell + 1) != -2))
			selectCell(this.cell + 1);
	}

	public final void refreshUnlocks() {
		checkUnlocks();
	}

	/**
	 * Counts set bits over all cells with stars, i.e. total stars; -1 and -2 add nothing because
	 * the loop needs a positive value. A cell of 5 counts 2.
	 */
	public final int countCompletedCells() {
		int count = 0;
		int i = 0;
		while (true) {
			if (i >= this.cells.length)
				return count;
			for (int j = 0; j < this.cells[0].length; j++) {
				for (int bits = this.cells[i][j]; bits > 0; bits >>= 1) {
					if (bits % 2 == 1) {
						count++;
					}
				}
			}
			++i;
		}
	}

	/**
	 * Returns the last stage before the first locked one in the current difficulty. For -1, 5, -2
	 * it returns 1; with none locked in range it returns j - 1, e.g. 13 when j is 14.
	 */
	public final int getLockedIndex() {
		int k;
		int i = this.difficulty;
		int j = Math.min(this.cells[0].length - 1,
				GameConfig.enemySpawnTable.length
						* GameConfig.enemySpawnTable[0].length);
		for (k = 0;; k++) {
			if (k >= j) {
				k = j - 1;
			} else if (this.cells[i][(k + 1)] == -2) {
			} else {
				continue;
			}
			return k;
		}
	}
}
