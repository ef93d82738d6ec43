package com.jallatro.tools;

// Static game settings, tuning values, lookup tables and text resources.
public final class GameConfig {

    /**
     * Private and not initialized here, so it stays null until this class assigns it.
     */
    private static int[] scratchValues;
    /**
     * Float fields default to 0f until assigned, so anything that multiplies by scaleX or scaleY
     * before they are set gets 0.
     */
    public static float scaleX;
    public static float scaleY;
    public static int rewardIndex = 0;
    public static float bonusRate = 0f;
    public static float damageBonus = 0f;
    public static float healBonus = 0f;

    public static int startBalance = 1058;
    public static int killCount = 0;
    public static float gravity = 0f;
    public static float friction = 0f;
    public static boolean musicEnabled = true;
    /**
     * A separate flag from musicEnabled; toggling one does not change the other.
     */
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
    /**
     * Public and not final, so any class can replace or edit this two-element array, and every
     * reader sees the change.
     */
    public static int[] gridSize = {20, 20};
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

    /**
     * Declared final without an initializer, so Java requires it to be assigned exactly once
     * during class initialization; the reference is then fixed, but the array elements can still
     * be changed.
     */
    public static final int[][] bonusRules;

    public static final int[][][] levelSpawnData;

    public static final String[] rewardNames;

    public static int currentLevel;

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
     * Not final, unlike animationData, so the whole table can be swapped at run time.
     */
    public static int[][][][] enemySpawnTables;

    public static int[][][][] frameData;

    /**
     * Final, like the other blank finals here; only the reference is fixed, so code that writes
     * into the nested arrays changes them for every reader.
     */
    public static final int[][][][] animationData;

    public static String[] mapNames;

    public static float[][] statGrowthTable;

    /**
     * The only private final table here, so it can be read and changed only inside this class.
     */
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

    /**
     * Mutable and shared: every caller reads and writes the same static arrays, so changes carry
     * across screens until the values are reset.
     */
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

}
