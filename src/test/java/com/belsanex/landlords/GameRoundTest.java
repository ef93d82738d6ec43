package com.belsanex.landlords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A hand in the coin room against the two computer players: seats, deal, bidding, play, settlement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class GameRoundTest implements Const {
	CardTable table;
	GameView view;
	ManagerPlayer manager;

	@Before
	public void setUp() throws Exception {
		table = new CardTable().start();
		view = table.view;
		manager = view.manager;
		assertTrue(table.until(GS_MENU, 60));
		// the room list, first room card, first sub-room
		view.iMenuState = 1;
		view.iRoomIdx = 0;
		view.touchUpMenu();
		assertEquals(GS_SUB_ROOM, view.iGameState);
		view.iRoomIdx = 0;
		view.touchUpSubRoom();
		table.frames(1);
	}

	@After
	public void tearDown() {
		table.stop();
	}

	@Test
	public void theCoinRoomSeatsTwoComputerPlayers() {
		assertEquals(GS_READY, view.iGameState);
		assertEquals(0, manager.iRoomIdx);
		assertEquals(100, GameView.getValue(manager.iPoints));
		assertEquals(1, manager.players[0].type);
		assertEquals(0, manager.players[1].type);
		assertEquals(0, manager.players[2].type);
		assertNotSame(manager.players[1].iHeadIdx, manager.players[2].iHeadIdx);
		// a player without points (the score kept encoded) meets opponents with few points
		assertEquals(0, GameView.getValue(manager.iScore));
		assertTrue(manager.players[1].iMachineScore < 20 && manager.players[2].iMachineScore < 20);
	}

	@Test
	public void readyShufflesAndDeals() throws Exception {
		deal();
		Set<Integer> cards = new HashSet<Integer>();
		for (Player p : manager.players) {
			assertEquals(17, p.pokerList.size());
			for (Poker c : p.pokerList) {
				cards.add(c.idx);
			}
		}
		for (int i = 51; i < 54; i++) {
			cards.add(manager.pokers[i]);
		}
		assertEquals(54, cards.size());
	}

	@Test
	public void biddingAndGrabbingChooseTheLandlord() throws Exception {
		deal();
		bid();
		assertEquals(GS_PLAYING, view.iGameState);
		assertNotNull(manager.lander);
		assertTrue(manager.lander.bLander);
		assertEquals(20, manager.lander.pokerList.size());
		// every grab doubles the bid of 3
		int grabs = 0;
		for (Player p : manager.players) {
			grabs += p.iGrabState == 3 ? 1 : 0;
		}
		assertEquals(3 << grabs, GameView.getValue(manager.iCallScore));
	}

	@Test
	public void playButtonPassReselectAndHint() throws Exception {
		deal();
		bid();
		// the player before plays a pair of sevens, which brings the player's turn
		Player me = manager.players[0];
		me.pokerList = manager.sortPoker(cards(0, 0, 5, 6, 6, 9, 9));
		prePlays(me, 4, 4);
		assertEquals(me, manager.currPlayer);
		UIButton pass = view.btnPlaying[0], reselect = view.btnPlaying[1], hint = view.btnPlaying[2], play = view.btnPlaying[3];

		tapCard(me, 5); // a single eight does not beat a pair
		assertTrue(reselect.bEnble);
		assertFalse(play.bEnble);
		table.tap(reselect);
		assertEquals(0, raised(me).size());
		tapCard(me, 0); // the pair of jacks does (cards run high to low: J J 9 9 8 3 3)
		tapCard(me, 1);
		assertTrue(play.bEnble);
		table.tap(reselect);
		table.tap(hint); // the hint raises a pair that beats the sevens
		PokerType hinted = manager.checkPokerType(raised(me));
		assertEquals(POKER_STYLE_DOUBLE, hinted.type);
		assertTrue(hinted.value > 4);
		assertTrue(play.bEnble);
		table.tap(play);
		assertEquals(5, me.pokerList.size());
		assertEquals(hinted.value, me.pokerType.value);
		assertEquals(me.nextPlayer, manager.currPlayer);

		// the next time round, pass hands the turn on without playing
		prePlays(me, 11);
		table.tap(pass);
		assertEquals(5, me.pokerList.size());
		assertEquals(me.nextPlayer, manager.currPlayer);
	}

	@Test
	public void aTurnLeftAloneRunsOutAndTheGamePassesForThePlayer() throws Exception {
		deal();
		bid();
		// the player before plays a single, which brings the player's turn; nothing is touched
		Player me = manager.players[0];
		prePlays(me, 4);
		int cards = me.pokerList.size();
		int frames = 0;
		for (; frames < 700 && manager.currPlayer == me; frames++) {
			table.frames(1);
		}
		// its 20 s (the landlord's first play 30 s) and the last second shown at 0, 50 ms a frame
		assertTrue("" + frames, frames >= 400 && frames < 640);
		assertEquals(cards, me.pokerList.size());
	}

	@Test
	public void theComputerAnswersWithABiggerPlayOrPasses() throws Exception {
		deal();
		bid();
		Player me = manager.players[0];
		Player cpu = me.nextPlayer;
		manager.setCurrPlayer(me);
		me.pokerForViewList = cards(1);
		me.pokerList.remove(0);
		me.pokerType = manager.checkPokerType(me.pokerForViewList);
		int before = cpu.pokerList.size();
		view.passToNext();
		assertEquals(cpu, manager.currPlayer);
		for (int i = 0; i < 200 && manager.currPlayer == cpu; i++) {
			table.frames(1);
		}
		assertNotSame(cpu, manager.currPlayer);
		if (cpu.pokerForViewList.size() > 0) {
			assertTrue(view.isBigType(cpu.pokerType, me.pokerType));
			assertEquals(before - cpu.pokerForViewList.size(), cpu.pokerList.size());
		} else {
			assertEquals(before, cpu.pokerList.size());
		}
	}

	@Test
	public void settlementByTheRoomsRulesIsReported() throws Exception {
		deal();
		bid();
		// a farmer who lost a hand bid at 6, in the room of base 100: 6*100 + 10 % lost
		for (Player p : manager.players) {
			p.bLander = p != manager.players[0];
		}
		view.bLanderWin = true;
		manager.iCallScore = GameView.setValue(6);
		int coins = GameView.getValue(manager.iCoin);
		int score = GameView.getValue(manager.iScore);
		view.initEnd();
		assertEquals(GS_END, view.iGameState);
		assertEquals(coins - 660, GameView.getValue(manager.iCoin));
		assertEquals(score - 6, GameView.getValue(manager.iScore));
		table.settle();
		assertEquals(1, view.currCmd);
		assertEquals(1, view.iNetCode);
		// the landlord who won the same hand: 6*100, doubled, + 80 %; twice the score
		for (Player p : manager.players) {
			p.bLander = p == manager.players[0];
		}
		coins = GameView.getValue(manager.iCoin);
		score = GameView.getValue(manager.iScore);
		view.initEnd();
		assertEquals(coins + 960, GameView.getValue(manager.iCoin));
		assertEquals(score + 12, GameView.getValue(manager.iScore));
	}

	@Test
	public void aBigWinOffersTheGuessingGame() throws Exception {
		bigWin();
		assertEquals(GS_GUESS, view.iGameState);
		int stake = 12 * GameView.getValue(manager.iPoints);
		assertEquals(stake, GameView.getValue(manager.iGuessWinCoin));
		table.frames(1);
		// guess "big": a card above 7 doubles the stake, one below loses it
		int coins = GameView.getValue(manager.iCoin);
		table.tap(view.iPointX + view.iPointW / 2, view.iPointY + view.iPointH / 2);
		int point = new int[] { 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1, 2 }[view.iGuessPoker[0] >> 2];
		if (point < 7) {
			assertEquals(2, view.iGuessState);
			assertTrue(table.until(GS_READY, 60));
			assertEquals(coins, GameView.getValue(manager.iCoin));
			return;
		}
		assertEquals(1, view.iGuessStar);
		assertEquals(2 * stake, GameView.getValue(manager.iGuessWinCoin));
		table.frames(10);
		// taking the coins pays the stake less the room's fee
		table.tap(view.btnTakeCoin);
		assertEquals(coins + 2 * stake - manager.iWinSetFee * 2 * stake / 100, GameView.getValue(manager.iCoin));
	}

	@Test
	public void afterSixWinsOnlyTheCoinsAreTaken() throws Exception {
		bigWin();
		table.frames(1);
		int stake = GameView.getValue(manager.iGuessWinCoin);
		view.bGuessTest = true; // every guess wins
		for (int i = 0; i < 6; i++) {
			table.tap(view.iPointX + view.iPointW / 2, view.iPointY + view.iPointH / 2);
			table.frames(10);
		}
		assertEquals(3, view.iGuessState);
		// a seventh guess is not taken; the coins still are
		table.tap(view.iPointX + view.iPointW / 2, view.iPointY + view.iPointH / 2);
		assertEquals(3, view.iGuessState);
		assertEquals(64 * stake, GameView.getValue(manager.iGuessWinCoin));
		table.tap(view.btnTakeCoin);
		assertEquals(5, view.iGuessState);
	}

	@Test
	public void aGameFinishedAfterAPauseCostsNothingAtTheNextStart() throws Exception {
		deal();
		bid();
		table.controller.pause().resume();
		view.initEnd();
		table.settle();
		int coins = GameView.getValue(manager.iCoin);
		table.controller.pause().stop().destroy();
		CardTable again = new CardTable().start(false);
		try {
			assertEquals(coins, GameView.getValue(again.view.manager.iCoin));
		} finally {
			again.stop();
		}
	}

	/** A farmer who won a hand bid at 12 in the third sub-room, not the day's first win. */
	void bigWin() throws Exception {
		manager.iSubRoomIdx = 2;
		manager.bDayFirstWin = false;
		for (Player p : manager.players) {
			p.bLander = p != manager.players[0];
		}
		view.bLanderWin = false;
		manager.iCallScore = GameView.setValue(12);
		view.iEndTime = 0;
		view.updateToEnd();
	}

	/** The player before me shows these cards, and the game hands the turn on. */
	void prePlays(Player me, int... values) throws Exception {
		Player pre = me.prePlayer;
		manager.setCurrPlayer(pre);
		pre.pokerForViewList = cards(values);
		pre.pokerType = manager.checkPokerType(pre.pokerForViewList);
		view.passToNext();
		table.frames(1);
	}

	/** Ready, then frames until the deal is done. */
	void deal() throws Exception {
		table.tap(view.btnReady);
		assertEquals(GS_CALL_CENT, view.iGameState);
		for (int i = 0; i < 200 && view.iCallState >= 100; i++) {
			table.frames(1);
		}
	}

	/** The player calls and grabs whenever asked, until the hand is being played. */
	void bid() throws Exception {
		Player me = manager.players[0];
		for (int i = 0; i < 600 && view.iGameState != GS_PLAYING; i++) {
			if (view.iGameState == GS_CALL_CENT && manager.currPlayer == me && me.iCallState == 1 && view.iCallState == -1) {
				table.tap(view.btnCall[1]);
			} else if (view.iGameState == GS_GRAB && manager.currPlayer == me && me.iGrabState == 1 && view.iGrabState == -1) {
				table.tap(view.btnGrab[1]);
			} else {
				table.frames(1);
			}
		}
		assertEquals(GS_PLAYING, view.iGameState);
	}

	/** Cards by value (0 = "3" ... 11 = "A", 12 = "2"), sorted as the game sorts them. */
	Vector<Poker> cards(int... values) {
		Vector<Poker> list = new Vector<Poker>();
		int[] used = new int[13];
		for (int v : values) {
			list.add(new Poker(v * 4 + used[v]++));
		}
		return manager.sortPoker(list);
	}

	Vector<Poker> raised(Player p) {
		Vector<Poker> v = new Vector<Poker>();
		for (Poker c : p.pokerList) {
			if (c.state == 1) {
				v.add(c);
			}
		}
		return v;
	}

	/** Taps card i of the hand where touchDownPlaying finds it. */
	void tapCard(Player p, int i) throws Exception {
		int ww = view.imgGame[8].getWidth();
		int len = Math.max(p.pokerList.size() - 1, 1);
		int wo = Math.min((int) (ww - GameView.getX(30)), (GameView.SCREEN_WIDTH - ((int) GameView.getX(10)) * 2 - ww) / len);
		int x = (GameView.SCREEN_WIDTH - (wo * len + ww)) >> 1;
		float y = GameView.SCREEN_HEIGHT - GameView.getY(8) - view.imgGame[8].getHeight() / 2;
		table.tap(x + wo * i + wo / 2, y);
	}
}
