/*
 * Movement styles a Step can carry, chosen from its WaypointType.
 */
package com.jallatro.motion;

public enum Gait {
    Null,
    Run,
    Walk,
    Slide,
}
