/*
 * Hands a whole rank list to an update sink: execute casts to RankListMsg and passes its list of
 * RankEntryMsg items to onUpdateBatch in one call.
 */
package com.zalvilix.command.rank;

import com.b.protocol.Packet;
import com.game.protocol.rank.RankEntryMsg;
import com.game.protocol.rank.RankListMsg;
import com.zalvilix.command.Command;
import com.app.listener.update.UpdateSink;
import com.app.exception.ClassLoadException;
import java.util.ArrayList;
import java.util.List;

public final class TextStyleHandler extends Command {
    private static TextStyleHandler instance = new TextStyleHandler();
    /**
     * Per-instance field; set it on the object from getInstance().
     */
    private UpdateSink target;


    public static TextStyleHandler getInstance() {
        return instance;
    }

    public final void setTarget(final UpdateSink target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) throws ClassLoadException {
        final RankListMsg pack = (RankListMsg)p;
        // Without a sink, ClassLoadException naming UpdateSink is thrown.
        if(target == null) {
            throw new ClassLoadException(UpdateSink.class);
        } else {
        	List<RankEntryMsg> list = new ArrayList<RankEntryMsg>();
        	// The sink receives whatever getItems returns; this method makes no copy of it.
        	list = pack.getItems();
        	target.onUpdateBatch(list);
        }
    }

}
