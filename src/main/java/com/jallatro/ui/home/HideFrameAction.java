package com.jallatro.ui.home;

import app.action.Callback;

/**
 * Hides the bottom effect once its animation completes.
 */
final class HideFrameAction extends Callback {
    final ShowBaseIntroAction owner;

    HideFrameAction(ShowBaseIntroAction action) {
        this.owner = action;
    }

    @Override
    public final void execute() {
        // Runs last in the intro sequence; the bottom sprite shown by the step action stays
        // visible.
        owner.owner.backBottomEffect.setVisible(false);
    }
}
