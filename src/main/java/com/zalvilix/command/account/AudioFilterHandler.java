/*
 * Singleton command whose execute leaves the packet untouched; since nothing is cast, a packet of
 * any type passes without error. setTarget keeps a CountTag in a static field shared by all
 * instances.
 */
package com.zalvilix.command.account;

import com.b.protocol.Packet;
import com.zalvilix.command.Command;
import com.app.listener.count.CountTag;

public final class AudioFilterHandler extends Command {
    private static AudioFilterHandler instance = new AudioFilterHandler();
    private static CountTag target;

    public static AudioFilterHandler getInstance() {
        return AudioFilterHandler.instance;
    }

    public static void setTarget(final CountTag t) {
        AudioFilterHandler.target = t;
    }

    @Override
    public final void execute(final Packet p) {
        // Accepted without notifying the listener.
    }
}
