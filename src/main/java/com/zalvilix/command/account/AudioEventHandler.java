/*
 * Passes account status packets to a count listener: execute casts the packet to AccountStatusMsg
 * and hands its type and content to onCountChanged.
 */
package com.zalvilix.command.account;

import com.b.protocol.Packet;
import com.game.protocol.account.AccountStatusMsg;
import com.zalvilix.command.Command;
import com.app.listener.count.CountListener;

public final class AudioEventHandler extends Command {
    private static AudioEventHandler instance = new AudioEventHandler();
    /**
     * Static and shared by every instance; set it before execute runs, or the call throws
     * NullPointerException.
     */
    private static CountListener target;

    public static AudioEventHandler getInstance() {
        return AudioEventHandler.instance;
    }

    public static void setTarget(final CountListener t) {
        AudioEventHandler.target = t;
    }

    @Override
    public final void execute(final Packet p) {
        final AccountStatusMsg pack = (AccountStatusMsg)p;
        AudioEventHandler.target.onCountChanged(pack.getType(), pack.getContent());
    }
}
