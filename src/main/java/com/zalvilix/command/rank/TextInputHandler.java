/*
 * Delivers the award from an AwardMsg packet to an update listener through onUpdateText.
 */
package com.zalvilix.command.rank;

import com.b.protocol.Packet;
import com.game.protocol.rank.AwardMsg;
import com.zalvilix.command.Command;
import com.app.listener.update.UpdateListener;
import com.app.exception.ClassLoadException;

public final class TextInputHandler extends Command {
    private static TextInputHandler instance = new TextInputHandler();
    /**
     * Per-instance field, so setTarget must be called on the shared singleton from getInstance().
     */
    private UpdateListener target;


    public static TextInputHandler getInstance() {
        return instance;
    }

    public final void setTarget(final UpdateListener target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) throws ClassLoadException {
        final AwardMsg pack = (AwardMsg)p;
        // An unset listener is reported as ClassLoadException naming UpdateListener, and no award
        // is read.
        if(target == null) {
            throw new ClassLoadException(UpdateListener.class);
        } else {
            target.onUpdateText(pack.getAward());
        }
    }

}
