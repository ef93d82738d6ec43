package com.jallatro.actor;

import com.jallatro.animation.TweenAction;

/**
 * Holds the skill pose from 0 to 0.92 over 3000 ms and moves the player from phase 1 to phase 2.
 */
public final class SkillHoldState extends TweenAction {

    final Player owner;

    public SkillHoldState(final Player actor) {
        super(0.0f, 0.92f, 3000, 1);
        this.owner = actor;

        super.addTarget(this.owner, 7);
        super.addTarget(this.owner.gun, 7);
        this.owner.phase = 1;

        com.jallatro.game.Game.battle().resetAim();
        ((com.jallatro.ui.screen.BattleScreen)app.scene.SceneManager.getInstance().getCurrentScene()).enableOverlay(true);
        actor.body.setVisibility(false);
    }

    @Override
    public void clearStarted() {
        com.jallatro.sound.SoundPlayer.play(16);
        super.clearStarted();
    }

    @Override
    public void finish() {
        // Phase 2 and the battle callback are set before super.finish().
        this.owner.body.setVisibility(false);

        com.jallatro.game.Game.player().phase = 2;
        com.jallatro.game.Game.battle().onSkillFinished();

        super.finish();
    }

    @Override
    public String toString() {
        return "Player";
    }
}
