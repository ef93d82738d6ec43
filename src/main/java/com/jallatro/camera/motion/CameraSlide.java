/*
 * Moves a camera by a total vector over a duration, tracking distance left as a scalar along the
 * vector's direction. Each update advances velocity times the frame's milliseconds, clamps the
 * last step to the remainder, and moves the camera along the vector or along its own axes.
 * startDeceleration swaps the constant speed for uniform acceleration from or to rest, and reset
 * replays the same motion.
 */
package com.jallatro.camera.motion;

import app.action.Action;
import app.action.Target;
import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;

public final class CameraSlide extends Action {

	private float		distance = 0;
	private float		totalDistance = 0;
	private float		velocity = 0;
	
	private Camera		camera = null;
	
	private SimpleVector	direction = new SimpleVector();
	
	private float		acceleration = 0;
	
	/**
	 * Duration in seconds, unlike the per-millisecond velocity.
	 */
	private float		scale = 0;
	
	private boolean		decelerating = false;
	
	private boolean		reverse = false;
	
	//whether to move along the direction vector or per camera axis.
	private boolean		vectorMode = true;
	
		
	public CameraSlide ( float duration, SimpleVector totalVector, Camera camera ) {
		// An explicit duration moves along the vector itself; the other constructor uses 0.5
		// seconds and per-axis moves.
		setup(duration, totalVector, camera, true);
	}
	
	public CameraSlide ( SimpleVector totalVector, Camera camera ) {
		setup(0.5f, totalVector, camera, false);
	}
		
	private void	setup (float duration, SimpleVector totalVector, Camera camera, boolean vectorMode) {
		this.camera = camera;
		
		scale = duration;
		
		this.direction.set(totalVector);
		
		this.distance = totalVector.length();
		this.totalDistance = distance;
		
		// Example: a vector of length 300 over 0.5 seconds gives 0.6 units per millisecond.
		this.velocity = distance / (1000.0f * duration);
		
		// Normalized in place, so deltaDistance alone sets the move length.
		direction.normalize(this.direction);
		
		this.vectorMode = vectorMode;
	}
	
	@Override
	public final void update (long timeMillis, Target target) {		
		if (!isDone()) {
			if (distance == 0) {
				finish();
			}
			else {
				float adjustedSpeed = velocity * timeMillis;
				float deltaDistance = adjustedSpeed;
				
				//apply acceleration.
				if (acceleration != 0) {
					float adjustedAcceleration = acceleration * timeMillis;
					
					//cap deceleration so it never reverses, if it will cause that when applied.
					if (velocity > 0 && acceleration < 0 || velocity < 0 && acceleration > 0) {
						// Holding the old velocity once a frame's change would reach zero keeps
						// the camera from backing up.
						if (Math.abs(adjustedAcceleration) >= Math.abs(velocity)) {
							deltaDistance = (velocity) * timeMillis;
						}
						else {
							deltaDistance = (velocity + adjustedAcceleration/2) * timeMillis;
							velocity += adjustedAcceleration;
						}
					}
					else {
						deltaDistance = (velocity + adjustedAcceleration/2) * timeMillis;
						velocity += adjustedAcceleration;
					}
				}
			
				//cap the motion at the remaining target distance.
				if (Math.abs(deltaDistance) >= Math.abs(distance)) {
					// The last step uses the exact remainder, so rounding never over- or
					// under-shoots the total.
					deltaDistance = distance;
					
					distance = 0;
				}
				else {				
					//keep track of the remaining distance.
					distance -= deltaDistance;
				}
				
				//move the camera.
				if (camera != null) {
					if (vectorMode) {
						camera.moveCamera(this.direction, deltaDistance);
					}
					else {
						// Per-axis mode scales each unit component by the step and passes it to a
						// separate moveCamera mode.
						camera.moveCamera(6, direction.x * deltaDistance);
						camera.moveCamera(4, direction.y * deltaDistance);
						camera.moveCamera(1, deltaDistance * direction.z);
					}
				}
			}
		}
	}	
	
	public final void	startDeceleration (boolean reverse) {
		decelerating = true;
		this.reverse = reverse;
		
		if (distance != 0) {	
			//calculate the acceleration.
			if (reverse) {
				//a = (2*distance) / (t^2)
				acceleration = (2 * distance * -1) / (float)Math.pow(scale * 1000, 2);
				velocity = -acceleration * scale * 1000;
			}
			else {
				//a = (2*distance) / (t^2)
				acceleration = (2 * distance) / (float)Math.pow(scale * 1000, 2);
				
				//initial velocity.
				velocity = 0;
			}
		}
	}
	
	@Override
	public final void	reset () {
		// Only distance is restored; velocity stays where the last run left it unless deceleration
		// is reapplied.
		distance = totalDistance;
		
		if (decelerating)
			startDeceleration(reverse);
		
		markRunning();
	}
}
