/*
 * Reports a user state to a batch observer: execute casts to UserStateMsg and calls onBatchPair
 * with the packet's type first and its state second.
 */
package com.zalvilix.command.user;

import com.b.protocol.Packet;
import com.game.protocol.user.UserStateMsg;
import com.zalvilix.command.Command;
import com.app.listener.batch.BatchObserver;

public final class TouchPointHandler extends Command {
    private static TouchPointHandler instance = new TouchPointHandler();
    /**
     * Must be set on the singleton before execute, which calls it without a null check.
     */
    private BatchObserver target;

    public static TouchPointHandler getInstance() {
        return TouchPointHandler.instance;
    }

    public final void setTarget(final BatchObserver target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        final UserStateMsg pack = (UserStateMsg)p;
        final int type = pack.getType();
        pack.getUserId();
        final int state = pack.getState();
        pack.getGameId();
        this.target.onBatchPair(type, state);
    }
}
