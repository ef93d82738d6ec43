package com.jallatro.action;

import com.jallatro.actor.Soldier;
import com.jallatro.animation.Constants;

final class ShopWidget extends ShotEffect {
    /**
     * The owner
     */
    final PoseMotionFactory owner;

    /**
     * The Constructor.
     *
     * @param owner  The owner
     * @param player The player
     */
    private ShopWidget(PoseMotionFactory owner, Soldier player) {
        // Animates the player between the SHOP from and to values, with the duration, hit rate and
        // shot damage read from the player's config.
        super(player, Constants.SHOP.from, Constants.SHOP.to,
            player.config.getUnlockLevel(), Constants.SHOP.easing, player.config
            .getHitRate(), player.config.getPower());
        this.owner = owner;
        // Both the player and its gun are targets, so the gun moves in step with the player.
        super.addTarget(player, Constants.SHOP.property);
        super.addTarget(player.gun, Constants.SHOP.property);
    }

    ShopWidget(PoseMotionFactory owner, Soldier player, byte byte0) {
        this(owner, player);
    }
}
