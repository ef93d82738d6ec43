/*
 * Sends one rank entry to an update source: execute casts to RankEntryMsg, reads the user id, rank
 * and daily score, and passes those three ints to onUpdateTriple in that order.
 */
package com.zalvilix.command.rank;

import com.b.protocol.Packet;
import com.game.protocol.rank.RankEntryMsg;
import com.zalvilix.command.Command;
import com.app.listener.update.UpdateSource;
import com.app.exception.ClassLoadException;

public final class TextListHandler extends Command {
    private static TextListHandler instance = new TextListHandler();
    /**
     * Per-instance field; set it on the getInstance() object.
     */
    private UpdateSource target;


    public static TextListHandler getInstance() {
        return instance;
    }

    public final void setTarget(final UpdateSource target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) throws ClassLoadException {
        final RankEntryMsg pack = (RankEntryMsg)p;
        // With no target set, ClassLoadException naming UpdateSource is thrown before any field of
        // the entry is read.
        if(target == null) {
            throw new ClassLoadException(UpdateSource.class);
        } else {
            final int userId = pack.getUserId();
            final int rank = pack.getRank();
            final int scoreDay = pack.getScoreDay();
            pack.getScoreWeek();
            target.onUpdateTriple(userId, rank, scoreDay);
        }
    }

}
