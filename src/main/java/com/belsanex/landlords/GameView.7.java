package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,Const,Runnable {
    UIButton[] btnPlaying;
    boolean bShowNotBig;
    ManagerPlayer manager;

    void checkHandCardtoPost(boolean ret){
        Player cp = manager.currPlayer;
        // 1: previous player is the lander, 2: next player is the lander, 0: current player is the lander
        int nPlayerType;
        if(cp.prePlayer.bLander)
            nPlayerType = 1;
        else if(cp.nextPlayer.bLander)
			nPlayerType = 2;
		else
			nPlayerType = 0;
        // Type 14 is set before the check, so if the check succeeds or no branch below matches,
        // pokerType keeps type 14 going into check3add.
        cp.pokerType.type = 14;
        // The seat-based choice runs only when checkHandCardType(true) is negative.
        if (checkHandCardType(true)<0) {

            switch (nPlayerType) {
                case 0:
                    // This branch needs at least two singles, a highest single of 12 or more, and
                    // both opponents holding more than one card. A wing single from
                    // getSmallSingleFromWing is tried first; the smallest single is the fallback.
                    if (cp.ptSingle.size() > 1 && cp.ptSingle.elementAt(cp.ptSingle.size() - 1).value >= 12 && cp.nextPlayer.pokerList.size() > 1 && cp.prePlayer.pokerList.size() > 1) {
                        if (!getSmallSingleFromWing(cp)) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 1 && cp.ptDouble.elementAt(0).value < 7 && cp.ptDouble.elementAt(cp.ptDouble.size() - 1).value >= 10 && cp.nextPlayer.pokerList.size() != 2 && cp.prePlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptThree.size() > 0 && cp.ptPlane.size() > 0 && (cp.ptThree.elementAt(0).value <= 10 || cp.ptPlane.elementAt(0).value <= 10)) {
                        if (cp.ptThree.elementAt(0).value < cp.ptPlane.elementAt(0).value) {
                            copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                        } else
                            copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptPlane.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0 && cp.ptDoubleLink.elementAt(0).value <= 8) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptLink.elementAt(0));
                    }
                    else if (cp.ptThree.size() > 0 && cp.ptThree.elementAt(0).value <= 10){
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptDouble.size() > 0 && (cp.nextPlayer.pokerList.size() > 2 && cp.prePlayer.pokerList.size() > 2)) {
                        if (cp.ptSingle.elementAt(0).value < cp.ptDouble.elementAt(0).value) {
                            if(!getSmallSingleFromWing(cp))
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        } else {
                            copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                        }
                    } else if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 11 && cp.nextPlayer.pokerList.size() > 1 && cp.prePlayer.pokerList.size() > 1) {
                        if(!getSmallSingleFromWing(cp)) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value <= 10 && cp.nextPlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && (cp.nextPlayer.pokerList.size() == 1 || cp.prePlayer.pokerList.size() == 1)) {
                        // When either opponent holds one card, the second-smallest single is led
                        // if there are at least two singles, otherwise the only one.
                        copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size() > 1 ? 1 : 0));
                    } else if (cp.ptDouble.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0) {
                        if(!getSmallSingleFromWing(cp))
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptThree.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptBomb.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptBomb.elementAt(0));
                    }else if (cp.ptRocket.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptRocket.elementAt(0));
                    }

                    // This runs after the branch chain whether or not a branch matched. The seat
                    // code 0 tells it which case it is in.
                    check4add2(cp, 0);
                    break;
                case 1:
                    // From here on the lander is the previous player, so only the lander's card
                    // count is checked, not both neighbours.
                    if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 7 && manager.lander.pokerList.size() > 1) {
                        if(!getSmallSingleFromWing(cp))
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value < 7 && manager.lander.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptThree.size() > 0 && cp.ptPlane.size() > 0 && (cp.ptThree.elementAt(0).value <= 10 || cp.ptPlane.elementAt(0).value <= 10)) {
                        if (cp.ptThree.elementAt(0).value < cp.ptPlane.elementAt(0).value) {
                            copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                        } else
                            copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptPlane.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptLink.elementAt(0));
                    }
                    else if (cp.ptThree.size() > 0 && cp.ptThree.elementAt(0).value <= 10){
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptDouble.size() > 0 && (manager.lander.pokerList.size() > 1)) {
                        if (cp.ptSingle.elementAt(0).value < cp.ptDouble.elementAt(0).value) {
                            if(!getSmallSingleFromWing(cp))
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        } else {
                            copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                        }
                    } else if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 11 && manager.lander.pokerList.size() > 1) {
                        if(!getSmallSingleFromWing(cp)) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value <= 10) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptDouble.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0) {
                        if(!getSmallSingleFromWing(cp))
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptThree.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptBomb.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptBomb.elementAt(0));
                    }else if (cp.ptRocket.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptRocket.elementAt(0));
                    }

                    check4add2(cp, 1);
                    break;
                case 2:
                    // The lander is the next player here. Singles and pairs come after threes,
                    // planes and links, and the checks use only the next player's count.
                    if (cp.ptThree.size() > 0 && cp.ptPlane.size() > 0 && (cp.ptThree.elementAt(0).value <= 10 || cp.ptPlane.elementAt(0).value <= 10)) {
                        if (cp.ptThree.elementAt(0).value < cp.ptPlane.elementAt(0).value) {
                            copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                        } else
                            copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptPlane.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptPlane.elementAt(0));
                    } else if (cp.ptDoubleLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDoubleLink.elementAt(0));
                    } else if (cp.ptLink.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptLink.elementAt(0));
                    }
                    else if (cp.ptThree.size() > 0 && cp.ptThree.elementAt(0).value <= 10){
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptDouble.size() > 0 && (cp.nextPlayer.pokerList.size() > 2)) {
                        // A single is led only if it is below the smallest pair and above 7.
                        // Otherwise a pair under 10 is led. Failing that, the second single is
                        // led, or the first if there is only one.
                        if (cp.ptSingle.elementAt(0).value < cp.ptDouble.elementAt(0).value&&cp.nextPlayer.pokerList.size() > 1 &&cp.ptSingle.elementAt(0).value>7) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }else if(cp.ptDouble.elementAt(0).value<10) {
                            copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                        }else {
                            if (cp.ptSingle.size() > 1)
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(1));
                            else
                                copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.ptDouble.elementAt(0).value <= 11 && cp.nextPlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.ptSingle.elementAt(0).value <= 12 && cp.nextPlayer.pokerList.size() > 1) {
                        // When the next player holds three cards or fewer and the highest single
                        // is below 12, the highest single is led instead of a low one.
                        if (cp.nextPlayer.pokerList.size() <= 3 && cp.ptSingle.elementAt(cp.ptSingle.size() - 1).value < 12) {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size() - 1));
                        } else {
                            copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size() > 2 ? 1 : 0));
                        }
                    } else if (cp.ptDouble.size() > 0 && cp.nextPlayer.pokerList.size() != 2) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptSingle.size() > 0 && cp.nextPlayer.pokerList.size() > 1) {
                        copyPokerType(cp.pokerType, cp.ptSingle.elementAt(0));
                    } else if (cp.ptThree.size() > 0)    {
                        copyPokerType(cp.pokerType, cp.ptThree.elementAt(0));
                    }else if (cp.ptSingle.size() > 0) {
                        // This is reached only when the next player holds a single card, so the
                        // highest single is led.
                        copyPokerType(cp.pokerType, cp.ptSingle.elementAt(cp.ptSingle.size()-1));
                    } else if (cp.ptDouble.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptDouble.elementAt(0));
                    } else if (cp.ptBomb.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptBomb.elementAt(0));
                    }else if (cp.ptRocket.size() > 0) {
                        copyPokerType(cp.pokerType, cp.ptRocket.elementAt(0));
                    }

                    check4add2(cp, 2);
                    break;
            }

        }
        // check3add runs on every path. ret only decides whether the result is posted.
        check3add(cp);

        // With ret false, pokerType is filled in but nothing is posted.
        if (ret) {
            checkWingValue(cp);
            postCPUPoker(cp.pokerType);
        }

}
    /**
     * This returns the top value of the chosen link, or -1 if none fits. On success cp.pokerType
     * is set to type 7 with the given length.
     */
    int checkLinktoPost(int chk_value,int value_len,int max_len,boolean ext_24,boolean ret) {
        Player cp = manager.currPlayer;
        int value = -1;
        debug("checklink:"+chk_value+","+value_len);
        // An exact-length link above chk_value is preferred and returned at once, leaving ptLink
        // unchanged.
        for (int x = 0; x < cp.ptLink.size(); x++)
            if (cp.ptLink.elementAt(x).value > chk_value&&cp.ptLink.elementAt(x).len==value_len) {
                value = cp.ptLink.elementAt(x).value;
                cp.pokerType.value = value;
                cp.pokerType.len = value_len;
                cp.pokerType.type = 7;
                return value;
            }
        // Longer links are cut only when ret is false and max_len is 0.
        if(!ret) {
            for (int x = 0; x < cp.ptLink.size(); x++)
                if (cp.ptLink.elementAt(x).value > chk_value && cp.ptLink.elementAt(x).len > value_len && max_len == 0) {
                    // When at least 5 cards would remain, the top value_len cards become a new
                    // link with the same top value, and the old link is shortened from the top.
                    // Example: value 14, len 10, value_len 5 gives a new link of 14/5 and leaves
                    // 9/5.
                    if (cp.ptLink.elementAt(x).len - value_len >= 5) {
                        PokerType po = new PokerType();

                        po.type = 7;
                        po.value = cp.ptLink.elementAt(x).value;
                        po.len = value_len;
                        cp.ptLink.addElement(po);
                        cp.ptLink.elementAt(x).value -= value_len;
                        cp.ptLink.elementAt(x).len -= value_len;
                        value = po.value;
                        cp.pokerType.value = value;
                        cp.pokerType.len = value_len;
                        cp.pokerType.type = 7;
                        return value;
                    } else {
                        // Otherwise the cards outside the chosen window go back to the singles
                        // through addSingle. The link is rewritten to start at chk_value + 1. This
                        // path does not return, so the loop goes on and later links may also be
                        // cut; the last one cut sets the returned value.
                        int loop = cp.ptLink.elementAt(x).value - chk_value - 1;
                        for (int i = 0; i < cp.ptLink.elementAt(x).len; i++) {
                            int nv = cp.ptLink.elementAt(x).value - i;
                            if (i < loop || i >= loop + value_len) {
                                addSingle(nv);
                            }
                        }
                        cp.ptLink.elementAt(x).value = chk_value + 1;
                        cp.ptLink.elementAt(x).len = value_len;
                        value = chk_value + 1;
                        cp.pokerType.value = value;
                        cp.pokerType.len = value_len;
                        cp.pokerType.type = 7;
                    }
                }

        }
        return value;
    }
    /**
     * The result is the top value of the plane used, or -1 if none fits. With ext true it returns
     * -1 without looking at the hand.
     */
    int checkPlanetoPost(int nValue,int nLen ,int flag,int Type,boolean ret,boolean ext){
        if(ext)
            return -1;
        Player cp = manager.currPlayer;
        for (int x = 0;x<cp.ptPlane.size() ; x++){
            if(cp.ptPlane.elementAt(x).value>nValue&&cp.ptPlane.elementAt(x).len>=nLen){
                int nv = -1;
                debug("checkPlanetoPost single size = "+cp.ptSingle.size()+"  ptDouble size = "+cp.ptDouble.size()+" len="+nLen+"type="+flag);
                // For flag 11 there must be at least nLen pairs, and for flag 10 at least nLen
                // singles. This is what keeps the wing loops below within range.
                if((cp.ptPlane.elementAt(x).type>flag||cp.ptPlane.elementAt(x).type>=flag)&&(flag!=11||(cp.ptDouble.size()>=nLen))&&(flag!=10||(cp.ptSingle.size()>=nLen))) {
                    // When the plane is longer than needed, each three outside the kept window is
                    // moved back into ptThree, tagged with the current flag.
                    if(cp.ptPlane.elementAt(x).len-nLen>0){
                        int loop = cp.ptPlane.elementAt(x).value-nValue-1;
                        // loop is raised so the kept window of nLen threes does not run past the
                        // low end of the plane.
                        if(loop<cp.ptPlane.elementAt(x).value-cp.ptPlane.elementAt(x).len+nLen)
                            loop = cp.ptPlane.elementAt(x).value-cp.ptPlane.elementAt(x).len+nLen;
                        for(int i=0;i<cp.ptPlane.elementAt(x).len;i++){
                            int nv2 = cp.ptPlane.elementAt(x).value-i;
                                if(i<loop||i>=loop+nLen) {
                                    PokerType po2 = new PokerType();
                                    po2.type = flag;
                                    po2.value = nv2;
                                    cp.ptThree.addElement(po2);
                                }
                        }
                        // The plane is narrowed to nLen in place, so ptPlane changes even when ret
                        // is false.
                        cp.ptPlane.elementAt(x).len = nLen;
                        cp.ptPlane.elementAt(x).value = loop;
                    }

                    nv = cp.ptPlane.elementAt(x).value;
                    cp.pokerType.value = nv;
                    cp.pokerType.len = nLen;
                    cp.pokerType.type = flag;
                    // Flag 9 carries no wings. Flag 10 takes the nLen last singles and flag 11 the
                    // nLen last pairs as wings.
                    if(flag == 9){
                        debug("POKER_STYLE_STRAIGHT_THREE");
                        cp.pokerType.setWithValues(null);
                    }
                    else if(flag == 10){
                        debug("POKER_STYLE_STRAIGHT_THREE_WITH_SINGLE");
                        int values[] = new int[nLen];
                        for(int i=0;i<nLen;i++)
                            values[i] = cp.ptSingle.elementAt(cp.ptSingle.size()-1-i).value;
                        cp.pokerType.setWithValues(values);
                    }else if(flag == 11){
                        int values[] = new int[nLen];
                        for(int i=0;i<nLen;i++)
                            values[i] = cp.ptDouble.elementAt(cp.ptDouble.size()-1-i).value;
                        cp.pokerType.setWithValues(values);
                    }
                    return nv;
                }
            }
        }
        return -1;
    }

    int checkPlayerPost(){
        int result = 0;
        Player cp = manager.currPlayer;
        // This is 1 if the previous player has cards on show, 2 if only the next player does, and
        // 0 if neither does.
        int type = cp.prePlayer.pokerForViewList.size()>0?1:cp.nextPlayer.pokerForViewList.size()>0?2:0;
        // When no one else has cards on show, buttons 0 to 3 are all disabled.
        if(type == 0){
            btnPlaying[0].bEnble = false;
            btnPlaying[1].bEnble = false;
            btnPlaying[2].bEnble = false;
            btnPlaying[3].bEnble = false;
        }else{
            btnPlaying[0].bEnble = true;
            btnPlaying[2].bEnble = true;
            // bShowNotBig is set when updateTip(0) is negative. It is never cleared here.
            if(updateTip(0)<0){
                bShowNotBig = true;
            }
        }
        // result is never changed, so this always returns 0.
        return result;
    }
}
