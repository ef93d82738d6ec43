package com.jallatro.weapon;

import com.threed.jpct.SimpleVector;
import app.action.ActionSequence;
import com.jallatro.actor.Soldier;
import com.jallatro.sprite.SceneObject;

/**
 * A grenade: its model plus the actions that move it.
 *
 */
public final class Grenade extends ActionSequence
{

    /** Grenade model loaded from resources. */
    public SceneObject model = new SceneObject();

    /**
     * Creates a grenade that flies from the start point to the end point.
     *
     * @param start
     *            Movement start point.
     * @param end
     *            Movement end point.
     * @param mode
     *            Grenade trajectory mode.
     * @see GrenadeFlight
     * @see TrajectoryMode
     */
    public Grenade(SimpleVector start, SimpleVector end, TrajectoryMode mode)
    {
        super();
        this.model = SceneObject.create(
            "Prop/ShouLei.ser",
            "ShouLei", 255, false);
        // This form moves the grenade only; the chosen mode decides whether an explosion follows.
        super.add(new GrenadeFlight(this, start, end, mode));
    }

    /**
     * Creates a flying Grenade and a GrenadeRange for the given soldier.
     *
     * @param soldier Soldier
     * @param start Starting point
     * @param end Ending point
     */
    public Grenade(Soldier soldier, SimpleVector start, SimpleVector end)
    {
        // This form also runs GrenadeRange, which adds a ShouLei explosion after its marker
        // animation ends.
        this.model = SceneObject.create(
            "Prop/ShouLei.ser",
            "ShouLei", 255, false);
        super.add(new GrenadeFlight(this, start, end));
        super.add(new GrenadeRange(this, soldier));

    }



}
