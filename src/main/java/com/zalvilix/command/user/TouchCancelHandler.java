/*
 * Forwards the item list from a user rank packet to a batch writer through onBatchWritten, after
 * casting to UserRankMsg.
 */
package com.zalvilix.command.user;

import com.b.protocol.Packet;
import com.game.protocol.user.UserRankMsg;
import com.zalvilix.command.Command;
import com.app.listener.batch.BatchWriter;

public final class TouchCancelHandler extends Command {
    private static TouchCancelHandler instance = new TouchCancelHandler();
    /**
     * Instance field with no null check; setTarget must be called on the getInstance() object
     * before execute.
     */
    private BatchWriter target;

    public static TouchCancelHandler getInstance() {
        return TouchCancelHandler.instance;
    }

    public final void setTarget(final BatchWriter target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        final UserRankMsg pack = (UserRankMsg)p;
        pack.getUserId();
        pack.getPoint();
        pack.getRank();
        this.target.onBatchWritten(pack.getItems());
    }
}
