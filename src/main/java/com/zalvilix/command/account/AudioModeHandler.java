/*
 * Singleton command that takes a packet and does nothing with it, so no cast can fail whatever its
 * type. setTarget stores a CountMarker in a static field common to every instance.
 */
package com.zalvilix.command.account;

import com.b.protocol.Packet;
import com.zalvilix.command.Command;
import com.app.listener.count.CountMarker;

public final class AudioModeHandler extends Command {
    private static AudioModeHandler instance = new AudioModeHandler();
    private static CountMarker target;

    public static AudioModeHandler getInstance() {
        return AudioModeHandler.instance;
    }

    public static void setTarget(final CountMarker t) {
        AudioModeHandler.target = t;
    }

    @Override
    public final void execute(final Packet p) {
        // Accepted without notifying the listener.
    }
}
