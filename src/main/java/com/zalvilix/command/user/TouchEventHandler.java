/*
 * Forwards a game chat packet to a batch listener: execute casts to GameChatMsg and calls
 * onBatchItem with the packet's type and string.
 */
package com.zalvilix.command.user;

import com.b.protocol.Packet;
import com.game.protocol.user.GameChatMsg;
import com.zalvilix.command.Command;
import com.app.listener.batch.BatchListener;

public final class TouchEventHandler extends Command {
    private static TouchEventHandler instance = new TouchEventHandler();
    /**
     * Per instance; configure it on the getInstance() object, since a null target makes execute
     * throw NullPointerException.
     */
    private BatchListener target;

    public static TouchEventHandler getInstance() {
        return TouchEventHandler.instance;
    }

    public final void setTarget(final BatchListener target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        final GameChatMsg pack = (GameChatMsg)p;
        final int type = pack.getType();
        pack.getGameId();
        this.target.onBatchItem(type, pack.getStr());
    }
}
