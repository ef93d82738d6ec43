/*
 * Consumes game score packets: execute casts the packet to GameScoreMsg, so a packet of another
 * type throws ClassCastException. setTarget stores a MarkerTag in a static field shared by every
 * instance.
 */
package com.zalvilix.command.score;

import com.b.protocol.Packet;
import com.game.protocol.score.GameScoreMsg;
import com.zalvilix.command.Command;
import com.app.listener.marker.MarkerTag;

public final class SensorEventHandler extends Command {
    private static SensorEventHandler instance = new SensorEventHandler();
    private static MarkerTag target;

    public static SensorEventHandler getInstance() {
        return SensorEventHandler.instance;
    }

    public static void setTarget(final MarkerTag t) {
        SensorEventHandler.target = t;
    }

    @Override
    public final void execute(final Packet p) {
        final GameScoreMsg pack = (GameScoreMsg)p;
        // The packet is read but the listener is not notified.
        pack.getScore();
        pack.getRank();
    }
}
