/*
 * Passes game status packets to a flag listener: execute casts the packet to GameStatusMsg and
 * hands its type and content to onFlagChanged.
 */
package com.zalvilix.command.status;

import com.b.protocol.Packet;
import com.game.protocol.status.GameStatusMsg;
import com.zalvilix.command.Command;
import com.app.listener.flag.FlagListener;

public final class NetworkEventHandler extends Command {
    private static NetworkEventHandler instance = new NetworkEventHandler();
    /**
     * Static, so one listener serves all instances; execute throws NullPointerException until
     * setTarget supplies it.
     */
    private static FlagListener target;

    public static NetworkEventHandler getInstance() {
        return NetworkEventHandler.instance;
    }

    public static void setTarget(final FlagListener t) {
        NetworkEventHandler.target = t;
    }

    @Override
    public final void execute(final Packet p) {
        final GameStatusMsg pack = (GameStatusMsg)p;
        NetworkEventHandler.target.onFlagChanged(pack.getType(), pack.getContent());
    }
}
