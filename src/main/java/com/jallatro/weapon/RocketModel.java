package com.jallatro.weapon;

import com.jallatro.sprite.SceneObject;

/**
 * Models a rocket projectile.
 *
 * @see Explosion
 */
public final class RocketModel extends SceneObject
{

    /** Parent Rocket. */
    final Rocket owner;
    /** Damage dealt by the rocket's explosion. */
    public float damage = 70f;
    /** Range of the rocket's explosion. */
    public float range = 80f;

    /**
     * damageRadius is stored as range and impactDamage as damage, in that order.
     */
    public RocketModel(Rocket rocket, String modelFile, String modelName, float damageRadius, float impactDamage)
    {
        super(modelFile, modelName, 20, 255, false);
        this.owner = rocket;
        this.damage = impactDamage;
        this.range = damageRadius;
        // The rpg suffix marks the object name as a rocket model.
        this.setName(this.getName() + "rpg");
    }



}
