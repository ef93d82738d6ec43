/*
 * Passes the code from a MacBindMsg packet to a count source: execute casts the incoming packet
 * and calls onCountReady with getCode().
 */
package com.zalvilix.command.account;

import com.b.protocol.Packet;
import com.game.protocol.account.MacBindMsg;
import com.zalvilix.command.Command;
import com.app.listener.count.CountSource;

public final class AudioVolumeHandler extends Command {
    private static AudioVolumeHandler instance = new AudioVolumeHandler();
    /**
     * Static and shared by every instance; execute throws NullPointerException until setTarget has
     * stored a source.
     */
    private static CountSource target;

    public static AudioVolumeHandler getInstance() {
        return AudioVolumeHandler.instance;
    }

    public static void setTarget(final CountSource t) {
        AudioVolumeHandler.target = t;
    }

    @Override
    public final void execute(final Packet p) {
        final MacBindMsg pack = (MacBindMsg)p;
        AudioVolumeHandler.target.onCountReady(pack.getCode());
    }
}
