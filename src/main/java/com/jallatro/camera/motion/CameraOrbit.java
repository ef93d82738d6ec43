/*
 * Swings a camera around a fixed point over time. Each update places it at that point, turns it
 * about Y by the frame's share of one unit of rotation, then pulls it back by distance.
 */
package com.jallatro.camera.motion;

import app.action.Action;
import app.action.Target;
import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;

public final class CameraOrbit extends Action{

	private float		elapsed = 0;
	private float		limit = 0;
	
	private SimpleVector	position = new SimpleVector();
	
	private float		distance = 0;
	
	private Camera		camera = null;

	private float		rate = 0;
	
	public CameraOrbit ( SimpleVector direction, Camera camera ) {
		
		this.position = direction;
		
		distance = 400;
		
		limit = 1;
		
		this.camera = camera;
	
		rate = 0.0004f;
	}
	
	@Override
	public final void	update (long timeMillis, Target target) {

		// At 0.0004 per millisecond the limit of 1 is reached after 2500 ms; a 16 ms frame turns
		// by 0.0064.
		float speed = timeMillis * rate;
		
		elapsed += speed;
		
		if (elapsed >= limit) {

			// The finishing frame rotates only by the amount remaining before the limit.
			speed = limit - (elapsed - speed);
			
			finish();
		}
		
		camera.setPosition(position);
		
		camera.rotateY(-speed);
		
		camera.moveCamera(1, -distance);
	}
}
