/*
 * Turns a camera by a given total rotation over a set time, one axis component at a time. Each
 * update turns by velocity times the frame's milliseconds and subtracts that from the remaining
 * offset, clamping the last step so the total is met exactly. Until startDeceleration is called
 * the velocity is constant. After that call, acceleration follows a = 2d/t² from the remaining
 * offset, so motion either builds up from rest or decays to rest over the same time. Only the x
 * and y deltas turn the camera; reset restores the whole profile so the action can run again.
 */
package com.jallatro.camera.motion;

import app.action.Action;
import app.action.Target;
import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;

public final class CameraRotationDecay extends Action {

	private SimpleVector	offset = new SimpleVector();
	
	private SimpleVector	velocity = new SimpleVector();
	
	private SimpleVector	startVelocity = new SimpleVector();
	
	/**
	 * Duration in milliseconds; every rate in this class is per millisecond.
	 */
	private float			scale = 0;
	
	private SimpleVector	acceleration = new SimpleVector();

	private boolean			decelerating = false;
	
	private boolean			reverse = false;
	
	private boolean			axisMode = true;
	
	private Camera			camera = null;
	
	
	public CameraRotationDecay (float timeInSeconds, SimpleVector totalRotate, Camera camera ) {
			this.scale = timeInSeconds * 1000;
			
			this.offset.set(totalRotate);
			
			this.velocity.set(totalRotate);
			// Example: totalRotate.x of π over 2 seconds gives scale 2000 and velocity.x of about
			// 0.00157 per millisecond.
			this.velocity.scalarMul(1.0f / (timeInSeconds * 1000));
			
			this.startVelocity.set(totalRotate);
		    
			this.camera = camera;
		
			axisMode = true;
	}
	
	@Override
	public final void	 update (long timeMillis, Target target) {
		if (!isDone()) {
			if (offset.length() == 0 && offset.y == 0) {
				finish();
			}
			else {
				float deltaRotateX = velocity.x * timeMillis;
				float deltaRotateY = velocity.y * timeMillis;
				float deltaRotateZ = velocity.z * timeMillis;
				
				// Acceleration is zero until startDeceleration sets it, so before then each step
				// is plain velocity times time.
				if (acceleration.length() != 0) {
					SimpleVector adjustedAcceleration = new SimpleVector(acceleration);
					adjustedAcceleration.scalarMul(timeMillis);
					
					// When acceleration opposes velocity and one frame's change would reach or
					// pass zero, the old velocity is kept for the frame and not updated, so the
					// sign never flips.
					if ((velocity.x > 0 && acceleration.x < 0 || velocity.x < 0 && acceleration.x > 0)
						&& Math.abs(adjustedAcceleration.x) >= Math.abs(velocity.x)) {
						
						deltaRotateX = (velocity.x) * timeMillis;
					}
					else {
						// Uses the frame's average velocity, v + a·t/2, so the distance matches
						// uniform acceleration.
						deltaRotateX = (velocity.x + adjustedAcceleration.x/2) * timeMillis;
						velocity.x += adjustedAcceleration.x;
					}
					
					if ((velocity.y > 0 && acceleration.y < 0 || velocity.y < 0 && acceleration.y > 0)
						&& Math.abs(adjustedAcceleration.y) >= Math.abs(velocity.y)) {
						
						deltaRotateY = (velocity.y) * timeMillis;
					}
					else {
						deltaRotateY = (velocity.y + adjustedAcceleration.y/2) * timeMillis;
						velocity.y += adjustedAcceleration.y;
					}
					
					if ((velocity.z > 0 && acceleration.z < 0 || velocity.z < 0 && acceleration.z > 0)
						&& Math.abs(adjustedAcceleration.z) >= Math.abs(velocity.z)) {
						
						deltaRotateZ = (velocity.z) * timeMillis;
					}
					else {
						deltaRotateZ = (velocity.z + adjustedAcceleration.z/2) * timeMillis;
						velocity.z += adjustedAcceleration.z;
					}
				}
			
				//cap the motion at the remaining target distance.
				if (Math.abs(deltaRotateX) >= Math.abs(offset.x)
					|| Float.isNaN(deltaRotateX)) {
						
					// A step that reaches or overshoots the remaining offset, or is NaN, becomes
					// exactly that remainder and zeroes it, which lets the next update finish.
					deltaRotateX = offset.x;
					offset.x = 0;
				}
				else {				
					offset.x -= deltaRotateX;
				}
				
				if (Math.abs(deltaRotateY) >= Math.abs(offset.y)
					|| Float.isNaN(deltaRotateY)) {
					
					deltaRotateY = offset.y;
					offset.y = 0;
				}
				else {				
					offset.y -= deltaRotateY;
				}
				
				if (Math.abs(deltaRotateZ) >= Math.abs(offset.z)
					||  Float.isNaN(deltaRotateZ)) {
					
					deltaRotateZ = offset.z;
					offset.z = 0;
				}
				else {				
					offset.z -= deltaRotateZ;
				}
				
				//rotate the camera.
				if (camera != null) {
					if (axisMode) {
						// Axis mode turns about the Y axis of the camera's back matrix; the other
						// mode uses rotateCameraY with the opposite sign.
						camera.rotateAxis(camera.getBack().getYAxis(), -deltaRotateX);
						camera.rotateX(-deltaRotateY);
					}
					else {
						camera.rotateCameraY(deltaRotateX);
						camera.rotateX(-deltaRotateY);
					}
				}
			}
		}
	}
	
	/**
	 * Converts the remaining offset into a constant acceleration that covers it in scale
	 * milliseconds. Forward starts from rest and speeds up; reverse negates the acceleration and
	 * starts at a·t so speed falls to zero at the end. Example: offset.x 1, scale 1000 gives a =
	 * 0.000002; reverse starts at 0.002 and covers 0.002·1000/2 = 1.
	 */
	public final void	 startDeceleration (boolean reverse) {
		decelerating = true;
		this.reverse = reverse;
		
		//x
		if (offset.x != 0) {	
			//calculate the acceleration.
			if (reverse) {
				//a = (2*distance) / (t^2)
				acceleration.x = (2 * offset.x * -1) / (float)Math.pow(scale, 2);
				velocity.x = -acceleration.x * scale;
			}
			else {
				//a = (2*distance) / (t^2)
				acceleration.x = (2 * offset.x) / (float)Math.pow(scale, 2);
				
				//initial velocity.
				velocity.x = 0;
			}
		}
		else {	
			// An axis with nothing left to turn gets no motion at all.
			acceleration.x = 0;
			velocity.x = 0;
		}
		
		//y
		if (offset.y != 0) {	
			//calculate the acceleration.
			if (reverse) {
				//a = (2*distance) / (t^2)
				acceleration.y = (2 * offset.y * -1) / (float)Math.pow(scale, 2);
				velocity.y = -acceleration.y * scale;
			}
			else {
				//a = (2*distance) / (t^2)
				acceleration.y = (2 * offset.y) / (float)Math.pow(scale, 2);
				
				//initial velocity.
				velocity.y = 0;
			}
		}
		else {	
			acceleration.y = 0;
			velocity.y = 0;
		}
		
		if (offset.z != 0) {	
			//calculate the acceleration.
			if (reverse) {
				//a = (2*distance) / (t^2)
				acceleration.z = (2 * offset.z * -1) / (float)Math.pow(scale, 2);
				velocity.z = -acceleration.z * scale;
			}
			else {
				//a = (2*distance) / (t^2)
				acceleration.z = (2 * offset.z) / (float)Math.pow(scale, 2);
				
				//initial velocity.
				velocity.z = 0;
			}
		}
		else {	
			acceleration.z = 0;
			velocity.z = 0;
		}
	}
	
	@Override
	public final void	reset () {
		// startVelocity still holds the original total rotation, so the offset is restored and
		// velocity is recomputed from it.
		offset.set(startVelocity);
		velocity.set(startVelocity);
		velocity.scalarMul(1.0f / scale);
		
		// Reapplies the deceleration profile only if startDeceleration had been called, using its
		// last reverse flag.
		if (decelerating)
			startDeceleration(reverse);
		
		markRunning();
	}
}
