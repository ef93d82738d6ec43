/*
 * Hands the outcome of an authentication packet to a bind listener: execute casts to AuthRequest
 * and calls onBind with the result type and the session.
 */
package com.zalvilix.command.auth;

import com.b.protocol.Packet;
import com.game.protocol.login.AuthRequest;
import com.zalvilix.command.Command;
import com.app.listener.bind.BindListener;
import com.app.exception.ClassLoadException;

public final class ClipboardHandler extends Command {
    private static ClipboardHandler instance = new ClipboardHandler();
    /**
     * Instance field, so setTarget must be called on the object returned by getInstance() for
     * execute to see it.
     */
    private BindListener target;


    public static ClipboardHandler getInstance() {
        return instance;
    }

    public final void setTarget(final BindListener target) {
        this.target = target;
    }

    @Override
    public final void execute(final Packet p) throws ClassLoadException {
        final AuthRequest pack = (AuthRequest)p;
        // A missing listener is reported as ClassLoadException naming BindListener, before any
        // packet value is read.
        if(target == null) {
            throw new ClassLoadException(BindListener.class);
        } else {
            final byte resultType = pack.getResultType();
            pack.getMessage();
            target.onBind(resultType, pack.getSession());
        }
    }

}
