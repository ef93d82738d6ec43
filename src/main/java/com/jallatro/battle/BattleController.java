/*
 * Runs one battle round: it picks and starts the stage logic for the current mode and level, and
 * turns touch input into aiming, firing and item use for the hero. The field running works as a
 * halt flag: update advances the stage only while it is false, and a win, a loss, a pause or the
 * relive screen set it true. Aiming goes through setAimMode and stopAiming, which both do nothing
 * while input is locked. Shots are spaced by the weapon's fire rate and counted down through the
 * round stats index, which applyRoundTimer refills. Kills feed the score, daily quests and a loot
 * roll against a drop table that loadLevel reads from a JSON asset, and endBattle and onWin report
 * the outcome for each mode.
 */
package com.jallatro.battle;

import android.util.Log;

import com.threed.jpct.Interact2D;
import com.threed.jpct.SimpleVector;
import com.jallatro.actor.BloodEffect;
import com.jallatro.actor.RpgPeakState;
import com.jallatro.actor.Soldier;
import com.jallatro.actor.UnitType;
import com.jallatro.analytics.Analytics;
import com.jallatro.animation.ActionFactory;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.battle.ai.AltStage;
import com.jallatro.battle.ai.BaChangStage;
import com.jallatro.battle.ai.BattleManager;
import com.jallatro.battle.ai.BattleStage;
import com.jallatro.battle.ai.DefaultStage;
import com.jallatro.battle.ai.DunCountStage;
import com.jallatro.battle.ai.ExtraStage;
import com.jallatro.battle.ai.HuJiaCountStage;
import com.jallatro.battle.ai.LeaderStage;
import com.jallatro.battle.ai.LeaderStage2;
import com.jallatro.battle.ai.PauseStage;
import com.jallatro.battle.ai.PvpAiController;
import com.jallatro.battle.ai.TimeOutStage;
import com.jallatro.battle.ai.WaitStage;
import com.jallatro.battle.ai.WaveSpawner;
import com.jallatro.camera.motion.CameraRotationDecay;
import com.jallatro.camera.motion.CameraSlide;
import com.jallatro.combat.EnemyState;
import com.jallatro.combat.GunUpgrader;
import com.jallatro.combat.RoundStats;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;
import com.jallatro.daba.BuyDabaDialog;
import com.jallatro.daba.DabaManager;
import com.jallatro.endless.EndlessData;
import com.jallatro.honor.HonorManager;
import com.jallatro.quest.daily.DailyQuest;
import app.action.Action;
import app.action.ActionLoop;
import app.action.ActionManager;
import app.action.Delay;
import app.input.TouchDispatcher;
import app.scene.Node;
import app.scene.Point;
import app.scene.SceneManager;
import com.jallatro.sprite2.SpriteSheetParser;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.PauseDialog;
import com.jallatro.ui.dialog.ReliveScreen;
import com.jallatro.ui.home.BattleScene;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BattleController {
    /**
     * won is set by onWin and lost by endBattle; isEnded reads either one, and loadLevel clears
     * both.
     */
    public boolean won = false;
    public boolean lost = false;
    /**
     * The stage logic built by loadLevel; most methods here dereference it, so they need loadLevel
     * to have run first.
     */
    public BattleStage state = null;
    public ResourceCache overlay = new ResourceCache();
    public CameraController aimController = new CameraController();
    public ActionTimer timer = new ActionTimer();
    RoundStats playerStats = null;
    private boolean aiming = false;
    /**
     * Scene node that holds the delayed camera sequences queued by fire and onLose; loadLevel
     * removes its pending actions from the ActionManager before a new stage starts.
     */
    private Node taskQueue = new Node();
    /**
     * Wall-clock time of the last accepted shot, compared against the weapon's fire rate in fire.
     */
    private long lastFireTime = 0;
    /**
     * 0 is the normal gun, 1 is set by useRpgItem and 2 by useShieldItem; fire branches on it, and
     * resetBattle, resetFireState and cancelAction return it to 0.
     */
    private int fireState = 0;
    /**
     * Cleared by cancelAction and set again by allowFire or resetBattle; while it is false, fire
     * ignores every press.
     */
    private boolean canFire = true;
    private int maxRounds = 20;
    /**
     * True means the stage is halted, not running: update skips state.updateFrame, fire ignores
     * input and resetView keeps the weapon pose.
     */
    private boolean running = false;
    private boolean inputEnabled = true;
    /**
     * Accumulated yaw and pitch of the aim, which rotateAim keeps within plus or minus
     * GameConfig.maxYaw and maxPitch.
     */
    private float yawOffset = 0f;
    private float pitchOffset = 0f;
    public BattleEndReason endReason;
    /**
     * True between enterSlowMotion and the next loadLevel; restartAfterFail checks it to refill
     * rounds instead of restarting the battle view.
     */
    boolean slowMotion = false;
    /**
     * Game speed saved by enterSlowMotion before it forces 60; onLose puts it back.
     */
    private int savedSpeed = 0;
    public boolean enabled = true;
    /**
     * -1 means no picked-up weapon; changeWeapon stores 0 to 3 and useWeapon dispatches on it.
     */
    private int weaponType;
    private boolean weaponChanging = false;
    private int roundCount = 0;
    private boolean pvpMode = false;
    private boolean endlessMode = false;
    private boolean missionMode = false;
    private boolean tutorialMode = false;
    /**
     * Maps a drop group id (Long) to an Integer[n][4] table of MainID, SubID, NUM and Rate rows,
     * rebuilt by loadLevel and read by rollFreeItem.
     */
    private HashMap freeItemTable = new HashMap();

    /**
     * Camera shake sequences; each is built only while its field is null, so a second shake is not
     * stacked on one already stored.
     */
    ActionLoop hitEffect = null;
    ActionLoop flashEffect = null;
    protected boolean overlayHidden;

    public BattleController() {
        endReason = BattleEndReason.HpUnderZero;
        weaponType = -1;
        overlayHidden = false;
        // The round stats come from the game manager's game data at construction, so the checks
        // and shot counting here share that one object.
        playerStats = GameManager.getInstance().gameData;
    }

    private void useShieldItem() {
        // Coming from the launcher pose (fireState 1), the gun model is swapped back for the arm
        // and aiming ends before item 2's state takes over.
        if (1 == fireState) {
            GameManager.getRoleInfo().setGunVisible(false);
            GameManager.getRoleInfo().setArmVisible(true);
            stopAiming();
        }
        fireState = 2;
        SceneManager.getInstance().getCurrentScreen().handleMessage(10, null);
    }

    private void useGrenadeItem() {
        // The grenade only acts when the stage's action queue is not already paused, so a second
        // use during the pause neither pauses again nor consumes another item.
        if (!state.actionQueue.isPaused()) {
            state.actionQueue.pausing();
            GameManager.getStateData().applyEffect(1, 3, -1);
            ((BattleScene) SceneManager.getInstance().getMainScreen()).refreshItemButtons(-1);
        }
    }

    private void useHealItem() {
        int hp = GameManager.getRoleInfo().getHp();
        int maxHp = GameManager.getRoleInfo().getMaxHp();
        // Heals only a hero that is hurt and still alive; full or dead heroes keep the item.
        if (hp < maxHp && hp > 0) {
            // The heal grows by 1% per level and is capped at the missing HP; for example, at
            // level 20 it is 60 * 1.2 = 72, and with 150 of 200 HP it is cut to 50.
            float healAmount = 60.0f * (1.0f + 0.01f * ((float) GameManager.getStateData().getLevel()));
            if (hp + healAmount > maxHp) {
                healAmount = maxHp - hp;
            }
            GameManager.getStateData().applyEffect(1, 0, -1);
            state.actionQueue.addAction(new BloodEffect(Objects.requireNonNull(GameManager.getRoleInfo())));
            // A negative reduction raises HP; the same negative amount goes to the HP bar so the
            // bar shows a gain.
            GameManager.getRoleInfo().reduceHp(-((int) healAmount));
            ((BattleScene) SceneManager.getInstance().getMainScreen()).updateHpBar(-((int) healAmount));
        }
    }

    private void useRpgItem() {
        Log.v("SL", "onUseRPG");
        if (aiming) {
            Log.v("SL", "aimed");
            stopAiming();
        }
        // fireState 1 makes the next fire press go through the launcher pose; the gun model is
        // shown and the arm hidden to match.
        fireState = 1;
        GameManager.getRoleInfo().setGunVisible(true);
        GameManager.getRoleInfo().setArmVisible(false);
        GameManager.getRoleInfo().requestFire();
    }

    public static void notifyHud(String message, int duration, boolean flag) {
        // HUD messages only show in scene 2, the battle scene that the main screen is cast to
        // here.
        if (message != null && 2 == GameConfig.currentScene) {
            ((BattleScene) SceneManager.getInstance().getMainScreen()).showMessage(message, duration, flag);
        }
    }

    public static void postEvent(int message) {
        SceneManager.getInstance().getCurrentScreen().handleMessage(8, Integer.valueOf(message));
    }

    public static void setHudVisible(boolean visible) {
        BattleScene battle = (BattleScene) SceneManager.getInstance().getMainScreen();
        if (battle != null) {
            // Passes the negation of visible to setInteractive, so a true argument makes the scene
            // non-interactive.
            battle.setInteractive(!visible);
        }
    }

    public static void onGamePause() {
        MusicPlayer.pauseMusic();
        SceneManager.getInstance().getCurrentScreen().handleMessage(4, null);
    }

    public static int calculateScore() {
        // Each enemy type has a point value (Normal 10, YiLiao and ShouLei 12, DaoDan and Sniper
        // 15, TuJi and HuJia 20), and a head kill counts double; for example, 3 Normal body kills
        // and 1 Sniper head kill give 30 + 2 * 15 = 60.
        int score = (GameManager.getGameData().countEnemies(UnitType.Normal, EnemyState.BodyDead) * 10) + 0
                + (GameManager.getGameData().countEnemies(UnitType.YiLiao, EnemyState.BodyDead) * 12)
                + (GameManager.getGameData().countEnemies(UnitType.ShouLei, EnemyState.BodyDead) * 12)
                + (GameManager.getGameData().countEnemies(UnitType.DaoDan, EnemyState.BodyDead) * 15)
                + (GameManager.getGameData().countEnemies(UnitType.Sniper, EnemyState.BodyDead) * 15)
                + (GameManager.getGameData().countEnemies(UnitType.TuJi, EnemyState.BodyDead) * 20)
                + (GameManager.getGameData().countEnemies(UnitType.HuJia, EnemyState.BodyDead) * 20)
                + ((GameManager.getGameData().countEnemies(UnitType.Normal, EnemyState.HeadDead) * 2) * 10)
                + ((GameManager.getGameData().countEnemies(UnitType.YiLiao, EnemyState.HeadDead) * 2) * 12)
                + ((GameManager.getGameData().countEnemies(UnitType.ShouLei, EnemyState.HeadDead) * 2) * 12)
                + ((GameManager.getGameData().countEnemies(UnitType.DaoDan, EnemyState.HeadDead) * 2) * 15)
                + ((GameManager.getGameData().countEnemies(UnitType.Sniper, EnemyState.HeadDead) * 2) * 15)
                + ((GameManager.getGameData().countEnemies(UnitType.TuJi, EnemyState.HeadDead) * 2) * 20)
                + ((GameManager.getGameData().countEnemies(UnitType.HuJia, EnemyState.HeadDead) * 2) * 20);
        Log.e("JL", "----------" + score);
        return score;
    }

    public final boolean isWeaponChanging() {
        return this.weaponChanging;
    }

    public final int getWeaponType() {
        return this.weaponType;
    }

    public final void useWeapon() {
        // weaponChanging stays true until changeWeapon runs again; a weaponType of -1 matches no
        // case, so nothing is used.
        this.weaponChanging = true;
        switch (this.weaponType) {
            case 0:
                useHealItem();
                break;
            case 1:
                useRpgItem();
                ((BattleScene) SceneManager.getInstance().getMainScreen()).handleMessage(20, null);
                break;
            case 2:
                useShieldItem();
                break;
            case 3:
                useGrenadeItem();
                break;
        }
    }

    public final void retry() {
        // Aiming ends first because the relive or PvP restart that follows expects the hero out of
        // the scope view.
        if (this.aiming) {
            stopAiming();
        }
        // Halts the stage while the relive screen or the PvP restart is in progress.
        this.running = true;
        if (this.pvpMode) {
            restartPvp();
            return;
        }
        // Touch input is disabled only for the duration of the show call.
        TouchDispatcher.getInstance().setEnabled(false);
        ReliveScreen.getInstance().show();
        TouchDispatcher.getInstance().setEnabled(true);
        this.roundCount++;
    }

    public final void restartPvp() {
        GameManager.getRoleInfo().setActive(true);
        // Clears the halt flag of the shared battle controller, so the stage starts updating again
        // with the hero reactivated.
        GameManager.getTaskData().running = false;
        resetBattle();
    }

    public final void clearModes() {
        this.pvpMode = false;
        this.endlessMode = false;
        this.missionMode = false;
        this.tutorialMode = false;
    }

    public final boolean isPvpMode() {
        return this.pvpMode;
    }

    public final boolean isEndlessMode() {
        return this.endlessMode;
    }

    public final boolean isMissionMode() {
        return this.missionMode;
    }

    /**
     * Only one flash shake exists at a time; a call while flashEffect is set does nothing.
     */
    public final void createFlashEffect() {
        if (flashEffect == null) {
            // Five 0.02 s camera slides whose offsets add to zero on each axis (x: 5-6+2-2+1, y:
            // 0+0+2-3+1, z: 3-2-2+1+0).
            CameraSlide slide1 = new CameraSlide(0.02f, new SimpleVector(5.0f, 0.0f, 3.0f), aimController.camera);
            CameraSlide slide2 = new CameraSlide(0.02f, new SimpleVector(-6.0f, 0.0f, -2.0f), aimController.camera);
            CameraSlide slide3 = new CameraSlide(0.02f, new SimpleVector(2.0f, 2.0f, -2.0f), aimController.camera);
            CameraSlide slide4 = new CameraSlide(0.02f, new SimpleVector(-2.0f, -3.0f, 1.0f), aimController.camera);
            CameraSlide slide5 = new CameraSlide(0.02f, new SimpleVector(1.0f, 1.0f, 0.0f), aimController.camera);
            flashEffect = new CameraTimeoutTask(this);
            flashEffect.add(slide1);
            flashEffect.add(slide2);
            flashEffect.add(slide3);
            flashEffect.add(slide4);
            flashEffect.add(slide5);
            ((BattleScene) SceneManager.getInstance().getMainScreen()).schedule(flashEffect);
        }
    }

    public final void loadLevel() {
        // Pending camera sequences from a previous round are dropped so they cannot fire into the
        // new stage.
        if (taskQueue != null) {
            Node node = taskQueue;
            ActionManager.getInstance().removeTarget(node);
        }
        BattleStage built = null;
        // PvP, endless and mission modes each have one stage class; only campaign levels are
        // chosen by difficulty and cell.
        if (GameManager.getTaskData().pvpMode) {
            built = new PvpAiController();
        } else if (GameManager.getTaskData().endlessMode) {
            built = new WaveSpawner();
        } else if (GameManager.getTaskData().missionMode) {
            built = new BaChangStage();
        } else {
            // The key is difficulty * 100 + cell, and the stage class depends only on the cell
            // digit; for example, difficulty 1 and cell 4 give 104, a HuJiaCountStage. Only
            // difficulties 0 to 2 with cells 0 to 9 have a case.
            int state = (GameManager.getStateData().getDifficulty() * 100) + GameManager.getStateData().getCurrentCell();
            switch (state) {
                case 0:
                    built = new DefaultStage();
                    break;
                case 1:
                    built = new AltStage();
                    break;
                case 2:
                    built = new LeaderStage();
                    break;
                case 3:
                    built = new ExtraStage();
                    break;
                case 4:
                    built = new HuJiaCountStage();
                    break;
                case 5:
                    built = new TimeOutStage();
                    break;
                case 6:
                    built = new WaitStage();
                    break;
                case 7:
                    built = new PauseStage();
                    break;
                case 8:
                    built = new LeaderStage2();
                    break;
                case 9:
                    built = new DunCountStage();
                    break;
                case 100:
                    built = new DefaultStage();
                    break;
                case 101:
                    built = new AltStage();
                    break;
                case 102:
                    built = new LeaderStage();
                    break;
                case 103:
                    built = new ExtraStage();
                    break;
                case 104:
                    built = new HuJiaCountStage();
                    break;
                case 105:
                    built = new TimeOutStage();
                    break;
                case 106:
                    built = new WaitStage();
                    break;
                case 107:
                    built = new PauseStage();
                    break;
                case 108:
                    built = new LeaderStage2();
                    break;
                case 109:
                    built = new DunCountStage();
                    break;
                case 200:
                    built = new DefaultStage();
                    break;
                case 201:
                    built = new AltStage();
                    break;
                case 202:
                    built = new LeaderStage();
                    break;
                case 203:
                    built = new ExtraStage();
                    break;
                case 204:
                    built = new HuJiaCountStage();
                    break;
                case 205:
                    built = new TimeOutStage();
                    break;
                case 206:
                    built = new WaitStage();
                    break;
                case 207:
                    built = new PauseStage();
                    break;
                case 208:
                    built = new LeaderStage2();
                    break;
                case 209:
                    built = new DunCountStage();
                    break;
            }
        }
        state = built;
        // Stage rules are set up before the stage starts, and the flags and timer below are
        // cleared only after both calls.
        state.initStageRules();
        state.startStage();
        won = false;
        lost = false;
        timer.reset();
        // Refills the round count from the weapon before the first shot of the stage.
        applyRoundTimer();
        aiming = false;
        setInputEnabled(true);
        slowMotion = false;
        // The aim limits that rotateAim enforces come from the mode, or for campaign levels from
        // the level's row in levelAimLimits.
        if (pvpMode) {
            GameConfig.maxYaw = GameConfig.pvpAimLimits[0];
            GameConfig.maxPitch = GameConfig.pvpAimLimits[1];
        } else if (endlessMode) {
            GameConfig.maxYaw = GameConfig.endlessAimLimits[0];
            GameConfig.maxPitch = GameConfig.endlessAimLimits[1];
        } else if (missionMode) {
            GameConfig.maxYaw = GameConfig.missionAimLimits[0];
            GameConfig.maxPitch = GameConfig.missionAimLimits[1];
        } else {
            GameConfig.maxYaw = GameConfig.levelAimLimits[GameManager.getStateData().getLevel()][0];
            GameConfig.maxPitch = GameConfig.levelAimLimits[GameManager.getStateData().getLevel()][1];
        }
        CameraController.resetFov();
        // Offsets go back to zero along with the field of view, so the new limits apply from a
        // centred aim.
        resetOffsets();
        roundCount = 0;
        // The stage stays halted here; the battle view or a revive clears running later.
        running = true;
        resetBattle();
        stopAiming();
        // Any picked-up weapon from the last round is cleared, and the HUD is told through message
        // 20.
        changeWeapon(-1);
        freeItemTable.clear();
        // The drop table is rebuilt from the asset on each load, so entries from the last stage
        // never carry over.
        String configJson = SpriteSheetParser.readAssetText("Ai/DropItem.json");
        try {
            JSONObject root = new JSONObject(configJson);
            String stageKey = null;
            // The table key is "PVP", "Endless" or "difficulty-cell" (for example "1-4"); mission
            // mode returns here with an empty table, so rollFreeItem finds no drops.
            if (pvpMode) {
                stageKey = "PVP";
            } else if (endlessMode) {
                stageKey = "Endless";
            } else if (!missionMode) {
                stageKey = GameManager.getStateData().getDifficulty() + "-" + GameManager.getStateData().getCurrentCell();
            } else {
                return;
            }
            if (root.has(stageKey)) {
                JSONArray lootArray = root.getJSONArray(stageKey);
                int lootCount = lootArray.length();
                for (int i = 0; i < lootCount; i++) {
                    String idStr = ((JSONObject) lootArray.get(i)).getString("ID");
                    if (idStr != null) {
                        // The ID string becomes the Long key that rollFreeItem looks up with the
                        // killed enemy's cost.
                        long dropId = Long.valueOf(idStr).longValue();
                        JSONArray itemList = ((JSONObject) lootArray.get(i)).getJSONArray("data");
                        int itemCount = itemList.length();
                        // Groups with an empty data array are skipped and get no entry in the
                        // table.
                        if (itemCount > 0) {
                            Integer[][] dropTable = (Integer[][]) Array.newInstance(Integer.class, new int[]{itemCount, 4});
                            for (int k = 0; k < itemCount; k++) {
                                dropTable[k][0] = Integer.valueOf(itemList.getJSONObject(k).getInt("MainID"));
                                dropTable[k][1] = Integer.valueOf(itemList.getJSONObject(k).getInt("SubID"));
                                dropTable[k][2] = Integer.valueOf(itemList.getJSONObject(k).getInt("NUM"));
                                dropTable[k][3] = Integer.valueOf(itemList.getJSONObject(k).getInt("Rate"));
                            }
                            freeItemTable.put(Long.valueOf(dropId), dropTable);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed file only logs; groups parsed before the error stay in the table.
            e.printStackTrace();
        }
    }

    public final void rotateAim(float yaw, float pitch) {
        // While input is locked the aim does not move and the offsets stay as they are.
        if (inputEnabled) {
            // Each delta is clipped so the accumulated offset stops exactly at the limit; for
            // example, with maxYaw 30, yawOffset 25 and yaw 10, yaw becomes 5 and the offset ends
            // at 30.
            if (yawOffset + yaw > GameConfig.maxYaw) {
                yaw = GameConfig.maxYaw - yawOffset;
            } else if (yawOffset + yaw < -GameConfig.maxYaw) {
                yaw = -GameConfig.maxYaw - yawOffset;
            }
            if (pitchOffset + pitch > GameConfig.maxPitch) {
                pitch = GameConfig.maxPitch - pitchOffset;
            } else if (pitchOffset + pitch < -GameConfig.maxPitch) {
                pitch = -GameConfig.maxPitch - pitchOffset;
            }
            yawOffset += yaw;
            pitchOffset += pitch;
            // In scope view the hero model turns, yaw about Y and pitch about its own X axis
            // negated, and the camera follows it; otherwise only the camera view rotates.
            if (aiming) {
                state.hero.rotateY(yaw);
                state.hero.rotateAxis(state.hero.getXAxis(), -pitch);
                aimController.syncToTarget(true);
            } else {
                aimController.rotateView(yaw, pitch);
                aimController.syncToTarget(false);
            }
        }
    }

    /**
     * Handles the hero being hit by hitTarget for force damage, then computes where the attacker
     * lies relative to the camera so the scene can show a directional cue.
     */
    public final void aimAt(float force, Soldier hitTarget) {
        SimpleVector targetCenter = hitTarget.getTransformedCenter();
        // A hit of at least 1 damage uses one of the attacker's ammo, reports the kill and shows a
        // hit marker for the attacker's category.
        if (force >= 1.0f) {
            BattleController battle = GameManager.getTaskData();
            int enemyId = hitTarget.config.getCategory();
            hitTarget.setAmmo(hitTarget.getAmmo() - 1);
            hitTarget.reportKill();
            battle.showHitMarker(enemyId, hitTarget.getTransformedCenter());
        }
        // Damage is truncated to int; a force below 1 reduces HP by 0 but still shows a cue.
        GameManager.getRoleInfo().reduceHp((int) force);
        ((BattleScene) SceneManager.getInstance().getMainScreen()).updateHpBar((int) force);
        SimpleVector camDir = aimController.camera.getDirection();
        SimpleVector toTarget = targetCenter.calcSub(GameManager.getRoleInfo().getTransformedCenter());
        // Yaw difference is the attacker's heading minus the camera's heading in the XZ plane; for
        // example, an attacker along +X and a camera looking along +Z give pi/2 - 0 = pi/2.
        float yawDiff = ((float) Math.atan2((double) toTarget.x, (double) toTarget.z)) - ((float) Math.atan2((double) camDir.x, (double) camDir.z));
        float camHorizontal = (float) Math.sqrt((double) ((camDir.x * camDir.x) + (camDir.z * camDir.z)));
        float targetHorizontal = (float) Math.sqrt((double) ((toTarget.x * toTarget.x) + (toTarget.z * toTarget.z)));
        // Pitch is camera elevation minus attacker elevation, the opposite order from the yaw line
        // above.
        float pitchDiff = ((float) Math.atan2((double) camDir.y, (double) camHorizontal)) - ((float) Math.atan2((double) toTarget.y, (double) targetHorizontal));
        // wrap both angles into [-PI, PI]
        if (yawDiff < -Math.PI) {
            yawDiff = (float) (((double) yawDiff) + Math.PI * 2);
        } else if (yawDiff > Math.PI) {
            yawDiff = (float) (((double) yawDiff) - Math.PI * 2);
        }
        if (pitchDiff < -Math.PI) {
            pitchDiff = (float) (((double) pitchDiff) + Math.PI * 2);
        } else if (pitchDiff > Math.PI) {
            pitchDiff = (float) (((double) pitchDiff) - Math.PI * 2);
        }
        ((BattleScene) SceneManager.getInstance().getMainScreen()).showAttackCue(yawDiff, pitchDiff);
    }

    public final void showHitMarker(int hitResult, SimpleVector hitPoint) {
        // Outside PvP only result 4 draws a marker; in PvP every result does.
        if (!pvpMode) {
            switch (hitResult) {
                case 4:
                    break;
                default:
                    return;
            }
        }
        BattleScene battle = (BattleScene) SceneManager.getInstance().getMainScreen();
        Point point = new Point(0.0f, 0.0f);
        SimpleVector screenPos = Interact2D.project3D2D(GameRenderer.camera, GameRenderer.frameBuffer, hitPoint);
        // The projected pixel position is divided by the screen size to give 0 to 1 fractions; for
        // example, x 540 on a 1080-wide screen gives 0.5.
        float screenX = screenPos.x / GameConfig.screenWidth;
        point.x = screenX;
        float screenY = screenPos.y / GameConfig.screenHeight;
        point.y = screenY;
        battle.spawnHitEffect(point);
        // The head shake is skipped while the overlay is hidden or while a previous shake is still
        // stored in hitEffect.
        if (hitEffect == null && !overlayHidden) {
            CameraRotationDecay headShake = new CameraRotationDecay(0.1f, new SimpleVector(0.0f, -0.1f, 0.0f), aimController.camera);
            CameraRotationDecay headShake2 = new CameraRotationDecay(0.2f, new SimpleVector(0.0f, 0.1f, 0.0f), aimController.camera);
            hitEffect = new CameraCompleteTask(this, headShake, headShake2);
            ((BattleScene) SceneManager.getInstance().getMainScreen()).schedule(hitEffect);
        }
    }

    public final void update(long deltaMs) {
        // The timer gets the halt flag, and homing projectiles update every frame even while the
        // stage is halted.
        timer.tick(running);
        if (!(state == null || state.stageResources == null)) {
            state.stageResources.updateHoming(deltaMs);
        }
        // Stage logic advances only while running is false.
        if (!running) {
            state.updateFrame();
        }
    }

    public final void enterSlowMotion(SimpleVector position) {
        // The slow-motion kill cam is not used in PvP.
        if (!pvpMode) {
            running = true;
            // setPaused(false) sets running back to false right after it was set to true, so the
            // stage keeps updating during the kill cam.
            setPaused(false);
            // Input is unlocked first because stopAiming does nothing while input is locked; it is
            // then locked again so the player cannot move the aim during the kill cam.
            setInputEnabled(true);
            stopAiming();
            setInputEnabled(false);
            GameManager.getRoleInfo().turnAim();
            state.stageResources.launchHoming(position);
            slowMotion = true;
            // The speed is saved so onLose can restore it after the forced 60.
            savedSpeed = GameConfig.gameSpeed;
            GameConfig.gameSpeed = 60;
            ((BattleScene) SceneManager.getInstance().getMainScreen()).setInteractive(true);
        }
    }

    public final void onTargetKilled(Soldier target) {
        // In PvP each kill advances the wave index and honor task progress before the common
        // bookkeeping.
        if (pvpMode) {
            GameManager.getGameData().waveIndex++;
            SceneManager.getInstance().getCurrentScreen().handleMessage(17, null);
            HonorManager.getInstance().onTaskTick();
        }
        // Category 12 kills add to the stage's reward count.
        if (target.config.getCategory() == 12) {
            GameManager.getTaskData().state.rewardCount++;
        }
        // The enemy's cost doubles as its drop group id in the free item table.
        GameManager.getTaskData().rollFreeItem(target.config.getCost());
        if (target.dead) {
            DailyQuest.getInstance().updateProgress(3584, target.config.getType().getCode(), 1);
        }
        // Each kill is recorded as either a head kill or a body kill for its type and id, with its
        // own quest code; quest code 3072 counts every kill.
        if (target.lastHitWasHeadshot) {
            GameManager.getRecord(target.config.getType(), target.config.id).addHeadDead();
            DailyQuest.getInstance().updateProgress(3328, target.config.getType().getCode(), 1);
        } else {
            GameManager.getRecord(target.config.getType(), target.config.id).addBodyDead();
        }
        DailyQuest.getInstance().updateProgress(3072, target.config.getType().getCode(), 1);
        SceneManager.getInstance().getCurrentScreen().handleMessage(22, null);
    }

    public final void endBattle(BattleEndReason reason) {
        endReason = reason;
        // isWin stays true for every reason except GiveUp outside PvP; it chooses the PvP honor
        // settlement and whether the campaign branch changes to scene 8.
        boolean isWin = true;
        switch (reason) {
            case HpUnderZero:
            case TimeOut:
            case LeaderRunOut:
            case EnemyWakeUp:
                break;
            case GiveUp:
                if (this.pvpMode) {
                    break;
                }
                isWin = false;
                break;
            default:
                break;
        }
        // Every ending marks the round lost and halts the stage.
        this.lost = true;
        this.running = true;
        MusicPlayer.playSoundThrottled(5);
        GameManager.getGameData().logStats();
        if (this.pvpMode) {
            HonorManager.getInstance().settleLoss(isWin);
            GameManager.getStateData().getStats().onPvpLoss();
            Analytics.reportEvent("Event_GamePlay", "Game_Pvp", "", "1", "");
            Analytics.reportEvent("Event_FailReason", "Game_Pvp", "", "1", reason + "");
        } else if (!this.missionMode) {
            if (this.endlessMode) {
                EndlessData.getInstance().addPlayTime(calculateScore());
                Analytics.reportEvent("Event_GamePlay", "Game_Endless", "", "0", "");
                Analytics.reportEvent("Event_FailReason", "Game_Endless", "", "1", reason + "");
                GameManager.getInstance().netClient.changeScene(18);
                DailyQuest.getInstance().updateProgress(1792, 0, 1);
                return;
            }
            GameManager.getStateData().getStats().onMissionFail();
            if (isWin) {
                GameManager.getInstance().netClient.changeScene(8);
            }
            int stageId = GameManager.getStateData().getStage();
            GameManager.getStateData().getWeapons();
            // The stage number combines the stage id and its upgrade level; for example, stage 3
            // at level 7 gives 307.
            String stageNumber = "" + (GunUpgrader.currentLevel(stageId) + (stageId * 100));
            Analytics.reportEvent("Event_GamePlay", "Game_Mission", "", "1", GameManager.getStateData().getDifficulty() + "|" + GameManager.getStateData().getCurrentCell() + "|" + stageNumber);
            Analytics.reportEvent("Event_FailReason", "Game_Mission", "", "1", ((GameManager.getStateData().getDifficulty() * 100) + GameManager.getStateData().getCurrentCell()) + "|" + stageNumber + "|" + reason);
        }
    }

    public final void setRunning(boolean run) {
        this.running = run;
    }

    public final void setAimMode(boolean aim, Action onFinish) {
        // Aim changes are ignored while input is locked.
        if (inputEnabled) {
            aiming = aim;
            BattleScene mainScene = (BattleScene) SceneManager.getInstance().getMainScreen();
            if (aim) {
                GameManager.getRoleInfo().turnAim();
                ActionFactory.getInstance();
                // Entering the scope puts the weapon in state 204 before the scene zoom starts;
                // onFinish is passed on to the scene's enter or exit transition.
                GameManager.getRoleInfo().getWeapon().copyStateFrom(ActionFactory.buildStateAction(GameManager.getRoleInfo(), 204));
                mainScene.enterScene(onFinish);
                MusicPlayer.playSoundThrottled(2);
                return;
            }
            resetView();
            mainScene.exitScene(onFinish);
            MusicPlayer.playSoundThrottled(3);
        }
    }

    public final boolean checkCondition(int index) {
        boolean success = false;
        // Goal rows come from the spawn table for the current difficulty and cell: goal[0] picks
        // the test and goal[1] is its threshold.
        int[] goal = GameConfig.enemySpawnTables[GameManager.getStateData().getDifficulty()][GameManager.getStateData().getCurrentCell()][index];
        switch (goal[0]) {
            case 0:
                // Tests that end in isEnded only pass once the round has been won or lost; the
                // others can pass mid-round.
                if (isEnded() && playerStats.bodyKills + playerStats.headKills >= playerStats.spawnCount) {
                    success = true;
                    break;
                }
                break;
            case 1:
                // Time goals compare whole seconds; for example, 95 400 ms counts as 95 s, so a
                // goal of 95 passes.
                if (isEnded() && (timer.getTotalTime() / 1000) <= ((long) goal[1])) {
                    success = true;
                    break;
                }
                break;
            case 2:
                if (playerStats.headKills >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 3:
                if (playerStats.maxBodyKills >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 4:
                if (playerStats.maxHeadKills >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 5:
                // Accuracy in integer percent, skipped when nothing was fired; for example, 45
                // hits from 60 shots is 75.
                if (isEnded() && playerStats.shotsFired != 0 && (playerStats.hits * 100) / playerStats.shotsFired >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 6:
                // Remaining HP as a percent of the level's HP.
                if (isEnded() && (state.hero.getHp() * 100) / GameManager.getStateData().getLevelHp() >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 7:
                if (playerStats.silentKills >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 8:
                if (playerStats.comboCount >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 9:
                if (playerStats.streakCount >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 10:
                if (playerStats.multiKillCount >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 11:
                if (isEnded() && playerStats.maxHealth >= goal[1]) {
                    success = true;
                    break;
                }
                break;
            case 12:
                // Types 12 to 14 read a flag at this goal's index instead of a threshold.
                success = playerStats.boughtFlags[index];
                break;
            case 13:
                success = playerStats.upgradedFlags[index];
                break;
            case 14:
                success = playerStats.maxedFlags[index];
                break;
            case 15:
                // goal[1] packs a slot and a count: hundreds pick the hitCounts slot and the rest
                // is the needed count; for example, 305 needs hitCounts[3] of at least 5.
                if (playerStats.hitCounts[goal[1] / 100] >= goal[1] % 100) {
                    success = true;
                    break;
                }
                break;
        }
        return success;
    }

    public final RoundStats getStats() {
        return this.playerStats;
    }

    public final void addOffset(float yawDelta, float pitchDelta) {
        // Unlike rotateAim, this adds deltas with no clamping.
        this.yawOffset += yawDelta;
        this.pitchOffset += pitchDelta;
    }

    public final void useItem(int itemId) {
        // A purchase is only tried when the item count is zero, and the item is used only if that
        // purchase succeeds.
        if (GameManager.getStateData().getItemCount(itemId) > 0 || GameManager.getStateData().purchase(1, itemId, 1)) {
            switch (itemId) {
                case 0:
                    useHealItem();
                    break;
                case 1:
                    useRpgItem();
                    break;
                case 2:
                    useShieldItem();
                    break;
                case 3:
                    useGrenadeItem();
                    break;
            }
            BattleScene battle = (BattleScene) SceneManager.getInstance().getMainScreen();
            // Item 1, the launcher, also sends message 20 to the battle scene before the item
            // buttons refresh.
            if (1 == itemId) {
                battle.handleMessage(20, null);
            }
            battle.refreshItemButtons(itemId);
            SceneManager.getInstance().getCurrentScreen().handleMessage(10, null);
        }
    }

    public final void rollFreeItem(long dropGroupId) {
        // Drops roll only when free drops are enabled or in endless mode, and only for groups
        // present in the table.
        if (GameConfig.freeItemDrops || this.endlessMode) {
            Integer[][] dropGroup = (Integer[][]) this.freeItemTable.get(Long.valueOf(dropGroupId));
            if (dropGroup != null) {
                // The roll is 0 to 999 and each row's Rate is taken off in turn; for example, with
                // rates 200 and 300 a roll of 350 misses the first row, becomes 150 and hits the
                // second. If the rates add up to under 1000, some rolls drop nothing.
                int rollResult = (int) (Math.random() * 1000.0d);
                int itemCount = dropGroup.length;
                for (int i = 0; i < itemCount; i++) {
                    if (rollResult < dropGroup[i][3].intValue()) {
                        Integer itemType = dropGroup[i][0];
                        Integer itemId = dropGroup[i][1];
                        Integer itemQty = dropGroup[i][2];
                        // Type 1 rows hand over a weapon (SubID) through changeWeapon; type 0 rows
                        // apply an item effect; other types are only reported.
                        if (itemType.intValue() == 1) {
                            changeWeapon(itemId.intValue());
                        } else if (itemType.intValue() == 0) {
                            // The quantity is scaled by a random factor from 0.8 to 1.2 and
                            // truncated; for example, NUM 10 with a random value of 0.75 gives 10
                            // * 1.1 = 11.
                            itemQty = Integer.valueOf((int) (((double) itemQty.intValue()) * (1.0d + ((Math.random() - 0.5d) * 0.4000000059604645d))));
                            GameManager.getStateData().applyEffect(itemType.intValue(), itemId.intValue(), itemQty.intValue());
                            SceneManager.getInstance().getCurrentScreen().handleMessage(21, itemQty);
                        }
                        Analytics.reportEvent("Event_FreeItem", "FreeItem_Get", "", "0", ((GameManager.getStateData().getDifficulty() * 100) + GameManager.getStateData().getCurrentCell()) + "|" + ((itemType.intValue() * 10) + itemId.intValue()) + "|" + itemQty);
                        return;
                    }
                    rollResult -= dropGroup[i][3].intValue();
                }
            }
        }
    }

    public final void setTimerPaused(boolean paused) {
        this.timer.setPaused(paused);
    }

    public final void resetFireState() {
        this.fireState = 0;
    }

    public final void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
        // The camera controller is locked whenever input is disabled, so the two always change
        // together.
        this.aimController.setInputLocked(!enabled);
    }

    public final void changeWeapon(int weapon) {
        // Any value outside 0 to 3, including the -1 used by loadLevel, clears the weapon.
        if (weapon < 0 || weapon >= 4) {
            this.weaponType = -1;
        } else {
            this.weaponType = weapon;
        }
        this.weaponChanging = false;
        SceneManager.getInstance().getCurrentScreen().handleMessage(20, null);
    }

    public final int getFireState() {
        return this.fireState;
    }

    /**
     * Pausing stops the stage logic (running is true while it stands); the clock has its own pause,
     * setTimerPaused, so the kill cam's end, which pauses and then runs the stage again, leaves it going.
     */
    public final void setPaused(boolean paused) {
        running = paused;
    }

    public final void resetBattle() {
        // Also clears the cancelAction block, shows the arm instead of the gun, and tells the
        // screen through message 10.
        this.canFire = true;
        this.fireState = 0;
        GameManager.getRoleInfo().setArmVisible(true);
        GameManager.getRoleInfo().setGunVisible(false);
        SceneManager.getInstance().getCurrentScreen().handleMessage(10, null);
    }

    public final void setPvpMode(boolean mode) {
        this.pvpMode = mode;
    }

    public final void allowFire() {
        this.canFire = true;
    }

    public final void setEndlessMode(boolean mode) {
        this.endlessMode = mode;
    }

    public final void fire() {
        // Shots are taken only while the stage is not halted and firing is not blocked.
        if (!running && canFire) {
            BattleScene battle = (BattleScene) SceneManager.getInstance().getMainScreen();
            if (battle != null) {
                boolean shouldHideHud = true;
                switch (fireState) {
                    case 0:
                    case 1:
                        // The first press in fireState 0 or 1 only enters the scope; shots come on
                        // later presses.
                        if (!aiming) {
                            battle.hideTip();
                            setAimMode(true, new CameraPlayTaskA(this));
                        } else {
                            // A press that comes before the fire-rate interval has passed is
                            // dropped and leaves the HUD shown.
                            if (System.currentTimeMillis() - lastFireTime < (long) GameManager.getStateData().getWeapons().currentFireRate()) {
                                shouldHideHud = false;
                            } else {
                                lastFireTime = System.currentTimeMillis();
                                // In mission mode each shot must take a bullet from the ammo
                                // manager; without one, the buy dialog opens and the shot is
                                // cancelled.
                                if (missionMode && !DabaManager.getInstance().addBullets(-1)) {
                                    new BuyDabaDialog().show();
                                    shouldHideHud = false;
                                } else if (playerStats.decrementIndex()) {
                                    state.stageResources.fire();
                                    GameManager.getGameData().shotsFired++;
                                    MusicPlayer.playSoundThrottled(GameManager.getStateData().getWeapons().getFireSound());
                                    // Input is locked after the shot until the queued camera task
                                    // runs 0.1 s later.
                                    setInputEnabled(false);
                                    // The last round drops aiming without calling stopAiming, so
                                    // the scope exit is left to the camera task.
                                    if (playerStats.getIndex() == 0) {
                                        aiming = false;
                                        ((BattleScene) SceneManager.getInstance().getMainScreen()).hideTip();
                                    }
                                    Delay delay = new Delay(0.1f);
                                    CameraSwitchTask switchTask = new CameraSwitchTask(this);
                                    ActionLoop seq = new ActionLoop(delay, switchTask);
                                    taskQueue.schedule(seq);
                                } else {
                                    restartAfterFail();
                                    shouldHideHud = false;
                                }
                            }
                            if (shouldHideHud) {
                                battle.hideBattleHud();
                            }
                        }
                        break;
                    case 2:
                        battle.hideTip();
                        if (!aiming) {
                            setAimMode(true, new CameraPlayTaskB(this));
                        } else {
                            // For fireState 2 the fire-rate check is inverted compared with case 0
                            // and 1: only an interval that has passed lets the centre shot happen.
                            if (System.currentTimeMillis() - lastFireTime >= (long) GameManager.getStateData().getWeapons().currentFireRate()) {
                                lastFireTime = System.currentTimeMillis();
                                state.stageResources.fireAtCenter();
                                ((BattleScene) SceneManager.getInstance().getMainScreen()).hideTip();
                                MusicPlayer.playSoundThrottled(GameManager.getStateData().getWeapons().getFireSound());
                                setInputEnabled(false);
                                Delay delay = new Delay(0.1f);
                                CameraCycleTask cycleTask = new CameraCycleTask(this);
                                ActionLoop seq = new ActionLoop(delay, cycleTask);
                                taskQueue.schedule(seq);
                                // resetBattle returns fireState to 0, so item 2 covers a single
                                // centre shot, and the applied effect then consumes the item.
                                resetBattle();
                                GameManager.getStateData().applyEffect(1, 2, -1);
                                BattleScene battle2 = (BattleScene) SceneManager.getInstance().getMainScreen();
                                if (battle2 != null) {
                                    battle2.refreshItemButtons(2);
                                }
                            }
                        }
                        break;
                }
                SceneManager.getInstance().getCurrentScreen().handleMessage(10, null);
            }
        }
    }

    public final void setMissionMode(boolean mode) {
        this.missionMode = mode;
    }

    public final void cancelAction() {
        // Queues the launcher peak state and blocks fire until allowFire or resetBattle.
        GameManager.getRoleInfo().getWeapon().insertNext(new RpgPeakState(Objects.requireNonNull(GameManager.getRoleInfo())));
        fireState = 0;
        canFire = false;
    }

    public final void restartAfterFail() {
        resetBattle();
        BattleScene battle = (BattleScene) SceneManager.getInstance().getMainScreen();
        // Off the battle scene, or during slow motion, the rounds are refilled directly; otherwise
        // startBattle on the scene handles the restart.
        if (battle == null || GameConfig.currentScene != 2) {
            applyRoundTimer();
        } else if (slowMotion) {
            applyRoundTimer();
            battle.hideBattleHud();
        } else {
            battle.startBattle();
        }
        ActionFactory.getInstance();
        // In every branch the weapon ends up in state 201.
        GameManager.getRoleInfo().getWeapon().copyStateFrom(ActionFactory.buildStateAction(GameManager.getRoleInfo(), 201));
    }

    public final void checkEmpty() {
        // Refills and restarts only once the round index reaches zero or less.
        if (playerStats.getIndex() <= 0) {
            restartAfterFail();
        }
    }

    public final void applyRoundTimer() {
        // The round index is set to the weapon's current recoil value, which fire then counts down
        // one shot at a time.
        playerStats.setIndex(GameManager.getStateData().getWeapons().currentRecoil());
    }

    public final boolean isAiming() {
        return aiming;
    }

    public final void stopAiming() {
        // Does nothing while input is locked, so callers that must leave the scope unlock input
        // first, as enterSlowMotion does.
        if (inputEnabled) {
            aiming = false;
            BattleScene mainScreen = (BattleScene) SceneManager.getInstance().getMainScreen();
            resetView();
            if (mainScreen != null) {
                mainScreen.exitScene((Action) null);
                MusicPlayer.playSoundThrottled(3);
            }
        }
    }

    public final void resetView() {
        GameManager.getRoleInfo().resetDirection();
        // The hero always faces forward again, but the weapon only returns to idle state 200 while
        // the stage runs and the hero is not firing.
        if (!running && !GameManager.getRoleInfo().firing) {
            ActionFactory.getInstance();
            GameManager.getRoleInfo().getWeapon().copyStateFrom(ActionFactory.buildStateAction(GameManager.getRoleInfo(), 200));
        }
    }

    /**
     * Brings the camera from the wide view back behind the hero: over 2 s when it ends the opening
     * scene, else over 0.2 s; skipped while the hero is busy.
     */
    public final void updateZoom() {
        if (!GameManager.getRoleInfo().firing) {
            CameraUpdateTask updateTask = new CameraUpdateTask(this);
            state.hero.turnAim();
            state.hero.rotateAxis(state.hero.getXAxis(), 0.1f);
            // A running camera scene is finished before the slow transition; only this path is the
            // 2 s return, and the 0.2 s one is used otherwise.
            if (aimController.isRunning()) {
                aimController.finishScene();
                aimController.transitionFromPosition(2.0f, updateTask);
            } else {
                aimController.transitionFromPosition(0.2f, updateTask);
            }
            MusicPlayer.playSoundThrottled(51);
        }
    }

    public final int getMaxRounds() {
        return maxRounds;
    }

    public final boolean isRunning() {
        return running;
    }

    public final void togglePause() {
        // The flag is flipped first; the pause dialog only opens when the stage becomes halted and
        // the dialog is not already up.
        running = !running;
        if (running && !PauseDialog.getInstance().isActive()) {
            PauseDialog.getInstance().show();
        }
    }

    public final boolean isInputEnabled() {
        return inputEnabled;
    }

    public final void resetOffsets() {
        yawOffset = 0.0f;
        pitchOffset = 0.0f;
    }

    public final void onWin() {
        won = true;
        // A win halts the stage the same way a loss does.
        running = true;
        GameManager.getGameData().logStats();
        // PvP settles honor and quest progress; endless changes to scene 18; campaign changes to
        // scene 14 and reports the stage. Mission mode only gets the flags and the stats log.
        if (pvpMode) {
            HonorManager.getInstance().settleWin();
            GameManager.getStateData().getStats().onPvpWin();
            Analytics.reportEvent("Event_GamePlay", "Game_Pvp", "", "0", "");
            DailyQuest.getInstance().updateProgress(1536, 0, 1);
        } else if (endlessMode) {
            Analytics.reportEvent("Event_GamePlay", "Game_Endless", "", "0", "");
            GameManager.getInstance().netClient.changeScene(18);
        } else if (!missionMode) {
            GameManager.getInstance().netClient.changeScene(14);
            GameManager.getStateData().getStats().onMissionClear();
            int stageId = GameManager.getStateData().getStage();
            GameManager.getStateData().getWeapons();
            String stageNumber = "" + (GunUpgrader.currentLevel(stageId) + (stageId * 100));
            Analytics.reportEvent("Event_GamePlay", "Game_Mission", "", "0", GameManager.getStateData().getDifficulty() + "|" + GameManager.getStateData().getCurrentCell() + "|" + stageNumber);
            DailyQuest.getInstance().updateProgress(1024, GameManager.getStateData().getDifficulty() * 100 + GameManager.getStateData().getCurrentCell(), 1);
        }
    }

    public final void onLose() {
        Delay pauseTask = new Delay(0.2f);
        // The game speed saved by enterSlowMotion is restored at once, and the camera restore runs
        // after a 0.2 s delay on taskQueue.
        GameConfig.gameSpeed = savedSpeed;
        CameraRestoreTask restoreTask = new CameraRestoreTask(this);
        taskQueue.schedule(new ActionLoop(pauseTask, restoreTask));
    }

    public final boolean isEnded() {
        return lost || won;
    }

    public final int getScore() {
        // The score shown here is the damage dealt from the round stats, not calculateScore's kill
        // points.
        return playerStats.getDamageDealt();
    }

    /**
     * Stages run by a BattleManager move their units by AI steps; the other stages move them
     * along track cursors.
     */
    public final boolean isAiMode() {
        return state instanceof BattleManager;
    }

    /**
     * In PvP the hero comes back at a random point of its track.
     */
    public final boolean isRandomSpawn() {
        return pvpMode;
    }

    /**
     * The hero goes down: aiming ends, input is locked and the down tween replaces its actions.
     */
    public final void onHeroDown() {
        stopAiming();
        setInputEnabled(false);
        // The reload action interrupts whatever the weapon was doing instead of being queued after
        // it.
        GameManager.getRoleInfo().getWeapon().interruptWith(GameManager.getRoleInfo().createReloadAction());
    }

    /**
     * Marks the hero inactive, so the next stage update respawns it.
     */
    public final void revivePlayer() {
        GameManager.getRoleInfo().setActive(false);
    }

    /**
     * After a revive the hero is respawned on the next stage update and the battle runs again.
     */
    public final void resumeRound() {
        revivePlayer();
        // Clearing running lets update call the stage again, and that update respawns the inactive
        // hero.
        running = false;
    }

    public final void prepareRespawn() {
        // Only unlocks input; aiming stays off until the player enters the scope again.
        setInputEnabled(true);
    }

    public final void updateUi() {
        // Message 10 asks the current screen to refresh, the same message sent after firing and
        // after item use.
        SceneManager.getInstance().getCurrentScreen().handleMessage(10, null);
    }

    public final boolean isBackgroundHidden() {
        // Set while the overlay is hidden; showHitMarker skips its head shake while it is true.
        return overlayHidden;
    }
}
