package com.jallatro.action;

import com.jallatro.actor.Soldier;
import com.jallatro.animation.Constants;

final class ShopWidget extends BaseWidget {
    /**
     * The owner
     */
    final ScreenHost owner;

    /**
     * The Constructor.
     *
     * @param owner  The owner
     * @param player The player
     */
    private ShopWidget(ScreenHost owner, Soldier player) {
        // Animates the player between the SHOP from and to values, with the duration, delay and
        // repeat read from the player's config.
        super(player, Constants.SHOP.from, Constants.SHOP.to,
            player.config.getWidgetDuration(), Constants.SHOP.easing, player.config
            .getWidgetDelay(), player.config.getWidgetRepeat());
        this.owner = owner;
        // Both the player and its gun are targets, so the gun moves in step with the player.
        super.addTarget(player, Constants.SHOP.property);
        super.addTarget(player.gun, Constants.SHOP.property);
    }

    ShopWidget(ScreenHost owner, Soldier player, byte byte0) {
        this(owner, player);
    }
}
