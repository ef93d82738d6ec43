package com.jallatro.action;

import com.jallatro.actor.Soldier;
import com.jallatro.animation.Constants;

final class AttDoTaoTuoMotion extends ShotEffect
{
  final PoseMotionFactory owner;

  /**
   * Firing motion over the fireSquatRight frames for the fire time, passing the soldier's hit
   * rate and shot damage to ShotEffect.
   */
  private AttDoTaoTuoMotion(PoseMotionFactory paramPoseMotionFactory, Soldier paramSoldier)
  {
    super(paramSoldier, Constants.fireSquatRight.from, Constants.fireSquatRight.to, paramSoldier.config.getUnlockLevel(), Constants.fireSquatRight.loops, paramSoldier.config.getHitRate(), paramSoldier.config.getPower());
    this.owner = paramPoseMotionFactory;
    super.addTarget(paramSoldier, Constants.fireSquatRight.frameSet);
    super.addTarget(paramSoldier.gun, Constants.fireSquatRight.frameSet);
  }

  /**
   * The byte argument is ignored and only gives a package-visible constructor over the private
   * one.
   */
  AttDoTaoTuoMotion(PoseMotionFactory paramPoseMotionFactory, Soldier paramSoldier, byte paramByte)
  {
    this(paramPoseMotionFactory, paramSoldier);
  }
}
