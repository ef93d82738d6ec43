/*
 * Reports an award claim to an update target: execute casts to AwardClaimMsg and calls
 * onUpdateTarget with the award id, reward type and state, in that argument order.
 */
package com.zalvilix.command.rank;

import com.b.protocol.Packet;
import com.game.protocol.rank.AwardClaimMsg;
import com.zalvilix.command.Command;
import com.app.listener.update.UpdateTarget;
import com.app.exception.ClassLoadException;

public final class TextReplaceHandler extends Command {
    private static TextReplaceHandler instance = new TextReplaceHandler();
    /**
     * Per-instance field; set it on the singleton from getInstance().
     */
    private UpdateTarget target;


    public static TextReplaceHandler getInstance() {
        return instance;
    }

    public final void setTarget(final UpdateTarget target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) throws ClassLoadException {
        final AwardClaimMsg pack = (AwardClaimMsg)p;
        // If setTarget was never called on the singleton, ClassLoadException naming UpdateTarget
        // is thrown instead.
        if(target == null) {
            throw new ClassLoadException(UpdateTarget.class);
        } else {
            pack.getUserId();
            target.onUpdateTarget(pack.getAwardId(), pack.getRewardType(), pack.getState());
        }
    }

}
