/*
 * Passes a user's level record to a batch sink: execute casts to UserLevelMsg and calls
 * onBatchRecord with the user id, level, points and label in that order.
 */
package com.zalvilix.command.user;

import com.b.protocol.Packet;
import com.game.protocol.user.UserLevelMsg;
import com.zalvilix.command.Command;
import com.app.listener.batch.BatchSink;

public final class TouchDragHandler extends Command {
    private static TouchDragHandler instance = new TouchDragHandler();
    /**
     * Set it through the singleton before execute, or the call throws NullPointerException.
     */
    private BatchSink target;

    public static TouchDragHandler getInstance() {
        return TouchDragHandler.instance;
    }

    public final void setTarget(final BatchSink target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        final UserLevelMsg pack = (UserLevelMsg)p;
        pack.getType();
        this.target.onBatchRecord(pack.getUserId(), pack.getLevel(), pack.getPoints(), pack.getLabel());
    }
}
