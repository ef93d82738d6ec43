/*
 * Fills LevelBase's init hooks for a level that uses the same scene file, texture table and field
 * of view as XiaoZhenLevelA2 but defines far fewer routes. Only routes A and C get keyframes.
 * Routes B, D, E and F get pools built from empty arrays, and G and H are left unassigned, keeping
 * whatever LevelBase sets.
 */
package com.jallatro.scene;

import com.threed.jpct.SimpleVector;
import com.jallatro.motion.CursorPool;
import com.jallatro.motion.Keyframe;

public final class XiaoZhenLevelB2 extends LevelBase {
	@Override
	protected final void initRouteA() {
		// Route A is one sequence with a single keyframe at y = -133.535, given a second vector
		// instead of a long.
		routeA = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(1, 100, new SimpleVector(-242.299, -133.535, -489.288), new SimpleVector(1, 0.5, 2))
						}
				}
		);
	}
	
	@Override
	protected final void initRouteB() {
		routeB = new CursorPool(new Keyframe[][] {});
	}
	
	@Override
	protected final void initRouteC() {
		// Route C has four sequences of three or four keyframes, all carrying a long, that open
		// with 103, end with 104 and have 101 in between. In the last three sequences the first
		// point recurs as the third: (99.3656, 0, -87.8644) is both the first and the third
		// keyframe of sequence two.
		routeC = new CursorPool(
				new Keyframe[][] {		
						{
								new Keyframe(2, 103, 1000L, new SimpleVector(161.238, 0, 110.805)),
								new Keyframe(1, 101, 1000L, new SimpleVector(55.0744, 0, 93.4909)),
								new Keyframe(1, 104, 2000L, new SimpleVector(294.785, 0, 141.139))
						},
						{
								new Keyframe(1, 103, 1000L, new SimpleVector(99.3656, 0, -87.8644)),
								new Keyframe(2, 101, 4000L, new SimpleVector(128.897, 0, 88.4843)),
								new Keyframe(2, 101, 2000L, new SimpleVector(99.3656, 0, -87.8644)),
								new Keyframe(1, 104, 1000L, new SimpleVector(176.577, 0, 208.525))
						},
						{
								new Keyframe(2, 103, 1000L, new SimpleVector(-165.765, 0, 49.8055)),
								new Keyframe(1, 101, 3000L, new SimpleVector(-3.86036, 0, 87.1719)),
								new Keyframe(2, 101, 1000L, new SimpleVector(-165.765, 0, 49.8055)),
								new Keyframe(1, 104, 2000L, new SimpleVector(-225.759, 0, 38.2676))
						},
						{
								new Keyframe(1, 103, 3000L, new SimpleVector(-137.948, 0, 79.1767)),
								new Keyframe(1, 101, 2000L, new SimpleVector(-173.546, 0, 200.124)),
								new Keyframe(1, 101, 1000L, new SimpleVector(-137.948, 0, 79.1767)),
								new Keyframe(2, 104, 1000L, new SimpleVector(-130.521, 0, -97.2705))
						}
				}
		);
	}
	
	@Override
	protected final void initRouteD() {
		routeD = new CursorPool(new Keyframe[][] {});
	}
	
	@Override
	protected final void initRouteE() {
		routeE = new CursorPool(new Keyframe[][] {});
	}
	
	@Override
	protected final void initRouteF() {
		routeF = new CursorPool(new Keyframe[][] {});
	}
	
	@Override
	protected final void initRouteG() {
	}
	
	@Override
	protected final void initRouteH() {
	}
	
	@Override
	protected final void initSceneFiles() {
		sceneFiles = new String[][] {{"level-3", "Scene/XiaoZhen/level-3.ser"}};
	}

	@Override
	protected final void initTextureFiles() {
		textureFiles = new String[][] { 
				{"LEVEL31.JPG", "Scene/XiaoZhen/level31.jpg"},
				{"LEVEL33.JPG", "Scene/XiaoZhen/level33.jpg"},
				{"LEVEL34.JPG", "Scene/XiaoZhen/level34.jpg"},
				{"LEVEL35.JPG", "Scene/XiaoZhen/level35.jpg"},
				{"LEVEL36.JPG", "Scene/XiaoZhen/level36.jpg"},
				{"LEVEL37.JPG", "Scene/XiaoZhen/level37.jpg"},
				{"LEVEL38.JPG", "Scene/XiaoZhen/level38.jpg"}};
	}
	
	@Override
	protected final void initFieldOfView() {
		fieldOfView = 0.95001763f;
	}
}
