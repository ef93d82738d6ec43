package com.jallatro.ui.dialog;

import app.action.Callback;

/**
 * Loop step that snaps claimLight back to the sweep start x before each move. The field name
 * aside, it sets x.
 */
final class ClaimMoveAction extends Callback {
    final LoginRewardScreen owner;
    private final  float targetY;
    
    ClaimMoveAction(LoginRewardScreen screen,float y) {
        super();
        this.owner = screen;
        this.targetY = y;
    }
    
    @Override
    public final void execute() {
        owner.claimLight.setX( targetY );
    }
}
