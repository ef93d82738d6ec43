package com.jallatro.action;

import com.jallatro.actor.Soldier;
import com.jallatro.animation.Constants;

final class AttDoPKMotion extends ShotEffect
{
  final PoseMotionFactory owner;

  /**
   * Firing motion over the fireSquatLeft frames for the fire time, passing the soldier's hit
   * rate and shot damage to ShotEffect.
   */
  private AttDoPKMotion(PoseMotionFactory paramPoseMotionFactory, Soldier paramSoldier)
  {
    super(paramSoldier, Constants.fireSquatLeft.from, Constants.fireSquatLeft.to, paramSoldier.config.getUnlockLevel(), Constants.fireSquatLeft.loops, paramSoldier.config.getHitRate(), paramSoldier.config.getPower());
    this.owner = paramPoseMotionFactory;
    super.addTarget(paramSoldier, Constants.fireSquatLeft.frameSet);
    super.addTarget(paramSoldier.gun, Constants.fireSquatLeft.frameSet);
  }

  /**
   * The byte argument is ignored and only gives a package-visible constructor over the private
   * one.
   */
  AttDoPKMotion(PoseMotionFactory paramPoseMotionFactory, Soldier paramSoldier, byte paramByte)
  {
    this(paramPoseMotionFactory, paramSoldier);
  }
}
