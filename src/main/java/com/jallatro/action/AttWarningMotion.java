package com.jallatro.action;

import com.jallatro.actor.Soldier;
import com.jallatro.animation.Constants;

final class AttWarningMotion extends ShotEffect
{
  final PoseMotionFactory owner;

  /**
   * Firing motion over the fireSquat frames for the fire time, passing the soldier's hit rate
   * and shot damage to ShotEffect.
   */
  private AttWarningMotion(PoseMotionFactory paramPoseMotionFactory, Soldier paramSoldier)
  {
    super(paramSoldier, Constants.fireSquat.from, Constants.fireSquat.to, paramSoldier.config.getUnlockLevel(), Constants.fireSquat.loops, paramSoldier.config.getHitRate(), paramSoldier.config.getPower());
    this.owner = paramPoseMotionFactory;
    super.addTarget(paramSoldier, Constants.fireSquat.frameSet);
    super.addTarget(paramSoldier.gun, Constants.fireSquat.frameSet);
  }

  /**
   * The byte argument is ignored and only gives a package-visible constructor over the private
   * one.
   */
  AttWarningMotion(PoseMotionFactory paramPoseMotionFactory, Soldier paramSoldier, byte paramByte)
  {
    this(paramPoseMotionFactory, paramSoldier);
  }
}
