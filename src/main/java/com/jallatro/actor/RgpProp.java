package com.jallatro.actor;

import com.jallatro.animation.PropActionBuilder;
import com.jallatro.model.EffectModel;
import com.jallatro.spawn.SpawnPath;
import com.jallatro.spawn.SpawnPoint;

import app.action.Action;

/**
 * Player variant that carries a hidden RGP effect model as a child.
 */
public final class RgpProp extends PlayerVariant {

    EffectModel effect = EffectModel.create("Prop/RGP.ser", "RGP", 255, false);

    /**
     * @param unitData
     * @param key
     */
    public RgpProp(final UnitStats unitData, final SpawnPoint key) {
        super(unitData, key);
        super.addChild(this.effect);
        this.effect.setVisibility(false);
        this.keepAspect = true;
    }

    /**
     * @param unitData
     * @param trackerData
     */
    public RgpProp(final UnitStats unitData, final SpawnPath trackerData) {
        super(unitData, trackerData);
        super.addChild(this.effect);
        this.effect.setVisibility(false);
        this.keepAspect = true;
    }

    @Override
    public Action createState() {
        return new PropActionBuilder().build(this, this.effect);
    }

    /**
     * The effect and gun are added as separate world objects, so they are removed one by one.
     */
    @Override
    public void remove() {
        com.jallatro.game.Stage.world.removeObject(this);
        com.jallatro.game.Stage.world.removeObject(this.gun);
        com.jallatro.game.Stage.world.removeObject(this.effect);
    }
}
