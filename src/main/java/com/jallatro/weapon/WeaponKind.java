package com.jallatro.weapon;

/**
 * Weapon kinds usable in explosions and projectiles.
 */
public enum WeaponKind
{
    /**
     * ShouLei selects the grenade explosion model and its fade timing in Explosion.
     */
    ShouLei,
    Rpg
}
