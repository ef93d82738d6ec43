package com.jallatro.ui.home;

import app.action.Callback;

/**
 * Moves the two start line sprites to their final x positions.
 */
final class SparkSlideAction extends Callback {
    final MainMenu owner;

    SparkSlideAction(MainMenu menu) {
        this.owner = menu;
    }

    @Override
    public final void execute() {
        // Absolute x positions in the menu's space; this is the end state of the start line slide.
        owner.startLineLeft.setX(20.0f);
        owner.startLineRight.setX(194.0f);
    }
}
