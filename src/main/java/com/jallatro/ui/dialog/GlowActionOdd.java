package com.jallatro.ui.dialog;

import app.action.Callback;
import app.scene.TextNode;

/**
 * Resets the second light on each side to its start position once the first parallel move
 * finishes.
 */
final class GlowActionOdd extends Callback {
    final DayCell owner;
    private final TextNode[][] lights;
    
    GlowActionOdd(DayCell dayCell, TextNode[][] tn) {
        super();
        this.owner = dayCell;
        this.lights = tn;
    }
    
    @Override
    public final void execute() {
        this.lights[0][1].setX(18.0F);
        this.lights[1][1].setY(20.0F);
        this.lights[2][1].setX(101.0F);
        this.lights[3][1].setY(105.0F);
    }
}
