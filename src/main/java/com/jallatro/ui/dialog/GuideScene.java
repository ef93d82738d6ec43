/*
 * Runs a scripted tutorial layer for a fixed set of guide stages, and keeps two saved tables that
 * decide when the guide and a camera close-up on a target appear. A single lazily built instance
 * loads stageState (a stage id and a flag, where 0 marks the stage done) and battleRecords
 * (category, targetInfo row, value, cell, difficulty) from settings keys 300 and 301. saveState
 * writes both tables back, and the stop override saves before stopping. reserveSlot picks a setup
 * for GameConfig.currentScene, while in battle showArrival builds the controls and runStep shows
 * whatever step the counter holds. approachTarget looks up a battle record for a soldier, and a
 * non-zero value there pauses the battle and turns the camera to it through focusTarget.
 */
package com.jallatro.ui.dialog;

import android.util.Log;

import com.threed.jpct.SimpleVector;

import com.jallatro.actor.Soldier;
import com.jallatro.analytics.Analytics;
import com.jallatro.battle.CameraController;
import com.jallatro.camera.motion.LookAtTween;
import com.jallatro.combat.GunUpgrader;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.home.BattleScene;

import app.action.ActionLoop;
import app.action.ActionManager;
import app.action.Delay;
import app.action.Move;
import app.action.MoveTo;
import app.action.RotateTo;
import app.input.TouchDispatcher;
import app.scene.Button2;
import app.scene.LayerNode;
import app.scene.Node;
import app.scene.Point;
import app.scene.Rect2;
import app.scene.SceneManager;
import app.scene.Size;
import app.scene.TextBlock;
import app.scene.TextLabel;
import app.scene.TextNode;

public final class GuideScene extends LayerNode {
    /**
     * 教学关的ID
     */
    public static final int[] stageIds = new int[] { 3, 16, 4, 2, 7, 5, 14 };
    public TextNode blackCover = null;
    public TextNode overlaySprite = null;
    public TextNode handSprite = null;
    public TextBlock tipLabel = null;
    /**
     * 对话框
     */
    public GuideDialog talkBox = null;
    /**
     * 背景
     */
    public Button2 background = null;

    /**
     * Created by the first getInstance call, so both saved strings are read only once per process.
     */
    private static GuideScene instance = null;
    private Button2 aimRect = null;

    /**
     * The one button currently taught; steps 4, 8 and 9 remove it from the tree and put a new
     * button in this field.
     */
    Button2 activeButton = null;
    /**
     * 教学关步骤
     */
    int step = 0;
    /**
     * 所有教学关参数记录（ID、是否通过）
     */
    int[][] stageState = null;
    /**
     * 所有战斗的参数
     */
    int[][] battleRecords = null;
    private int savedSoundLevel = 0;
    /**
     * Holds the scale bar's priority from step 5 so step 7 can put it back.
     */
    private int savedEffectLevel = 0;
    TextLabel moneyCounter = null;
    /**
     * 目标
     */
    Soldier targetUnit = null;
    /**
     * 刚刚打开过近景界面
     */
    public boolean closeUpActive = false;

    private GuideScene() {
        super(103);
        this.step = 0;

        // Every guide stage starts with flag 1; only rows found in the saved string overwrite it,
        // so stages missing from the save stay at 1.
        this.stageState = new int[stageIds.length][2];
        for (int i = 0; i < stageIds.length; ++i) {
            this.stageState[i][0] = stageIds[i];
            this.stageState[i][1] = 1;
        }
        // The do/while(false) lets a malformed save leave the block through break while keeping
        // the defaults.
        do {
            String s = GameManager.getInstance().settings.getString(300, "");
            if (!s.equals("")) {
                // Rows are split on "]-[" and fields on "#"; the limit keeps the piece count at
                // most stageIds.length, so with 7 ids any extra text stays attached to the seventh
                // piece.
                String[] split = s.split("\\]-\\[", stageIds.length);
                if (split.length > stageIds.length) {
                    break;
                }
                // A parse error in one row ends the loop; rows before it keep their saved flags,
                // and the rest keep 1.
                try {
                    for (int i = 0; i < split.length; ++i) {
                        String[] split2 = split[i].split("#");
                        final int stageId = Integer.parseInt(split2[0]);
                        final int n = Integer.parseInt(split2[1]);
                        if (this.stageState != null) {
                            for (int j = 0; j < this.stageState.length; ++j) {
                                // Saved ids that are not in stageIds are ignored, and only the
                                // first row with the id is changed.
                                if (stageId == this.stageState[j][0]) {
                                    this.stageState[j][1] = n;
                                    break;
                                }
                            }
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } while (false);
        // Starts from the defaults, copying the first five columns, so any record the save does
        // not match keeps its default value.
        this.battleRecords = new int[GameConfig.battleDefaults.length][GameConfig.battleDefaults[0].length];
        for (int i = 0; i < GameConfig.battleDefaults.length; ++i) {
            this.battleRecords[i][0] = GameConfig.battleDefaults[i][0];
            this.battleRecords[i][1] = GameConfig.battleDefaults[i][1];
            this.battleRecords[i][2] = GameConfig.battleDefaults[i][2];
            this.battleRecords[i][3] = GameConfig.battleDefaults[i][3];
            this.battleRecords[i][4] = GameConfig.battleDefaults[i][4];
        }
        final String s2 = GameManager.getInstance().settings.getString(301, "");
        if (!s2.equals("")) {
            final String[] split3 = s2.split("\\]-\\[", GameConfig.battleDefaults.length);
            // Rows past n2 stay all zeros.
            final int[][] array = new int[GameConfig.battleDefaults.length][GameConfig.battleDefaults[0].length];
            final int n2 = (split3.length > GameConfig.battleDefaults.length) ? GameConfig.battleDefaults.length : split3.length;
            for (int k = 0; k < n2; ++k) {
                try {
                    final String[] split4 = split3[k].split("#");
                    array[k][0] = Integer.parseInt(split4[0]);
                    array[k][1] = Integer.parseInt(split4[1]);
                    array[k][2] = Integer.parseInt(split4[2]);
                    array[k][3] = Integer.parseInt(split4[3]);
                    array[k][4] = Integer.parseInt(split4[4]);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    // A bad field in any saved row returns from the constructor before any saved
                    // value is applied, so all battleRecords keep their defaults; stageState has
                    // already been loaded by then.
                    return;
                }
            }
            for (int l = 0; l < this.battleRecords.length; ++l) {
                // A saved row counts as the same record only when its category, targetInfo row,
                // cell and difficulty equal the default row at the same index; only column 2, the
                // value, is ever taken from the save.
                if (this.battleRecords[l][0] != array[l][0] || this.battleRecords[l][1] != array[l][1] || this.battleRecords[l][3] != array[l][3] || this.battleRecords[l][4] != array[l][4]) {
                    // 默认表顺序变化时，按记录内容重新定位
                    final int index = indexOfRecord(array[l][0], GameConfig.targetInfo[array[l][1]][0], array[l][3], array[l][4], this.battleRecords);
                    // The search uses the saved row's targetInfo name and finds the first default
                    // row with the same category, cell and difficulty whose name it matches; with
                    // no match the saved value is dropped.
                    if (index < 0 || index >= this.battleRecords.length) {
                        continue;
                    }
                    this.battleRecords[index][2] = array[l][2];
                }
                else {
                    this.battleRecords[l][2] = array[l][2];
                }
            }
        }
    }

    /**
     * 近景
     */
    final void focusTarget() {
        // The battle is held and the battle screen is disabled, so nothing moves and no input
        // reaches the game while the camera swings to the target.
        GameManager.getTaskData().setRunning(true);
        this.closeUpActive = true;
        ((BattleScene)SceneManager.getInstance().getMainScreen()).setEnabled(false);
        // Special targets get a panel filled by BattleScene.setupBoss; any other target gets a
        // grey strip holding a "name: description" line from the targetInfo row of its matching
        // battle record.
        if (GameConfig.isSpecialTarget(this.targetUnit.config.getName())) {
            final Node panel = new Node();
            addChild(panel);
            ((BattleScene)SceneManager.getInstance().getMainScreen()).setupBoss(panel);
        }
        else {
            this.handSprite = new TextNode("grey", 0.0f, 100f);
            this.handSprite.setOrigin(400.0f, 20.0f);
            addChild(this.handSprite);
            // Cell and difficulty come from the current state data, so only the record for this
            // cell and difficulty is used.
            final int judgeRecord = indexOfRecord(this.targetUnit.config.getCategory(), this.targetUnit.config.getName(), GameManager.getStateData().getCurrentCell(), GameManager.getStateData().getDifficulty(), this.battleRecords);
            // When no record matches, indexOfRecord returns -1 and the tip text is empty.
            this.tipLabel = new TextBlock((judgeRecord >= 0 && judgeRecord < GameConfig.targetInfo.length) ? (String.valueOf(GameConfig.targetInfo[this.battleRecords[judgeRecord][1]][0]) + ": " + GameConfig.targetInfo[this.battleRecords[judgeRecord][1]][1]) : "", new Point(0.0f, 10f), new Size(800.0f, 20.0f), 5, 1);
            this.handSprite.addChild(this.tipLabel);
        }
        // The vector from the camera to the target's centre is measured against the camera's view
        // direction, and 0.9 of that angle is handed to CameraMoveAction.
        final SimpleVector transformedCenter = this.targetUnit.getTransformedCenter();
        final CameraController controller = GameManager.getTaskData().aimController;
        final SimpleVector simpleVector = new SimpleVector(transformedCenter);
        simpleVector.sub(controller.camera.getPosition());
        final LookAtTween lookAtTween = new CameraMoveAction(this, 0.9f * simpleVector.calcAngle(controller.camera.getDirection()), simpleVector, controller.camera);
        // The rotation the tween will apply is added to the task data's offset up front, with x
        // negated, so the offset shifts by the same turn as the camera.
        final SimpleVector rotation = lookAtTween.getDelta();
        GameManager.getTaskData().addOffset(-rotation.x, rotation.y);
        // FocusCameraTask runs once the camera tween has finished.
        schedule(new ActionLoop(lookAtTween, new FocusCameraTask(this)));
    }

    /**
     * Returns column 2 of the first matching record, or 0 when none matches; needsCloseUp and
     * approachTarget treat any non-zero value as a request for the close-up.
     */
    public static int lookupValue(final int n, final String s, final int n2, final int n3, final int[][] array) {
        final int indexOfRecord = indexOfRecord(n, s, n2, n3, array);
        return (indexOfRecord < 0 || indexOfRecord >= array.length) ? 0 : array[indexOfRecord][2];
    }

    /**
     * Returns the flag of the first row with id n, or 0 when the id is absent, so an unlisted
     * stage reads the same as a finished one.
     */
    public static int getStageValue(final int n, final int[][] array) {
        int value = 0;
        for (int i = 0; i < array.length; ++i) {
            if (n == array[i][0]) {
                value = array[i][1];
                break;
            }
        }
        return value;
    }

    /**
     * Unlike indexOfRecord, this sets the value on every matching row, not only the first; the
     * value is the third argument, while the cell and difficulty to match are the fourth and
     * fifth.
     */
    public static void setResult(final int n, final String s, final int n2, final int n3, final int n4, final int[][] array) {
        for (int i = 0; i < array.length; ++i) {
            if (n == array[i][0] && s.contains(GameConfig.targetInfo[array[i][1]][0]) && n3 == array[i][3] && n4 == array[i][4]) {
                array[i][2] = n2;
            }
        }
    }

    /**
     * 查找匹配的战斗记录，找不到时返回-1
     */
    private static int indexOfRecord(final int n, final String s, final int n2, final int n3, final int[][] array) {
        boolean b = false;
        int i;
        // Matches when column 0 equals the category, the name s contains the targetInfo name
        // chosen by column 1, column 3 equals the cell and column 4 equals the difficulty; the
        // name test checks for a substring, so one targetInfo name can match several soldier
        // names.
        for (i = 0; i < array.length; ++i) {
            if (n == array[i][0] && s.contains(GameConfig.targetInfo[array[i][1]][0]) && n2 == array[i][3] && n3 == array[i][4]) {
                b = true;
                break;
            }
        }
        if (!b) {
            return -1;
        }
        return i;
    }

    /**
     * Only the first row with the id changes, and an unknown id leaves the table untouched;
     * callers pass 0 to mark a stage finished.
     */
    static void setStageValue(final int n, final int[][] array, final int n2) {
        for (int i = 0; i < array.length; ++i) {
            if (n == array[i][0]) {
                array[i][1] = n2;
                break;
            }
        }
    }

    /**
     * 单例
     */
    public static GuideScene getInstance() {
        if (instance == null) {
            instance = new GuideScene();
        }
        return instance;
    }

    /**
     * 保存进度
     */
    final void saveState() {
        String str2 = "";
        // Writes battleRecords to key 301 in the row and field format that the constructor parses.
        for (int i = 0; i < this.battleRecords.length; ++i) {
            for (int j = 0; j < this.battleRecords[i].length; ++j) {
                str2 = String.valueOf(str2) + this.battleRecords[i][j];
                if (j != this.battleRecords[i].length) {
                    str2 = String.valueOf(str2) + "#";
                }
            }
            // No "]-[" follows the last row.
            if (i != this.battleRecords.length - 1) {
                str2 = String.valueOf(str2) + "]-[";
            }
        }
        GameManager.getInstance().settings.setString(301, str2);
        String str3 = "";
        // Each value is followed by "#", so the first two default rows save as "3#1#]-[16#1#";
        // String.split drops the trailing empty piece, so the constructor reads 3 and 1 back.
        for (int k = 0; k < this.stageState.length; ++k) {
            for (int l = 0; l < this.stageState[k].length; ++l) {
                String str4 = String.valueOf(str3) + this.stageState[k][l];
                str3 = String.valueOf(str4) + "#";
            }
            if (k != this.stageState.length - 1) {
                str3 = String.valueOf(str3) + "]-[";
            }
        }
        GameManager.getInstance().settings.setString(300, str3);
    }

    /**
     * 显示到达后的对话与移动提示
     */
    final void showArrival() {
        // Holds the battle while the arrival dialogue shows; steps 7 and 12 release it.
        GameManager.getTaskData().setRunning(true);
        this.talkBox = new GuideDialog(this, 1, "基地，我已经到达指定位置。");
        this.addChild(this.talkBox);
        // The grey background takes taps anywhere in the 800x480 area during the talk steps; step
        // 2 hides and disables it.
        this.background = new AddCounterBtn(this, "grey");
        this.background.setPriority(this.slot);
        this.background.setHitArea(new Rect2(800.0f, 480.0f));
        this.addChild(this.background);
        // The move hint button is built now but stays hidden and disabled until step 2 shows it.
        this.activeButton = new CounterIconBtn(this, "guide_rect");
        this.activeButton.setPriority(this.slot);
        this.addChild(this.activeButton);
        this.activeButton.setVisible(false);
        this.activeButton.setEnabled(false);
        this.activeButton.enableMultiTouch();
        this.activeButton.addChild(new TextNode("guide_tip_move", 26.0f, 15.0f));
        this.handSprite = new TextNode("guide_hand", 195.0f, 119.0f);
        this.activeButton.addChild(this.handSprite);
        // The hand slides 169 units left over one second, with MoveSpriteTask run after each pass,
        // and the loop's repeat count is -1.
        final ActionLoop loop = new ActionLoop(new Move(1.0f, -169.0f, 0.0f), new MoveSpriteTask(this));
        loop.setRepeatCount(-1);
        this.handSprite.schedule(loop);
        // Draws the step the counter currently holds, which is 0 for a freshly built instance.
        this.runStep();
    }

    /**
     * 节点从缩小状态放大并移动到指定位置
     */
    final void animateIn(final Node node, final float duration, final float x, final float y) {
        // The original scale is read before alignTo changes the node; those values are passed to
        // MoveTo for the first third of the duration, so a duration of 0.9 gives a 0.3 s first
        // action.
        final float scaleX = node.getScaleX();
        final float scaleY = node.getScaleY();
        node.alignTo(scaleX * 0.1f, 0.1f * scaleY, 1, 1);
        final ActionLoop loop = new ActionLoop();
        loop.add(new MoveTo(duration / 3.0f, scaleX, scaleY));
        // The offset is computed from the node's position at scheduling time, so the node ends at
        // (x, y) only if nothing else moves it before the loop runs.
        loop.add(new Move(duration, x - node.getX(), y - node.getY()));
        loop.add(new ZoomTask(this, scaleX, scaleY, node));
        node.schedule(loop);
    }

    /**
     * 按当前步骤推进教学流程
     */
    final void runStep() {
        // The loop exists only for step 3, which raises step and continues into step 4 in the same
        // call; every other case returns after one pass, so each call shows one step.
        while (true) {
            switch (this.step) {
            // Any step past 12 ends the guide: stop() saves progress, and the battle runs again.
            default: {
                // Also reached for a negative step; stop saves, which persists the finished flag
                // set in step 12.
                this.stop();
                GameManager.getTaskData().setRunning(false);
                return;
            }
            case 0: {
                this.talkBox.updateTalk(1, "基地，我已经到达指定位置。");
                break;
            }
            case 1: {
                this.talkBox.updateTalk(0, "收到，卫星显示，目标之一 已经出现");
                break;
            }
            case 2: {
                Analytics.reportEvent("Event_Guard", "Guard_Game_TalkBegin", "", "0", "");
                // Ends the talk phase: the full-screen background stops taking taps and the move
                // hint button takes over.
                this.background.setEnabled(false);
                this.background.setVisible(false);
                this.activeButton.setEnabled(true);
                this.activeButton.setVisible(true);
                this.talkBox.setVisible(false);
                break;
            }
            case 3: {
                final BattleScene battleScene = (BattleScene)SceneManager.getInstance().getMainScreen();
                if (battleScene == null) {
                    this.stop();
                }
                else {
                    // The joystick's priority is stored before being raised to this layer's
                    // slot, so the view can be turned above the guide. Step 7 puts the stored
                    // value back.
                    this.savedSoundLevel = battleScene.getJoystick().getPriority();
                    battleScene.getJoystick().setPriority(this.slot);
                }
                this.activeButton.setVisible(false);
                this.activeButton.setEnabled(false);
                // Created hidden; step 4, run in the same call, shows it with new text.
                this.tipLabel = new TextBlock("瞄准目标", new Point(0.0f, 100f), new Size(800.0f, 20.0f), 53, 1);
                this.tipLabel.setVisible(false);
                this.addChild(this.tipLabel);
                ++this.step;
                // 直接进入下一步
                continue;
            }
            case 4: {
                Analytics.reportEvent("Event_Guard", "Guard_Game_Move", "", "0", "");
                this.tipLabel.setVisible(true);
                this.tipLabel.setText("打开瞄准镜，瞄准敌人");
                // The move hint button is removed from the tree before the fire button replaces it
                // in activeButton.
                this.activeButton.remove();
                (this.activeButton = new RestartGameBtn(this, "Game_Btn_Fire")).setPressedText("Game_Btn_Fire_pre");
                this.activeButton.setPriority(this.slot);
                this.activeButton.enableMultiTouch();
                this.activeButton.setEnabled(true);
                this.addChild(this.activeButton);
                (this.handSprite = new TextNode("guide_hand", 780.0f, 393.0f)).setOrigin(-0.73f, 0.73f);
                this.addChild(this.handSprite);
                // The hand runs MoveTo to (-0.6, 0.6) over 0.7 s and then RotateTask, with a
                // repeat count of -1.
                final ActionLoop loop = new ActionLoop(new MoveTo(0.7f, -0.6f, 0.6f), new RotateTask(this));
                loop.setRepeatCount(-1);
                this.handSprite.schedule(loop);
                break;
            }
            case 5: {
                Analytics.reportEvent("Event_Guard", "Guard_Game_Aim", "", "0", "");
                // The fire button stays disabled while the zoom control is taught; step 6 enables
                // it again.
                this.activeButton.setEnabled(false);
                this.handSprite.setVisible(false);
                this.tipLabel.setVisible(false);
                final BattleScene battleScene2 = (BattleScene)SceneManager.getInstance().getMainScreen();
                if (battleScene2 == null) {
                    this.stop();
                }
                else {
                    this.savedEffectLevel = battleScene2.scaleBar.getPriority();
                    battleScene2.scaleBar.setPriority(this.slot);
                }
                (this.aimRect = new ProgressBtn(this, "guide_rect")).setOrigin(0.32f, 0.94f);
                // aimRect takes touches in a 100 by 290 area at this layer's priority.
                this.aimRect.setHitArea(new Rect2(100.0f, 290.0f));
                this.aimRect.enableMultiTouch();
                this.aimRect.setPriority(this.slot);
                this.addChild(this.aimRect);
                this.aimRect.addChild(new TextBlock("上下滑动改变准镜倍数", new Point(111.0f, 42.0f), new Size(30.0f, 18.0f), 53));
                (this.overlaySprite = new TextNode("guide_hand", 758.0f, 112.0f)).setOrigin(-0.73f, 0.73f);
                this.addChild(this.overlaySprite);
                // The second hand slides 200 units down per second while MoveTask runs after each
                // pass.
                final ActionLoop loop2 = new ActionLoop(new Move(1.0f, 0.0f, 200.0f), new MoveTask(this));
                loop2.setRepeatCount(-1);
                this.overlaySprite.schedule(loop2);
                break;
            }
            case 6: {
                Analytics.reportEvent("Event_Guard", "Guard_Game_Scale", "", "0", "");
                this.tipLabel.setText("点击开火，消灭目标");
                this.tipLabel.setVisible(true);
                // The zoom hint is removed from the tree, and the hand and fire button from step 4
                // are shown again.
                this.aimRect.setVisible(false);
                this.aimRect.setEnabled(false);
                this.aimRect.remove();
                this.overlaySprite.remove();
                this.handSprite.setVisible(true);
                this.activeButton.setEnabled(true);
                this.activeButton.setVisible(true);
                break;
            }
            case 7: {
                Analytics.reportEvent("Event_Guard", "Guard_Game_Fire", "", "0", "");
                this.activeButton.setVisible(false);
                this.activeButton.setEnabled(false);
                final BattleScene battleScene3 = (BattleScene)SceneManager.getInstance().getMainScreen();
                if (battleScene3 == null) {
                    this.stop();
                }
                else {
                    // Puts the joystick and scale bar back to the priorities stored in steps 3 and
                    // 5.
                    battleScene3.getJoystick().setPriority(this.savedSoundLevel);
                    battleScene3.scaleBar.setPriority(this.savedEffectLevel);
                }
                this.handSprite.setVisible(false);
                this.tipLabel.setVisible(false);
                // The battle resumes; EnableGuardTask runs after 1 s and ShowTipTask after 1.5 s,
                // both scheduled on this layer.
                GameManager.getTaskData().setRunning(false);
                this.schedule(new ActionLoop(new Delay(1.0f), new EnableGuardTask(this)));
                this.schedule(new ActionLoop(new Delay(1.5f), new ShowTipTask(this)));
                break;
            }
            case 8: {
                this.talkBox.setVisible(false);
                this.background.setEnabled(false);
                // The pause button replaces the fire button, and a new hand sprite replaces the
                // old one.
                this.activeButton.remove();
                (this.activeButton = new StartGameBtn(this, "Game_Btn_Pause")).setPressedText("Game_Btn_Pause_pre");
                this.activeButton.setPriority(this.slot);
                this.addChild(this.activeButton);
                this.handSprite.remove();
                (this.handSprite = new TextNode("guide_hand", 74.0f, 31.0f)).setOrigin(-0.73f, 0.73f);
                this.handSprite.setVisible(true);
                this.addChild(this.handSprite);
                final ActionLoop loop = new ActionLoop(new MoveTo(0.7f, -0.6f, 0.6f), new ResetRotateTask(this));
                loop.setRepeatCount(-1);
                this.handSprite.schedule(loop);
                this.tipLabel.setText("点击打开暂停界面");
                this.tipLabel.setVisible(true);
                break;
            }
            case 9: {
                Analytics.reportEvent("Event_Guard", "Guard_Game_Pause", "", "0", "");
                // The pause dialog's stick gets the highest priority known to TouchDispatcher, so
                // touches reach it before this layer's buttons.
                final int maxPriority = TouchDispatcher.getInstance().getMaxPriority();
                PauseDialog.getInstance().stick.setPriority(maxPriority);
                PauseDialog.getInstance().stick.setEnabled(true);
                PauseDialog.getInstance().stick.enableMultiTouch();
                this.tipLabel.setVisible(false);
                this.activeButton.remove();
                (this.activeButton = new EnterGuardBtn(this, "guide_rect")).setOrigin(1.78f, 0.21f);
                this.activeButton.setHitArea(new Rect2(550.0f, 70.0f));
                this.activeButton.setPriority(this.slot);
                this.addChild(this.activeButton);
                this.handSprite.remove();
                (this.handSprite = new TextNode("guide_hand", 380.0f, 306.0f)).alignTo(-0.01f, 0.01f, 1, 1);
                this.addChild(this.handSprite);
                this.handSprite.schedule(new RotatingAnim(this, new MoveTo(0.3f, new Point(-0.73f, 0.73f), 1, 1), new Move(0.8f, -84.5f, 0.0f)));
                Button2 backButton = PauseDialog.getInstance().backButton;
                // A grey node sized to the back button is added as its child and laid over it; the
                // continue button gets the same treatment through overlaySprite.
                TextNode textNode = new TextNode("grey", 0.0f, 0.0f);
                textNode.setBoundsPosition(backButton.getSize());
                backButton.addChild(textNode);
                Button2 continueButton = PauseDialog.getInstance().continueButton;
                // The overlaySprite from step 5 is removed before the field is reused on the
                // continue button.
                this.overlaySprite.remove();
                this.overlaySprite = new TextNode("grey", 0.0f, 0.0f);
                this.overlaySprite.setBoundsPosition(continueButton.getSize());
                this.overlaySprite.setVisible(true);
                continueButton.addChild(this.overlaySprite);
                break;
            }
            case 10: {
                Analytics.reportEvent("Event_Guard", "Guard_Game_Continue", "", "0", "");
                this.handSprite.setVisible(false);
                final TextNode handSprite = this.handSprite;
                // removeTarget drops the actions scheduled on the hand sprite, ending the
                // animation started in step 9.
                ActionManager.getInstance().removeTarget(handSprite);
                this.activeButton.setEnabled(false);
                this.activeButton.setVisible(false);
                this.activeButton.setVisible(false);
                this.activeButton.setEnabled(false);
                this.tipLabel.setVisible(false);
                this.talkBox.updateTalk(0, "有多个敌人往你的位置过去了。请小心！");
                this.talkBox.setVisible(true);
                // The background takes taps again for the dialogue lines of steps 10 and 11.
                this.background.setEnabled(true);
                break;
            }
            case 11: {
                this.talkBox.updateTalk(1, "事情变得更简单了。");
                break;
            }
            case 12: {
                Analytics.reportEvent("Event_Guard", "Guard_Game", "", "0", "");
                // Marks the current scene's guide finished in memory only; the next runStep call
                // reaches the default case, whose stop writes it to settings.
                setStageValue(GameConfig.currentScene, this.stageState, 0);
                break;
            }
            }
            return;
        }
    }

    private void showBlackCover() {
        // A full-screen 800x480 black cover; callers set its state to 0 and schedule their intro
        // on it.
        this.blackCover = new TextNode("black", 0.0f, 0.0f);
        this.blackCover.setOrigin(405.0f, 250.0f);
        this.blackCover.setBoundsSize(800.0f, 480.0f);
        this.blackCover.setState(8);
        this.addChild(this.blackCover);
    }

    public final void resetProgress() {
        // Marks stage 14 finished and saves at once rather than waiting for stop.
        setStageValue(14, this.stageState, 0);
        this.saveState();
    }

    @Override
    protected final void update(final long n, final Object o) {
        super.update(n, o);
    }

    public final boolean isStageOpen(final int n) {
        boolean b = false;
        // Returns true when n is not a guide stage or its flag is 0; a listed stage with flag 1
        // gives false.
        for (int i = 0; i < this.stageState.length; ++i) {
            if (n != this.stageState[i][0]) {
                continue;
            }
            if (this.stageState[i][1] == 0) {
                b = true;
            }
            return b;
        }
        return true;
    }

    public final boolean needsCloseUp(final Soldier soldier) {
        // Uses the same lookup as approachTarget, so it is true exactly when approachTarget would
        // start the close-up; a zero value is also logged.
        int result = lookupValue(soldier.config.getCategory(), soldier.config.getName(), GameManager.getStateData().getCurrentCell(), GameManager.getStateData().getDifficulty(), this.battleRecords);
        if (result == 0) {
            Log.v("SX", "judgeCloseUp--" + soldier.config.getName());
            result = 0;
        }
        else {
            result = 1;
        }
        return result != 0;
    }

    public final void notifyStageFinished(final int n) {
        // stop saves before changeScene runs, so the current scene's finished flag is written
        // before the scene changes.
        setStageValue(GameConfig.currentScene, this.stageState, 0);
        this.stop();
        GameManager.getInstance().netClient.changeScene(n);
    }

    public final void approachTarget(final Soldier targetUnit) {
        // With no matching record, or a value of 0, the call does nothing.
        if (lookupValue(targetUnit.config.getCategory(), targetUnit.config.getName(), GameManager.getStateData().getCurrentCell(), GameManager.getStateData().getDifficulty(), this.battleRecords) != 0) {
            final BattleScene battleScene = (BattleScene)SceneManager.getInstance().getMainScreen();
            if (battleScene != null) {
                battleScene.setEnabled(false);
                battleScene.skipPause = true;
                SceneManager.getInstance().addLayer(this);
                this.setBoundsSize(800.0f, 480.0f);
                // targetUnit must be set before focusTarget, which reads its config and position.
                this.targetUnit = targetUnit;
                if (!GameManager.getTaskData().isAiming()) {
                    this.focusTarget();
                }
                else {
                    // While aiming, aim mode is turned off first and RefreshTask is passed to
                    // setAimMode.
                    GameManager.getTaskData().setAimMode(false, new RefreshTask(this));
                }
            }
        }
    }

    @Override
    public final void reserveSlot() {
        this.setBoundsSize(800.0f, 480.0f);
        super.reserveSlot();
        // The guide runs when the current scene's flag is non-zero, or when stage 2's flag is
        // non-zero and the scene is 3, 16 or 4; for example, scene 4 with its own flag 0 but stage
        // 2 still at 1 still runs its guide.
        if (getStageValue(GameConfig.currentScene, this.stageState) != 0 || (getStageValue(2, this.stageState) != 0 && (3 == GameConfig.currentScene || 16 == GameConfig.currentScene || 4 == GameConfig.currentScene))) {
            switch (GameConfig.currentScene) {
            case 2: {
                // Scene 2 shows ShowNextTask after 2 s only when the aim controller is not
                // running; otherwise it breaks out to stop below.
                if (!GameManager.getTaskData().aimController.isRunning()) {
                    this.schedule(new ActionLoop(new Delay(2.0f), new ShowNextTask(this)));
                    return;
                }
                break;
            }
            case 3: {
                // Scene 3 builds its background, dialogue, start button and hand hidden or
                // disabled; the cover then waits 0.5 s, runs RotateTo(0.5, 10) and calls
                // EnableBoardTask.
                this.showBlackCover();
                this.background = new ShowPanelBtn(this, "grey");
                this.background.setPriority(this.slot);
                this.background.setHitArea(new Rect2(800.0f, 480.0f));
                this.background.setVisible(false);
                this.background.setEnabled(false);
                this.addChild(this.background);
                (this.talkBox = new GuideDialog(this, 0, "欢迎回来。没有时间让你休息了，我们接到了下一个任务指令，非常紧急。")).setVisible(false);
                this.addChild(this.talkBox);
                (this.activeButton = new GuardBaseBtn(this, "base_btn_start")).setPressedText("base_btn_start_pre");
                this.activeButton.setPriority(this.slot);
                this.activeButton.setHitArea(new Rect2(159.0f, 64.0f));
                this.activeButton.setVisible(false);
                this.activeButton.setEnabled(false);
                this.addChild(this.activeButton);
                (this.overlaySprite = new TextNode("guide_hand", 400.0f, 240.0f)).setOrigin(-0.73f, 0.73f);
                this.overlaySprite.setVisible(false);
                this.addChild(this.overlaySprite);
                final ActionLoop loop = new ActionLoop();
                loop.add(new Delay(0.5f));
                loop.add(new RotateTo(0.5f, 10.0f));
                loop.add(new EnableBoardTask(this));
                this.blackCover.setState(0);
                this.blackCover.schedule(loop);
                return;
            }
            case 4: {
                this.showBlackCover();
                this.blackCover.setState(0);
                // ShowCameraTask runs after 1.5 s; the Go button and hand are built disabled or
                // hidden.
                this.schedule(new ActionLoop(new Delay(1.5f), new ShowCameraTask(this)));
                (this.activeButton = new BattleBtn(this, "MS_Btn_Go")).setPressedText("MS_Btn_Go_pre");
                this.activeButton.setPriority(this.slot);
                this.activeButton.setEnabled(false);
                this.activeButton.setVisible(false);
                this.addChild(this.activeButton);
                (this.overlaySprite = new TextNode("guide_hand", 400.0f, 240.0f)).setOrigin(-0.73f, 0.73f);
                this.overlaySprite.setVisible(false);
                this.addChild(this.overlaySprite);
                // A clipped 135x48 node inside the Go button holds a light that starts at x -42
                // and moves 219 units right in one second, then AlignTask and a 1 s pause, so the
                // light sweeps across the button and past its clipped edge at 135.
                final Node node = new Node();
                node.setPosition(20.0f, 9.0f);
                node.setBoundsSize(135.0f, 48.0f);
                node.clipChildren();
                this.activeButton.addChild(node);
                this.handSprite = new TextNode("MS_Btn_Go_Light", -42.0f, 0.0f);
                node.addChild(this.handSprite);
                final Move move = new Move(1.0f, 219.0f, 0.0f);
                final AlignTask task = new AlignTask(this);
                final Delay action = new Delay(1.0f);
                final ActionLoop loop2 = new ActionLoop(move, task);
                loop2.add(action);
                loop2.setRepeatCount(-1);
                this.handSprite.schedule(loop2);
                return;
            }
            case 5: {
                // Scene 5 runs its weapon guide only once stage 2's flag is 0; otherwise the layer
                // stops.
                if (getStageValue(2, this.stageState) == 0) {
                    this.showBlackCover();
                    this.schedule(new ActionLoop(new Delay(0.5f), new CheckGoldTask(this)));
                    GameManager.getStateData().setStage(0);
                    this.addChild(this.tipLabel = new TextBlock("将武器强化到三星", new Point(0.0f, 58.0f), new Size(800.0f, 20.0f), 53, 1));
                    (this.activeButton = new CheckProgressBtn(this, "weapon_btn")).setPressedText("weapon_btn_pre");
                    this.activeButton.setPriority(this.slot);
                    this.activeButton.setEnabled(false);
                    this.activeButton.setVisible(false);
                    this.activeButton.setBoundsSize(131.0f, 54.0f);
                    this.addChild(this.activeButton);
                    this.activeButton.addChild(new TextNode("weapon_text_strength", 38.0f, 6.0f));
                    GameManager.getStateData().getWeapons();
                    // setStage(0) runs just before, so the counter shows
                    // GunUpgrader.nextLevelCost(0).
                    this.moneyCounter = new TextLabel("number_yellow_", GunUpgrader.nextLevelCost(GameManager.getStateData().getStage()), 63.0f, 28.0f, 10.0f);
                    this.activeButton.addChild(this.moneyCounter);
                    this.activeButton.addChild(new TextNode("Icon_Money", 38.0f, 28.0f, 0.5f, 0.5f));
                    this.talkBox = new GuideDialog(this, 0, "喔，太棒了！你一定会在以后的任务中所向披靡。");
                    if (this.talkBox.tipText != null) {
                        this.talkBox.tipText.setVisible(false);
                    }
                    this.talkBox.setVisible(false);
                    this.addChild(this.talkBox);
                    (this.background = new WeaponBtn(this, "guide_btn")).setPressedText("guide_btn_pre");
                    this.background.setPriority(this.slot);
                    this.background.setVisible(false);
                    this.background.setEnabled(false);
                    // Here the continue button is a child of the dialogue box rather than of this
                    // layer.
                    this.talkBox.addChild(this.background);
                    this.background.addChild(new TextBlock("继续战斗", new Point(5.0f, 10.0f), new Size(96.0f, 13.0f), 53, 1));
                    (this.overlaySprite = new TextNode("guide_hand", 400.0f, 240.0f)).setOrigin(-0.73f, 0.73f);
                    this.overlaySprite.setVisible(false);
                    this.addChild(this.overlaySprite);
                    final ActionLoop loop3 = new ActionLoop();
                    loop3.add(new Delay(1.0f));
                    loop3.add(new RotateTo(0.5f, 10.0f));
                    loop3.add(new ShakeShortTask(this));
                    this.blackCover.setState(0);
                    this.blackCover.schedule(loop3);
                    return;
                }
                this.stop();
                return;
            }
            case 7: {
                this.showBlackCover();
                // Scene 7 shows the weapon shop prompt; its button starts disabled, and
                // ShowControlsTask runs after the cover's 1 s delay and rotate.
                this.addChild(this.talkBox = new GuideDialog(this, 0, "恭喜你旗开得胜。总部给了一笔经费，你得升级一下武器，接下来的战斗会越来越危险。"));
                this.talkBox.tipText.setVisible(false);
                (this.activeButton = new GuardSuccessBtn(this, "guide_btn")).setPressedText("guide_btn_pre");
                this.activeButton.setPriority(this.slot);
                this.talkBox.addChild(this.activeButton);
                this.activeButton.addChild(new TextBlock("武器库", new Point(5.0f, 10.0f), new Size(96.0f, 13.0f), 53, 1));
                final ActionLoop loop4 = new ActionLoop();
                loop4.add(new Delay(1.0f));
                loop4.add(new RotateTo(0.5f, 10.0f));
                loop4.add(new ShowControlsTask(this));
                this.blackCover.setState(0);
                this.talkBox.setVisible(false);
                this.activeButton.setEnabled(false);
                this.blackCover.schedule(loop4);
                return;
            }
            case 16: {
                // Scene 16 is the reverse of scene 5: its guide runs only while stage 2's flag is
                // non-zero.
                if (getStageValue(2, this.stageState) == 0) {
                    this.stop();
                    return;
                }
                else {
                    this.showBlackCover();
                    this.blackCover.setState(0);
                    this.schedule(new ActionLoop(new Delay(0.5f), new ShakeTask(this)));
                    (this.activeButton = new PlayModeBtn(this, "PlayMode_Btn_Mission")).setHitArea(new Rect2(40.0f, 0.0f, 140.0f, 400.0f));
                    this.activeButton.setPriority(this.slot);
                    this.activeButton.setEnabled(false);
                    this.addChild(this.activeButton);
                    (this.overlaySprite = new TextNode("guide_hand", 400.0f, 240.0f)).setOrigin(-0.73f, 0.73f);
                    this.overlaySprite.setVisible(false);
                    this.addChild(this.overlaySprite);
                    return;
                }
            }
            default: {
                break;
            }
            }
            // Scenes without a case, such as 14, and scene 2 while its controller runs end here.
            this.stop();
        }
        else {
            // No guide is needed for this scene; stop still saves both tables.
            this.stop();
        }
    }

    @Override
    public final void restore() {
    }

    @Override
    public final void stop() {
        // Every stop writes both tables to settings before the layer is stopped, which is how
        // flags set in runStep and notifyStageFinished are persisted.
        this.saveState();
        super.stop();
    }
}
