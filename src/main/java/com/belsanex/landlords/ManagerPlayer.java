/*
 * Deals and bids for a three-player card game, and sorts a set of played cards into a numbered
 * pattern. A single shared instance holds the 54-entry deck, the three linked players and the
 * current, lander and grab-lander pointers. A round runs in this order: shuffle (which may
 * pre-place chosen cards through initHandCard and setInitCard), deal, getRandLander, then callCent
 * or grabLander on each turn, and getLandPoker to hand the last three cards to whoever is current.
 * Card lists stay sorted high to low by sortPoker, and checkPokerType, getPokerListNum and the
 * straight tests all rely on that order. Scores, coins and the call score are written through
 * GameView.setValue and read through GameView.getValue, not used directly.
 */
package com.belsanex.landlords;

import android.os.Build;

import java.lang.reflect.Array;
import java.util.Vector;

public class ManagerPlayer implements Const {
    /**
     * The single shared instance; getInstance creates it on first use and clearManager drops it.
     */
    static ManagerPlayer mMagager;
    boolean bBodyGrab;
    int iCallScore;
    long iDoubleScore;
    int iDoubleWinCoin;
    long iLighting;
    int iPoints;
    long iRecordPoker;
    int iRoomIdx;
    int iRoomTypeId;
    int iScoreMin;
    int iScoreWin;
    int iSignDayNum;
    int iSubRoomIdx;
    int iSuccScore;
    long iTreasure;
    int iVipMoney;
    long iVipScore;
    /**
     * Card ids 0..53. After shuffle, slices 0-16, 17-33 and 34-50 are the three hands that deal
     * hands out, and 51-53 are the extra cards that getLandPoker gives away.
     */
    public int[] pokers = null;
    public Player[] players = null;
    public Player currPlayer = null;
    public Player lander = null;
    public Player grabLander = null;
    boolean bRepeatPay = true;
    int iExchangeFeeNum = 0;
    int iExchangeFeeLimitNum = 0;
    final byte ITEM_TYPE_NUM = (byte) 16;
    int[] iItemNum = new int[this.ITEM_TYPE_NUM];
    int[] iDayUseItem = new int[6];
    int[] iUseItemNum = new int[this.ITEM_TYPE_NUM];
    int[] iGetItemNum = new int[this.ITEM_TYPE_NUM];
    int iCoin = 0;
    int ibuyScoreCoin = 0;
    int iRocketBombNum = 0;
    int iPlayerWinNum = 0;
    int iRandWin = 10;
    int iRandLose = 10;
    int iPrizeNum = 5;
    int iFreeCoinNum = 5;
    int iPrizeCoin = 200;
    int iGuessWinCoin = 0;
    /**
     * Sixteen rows of two entries. The constructor sets every entry to 10, and initHandCard reads
     * column 1 of the row picked by the view as a chance out of 100.
     */
    int[][] iRandWins = ((int[][]) Array.newInstance(Integer.TYPE, new int[]{16, 2}));
    int[][] iRoomCoinNum = ((int[][]) Array.newInstance(Integer.TYPE, new int[]{16, 2}));
    int iDoubleStart = 0;
    int iDoubleFee = 0;
    int iDoubleWinNum = 0;
    int iDoubleMax = 0;
    int iDoubleCoinMax = 0;
    int iDoublePlayCount = 0;
    int iWinSetFee = 20;
    int iLostSetFee = 10;
    boolean bGetCoinSrc = false;
    int iCoinSrc = 2000;
    int iCoinWin = 0;
    int iCoinPrize = 0;
    int iCoinRoomPrize = 0;
    int iVipBuyCount = 0;
    String sid = "0";
    byte[] iPrizeValue = new byte[]{(byte) 1, (byte) 1, (byte) 1};
    int[] iSignValue = new int[7];
    boolean iSignDayOn = false;
    boolean btnSignOn = false;
    boolean bShowProtocol = true;
    boolean bEnterGameOnce = true;
    boolean bOctoberPrizeOpen = false;
    boolean bFirstEnterGame = true;
    boolean bDayFirstWin = true;
    boolean bLoadGameOnce = true;
    int dc = 259;
    boolean bWin = false;
    int iTop = 0;
    int iWinNum = 0;
    int iFightNum = 0;
    int iRoomId = 0;
    int iRoundId = 0;
    int iFee = 0;
    boolean bJoin = false;
    String strExchangeTel = null;
    byte iExchangeType = (byte) 0;
    CMsg currMsg = null;
    /**
     * Number of cards already fixed at the front of each player's 17-card slice of pokers.
     * setInitCard raises it, and initRestCard shuffles only around those fixed cards.
     */
    int[] iCPos = new int[3];
    int iScore;
    int[] iCoins_idx;
    long iVip;
    int iGetPrizeDay;

    /**
     * Builds the deck in id order and three players. Player 0 gets type 1, which callCent and
     * grabLander log as "p", while type 0 logs as "cpu".
     */
    ManagerPlayer() {
        this.iPlayerWinNum = 0;
        this.pokers = new int[54];
        for (int i = 0; i < 54; i++) {
            this.pokers[i] = i;
        }
        this.players = new Player[3];
        for (int i2 = 0; i2 < 3; i2++) {
            this.players[i2] = new Player();
        }
        this.players[0].type = (byte) 1;
        this.players[0].iHeadIdx = (byte) 2;
        this.players[0].name = Build.MODEL;
        this.iScore = GameView.setValue(0);
        this.iCoins_idx = new int[299];
        // 259 + 1741 gives 2000, which goes through GameView.setValue before setCoin copies it
        // into every slot.
        setCoin(GameView.setValue(this.dc + 1741));
        this.iVip = 0;
        this.iGetPrizeDay = 1;
        this.iFreeCoinNum = 5;
        this.iDoubleStart = GameView.setValue(6000);
        // Both columns of each row start at 10, matching the iRandWin and iRandLose defaults.
        for (int i3 = 0; i3 < this.iRandWins.length; i3++) {
            this.iRandWins[i3][0] = 10;
            this.iRandWins[i3][1] = 10;
        }
    }

    static void clearManager() {
        mMagager = null;
    }

    /**
     * Lazy creation; after clearManager the next call builds a fresh instance with starting coins
     * and a new deck.
     */
    static ManagerPlayer getInstance() {
        if (mMagager != null) {
            return mMagager;
        }
        mMagager = new ManagerPlayer();
        return mMagager;
    }

    /**
     * Records the current player's bid and returns a code for the next step. score indexes a
     * four-entry table that maps bids 0..3 to call states 2..5, so any other value throws
     * ArrayIndexOutOfBoundsException. currPlayer and its nextPlayer link must already be set, as
     * getRandLander does.
     */
    public int callCent(int score) {
        int nextState;
        System.out.println(new StringBuilder("callCent player is:").append(this.currPlayer.type == (byte) 0 ? "cpu" : "p").append(" -- ").append(score).toString());
        this.currPlayer.iCallState = new int[]{2, 3, 4, 5}[score];
        // Only the top bid of 3 makes the caller the lander. It returns 4 when the next player
        // sits at call state 2, the state a bid of 0 sets, and 1 otherwise.
        if (score == 3) {
            this.currPlayer.bLander = true;
            this.lander = this.currPlayer;
            if (this.currPlayer.nextPlayer.iCallState == 2) {
                nextState = 4;
            } else {
                nextState = 1;
            }
        } else if (this.currPlayer.nextPlayer.iCallState == 0) {
            nextState = 0;
        } else {
            nextState = 2;
        }
        return nextState;
    }

    /**
     * Sorts a played hand into a PokerType with a type code, main value, length and optional
     * kicker values. The list must be sorted high to low as sortPoker leaves it, because the cases
     * compare the first and fourth cards and run counting needs equal values side by side. An
     * empty list returns the new PokerType untouched, and a hand that matches no case keeps
     * whatever the PokerType constructor set.
     */
    public PokerType checkPokerType(Vector<Poker> controlCardPokers) {
        int pos = 0;
        PokerType pt = new PokerType();
        if (controlCardPokers.size() == 0) {
            return pt;
        }
        if (controlCardPokers.size() == 1) {
            pt.type = (byte) 0;
            pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
            pt.len = 0;
        } else if (controlCardPokers.size() == 2) {
            if (((Poker) controlCardPokers.elementAt(0)).value == ((Poker) controlCardPokers.elementAt(1)).value) {
                pt.type = (byte) 1;
                pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
            } else if (((Poker) controlCardPokers.elementAt(0)).value == 14 && ((Poker) controlCardPokers.elementAt(1)).value == (byte) 13) {
                pt.type = (byte) 13;
            }
        } else if (controlCardPokers.size() == 3) {
            if (numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(0).value) == 3) {
                pt.type = (byte) 2;
                pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
            }
        } else if (controlCardPokers.size() == 4) {
            if (numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(0).value) == 4) {
                pt.type = (byte) 12;
                pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
            } else if (numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(0).value) == 3) {
                pt.type = (byte) 3;
                pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
                pt.setWithValues(new int[]{((Poker) controlCardPokers.elementAt(3)).value});
            } else if (numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(3).value) == 3) {
                pt.type = (byte) 3;
                pt.value = ((Poker) controlCardPokers.elementAt(3)).value;
                pt.setWithValues(new int[]{((Poker) controlCardPokers.elementAt(0)).value});
            }
        } else {
            // Handles a triple with a pair in both sorted layouts: 9,9,9,4,4 gives type 4, value 9
            // and kicker 4. Other five-card hands fall through to the run-based checks.
            if (controlCardPokers.size() == 5) {
                if (numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(0).value) == 3 && numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(3).value) == 2) {
                    pt.type = (byte) 4;
                    pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
                    pt.setWithValues(new int[]{((Poker) controlCardPokers.elementAt(3)).value});
                    return pt;
                } else if (numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(3).value) == 3 && numberOfPokerList(controlCardPokers, controlCardPokers.elementAt(0).value) == 2) {
                    pt.type = (byte) 4;
                    pt.value = ((Poker) controlCardPokers.elementAt(3)).value;
                    pt.setWithValues(new int[]{((Poker) controlCardPokers.elementAt(0)).value});
                    return pt;
                }
            }
            int i;
            int[] vVData = new int[16];
            int[] vDNum = new int[16];
            int[] nums = new int[5];
            // Splits the hand into runs of equal values. vVData and vDNum receive each run's value
            // and length, nums[k] counts runs of length k+1, and nums[4] becomes 1 when 13 and 14
            // both appear as singles. There is room for 16 runs.
            int n = getPokerListNum(controlCardPokers, vVData, vDNum, nums);
            System.out.println(" checkPokerType = n" + n);
            // Each nested test negates one pattern, so a hand lands in the innermost else whose
            // pattern fits. The order is: only singles in a straight (type 7), only pairs in a
            // double straight (type 8), then only triples with consecutive values (type 9).
            if (nums[1] != 0 || nums[2] != 0 || nums[3] != 0 || nums[4] != 0 || !isStraight(controlCardPokers)) {
                if (nums[1] <= 0 || nums[0] != 0 || nums[2] != 0 || nums[3] != 0 || nums[4] != 0 || !isDoubleStraight(controlCardPokers)) {
                    if (nums[2] <= 0 || nums[0] != 0 || nums[1] != 0 || nums[3] != 0 || nums[4] != 0 || !isThreeStraight(vVData, vDNum, n)) {
                        // Consecutive triples with one kicker card per triple, where a pair counts
                        // as two kickers. For 7,5,4,4,4,3,3,3 the runs are 7/1, 5/1, 4/3 and 3/3,
                        // so nums[0]=2 equals nums[2]=2. That gives type 10, value 4, length 2 and
                        // kickers {7,5}.
                        if (nums[3] == 0 && nums[4] == 0 && isThreeStraight(vVData, vDNum, n) && nums[0] + (nums[1] * 2) == nums[2]) {
                            for (i = 0; i < n; i++) {
                                if (vDNum[i] == 3) {
                                    pt.value = vVData[i];
                                    break;
                                }
                            }
                            // The condition above made the triple count equal to singles plus
                            // twice the pairs, so valueList fills exactly.
                            int[] valueList = new int[nums[2]];
                            int j = 0;
                            i = 0;
                            while (i < n) {
                                if (vDNum[i] == 1) {
                                    pos = j + 1;
                                    valueList[j] = vVData[i];
                                    j = pos;
                                } else if (vDNum[i] == 2) {
                                    pos = j + 1;
                                    valueList[j] = vVData[i];
                                    j = pos + 1;
                                    valueList[pos] = vVData[i];
                                }
                                i++;
                            }
                            pt.len = nums[2];
                            pt.type = (byte) 10;
                            pt.setWithValues(valueList);
                        } else if (nums[1] <= 0 || nums[2] <= 0 || nums[0] != 0 || nums[3] != 0 || nums[4] != 0 || nums[1] != nums[2] || !isThreeStraight(vVData, vDNum, n)) {
                            // One four-of-a-kind plus two extra cards, as two singles or one pair.
                            // A pair is written twice, so valueList always gets two entries.
                            if (nums[3] == 1 && (nums[1] * 2) + nums[0] == 2 && nums[2] == 0 && nums[4] == 0) {
                                for (i = 0; i < n; i++) {
                                    if (vDNum[i] == 4) {
                                        pt.value = vVData[i];
                                        break;
                                    }
                                }
                                int[] valueList = new int[2];
                                int j = 0;
                                i = 0;
                                while (i < n) {
                                    if (vDNum[i] == 1) {
                                        pos = j + 1;
                                        valueList[j] = vVData[i];
                                        j = pos;
                                    } else if (vDNum[i] == 2) {
                                        pos = j + 1;
                                        valueList[j] = vVData[i];
                                        j = pos + 1;
                                        valueList[pos] = vVData[i];
                                    }
                                    i++;
                                }
                                pt.type = (byte) 5;
                                pt.setWithValues(valueList);
                            } else if (nums[1] == 2 && nums[3] == 1 && nums[0] == 0 && nums[2] == 0 && nums[4] == 0) {
                                for (i = 0; i < n; i++) {
                                    if (vDNum[i] == 4) {
                                        pt.value = vVData[i];
                                        break;
                                    }
                                }
                                int[] valueList = new int[nums[1]];
                                int j = 0;
                                i = 0;
                                while (i < n) {
                                    if (vDNum[i] == 2) {
                                        pos = j + 1;
                                        valueList[j] = vVData[i];
                                        j = pos;
                                    }
                                    i++;
                                }
                                pt.type = (byte) 6;
                                pt.setWithValues(valueList);
                            }
                        } else {
                            // The value is the first triple in sorted order, so the highest. The
                            // kickers are the pair values, one per triple.
                            for (i = 0; i < n; i++) {
                                if (vDNum[i] == 3) {
                                    pt.value = vVData[i];
                                    break;
                                }
                            }
                            int[] valueList = new int[nums[2]];
                            int j = 0;
                            i = 0;
                            while (i < n) {
                                if (vDNum[i] == 2) {
                                    pos = j + 1;
                                    valueList[j] = vVData[i];
                                    j = pos;
                                }
                                i++;
                            }
                            pt.len = nums[2];
                            pt.type = (byte) 11;
                            pt.setWithValues(valueList);
                        }
                    } else {
                        // Keeps the top card's value, with the number of triples as length.
                        pt.len = nums[2];
                        pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
                        pt.type = (byte) 9;
                    }
                } else {
                    // Type 8 stores the number of pairs as its length, and type 7 below stores the
                    // number of cards.
                    pt.type = (byte) 8;
                    pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
                    pt.len = nums[1];
                }
            } else {
                pt.type = (byte) 7;
                pt.value = ((Poker) controlCardPokers.elementAt(0)).value;
                pt.len = nums[0];
            }
        }
        return pt;
    }

    /**
     * The computer bids 3 when value is at least 8, and 0 otherwise.
     */
    public int cpuCallCent(int value) {
        return callCent(value >= 8 ? 3 : 0);
    }

    /**
     * The computer always declines to grab.
     */
    public int cpuGrab() {
        return grabLander(Boolean.valueOf(false));
    }

    /**
     * Gives each player the 17 cards of its slice of pokers, so shuffle must run first, and leaves
     * 51-53 for getLandPoker. Each hand is reset, filled with state-0 cards and sorted.
     */
    void deal() {
        int i;
        for (i = 0; i < 3; i++) {
            this.players[i].reset();
            int idx = i * 17;
            for (int j = 0; j < 17; j++) {
                Poker p = new Poker(this.pokers[idx + j]);
                p.state = (byte) 0;
                this.players[i].pokerList.addElement(p);
            }
            sortPoker(this.players[i].pokerList);
        }
    }

    /**
     * Picks two opponents from an eight-entry table, where entries 1, 3, 5 and 7 get sex 1 and the
     * rest 0. When the player's own score reads zero or less, their scores are small random
     * numbers. Otherwise they are the player's score or iSuccScore plus a random amount.
     */
    void enterRoom() {
        String[] playerNames = new String[]{"逍遥", "灵儿", "不二", "西施", "樱木", "日香", "羽良", "貂蝉"};
        byte[] playerSexs = new byte[8];
        playerSexs[1] = (byte) 1;
        playerSexs[3] = (byte) 1;
        playerSexs[5] = (byte) 1;
        playerSexs[7] = (byte) 1;
        this.players[0].reset();
        this.players[1].reset();
        this.players[2].reset();
        int headIdx = GameView.getRand(8);
        this.players[1].iHeadIdx = (byte) headIdx;
        this.players[1].name = playerNames[headIdx];
        this.players[1].iSex = playerSexs[headIdx];
        if (GameView.getValue(this.iScore) <= 0) {
            this.players[1].iMachineScore = GameView.getRand(20);
        } else {
            this.players[1].iMachineScore = GameView.getValue(this.iScore) + GameView.getRand(10000);
        }
        if (GameView.getValue(this.iScore) <= 0) {
            this.players[1].iMachineSuccScore = GameView.getRand(20);
        } else {
            this.players[1].iMachineSuccScore = this.iSuccScore + GameView.getRand(5000);
        }
        // offset of 1..7 so the second opponent never gets the same head as the first
        headIdx++;
        // The & 7 keeps the index inside the eight-entry tables. A first head of 6 and a draw of 3
        // give (7 + 3) & 7 = 2.
        headIdx = (headIdx + GameView.getRand(7)) & 7;
        this.players[2].iHeadIdx = (byte) headIdx;
        this.players[2].name = playerNames[headIdx];
        this.players[2].iSex = playerSexs[headIdx];
        if (GameView.getValue(this.iScore) <= 0) {
            this.players[2].iMachineScore = GameView.getRand(20);
        } else {
            this.players[2].iMachineScore = GameView.getValue(this.iScore) + GameView.getRand(10000);
        }
        if (GameView.getValue(this.iScore) <= 0) {
            this.players[2].iMachineSuccScore = GameView.getRand(20);
        } else {
            this.players[2].iMachineSuccScore = this.iSuccScore + GameView.getRand(500);
        }
    }

    /**
     * Adds cards 51-53 to whoever currPlayer is, so it must be set. The cards are marked with
     * state 2, and the hand is re-sorted.
     */
    public void getLandPoker() {
        for (int i = 51; i < 51 + 3; i++) {
            Poker p = new Poker(this.pokers[i]);
            p.state = (byte) 2;
            this.currPlayer.pokerList.addElement(p);
        }
        sortPoker(this.currPlayer.pokerList);
    }

    /**
     * Copies the card values into an int array and delegates to the array overload.
     */
    public int getPokerListNum(Vector<Poker> cards, int[] vValue, int[] vDaxiao, int[] pV_num) {
        int[] pokerNum = new int[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            pokerNum[i] = cards.elementAt(i).value;
        }
        return getPokerListNum(pokerNum, vValue, vDaxiao, pV_num);
    }

    /**
     * Counts runs in a sorted value array. The input must be non-empty, since vValue[0] is read
     * first, and equal values must be adjacent. The output arrays need a slot for every run, and a
     * run of more than five equal values would index past a five-entry pV_num. Example: {5,5,5,3}
     * gives runs (5,3) and (3,1), pV_num {1,0,1,0,0}, and returns 2.
     */
    public int getPokerListNum(int[] vValue, int[] vValue_value, int[] vValue_len, int[] pV_num) {
        System.out.println("[getPokerListNum()] with list");
        int i = 1;
        byte p_Cnt = (byte) 0;
        int n = vValue.length;
        int value = vValue[0];
        for (int x = 0; x < pV_num.length; x++) {
            pV_num[x] = 0;
        }
        int len = 0;
        // len counts repeats after the first card, so a run's length is len + 1 and it is tallied
        // in pV_num[len].
        while (i < n) {
            if (vValue[i] == value) {
                len++;
            } else {
                byte p_Cnt2 = (byte) (p_Cnt + 1);
                vValue_value[p_Cnt] = value;
                vValue_len[p_Cnt] = len + 1;
                pV_num[len] = pV_num[len] + 1;
                value = vValue[i];
                len = 0;
                p_Cnt = p_Cnt2;
            }
            i++;
        }
        // The last run never meets a different value inside the loop, so it is closed here.
        vValue_value[p_Cnt] = value;
        p_Cnt = (byte) (p_Cnt + 1);
        vValue_len[p_Cnt - 1] = len + 1;
        pV_num[len] = pV_num[len] + 1;
        // both jokers among the singles count as a rocket
        if (pV_num[0] >= 2 && numberOfPokerList(vValue_value, 13) == 1 && numberOfPokerList(vValue_value, 14) == 1) {
            pV_num[4] = 1;
        }
        return p_Cnt;
    }

    /**
     * Links the players in both directions into the ring 0, 1, 2 and back to 0. It then starts
     * with a random player, marked with call state 1 and made current.
     */
    void getRandLander() {
        int index = GameView.getRand(3);
        System.out.println("getRandLander player " + index + " is lander");
        this.players[index].iCallState = 1;
        this.players[0].prePlayer = this.players[2];
        this.players[0].nextPlayer = this.players[1];
        this.players[1].nextPlayer = this.players[2];
        this.players[1].prePlayer = this.players[0];
        this.players[2].nextPlayer = this.players[0];
        this.players[2].prePlayer = this.players[1];
        setCurrPlayer(this.players[index]);
    }

    /**
     * Handles a grab or a decline by the current player and moves the turn. It returns 2 when
     * grabbing ends and 3 when a grab skips the next player. Otherwise it returns 1, and in most
     * of these paths the new current player's grab state is set to 1.
     */
    public int grabLander(Boolean isGrab) {
        System.out.println(new StringBuilder("grabLander player is:").append(this.currPlayer.type == (byte) 0 ? "cpu" : "p").append(" -- ").append(isGrab).toString());
        int result = 1;
        if (isGrab.booleanValue()) {
            // A grab doubles iCallScore, read and written back through GameView: 3 becomes 6, and
            // a second grab gives 12.
            this.iCallScore = GameView.setValue(GameView.getValue(this.iCallScore) << 1);
            this.bBodyGrab = true;
            this.grabLander = this.currPlayer;
            this.currPlayer.iGrabState = 3;
            // A bidder who grabs back keeps the lander role and ends the round.
            if (this.currPlayer.bLander) {
                this.lander = this.currPlayer;
                setCurrPlayer(this.currPlayer);
                result = 2;
            } else if (this.currPlayer.nextPlayer.iGrabState == 0 && (this.currPlayer.nextPlayer.iCallState == 0 || this.currPlayer.nextPlayer.iCallState == 5)) {
                setCurrPlayer(this.currPlayer.nextPlayer);
                this.currPlayer.iGrabState = 1;
            } else {
                this.currPlayer.nextPlayer.iGrabState = 4;
                setCurrPlayer(this.currPlayer.nextPlayer.nextPlayer);
                this.currPlayer.iGrabState = 1;
                result = 3;
            }
        } else {
            this.currPlayer.iGrabState = 2;
            // A declining bidder passes the role to the last player who grabbed. setCurrPlayer
            // dereferences grabLander, so it must be set on this path.
            if (this.currPlayer.bLander) {
                System.out.println("地主不 抢地主");
                this.currPlayer.bLander = false;
                setCurrPlayer(this.grabLander);
                this.lander = this.grabLander;
                this.currPlayer.bLander = true;
                result = 2;
            } else if (this.currPlayer.nextPlayer.bLander) {
                // If anyone grabbed, the bidder gets one more turn. Otherwise the bidder is final.
                if (this.bBodyGrab) {
                    setCurrPlayer(this.currPlayer.nextPlayer);
                    this.currPlayer.iGrabState = 1;
                    result = 1;
                } else {
                    setCurrPlayer(this.currPlayer.nextPlayer);
                    result = 2;
                }
            } else if (this.currPlayer.nextPlayer.iGrabState == 0 && (this.currPlayer.nextPlayer.iCallState == 0 || this.currPlayer.nextPlayer.iCallState == 5)) {
                setCurrPlayer(this.currPlayer.nextPlayer);
                this.currPlayer.iGrabState = 1;
            } else if (this.bBodyGrab) {
                setCurrPlayer(this.currPlayer.nextPlayer.nextPlayer);
                this.currPlayer.iGrabState = 1;
                result = 1;
            } else {
                setCurrPlayer(this.currPlayer.nextPlayer.nextPlayer);
                result = 2;
            }
        }
        return result;
    }

    /**
     * May pre-place strong cards before the rest is shuffled. win comes from column 1 of the
     * chosen iRandWins row only when iPlayerWinNum is -1. The flag is reset to 0 at the end, so
     * the boost applies to a single deal.
     */
    void initHandCard() {
        int i;
        this.iCPos[0] = 0;
        this.iCPos[1] = 0;
        this.iCPos[2] = 0;
        int win = this.iPlayerWinNum == -1 ? this.iRandWins[GameActivity.instance.mGameView.getWinRandIdx()][1] : 0;
        if (GameView.getRand(100) < win) {
            // In a boosted deal there is a 30 in 100 draw to give player 0 both cards of values 13
            // and 14. There is also a 60 in 100 draw to give player 0 four of a value drawn by
            // GameView.getRand(13).
            if (GameView.getRand(100) < 30) {
                setInitCard(0, 13, 1);
                setInitCard(0, 14, 1);
            }
            if (GameView.getRand(100) < 60) {
                i = GameView.getRand(13);
                setInitCard(0, i, 4);
                if (this.iPlayerWinNum != -1) {
                    int x = 0;
                    if (GameView.getRand(100) < 90) {
                        x = GameView.getRand(13);
                        if (x == i) {
                            // If player 1's draw repeats player 0's value, the next value up is
                            // used instead, or 11 when that value is 12.
                            if (i == 12) {
                                setInitCard(1, 11, 4);
                            } else {
                                setInitCard(1, i + 1, 4);
                            }
                        } else {
                            setInitCard(1, x, 4);
                        }
                    }
                }
            }
        }
        // The unfixed cards are shuffled around the fixed ones.
        initRestCard();
        if (this.iPlayerWinNum == -1) {
            this.iPlayerWinNum = 0;
        }
    }

    /**
     * Shuffles only the cards setInitCard did not fix. A logical index 0..len-1 maps into pokers
     * by starting after player 0's fixed cards and jumping over the fixed blocks at 17 and 34.
     * With iCPos {2,4,0}, logical 15 gives 2 + 15 = 17, which is at least 17, so it moves on by 4
     * to 21.
     */
    void initRestCard() {
        int len = ((54 - this.iCPos[0]) - this.iCPos[1]) - this.iCPos[2];
        for (int i = 0; i < len; i++) {
            int j = GameView.getRand(len);
            int indexCPos1 = this.iCPos[0] + i;
            if (this.iCPos[0] + i >= 17) {
                indexCPos1 += this.iCPos[1];
            }
            if ((this.iCPos[0] + i) + this.iCPos[1] >= 34) {
                indexCPos1 += this.iCPos[2];
            }
            int indexCPos2 = this.iCPos[0] + j;
            if ((this.iCPos[0] + j) >= 17) {
                indexCPos2 += this.iCPos[1];
            }
            if (((this.iCPos[0] + j) + this.iCPos[1]) >= 34) {
                indexCPos2 += this.iCPos[2];
            }
            int temp = this.pokers[indexCPos1];
            this.pokers[indexCPos1] = this.pokers[indexCPos2];
            this.pokers[indexCPos2] = temp;
        }
    }

    /**
     * Checks pairs stepping down by one, with at least six cards and a top value below 12. Each
     * step reads index i + 1, so the count must be even, which checkPokerType ensures by calling
     * it only for all-pair hands.
     */
    public boolean isDoubleStraight(Vector<Poker> pokerList) {
        if (pokerList.size() < 6 || ((Poker) pokerList.elementAt(0)).value >= (byte) 12) {
            return false;
        }
        byte b = ((Poker) pokerList.elementAt(0)).value;
        byte value1 = ((Poker) pokerList.elementAt(0)).value;
        if (value1 != ((Poker) pokerList.elementAt(1)).value) {
            return false;
        }
        for (int i = 2; i < pokerList.size(); i += 2) {
            if (((Poker) pokerList.elementAt(i)).value != ((Poker) pokerList.elementAt(i + 1)).value) {
                return false;
            }
            // b holds the previous pair's value, and each pair must be exactly one lower, as in
            // 7,7,6,6,5,5.
            if (b != ((Poker) pokerList.elementAt(i)).value + 1) {
                return false;
            }
            b = ((Poker) pokerList.elementAt(i)).value;
        }
        return true;
    }

    /**
     * Each card must be exactly one below the card before it, with at least five cards and a top
     * value below 12, as in 9,8,7,6,5.
     */
    public boolean isStraight(Vector<Poker> pokerList) {
        if (pokerList.size() < 5 || ((Poker) pokerList.elementAt(0)).value >= (byte) 12) {
            return false;
        }
        byte b = ((Poker) pokerList.elementAt(0)).value;
        for (int i = 1; i < pokerList.size(); i++) {
            if (b - 1 != ((Poker) pokerList.elementAt(i)).value) {
                return false;
            }
            b = ((Poker) pokerList.elementAt(i)).value;
        }
        return true;
    }

    /**
     * Walks the runs in order and checks that runs of length 3 step down by one value. Runs of
     * other lengths are ignored, so zero or one triple passes. Triples 8 then 7 pass, and 8 then 6
     * fail.
     */
    public boolean isThreeStraight(int[] vValue, int[] vValue_len, int n) {
        int temp = -1;
        for (int i = 0; i < n; i++) {
            if (vValue_len[i] == 3) {
                if (temp == -1) {
                    temp = vValue[i];
                } else {
                    temp--;
                    if (temp != vValue[i]) {
                        return false;
                    }
                    temp = vValue[i];
                }
            }
        }
        return true;
    }

    public int numberOfPokerList(Vector<Poker> pokerList, int value) {
        int n = 0;
        for (int i = 0; i < pokerList.size(); i++) {
            if (((Poker) pokerList.elementAt(i)).value == value) {
                n++;
            }
        }
        return n;
    }

    public int numberOfPokerList(int[] pokerNum, int value) {
        int n = 0;
        for (int i = 0; i < pokerNum.length; i++) {
            if (pokerNum[i] == value) {
                n++;
            }
        }
        return n;
    }

    /**
     * Moves the turn to the next seat and clears that player's pokerForViewList.
     */
    void pass() {
        setCurrPlayer(this.currPlayer.nextPlayer);
        this.currPlayer.pokerForViewList.clear();
    }

    /**
     * Writes the same value to iCoin and to all 299 iCoins_idx slots.
     */
    void setCoin(int coin) {
        this.iCoin = coin;
        for (int i = 0; i < 299; i++) {
            this.iCoins_idx[i] = coin;
        }
    }

    /**
     * Every turn change stamps iTimeDownStart with the current time for the new current player.
     */
    void setCurrPlayer(Player player) {
        this.currPlayer = player;
        this.currPlayer.iTimeDownStart = System.currentTimeMillis();
    }

    /**
     * Moves nums cards whose id >> 2 equals value into the player's slice, starting at player * 17
     * + iCPos[player], by swapping. Value 13 matches ids 52 and 53, and value 14 matches only 53.
     * If no matching card remains, nothing is placed for that copy and iCPos stays unchanged.
     */
    void setInitCard(int player, int value, int nums) {
        int idx = (player * 17) + this.iCPos[player];
        for (int num = 0; num < nums; num++) {
            int i = this.iCPos[0];
            while (i < 54) {
                // The search starts after player 0's fixed cards and jumps over the fixed blocks
                // at 17 and 34 before comparing, so already-fixed cards there are not taken.
                if (i == 17) {
                    i += this.iCPos[1];
                } else if (i == 34) {
                    i += this.iCPos[2];
                }
                if (this.pokers[i] >> 2 == value || (value == 14 && this.pokers[i] == 53)) {
                    int temp = this.pokers[idx];
                    this.pokers[idx] = this.pokers[i];
                    this.pokers[i] = temp;
                    idx++;
                    int[] iArr = this.iCPos;
                    iArr[player] = iArr[player] + 1;
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * Clears the bidding pointers, sets iCallScore to 3 and restores the deck to id order.
     * initHandCard then fixes and shuffles cards. Last, each player's lander flag, hand, ptPre and
     * ptNext are cleared.
     */
    void shuffle() {
        this.iCallScore = GameView.setValue(3);
        this.lander = null;
        this.currPlayer = null;
        this.grabLander = null;
        this.bBodyGrab = false;
        for (int i = 0; i < 54; i++) {
            this.pokers[i] = i;
        }
        initHandCard();
        for (int i = 0; i < 3; i++) {
            this.players[i].bLander = false;
            this.players[i].reset();
            this.players[i].ptPre.clear();
            this.players[i].ptNext.clear();
            this.players[i].bGive1 = false;
        }
    }

    /**
     * Insertion-sorts the list in place by idx, highest first, and returns the same list. For
     * example, idx 3, 9, 5 becomes 9, 5, 3.
     */
    Vector<Poker> sortPoker(Vector<Poker> pokerList) {
        for (int i = 0; i < pokerList.size(); i++) {
            Poker temp = (Poker) pokerList.elementAt(i);
            int idx = temp.idx;
            int j = i;
            while (j > 0 && ((Poker) pokerList.elementAt(j - 1)).idx <= idx) {
                pokerList.set(j, pokerList.elementAt(j - 1));
                j--;
            }
            pokerList.set(j, temp);
        }
        return pokerList;
    }
}
