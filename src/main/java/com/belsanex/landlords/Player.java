/*
 * Holds one seat's state: profile counters, call and grab progress, cards in hand, and per-kind
 * lists of PokerType combinations, with a parallel set of Tmp lists and count arrays for CPU play.
 * prePlayer and nextPlayer link the seats into turn order. reset clears the per-round fields
 * between deals, and setHeadUrl fetches the avatar bitmap.
 */
package com.belsanex.landlords;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.belsanex.imageCache.AsyncImageLoader;
import com.belsanex.imageCache.ImageCallBack;

import java.util.Vector;

public class Player implements Const {
	
	String name = "npc";
	byte iSex;
	byte iHeadIdx;
	int iGameNum;
	int iWinNum;
	int iConWinNum;
	// game data
	int iCallState;
	
	int iGrabState;
	int iHandWeight;
	int iHandNum;
	Vector<PokerType> ptRocket;
	Vector<PokerType> ptBomb;
	Vector<PokerType> ptThree;
	Vector<PokerType> ptDouble;
	Vector<PokerType> ptSingle;
	Vector<PokerType> ptPlane;
	Vector<PokerType> ptDoubleLink;
	Vector<PokerType> ptLink;
	/**
	 * One count per rank 0..14, indexed by Poker.value, hence the size POKER_VALUE_BIG_KING + 1.
	 */
	int[] iCardNum;
	
	//CPU
	Vector<PokerType> ptRocketTmp;
	Vector<PokerType> ptBombTmp;
	Vector<PokerType> ptThreeTmp;
	Vector<PokerType> ptDoubleTmp;
	Vector<PokerType> ptSingleTmp;
	Vector<PokerType> ptPlaneTmp;
	Vector<PokerType> ptDoubleLinkTmp;
	Vector<PokerType> ptLinkTmp;
	Vector<PokerType> ptPre;
	Vector<PokerType> ptNext;
	int[] iCardNumTmp;
	int[] iCardNumLeft;
	int iMachineScore;
	int iMachineSuccScore;
	long iTimeDownStart;//最后一张牌时间;
	boolean bCanWin;
	boolean bGive1;

	int type;
	PokerType pokerType = new PokerType();
	Vector<Poker> pokerList = new Vector<Poker>();
	byte iPostCount = 0;//叫分次数;
	Vector<Poker> pokerForViewList = new Vector<Poker>();
	Player prePlayer = null;
	Player nextPlayer = null;
	boolean bLander = false;
	boolean bWin = false;
	boolean bPostPoker;//是否出牌过;
	String imgUrl;
	Bitmap imgHead;
	
	public Player() {
		this.iGameNum = GameView.setValue(0);
		this.iWinNum = GameView.setValue(0);
		imgUrl = null;
		imgHead = null;
		iSex = 0;
		iHandWeight = 0;
		iHandNum = 0;
		ptRocket = new Vector<PokerType>();
		ptBomb = new Vector<PokerType>();
		ptThree = new Vector<PokerType>();
		ptDouble = new Vector<PokerType>();
		ptSingle = new Vector<PokerType>();
		ptPlane = new Vector<PokerType>();
		ptDoubleLink = new Vector<PokerType>();
		ptLink = new Vector<PokerType>();
		iCardNum = new int[POKER_VALUE_BIG_KING + 1];
		ptRocketTmp = new Vector<PokerType>();
		ptBombTmp = new Vector<PokerType>();
		ptThreeTmp = new Vector<PokerType>();
		ptDoubleTmp = new Vector<PokerType>();
		ptSingleTmp = new Vector<PokerType>();
		ptPlaneTmp = new Vector<PokerType>();
		ptDoubleLinkTmp = new Vector<PokerType>();
		ptLinkTmp = new Vector<PokerType>();
		ptPre = new Vector<PokerType>();
		ptNext = new Vector<PokerType>();
		iCardNumTmp = new int[POKER_VALUE_BIG_KING + 1];
		iCardNumLeft = new int[POKER_VALUE_BIG_KING + 1];
	}

	/**
	 * Leaves the pt* combination lists, the count arrays, the name and the profile counters
	 * untouched; only the call, grab, hand and round flags reset.
	 */
	public void reset() {
		this.iCallState = 0;
		this.iGrabState = 0;
		pokerList.clear();
		iPostCount = 0;
		pokerForViewList.clear();
		this.iHandWeight = 0;
		bWin = false;
		this.bPostPoker = false;
	}
	
	public void setHeadUrl(String url)
	{
		this.imgUrl = url;
		if(this.imgUrl == null)
			this.imgHead = null;
		else
		{
			// loadDrawable may return a drawable at once, which is used below. Otherwise the
			// callback sets imgHead later, so imgHead can be null until loading finishes.
			Drawable drawable = AsyncImageLoader.getInstence().loadDrawable(this.imgUrl, 0, new ImageCallBack() {
				@Override
			    public void imageLoaded(Drawable drawable, int itemIndex, String imageUrl) {
			    	if(drawable != null)
			    	{
			    		 BitmapDrawable bd = (BitmapDrawable)drawable;
			    		 imgHead = bd.getBitmap();
			    	}
			    }
				@Override
				public void imageLoadedFailed(int itemIndex, String imageUrl) {
					// A failed load clears any earlier avatar instead of keeping it.
					imgHead = null;
				}
			});
			if(drawable != null)
	    		imgHead = ((BitmapDrawable)drawable).getBitmap();
		}
	}
}
