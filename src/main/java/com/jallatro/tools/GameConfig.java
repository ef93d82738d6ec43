/*
 * Holds the game's global run state and switches together with fixed tuning tables and Chinese UI
 * text, all filled by one static initializer the first time the class is touched. The tuning
 * tables cover weapon stats per upgrade level, per-difficulty stage goals and unlock rules, player
 * level growth, and login, lottery and lucky-draw rewards. The static methods turn the codes in
 * these tables into display text: stage goals via missionTitles, unlock conditions from frameData,
 * reward labels and icon names from a {type, id} pair, and quest titles, hints and descriptions
 * from a combined goal code. getUnlockDescription and getTierTip also read live state through
 * GameManager, so that state must exist before they are called.
 */
package com.jallatro.tools;

import com.jallatro.battle.BattleEndReason;
import com.jallatro.config.GameManager;

// Static game settings, tuning values, lookup tables and text resources.
public final class GameConfig {

    private static int[] scratchValues;
    public static float scaleX;
    public static float scaleY;
    public static int rewardIndex = 0;
    public static float bonusRate = 0f;
    public static float screenWidth = 0f;
    public static float screenHeight = 0f;

    public static int startBalance = 1058;
    public static int killCount = 0;
    public static float gravity = 0f;
    public static float friction = 0f;
    public static boolean musicEnabled = true;
    public static boolean musicEnabled2 = true;
    public static boolean vibrationEnabled = true;
    public static boolean hintsEnabled = true;
    public static boolean debugMode = false;
    public static boolean paused = false;
    public static boolean gameOver = false;
    public static boolean levelComplete = false;
    public static int maxEnemies = 40;
    public static boolean showHud = true;
    public static boolean showTutorial = true;
    public static boolean autoFire = true;
    public static boolean allowRespawn = true;
    public static boolean bulletTrails = true;
    public static boolean shadowsEnabled = true;
    public static boolean particlesEnabled = true;
    public static boolean slowMotion = false;
    public static boolean bossActive = false;
    public static boolean tutorialDone = false;
    public static boolean cheatsUnlocked = false;
    public static boolean rewardClaimed = false;
    public static int[] gridSize = {20, 20};
    /**
     * getTotalFactor multiplies baseFactor, jumpHeight and difficultyFactor, so with these
     * defaults it returns 0.5 × 1 × 1 = 0.5; changing any of the three takes effect on the next
     * call.
     */
    public static float baseFactor = 0.5f;
    public static float jumpHeight = 1f;
    public static float difficultyFactor = 1f;
    public static float shotCooldown = 0.6f;
    public static float dropChance = 0.3f;

    /** 道具名称（英文） */
    public static final String[] itemNamesEn = {"Medical", "RPG", "ArmorBullet", "Dope"};

    /** 道具名称（中文） */
    public static final String[] itemNames = {"医疗包", "手雷", "穿甲弹", "能量剂"};

    /** 道具描述信息 */
    public static final String[] itemDescriptions = {
            "急救道具，补充一定的血量。",
            "威力强大的手雷，一颗解决所有不服。",
            "无视目标防御，造成大量的伤害。护甲兵和突击兵的克星。",
            "刺激你的中枢神经，使时间的流逝在你的感觉中变得缓慢。"
    };

    /**
     * 道具价格列表
     */
    public static int[] itemPrices = {1500, 5500, 3000, 2000};

    public static final int[][] bonusRules;

    /**
     * Despite its name, the static block fills this with the weapon upgrade table: ten weapon
     * rows, five levels each, eleven values per level in the order its comment gives.
     */
    public static final int[][][] levelSpawnData;

    public static final String[] rewardNames;

    public static int currentScene = -1;

    public static int lives;

    public static int score;

    protected static String lastMessage;

    public static float maxAngle;

    public static float minAngle;

    public static final float[][] aimAngles;

    public static final float[] fadeSteps;

    public static final float[] idleAimAngles;

    public static final float[] alphaSteps;

    public static final String[] missionTitles;

    public static final String[] bossNames;

    public static int[][][] enemySpawnTable;

    public static String[] stageNames;

    public static int[] stageDifficulties;

    public static String[] difficultyNames;

    public static String[] animationNames;

    /**
     * Despite its name, each [difficulty][stage] entry is the list of three {kind, value} goals
     * built in the static block; getTaskDescription turns one of them into text.
     */
    public static int[][][][] enemySpawnTables;

    /**
     * Each [difficulty][stage] entry holds two {kind, value} unlock conditions in the coding of
     * getUnlockDescription; buildUnlockHint only reads the stage 0 entry of a difficulty.
     */
    public static int[][][][] frameData;

    /**
     * Each [difficulty][stage] entry holds three {x, y, z} rows whose z grows with difficulty and
     * stage, as computed in the static loop.
     */
    public static final int[][][][] animationData;

    public static String[] mapNames;

    public static float[][] statGrowthTable;

    private static final long[] cooldownMillis;

    public static final int[][] bossRewards;

    public static final int[][] eliteRewards;

    public static final int[][][] ambushRewards;

    public static final int[][][] missionConditions;

    public static final String[][] dialogLines;

    public static final int[][][] stageRewardTable;

    public static final String[][] achievementDefs;

    public static final String[][] creditsText;

    public static final int[] comboBonuses;

    public static int comboCount;

    public static final int[] dailyRewardCoins;

    public static int[] dailyTicketCounts;

    public static final int[] experienceThresholds;

    public static final String[] achievementNames;

    public static int[][] shopItems;

    public static int[][] inventory;

    public static int[][] bonusItems;

    public static int[][] defaultLoadout;

    public static int coins;

    public static int gems;

    public static final int[] healValues;

    public static final int[] ammoCounts;

    public static final int[] bonusUnlocks;

    public static final int[][] enemyWaves;

    public static final int[][] tileMap;

    public static final int[][] collisionMap;

    public static int[][] chestRewardsEasy;
    public static int[][] chestRewardsNormal;
    public static int[][] chestRewardsHard;
    public static int[][] chestRewardsElite;
    public static int[][] chestRewardsMaster;

    public static int[][] cameraPath;

    public static int[][] chestRewardsMythic;

    public static String currentMapName;

    public static String currentBgm;

    public static final int[][] levelBounds;

    public static final int[][] spriteIndex;

    public static final int[][] npcSchedule;

    public static final int[][] weaponSlots;

    public static final int[][] skillTree;

    public static final int[][] rewardTable;

    public static final int[][] effectTable;

    public static final int[][] questData;

    public static final int[][] buffTable;

    public static final int[][] debuffTable;

    public static String[] tierRules;

    public static String chestRuleText,
                         chestRewardText,
                         ringCountFormat;

    public static int bulletPrice;

    public static String lastSavedSlot;

    public static int bundlePrice;

    public static String bundlePromptFormat;

    public static String[] bundleRuleLines;

    public static String eventNotOpenText;

    public static String deviceId;

    public static int defaultIndex;

    public static final int[][] fieldBonusRules;

    public static final String[][] enemyInfos;

    public static String promptTitle;
    public static String promptBody;
    public static String confirmLabel;
    public static String cancelLabel;
    public static String okLabel;
    public static String backLabel;
    public static String retryLabel;
    public static String exitLabel;
    public static String continueLabel;
    public static String loadingText;
    public static String savingText;
    public static String errorText;
    public static String[] tipTexts;
    public static String shopTitle;
    public static String shopHint;
    public static String buyConfirmText;
    public static String buySuccessText;
    public static String buyFailedText;
    public static String notEnoughCoinsText;
    public static String notEnoughGemsText;
    public static String upgradeConfirmText;
    public static String upgradeSuccessText;
    public static String maxLevelText;
    public static String unlockConfirmText;
    public static String unlockSuccessText;
    public static String lockedText;
    public static String rewardTitle;
    public static String rewardBody;
    public static String signInTitle;
    public static String signInText;
    public static String missionTitle;
    public static String missionCompleteText;
    public static String missionRewardText;
    public static String levelStartText;
    public static String levelClearText;
    public static String levelFailText;
    public static String bossWarningText;
    public static String reviveConfirmText;
    public static String reviveFailedText;
    public static String exitConfirmText;
    public static String aboutText;
    public static String helpText;
    public static final String[] helpLines;
    public static final String[] aboutLines;
    public static String[] noticeLines;
    public static String noticeTitle;
    public static String[] menuLabels;
    public static final String[] optionLabels;
    public static final String[][] dialogPages;

    public static final String[] weaponNames;

    public static final String[] failReasonTexts;

    public static float screenScaleX = 1f;
    public static float screenScaleY = 1f;
    public static float maxYaw;
    public static float maxPitch;
    public static float[] pvpAimLimits = {0.6f, 0.3f};
    public static float[] endlessAimLimits = {1.0f, 0.3f};
    public static float[] missionAimLimits = {0.6f, 0.3f};
    public static float[][] levelAimLimits;
    public static float hitDeadZoneX = 0.3f;
    public static float hitDeadZoneY = 0.2f;
    public static int gameSpeed = 30;
    public static boolean manualMode = false;
    public static boolean freeItemDrops = false;
    public static int[][] battleDefaults;
    public static String[][] targetInfo;
    public static int[][][] missionSlotPositions;
    public static float[][][] spawnPoints;
    public static float[][] levelTable;
    public static int[] healthValues = {2, 5};
    public static String[] gunDescriptions;
    public static String[] contactLabels;
    public static String[] contactValues;
    public static String[][] tooltipTable;
    public static String[] loadingTips;
    public static String[] killTypeLabels = {"全部消灭", "击杀首领", "静默击杀", "击杀BOSS"};
    public static String[] buttonNames = {"I", "II", "III", "IV", "V"};
    public static int[][][] scoreTable;
    public static int[][] levelBounds2, levelBounds3, levelBounds4, levelBounds5, levelBounds6,
                          levelBounds7, levelBounds8, levelBounds9, levelBounds10;
    /**
     * These field names don't follow their text: fontName holds "秒", titleText "分钟", and coinLabel
     * and ammoLabel hold the same sentence, so pick a string by its value before reusing it.
     */
    public static String errorMessage = "前";
    public static String fontName = "秒";
    public static String titleText = "分钟";
    public static String buttonLabel = "小时";
    public static String menuText = "天";
    public static String defenseWinText = "防守成功";
    public static String defenseLoseFormat = "防守失败，损失%d荣誉";
    public static String attackWinFormat = "进攻成功，获得%d荣誉";
    public static String attackLoseText = "进攻失败";
    public static String coinLabel = "网络未连接，是否打开网络设置？";
    public static String coinLabel2 = "钞票";
    public static String bonusGiftLabel = "额外赠送";
    public static String coinShortText = "钞票不足";
    public static String coinShortFormat = "钞票不足！是否花费%d元购买%d钞票，额外赠送%d钞票？";
    public static String purchaseConfirmFormat = "是否花费%d元购买%s？";
    public static String restartText = "VIP特权（30天）";
    public static String richGiftLabel = "土豪礼包";
    public static String rateText = "复活一次";
    public static String emptyText = "超值道具包";
    public static String promptText = "兑换码错误或已使用";
    public static String pvpNameTitle = "兑换礼包";
    public static String notRankedText = "未上榜";
    public static String gemLabel = "荣誉不足";
    public static String dialogTitle = "拥有";
    public static String tooltipText = "完成新手引导后开启";
    public static String bannerText = "完成新手引导后开启";
    public static String pirateWarningText = "您使用的是非正版游戏，请下载正版！";
    public static String carrierUrl = "http://mm.10086.cn";
    public static String nameLabel = "确定放弃打靶吗？";
    public static String levelLabel = "请联系客服领取排名奖励";
    public static String endedText = "活动已结束";
    public static String descriptionText = "活动未开始";
    public static String freeLabel = "免费";
    public static String bestScoreLabel = "最高分";
    public static String currentScoreLabel = "当前分";
    public static String ammoLabel = "网络未连接，是否打开网络设置？";
    public static String actionText = "%s难度已开启！";
    public static String lastMessage2 = "点击屏幕瞄准，滑动调整准星，按开火键射击；蹲下可躲避敌人的子弹。";

    static {
        // Ten {a, b} pairs: the first is {0, 0} and the other nine are {-1, 0}.
        bonusRules = new int[][] {{0, 0}, {-1, 0}, {-1, 0}, {-1, 0}, {-1, 0}, {-1, 0}, {-1, 0}, {-1, 0}, {-1, 0}, {-1, 0}};
        // [gun][level][price, damage, head shot damage, double damage chance (1/1000), spread, recoil, accuracy, fire rate, -, critical, weight]
        levelSpawnData = new int[][][] {
				{{2000, 100, 200, 50, 60, 50, 60, 10, 0, 5, 30}, {1500, 120, 240, 60, 58, 49, 62, 11, 0, 6, 30}, {3000, 140, 280, 70, 56, 48, 64, 12, 0, 7, 30}, {4500, 160, 320, 80, 54, 47, 66, 13, 0, 8, 30}, {6000, 180, 360, 90, 52, 46, 68, 14, 0, 9, 30}},
				{{10000, 140, 280, 60, 57, 48, 63, 11, 0, 6, 32}, {3000, 160, 320, 70, 55, 47, 65, 12, 0, 7, 32}, {6000, 180, 360, 80, 53, 46, 67, 13, 0, 8, 32}, {9000, 200, 400, 90, 51, 45, 69, 14, 0, 9, 32}, {12000, 220, 440, 100, 49, 44, 71, 15, 0, 10, 32}},
				{{18000, 180, 360, 70, 54, 46, 66, 12, 0, 7, 34}, {4500, 200, 400, 80, 52, 45, 68, 13, 0, 8, 34}, {9000, 220, 440, 90, 50, 44, 70, 14, 0, 9, 34}, {13500, 240, 480, 100, 48, 43, 72, 15, 0, 10, 34}, {18000, 260, 520, 110, 46, 42, 74, 16, 0, 11, 34}},
				{{26000, 220, 440, 80, 51, 44, 69, 13, 0, 8, 36}, {6000, 240, 480, 90, 49, 43, 71, 14, 0, 9, 36}, {12000, 260, 520, 100, 47, 42, 73, 15, 0, 10, 36}, {18000, 280, 560, 110, 45, 41, 75, 16, 0, 11, 36}, {24000, 300, 600, 120, 43, 40, 77, 17, 0, 12, 36}},
				{{34000, 260, 520, 90, 48, 42, 72, 14, 0, 9, 38}, {7500, 280, 560, 100, 46, 41, 74, 15, 0, 10, 38}, {15000, 300, 600, 110, 44, 40, 76, 16, 0, 11, 38}, {22500, 320, 640, 120, 42, 39, 78, 17, 0, 12, 38}, {30000, 340, 680, 130, 40, 38, 80, 18, 0, 13, 38}},
				{{42000, 300, 600, 100, 45, 40, 75, 15, 0, 10, 40}, {9000, 320, 640, 110, 43, 39, 77, 16, 0, 11, 40}, {18000, 340, 680, 120, 41, 38, 79, 17, 0, 12, 40}, {27000, 360, 720, 130, 39, 37, 81, 18, 0, 13, 40}, {36000, 380, 760, 140, 37, 36, 83, 19, 0, 14, 40}},
				{{50000, 340, 680, 110, 42, 38, 78, 16, 0, 11, 42}, {10500, 360, 720, 120, 40, 37, 80, 17, 0, 12, 42}, {21000, 380, 760, 130, 38, 36, 82, 18, 0, 13, 42}, {31500, 400, 800, 140, 36, 35, 84, 19, 0, 14, 42}, {42000, 420, 840, 150, 34, 34, 86, 20, 0, 15, 42}},
				{{58000, 380, 760, 120, 39, 36, 81, 17, 0, 12, 44}, {12000, 400, 800, 130, 37, 35, 83, 18, 0, 13, 44}, {24000, 420, 840, 140, 35, 34, 85, 19, 0, 14, 44}, {36000, 440, 880, 150, 33, 33, 87, 20, 0, 15, 44}, {48000, 460, 920, 160, 31, 32, 89, 21, 0, 16, 44}},
				{{66000, 420, 840, 130, 36, 34, 84, 18, 0, 13, 46}, {13500, 440, 880, 140, 34, 33, 86, 19, 0, 14, 46}, {27000, 460, 920, 150, 32, 32, 88, 20, 0, 15, 46}, {40500, 480, 960, 160, 30, 31, 90, 21, 0, 16, 46}, {54000, 500, 1000, 170, 28, 30, 92, 22, 0, 17, 46}},
				{{74000, 460, 920, 140, 33, 32, 87, 19, 0, 14, 48}, {15000, 480, 960, 150, 31, 31, 89, 20, 0, 15, 48}, {30000, 500, 1000, 160, 29, 30, 91, 21, 0, 16, 48}, {45000, 520, 1040, 170, 27, 29, 93, 22, 0, 17, 48}, {60000, 540, 1080, 180, 25, 28, 95, 23, 0, 18, 48}}
        };
        // Ten weapon names; their index is the id used by getRewardName type 2, by quest codes 513
        // and 514, and by the rows of the weapon upgrade table.
        weaponNames = new String[] {"M1911", "UMP45", "AK47", "M4A1", "SCAR", "AWP", "M82A1", "巴雷特", "死神", "黄金沙鹰"};
        // rewardNames refers to the same array object as weaponNames, so a write through either
        // name shows in both.
        rewardNames = weaponNames;
        // Parallel to weaponNames: entry i describes weapon i, so the two arrays must keep the
        // same length and order.
        gunDescriptions = new String[] {"基础手枪", "轻型冲锋枪", "经典突击步枪", "精准突击步枪", "战斗步枪",
                "狙击步枪", "重型狙击枪", "大威力狙击枪", "传说狙击枪", "黄金武器"};
        // Four defeat messages; getTierTip picks one by the battle end reason through
        // getEnumOrdinalMap.
        failReasonTexts = new String[] {"你被敌人击倒了，强化武器再来吧！", "时间到了，下次要快一点！", "目标逃跑了，要尽快击杀首领！", "敌人发现了你，注意隐蔽！"};
        // Goal kinds 12 to 14 index this array with their value, and isSpecialTarget compares
        // names against it without regard to case.
        bossNames = new String[] {"JiQiang", "DunBing", "jujishou"};
        // The index is the goal kind. Kind 0 has no placeholder, kinds 1 to 11 take one int, 12 to
        // 14 a boss name, and 15 takes an int and an item name through explicit %1$d and %2$s
        // positions.
        missionTitles = new String[] {"消灭所有敌人", "在%d秒内完成任务", "爆头击杀%d名敌人", "身体击杀%d名敌人", "爆头%d次",
                "命中率达到%d%%", "剩余血量不低于%d%%", "静默击杀%d名敌人", "连击达到%d", "连杀%d名敌人", "一枪多杀%d次",
                "生命值不低于%d", "击杀%s", "爆头击杀%s", "静默击杀%s", "使用%2$s命中%1$d次"};
        // chapter, stage in chapter: map position of the stage
        enemySpawnTable = new int[][][] {{{100, 120}, {250, 200}, {400, 120}, {550, 200}, {700, 120}},
                {{100, 200}, {250, 120}, {400, 200}, {550, 120}, {700, 200}}};
        // Same shape as enemySpawnTable, two chapters of five {x, y} points, with the heights
        // swapped.
        missionSlotPositions = new int[][][] {{{100, 300}, {250, 200}, {400, 300}, {550, 200}, {700, 300}},
                {{100, 200}, {250, 300}, {400, 200}, {550, 300}, {700, 200}}};
        // Ten stage names indexed by stage; getUnlockDescription reads them with the stage part of
        // a packed id.
        stageNames = new String[] {"小镇初战", "街头巷战", "清除哨兵", "潜入营地", "首领现身", "仓库突袭", "夜色掩护", "静默行动", "火力压制", "最终决战"};
        // Despite its name, one description per stage, copied into the first column of
        // tooltipTable below.
        animationNames = new String[] {"消灭小镇里的所有敌人。", "肃清街道上的敌人。", "击杀敌人的哨兵首领。", "不被发现地解决敌人。",
                "击杀敌人的首领。", "突袭仓库，消灭守卫。", "趁着夜色击杀首领。", "悄无声息地解决敌人。", "压制敌人的火力点。", "击败最后的BOSS。"};
        // Per stage, a type from 0 to 3 that picks the first goal in the loop below.
        stageDifficulties = new int[] {0, 0, 1, 2, 3, 0, 1, 2, 0, 3};
        // Indexed by difficulty d from 0 to 2, and by the high part of a packed id in
        // getUnlockDescription.
        difficultyNames = new String[] {"简单", "困难", "噩梦"};
        // [difficulty][stage] three star goals {kind, value}, see BattleController.checkCondition
        enemySpawnTables = new int[3][10][][];
        frameData = new int[3][10][][];
        animationData = new int[3][10][][];
        // Every [difficulty][stage] slot of the three tables gets a fresh row here, so later edits
        // to one slot never reach another.
        for (int d = 0; d < 3; d++) {
            for (int s = 0; s < 10; s++) {
                int type = stageDifficulties[s];
                // Stage type picks the first goal: 1 gives {12, 0}, kill bossNames[0]; 2 gives {7,
                // 3 + d} silent kills; 3 gives {12, 1} on stage 4 and {12, 2} elsewhere; 0 gives
                // {0, 0}, kill all enemies.
                int[] first = type == 1 ? new int[] {12, 0} : type == 2 ? new int[] {7, 3 + d} : type == 3 ? new int[] {12, s == 4 ? 1 : 2} : new int[] {0, 0};
                // The other two goals tighten with difficulty: time limit 180 − 30d seconds and 2
                // + d headshot kills. For d = 2, stage 3 (type 2) the goals read "静默击杀5名敌人",
                // "在120秒内完成任务" and "爆头击杀4名敌人".
                enemySpawnTables[d][s] = new int[][] {first, {1, 180 - 30 * d}, {2, 2 + d}};
                // Default unlock rule is kind 0 twice, which getUnlockDescription shows as
                // "完成上一关".
                frameData[d][s] = new int[][] {{0, 0}, {0, 0}};
                // Amounts scale with difficulty and stage; for d = 1, s = 3 the rows are {0, 0,
                // 2600}, {3, 0, 130} and {1, 3, 1}, since s % 4 is 3.
                animationData[d][s] = new int[][] {{0, 0, 1000 * (d + 1) + 200 * s}, {3, 0, 50 * (d + 1) + 10 * s}, {1, s % 4, 1}};
            }
        }
        // Kind 1 packs difficulty × 10000 + stage, so 9 means difficulty 0, stage 9, and kind 2
        // with 5 reads as level 5. buildUnlockHint(1, 0) therefore gives "解锁困难需要完成简单难度'最终决战'".
        frameData[1][0] = new int[][] {{1, 9}, {2, 5}};
        // 10009 unpacks to difficultyNames[1] and stageNames[9], so nightmare needs the final
        // stage on hard plus level 10.
        frameData[2][0] = new int[][] {{1, 10009}, {2, 10}};
        // One row per stage: the stage description followed by two empty strings.
        tooltipTable = new String[10][];
        for (int s = 0; s < 10; s++) {
            tooltipTable[s] = new String[] {animationNames[s], "", ""};
        }
        // Six stat labels, despite the field's name.
        mapNames = new String[] {"生命", "防御", "换弹", "暴击", "额外换弹", "额外暴击"};
        // per player level: exp needed, hp, coins, ratio, rate, power, armor
        statGrowthTable = new float[][] {{1000, 100, 10, 5, 5, 5, 5}, {1500, 110, 12, 6, 6, 6, 10}, {2000, 120, 14, 7, 7, 7, 15}, {2500, 130, 16, 8, 8, 8, 20}, {3000, 140, 18, 9, 9, 9, 25}, {3500, 150, 20, 10, 10, 10, 30}, {4000, 160, 22, 11, 11, 11, 35}, {4500, 170, 24, 12, 12, 12, 40}, {5000, 180, 26, 13, 13, 13, 45}, {5500, 190, 28, 14, 14, 14, 50}, {6000, 200, 30, 15, 15, 15, 55}, {6500, 210, 32, 16, 16, 16, 60}, {7000, 220, 34, 17, 17, 17, 65}, {7500, 230, 36, 18, 18, 18, 70}, {8000, 240, 38, 19, 19, 19, 75}, {8500, 250, 40, 20, 20, 20, 80}, {9000, 260, 42, 21, 21, 21, 85}, {9500, 270, 44, 22, 22, 22, 90}, {10000, 280, 46, 23, 23, 23, 95}, {10500, 290, 48, 24, 24, 24, 100}, {11000, 300, 50, 25, 25, 25, 105}, {11500, 310, 52, 26, 26, 26, 110}, {12000, 320, 54, 27, 27, 27, 115}, {12500, 330, 56, 28, 28, 28, 120}, {13000, 340, 58, 29, 29, 29, 125}, {13500, 350, 60, 30, 30, 30, 130}, {14000, 360, 62, 31, 31, 31, 135}, {14500, 370, 64, 32, 32, 32, 140}, {15000, 380, 66, 33, 33, 33, 145}, {15500, 390, 68, 34, 34, 34, 150}};
        // One more row than statGrowthTable, 31 in all, and each row is its own {1.0, 0.3} array,
        // so changing one level's limits leaves the others alone.
        levelAimLimits = new float[statGrowthTable.length + 1][];
        for (int l = 0; l < levelAimLimits.length; l++) {
            levelAimLimits[l] = new float[] {1.0f, 0.3f};
        }
        // Read through getUnlockTime: 0 ms, 1 minute, 5 minutes, 30 minutes and 1 hour.
        cooldownMillis = new long[] {0L, 60000L, 300000L, 1800000L, 3600000L};
        // seven days of login rewards {type, index, amount}
        bossRewards = new int[][] {{0, 0, 2000}, {1, 0, 2}, {0, 0, 4000}, {1, 1, 2}, {0, 0, 6000}, {1, 2, 2}, {2, 2, 1}};
        // Same seven-day layout; days 1 to 6 give twice the amounts above, and day 7 gives four of
        // item 3 in place of a weapon.
        eliteRewards = new int[][] {{0, 0, 4000}, {1, 0, 4}, {0, 0, 8000}, {1, 1, 4}, {0, 0, 12000}, {1, 2, 4}, {1, 3, 4}};
        // Three groups of {type, index, amount}; type 6 is the lucky draw in getRewardName.
        ambushRewards = new int[][][] {{{0, 0, 5000}}, {{1, 0, 3}, {1, 1, 3}}, {{0, 0, 20000}, {6, 0, 1}}};
        // daily quests: group name, quest name, "text%s]-[stat key]-[target"
        dialogLines = new String[][] {
                {"击杀", "击杀敌人", "击杀%s名敌人]-[pve击杀]-[20"},
                {"击杀", "击杀精英", "击杀%s名敌人]-[pve击杀]-[50"},
                {"爆头", "爆头高手", "爆头击杀%s名敌人]-[pve爆头]-[10"},
                {"道具", "道具达人", "使用%s次道具]-[pve道具]-[5"},
                {"PVP", "竞技场", "取得%s次PVP胜利]-[pvp胜利]-[2"}};
        // Five groups of {type, index, amount}; type 3 is experience in getRewardName.
        missionConditions = new int[][][] {{{0, 0, 2000}}, {{0, 0, 5000}}, {{0, 0, 3000}, {3, 0, 50}}, {{1, 0, 1}}, {{0, 0, 5000}, {3, 0, 100}}};
        // achievements: name, "text%s]-[stat key]-[targets by level"
        achievementDefs = new String[][] {
                {"身经百战", "击杀%s名敌人]-[击杀总数]-[100#500#1000#5000#10000"},
                {"神枪手", "爆头击杀%s名敌人]-[爆头总数]-[50#200#500#2000#5000"},
                {"静默杀手", "静默击杀%s名敌人]-[静默击杀总数]-[20#100#300#1000#3000"},
                {"强者之路", "强化任意武器%s次]-[强化枪械]-[5#10#20#30#40"}};
        // Four groups of {type, index, amount}; only the last adds an experience reward.
        scoreTable = new int[][][] {{{0, 0, 5000}}, {{0, 0, 5000}}, {{0, 0, 5000}}, {{0, 0, 5000}, {3, 0, 100}}};
        // PvP tasks: text with %s, stat key, count needed, bonus honor
        creditsText = new String[][] {{"爆头击杀%s名敌人", "单场pvp爆头", "3", "50"}, {"使用%s次手雷", "单场pvp手雷", "1", "30"}};
        // Seven rising values from 100 to 500.
        comboBonuses = new int[] {100, 150, 200, 260, 330, 410, 500};
        comboCount = 28800;
        dailyRewardCoins = new int[] {500, 800, 1000, 1500};
        dailyTicketCounts = new int[] {5, 5, 3, 3};
        // Seven thresholds; after the first two each one doubles the last.
        experienceThresholds = new int[] {20000, 50000, 100000, 200000, 400000, 800000, 1600000};
        achievementNames = new String[] {"孤狼", "夜鹰", "猎豹", "风暴", "雷霆", "猎人", "幽灵", "战狼", "黑鹰", "飞虎"};
        // lottery prizes {type, index, amount, value, weight}
        shopItems = new int[][] {{0, 0, 500, 500, 20}, {0, 0, 1000, 1000, 15}, {1, 0, 1, 1500, 15}, {1, 1, 1, 5500, 10},
                {1, 2, 1, 3000, 10}, {1, 3, 1, 2000, 10}, {0, 0, 2000, 2000, 10}, {3, 0, 100, 500, 10}};
        // Same prize types and weights as shopItems, with amounts and values doubled.
        inventory = new int[][] {{0, 0, 1000, 1000, 20}, {0, 0, 2000, 2000, 15}, {1, 0, 2, 3000, 15}, {1, 1, 2, 11000, 10},
                {1, 2, 2, 6000, 10}, {1, 3, 2, 4000, 10}, {0, 0, 4000, 4000, 10}, {3, 0, 200, 1000, 10}};
        bonusItems = new int[][] {{1, 0, 2}, {1, 1, 2}};
        // One item of type 1, index 0, which getRewardName shows as "医疗包".
        defaultLoadout = new int[][] {{1, 0, 1}};
        gems = 3000;
        ammoCounts = new int[] {1, 5};
        bonusUnlocks = new int[] {3, 5};
        enemyWaves = new int[][] {{0, 5}, {1, 5}, {2, 5}, {3, 5}};
        tileMap = new int[][] {{0, 0, 100000}, {1, 0, 10}, {1, 1, 10}, {1, 2, 10}, {1, 3, 10}};
        // 16 lucky draw cells {type, index, amount, weight, rate}
        chestRewardsEasy = new int[16][];
        chestRewardsNormal = new int[16][];
        chestRewardsHard = new int[16][];
        for (int i = 0; i < 16; i++) {
            // Cells 0, 4, 8 and 12 hold items and the rest coins; (i / 4) % 4 gives the item
            // index, so cell 8 holds item 2.
            int type = i % 4 == 0 ? 1 : 0;
            // Coin cells rise with the cell number; cell 5 pays 1000 on Easy, 2000 on Normal and
            // 550 on Hard.
            chestRewardsEasy[i] = new int[] {type, (i / 4) % 4, type == 1 ? 1 : 500 + 100 * i, 10, 10};
            chestRewardsNormal[i] = new int[] {type, (i / 4) % 4, type == 1 ? 2 : 1000 + 200 * i, 10, 10};
            chestRewardsHard[i] = new int[] {type, (i / 4) % 4, type == 1 ? 1 : 300 + 50 * i, 10, 10};
        }
        // Despite the name, six '#'-separated rank bands from first place to a participation
        // prize.
        currentMapName = "第1名#第2-5名#第6-10名#第11-20名#第21-50名#参与奖";
        // Six "]["-separated groups in the same order as the rank bands, each a '|'-joined list of
        // type#index#amount prizes; first place gets 50000 coins plus five of item 1.
        currentBgm = "0#0#50000|1#1#5][0#0#30000|1#1#3][0#0#20000][0#0#10000][0#0#5000][0#0#2000";
        // quest pool rows {type, sub type, target, goal, -, -, weight}
        levelBounds = new int[][] {{3072, 255, -1, 20, 0, 0, 10}, {3328, 255, -1, 10, 0, 0, 10}};
        // All nine fields refer to the one levelBounds array, so a change to a row through any of
        // them is seen through all.
        levelBounds2 = levelBounds3 = levelBounds4 = levelBounds5 = levelBounds6 = levelBounds7 = levelBounds8 = levelBounds9 = levelBounds10 = levelBounds;
        // per quest level: "reroll cost&type#index#amount"
        tierRules = new String[] {"200&0#0#1000", "200&0#0#1500", "200&0#0#2000", "200&0#0#2500", "200&0#0#3000",
                "200&0#0#3500", "200&0#0#4000", "200&0#0#4500", "200&0#0#5000", "200&0#0#6000"};
        // Six "]["-separated prizes in the same order as the six labels of chestRewardText;
        // "1#0#2" pairs with "2个医疗包".
        chestRuleText = "0#0#5000][1#0#2][0#0#3000][1#1#1][0#0#1000][0#0#500|10";
        chestRewardText = "5000钞票][2个医疗包][3000钞票][1个手雷][1000钞票][500钞票";
        ringCountFormat = "每环%d钞票";
        bulletPrice = 10;
        bundlePrice = 2000;
        bundlePromptFormat = "是否花费%d钞票购买一组子弹？";
        bundleRuleLines = new String[] {"每局打靶共有10发子弹，", "总环数越高，奖励越丰厚；", "子弹用完可以购买。"};
        eventNotOpenText = "活动暂未开启";
        lastSavedSlot = "34以下";
        confirmLabel = "确定放弃本场竞技吗？";
        cancelLabel = "确定放弃本次挑战吗？";
        loadingText = "幸运抽奖";
        loadingTips = new String[] {"爆头可以造成更多伤害。", "强化武器可以提高战斗力。", "蹲下可以躲避敌人的子弹。", "穿甲弹可以无视敌人的防御。"};
        battleDefaults = new int[][] {{0, 0, 0, 0, 0}, {0, 1, 0, 2, 0}};
        // The names match bossNames entries, so isSpecialTarget accepts both.
        targetInfo = new String[][] {{"DunBing", "盾兵，正面防御极高，瞄准他的头部"}, {"JiQiang", "机枪兵，火力凶猛，优先击杀"}};
        // PvP opponent's shots, one row a stage: {-, damage, armor} (PvpAiController -> EnemyAi.aZorder/aXorder -> ShotEffect;
        // armor is also what a shield beside the hero loses when it blocks)
        spawnPoints = new float[][][] {{{0f, 40f, 40f}, {0f, 50f, 50f}, {0f, 60f, 60f}}};
        // per level: level, hp (the hero's at that level, statGrowthTable), attack
        levelTable = new float[][] {{1, 100, 50}, {2, 110, 60}, {3, 120, 70}, {4, 130, 80}, {5, 140, 90}};
        // Seven labels parallel to the seven entries of contactValues.
        contactLabels = new String[] {"游戏名称：", "游戏类型：", "开发商：", "客服电话：", "客服邮箱：", "声明：", "版本："};
        contactValues = new String[] {"", "射击", "", "", "", "本游戏仅供娱乐", ""};
        // Every field assigned from here on is a static final, which Java requires to be assigned
        // exactly once in this block; each gets a zero-length array, so any index into it throws
        // ArrayIndexOutOfBoundsException.
        aimAngles = new float[0][];
        fadeSteps = new float[0];
        idleAimAngles = new float[0];
        alphaSteps = new float[0];
        stageRewardTable = new int[0][][];
        healValues = new int[0];
        collisionMap = new int[0][];
        spriteIndex = new int[0][];
        npcSchedule = new int[0][];
        weaponSlots = new int[0][];
        skillTree = new int[0][];
        rewardTable = new int[0][];
        effectTable = new int[0][];
        questData = new int[0][];
        buffTable = new int[0][];
        debuffTable = new int[0][];
        fieldBonusRules = new int[0][];
        enemyInfos = new String[0][];
        helpLines = new String[0];
        aboutLines = new String[0];
        optionLabels = new String[0];
        dialogPages = new String[0][];
    }

	/**
	 * Recomputed on each call from three public mutable fields, so it reflects whatever they hold
	 * at that moment.
	 */
	public static float getTotalFactor()
	{
		return baseFactor * jumpHeight * difficultyFactor;
	}

	/**
	 * Returns the wait in milliseconds for a level, clamped to the last entry: level 2 gives
	 * 300000 (5 minutes) and level 7 gives 3600000. A negative level passes the check and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static long getUnlockTime(int level)
	{
		if (level < cooldownMillis.length)
		{
			return cooldownMillis[level];
		}
		return cooldownMillis[cooldownMillis.length - 1];
	}

	/**
	 * Reads stage 0's unlock conditions of the given difficulty, so stageIndex selects one of its
	 * two conditions and must be 0 or 1; difficulty indexes both difficultyNames and frameData, so
	 * it must be 0 to 2.
	 */
	public static String buildUnlockHint(byte difficulty, int stageIndex)
	{
		return "解锁" + difficultyNames[difficulty] + "需要" +
				getUnlockDescription(frameData[difficulty][0][stageIndex][0], frameData[difficulty][0][stageIndex][1]);
	}

	/**
	 * Maps a {type, id} reward code to its label; types 5, 7 and any above 9 fall through and give
	 * the empty string.
	 */
	public static String getRewardName(int type, int id)
	{
		String result = "";
		switch (type)
		{
		case 0:
			result = "钞票";
			break;
		case 1:
			// An out-of-range item id leaves the result empty rather than throwing.
			if (id >= 0 && id < itemNames.length)
			{
				result = itemNames[id];
			}
			break;
		case 2:
			// The check starts at 1, so id 0 gives an empty string here.
			if (id > 0 && id < weaponNames.length)
			{
				result = weaponNames[id];
			}
			break;
		case 3:
			result = "经验";
			break;
		case 4:
			result = "VIP";
			break;
		case 6:
			result = "幸运抽奖";
			break;
		case 8:
			result = "靶场子弹";
			break;
		case 9:
			result = "无尽体验券";
			break;
		}
		return result;
	}

	/**
	 * Chooses the format by goal kind: 0 uses the title as is, 1 to 11 insert the value, 12 to 14
	 * insert bossNames[value], and 15 splits the value into a count (value % 100) and an item
	 * (value / 100). Kind 15 with value 203 gives "使用穿甲弹命中3次"; kinds above 15 fall back to a text
	 * of the three indices.
	 */
	public static String getTaskDescription(int level, int stage, int index)
	{
		int type = enemySpawnTables[level][stage][index][0];
		int data = enemySpawnTables[level][stage][index][1];
		return type <= 0 ? missionTitles[type]
				: (type < 12 ? String.format(missionTitles[type], data)
						: (type < 15 ? String.format(missionTitles[type], bossNames[data])
								: (type == 15 ? String.format(missionTitles[type], data % 100, itemNames[data / 100])
										: "难度：" + level + "  关卡：" + stage + "  任务：" + index)));
	}

	public static final String getQuestHint(final int goalType, final int goalTag, final int target, final int count)
	{
		String t = "";
		// Quest code is goalType | goalTag, so distinct pairs can map to one case; levelBounds'
		// 3072 with 255 lands on 3327. Codes without a case return the empty string.
		switch (goalType | goalTag)
		{
		case 2:
			t = "拥有" + count + "钞票";
			break;
		case 256:
			// Target selects the item by itemNames index, 0 to 3; any other target leaves the hint
			// empty.
			t = target == 1 ? "使用手雷" + count + "次"
					: (target == 0 ? "使用医疗包" + count + "次"
							: target == 2 ? "使用穿甲弹" + count + "次" : target == 3 ? "使用能量剂" + count + "次" : "");
			break;
		case 258:
			t = target == 1 ? "拥有" + count + "个手雷"
					: (target == 0 ? "拥有" + count + "个医疗包"
							: target == 2 ? "拥有" + count + "个穿甲弹" : target == 3 ? "拥有" + count + "个能量剂" : "");
			break;
		case 513:
			// A valid weapon index names that weapon; otherwise the hint counts weapons using
			// count.
			if (target >= 0 && target < weaponNames.length)
			{
				t = "购买枪械：" + weaponNames[target];
			}
			else
			{
				t = "购买" + count + "把枪械";
			}
			break;
		case 514:
			if (target >= 0 && target < weaponNames.length)
			{
				t = "拥有指定枪械：" + weaponNames[target];
			}
			else
			{
				t = "拥有" + count + "把枪械";
			}
			break;
		case 769:
			t = "今天收集" + count + "颗星星";
			break;
		case 1279:
			t = "在主线任务中取得" + count + "次胜利";
			break;
		case 1535:
			t = "通关主线任务简单难度第" + count + "关";
			break;
		case 1791:
			t = "取得" + count + "次PVP胜利";
			break;
		case 2047:
			t = "进行" + count + "次无尽模式游戏";
			break;
		case 2303:
			t = "进行" + count + "次打靶";
			break;
		case 2304:
			t = "";
			break;
		case 2815:
			t = "完成" + count + "次每日任务";
			break;
		case 3071:
			t = "强化任意武器" + count + "次";
			break;
		case 3327:
			t = "普通击杀" + count + "名敌人";
			break;
		case 3583:
			t = "爆头击杀" + count + "名敌人";
			break;
		case 3839:
			t = "静默击杀" + count + "名敌人";
			break;
		case 4095:
			t = "";
			break;
		case 4351:
			// Integer division turns seconds into whole minutes, so 150 reads as 2 minutes.
			t = "在线时间达到" + count / 60 + "分钟";
			break;
		}
		return t;
	}

	/**
	 * Returns true only for a non-null name equal to one of bossNames ignoring case, so "JIQIANG"
	 * matches and null gives false.
	 */
	public static boolean isSpecialTarget(String name)
	{
		boolean result = false;
		if (name != null)
		{
			for (String l : bossNames)
			{
				if (l.equalsIgnoreCase(name))
				{
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public static String randomTip()
	{
		// Math.random() is in [0, 1) and the multiplier is length − 1, so the cast yields an index
		// from 0 to 8 of the ten achievementNames.
		return achievementNames[(int) (Math.random() * (achievementNames.length - 1))];
	}

	/**
	 * Turns a {kind, value} unlock rule into text: 0 needs the previous stage, 1 a stage on a
	 * difficulty, 2 a player level, 3 a collected count; other kinds fall back to a text with both
	 * numbers.
	 */
	public static String getUnlockDescription(int difficultyId, int stageId)
	{
		if (difficultyId == 0)
		{
			return "完成上一关";
		}
		else if (difficultyId == 1)
		{
			// The value packs difficulty × 10000 + stage, so 10009 reads as difficultyNames[1] and
			// stageNames[9].
			return "完成" + difficultyNames[stageId / 10000] + "难度'" + stageNames[stageId % 10000] + "'";
		}
		else if (difficultyId == 2)
		{
			return "等级达到" + stageId;
		}
		else if (difficultyId == 3)
		{
			// Reads the current completed-cell count from GameManager on each call, so the text
			// shows progress against the value.
			return "收集 " + GameManager.getStateData().countCompletedCells() + "/" + stageId;
		}
		return "解锁任务：" + difficultyId + "  参数：" + stageId;
	}

	/**
	 * Uses the same combined goal code as getQuestHint; 770 is handled only here and shares the
	 * title of 769, and codes with no case give the empty string.
	 */
	public static final String getQuestTitle(final int goalType, final int goalTag, final int target)
	{
		String t = "";
		switch (goalType | goalTag)
		{
		case 2:
			t = "我是土豪";
			break;
		case 256:
			if (target == 1)
			{
				t = "炸弹狂人";
			}
			else if (target == 0)
			{
				t = "治疗";
			}
			else if (target == 2)
			{
				t = "防御无视";
			}
			else if (target == 3)
			{
				t = "赐予我力量";
			}
			break;
		case 258:
			if (target == 1)
			{
				t = "我是手雷兵";
			}
			else if (target == 0)
			{
				t = "请叫我医生";
			}
			else if (target == 2)
			{
				t = "弹药专家";
			}
			else if (target == 3)
			{
				t = "慢动作";
			}
			break;
		case 513:
			t = "军火商";
			break;
		case 514:
			t = "枪械收藏家";
			break;
		case 769:
			t = "星星";
			break;
		case 770:
			t = "星星";
			break;
		case 1279:
			t = "身经百战";
			break;
		case 1535:
			t = "主线任务";
			break;
		case 1791:
			t = "荣誉竞技";
			break;
		case 2047:
			t = "无尽杀戮";
			break;
		case 2303:
			t = "打靶归来";
			break;
		case 2304:
			t = "";
			break;
		case 2815:
			t = "每日任务";
			break;
		case 3071:
			t = "强者之路";
			break;
		case 3327:
			t = "击杀敌人";
			break;
		case 3583:
			t = "爆头击杀";
			break;
		case 3839:
			t = "静默击杀";
			break;
		case 4095:
			t = "天降礼盒";
			break;
		case 4351:
			t = "你的时间非常值钱";
			break;
		}
		return t;
	}

	/**
	 * Looks up the current task's end reason: player death and GiveUp give text 0, time out text
	 * 1, leader escape text 2, enemy alert text 3; any reason without a mapping stays at text 0.
	 */
	public static final String getTierTip()
	{
		String r = failReasonTexts[0];
		switch (getEnumOrdinalMap()[GameManager.getTaskData().endReason.ordinal()])
		{
		case 1:
			r = failReasonTexts[0];
			break;
		case 2:
			r = failReasonTexts[1];
			break;
		case 3:
			r = failReasonTexts[2];
			break;
		case 4:
			r = failReasonTexts[3];
			break;
		case 5:
			break;
		}
		return r;
	}

	/**
	 * Filled once by getEnumOrdinalMap, then reused on every later call.
	 */
	private static int[] cachedTable;

	// Lazily builds the switch table for BattleEndReason ordinals.
	private static int[] getEnumOrdinalMap()
	{
		// Works on a local copy and publishes it only when complete; two first calls at once may
		// each build a table, but both hold the same values.
		int[] local = cachedTable;
		if (local == null)
		{
			// Sized to the enum so every ordinal has a slot; reasons not listed below keep 0,
			// which getTierTip treats as the default text.
			local = new int[BattleEndReason.values().length];
			try
			{
				// Each mapping sits in its own try so that a constant missing from BattleEndReason
				// at run time only leaves its slot at 0 instead of failing the whole table.
				local[BattleEndReason.EnemyWakeUp.ordinal()] = 4;
			}
			catch (NoSuchFieldError e)
			{
			}
			try
			{
				local[BattleEndReason.GiveUp.ordinal()] = 5;
			}
			catch (NoSuchFieldError e)
			{
			}
			try
			{
				local[BattleEndReason.HpUnderZero.ordinal()] = 1;
			}
			catch (NoSuchFieldError e)
			{
			}
			try
			{
				local[BattleEndReason.LeaderRunOut.ordinal()] = 3;
			}
			catch (NoSuchFieldError e)
			{
			}
			try
			{
				local[BattleEndReason.TimeOut.ordinal()] = 2;
			}
			catch (NoSuchFieldError e)
			{
			}
			cachedTable = local;
		}
		return local;
	}

	/**
	 * Builds an icon name from a reward code; type 1 appends itemNamesEn[id], so id 1 gives
	 * "Item_Icon_RPG". The id isn't range-checked, and type 2 and unknown types fall back to the
	 * money icon.
	 */
	public static final String getItemIconName(int type, int id)
	{
		return type == 0 ? "Item_Icon_Money" :
				type == 1 ? "Item_Icon_" + itemNamesEn[id] : type == 3 ? "Item_Icon_EXP" :
						type == 4 ? "Item_Icon_VIP" : type == 6 ? "Item_Icon_CJ" :
								type == 8 ? "Item_Icon_LuckyBullets" : type == 9 ? "Item_Icon_Endless_Ticket" : "Item_Icon_Money";
	}

	/**
	 * Uses the same combined goal code as getQuestTitle; code 513 gives the same text whichever
	 * the target, and only 514 names the weapon when the target is a valid index.
	 */
	public static final String getQuestDescription(final int goalType, final int goalTag, final int target)
	{
		String t = "";
		switch (goalType | goalTag)
		{
		case 2:
			t = "无论在哪个世界，有钱还是能过得很舒服的。";
			break;
		case 256:
			if (target == 1)
			{
				t = "爆炸才是真正的艺术！喝！";
			}
			else if (target == 0)
			{
				t = "记住无论干什么事情，安全第一！";
			}
			else if (target == 2)
			{
				t = "防弹衣，有用吗？";
			}
			else if (target == 3)
			{
				t = "就像喝瓶红牛一样，浑身充满能量。";
			}
			break;
		case 258:
			if (target == 1)
			{
				t = "一颗手雷，两颗手雷，到处都是手雷。";
			}
			else if (target == 0)
			{
				t = "你受伤了，快让我为你治疗，哎为什么，因为我医疗包多啊。";
			}
			else if (target == 2)
			{
				t = "哎呀这颗子弹好特别啊，我要收藏。";
			}
			else if (target == 3)
			{
				t = "大家怎么都这么慢？还是我太快了？";
			}
			break;
		case 513:
			if (target >= 0 && target < weaponNames.length)
			{
				t = "军火是指军队用的一切武器和弹药的总称，而军火商就是进行军火买卖，并从中获利的商人（机构）。";
			}
			else
			{
				t = "军火是指军队用的一切武器和弹药的总称，而军火商就是进行军火买卖，并从中获利的商人（机构）。";
			}
			break;
		case 514:
			if (target >= 0 && target < weaponNames.length)
			{
				t = "拥有指定枪械：" + weaponNames[target];
			}
			else
			{
				t = "古往今来，「枪」始终是「兵」手中最基本的战斗武器。沿着它们产生、发展、演化的足迹，人们可以清晰地看到人类战争一幕幕悲壮的发展历史。";
			}
			break;
		case 769:
			t = "不就是星星嘛，看我给你摘一筐。";
			break;
		case 1279:
			t = "只有经过无数次的战斗才能练就无双的本领，而你才会成为站在上的最后一人。";
			break;
		case 1535:
			t = "注意，前方敌人部队出没。";
			break;
		case 1791:
			t = "各式各样的高手们满怀自信,憧憬着自己能在这里一战成名。";
			break;
		case 2047:
			t = "无穷、无尽、有的只是无尽的杀戮与轮回。这是“眼”“手”“心”的三重考验，在无尽的杀戮中努力存活下来吧。";
			break;
		case 2303:
			t = "环数是证明你枪法的标准，打靶模式弹无虚发枪枪有奖。";
			break;
		case 2304:
			t = "";
			break;
		case 2815:
			t = "日常任务是很重要的。";
			break;
		case 3071:
			t = "想要变强，光靠技术是不行的，快来强化武器吧。";
			break;
		case 3327:
			t = "枪法好有什么用，能杀怪就行。";
			break;
		case 3583:
			t = "这不是使命召唤，没人戴钢盔，爆头一击毙命。";
			break;
		case 3839:
			t = "你走开,让我做一个安静的杀手。";
			break;
		case 4095:
			t = "只要坚持，你也能遇到天上掉馅饼的事。";
			break;
		case 4351:
			t = "你的时间非常值钱！在线我就送！";
			break;
		}
		return t;
	}
}
