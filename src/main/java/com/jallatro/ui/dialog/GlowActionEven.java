package com.jallatro.ui.dialog;

import app.action.Callback;
import app.scene.TextNode;

/**
 * Resets the first light on each side to its start, completing the two-phase loop.
 */
final class GlowActionEven extends Callback {
    final DayCell owner;
    private final TextNode[][] lights;
    
    GlowActionEven(DayCell dayCell, TextNode[][] tn) {
        super();
        this.owner = dayCell;
        this.lights = tn;
    }
    
    @Override
    public final void execute() {
        this.lights[0][0].setX(18.0F);
        this.lights[1][0].setY(20.0F);
        this.lights[2][0].setX(101.0F);
        this.lights[3][0].setY(105.0F);
    }
}
