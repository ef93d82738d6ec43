package com.belsanex.landlords;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
        Const, Runnable {

    ManagerPlayer manager;

    /**
     * Chooses and posts the CPU landlord's move; type stays negative when nothing fits, which
     * means pass. Each fallback below runs only while type is still negative, so their order sets
     * priority.
     */
    void updateCPULander(int i) {
        int type = -1;
        Player plr = manager.currPlayer;
        debug("lander start " + plr.iHandWeight + "," + i);
        // Give up when the cards to beat are a rocket, or a bomb this hand cannot top
        if ((i == 1 && (plr.prePlayer.pokerType.type == 13 || ((plr.prePlayer.pokerType.type == 12 && plr.ptRocket.size() == 0) && !(plr.ptBomb.size() > 0 && plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value > plr.prePlayer.pokerType.value)))) ||
                (i == 2 && (plr.nextPlayer.pokerType.type == 13 || ((plr.nextPlayer.pokerType.type == 12 && plr.ptRocket.size() == 0) && !(plr.ptBomb.size() > 0 && plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value > plr.nextPlayer.pokerType.value)))))
            return ;
        // i picks the situation: 0 leads freely, 1 answers prePlayer's cards, 2 answers
        // nextPlayer's; any other value posts nothing.
        switch (i) {
            case 0:
                checkHandCardtoPost(true);
                break;
            case 1:
                if (plr.prePlayer.pokerType.type != 12 && plr.prePlayer.pokerType.type != 13) {
                    type = checkHandCardType(false);
                    // Bombs out early only when the hand splits into few parts or holds two or
                    // more bombs/rockets, and either a rocket is not still out (iCardNumLeft 13
                    // and 14) or neither opponent holds 2 or 3 cards.
                    if ((type > 1 ||
                            (type > 0 && plr.iHandNum <= 2) || (type > 0 && plr.ptBomb.size() + plr.ptRocket.size() > 1))
                            &&
                            (!(plr.iCardNumLeft[13] > 0 && plr.iCardNumLeft[14] > 0)
                                    || ((plr.prePlayer.pokerList.size() < 2 || plr.prePlayer.pokerList.size() > 3)
                                    && (plr.nextPlayer.pokerList.size() < 2 || plr.nextPlayer.pokerList.size() > 3)))
                            ) {
                        // Uses the first bomb in ptBomb if there is one, else the first rocket;
                        // the condition above needs type > 0, which here implies one of them
                        // exists.
                        if (plr.ptBomb.size() > 0) {
                            copyPokerType(plr.pokerType, plr.ptBomb.elementAt(0));
                        } else {
                            copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        }
                    }

                }
                // When nextPlayer is down to one card and a single below 10 was played, this
                // avoids letting a low single through.
                if (type < 0 && plr.nextPlayer.pokerList.size() == 1
                        && plr.prePlayer.pokerType.type == 0
                        && plr.prePlayer.pokerType.value < 10) {

                    type = checkCardtoPost(plr.prePlayer.pokerType, 0, true, false);
                    if (type >= 0 && type <= 10) {
                        // Prefers the last single in ptSingle if its value exceeds 10; otherwise
                        // scans from rank 12 down to post the highest card held as a single.
                        if (plr.ptSingle.size() > 0
                                && plr.ptSingle.elementAt(plr.ptSingle.size() - 1).value > 10) {
                            copyPokerType(plr.pokerType, plr.ptSingle.elementAt(plr.ptSingle.size() - 1));
                        } else {
                            for (int k = 12; k >= 0; k--) {
                                if (plr.iCardNum[k] > 0) {
                                    plr.pokerType.value = k;
                                    plr.pokerType.type = 0;
                                    // type takes the card value so the check below sees a move was
                                    // found.
                                    type = plr.pokerType.value;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (type < 0)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 3, plr.nextPlayer.pokerList.size() == 1, false);
                // Each later probe is gated on how many cards prePlayer still holds; with 12 or
                // more left those cheaper responses are skipped.
                if (type < 0 && plr.prePlayer.pokerList.size() < 12)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 2, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.prePlayer.pokerList.size() < 12)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 5, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.prePlayer.pokerList.size() < 6)
                    type = checkCardtoPost(plr.prePlayer.pokerType, plr.iHandWeight < 30 ? 0 : 1, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.prePlayer.pokerType.type == 0 && plr.prePlayer.pokerType.value < 10)
                    type = checkCardtoPost(plr.prePlayer.pokerType, 4, plr.nextPlayer.pokerList.size() == 1, false);
                // With exactly one pair and two cards in hand, splitting the pair to beat a lower
                // single leaves one card to finish with.
                if (type < 0 &&
                        plr.ptDouble.size() == 1 && plr.pokerList.size() == 2 && plr.prePlayer.pokerType.type == 0
                        && plr.ptDouble.elementAt(0).value > plr.prePlayer.pokerType.value) {
                    type = plr.ptDouble.elementAt(0).value;
                    plr.pokerType.value = type;
                    plr.pokerType.type = 0;
                }
                // Bombs only when prePlayer has one card left and iPostCount is 1.
                if (type < 0 && plr.prePlayer.pokerList.size() == 1 && plr.iPostCount == 1 &&
                        (plr.ptBomb.size() > 0 || plr.ptRocket.size() > 0)) {
                    // A bomb is used against non-bomb types, or against a bomb of lower value;
                    // otherwise the rocket is tried.
                    if (plr.ptBomb.size() > 0 && (plr.prePlayer.pokerType.type < 12 ||
                            (plr.prePlayer.pokerType.type == 12 && plr.prePlayer.pokerType.value < plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value))) {
                        type = plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value;
                        copyPokerType(plr.pokerType, plr.ptBomb.elementAt(plr.ptBomb.size() - 1));
                    } else if (plr.ptRocket.size() > 0) {
                        copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        // 14 is only a non-negative marker so the posting step below fires.
                        type = 14;
                    }
                }
                // For singles and pairs (type 0 or 1), a -3 result means checkHandCardType has
                // already set pokerType.
                if (type < 0 && plr.prePlayer.pokerType.type <= 1) {
                    if (checkHandCardType(false, plr.prePlayer.pokerType.type,
                            plr.prePlayer.pokerType.value) == -3) {
                        type = plr.pokerType.value;
                    }
                }
                break;
            case 2:
                if (plr.nextPlayer.pokerType.type != 12 && plr.nextPlayer.pokerType.type != 13) {
                    type = checkHandCardType(false);
                    if ((type > 1 ||
                            (type > 0 && plr.iHandNum <= 2) || (type > 0 && plr.ptBomb.size() + plr.ptRocket.size() > 1))
                            &&
                            (!(plr.iCardNumLeft[13] > 0 && plr.iCardNumLeft[14] > 0)
                                    || ((plr.prePlayer.pokerList.size() < 2 || plr.prePlayer.pokerList.size() > 3)
                                    && (plr.nextPlayer.pokerList.size() < 2 || plr.nextPlayer.pokerList.size() > 3)))
                            ) {
                        if (plr.ptBomb.size() > 0) {
                            copyPokerType(plr.pokerType, plr.ptBomb.elementAt(0));
                        } else {
                            copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        }
                    }
                }
                if (type < 0)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 3, plr.nextPlayer.pokerList.size() == 1, false);
                // Mirrors case 1 but against nextPlayer, with looser size limits (14 and 10
                // instead of 12) and a different probe order.
                if (type < 0 && plr.nextPlayer.pokerList.size() < 14)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 2, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.nextPlayer.pokerList.size() < 10)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 4, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.nextPlayer.pokerList.size() < 10)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, 5, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 && plr.nextPlayer.pokerList.size() < 6)
                    type = checkCardtoPost(plr.nextPlayer.pokerType, plr.iHandWeight < 30 ? 0 : 1, plr.nextPlayer.pokerList.size() == 1, false);
                if (type < 0 &&
                        plr.ptDouble.size() == 1 && plr.pokerList.size() == 2 && plr.nextPlayer.pokerType.type == 0
                        && plr.ptDouble.elementAt(0).value > plr.nextPlayer.pokerType.value) {
                    type = plr.ptDouble.elementAt(0).value;
                    plr.pokerType.value = type;
                    plr.pokerType.type = 0;
                }
                if (type < 0 && plr.nextPlayer.pokerList.size() == 1 && plr.iPostCount == 1 &&
                        (plr.ptBomb.size() > 0 || plr.ptRocket.size() > 0)) {
                    if (plr.ptBomb.size() > 0 && (plr.nextPlayer.pokerType.type < 12 ||
                            (plr.nextPlayer.pokerType.type == 12 && plr.nextPlayer.pokerType.value < plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value))) {
                        type = plr.ptBomb.elementAt(plr.ptBomb.size() - 1).value;
                        copyPokerType(plr.pokerType, plr.ptBomb.elementAt(plr.ptBomb.size() - 1));
                    } else if (plr.ptRocket.size() > 0) {
                        copyPokerType(plr.pokerType, plr.ptRocket.elementAt(0));
                        type = 14;
                    }
                }
                if (type < 0 && plr.nextPlayer.pokerType.type <= 1) {
                    if (checkHandCardType(false, plr.nextPlayer.pokerType.type,
                            plr.nextPlayer.pokerType.value) == -3) {
                        type = plr.pokerType.value;
                    }
                }
                break;
        }
        // checkWingValue runs before posting so the wing cards are settled in pokerType before
        // postCPUPoker uses it.
        if (type >= 0) {
            checkWingValue(plr);
            postCPUPoker(plr.pokerType);
        }
        debug("lander over");
    }


}
