/*
 * Tracks a player's honor economy and PvP results, saving every value in the shared IntPrefs store
 * under integer keys. Honor output accrues at an hourly rate inside a window of
 * GameConfig.comboCount seconds that starts at lastTickTime, and collectOutput moves it into
 * honorCoins. Coins buy up to four item levels, whose counts are checked against the daily caps in
 * GameConfig. Each battle result becomes a record in a stored "&&"-joined string, with one claim
 * bit per record in claimFlags. Server replies feed rank lists, reward tiers and pvpRank, which
 * claimReward turns into prizes. The one instance comes from getInstance, and the constructor
 * loads and settles all saved state.
 */
package com.jallatro.honor;

import app.scene.SceneManager;
import com.zalvilix.ServerLink;
import com.game.model.RankEntry;
import com.jallatro.analytics.Analytics;
import com.jallatro.battle.BattleController;
import com.jallatro.config.GameManager;
import com.jallatro.combat.StatsTracker;
import com.jallatro.combat.UserData;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.IntPrefs;
import com.jallatro.ui.dialog.PrizeScreen;
import com.jallatro.ui.dialog.TipDialog;
import com.jallatro.event.ui.EventManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HonorManager
{
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    public static HonorManager instance;
    /**
     * Count of records generated for idle time during init, at most 29.
     */
    public int pendingRecords;
    /**
     * Number of records in the stored string under key 87, kept between 1 and 30 by appendRecord.
     */
    public int recordCount;
    public boolean lastBattleWon;
    /**
     * Honor paid by the last settleWin and added straight to honorCoins.
     */
    public int rewardHonor;
    /**
     * Output settled up to lastSettleTime but not yet collected into honorCoins.
     */
    private int accumulatedOutput;
    /**
     * Rows of {rank, name, score} strings built by setRankList.
     */
    private ArrayList rankList;
    private String description;
    /**
     * Set by setRewardPending(0) and cleared by claimReward; claimPendingReward reads it to pick
     * which request to send.
     */
    private boolean rewardPending;
    private int currentScore;
    private String sessionId;
    private IntPrefs store;
    /**
     * Bit k-1 belongs to the k-th stored record, oldest first, so records and bits must shift
     * together.
     */
    private long claimFlags;
    /**
     * Set by appendRecord when it drops the oldest record; shiftClaimFlags reads it right after.
     */
    private boolean recordDropped;
    /**
     * Time in seconds up to which accumulatedOutput has been counted.
     */
    private long lastSettleTime;
    /**
     * Time in seconds of the newest record, either real or generated.
     */
    private long lastRecordTime;
    /**
     * Bought count for each of the four item levels, saved as "&&"-joined text under key 83.
     */
    private int[] honorLevels;
    private long honorCoins;
    private int honorLevel;
    /**
     * Start, in seconds, of the current output window; the window ends comboCount seconds later.
     */
    private long lastTickTime;
    /**
     * Running battle score sent to the server by reportScore, never below zero.
     */
    private int battleScore;
    private int bonusScore;
    private int winMargin;
    /**
     * One list per reward tier, each holding String[5] rows parsed by parseRankRecords.
     */
    private ArrayList rankRows;
    /**
     * Index in rankList of the row with a non-empty icon URL; -1 until one is seen.
     */
    private int rankIndex;
    /**
     * Row of GameConfig.creditsText picked by rollTask, or -1 when no task is active.
     */
    private int taskIndex;
    private String badgeLabel;
    private int badgeCount;
    private int pvpRank;

    static
    {
        HonorManager.instance = null;
    }

    public HonorManager() {
        this.store = null;
        this.honorLevels = new int[4];
        this.honorCoins = 0L;
        this.honorLevel = 0;
        this.lastTickTime = 0L;
        this.accumulatedOutput = 0;
        this.lastSettleTime = 0L;
        this.claimFlags = 0L;
        this.lastRecordTime = 0L;
        this.recordCount = 0;
        this.pendingRecords = 0;
        this.sessionId = "";
        this.lastBattleWon = true;
        this.rewardHonor = 0;
        this.pvpRank = 0;
        this.battleScore = 0;
        this.bonusScore = 0;
        this.winMargin = 0;
        this.currentScore = 0;
        this.rankList = null;
        this.rankIndex = -1;
        this.taskIndex = -1;
        this.rewardPending = false;
        this.badgeLabel = "";
        this.badgeCount = 0;
        this.description = null;
        this.init();
    }

    /**
     * Loads every saved value, settles output earned while the game was closed, restores the
     * record count, then fills idle time with generated records.
     */
    private void init() {
        this.store = GameManager.getInstance().settings;
        this.honorCoins = this.store.getLong(81, Long.valueOf(this.honorCoins));
        this.honorLevel = this.store.getInt(82, this.honorLevel);
        // On first run the window starts now, so the first output window begins at install time.
        this.lastTickTime = this.store.getLong(84, Long.valueOf(System.currentTimeMillis() / 1000L));
        this.accumulatedOutput = this.store.getInt(85, this.accumulatedOutput);
        // With no saved settle time, counting starts at the window start.
        this.lastSettleTime = this.store.getLong(86, Long.valueOf(this.lastTickTime));
        // Writes the start time back at once, so a first-run default stays fixed across restarts.
        this.store.setLong(84, Long.valueOf(this.lastTickTime));
        final String savedLevels = this.store.getString(83, "");
        // Any saved text shorter than three characters counts as empty, and every level is reset
        // to zero.
        if (savedLevels.length() < 3) {
            for (int i = 0; i < this.honorLevels.length; ++i) {
                this.honorLevels[i] = 0;
            }
        }
        else {
            final String[] split = savedLevels.split("&&");
            // Fewer saved parts than levels: the given levels are read in order and the rest set
            // to zero; extra parts beyond four are ignored.
            if (split.length < this.honorLevels.length) {
                for (int j = 0; j < split.length; ++j) {
                    this.honorLevels[j] = Integer.valueOf(split[j]);
                }
                for (int k = split.length; k < this.honorLevels.length; ++k) {
                    this.honorLevels[k] = 0;
                }
            }
            else {
                for (int l = 0; l < this.honorLevels.length; ++l) {
                    this.honorLevels[l] = Integer.valueOf(split[l]);
                }
            }
        }
        // Runs before records are generated, because the generator takes its shares from the
        // settled accumulatedOutput.
        this.settleOutput();
        this.claimFlags = this.store.getLong(88, Long.valueOf(this.claimFlags));
        final String savedRecords = this.store.getString(87, "");
        // Strings of five characters or fewer count as having no records.
        if (savedRecords.length() > 5) {
            final String[] split2 = savedRecords.split("&&");
            // A single record with no "&&" leaves recordCount and lastRecordTime unset here.
            if (split2.length > 1) {
                this.recordCount = split2.length;
                // Record layout: flag#time#name#amount#flag
                final String[] split3 = split2[split2.length - 1].split("#");
                this.lastRecordTime = Long.valueOf(split3[1]);
            }
        }
        // With no record time, the idle span is measured from the window start.
        if (this.lastRecordTime == 0L) {
            this.lastRecordTime = this.lastTickTime;
        }
        // Records are generated only when setting 200 is positive.
        if (GameManager.getInstance().settings.getInt(200, 0) > 0) {
            long n;
            // After a finished window, idle time ends at the settle time, which by then is the
            // window end; otherwise it ends now. Either span is capped at one window.
            if (this.isReady()) {
                n = this.lastSettleTime - this.lastRecordTime;
            }
            else {
                n = System.currentTimeMillis() / 1000L - this.lastRecordTime;
            }
            if (n > GameConfig.comboCount) {
                n = GameConfig.comboCount;
            }
            this.pendingRecords = "".length();
            // Fill the idle time with generated records, one every one to three hours
            while (n > 10800L) {
                // Step is 3600 to 10799 seconds; e.g. an idle span of 20000 with steps 5000, 4000
                // and 3600 leaves 7400 and gives three records.
                final int step = (int)(Math.random() * 7200.0) + 3600;
                this.lastRecordTime += step;
                if (this.pendingRecords < 29) {
                    ++this.pendingRecords;
                }
                n -= step;
                final String string = new StringBuilder(String.valueOf("0#")).append(this.lastRecordTime).append("#").toString();
                final StringBuilder append = new StringBuilder(String.valueOf(string)).append(GameConfig.randomTip()).append("#");
                String s;
                // Half the records carry no honor; the others take 3 to 7 percent of the current
                // output, e.g. 1000 with 5 percent gives 50 and leaves 950.
                if (Math.random() <= 0.5) {
                    s = append.append("0#").append("0").toString();
                }
                else {
                    final int taken = (int)(this.accumulatedOutput * ((float)(3.0 + Math.random() * 4.0) / 100.0f));
                    this.accumulatedOutput -= taken;
                    s = append.append(taken).append("#").append("1").toString();
                }
                // appendRecord must come first, because shiftClaimFlags reads the recordDropped
                // flag it sets.
                this.appendRecord(s);
                this.shiftClaimFlags("1".length() != 0);
            }
        }
    }
    
    /**
     * Writes the levels as "a&&b&&c&&d", the layout init reads back.
     */
    private void saveHonorLevels() {
        String s = "" + this.honorLevels[0];
        for (int i = 1; i < this.honorLevels.length; ++i) {
            s = new StringBuilder(String.valueOf(s)).append("&&").append(this.honorLevels[i]).toString();
        }
        this.store.setString(83, s);
    }
    
    /**
     * Folds output earned so far into accumulatedOutput and saves it with the new settle time. It
     * then pulls the window start forward so that it is at most one window behind now. For
     * example, with comboCount 7200, now 10000 and start 1000, the start moves to 2800.
     */
    private void settleOutput() {
        this.accumulatedOutput = this.computeAccumulatedOutput();
        final long n = System.currentTimeMillis() / 1000L;
        // Saves only when time has moved forward, so a clock set back does not rewind the settle
        // time.
        if (n > this.lastSettleTime) {
            this.lastSettleTime = n;
            this.store.setInt(85, this.accumulatedOutput);
            this.store.setLong(86, Long.valueOf(this.lastSettleTime));
        }
        if (n - this.lastTickTime > GameConfig.comboCount) {
            this.lastTickTime = n - GameConfig.comboCount;
            this.store.setLong(84, Long.valueOf(this.lastTickTime));
        }
    }
    
    private void reportScore() {
        ServerLink.getInstance(GameManager.getMainActivity());
        // Sends the whole running battleScore, not just this battle's points.
        ServerLink.sendPurchase(this.battleScore);
    }
    
    private int updateScore() {
        // Head kills are worth 10 points and body kills 5. For example, 3 head kills and 2 body kills give 40.
        this.currentScore = GameManager.getGameData().headKills * 10 + GameManager.getGameData().bodyKills * 5;
        return this.currentScore;
    }
    
    /**
     * Honor cost of item level n, from the same table buyItem and buyLevel use.
     */
    public static int getLevelCost(final int n) {
        return GameConfig.dailyRewardCoins[n];
    }
    
    public static HonorManager getInstance() {
        if (HonorManager.instance == null) {
            HonorManager.instance = new HonorManager();
        }
        return HonorManager.instance;
    }
    
    /**
     * Code 0 saves the name and, in scene 12, passes it to the scene as message 15; codes 1 and 2
     * each dispatch a fixed message string; other codes do nothing.
     */
    public static void showLoginError(final int currentLevelField, final String userName) {
        if (currentLevelField == 0) {
            GameManager.getStateData();
            UserData.saveUniqueId(userName);
            if (12 == GameConfig.currentScene) {
                SceneManager.getInstance().dispatchMessage(15, userName);
            }
        }
        else if (1 == currentLevelField) {
            GameManager.getInstance();
            GameManager.dispatchAction("\u7528\u6237\u540d\u8d85\u51fa\u957f\u5ea6");
        }
        else if (2 == currentLevelField) {
            GameManager.getInstance();
            GameManager.dispatchAction("\u7528\u6237\u540d\u5305\u6db5\u975e\u6cd5\u5b57\u7b26");
        }
    }
    
    /**
     * Keeps the claim bits lined up with the records after appendRecord; passing false also marks
     * the newest record.
     */
    private void shiftClaimFlags(final boolean b) {
        // Flags shift only when appendRecord dropped the oldest record
        final int drop = this.recordDropped ? 1 : 0;
        if (b) {
            this.claimFlags >>= drop;
        }
        else {
            // Shift out the oldest flag if one was dropped and mark the newest record as unclaimed
            this.claimFlags = (this.claimFlags >> drop) + (1 << this.recordCount - 1);
        }
        this.store.setLong(88, Long.valueOf(this.claimFlags));
    }
    
    public static void sendMessage(final String userID) {
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.sendNamedValue("".length(), userID);
    }
    
    /**
     * An empty name resends the saved unique id; otherwise the name is saved and sent to the scene
     * as message 15.
     */
    public static void submitName(final String s) {
        if (s.isEmpty()) {
            GameManager.getStateData();
            sendMessage(UserData.getUniqueId());
        }
        else {
            GameManager.getStateData();
            UserData.saveUniqueId(s);
            SceneManager.getInstance().dispatchMessage(15, s);
        }
    }
    
    /**
     * Clamps the level into the table, e.g. with 10 entries -3 reads entry 0 and 12 reads entry 9,
     * then scales by the boost factor.
     */
    public static int getHourlyOutput(final int n) {
        int n2;
        if ((n2 = n) < 0) {
            n2 = "".length();
        }
        int n3;
        if ((n3 = n2) > GameConfig.comboBonuses.length - "1".length()) {
            n3 = GameConfig.comboBonuses.length - "1".length();
        }
        return (int)(GameConfig.comboBonuses[n3] * GameManager.getStateData().getBoostFactor());
    }
    
    // Keeps at most 30 records joined by "&&", dropping the oldest one
    private void appendRecord(String record) {
        String stored = this.store.getString(87, "");
        this.recordDropped = false;
        if (stored.length() > 5) {
            if (this.recordCount >= 30) {
                // Cuts through the first "&&" so the oldest record drops and the count stays at
                // 30.
                stored = stored.substring(stored.indexOf("&&") + 2);
                this.recordDropped = true;
            }
            else {
                ++this.recordCount;
            }
            record = new StringBuilder(String.valueOf(stored)).append("&&").append(record).toString();
        }
        else {
            this.recordCount = "1".length();
        }
        this.store.setString(87, record);
    }
    
    public static void refreshHonorPanel() {
        GameManager.getTaskData().setPvpMode("1".length() != 0);
        GameManager.getInstance().netClient.changeScene(6);
    }
    
    /**
     * A positive n adds honor and a negative n spends it. A change that would leave the balance
     * below zero is refused and returns false, with nothing saved. On success it saves and tells
     * the screen (message 5).
     */
    private boolean spendHonor(final int n) {
        if (this.honorCoins + n >= 0L) {
            this.honorCoins += n;
            this.store.setLong(81, Long.valueOf(this.honorCoins));
            SceneManager.getInstance().getCurrentScreen().handleMessage(5, null);
            return "1".length() != 0;
        }
        return "".length() != 0;
    }
    
    /**
     * Clamps at zero, so a negative change cannot take the score below nothing.
     */
    private void addBattleScore(final int n) {
        this.battleScore += n;
        this.battleScore = ((this.battleScore < 0) ? 0 : this.battleScore);
    }
    
    /**
     * Sends a fixed series of server requests in this order.
     */
    public static void sendPresets() {
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.sendNamedValue("1".length(), "");
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.requestProfile();
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.sendCancel("1".length());
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.sendReward("1".length());
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.sendReward(0x32 ^ 0x30);
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.sendRefresh("1".length());
        ServerLink.getInstance(GameManager.getMainActivity());
        ServerLink.sendRefresh(0x15 ^ 0x17);
    }
    
    public static void placeholder() {
    }
    
    public final String getBadgeLabel() {
        return this.badgeLabel;
    }
    
    /**
     * Empty text for zero or a negative count, so no badge number shows.
     */
    public final String getBadgeCountText() {
        String value;
        if (this.badgeCount > 0) {
            value = String.valueOf(this.badgeCount);
        }
        else {
            value = "";
        }
        return value;
    }
    
    /**
     * Both task hooks only try to finish the active task; completeTask checks every condition.
     */
    public final void onTaskTick() {
        this.completeTask();
    }
    
    public final void onTaskTap() {
        this.completeTask();
    }
    
    public final String getDescription() {
        return this.description;
    }
    
    public final int getCurrentScore() {
        return this.currentScore;
    }
    
    public final int getWinMargin() {
        return this.winMargin;
    }
    
    public final int getBonusScore() {
        return this.bonusScore;
    }
    
    /**
     * Clears the per-battle values; battleScore also restarts, so the next reportScore sends only
     * new points.
     */
    public final void resetScores() {
        final int winMargin = "".length();
        this.battleScore = winMargin;
        this.currentScore = winMargin;
        this.bonusScore = winMargin;
        this.winMargin = winMargin;
    }
    
    /**
     * Input is "id-count" pairs joined by "&", with 1-based ids. Ids outside 1 to 4 and pairs that
     * do not parse are skipped. A count above the daily cap raises the cap in GameConfig itself.
     * Level = cap - count, e.g. "2-3" with cap 5 sets honorLevels[1] to 2.
     */
    public final void loadLevels(final String s) {
        final String[] split = s.split("&");
        for (int i = 0; i < split.length; ++i) {
            final String[] split2 = split[i].split("-");
            try {
                final int index = Integer.valueOf(split2["".length()]) - "1".length();
                final int intValue = Integer.valueOf(split2["1".length()]);
                if (index < 0) {
                    continue;
                }
                if (index >= 4) {
                    continue;
                }
                if (GameConfig.dailyTicketCounts[index] < intValue) {
                    GameConfig.dailyTicketCounts[index] = intValue;
                }
                this.honorLevels[index] = GameConfig.dailyTicketCounts[index] - intValue;
            }
            catch (Exception ex) {}
        }
        this.saveHonorLevels();
    }
    
    public final void setBadge(final String badgeLabel, final int badgeCount) {
        this.badgeLabel = badgeLabel;
        this.badgeCount = badgeCount;
        SceneManager.getInstance().getCurrentScreen().handleMessage(30, null);
    }
    
    /**
     * Replaces all rows, but rankIndex keeps its old value when no entry has an icon URL; message
     * 28 tells the screen.
     */
    public final void setRankList(final List list) {
        if (this.rankList == null) {
            this.rankList = new ArrayList();
        }
        this.rankList.clear();
        for (int i = 0; i < list.size(); ++i) {
            final RankEntry entry = (RankEntry) list.get(i);
            final String[] row = { String.valueOf(entry.getRank()), String.valueOf(entry.getName()), String.valueOf(entry.getScore()) };
            // The marked entry is the player's own row
            if (!entry.getIconUrl().isEmpty()) {
                this.rankIndex = i;
            }
            this.rankList.add(row);
        }
        SceneManager.getInstance().getCurrentScreen().handleMessage(28, null);
    }
    
    /**
     * A loss adds only the kill score, and its record has flag 1, the session id and zero honor.
     * shiftClaimFlags(true) leaves the new record's bit clear. The scene changes only when b is
     * true.
     */
    public final void settleLoss(final boolean b) {
        this.updateScore();
        this.addBattleScore(this.currentScore);
        this.reportScore();
        GameManager.getStateData();
        Analytics.reportEvent("Event_Pvp", "Pvp_SubmitScore", UserData.getUniqueId(), "lose", this.winMargin + "|" + this.currentScore + "|" + this.bonusScore);
        this.lastRecordTime = System.currentTimeMillis() / 1000L;
        final String string = new StringBuilder(String.valueOf("1#")).append(this.lastRecordTime).append("#").toString();
        final String s = string + this.getSessionId() + "#" + "0#" + "0";
        this.appendRecord(s);
        this.shiftClaimFlags("1".length() != 0);
        this.lastBattleWon = ("".length() != 0);
        if (b) {
            GameManager.getInstance().netClient.changeScene(13);
        }
    }
    
    public final int getHonorLevel() {
        return this.honorLevel;
    }
    
    /**
     * Daily cap minus the count bought, never below zero, e.g. cap 5 and 2 bought give 3.
     */
    public final int getLevelRemaining(final int n) {
        int n2;
        if (this.honorLevels[n] >= GameConfig.dailyTicketCounts[n]) {
            n2 = "".length();
        }
        else {
            n2 = GameConfig.dailyTicketCounts[n] - this.honorLevels[n];
        }
        return n2;
    }
    
    public final void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }
    
    /**
     * E.g. cap 5 and 2 bought give "3/5".
     */
    public final String formatLevelProgress(final int n) {
        return "" + this.getLevelRemaining(n) + "/" + GameConfig.dailyTicketCounts[n];
    }
    
    /**
     * True only for levels 0 to length-2 of experienceThresholds, so the top level has no next
     * one.
     */
    public final boolean hasNextLevel() {
        int honorLevel;
        if (this.honorLevel >= 0 && this.honorLevel < GameConfig.experienceThresholds.length - "1".length()) {
            honorLevel = "1".length();
        }
        else {
            honorLevel = "".length();
        }
        return honorLevel != 0;
    }
    
    /**
     * Groups are split by "}-{", rows by "#" and fields by "%", and the first five fields of each
     * row are kept. A row with fewer fields is left out and its exception printed. A null or
     * failing input returns false and skips message 29. Two channel codes get fixed text swaps
     * before parsing.
     */
    public final boolean parseRankRecords(String replace) {
        if (replace == null) {
            return "".length() != 0;
        }
        if (this.rankRows == null) {
            this.rankRows = new ArrayList();
        }
        if (GameManager.getChannelCode() == 8764) {
            replace = replace.replace("IPHONE6P", "\u91d1\u7acbS7").replace("300\u5143\u4eac\u4e1c\u8d2d\u7269\u5361", "95\u5f0f\u7a81\u51fb\u62a2\u6a21\u578b(\u9650\u91cf\u7248)");
        }
        else if (GameManager.getChannelCode() == 8953) {
            replace = replace.replace("IPHONE6P", "OPPO R7");
        }
        this.rankRows.clear();
        try {
            final String[] split = replace.split("\\}-\\{");
            for (int i = 0; i < split.length; ++i) {
                final String[] split2 = split[i].split("#");
                final ArrayList rankRows = new ArrayList();
                rankRows.clear();
                for (int j = 0; j < split2.length; ++j) {
                    final String[] split3 = split2[j].split("%");
                    try {
                        rankRows.add(new String[] { split3["".length()], split3["1".length()], split3[0x8 ^ 0xA], split3[0xA6 ^ 0xA5], split3[4] });
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                this.rankRows.add(rankRows);
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            return "".length() != 0;
        }
        SceneManager.getInstance().getCurrentScreen().handleMessage(29, null);
        return "1".length() != 0;
    }
    
    public final long getHonorCoins() {
        return this.honorCoins;
    }
    
    /**
     * n is the 0-based level; the request sends n + 1.
     */
    public final void buyItem(final int n) {
        // Only checks the balance: the server's answer (124) runs buyLevel, which spends it.
        if (this.honorCoins >= GameConfig.dailyRewardCoins[n]) {
            ServerLink.getInstance(GameManager.getMainActivity().context);
            ServerLink.sendAuth(n + "1".length());
        }
        else {
            TipDialog.getInstance().show(GameConfig.gemLabel, "".length());
        }
    }
    
    /**
     * Zeroes every bought count and saves the empty levels at once.
     */
    public final void resetLevels() {
        for (int i = 0; i < this.honorLevels.length; ++i) {
            this.honorLevels[i] = "".length();
        }
        this.saveHonorLevels();
    }
    
    /**
     * Only levels 0 to 3 match the four slots of honorLevels. Spends the cost through spendHonor,
     * then raises the count, sends messages 6 and 5, applies effect 1 for the level and saves. Too
     * little honor shows the tip dialog instead. Analytics gets "0" for success and "1" for
     * failure.
     */
    public final void buyLevel(final int n) {
        if (n < 0 || n > 3) {
            return;
        }
        if (this.spendHonor(-GameConfig.dailyRewardCoins[n])) {
            ++this.honorLevels[n];
            SceneManager.getInstance().getCurrentScreen().handleMessage(6, null);
            SceneManager.getInstance().getCurrentScreen().handleMessage(5, null);
            GameManager.getStateData().applyEffect(1, n, 1);
            this.saveHonorLevels();
            Analytics.reportEvent("Event_Honor", "Buy_Item", "", "0", "" + n);
        }
        else {
            TipDialog.getInstance().show(GameConfig.gemLabel, "".length());
            Analytics.reportEvent("Event_Honor", "Buy_Item", "", "1", "" + n);
        }
    }
    
    public final int getOutputPerHour() {
        return (int)(GameConfig.comboBonuses[this.honorLevel] * GameManager.getStateData().getBoostFactor());
    }
    
    public final void setDescription(final String s) {
        this.description = s;
        this.description = this.description.replace("<br>", "\n");
    }
    
    /**
     * After a finished window, any output not yet counted up to the window end is added and saved
     * once, so later calls return the same total. During the window it returns stored plus rate ×
     * elapsed / 3600 without saving, e.g. 3600 per hour over 1800 seconds adds 1800. Negative
     * results become zero.
     */
    public final int computeAccumulatedOutput() {
        int accumulatedOutput;
        if (this.isReady()) {
            if (this.lastSettleTime - this.lastTickTime != GameConfig.comboCount) {
                this.accumulatedOutput += (int)((float)this.getOutputPerHour() * (this.lastTickTime + GameConfig.comboCount - this.lastSettleTime) / 3600.0f);
                this.lastSettleTime = this.lastTickTime + GameConfig.comboCount;
                this.store.setInt(85, this.accumulatedOutput);
                this.store.setLong(86, Long.valueOf(this.lastSettleTime));
            }
            accumulatedOutput = this.accumulatedOutput;
        }
        else {
            accumulatedOutput = (int)((float)this.getOutputPerHour() * (System.currentTimeMillis() / 1000L - this.lastSettleTime) / 3600.0f + this.accumulatedOutput);
        }
        if (accumulatedOutput < 0) {
            accumulatedOutput = "".length();
        }
        return accumulatedOutput;
    }
    
    /**
     * n is 1-based; returns true when that record's bit is clear.
     */
    public final boolean isFlagSet(final int n) {
        return (this.claimFlags >> n - "1".length()) % 2L == 0L;
    }
    
    /**
     * Already at the top level only sends a message to the screen. Otherwise output is settled
     * before the level rises, so time already passed is paid at the old rate.
     */
    public final void upgradeHonor() {
        if (this.honorLevel > GameConfig.comboBonuses.length - "1".length() - "1".length()) {
            SceneManager.getInstance().getCurrentScreen().handleMessage(70 ^ 65, null);
            return;
        }
        if (GameManager.getStateData().applyEffect(0, 1, -GameConfig.experienceThresholds[this.honorLevel])) {
            this.settleOutput();
            ++this.honorLevel;
            this.store.setInt(82, this.honorLevel);
            SceneManager.getInstance().getCurrentScreen().handleMessage(7, null);
            Analytics.reportEvent("Event_Buy", "Buy_HonorUp", "", "0", "" + (this.honorLevel - "1".length()));
        }
    }
    
    /**
     * Clears the bit for 1-based record n and saves the mask.
     */
    public final void clearFlag(final int n) {
        this.claimFlags &= 0xFFFFFFFFFFFFFFFFL - (1 << n - "1".length());
        this.store.setLong(88, Long.valueOf(this.claimFlags));
    }
    
    public final int getHonorCost() {
        return GameConfig.experienceThresholds[this.honorLevel];
    }
    
    /**
     * Negative ranks are refused and leave the old rank in place.
     */
    public final boolean setPvpRank(final int pvpRank) {
        if (pvpRank < 0) {
            return false;
        }
        this.pvpRank = pvpRank;
        SceneManager.getInstance().getCurrentScreen().handleMessage(31, null);
        return true;
    }
    
    /**
     * Moves all output, the settled part and the part earned since, into honorCoins through
     * spendHonor. It then starts a new window from now. The timer restarts only if now is past the
     * window start.
     */
    public final void collectOutput() {
        this.spendHonor(this.computeAccumulatedOutput());
        this.accumulatedOutput = "".length();
        final long n = System.currentTimeMillis() / 1000L;
        if (n > this.lastTickTime) {
            this.lastTickTime = n;
            this.lastSettleTime = n;
            this.store.setInt(85, this.accumulatedOutput);
            this.store.setLong(86, Long.valueOf(this.lastSettleTime));
            this.store.setLong(84, Long.valueOf(this.lastTickTime));
        }
        SceneManager.getInstance().getCurrentScreen().handleMessage(7, null);
    }
    
    public final void setRewardPending(final int n) {
        if (n == 0) {
            this.rewardPending = ("1".length() != 0);
        }
        else {
            this.rewardPending = ("".length() != 0);
        }
    }
    
    /**
     * Only code 0 with a positive rank pays out; anything else clears rewardPending and tells the
     * screen. A tier row whose type field is 7 shows a fixed dialog and stops, giving nothing and
     * leaving rewardPending set. Otherwise each row's fields 1 to 3 go to applyEffect and the same
     * fields are shown by PrizeScreen. Thresholds 3, 10 and 50 with rank 7 pick tier 1. Parse
     * errors or a null tier list are caught and printed.
     */
    public final void claimReward(final int n) {
        if (n != 0 || this.pvpRank <= 0) {
            this.rewardPending = ("".length() != 0);
            SceneManager.getInstance().getCurrentScreen().handleMessage(41 ^ 9, null);
            return;
        }
        try {
            int n2 = "".length();
            int n3 = -" ".length();
            int n4 = this.rankRows.size() - "1".length();
            // Find the highest tier whose threshold still covers the rank
            while (n4 >= 0 && this.pvpRank <= Integer.parseInt(((String[]) ((ArrayList) this.rankRows.get(n4)).get(0))[0])) {
                n3 = n4;
                n2 = "1".length();
                --n4;
            }
            if (n2 != 0) {
                final ArrayList list = (ArrayList) this.rankRows.get(n3);
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (7 == Integer.parseInt(((String[]) iterator.next())[1])) {
                        final TipDialog tipDialog = new TipDialog();
                        tipDialog.setTextWidth(320.0f);
                        tipDialog.show("\u606d\u559c\u4f60\u83b7\u5f97\u5956\u52b1\uff0c\u8bf7\u4fdd\u7559\u622a\u56fe\u8054\u7cfb\u5ba2\u670d\uff0c\u5ba2\u670d\u7535\u8bdd:010-00000000", "1".length());
                        return;
                    }
                }
                for (final String[] array : (ArrayList<String[]>) list) {
                    GameManager.getStateData().applyEffect(Integer.parseInt(array["1".length()]), Integer.parseInt(array[2]), Integer.parseInt(array[3]));
                }
                GameManager.getStateData();
                final String s = "Event_Pvp";
                final String s2 = "Pvp_GetReward";
                final String uniqueId = UserData.getUniqueId();
                // Field 4 of the tier's first row is the analytics label.
                final String s3 = ((String[]) list.get("".length()))[0x3B ^ 0x3F];
                Analytics.reportEvent(s, s2, uniqueId, s3, "" + this.pvpRank);
                this.rewardPending = ("".length() != 0);
                final int[][] array2 = new int[list.size()][3];
                for (int i = 0; i < array2.length; ++i) {
                    array2[i]["".length()] = Integer.parseInt(((String[]) list.get(i))["1".length()]);
                    array2[i]["1".length()] = Integer.parseInt(((String[]) list.get(i))[0xC ^ 0xE]);
                    array2[i]["1".length() << "1".length()] = Integer.parseInt(((String[]) list.get(i))[3]);
                }
                new PrizeScreen().showPrizes(array2);
                SceneManager.getInstance().getCurrentScreen().handleMessage(7 + 43 - 30 + 12, null);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * True once the current output window has fully passed.
     */
    public final boolean isReady() {
        return this.getRemainingTime() <= 0L;
    }
    
    public final long getRemainingTime() {
        // Seconds left in the window; zero or less means the window is over.
        return GameConfig.comboCount + this.lastTickTime - System.currentTimeMillis() / 1000L;
    }
    
    /**
     * Created on first use from a random tip, so the same id is sent with later records until it
     * is changed.
     */
    public final String getSessionId() {
        if (this.sessionId.equalsIgnoreCase("")) {
            this.sessionId = GameConfig.randomTip();
        }
        return this.sessionId;
    }
    
    /**
     * Win margin is (waveIndex - pauseCount) × 10, e.g. 5 waves and 1 pause give 40, and
     * battleScore gains margin, kills and task bonus. The honor reward goes straight into
     * honorCoins and the stats, not through spendHonor, so message 5 is not sent.
     * shiftClaimFlags(false) marks the new record's bit. The scene then changes to 13.
     */
    public final void settleWin() {
        final int t = GameManager.getGameData().pauseCount;
        this.winMargin = (GameManager.getGameData().waveIndex - t) * 10;
        this.updateScore();
        this.addBattleScore(this.winMargin + this.currentScore + this.bonusScore);
        this.reportScore();
        GameManager.getStateData();
        Analytics.reportEvent("Event_Pvp", "Pvp_SubmitScore", UserData.getUniqueId(), "win", this.winMargin + "|" + this.currentScore + "|" + this.bonusScore);
        this.lastRecordTime = System.currentTimeMillis() / 1000L;
        final String s = new StringBuilder(String.valueOf("1#")).append(this.lastRecordTime).append("#").toString() + this.getSessionId() + "#";
        // The reward is a random share of one full window of output. That share is scaled by the
        // PvP event multiplier and by a further 3 to 7 percent. For example, 3600 per hour, a
        // window of 7200 s, a random value of 0.5, multiplier 1 and 5 percent give (int)(3600) *
        // 0.05 = 180.
        this.rewardHonor = (int)((int)(this.getOutputPerHour() * GameConfig.comboCount / 3600 * Math.random()) * EventManager.getInstance().getMaxLevel(1) * ((float)(3.0 + Math.random() * 4.0) / 100.0f));
        this.honorCoins += this.rewardHonor;
        this.store.setLong(81, Long.valueOf(this.honorCoins));
        GameManager.getStateData().getStats().pvpHonor += this.rewardHonor;
        GameManager.getStateData().getStats().pvpItemTotal += this.rewardHonor;
        GameManager.getStateData().getStats().submitStats();
        final StringBuilder append = new StringBuilder(String.valueOf(s)).append(this.rewardHonor).append("#");
        final String s2 = "1";
        final String s3 = append.append(s2).toString();
        this.appendRecord(s3);
        this.shiftClaimFlags("".length() != 0);
        this.lastBattleWon = ("1".length() != 0);
        GameManager.getInstance().netClient.changeScene(61 ^ 48);
    }
    
    /**
     * Never returns null; an empty list is created on first use.
     */
    public final ArrayList getRankRows() {
        ArrayList rankRows;
        if (this.rankRows != null) {
            rankRows = this.rankRows;
        }
        else {
            this.rankRows = new ArrayList();
            rankRows = this.rankRows;
        }
        return rankRows;
    }
    
    public final int getRankIndex() {
        return this.rankIndex;
    }
    
    public final ArrayList getRankList() {
        return this.rankList;
    }
    
    public final int getPvpRank() {
        return this.pvpRank;
    }
    
    /**
     * Only VIP channels get a task, with a 70 percent chance each roll; otherwise the index is -1.
     */
    public final void rollTask() {
        this.taskIndex = -"1".length();
        if (GameManager.isVipChannel()) {
            if (Math.random() < 0.7f) {
                this.taskIndex = (int)(Math.random() * GameConfig.creditsText.length);
            }
        }
    }
    
    public final int getTaskIndex() {
        return this.taskIndex;
    }
    
    /**
     * Needs an active task, scene 2 and PvP mode. Row field 1 names the stat, field 2 the amount
     * needed and field 3 the bonus. On success the bonus replaces bonusScore, the HUD shows it and
     * the task is cleared so it cannot pay twice.
     */
    public final boolean completeTask() {
        if (this.taskIndex < 0 || 2 != GameConfig.currentScene || !GameManager.getTaskData().isPvpMode()) {
            return "".length() != 0;
        }
        final int required = Integer.parseInt(GameConfig.creditsText[this.taskIndex][0x85 ^ 0x87]);
        GameManager.getStateData().getStats();
        if (required <= StatsTracker.queryStat(GameConfig.creditsText[this.taskIndex]["1".length()])) {
            this.bonusScore = Integer.parseInt(GameConfig.creditsText[this.taskIndex][0xB4 ^ 0xB7]);
            if (2 == GameConfig.currentScene) {
                GameManager.getTaskData();
                BattleController.notifyHud(new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(new StringBuilder(String.valueOf("\u4efb\u52a1\u5b8c\u6210")).append("   +").toString())).append(GameConfig.creditsText[this.taskIndex][3]).toString())).append("\u79ef\u5206").toString(), 37, "".length() != 0);
            }
            this.taskIndex = -"1".length();
            return "1".length() != 0;
        }
        return "".length() != 0;
    }
    
    public final boolean isRewardPending() {
        return this.rewardPending;
    }
    
    /**
     * While a reward is pending, a request is sent to the server; otherwise only a message goes to
     * the current screen.
     */
    public final void claimPendingReward() {
        if (this.rewardPending) {
            ServerLink.getInstance(GameManager.getMainActivity());
            ServerLink.sendCancel("1".length() << "1".length());
        }
        else {
            SceneManager.getInstance().getCurrentScreen().handleMessage(8 + 35 - 16 + 5, null);
        }
    }
}
