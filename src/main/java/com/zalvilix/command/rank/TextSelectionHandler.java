/*
 * Passes a user's last rank and its type from a LastRankMsg packet to an update observer through
 * onUpdatePair, rank first.
 */
package com.zalvilix.command.rank;

import com.b.protocol.Packet;
import com.game.protocol.rank.LastRankMsg;
import com.zalvilix.command.Command;
import com.app.listener.update.UpdateObserver;

public final class TextSelectionHandler extends Command {
    private static TextSelectionHandler instance = new TextSelectionHandler();
    /**
     * Instance field read without a null check, so execute throws NullPointerException until
     * setTarget is called on the singleton.
     */
    private UpdateObserver target;


    public static TextSelectionHandler getInstance() {
        return instance;
    }

    public final void setTarget(final UpdateObserver target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        final LastRankMsg pack = (LastRankMsg)p;
        pack.getUserId();
        this.target.onUpdatePair(pack.getLastRank(), pack.getType());
    }


}
