/*
 * A PVP hub screen builds its whole node tree in onShow and shows one of four tab panels at a
 * time: honor production, a shop carousel of cards, a battle log and a ranking board. All game
 * values come from the HonorManager singleton, which is held in pvpData once onShow runs. Outside
 * code drives updates through handleMessage, which sends integer codes to the matching refresh
 * routine. A repeating one-second action calls updateCountdown to tick the production timer, and
 * update() keeps the rank scroll bar in line with the rank list each frame. Fields stay null until
 * onShow, so the refresh routines only work after it has built their nodes.
 */
package com.jallatro.honor;

import app.action.ActionLoop;
import app.action.ActionParallel;
import app.action.Delay;
import app.action.LazyMove;
import app.action.Move;
import app.action.MoveTo;
import app.action.RotateTo;
import app.scene.Button2;
import app.scene.Node;
import app.scene.Point;
import app.scene.Rect2;
import app.scene.Screen;
import app.scene.Size;
import app.scene.TextBlock;
import app.scene.TextLabel;
import app.scene.TextNode;
import app.scroll.ItemScroller;
import app.scroll.ScrollItem;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.combat.UserData;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.IntPrefs;
import com.jallatro.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PvpPanel extends Screen {
    private TextNode background = null;
    private TextNode greyMask = null;
    private TextNode topBar = null;
    private TextBlock scoreText = null;
    private Button2 backButton = null;
    private Button2 ruleButton = null;
    private Button2 rankButton = null;
    private Button2 userInfoButton = null;
    private TextBlock userName = null;
    private Button2 startButton = null;
    private Button2 honorProButton = null;
    private Button2 honorShopButton = null;
    private Button2 logButton = null;
    TextNode goLight = null;
    ItemScroller carousel = null;
    private TextNode logPanel = null;
    private ItemScroller logList = null;
    private Button2 leftArrow = null;
    private Button2 rightArrow = null;
    private ActionLoop leftArrowAnim = null;
    private ActionLoop rightArrowAnim = null;
    private Node productPanel = null;
    private TextNode productImage = null;
    private TextLabel productLevel = null;
    private TextNode productFrame = null;
    private TextLabel productScore = null;
    private TextLabel nextLevelNum = null;
    private Button2 productButton = null;
    private TextNode updateLabel = null;
    private TextLabel moneyNum = null;
    private TextNode moneyIcon = null;
    private TextNode awardFrame = null;
    private TextLabel accumulatedText = null;
    private Button2 getButton = null;
    private TextNode getLabel = null;
    /**
     * Seconds left on the production timer, shown as hh:mm:ss by updateCountdown. Each tick lowers
     * it by one, and it is reloaded from pvpData on every 60th tick or when it hits zero.
     */
    private long countdown = 0L;
    private TextBlock timeText = null;
    private TextNode bottomFrame = null;
    private Node rankPanel = null;
    private TextNode rankLeftFrame = null;
    private TextBlock rankNameText = null;
    private TextBlock rankTimeText = null;
    private ItemScroller rankList = null;
    Button2 awardButton = null;
    TextNode awardLabel = null;
    private TextLabel rankNumber = null;
    private TextBlock notRankedText = null;
    private TextNode rankRightFrame = null;
    private ItemScroller rankRecordList = null;
    private TextNode rankBarBg = null;
    private TextNode rankBar = null;
    /**
     * Vertical pixels the rank bar moves per list index. refreshRankList sets it from the track
     * length divided by (row count - 1).
     */
    private float barStep = 0.0F;
    /**
     * Set to 50 in onShow and used as the y of the rank bar background.
     */
    private float rankBarY = 0.0F;
    /**
     * Active tab: 0 production, 1 shop carousel, 2 log, 3 rank. It starts at 1, so onShow opens
     * the carousel tab.
     */
    private int currentTab = 1;
    /**
     * Shared duration for the slide-in and slide-out moves and for the delay before the start
     * button enters.
     */
    private float moveFactor = 0.5F;
    private ActionLoop countdownAction = null;
    /**
     * Count of countdown ticks since the last reset. A value of 0 or a multiple of 60 makes
     * updateCountdown resync with pvpData.
     */
    private int tickCount = 0;

    /**
     * Assigned from HonorManager.getInstance() in onShow. Any method that reads it earlier
     * dereferences null.
     */
    HonorManager pvpData = null;

    /**
     * The constructor only sets the index. Every node and pvpData are created later in onShow.
     */
    public PvpPanel() {
        super.setIndex(12);
    }

    /**
     * Puts the collect button into its disabled waiting state and starts an endless loop: wait 1
     * second, then run RefreshTask. The loop stops only when finish() is called, either here on
     * the next reset or in updateCountdown once production is ready.
     */
    private void resetCountdown() {
        // Finishing the old loop first means repeated calls from onShow or message 7 never leave
        // two loops ticking the same counter.
        if (this.countdownAction != null) {
            this.countdownAction.finish();
        }

        this.timeText.setVisible(true);
        this.getButton.setDefaultText("PVP_Prize_Dis");
        this.getButton.setEnabled(false);
        this.getLabel.setVisible(false);
        // Read as seconds, since updateCountdown formats it as hours, minutes and seconds.
        this.countdown = this.pvpData.getRemainingTime();
        this.tickCount = 0;
        Delay delay = new Delay(1.0F);
        RefreshTask refreshTask = new RefreshTask(this);
        this.countdownAction = new ActionLoop(delay, refreshTask);
        this.countdownAction.setRepeatCount(-1);
        this.schedule(this.countdownAction);
        // The immediate call fills the timer text without waiting a second. Because tickCount is 0
        // here, the call reloads countdown from pvpData, which undoes its own decrement.
        this.updateCountdown();
    }

    /**
     * Syncs the production panel with pvpData. If a next level exists, the upgrade button is
     * enabled and shows the honor cost. Otherwise the label changes to its max-level art, moves to
     * x=35, the button is disabled with its greyed text, and the cost number and icon are hidden.
     */
    final void refreshProduct() {
        if (this.pvpData.hasNextLevel()) {
            this.productButton.setEnabled(true);
            this.moneyNum.setValue(this.pvpData.getHonorCost());
            this.productScore.setValue(this.pvpData.getOutputPerHour());
        } else {
            this.updateLabel.setText("pvp_product_high");
            this.updateLabel.setPosition(35.0F, this.updateLabel.getY());
            this.productButton.setEnabled(true);
            this.productButton.setDefaultText("PVP_Prize_Dis");
            this.productButton.setEnabled(false);
            this.moneyNum.setVisible(false);
            this.moneyIcon.setVisible(false);
        }

        // The level and both output figures are refreshed on both branches. The next-level figure
        // is always the hourly output for level + 1, whatever the current level.
        this.productLevel.setValue(this.pvpData.getHonorLevel());
        this.productScore.setValue(this.pvpData.getOutputPerHour());
        TextLabel nextLabel = this.nextLevelNum;
        nextLabel.setValue(HonorManager.getHourlyOutput(this.pvpData.getHonorLevel() + 1));
    }

    /**
     * Sets the bottom bar name from UserData.getUniqueId() and writes the same id into the
     * player's own row of the rank record list.
     */
    private void refreshUserInfo() {
        TextBlock nameText = this.userName;
        GameManager.getStateData();
        nameText.setText(UserData.getUniqueId());
        ItemScroller records = this.rankRecordList;
        ArrayList rankRows = HonorManager.getInstance().getRankList();
        if (rankRows != null && rankRows.size() != 0) {
            int rankIndex = HonorManager.getInstance().getRankIndex();
            // The bounds check skips the row update when rankIndex is negative or the list holds
            // fewer rows than rankIndex implies, for example before refreshRankList has filled it.
            if (records != null && rankIndex >= 0 && rankIndex < records.items.size()) {
                PvpRankRow row = (PvpRankRow) records.items.get(rankIndex);
                GameManager.getStateData();
                row.setRankText(UserData.getUniqueId());
            }
        }
    }

    /**
     * Rebuilds the rank record rows from HonorManager's rank list. Each element is a String[]
     * whose first three fields go to a PvpRankRow. The player's own row, found by rankIndex, uses
     * the constructor with the extra byte argument.
     */
    private void refreshRankList() {
        if (this.rankRecordList != null) {
            ArrayList rankRows = HonorManager.getInstance().getRankList();
            if (rankRows != null && rankRows.size() != 0) {
                this.rankRecordList.reset();
                int count = rankRows.size();
                // With six or fewer rows the scroll bar background is hidden.
                if (count <= 6) {
                    this.rankBarBg.setVisible(false);
                }

                // 262 matches the height given to rankRecordList in onShow. Taking away the bar
                // sprite height leaves the distance the bar can travel. With a 40-pixel bar and 11
                // rows, the track is 222 and barStep is 222 / 10 = 22.2, so index 10 puts the bar
                // at y=222.
                float track = 262.0F - GameManager.getInstance().spriteCache.getHeight2("m_img_rank_processBar");
                this.barStep = track / (float) (count - 1);

                // Any exception, such as a row with fewer than three fields or an element that is
                // not a String[], stops the loop silently. The rows added before it stay in the
                // list.
                try {
                    for (int index = 0; index < rankRows.size(); ++index) {
                        String[] fields = (String[]) rankRows.get(index);
                        if (index == HonorManager.getInstance().getRankIndex()) {
                            this.rankRecordList
                                    .addItem(new PvpRankRow(this, fields[0], fields[1], fields[2], (byte) 0));
                        } else {
                            this.rankRecordList.addItem(new PvpRankRow(this, fields[0], fields[1], fields[2]));
                        }
                    }
                } catch (Exception ignored) {
                }

            }
        }
    }

    /**
     * Rebuilds the rule list. Each element of getRankRows() is itself a list of String[] rows, and
     * every group becomes one PvpRankTitleRow whose text is the joined field 4 of its rows.
     */
    private void refreshRuleList() {
        if (this.rankList != null) {
            ArrayList ruleGroups = HonorManager.getInstance().getRankRows();
            if (ruleGroups != null && ruleGroups.size() != 0) {
                this.rankList.reset();

                try {
                    Iterator iterator = ruleGroups.iterator();

                    while (iterator.hasNext()) {
                        ArrayList lines = (ArrayList) iterator.next();
                        this.rankList.addItem(new PvpRankTitleRow(this, joinRuleLines(lines)));
                    }
                } catch (Exception ignored) {
                }

            }
        }
    }

    /**
     * The null checks let this run from handleMessage before onShow has built the rank texts.
     */
    private void refreshRankText() {
        if (this.rankNameText != null) {
            this.rankNameText.setText(HonorManager.getInstance().getBadgeLabel());
        }

        if (this.rankTimeText != null) {
            this.rankTimeText.setText(HonorManager.getInstance().getBadgeCountText());
        }

    }

    /**
     * A pending reward enables the button with its normal art and shows the swinging label. With
     * no reward, the button gets the grey art and state 255, is disabled and the label is hidden.
     * Each branch enables the button before changing its text.
     */
    private void refreshAwardButton() {
        if (this.awardButton != null) {
            if (HonorManager.getInstance().isRewardPending()) {
                this.awardButton.setEnabled(true);
                this.awardButton.setDefaultText("pvp_btn_award");
                if (this.awardLabel != null) {
                    this.awardLabel.setVisible(true);
                }
            } else {
                this.awardButton.setEnabled(true);
                this.awardButton.setDefaultText("pvp_btn_award_grey");
                this.awardButton.setState(255);
                this.awardButton.setEnabled(false);
                if (this.awardLabel != null) {
                    this.awardLabel.setVisible(false);
                }
            }
        }

    }

    /**
     * A positive rank hides the not-ranked text and re-attaches rankNumber to the left frame,
     * because the other branch detaches it with remove(). A rank of zero or below shows the
     * not-ranked text. Nothing changes unless both nodes exist.
     */
    private void refreshRankState() {
        int rank = HonorManager.getInstance().getPvpRank();
        if (rank > 0) {
            if (this.notRankedText != null && this.rankNumber != null) {
                this.notRankedText.setVisible(false);
                this.rankNumber.setValue(rank);
                this.rankLeftFrame.addChild(this.rankNumber);
                this.rankNumber.setVisible(true);
            }
        } else if (this.notRankedText != null && this.rankNumber != null) {
            this.rankNumber.setVisible(false);
            this.rankNumber.remove();
            this.notRankedText.setVisible(true);
        }

    }

    /**
     * Joins field index 4 of every row with no separator. Rows whose field 4 is "A" and "B" give
     * "AB", and an empty list gives the empty string.
     */
    private static String joinRuleLines(ArrayList lines) {
        String text = "";
        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {
            String[] fields = (String[]) iterator.next();
            text = text + fields[4];
        }

        return text;
    }

    /**
     * Upgrades through pvpData and then redraws the production panel, so the level, output and
     * cost labels match the new level.
     */
    static void upgradeProduct(PvpPanel panel) {
        panel.pvpData.upgradeHonor();
        panel.refreshProduct();
    }

    /**
     * Hides all four tab panels. The carousel, log and rank panels are also disabled, while the
     * production panel is only hidden. setTab then reveals the chosen one.
     */
    private void hideTabPanels() {
        this.carousel.setVisible(false);
        this.carousel.setEnabled(false);
        this.logPanel.setVisible(false);
        this.logPanel.setEnabled(false);
        this.productPanel.setVisible(false);
        this.rankPanel.setVisible(false);
        this.rankPanel.setEnabled(false);
    }

    /**
     * The left arrow shows when the carousel is past its first item. The right arrow shows when
     * more than three items lie at or after the nearest index. With 4 cards at index 0, only the
     * right arrow shows (4 - 0 = 4 > 3). At index 1, only the left arrow shows (4 - 1 = 3).
     */
    final void updateArrows() {
        if (this.carousel.getNearestIndex() > 0) {
            this.leftArrow.setVisible(true);
            this.leftArrow.setEnabled(true);
            this.leftArrowAnim.setPaused(false);
        } else {
            this.leftArrow.setVisible(false);
            this.leftArrow.setEnabled(false);
            this.leftArrowAnim.setPaused(true);
        }

        if (this.carousel.items.size() - this.carousel.getNearestIndex() > 3) {
            this.rightArrow.setVisible(true);
            this.rightArrow.setEnabled(true);
            this.rightArrowAnim.setPaused(false);
        } else {
            this.rightArrow.setVisible(false);
            this.rightArrow.setEnabled(false);
            this.rightArrowAnim.setPaused(true);
        }

    }

    /**
     * Builds the shop carousel with four PvpItemCard items at y=90 and places the two page arrows
     * inside it. Each arrow gets an endless nudge animation that updateArrows pauses whenever the
     * arrow is hidden.
     */
    private void buildHonorPanel() {
        this.carousel = new RedrawTimer(this);
        this.carousel.setPosition(0.0F, 90.0F);
        this.carousel.disableDeceleration();
        this.addChild(this.carousel);

        for (int index = 0; index < 4; ++index) {
            this.carousel.addItem(new PvpItemCard(this, index));
        }

        this.leftArrow = new PrevPageButton(this, "PVP_Arrow");
        // Mirroring the left arrow with scaleX -1 is why its hit area spans x from -40 to 0, while
        // the right arrow's spans 0 to 40.
        this.leftArrow.setScaleX(-1.0F, false);
        Rect2 leftHitArea = new Rect2(-40.0F, 0.0F, 40.0F, 70.0F);
        this.leftArrow.setHitArea(leftHitArea);
        this.carousel.addChild(this.leftArrow);
        this.rightArrow = new NextPageButton(this, "PVP_Arrow");
        Rect2 rightHitArea = new Rect2(0.0F, 0.0F, 40.0F, 70.0F);
        this.rightArrow.setHitArea(rightHitArea);
        this.carousel.addChild(this.rightArrow);
        // Each arrow moves 5 pixels outward in 0.3s, comes back in 0.1s, then waits 0.2s. The left
        // arrow's MoveTo targets use a negative first value that matches its -1 scaleX, and the
        // right arrow's targets are positive.
        ActionParallel leftOut = new ActionParallel();
        leftOut.add(new Move(0.3F, -5.0F, 0.0F), this.leftArrow);
        leftOut.add(new MoveTo(0.3F, -0.95F, 0.95F), this.leftArrow);
        ActionParallel leftBack = new ActionParallel();
        leftBack.add(new Move(0.1F, 5.0F, 0.0F), this.leftArrow);
        leftBack.add(new MoveTo(0.1F, -1.0F, 1.0F), this.leftArrow);
        this.leftArrowAnim = new ActionLoop(leftOut, leftBack);
        this.leftArrowAnim.add(new Delay(0.2F));
        this.leftArrowAnim.setRepeatCount(-1);
        this.leftArrow.schedule(this.leftArrowAnim);
        ActionParallel rightOut = new ActionParallel();
        rightOut.add(new Move(0.3F, 5.0F, 0.0F), this.rightArrow);
        rightOut.add(new MoveTo(0.3F, 0.95F, 0.95F), this.rightArrow);
        ActionParallel rightBack = new ActionParallel();
        rightBack.add(new Move(0.1F, -5.0F, 0.0F), this.rightArrow);
        rightBack.add(new MoveTo(0.1F, 1.0F, 1.0F), this.rightArrow);
        this.rightArrowAnim = new ActionLoop(rightOut, rightBack);
        this.rightArrowAnim.add(new Delay(0.2F));
        this.rightArrowAnim.setRepeatCount(-1);
        this.rightArrow.schedule(this.rightArrowAnim);
        // Message 6 reindexes every card and sets the first arrow visibility, so the arrows are
        // correct before any scroll.
        this.handleMessage(6, (Object) null);
    }

    /**
     * Builds the battle log tab: a two-part frame stretched 1.405 vertically, three column
     * headers, and a scroller filled from the stored record string, split on "&&".
     */
    private void buildLogPanel() {
        this.logPanel = new TextNode("pvp_common_frame", 16.0F, 74.0F);
        TextNode frameRight = new TextNode("pvp_common_frameR", 512.0F, 0.0F);
        this.logPanel.addChild(frameRight);
        this.logPanel.applyScale(1.0F, 1.405F, true);
        this.addChild(this.logPanel);
        TextNode header = new TextNode("PVP_Text_Name", 0.0F, 10.0F);
        this.logPanel.addChild(header);
        header = new TextNode("PVP_Text_Time", 200.0F, 10.0F);
        this.logPanel.addChild(header);
        header = new TextNode("PVP_Text_Result", 400.0F, 10.0F);
        this.logPanel.addChild(header);
        this.logList = new ItemScroller(759.0F, 248.0F, 1);
        this.logList.setPosition(0.0F, 30.0F);
        this.logList.clampEdges();
        this.logList.disableDeceleration();
        this.logPanel.addChild(this.logList);
        IntPrefs prefs = GameManager.getInstance().settings;
        // A stored string of five characters or fewer counts as no records, so the list is left
        // empty.
        String records = IntPrefs.getString(87, "");
        if (records.length() > 5) {
            String[] entries = records.split("&&");

            int index;
            // The last pendingRecords entries are the new ones. For 8 entries with pendingRecords
            // 2, indexes 0 to 5 are added as old and 6 to 7 as new, and each entry's index is
            // passed to PvpLogEntry.
            for (index = 0; index < entries.length - this.pvpData.pendingRecords; ++index) {
                this.logList.addItem(new PvpLogEntry(this, entries[index], index, false));
            }

            // The most recent entries are flagged as new.
            for (index = entries.length - this.pvpData.pendingRecords; index < entries.length; ++index) {
                this.logList.addItem(new PvpLogEntry(this, entries[index], index, true));
            }
        }

        // Aims the list at the sixth item from the end. For 10 items this is item 4.
        this.logList.centerOnItem(this.logList.items.size() - 6);
    }

    /**
     * Switches the visible tab. The first switch puts the outgoing tab's button back to its normal
     * art and re-enables it, and parks the production panel at y=490. The second switch sets the
     * background, hides every panel and shows only the chosen one.
     */
    protected final void setTab(int tab) {
        switch (this.currentTab) {
            case 0:
                this.honorProButton.setDefaultText("pvp_btn_honorPro");
                this.honorProButton.setEnabled(true);
                this.productPanel.setPosition(0.0F, 490.0F);
                break;
            case 1:
                this.honorShopButton.setDefaultText("PVP_Btn_HonorShop");
                this.honorShopButton.setEnabled(true);
                break;
            case 2:
                this.logButton.setDefaultText("PVP_Btn_Log");
                this.logButton.setEnabled(true);
                break;
            case 3:
                this.rankButton.setDefaultText("pvp_btn_rank");
                this.rankButton.setEnabled(true);
        }

        // Only the production tab uses its own background and hides the grey mask. Tabs 1 to 3
        // share common_bg with the mask shown.
        switch (tab) {
            case 0:
                this.background.setText("pvp_product_bg");
                this.greyMask.setVisible(false);
                this.hideTabPanels();
                this.honorProButton.setDefaultText("pvp_btn_honorPro_pre");
                this.productPanel.setVisible(true);
                this.productPanel.setPosition(0.0F, 49.0F);
                break;
            case 1:
                this.background.setText("common_bg");
                this.greyMask.setVisible(true);
                this.hideTabPanels();
                this.honorShopButton.setDefaultText("PVP_Btn_HonorShop_pre");
                this.carousel.setVisible(true);
                this.carousel.setEnabled(true);
                this.updateArrows();
                break;
            case 2:
                this.background.setText("common_bg");
                this.greyMask.setVisible(true);
                this.hideTabPanels();
                this.logButton.setDefaultText("PVP_Btn_Log_pre");
                this.logPanel.setVisible(true);
                this.logPanel.setEnabled(true);
                break;
            case 3:
                this.background.setText("common_bg");
                this.greyMask.setVisible(true);
                this.hideTabPanels();
                this.rankButton.setDefaultText("pvp_btn_rank_down");
                this.rankPanel.setVisible(true);
                this.rankPanel.setEnabled(true);
                // The award button is refreshed each time the rank tab opens, so it reflects the
                // current reward state.
                this.refreshAwardButton();
        }

        // currentTab is updated last, so the first switch always sees the outgoing tab. When
        // onShow calls setTab(1) with currentTab already 1, the shop button is reset and then
        // selected again.
        this.currentTab = tab;
    }

    /**
     * Sends each message code to one refresh routine or HonorManager call. Codes not listed are
     * ignored, and data is never read.
     */
    @Override
    public final void handleMessage(int message, Object data) {
        if (message == 5) {
            this.scoreText.setText("" + this.pvpData.getHonorCoins());
        } else if (message == 6) {
            List items = this.carousel.items;
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                ScrollItem item = (ScrollItem) iterator.next();
                ((PvpItemCard) item).reindexChildren();
            }

            this.updateArrows();
        } else if (message == 7) {
            this.refreshProduct();
            this.resetCountdown();
        } else if (message == 15) {
            this.refreshUserInfo();
        } else if (message == 17) {
            HonorManager.getInstance().onTaskTick();
        } else if (message == 3) {
            HonorManager.getInstance().onTaskTap();
        } else if (message == 30) {
            this.refreshRankText();
        } else if (message == 28) {
            this.refreshRankList();
        } else if (message == 31) {
            this.refreshRankState();
        } else if (message == 29) {
            this.refreshRuleList();
        } else if (message == 32) {
            this.refreshAwardButton();
        }

    }

    @Override
    protected final void update(long time, Object data) {
        // Keeps the scroll bar in step with the rank list position.
        if (this.rankRecordList != null && this.rankBar != null) {
            int index = this.rankRecordList.getNearestIndex();
            this.rankBar.setPosition(this.rankBar.getX(), 0.0F + (float) index * this.barStep);
        }

        super.update(time, data);
    }

    /**
     * Clears the new marker on every log entry and then asks the network client to change scene
     * with code 16. The cast means every log item must be a PvpLogEntry.
     */
    protected final void reindexChildren() {
        List entries = this.logList.items;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            ScrollItem entry = (ScrollItem) iterator.next();
            ((PvpLogEntry) entry).clearNewMarker();
        }

        GameManager.getInstance().netClient.changeScene(16);
    }

    /**
     * Leaving the screen plays the slide-out sequence in playEnterAnimation, whose bottom-frame
     * loop ends with ExitTask.
     */
    @Override
    public final void onExit() {
        this.playEnterAnimation();
    }

    /**
     * Runs once per second. It lowers the counter, resyncs with pvpData and the accumulated-output
     * label on every 60th tick or at zero, then either switches to the collect state or redraws
     * the timer.
     */
    protected final void updateCountdown() {
        --this.countdown;
        // Resynchronise with the stored remaining time every 60 ticks.
        if (this.tickCount % 60 == 0 || this.countdown == 0L) {
            this.countdown = this.pvpData.getRemainingTime();
            this.accumulatedText.setValue(this.pvpData.computeAccumulatedOutput());
        }

        // When production is ready, the timer text gives way to the enabled collect button and
        // label, and the countdown loop is finished, so ticking stops until resetCountdown runs
        // again.
        if (this.pvpData.isReady()) {
            this.timeText.setVisible(false);
            this.getButton.setVisible(true);
            this.getButton.setEnabled(true);
            this.getLabel.setVisible(true);
            this.getButton.setDefaultText("pvp_product_btn");
            this.tickCount = 0;
            if (this.countdownAction != null) {
                this.countdownAction.finish();
            }
        } else {
            // Wraps the counter into the range 1 to GameConfig.comboCount. With comboCount 3600,
            // 3725 becomes 125 and is shown as "00:02:05". A remainder of 0 becomes 3600, shown as
            // "01:00:00".
            this.countdown %= (long) GameConfig.comboCount;
            if (this.countdown <= 0L) {
                this.countdown += (long) GameConfig.comboCount;
            }

            this.timeText
                    .setText(String.format("%02d:%02d:%02d", this.countdown / 3600L, this.countdown % 3600L / 60L,
                            this.countdown % 60L));
            ++this.tickCount;
        }

    }

    /**
     * Stores a new session id, then opens the match scene when GameManager.hasPermission() is
     * true. Otherwise it shows a style 3 AiBattleScreen dialog, 310 wide, built with this panel.
     */
    protected final void startPk() {
        this.pvpData.setSessionId(GameConfig.randomTip());
        if (GameManager.hasPermission()) {
            (new PvpMatchScene()).show();
        } else {
            TipDialog dialog = new AiBattleScreen(this);
            dialog.setStyle(3);
            dialog.setTextWidth(310.0F);
            dialog.show("\u5f53\u524d\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u4f60\u5c06\u548cAI\u8fdb\u884cpk\n\u8054\u7f51\u5bf9\u6218\u53ef\u4ee5\u83b7\u5f97\u79ef\u5206\uff0c\u8d62\u53d6\u4e30\u539a\u5956\u52b1\n\u70b9\u51fb\u786e\u5b9a\uff0c\u8bbe\u5b9a\u7f51\u7edc", 2);
        }

    }

    /**
     * Despite its name, this slides the screen out: the top bar moves up 50, the bottom frame
     * moves down 80 and then runs ExitTask, and the active production, carousel or log panel drops
     * 480. The rank panel has no move here.
     */
    public final void playEnterAnimation() {
        this.topBar.schedule(new Move(this.moveFactor, 0.0F, -50.0F));
        this.bottomFrame.schedule(new ActionLoop(new Move(this.moveFactor, 0.0F, 80.0F), new ExitTask(this)));
        if (this.currentTab == 0) {
            this.productPanel.schedule(new Move(this.moveFactor, 0.0F, -480.0F));
        } else if (1 == this.currentTab) {
            this.carousel.schedule(new Move(this.moveFactor, 0.0F, -480.0F));
        } else if (2 == this.currentTab) {
            this.logPanel.schedule(new Move(this.moveFactor, 0.0F, -480.0F));
        }

        MusicPlayer.playSoundThrottled(51);
    }

    /**
     * Builds the whole screen. The order matters: pvpData must be set before buildLogPanel reads
     * pendingRecords and before the production labels read values. refreshProduct and
     * resetCountdown need getButton, timeText and the labels to exist. setTab needs all four
     * panels because hideTabPanels touches each one.
     */
    @Override
    public final void onShow() {
        this.setBoundsSize(805.0F, 485.0F);
        HonorManager.getInstance();
        // sendPresets runs before pvpData is taken from the singleton, so the values read below
        // come after it.
        HonorManager.sendPresets();
        this.pvpData = HonorManager.getInstance();
        GameManager.getTaskData().clearModes();
        this.background = new TextNode("common_bg", 0.0F, 0.0F);
        this.background.setScaleX(1.5722656F, false);
        this.addChild(this.background);
        this.greyMask = new TextNode("grey", 0.0F, 0.0F);
        this.greyMask.setState(8);
        this.greyMask.setOrigin(401.0F, 241.0F);
        this.background.addChild(this.greyMask);
        this.topBar = new TextNode("top_bg", 0.0F, 0.0F);
        this.addChild(this.topBar);
        TextNode child = new TextNode("top_bg_right", 512.0F, 0.0F);
        this.topBar.addChild(child);
        child = new TextNode("PVP_Title", 333.0F, 10.0F);
        this.topBar.addChild(child);
        child = new TextNode("PVP_Img_Honor", 649.0F, 5.0F);
        this.topBar.addChild(child);
        String text = "" + this.pvpData.getHonorCoins();
        Point origin = new Point(700.0F, 18.0F);
        Size textSize = new Size(90.0F, 16.0F);
        this.scoreText = new TextBlock(text, origin, textSize, 4);
        this.topBar.addChild(this.scoreText);
        this.backButton = new StartButton(this, "top_btn_back");
        this.backButton.setPressedText("top_btn_back_pre");
        Rect2 backHitArea = new Rect2(0.0F, 0.0F, 60.0F, 42.0F);
        this.backButton.setHitArea(backHitArea);
        this.topBar.addChild(this.backButton);
        this.ruleButton = new MenuButton(this, "pvp_btn_rule");
        this.ruleButton.setPressedText("pvp_btn_rule_down");
        this.topBar.addChild(this.ruleButton);
        this.rankButton = new CheckedTabButton(this, "pvp_btn_rank");
        this.rankButton.setPressedText("pvp_btn_rank_down");
        this.topBar.addChild(this.rankButton);
        this.bottomFrame = new TextNode("base_frame_bottom", 0.0F, 410.0F);
        this.bottomFrame.setScaleX(1.5722656F, false);
        this.addChild(this.bottomFrame);
        child = new TextNode("pvp_user", 0.0F, -28.0F);
        this.bottomFrame.addChild(child);
        GameManager.getStateData();
        text = UserData.getUniqueId();
        origin = new Point(65.0F, -11.0F);
        textSize = new Size(156.0F, 14.0F);
        this.userName = new TextBlock(text, origin, textSize, 4);
        this.bottomFrame.addChild(this.userName);
        TextNode frame = this.bottomFrame;
        int level = GameManager.getStateData().getLevel();
        TextLabel levelLabel = new TextLabel("base_num_", level, 65.0F, 19.0F, 13.0F);
        frame.addChild(levelLabel);
        this.userInfoButton = new OpenPanelButton(this, "");
        Rect2 infoHitArea = new Rect2(157.0F, 40.0F);
        this.userInfoButton.setHitArea(infoHitArea);
        this.bottomFrame.addChild(this.userInfoButton);
        this.honorProButton = new FirstTabButton(this, "pvp_btn_honorPro");
        this.bottomFrame.addChild(this.honorProButton);
        this.honorShopButton = new SecondTabButton(this, "PVP_Btn_HonorShop");
        this.bottomFrame.addChild(this.honorShopButton);
        this.logButton = new ThirdTabButton(this, "PVP_Btn_Log");
        this.bottomFrame.addChild(this.logButton);
        this.startButton = new ResetButton(this, "PVP_Btn_Start");
        this.startButton.setPressedText("PVP_Btn_Start_pre");
        this.bottomFrame.addChild(this.startButton);
        // The clip node limits the light sweep to a 135 by 48 area on the start button. The light
        // starts at x=-42 and each cycle moves it 219 pixels right in 1 second, runs ScrollTask
        // and waits 1 second, without end.
        Node lightClip = new Node();
        lightClip.setPosition(20.0F, 11.0F);
        lightClip.setBoundsSize(135.0F, 48.0F);
        lightClip.clipChildren();
        this.startButton.addChild(lightClip);
        this.goLight = new TextNode("MS_Btn_Go_Light", -42.0F, 0.0F);
        lightClip.addChild(this.goLight);
        Move lightMove = new Move(1.0F, 219.0F, 0.0F);
        ScrollTask scrollTask = new ScrollTask(this);
        Delay lightDelay = new Delay(1.0F);
        ActionLoop lightLoop = new ActionLoop(lightMove, scrollTask);
        lightLoop.add(lightDelay);
        lightLoop.setRepeatCount(-1);
        this.goLight.schedule(lightLoop);
        this.buildHonorPanel();
        this.buildLogPanel();
        this.productPanel = new Node();
        this.productPanel.setBoundsSize(800.0F, 355.0F);
        this.productPanel.setPosition(0.0F, 49.0F);
        this.addChild(this.productPanel);
        this.productImage = new TextNode("pvp_product_imng", 0.0F, 85.0F);
        this.productPanel.addChild(this.productImage);
        child = new TextNode("pvp_product_pro", 21.0F, -36.0F);
        this.productImage.addChild(child);
        child = new TextNode("pvp_product_level", 122.0F, -29.0F);
        this.productImage.addChild(child);
        int honorLevel = this.pvpData.getHonorLevel();
        this.productLevel = new TextLabel("base_num_", honorLevel, 153.0F, 54.0F, 13.0F);
        this.productPanel.addChild(this.productLevel);
        this.productFrame = new TextNode("pvp_common_frame", 330.0F, 54.0F);
        child = new TextNode("pvp_common_frameR", 512.0F, 0.0F);
        this.productFrame.addChild(child);
        this.productFrame.applyScale(0.5527F, 0.832F, true);
        this.productPanel.addChild(this.productFrame);
        child = new TextNode("pvp_product_textBg", 30.0F, 37.0F);
        this.productFrame.addChild(child);
        child = new TextNode("pvp_product_", 42.0F, 45.0F);
        this.productFrame.addChild(child);
        child = new TextNode("pvp_product_hour", 162.0F, 49.0F);
        this.productFrame.addChild(child);
        child = new TextNode("PVP_Img_Honor", 186.0F, 44.0F, 0.75F, 0.75F);
        this.productFrame.addChild(child);
        int outputPerHour = this.pvpData.getOutputPerHour();
        this.productScore = new TextLabel("base_num_", outputPerHour, 155.0F, 49.0F, 13.0F);
        this.productScore.setAlignment(2);
        this.productFrame.addChild(this.productScore);
        child = new TextNode("pvp_product_textBg", 30.0F, 103.0F);
        this.productFrame.addChild(child);
        child = new TextNode("pvp_product_next", 42.0F, 111.0F);
        this.productFrame.addChild(child);
        child = new TextNode("pvp_product_hour", 162.0F, 115.0F);
        this.productFrame.addChild(child);
        child = new TextNode("PVP_Img_Honor", 186.0F, 110.0F, 0.75F, 0.75F);
        this.productFrame.addChild(child);
        // The next-level figure is the hourly output for level + 1, as refreshProduct computes it.
        int nextOutput = HonorManager.getHourlyOutput(this.pvpData.getHonorLevel() + 1);
        this.nextLevelNum = new TextLabel("base_num_", nextOutput, 155.0F, 115.0F, 13.0F);
        this.nextLevelNum.setAlignment(2);
        this.productFrame.addChild(this.nextLevelNum);
        this.productButton = new ConfirmButton(this, "pvp_product_btn");
        this.productButton.setPressedText("pvp_product_btn_pre");
        this.updateLabel = new TextNode("pvp_product_update", 40.0F, 6.0F);
        this.productButton.addChild(this.updateLabel);
        this.productFrame.addChild(this.productButton);
        child = new TextNode("pvp_product_light", 232.0F, 93.0F);
        this.productFrame.addChild(child);
        int honorCost = this.pvpData.getHonorCost();
        this.moneyNum = new TextLabel("base_num_", honorCost, 333.0F, 104.0F, 13.0F);
        this.moneyNum.setAlignment(2);
        this.productFrame.addChild(this.moneyNum);
        this.moneyIcon = new TextNode("Icon_Money", 343.0F, 103.0F, 0.75F, 0.75F);
        this.productFrame.addChild(this.moneyIcon);
        this.awardFrame = new TextNode("pvp_common_frame", 330.0F, 230.0F);
        child = new TextNode("pvp_common_frameR", 512.0F, 0.0F);
        this.awardFrame.addChild(child);
        this.awardFrame.applyScale(0.5527F, 0.4336F, true);
        this.productPanel.addChild(this.awardFrame);
        child = new TextNode("pvp_product_textBg", 30.0F, 19.0F);
        this.awardFrame.addChild(child);
        child = new TextNode("pvp_product_already", 42.0F, 27.0F);
        this.awardFrame.addChild(child);
        child = new TextNode("PVP_Img_Honor", 186.0F, 26.0F, 0.75F, 0.75F);
        this.awardFrame.addChild(child);
        int accumulated = this.pvpData.computeAccumulatedOutput();
        this.accumulatedText = new TextLabel("base_num_", accumulated, 180.0F, 31.0F, 13.0F);
        this.accumulatedText.setAlignment(2);
        this.awardFrame.addChild(this.accumulatedText);
        this.getButton = new CloseButton(this, "pvp_product_btn");
        this.getButton.setPressedText("pvp_product_btn_pre");
        this.awardFrame.addChild(this.getButton);
        this.getLabel = new TextNode("pvp_product_get", 40.0F, 6.0F);
        this.getButton.addChild(this.getLabel);
        Point timeOrigin = new Point(20.0F, 12.0F);
        Size timeSize = new Size(100.0F, 20.0F);
        this.timeText = new TextBlock("", timeOrigin, timeSize, 5);
        this.getButton.addChild(this.timeText);
        // The production panel is filled and its timer started while hidden, then parked at y=490.
        // setTab(0) later brings it to y=49.
        this.productPanel.setVisible(false);
        this.refreshProduct();
        this.resetCountdown();
        this.productPanel.setPosition(0.0F, 490.0F);
        this.rankPanel = new Node();
        this.rankPanel.setBoundsSize(800.0F, 355.0F);
        this.rankPanel.setPosition(0.0F, 0.0F);
        this.addChild(this.rankPanel);
        this.rankLeftFrame = new TextNode("pvp_rank_frame_left", 6.0F, 53.0F);
        this.rankPanel.addChild(this.rankLeftFrame);
        child = new TextNode("pvp_rank_light_small", 86.0F, 32.0F);
        this.rankLeftFrame.addChild(child);
        origin = new Point(94.0F, 18.0F);
        textSize = new Size(174.0F, 16.0F);
        int fontSize = 37;
        this.rankNameText = new TextBlock("", origin, textSize, fontSize, 1);
        this.rankLeftFrame.addChild(this.rankNameText);
        origin = new Point(94.0F, 62.0F);
        textSize = new Size(174.0F, 16.0F);
        fontSize = 37;
        this.rankTimeText = new TextBlock("", origin, textSize, fontSize, 1);
        this.rankLeftFrame.addChild(this.rankTimeText);
        // The number is hidden at first, and refreshRankState sets the real rank and shows it when
        // the rank is positive.
        this.rankNumber = new TextLabel("base_num_", 3000, 67.0F, 300.0F, 13.0F);
        this.rankNumber.setAlignment(1);
        this.rankNumber.setVisible(false);
        this.rankLeftFrame.addChild(this.rankNumber);
        origin = new Point(10.0F, 303.0F);
        textSize = new Size(120.0F, 16.0F);
        // The not-ranked text is visible by default. refreshRankState hides it once a positive
        // rank arrives.
        this.notRankedText = new TextBlock("\u672a\u4e0a\u699c", origin, textSize, 42, 1);
        this.rankLeftFrame.addChild(this.notRankedText);
        this.awardButton = new BattleStartButton(this, "pvp_btn_award");
        this.awardButton.setPressedText("pvp_btn_award_down");
        this.awardButton.setState(5);
        this.rankLeftFrame.addChild(this.awardButton);
        this.awardLabel = new TextNode("pvp_btn_award", 145.0F, 282.0F);
        this.rankLeftFrame.addChild(this.awardLabel);
        // Rotates the award label toward 5 and then 30 over 1 second each, pausing 0.1 and 1
        // second between them, forever.
        ActionLoop swingLoop = new ActionLoop();
        swingLoop.add(new RotateTo(1.0F, 5.0F));
        swingLoop.add(new Delay(0.1F));
        swingLoop.add(new RotateTo(1.0F, 30.0F));
        swingLoop.add(new Delay(1.0F));
        swingLoop.setRepeatCount(-1);
        this.awardLabel.schedule(swingLoop);
        this.rankRightFrame = new TextNode("pvp_rank_frame_right", 302.0F, 52.0F, 1.0F, 0.9766F);
        this.rankPanel.addChild(this.rankRightFrame);
        // Its 262 height is the constant refreshRankList uses to size the scroll bar track.
        this.rankRecordList = new ItemScroller(435.0F, 262.0F, 1);
        this.rankRecordList.setPosition(28.0F, 53.0F);
        this.rankRightFrame.addChild(this.rankRecordList);
        this.rankBarY = 50.0F;
        float barY = this.rankBarY;
        this.rankBarBg = new TextNode("pvp_rank_bar_bg", 441.0F, barY, 1.0F, 0.9766F);
        this.rankRightFrame.addChild(this.rankBarBg);
        // The bar sits at the top of its clipped background. update() moves it down by barStep for
        // each list index.
        this.rankBar = new TextNode("pvp_rank_bar", 0.0F, 0.0F);
        this.rankBarBg.addChild(this.rankBar);
        this.rankBarBg.enableKeepAspect();
        this.rankBarBg.clipChildren();
        this.rankBarBg.alignTo(0.6F, this.rankBarBg.getScaleY(), 2, 0);
        TextNode rightFrame = this.rankRightFrame;
        Point noteOrigin = new Point(15.0F, 323.0F);
        Size noteSize = new Size(457.0F, 12.0F);
        fontSize = 42;
        rightFrame.addChild(new TextBlock("\u6bcf\u5468\u4e09\u665a23\u70b9\u523024\u70b9\u7ed3\u7b97\u79ef\u5206\u5e76\u6e05\u96f6\uff0c\u7ed3\u7b97\u540e\u5373\u53ef\u9886\u53d6\u6392\u540d\u5956\u52b1",
                noteOrigin, noteSize, fontSize, 1));
        this.rankList = new ItemScroller(256.0F, 172.0F, 1);
        this.rankList.setPosition(9.0F, 100.0F);
        this.rankLeftFrame.addChild(this.rankList);
        // The record list has no rows yet, so this call sets the name only. The player's row is
        // built by refreshRankList using the byte-flag constructor.
        this.refreshUserInfo();
        this.refreshRankState();
        this.refreshRankList();
        this.refreshRankText();
        this.refreshAwardButton();
        this.refreshRuleList();
        // currentTab is still 1 here, so the screen opens on the shop carousel with its arrows
        // updated.
        this.setTab(this.currentTab);
        // The top bar starts 50 pixels above its place and is animated back over moveFactor
        // seconds.
        this.topBar.setY(this.topBar.getY() - 50.0F);
        TextNode movingNode = this.topBar;
        float duration = this.moveFactor;
        movingNode.schedule(new LazyMove(duration, 0.0F, 0.0F));
        // The bottom frame starts 80 pixels low and moves up 80, ending at y=410.
        this.bottomFrame.setY(this.bottomFrame.getY() + 80.0F);
        movingNode = this.bottomFrame;
        duration = this.moveFactor;
        movingNode.schedule(new Move(duration, 0.0F, -80.0F));
        // The start button starts 200 pixels to the right. After a moveFactor delay it slides 210
        // left in 0.2s and bounces 10 right in 0.08s, so the net 200 brings it back to its built
        // x.
        this.startButton.setX(this.startButton.getX() + 200.0F);
        duration = this.moveFactor;
        Delay startDelay = new Delay(duration);
        Move slideIn = new Move(0.2F, -210.0F, 0.0F);
        Move bounceBack = new Move(0.08F, 10.0F, 0.0F);
        ActionLoop startLoop = new ActionLoop(startDelay, slideIn);
        startLoop.add(bounceBack);
        this.startButton.schedule(startLoop);
        MusicPlayer.playSoundThrottled(51);
    }
}
