/*
 * Keeps the player's mission and PvP counters (item uses, kills, headshots, streaks, wins, losses,
 * clears, fails, honor) and persists them all as one '#'-separated string. During a round
 * addItemUse raises the item counters. At round end onMissionClear, onMissionFail, onPvpWin or
 * onPvpLoss folds in the kill data from GameManager.getGameData(), saves through submitStats and
 * then clears the per-round values. submitStats writes the string with reportStats and asks
 * DailyQuestScreen to sort its quests, while load restores the fields from a saved string. The
 * static queryStat maps a task key to a number drawn from the shared instance, the live round
 * data, the level grid or the weapon rules.
 */
package com.jallatro.combat;

import com.jallatro.analytics.Analytics;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.IntPrefs;
import com.jallatro.ui.dialog.DailyQuestScreen;
import com.jallatro.honor.HonorManager;

/**
 * The counters are public and written directly by this class and others. A write made from outside
 * reaches storage only the next time reportStats runs.
 */
public final class StatsTracker {
    /**
     * Level rating grid that queryStat reads as cells[difficulty][level]. Rows 0, 1 and 2 back the
     * three level-count keys, and every row is scanned for stars. Each row must be at least as
     * long as row 0, because every loop bounds level by cells[0].length.
     */
    final UserData levelData;
    public int roundBestStreak;
    public int roundMissionMedkitPicks;
    /**
     * missionMedkitTotal and missionMedkitUses get identical increments in addItemUse, as do the
     * other Total and Uses pairs. queryStat reads the Total counters for item-count keys and the
     * Uses counters for use-total keys.
     */
    public int missionMedkitTotal;
    public int missionMedkitUses;
    public int roundMissionRpgPicks;
    public int missionRpgTotal;
    public int missionRpgUses;
    public int roundMissionArmorPicks;
    public int missionArmorTotal;
    public int missionArmorUses;
    public int roundMissionSwordPicks;
    public int missionSwordTotal;
    public int missionSwordUses;
    /**
     * Highest currentRoundStreak reached in the current PvP round. It is raised on every PvP item
     * use and again at round end, and it is what queryStat returns for "单场pvp道具".
     */
    public int pvpRoundBestStreak;
    public int roundPvpMedkitPicks;
    public int pvpMedkitTotal;
    public int pvpMedkitUses;
    public int roundPvpGrenadePicks;
    public int pvpGrenadeTotal;
    public int pvpGrenadeUses;
    public int roundPvpArmorPicks;
    public int pvpArmorTotal;
    public int pvpArmorUses;
    public int roundPvpSwordPicks;
    public int pvpSwordTotal;
    public int pvpSwordUses;
    public int roundMissionFails;
    public int missionFailsTotal;
    public int roundMissionClears;
    public int missionClearsTotal;
    public int missionKills;
    public int missionKillsTotal;
    public int missionHeadshots;
    public int missionHeadshotsTotal;
    public int silentKills;
    public int silentKillsTotal;
    /**
     * Not a running count. updateKillStats sets it to the larger of itself and the round's
     * maxBodyKills, so it holds the best value seen so far. missionHeadshotStreak works the same
     * way with maxHeadKills.
     */
    public int missionStreak;
    public int bestMissionStreak;
    public int missionHeadshotStreak;
    public int bestMissionHeadshotStreak;
    public int roundPvpLosses;
    public int pvpLossesTotal;
    public int roundPvpWins;
    public int pvpWinsTotal;
    public int pvpKills;
    public int pvpKillsTotal;
    public int pvpHeadshots;
    public int pvpHeadshotCounter;
    public int pvpHeadshotsTotal;
    public int pvpHonor;
    public int pvpItemTotal;
    public int enhancedWeaponCount;
    /**
     * Running sum of item amounts used this round in either mode. It is not part of the saved
     * string, so load leaves it unchanged.
     */
    private int currentRoundStreak;

    /**
     * Starts every counter at zero, which are the values Java already gives int fields. Saved
     * values come in through load.
     */
    public StatsTracker(UserData dat) {
        this.levelData = dat;
        roundBestStreak = 0;
        roundMissionMedkitPicks = 0;
        missionMedkitTotal = 0;
        missionMedkitUses = 0;
        roundMissionRpgPicks = 0;
        missionRpgTotal = 0;
        missionRpgUses = 0;
        roundMissionArmorPicks = 0;
        missionArmorTotal = 0;
        missionArmorUses = 0;
        roundMissionSwordPicks = 0;
        missionSwordTotal = 0;
        missionSwordUses = 0;
        pvpRoundBestStreak = 0;
        roundPvpMedkitPicks = 0;
        pvpMedkitTotal = 0;
        pvpMedkitUses = 0;
        roundPvpGrenadePicks = 0;
        pvpGrenadeTotal = 0;
        pvpGrenadeUses = 0;
        roundPvpArmorPicks = 0;
        pvpArmorTotal = 0;
        pvpArmorUses = 0;
        roundPvpSwordPicks = 0;
        pvpSwordTotal = 0;
        pvpSwordUses = 0;
        roundMissionFails = 0;
        missionFailsTotal = 0;
        roundMissionClears = 0;
        missionClearsTotal = 0;
        missionKills = 0;
        missionKillsTotal = 0;
        missionHeadshots = 0;
        missionHeadshotsTotal = 0;
        silentKills = 0;
        silentKillsTotal = 0;
        missionStreak = 0;
        bestMissionStreak = 0;
        missionHeadshotStreak = 0;
        bestMissionHeadshotStreak = 0;
        roundPvpLosses = 0;
        pvpLossesTotal = 0;
        roundPvpWins = 0;
        pvpWinsTotal = 0;
        pvpKills = 0;
        pvpKillsTotal = 0;
        pvpHeadshots = 0;
        pvpHeadshotCounter = 0;
        pvpHeadshotsTotal = 0;
        pvpHonor = 0;
        pvpItemTotal = 0;
        enhancedWeaponCount = 0;
        currentRoundStreak = 0;
    }

    // Returns the value of the statistic named by the given task key.
    public static int queryStat(String key) {
        // The initial -1 shows only in the level-count branches. When level 0 fails their test,
        // the loop body never runs and result + 1 turns -1 into 0.
        int result = -1;
        // Reads the StatsTracker held by GameManager's state data, so the method needs no
        // instance.
        StatsTracker stats = GameManager.getStateData().getStats();
        // Evaluated for every key but used only by the final else, for the pve-prefixed keys. Any
        // key matched nowhere yields 0. A null key throws NullPointerException at the first
        // equals.
        int pveValue = key.equals("pve击杀") ? stats.missionKills
                : key.equals("pve爆头") ? stats.missionHeadshots
                : key.equals("pve道具") ? stats.missionMedkitTotal + stats.missionRpgTotal + stats.missionArmorTotal + stats.missionSwordTotal
                : key.equals("pve连杀") ? stats.missionStreak
                : key.equals("pve静默击杀") ? stats.silentKills : key.equals("pve爆头连杀") ? stats.missionHeadshotStreak : 0;
        if (key.equals("击杀")) {
            result = stats.missionKills + stats.pvpKills;
        } else if (key.equals("爆头")) {
            result = stats.missionHeadshots + stats.pvpHeadshots;
        } else if (key.equals("道具")) {
            // Adds the four mission and four PvP item totals. Item type 1 feeds the RPG total on
            // the mission side and the grenade total on the PvP side.
            result = stats.missionMedkitTotal + stats.missionRpgTotal + stats.missionArmorTotal + stats.missionSwordTotal
                    + stats.pvpMedkitTotal + stats.pvpGrenadeTotal + stats.pvpArmorTotal + stats.pvpSwordTotal;
        } else if (key.equals("连杀")) {
            // Only the mission streak counts here, because the PvP side has no kill streak field.
            result = stats.missionStreak;
        } else if (key.equals("pvp胜利")) {
            result = stats.roundPvpWins;
        } else if (key.equals("pvp爆头")) {
            result = stats.pvpHeadshots;
        } else if (key.equals("pvp道具")) {
            result = stats.pvpMedkitTotal + stats.pvpGrenadeTotal + stats.pvpArmorTotal + stats.pvpSwordTotal;
        } else if (key.equals("单场pvp道具")) {
            // Returns the best running item-use count of the PvP round, not a kill streak.
            result = stats.pvpRoundBestStreak;
        } else if (key.equals("pvp荣誉")) {
            result = stats.pvpHonor;
        } else if (key.equals("单场pvp穿甲弹")) {
            result = stats.roundPvpArmorPicks;
        } else if (key.equals("单场pvp手雷")) {
            result = stats.roundPvpGrenadePicks;
        } else if (key.equals("单场pvp医疗包")) {
            result = stats.roundPvpMedkitPicks;
        } else if (key.equals("单场pvp能量剂")) {
            result = stats.roundPvpSwordPicks;
        } else if (key.equals("单场pvp爆头")) {
            // Read from the live round data, so it reflects the round in progress rather than a
            // stored counter.
            result = GameManager.getGameData().headKills;
        } else if (key.equals("强化枪械")) {
            result = stats.enhancedWeaponCount;
        } else if (key.equals("击杀总数")) {
            result = stats.missionKillsTotal + stats.pvpKillsTotal;
        } else if (key.equals("爆头总数")) {
            result = stats.missionHeadshotsTotal + stats.pvpHeadshotsTotal;
        } else if (key.equals("静默击杀总数")) {
            result = stats.silentKillsTotal;
        } else {
            // Level counts: number of leading levels with a non-negative rating for the difficulty.
            if (key.equals("过关")) {
                // Counts the unbroken run of levels, starting at level 0, whose rating is
                // non-negative. With row 0 = {3, 1, -1, 5} the loop stops at level 2, result ends
                // at 1 and 2 is returned. A non-negative level after a gap is never counted.
                for (int level = 0; level < stats.levelData.cells[0].length && stats.levelData.cells[0][level] >= 0; level++) {
                    result = level;
                }
                return result + 1;
            }
            if (key.equals("困难过关")) {
                // Same count for row 1, still bounded by the length of row 0.
                for (int level = 0; level < stats.levelData.cells[0].length && stats.levelData.cells[1][level] >= 0; level++) {
                    result = level;
                }
                return result + 1;
            }
            if (key.equals("噩梦过关")) {
                // Same count for row 2, bounded the same way.
                for (int level = 0; level < stats.levelData.cells[0].length && stats.levelData.cells[2][level] >= 0; level++) {
                    result = level;
                }
                return result + 1;
            }
            if (key.equals("解锁枪械数")) {
                GameManager.getStateData().getWeapons();
                // The count comes entirely from GunUpgrader.countUnlocked.
                result = GunUpgrader.countUnlocked();
            } else if (key.equals("解锁5星枪械数")) {
                GameManager.getStateData().getWeapons();
                result = 0;
                // Counts the bonusRules rows whose first entry equals 4. The result depends only
                // on the static rule table, not on any counter in this class.
                for (int index = 0; index < GameConfig.bonusRules.length; index++) {
                    if (GameConfig.bonusRules[index][0] == 4) {
                        result++;
                    }
                }
            } else if (key.equals("角色等级")) {
                result = GameManager.getStateData().getLevel();
            } else if (key.equals("收集星星")) {
                result = 0;
                // Star tally over every difficulty row and level. A cell of 1 adds 1, a cell of 3
                // adds 2, a cell of 7 adds 3, and any other value adds nothing. For example, a row
                // {1, 7, 0, 3} adds 1 + 3 + 0 + 2 = 6.
                for (int difficulty = 0; difficulty < stats.levelData.cells.length; difficulty++) {
                    for (int level = 0; level < stats.levelData.cells[0].length; level++) {
                        if (1 == stats.levelData.cells[difficulty][level]) {
                            result++;
                        }
                        if (3 == stats.levelData.cells[difficulty][level]) {
                            result += 2;
                        }
                        result = 7 == stats.levelData.cells[difficulty][level] ? result + 3 : result;
                    }
                }
            } else if (key.equals("pvp胜利总数")) {
                result = stats.pvpWinsTotal;
            } else if (key.equals("使用医疗包总数")) {
                // The use totals read the Uses counters, which grow together with the Total
                // counters in addItemUse. Only the Total counters feed the item-count keys above.
                result = stats.missionMedkitUses + stats.pvpMedkitUses;
            } else if (key.equals("使用rpg总数")) {
                result = stats.missionRpgUses + stats.pvpGrenadeUses;
            } else if (key.equals("使用能量剂总数")) {
                result = stats.missionSwordUses + stats.pvpSwordUses;
            } else if (key.equals("使用穿甲弹总数")) {
                result = stats.missionArmorUses + stats.pvpArmorUses;
            } else if (key.equals("使用手雷总数")) {
                result = stats.missionRpgUses + stats.pvpGrenadeUses;
            } else {
                // Falls back to the pve value chosen above, which is 0 for any key that no branch
                // recognizes.
                result = pveValue;
            }
        }
        return result;
    }

    public static boolean hasUnlockedItems() {
        // True when the daily quest screen reports at least one claimable entry, counting daily
        // and achievement entries together.
        return DailyQuestScreen.getInstance().countDailyClaimable() + DailyQuestScreen.getInstance().countAchievementClaimable() > 0;
    }

    /**
     * Folds a finished mission round from GameManager.getGameData() into the counters and saves.
     * Kills count body plus head kills, so 4 body and 3 head kills add 7 to missionKills and
     * missionKillsTotal and 3 to both headshot counters. Mission item uses reach roundBestStreak
     * only here, at round end.
     */
    private void updateKillStats() {
        RoundStats rs = GameManager.getGameData();
        this.missionKills += rs.bodyKills + rs.headKills;
        this.missionKillsTotal += rs.bodyKills + rs.headKills;
        this.missionHeadshots += rs.headKills;
        this.missionHeadshotsTotal += rs.headKills;
        this.silentKills += rs.silentKills;
        this.silentKillsTotal += rs.silentKills;
        // Keeps the larger of the stored streak and this round's maxBodyKills. A stored 5 and a
        // round value of 8 give 8, and bestMissionStreak then rises to 8 if it was lower.
        this.missionStreak = this.missionStreak > rs.maxBodyKills ? this.missionStreak : rs.maxBodyKills;
        this.bestMissionStreak = this.missionStreak > this.bestMissionStreak ? this.missionStreak : this.bestMissionStreak;
        this.missionHeadshotStreak = this.missionHeadshotStreak > rs.maxHeadKills ? this.missionHeadshotStreak : rs.maxHeadKills;
        this.bestMissionHeadshotStreak = this.bestMissionHeadshotStreak > this.missionHeadshotStreak ? this.bestMissionHeadshotStreak : this.missionHeadshotStreak;
        // roundBestStreak takes the larger of itself and currentRoundStreak, and
        // currentRoundStreak is cleared at the end of each round.
        this.roundBestStreak = this.roundBestStreak > this.currentRoundStreak ? this.roundBestStreak : this.currentRoundStreak;
        // The save happens here, before the caller's resetRoundStats, so the stored string carries
        // this round's per-round values. The reset itself is saved only at the next submitStats.
        submitStats();
    }

    /**
     * PvP counterpart of updateKillStats. Kills and headshots are the only values it takes from
     * the round data.
     */
    private void updatePvpKillStats() {
        RoundStats rs = GameManager.getGameData();
        this.pvpKills += rs.bodyKills + rs.headKills;
        this.pvpKillsTotal += rs.bodyKills + rs.headKills;
        this.pvpHeadshots += rs.headKills;
        this.pvpHeadshotsTotal += rs.headKills;
        // pvpRoundBestStreak was already raised on each PvP item use, so this max normally leaves
        // it unchanged.
        this.pvpRoundBestStreak = this.pvpRoundBestStreak > this.currentRoundStreak ? this.pvpRoundBestStreak : this.currentRoundStreak;
        submitStats();
    }

    /**
     * Writes every tracked value as one '#'-separated string under settings key 252. The order of
     * the appends is the stored format: inserting, removing or reordering a field shifts every
     * value after it for whatever reads the string back. The last value has no trailing '#'. For
     * example, a state of all zeros except enhancedWeaponCount 2 stores forty-nine "0#" followed
     * by "2#0". missionSwordUses comes last, so a string stored without it still loads the rest.
     */
    public final void reportStats() {
        // Each step copies the whole string so far into a new builder. The end result equals one
        // chain of appends over the 49 leading values.
        String part1 = new StringBuilder("").append(this.pvpRoundBestStreak).append("#").toString();
        String part2 = new StringBuilder(String.valueOf(part1)).append(this.roundPvpMedkitPicks).append("#").toString();
        String part3 = new StringBuilder(String.valueOf(part2)).append(this.pvpMedkitTotal).append("#").toString();
        String part4 = new StringBuilder(String.valueOf(part3)).append(this.pvpMedkitUses).append("#").toString();
        String part5 = new StringBuilder(String.valueOf(part4)).append(this.roundPvpGrenadePicks).append("#").toString();
        String part6 = new StringBuilder(String.valueOf(part5)).append(this.pvpGrenadeTotal).append("#").toString();
        String part7 = new StringBuilder(String.valueOf(part6)).append(this.pvpGrenadeUses).append("#").toString();
        String part8 = new StringBuilder(String.valueOf(part7)).append(this.roundPvpArmorPicks).append("#").toString();
        String part9 = new StringBuilder(String.valueOf(part8)).append(this.pvpArmorTotal).append("#").toString();
        String part10 = new StringBuilder(String.valueOf(part9)).append(this.pvpArmorUses).append("#").toString();
        String part11 = new StringBuilder(String.valueOf(part10)).append(this.roundPvpSwordPicks).append("#").toString();
        String part12 = new StringBuilder(String.valueOf(part11)).append(this.pvpSwordTotal).append("#").toString();
        String part13 = new StringBuilder(String.valueOf(part12)).append(this.pvpSwordUses).append("#").toString();
        String part14 = new StringBuilder(String.valueOf(part13)).append(this.roundBestStreak).append("#").toString();
        String part15 = new StringBuilder(String.valueOf(part14)).append(this.roundMissionMedkitPicks).append("#").toString();
        String part16 = new StringBuilder(String.valueOf(part15)).append(this.missionMedkitTotal).append("#").toString();
        String part17 = new StringBuilder(String.valueOf(part16)).append(this.missionMedkitUses).append("#").toString();
        String part18 = new StringBuilder(String.valueOf(part17)).append(this.roundMissionRpgPicks).append("#").toString();
        String part19 = new StringBuilder(String.valueOf(part18)).append(this.missionRpgTotal).append("#").toString();
        String part20 = new StringBuilder(String.valueOf(part19)).append(this.missionRpgUses).append("#").toString();
        String part21 = new StringBuilder(String.valueOf(part20)).append(this.roundMissionArmorPicks).append("#").toString();
        String part22 = new StringBuilder(String.valueOf(part21)).append(this.missionArmorTotal).append("#").toString();
        String part23 = new StringBuilder(String.valueOf(part22)).append(this.missionArmorUses).append("#").toString();
        String part24 = new StringBuilder(String.valueOf(part23)).append(this.roundMissionSwordPicks).append("#").toString();
        String part25 = new StringBuilder(String.valueOf(part24)).append(this.missionSwordTotal).append("#").toString();
        // missionSwordUses is skipped here and written last, after enhancedWeaponCount, so it
        // occupies index 50 instead of sitting next to the other sword counters.
        String part26 = new StringBuilder(String.valueOf(part25)).append(this.roundMissionFails).append("#").toString();
        String part27 = new StringBuilder(String.valueOf(part26)).append(this.missionFailsTotal).append("#").toString();
        String part28 = new StringBuilder(String.valueOf(part27)).append(this.roundMissionClears).append("#").toString();
        String part29 = new StringBuilder(String.valueOf(part28)).append(this.missionClearsTotal).append("#").toString();
        String part30 = new StringBuilder(String.valueOf(part29)).append(this.missionKills).append("#").toString();
        String part31 = new StringBuilder(String.valueOf(part30)).append(this.missionKillsTotal).append("#").toString();
        String part32 = new StringBuilder(String.valueOf(part31)).append(this.missionHeadshots).append("#").toString();
        String part33 = new StringBuilder(String.valueOf(part32)).append(this.missionHeadshotsTotal).append("#").toString();
        String part34 = new StringBuilder(String.valueOf(part33)).append(this.silentKills).append("#").toString();
        String part35 = new StringBuilder(String.valueOf(part34)).append(this.silentKillsTotal).append("#").toString();
        String part36 = new StringBuilder(String.valueOf(part35)).append(this.missionStreak).append("#").toString();
        String part37 = new StringBuilder(String.valueOf(part36)).append(this.bestMissionStreak).append("#").toString();
        String part38 = new StringBuilder(String.valueOf(part37)).append(this.missionHeadshotStreak).append("#").toString();
        String part39 = new StringBuilder(String.valueOf(part38)).append(this.bestMissionHeadshotStreak).append("#").toString();
        String part40 = new StringBuilder(String.valueOf(part39)).append(this.roundPvpLosses).append("#").toString();
        String part41 = new StringBuilder(String.valueOf(part40)).append(this.pvpLossesTotal).append("#").toString();
        String part42 = new StringBuilder(String.valueOf(part41)).append(this.roundPvpWins).append("#").toString();
        String part43 = new StringBuilder(String.valueOf(part42)).append(this.pvpWinsTotal).append("#").toString();
        String part44 = new StringBuilder(String.valueOf(part43)).append(this.pvpKills).append("#").toString();
        String part45 = new StringBuilder(String.valueOf(part44)).append(this.pvpKillsTotal).append("#").toString();
        String part46 = new StringBuilder(String.valueOf(part45)).append(this.pvpHeadshots).append("#").toString();
        String part47 = new StringBuilder(String.valueOf(part46)).append(this.pvpHeadshotsTotal).append("#").toString();
        String part48 = new StringBuilder(String.valueOf(part47)).append(this.pvpHonor).append("#").toString();
        String part49 = new StringBuilder(String.valueOf(part48)).append(this.pvpItemTotal).append("#").toString();
        IntPrefs prefs = GameManager.getInstance().settings;
        // The whole state goes into one string slot with no count or version inside it, so load
        // relies on position alone.
        IntPrefs.setString(252, new StringBuilder(String.valueOf(part49)).append(this.enhancedWeaponCount).append("#").append(this.missionSwordUses).toString());
    }

    /**
     * Reads back the string reportStats stores under key 252, field by field in the same order.
     */
    public final void load(String text) {
        // split drops trailing empty strings but keeps inner ones. An empty inner field or a
        // non-number throws NumberFormatException. Fewer than 51 values throw
        // ArrayIndexOutOfBoundsException after the earlier fields have already been assigned.
        String[] values = text.split("#");
        this.pvpRoundBestStreak = Integer.parseInt(values[0]);
        this.roundPvpMedkitPicks = Integer.parseInt(values[1]);
        this.pvpMedkitTotal = Integer.parseInt(values[2]);
        this.pvpMedkitUses = Integer.parseInt(values[3]);
        this.roundPvpGrenadePicks = Integer.parseInt(values[4]);
        this.pvpGrenadeTotal = Integer.parseInt(values[5]);
        this.pvpGrenadeUses = Integer.parseInt(values[6]);
        this.roundPvpArmorPicks = Integer.parseInt(values[7]);
        this.pvpArmorTotal = Integer.parseInt(values[8]);
        this.pvpArmorUses = Integer.parseInt(values[9]);
        this.roundPvpSwordPicks = Integer.parseInt(values[10]);
        this.pvpSwordTotal = Integer.parseInt(values[11]);
        this.pvpSwordUses = Integer.parseInt(values[12]);
        // Index 13 holds roundBestStreak, between the PvP sword uses and the mission medkit picks,
        // matching part14 of reportStats.
        this.roundBestStreak = Integer.parseInt(values[13]);
        this.roundMissionMedkitPicks = Integer.parseInt(values[14]);
        this.missionMedkitTotal = Integer.parseInt(values[15]);
        this.missionMedkitUses = Integer.parseInt(values[16]);
        this.roundMissionRpgPicks = Integer.parseInt(values[17]);
        this.missionRpgTotal = Integer.parseInt(values[18]);
        this.missionRpgUses = Integer.parseInt(values[19]);
        this.roundMissionArmorPicks = Integer.parseInt(values[20]);
        this.missionArmorTotal = Integer.parseInt(values[21]);
        this.missionArmorUses = Integer.parseInt(values[22]);
        this.roundMissionSwordPicks = Integer.parseInt(values[23]);
        this.missionSwordTotal = Integer.parseInt(values[24]);
        this.roundMissionFails = Integer.parseInt(values[25]);
        this.missionFailsTotal = Integer.parseInt(values[26]);
        this.roundMissionClears = Integer.parseInt(values[27]);
        this.missionClearsTotal = Integer.parseInt(values[28]);
        this.missionKills = Integer.parseInt(values[29]);
        this.missionKillsTotal = Integer.parseInt(values[30]);
        this.missionHeadshots = Integer.parseInt(values[31]);
        this.missionHeadshotsTotal = Integer.parseInt(values[32]);
        this.silentKills = Integer.parseInt(values[33]);
        this.silentKillsTotal = Integer.parseInt(values[34]);
        this.missionStreak = Integer.parseInt(values[35]);
        this.bestMissionStreak = Integer.parseInt(values[36]);
        this.missionHeadshotStreak = Integer.parseInt(values[37]);
        this.bestMissionHeadshotStreak = Integer.parseInt(values[38]);
        this.roundPvpLosses = Integer.parseInt(values[39]);
        this.pvpLossesTotal = Integer.parseInt(values[40]);
        this.roundPvpWins = Integer.parseInt(values[41]);
        this.pvpWinsTotal = Integer.parseInt(values[42]);
        this.pvpKills = Integer.parseInt(values[43]);
        this.pvpKillsTotal = Integer.parseInt(values[44]);
        this.pvpHeadshots = Integer.parseInt(values[45]);
        this.pvpHeadshotsTotal = Integer.parseInt(values[46]);
        this.pvpHonor = Integer.parseInt(values[47]);
        this.pvpItemTotal = Integer.parseInt(values[48]);
        this.enhancedWeaponCount = Integer.parseInt(values[49]);
        // Index 50 matches the separate final append in reportStats. Any values beyond it are
        // ignored.
        this.missionSwordUses = Integer.parseInt(values[50]);
    }

    /**
     * Records amount uses of item type 0 to 3 in the round, total and use counters for the current
     * mode. Nothing happens at all, including no submit, unless GameConfig.currentScene is 2.
     */
    public final void addItemUse(int itemType, int amount) {
        if (2 == GameConfig.currentScene) {
            // The mode is read from the task data at call time, so a use lands in the PvP set or
            // the mission set according to the mode active at that moment.
            if (GameManager.getTaskData().isPvpMode()) {
                // Each case adds the same amount to the round picks, the total and the uses
                // counter of one item type. For example, type 1 with amount 2 adds 2 to
                // roundPvpGrenadePicks, pvpGrenadeTotal and pvpGrenadeUses.
                switch (itemType) {
                    case 0:
                        this.roundPvpMedkitPicks += amount;
                        this.pvpMedkitTotal += amount;
                        this.pvpMedkitUses += amount;
                        break;
                    case 1:
                        this.roundPvpGrenadePicks += amount;
                        this.pvpGrenadeTotal += amount;
                        this.pvpGrenadeUses += amount;
                        break;
                    case 2:
                        this.roundPvpArmorPicks += amount;
                        this.pvpArmorTotal += amount;
                        this.pvpArmorUses += amount;
                        break;
                    case 3:
                        this.roundPvpSwordPicks += amount;
                        this.pvpSwordTotal += amount;
                        this.pvpSwordUses += amount;
                        break;
                    // An unknown item type changes no item counter. It still counts toward
                    // currentRoundStreak, reports the event and saves.
                    default:
                        break;
                }

                // currentRoundStreak grows by amount for every use and is cleared in
                // resetRoundStats. A negative amount lowers it along with the counters.
                this.currentRoundStreak += amount;
                // Example: currentRoundStreak 3 plus amount 2 gives 5, so a best of 4 becomes 5
                // and a best of 6 stays 6.
                this.pvpRoundBestStreak = this.pvpRoundBestStreak > this.currentRoundStreak ? this.pvpRoundBestStreak : this.currentRoundStreak;
                // HonorManager is notified only for PvP item uses.
                HonorManager.getInstance().onTaskTap();
                // The PvP event label carries only the item type number.
                Analytics.reportEvent("Event_ItemUse", "Game_Pvp", "", "0", "" + itemType);
            } else {
                switch (itemType) {
                    case 0:
                        this.roundMissionMedkitPicks += amount;
                        this.missionMedkitTotal += amount;
                        this.missionMedkitUses += amount;
                        break;
                    case 1:
                        this.roundMissionRpgPicks += amount;
                        this.missionRpgTotal += amount;
                        this.missionRpgUses += amount;
                        break;
                    case 2:
                        this.roundMissionArmorPicks += amount;
                        this.missionArmorTotal += amount;
                        this.missionArmorUses += amount;
                        break;
                    case 3:
                        this.roundMissionSwordPicks += amount;
                        this.missionSwordTotal += amount;
                        this.missionSwordUses += amount;
                        break;
                    default:
                        break;
                }

                // The mission path raises only the running count. roundBestStreak catches up in
                // updateKillStats at round end.
                this.currentRoundStreak += amount;
                // The label joins difficulty, current cell and item type with '|'. Difficulty 1,
                // cell 12 and type 3 give "1|12|3".
                Analytics.reportEvent("Event_ItemUse", "Game_Mission", "", "0", new StringBuilder(String.valueOf(GameManager.getStateData().getDifficulty())).append("|").append(GameManager.getStateData().getCurrentCell()).append("|").append(itemType).toString());
            }

            // Saves after every counted use, so the stored string and the quest order follow each
            // item use rather than waiting for round end.
            this.submitStats();
        }
    }

    /**
     * Clears only the per-round item picks, the two round-best values and the running round item
     * count. Wins, losses, clears, fails and kill counts with a round prefix are left as they are.
     */
    public final void resetRoundStats() {
        this.roundMissionMedkitPicks = 0;
        this.roundMissionRpgPicks = 0;
        this.roundMissionArmorPicks = 0;
        this.roundMissionSwordPicks = 0;
        this.roundBestStreak = 0;
        this.roundPvpMedkitPicks = 0;
        this.roundPvpGrenadePicks = 0;
        this.roundPvpArmorPicks = 0;
        this.roundPvpSwordPicks = 0;
        this.pvpRoundBestStreak = 0;
        // currentRoundStreak must be cleared along with the bests. Otherwise the next round's
        // first use would start from the old running count and carry the old best forward.
        this.currentRoundStreak = 0;
    }

    /**
     * Order matters here. The counters rise first, so the save inside updateKillStats includes
     * them. resetRoundStats runs last, so roundBestStreak is computed from the round's running
     * count before that count is cleared.
     */
    public final void onMissionClear() {
        this.roundMissionClears++;
        this.missionClearsTotal++;
        this.updateKillStats();
        this.resetRoundStats();
    }

    /**
     * Same order as onMissionClear, counting a fail instead of a clear.
     */
    public final void onMissionFail() {
        this.roundMissionFails++;
        this.missionFailsTotal++;
        this.updateKillStats();
        this.resetRoundStats();
    }

    public final void onPvpWin() {
        // resetRoundStats never clears roundPvpWins, so despite its prefix it keeps counting
        // across rounds. It stays equal to pvpWinsTotal unless load sets the two apart.
        this.roundPvpWins++;
        this.pvpWinsTotal++;
        this.updatePvpKillStats();
        this.resetRoundStats();
    }

    /**
     * Counts a loss with the same steps as onPvpWin.
     */
    public final void onPvpLoss() {
        this.roundPvpLosses++;
        this.pvpLossesTotal++;
        this.updatePvpKillStats();
        this.resetRoundStats();
    }

    /**
     * Single save point used after every counted item use and at every round end.
     */
    public final void submitStats() {
        this.reportStats();
        // Quests are re-sorted only after the save, once every counter has been updated.
        DailyQuestScreen.getInstance().sortQuests();
    }
}
