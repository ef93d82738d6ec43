package com.jallatro.actor;

import com.threed.jpct.SimpleVector;

/**
 * Projectile whose hit turns into a shot line from the player to the hit point, and then hands
 * input back to the player.
 */
final class PeakListener extends com.jallatro.projectile.BulletProjectile {

    final RpgPeakState owner;
    int calls = 0;

    PeakListener(final RpgPeakState state) {
        this.owner = state;
    }

    @Override
    public void onHit(final SimpleVector surfacePoint, final SimpleVector intersectionPoint, final boolean sky) {
        this.calls++;

        // Only the first hit draws a shot line; later hits still update stats and the battle UI.
        if (this.calls == 1) {
            if (sky) {
                // A sky hit uses the intersection point, because there is no surface point to aim
                // the line at.
                Player.handleSkyHit(this.owner.owner);

                final com.jallatro.shot.ShotLine e = new com.jallatro.shot.ShotLine(this.owner.owner.getPosition(),
                        intersectionPoint, com.jallatro.shot.ShotKind.Sky);
                com.jallatro.game.Game.battle().arena.actions.add(e);
            }
            else {
                final com.jallatro.shot.ShotLine e = new com.jallatro.shot.ShotLine(this.owner.owner.getPosition(),
                        surfacePoint, com.jallatro.shot.ShotKind.Normal);
                com.jallatro.game.Game.battle().arena.actions.add(e);
            }
        }

        com.jallatro.game.Game.context().addStat(1, 1, -1);
        com.jallatro.game.Game.battle().refreshAmmo();
        com.jallatro.game.Game.battle().resetAim();
        com.jallatro.game.Game.battle().refreshScore();
        com.jallatro.game.Game.battle().checkRoundEnd();
        com.jallatro.game.Game.battle();
        // Input is turned off in FireState, so each fire is paired with this re-enable.
        com.jallatro.battle.BattleState.setInputEnabled(true);
    }

}
