package com.jallatro.tools;

import com.jallatro.battle.BattleEndReason;
import com.jallatro.config.GameManager;

public final class GameConfig
{
	public static final String[] itemNamesEn     = new String[] {"Medical", "RPG", "ArmorBullet", "Dope",};
	public static final String[] itemNames       = new String[] {"医疗包", "手雷", "穿甲弹", "能量剂"};
	public static final String[] weaponNames;
	public static final String[] missionTitles;
	public static final String[] bossNames;
	public static String[]       stageNames;
	public static String[]       difficultyNames;
	public static int[][][][]    enemySpawnTables;
	public static int[][][][]    frameData;                                                                                   // 解锁难度需要条件
	private static final long[]  cooldownMillis;
	public static final String[] achievementNames;
	public static final String[] failReasonTexts;
	public static int            rewardIndex     = 0;
	public static float          bonusRate       = 0;
	public static float          damageBonus     = 0f;
	public static float          healBonus       = 0f;
	public static boolean        musicEnabled    = true;
	public static boolean        hintsEnabled    = true;
	public static boolean        shadowsEnabled  = true;
	public static float          baseFactor      = 0.5f;
	public static float          jumpHeight      = 1.0f;
	public static float          difficultyFactor = 1.0f;

	public static float getTotalFactor()
	{
		// The three factors multiply, so with the defaults 0.5, 1.0 and 1.0 the total is 0.5.
		return baseFactor * jumpHeight * difficultyFactor;
	}

	public static long getUnlockTime(int level)
	{
		// Levels beyond the table reuse the last value, so the table must not be empty. A negative
		// level would index out of range.
		if (level < cooldownMillis.length)
		{
			return cooldownMillis[level];
		}
		return cooldownMillis[cooldownMillis.length - 1];
	}

	public static String buildUnlockHint(byte difficulty, int stageIndex)
	{
		// frameData is indexed as [difficulty][0][stage], and each entry holds the unlock kind
		// followed by its parameter.
		return "解锁" + difficultyNames[difficulty] + "需要" +
				getUnlockDescription(frameData[difficulty][0][stageIndex][0], frameData[difficulty][0][stageIndex][1]);
	}

	public static String getRewardName(int type, int id)
	{
		String result = "";
		switch (type)
		{
		case 0:
			result = "钞票";
			break;
		case 1:
			if (id >= 0 && id < itemNames.length)
			{
				result = itemNames[id];
			}
			break;
		case 2:
			// Weapon index 0 is rejected here, unlike the item check above, so it yields an empty
			// name.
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

	public static String getTaskDescription(int level, int stage, int index)
	{
		int type = enemySpawnTables[level][stage][index][0];
		int data = enemySpawnTables[level][stage][index][1];
		// Types up to 0 use the title as is; 1 to 11 format the raw number; 12 to 14 use it as a
		// boss index; 15 packs a count and item index, e.g. 203 gives count 3 of itemNames[2]. A
		// negative type would index out of range.
		return type <= 0 ? missionTitles[type]
				: (type < 12 ? String.format(missionTitles[type], data)
						: (type < 15 ? String.format(missionTitles[type], bossNames[data])
								: (type == 15 ? String.format(missionTitles[type], data % 100, itemNames[data / 100])
										: "难度：" + level + "  关卡：" + stage + "  任务：" + index)));
	}

	public static final String getGoalText(final int goalType, final int goalTag, final int target, final int count)
	{
		String t = "";
		// The two arguments are OR-ed into one key, so callers must pass bit patterns that do not
		// overlap; for example goalType 512 with goalTag 1 gives 513. Keys with no case yield an
		// empty string.
		switch (goalType | goalTag)
		{
		case 2:
			t = "拥有" + count + "钞票";
			break;
		case 256:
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
			// The count is in seconds; 150 shows as 2 minutes because integer division truncates.
			t = "在线时间达到" + count / 60 + "分钟";
			break;
		}
		return t;
	}

	public static boolean isLevelName(String name)
	{
		boolean result = false;
		if (name != null)
		{
			// Matching ignores case; a null name always returns false.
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
		// Multiplying by length minus one means the last entry is never picked; with an array of
		// one element the index is always 0.
		return achievementNames[(int) (Math.random() * (achievementNames.length - 1))];
	}

	public static String getUnlockDescription(int difficultyId, int stageId)
	{
		if (difficultyId == 0)
		{
			return "完成上一关";
		}
		else if (difficultyId == 1)
		{
			// The stage id packs difficulty and stage: 20005 means difficultyNames[2] and
			// stageNames[5].
			return "完成" + difficultyNames[stageId / 10000] + "难度'" + stageNames[stageId % 10000] + "'";
		}
		else if (difficultyId == 2)
		{
			return "等级达到" + stageId;
		}
		else if (difficultyId == 3)
		{
			// The current collected count is read from live state each call, so the text can
			// change between calls.
			return "收集 " + GameManager.getStateData().getCollectedCount() + "/" + stageId;
		}
		return "解锁任务：" + difficultyId + "  参数：" + stageId;
	}

	public static final String getRewardTip(final int goalType, final int goalTag, final int target)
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

	public static final String getTierTip()
	{
		String r = failReasonTexts[0];
		// Case values come from the ordinal map, not the raw ordinal, so reordering
		// BattleEndReason does not change which text is chosen. GiveUp maps to 5, which keeps the
		// first fail text.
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

	private static int[] cachedTable;

	// Lazily builds the switch table for BattleEndReason ordinals.
	private static int[] getEnumOrdinalMap()
	{
		// The table is built once and cached; a concurrent first call may build it twice, which is
		// harmless since both builds fill identical values. Ordinals without an entry stay 0 and
		// fall through to the default text.
		int[] local = cachedTable;
		if (local == null)
		{
			local = new int[BattleEndReason.values().length];
			try
			{
				// Each lookup is guarded separately so a constant missing from BattleEndReason at
				// run time skips only its own entry instead of failing the whole table.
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

	public static final String getItemIconName(int type, int id)
	{
		return type == 0 ? "Item_Icon_Money" :
				type == 1 ? "Item_Icon_" + itemNamesEn[id] : type == 3 ? "Item_Icon_EXP" :
						type == 4 ? "Item_Icon_VIP" : type == 6 ? "Item_Icon_CJ" :
								type == 8 ? "Item_Icon_LuckyBullets" : type == 9 ? "Item_Icon_Endless_Ticket" : "Item_Icon_Money";
	}

	public static final String getItemFlavorText(final int goalType, final int goalTag, final int target)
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
			// Both branches give the same text, so the weapon index does not affect the result for
			// this key.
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
