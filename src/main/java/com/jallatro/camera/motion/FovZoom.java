package com.jallatro.camera.motion;

import app.action.Action;
import app.action.Target;
import com.threed.jpct.Camera;

/**
 * Changes the camera field of view by a given amount over one second, capping the last step at the
 * remainder.
 */
public final class FovZoom extends Action {

	private float		startFov = 0;
	
	private float		speed = 0;
	private float		remaining = 0;
	
	private Camera		camera = null;
	
	private float		acceleration = 0;
	
	private float		scale = 0;
	
	private boolean		started = false;
	
	private boolean		reverse = false;
	
		
	public FovZoom ( float fov, Camera camera ) {
		this.camera = camera;
		
		scale = 1;
		
		this.remaining = fov;
		this.startFov  = fov;
		
		// One second at constant rate, e.g. a change of 0.5 gives 0.0005 per ms.
		this.speed     = remaining/1000.0f;
	}
	
	
	@Override
	public final void	update (long timeMillis, Target target) {		
		if (!isDone()) {
			if (remaining == 0) {
				finish();
			}
			else {
				float deltaMotion;
				
				//apply acceleration.
				if (acceleration != 0) {
					// Acceleration is zero unless set, so normally the speed stays constant.
					float adjustedAcceleration = acceleration * timeMillis;
					
					//cap deceleration so it never reverses, if it will cause that when applied.
					if (remaining > 0 && acceleration < 0 || remaining < 0 && acceleration > 0) {
						if (Math.abs(adjustedAcceleration) >= Math.abs(remaining)) {
							speed -= adjustedAcceleration;
						}
						else {
							speed += adjustedAcceleration;
						}
					}
					else {
						speed += adjustedAcceleration;
					}
				}
				
				deltaMotion = speed * timeMillis;
				
				//cap the motion at the remaining target distance.
				if (Math.abs(deltaMotion) >= Math.abs(remaining)) {
					deltaMotion = remaining;
					
					remaining = 0;
				}
				else {				
					//keep track of the remaining distance.
					remaining -= deltaMotion;
				}
				
				//apply the fov change.
				if (camera != null) {
					// Changes are relative to the current FOV, so other FOV changes made meanwhile
					// are kept.
					camera.setFOV(camera.getFOV() + deltaMotion);
				}
			}
		}
	}	
	
	@Override
	public final void	reset () {		
		remaining = startFov;
		
		// Acceleration is recomputed only once started is set, using scale as seconds.
		if (started) {
			boolean reverse2 = reverse;
			
			started = true;
			reverse = reverse2;
			
			if (remaining != 0) {
				//calculate the acceleration.
				if (reverse) {
					//a = (2*distance) / (t^2)
					acceleration = (2 * remaining * -1) / (float)Math.pow(scale * 1000, 2);
					speed = -acceleration * scale * 1000;
				}
				else {
					//a = (2*distance) / (t^2)
					acceleration = (2 * remaining) / (float)Math.pow(scale * 1000, 2);
					
					//initial speed.
					speed = 0;
				}
			}
		}
		
		// Running again with the full amount restored.
		markRunning();
	}
}
