package com.jallatro.weapon;

/**
 * Trajectory modes a thrown grenade can follow.
 */
public enum TrajectoryMode
{
    /**
     * Normal ends in a ShouLei explosion, Sky in an Rpg explosion, Default in none.
     */
    Normal,
    Sky,
    Default
}
