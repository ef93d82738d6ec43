/*
 * Turns a camera toward a direction over a duration. The constructor compares the camera's
 * direction with the given vector as a yaw angle around Y and a pitch angle above the horizontal
 * plane, folds each into the range of -π to π, and hands that delta to a CameraRotationDecay. Each
 * update then forwards to that inner action, and finishes once it is done.
 */
package com.jallatro.camera.motion;

import app.action.Action;
import app.action.Target;
import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;

public class LookAtTween extends Action {
	
	private SimpleVector	target = new SimpleVector();
	
	private boolean			wrapXPositive = true, wrapYPositive = true;
	
	private SimpleVector	delta = new SimpleVector();
	
	private CameraRotationDecay rotationTween = null;
	
	public LookAtTween (float duration, SimpleVector target, Camera camera) {
		
		this.target = target;
		
		//calculate the total delta rotation required to look at a target.
		
		SimpleVector direction = camera.getDirection();
		
		//The spinning around y axis angle.
		SimpleVector deltaRotation = new SimpleVector();
		
		// Yaw of each direction from atan2(x, z); the difference is the turn around Y.
		deltaRotation.x = (float)Math.atan2(direction.x, direction.z) - (float)Math.atan2(target.x, target.z);
		
		// Shifted into 0 to 2π first, then folded back below.
		if (wrapXPositive && deltaRotation.x < 0)
			deltaRotation.x += 2 * Math.PI;
		else if (!wrapXPositive && deltaRotation.x > 0)
			deltaRotation.x -= 2 * Math.PI;
		
		//The pitch up and down angle.
		float flatCameraLength = (float)Math.sqrt(direction.x*direction.x + direction.z*direction.z);
		float flatLength = (float)Math.sqrt(target.x*target.x + target.z*target.z);
		float cameraAngle = (float)Math.atan2(direction.y, flatCameraLength);
		// Pitch is the angle between y and the length projected on the XZ plane.
		deltaRotation.y = (float)Math.atan2(target.y, flatLength) - cameraAngle;
		
		if (wrapYPositive && deltaRotation.y < 0)
			deltaRotation.y += 2 * Math.PI;
		else if (!wrapYPositive && deltaRotation.y > 0)
			deltaRotation.y -= 2 * Math.PI;
		
		delta = deltaRotation;
		
		// Example: yaw difference −2.9 becomes 3.38 above, then folds to −2.9 here, so the turn
		// never exceeds half a circle.
		if (delta.x > Math.PI)
			delta.x -= 2 * Math.PI;
		else if (delta.x < -Math.PI)
			delta.x += 2 * Math.PI;
		
		if (delta.y > Math.PI)
			delta.y -= 2 * Math.PI;
		else if (delta.y < -Math.PI)
			delta.y += 2 * Math.PI;
		
		rotationTween = new CameraRotationDecay(duration, delta, camera);
	}
	
	
	public final SimpleVector	getDelta () {
		return delta;
	}
	
	/**
	 * The inner action marks itself done on the update after its offset reaches zero, so this one
	 * finishes on the update after that.
	 */
	@Override
	public void	update (long timeMillis, Target target) {
		if (rotationTween == null)
			finish();
		else if (rotationTween.isDone())
			finish();
		else
			rotationTween.update(timeMillis, target);
	}
}
