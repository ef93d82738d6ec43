/*
 * Passes the code from an account bind packet to a count observer: execute casts the packet to
 * BindAccountMsg and calls onCount with getCode().
 */
package com.zalvilix.command.account;

import com.b.protocol.Packet;
import com.game.protocol.account.BindAccountMsg;
import com.zalvilix.command.Command;
import com.app.listener.count.CountObserver;

public final class AudioStateHandler extends Command {
    private static AudioStateHandler instance = new AudioStateHandler();
    /**
     * Static, so setTarget affects every instance; while it is unset, execute throws
     * NullPointerException.
     */
    private static CountObserver target;

    public static AudioStateHandler getInstance() {
        return AudioStateHandler.instance;
    }

    public static void setTarget(final CountObserver t) {
        AudioStateHandler.target = t;
    }

    @Override
    public final void execute(final Packet p) {
        final BindAccountMsg pack = (BindAccountMsg)p;
        AudioStateHandler.target.onCount(pack.getCode());
    }
}
