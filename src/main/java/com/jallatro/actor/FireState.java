package com.jallatro.actor;

import com.jallatro.animation.TweenAction;

import app.action.Target;

/**
 * Plays the fire tween from 0.8 to 1.0 over 200 ms, with player input off until the projectile
 * hits.
 */
public final class FireState extends TweenAction {

    final Player owner;

    public FireState(final Player player) {
        super(0.8f, 1.0f, 200, 1);
        this.owner = player;

        super.addTarget(this.owner, 15);
        super.addTarget(this.owner.body, 1);
        this.owner.body.setVisibility(true);

        com.jallatro.game.Game.battle().timers.start("RPGFire");
        com.jallatro.game.Game.battle();
        com.jallatro.battle.BattleState.setInputEnabled(false);
    }

    @Override
    public void update(final long elapsed, final Target target) {
        // The tween only moves forward in battle mode 1; in other modes it stays paused.
        if (com.jallatro.game.Game.battle().getMode() == 1) {
            super.update(elapsed, target);
        }
    }

    @Override
    public void clearStarted() {
        super.clearStarted();

        this.owner.aimAt(com.jallatro.game.Game.battle().view.camera.getDirection());
    }

    @Override
    public void finish() {
        super.finish();
        com.jallatro.game.Game.battle().onFireFinished();
    }

    @Override
    public String toString() {
        return "Player";
    }
}
