/*
 * Shared game constants: seat roles, card ranks, combination styles and weights, server message
 * codes, call and grab states, and screen states. Player, Poker and PokerType implement this
 * interface so they can use these names without qualification.
 */
package com.belsanex.landlords;

public interface Const {
	//修改工程混淆的值
	short PROGUARD_NUM = 299;	
	int PLAYER_NUM = 3;
	/**
	 * 3 players times POKER_FOR_PLAYER_NUM (17) is 51 cards, and adding POKER_FOR_LANDER_NUM (3)
	 * gives exactly POKER_NUM (54), so a full deal uses the whole deck with nothing left over.
	 */
	int POKER_NUM = 54;

	byte PLAYER_LANDER = 0;
	byte PLAYER_OTHER = 1;
	byte PLAYER_DOOR = 2;

	/**
	 * Ranks match Poker's mapping: indices 0..51 become idx >> 2, giving ranks 0..12 with 12 as
	 * the 2, and the last two indices take 13 and 14. Arrays indexed by rank are therefore sized
	 * POKER_VALUE_BIG_KING + 1 = 15.
	 */
	byte POKER_VALUE_SMALL_KING = 13;
	byte POKER_VALUE_BIG_KING = 14;
	byte POKER_VALUE_2 = 12;

	/**
	 * The weight per combination kind rises from 0 for a rocket to 20 for a single, and the steps
	 * between kinds are uneven.
	 */
	byte HW_ROCKET = 0;//权重;
	byte HW_BOMB = 1;
	byte HW_LINK = 3;
	byte HW_PLANE = 7;
	byte HW_DOUBLELINK = 9;
	byte HW_THREE = 11;
	byte HW_DOUBLE = 15;
	byte HW_SINGLE = 20;
	
	/**
	 * Message codes run 0..12 without gaps, one per server reply case.
	 */
	byte MSG_NORMAL = 0;//正常;
	byte MSG_NO_COIN_TO_ROOM = 1;//金币不足不能进入房间;
	byte MSG_EXIT_ROOM = 2;//退出房间;
	byte MSG_FEE_TIME_END = 3;//门票时间使用结束;
	byte MSG_UPDATE_FEE = 4;//更新使用门票时间;
	byte MSG_ROOM_PRIZE = 5;//更新房间内状态;
	byte MSG_COIN_ERR = 6;//金币不合法;
	byte MSG_SUPER_ITEM = 7;//补充道具，返回提示信息;
	byte MSG_GO_SHOP = 8;//返回主界面去商店购买;
	byte MSG_UP_ROOM = 9;//已经在当前准备房间内，直接匹配;
	byte MSG_BUY_CARD = 10;//购买卡成功;	
	byte MSG_CARD_USE = 11;//使用卡,但是没有卡物品给提示信息;
	byte MSG_SUPER_CARD = 12;//补充卡，返回提示信息;

	byte GRAB_STATE_WAIT = 0;
	byte GRAB_STATE_GRABING = 1;
	byte GRAB_STATE_NO_GRAB = 2;
	byte GRAB_STATE_GRAB = 3;
	byte GRAB_STATE_NULL_GRAB = 4;

	/**
	 * Styles 0..13 each name one kind of play. POKER_STYLE_NULL (14) is the value a new PokerType
	 * starts with, meaning no style has been assigned yet.
	 */
	byte POKER_STYLE_SINGLE = 0;//1个单牌 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_DOUBLE = 1;//1个对牌(2个相同点数的牌) 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_THREE = 2;//3个不带附牌的牌 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_THREE_WITH_SINGLE = 3;//3个带附牌的牌 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_THREE_WITH_DOUBLE = 4;//3个带附牌的牌 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_FOUR_WITH_SINGLE = 5;//4个带附牌的牌 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_FOUR_WITH_DOUBLE = 6;//4个带附牌的牌 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_STRAIGHT = 7;//顺子 (5~12个连续单点牌) 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_STRAIGHT_DOUBLE = 8;//连对 (3对或者跟多的连续点数牌) 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_STRAIGHT_THREE = 9;//顺子 (3个或以上个连续点数相同的牌) 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_STRAIGHT_THREE_WITH_SINGLE = 10;//顺子 (3个或以上个连续点数相同的牌)带附牌 同数量个数的单牌 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_STRAIGHT_THREE_WITH_DOUBLE = 11;//顺子 (3个或以上个连续点数相同的牌)带附牌 同数量个数的对牌(2倍顺子个数) 为1手    比较大小  value*4 + color 的大小
	byte POKER_STYLE_BOMB = 12;//炸弹;
	byte POKER_STYLE_ROCKET = 13;//火箭;
	byte POKER_STYLE_NULL = 14;

	byte POST_TYPE_0 = 0;
	byte POST_TYPE_1 = 1;
	byte POST_TYPE_2 = 2;
	byte POST_TYPE_3 = 3;
	byte POST_TYPE_4 = 4;
	byte POST_TYPE_5 = 5;

	/**
	 * The nonzero codes are distinct powers of two (1, 2, 4, 8, 16, 32, 64), declared out of
	 * order. Each one therefore has its own bit and several can share one int, while NULL (0) has
	 * no bit set.
	 */
	byte POKER_TYPE_NULL = 0;//错误;
	byte POKER_TYPE_BIGGER = 1;//大过之前人  --------->(已经接牌)表示新的牌和点数;
	byte POKER_TYPE_EAT = 8;//出完所有牌;
	byte POKER_TYPE_MAYBE = 2;//管得上别人;
	byte POKER_TYPE_BIGGEST = 32;//出最大牌;
	byte POKER_TYPE_RECYCLE = 16;//收回已出牌;
	byte POKER_TYPE_BOMB = 64;//炸弹类型;  --------->也可以表示不要;
	byte POKER_TYPE_BVALUE = 4;//大过传回来的牌(根据信息找出牌);

	byte TYPE_PRIZE_VIP = 0;
	byte TYPE_PRIZE_DAY = 1;
	byte TYPE_PRIZE_SHAKE = 2;

	/**
	 * Millisecond durations: 5*60*1000 = 300000 and 24*60*60*1000 = 86400000. Both products are
	 * computed in int and fit before they widen to long.
	 */
	long TIMES_FIVE_MINUTES = 5 * 60 * 1000;
	long TIMES_WHOLE_DAY = 24 * 60 * 60 * 1000;

	byte LP_SELF = 0;
	byte LP_PREV = 1;
	byte LP_NEXT = 2;

	byte PT_CPU = 0;//玩家类型CPU;
	byte PT_PLAYER = 1;//玩家类型人;

	byte CALL_STATE_WAIT = 0;
	byte CALL_STATE_CALLING = 1;
	byte CALL_STATE_NO_CALL = 2;
	byte CALL_STATE_CALL_1 = 3;
	byte CALL_STATE_CALL_2 = 4;
	byte CALL_STATE_CALL_3 = 5;

	int POKER_FOR_PLAYER_NUM = 17;//发放玩家手中牌的个数;
	int POKER_FOR_LANDER_NUM = 3;//地主牌数目;

	/**
	 * Screen states run 0..32 without gaps; GS_TOP and GS_TOP_LIST are separate codes.
	 */
	byte GS_READY = 0;
	byte GS_CALL_CENT = 1;//叫分;
	byte GS_GRAB = 2;//抢地主;
	byte GS_PLAYING = 3;//游戏中;
	byte GS_MENU = 4;//填写个人信息;
	byte GS_PRIZE = 5;
	byte GS_SHOP = 6;//商店;
	byte GS_TASK = 7;//任务;
	byte GS_TOP = 8;//排行;
	byte GS_HELP = 9;//帮助;
	byte GS_OPTION = 10;//设置;
	byte GS_TO_END = 11;//结束提示;
	byte GS_END = 12;
	byte GS_SELECT_HEAD = 13;
	byte GS_INFO = 14;
	byte GS_LOGO = 15;
	byte GS_RES = 16;
	byte GS_ROOM_INFO = 17;
	byte GS_BAG = 18;
	byte GS_MSG = 19;
	byte GS_TOP_LIST = 20;//排行;
	byte GS_BOOK_ROOM = 21;//预约宴会厅;
	byte GS_SUB_ROOM = 22;
	byte GS_GUESS = 23;
	byte GS_RUB = 24;
	byte GS_SHAKE = 25;//摇一摇;
	byte GS_SIGN = 26;//签到;
	byte GS_SIGN_PACKAGE = 27;//签到 礼包;
	byte GS_FEST_DETAILS = 28;
	byte GS_PROTOCOL = 29;
	byte GS_OTC_PRIZE = 30;
	byte GS_LUCK_GIFT = 31;
	byte GS_SUPER_GIFT = 32;
}
