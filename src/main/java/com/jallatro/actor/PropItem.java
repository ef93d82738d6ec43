/*
 * A destructible prop built on the YouTong model that takes weapon damage on collision and
 * explodes once its health is gone. Each collision queues a PlaneEffectB at the first contact
 * point and passes a rolled weapon damage to takeDamage. takeDamage applies the base reduction
 * and, at zero health, queues an Explosion at the prop's center and removes the prop. Health
 * starts at the record's attack value, and the prop is placed from either the next spawn step or a
 * track cursor.
 */
package com.jallatro.actor;

import com.threed.jpct.CollisionEvent;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;
import com.jallatro.effect.action.PlaneEffectB;
import com.jallatro.motion.StepSelector;
import com.jallatro.motion.TrackCursor;
import com.jallatro.weapon.Explosion;
import com.jallatro.weapon.WeaponKind;

public final class PropItem extends SerModel {
	float hitCooldown = 0.0F;

	@Override
	public final void onCollision(final CollisionEvent collisionEvent) {
		GameManager.getTaskData().state.actionQueue.addAction(new PlaneEffectB(collisionEvent.getFirstContact()));
		this.takeDamage((float)GameManager.getStateData().getWeapons().rollDamage());
	}

	@Override
	public final void takeDamage(final float amount) {
		super.takeDamage(amount);
		if (this.getHealth() <= 0.0F) {
			GameManager.getTaskData().state.actionQueue.addAction(new Explosion(WeaponKind.ShouLei, this.getTransformedCenter(), 50.0F, this.getDamageRange()));
			this.removeFromWorld();
		}
	}

	@Override
	public final void removeFromWorld() {
		// takeDamage calls this on every hit that finds health at or below zero, so the name
		// lookup keeps later calls from removing an object the world no longer holds.
		if (GameRenderer.world.getObjectByName(this.getName()) != null) {
			GameRenderer.world.removeObject(this);
		}
	}

	public PropItem(final UnitStats aiRecord, final StepSelector spawnData) {
		super("Prop/YouTong.ser", "dao-ju");
		this.config = aiRecord;
		this.setHealth((float)this.config.getAttack());
		this.spawnData = spawnData;
		this.spawnInfo = this.spawnData.nextAfter(this.spawnInfo);
		this.clearTranslation();
		this.translate(this.spawnInfo.from);
		this.faceTowards(this.spawnInfo.to);
	}

	public PropItem(final UnitStats aiRecord, final TrackCursor placement) {
		super("Prop/YouTong.ser", "dao-ju");
		this.config = aiRecord;
		this.setHealth((float)this.config.getAttack());
		this.placement = placement;
		this.clearTranslation();
		this.translate(this.placement.current());
		this.faceTowards(this.placement.currentVertex());
	}
}
