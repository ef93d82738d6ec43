/*
 * Sends a user profile to a batch source: execute casts to UserProfileMsg and passes the user id,
 * name and state to onBatchEntry.
 */
package com.zalvilix.command.user;

import com.b.protocol.Packet;
import com.game.protocol.user.UserProfileMsg;
import com.zalvilix.command.Command;
import com.app.listener.batch.BatchSource;

public final class TouchGestureHandler extends Command {
    private static TouchGestureHandler instance = new TouchGestureHandler();
    /**
     * Per-instance field; it must be set on the singleton, or execute throws NullPointerException.
     */
    private BatchSource target;

    public static TouchGestureHandler getInstance() {
        return TouchGestureHandler.instance;
    }

    public final void setTarget(final BatchSource target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        final UserProfileMsg pack = (UserProfileMsg)p;
        pack.getType();
        this.target.onBatchEntry(pack.getUserId(), pack.getName(), pack.getState());
    }
}
