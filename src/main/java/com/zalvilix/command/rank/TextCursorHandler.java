/*
 * Passes the item list of an award list packet to an update callback through onUpdateList, after
 * casting the packet to AwardListMsg.
 */
package com.zalvilix.command.rank;

import com.b.protocol.Packet;
import com.game.protocol.rank.AwardListMsg;
import com.zalvilix.command.Command;
import com.app.listener.update.UpdateCallback;

public final class TextCursorHandler extends Command {
    private static TextCursorHandler instance = new TextCursorHandler();
    /**
     * Held per instance; set it on the getInstance() object, or execute throws
     * NullPointerException.
     */
    private UpdateCallback target;


    public static TextCursorHandler getInstance() {
        return instance;
    }

    public final void setTarget(final UpdateCallback target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) {
        final AwardListMsg pack = (AwardListMsg)p;
        this.target.onUpdateList(pack.getItems());
    }


}
