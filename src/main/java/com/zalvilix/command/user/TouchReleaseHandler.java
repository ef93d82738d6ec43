/*
 * Forwards the item list of a UserItemListMsg packet to a batch loader through onBatchLoaded.
 */
package com.zalvilix.command.user;

import com.b.protocol.Packet;
import com.game.protocol.user.UserItemListMsg;
import com.zalvilix.command.Command;
import com.app.listener.batch.BatchLoader;

public final class TouchReleaseHandler extends Command {
    private static TouchReleaseHandler instance = new TouchReleaseHandler();
    /**
     * Instance field; call setTarget on the object from getInstance(), otherwise execute throws
     * NullPointerException.
     */
    private BatchLoader target;

    public static TouchReleaseHandler getInstance() {
        return TouchReleaseHandler.instance;
    }

    public final void setTarget(final BatchLoader target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        // A packet of any other type throws ClassCastException here.
        final UserItemListMsg pack = (UserItemListMsg)p;
        pack.getUserId();
        this.target.onBatchLoaded(pack.getItems());
    }
}
