/*
 * Reacts to a rank score summary packet by signalling an update handler: execute casts to
 * ScoreSummaryMsg, then calls the no-argument onUpdate, so no packet values reach the handler.
 */
package com.zalvilix.command.rank;

import com.b.protocol.Packet;
import com.game.protocol.rank.ScoreSummaryMsg;
import com.zalvilix.command.Command;
import com.app.listener.update.UpdateHandler;
import com.app.exception.ClassLoadException;

public final class TextClearHandler extends Command {
    private static TextClearHandler instance = new TextClearHandler();
    /**
     * Per-instance field, so it must be set on the getInstance() object.
     */
    private UpdateHandler target;


    public static TextClearHandler getInstance() {
        return instance;
    }

    public final void setTarget(final UpdateHandler target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) throws ClassLoadException {
        final ScoreSummaryMsg pack = (ScoreSummaryMsg)p;
        // Without a target, execute throws ClassLoadException naming UpdateHandler instead of
        // calling it.
        if(target == null) {
            throw new ClassLoadException(UpdateHandler.class);
        } else {
            pack.getUserId();
            pack.getScoreSum();
            pack.getScoreMax();
            target.onUpdate();
        }
    }

}
