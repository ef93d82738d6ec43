/*
 * Supplies one level's configuration to LevelBase by overriding its init hooks. Each hook fills
 * one protected field: a route pool (routeA to routeI), the scene or texture file table, or the
 * field of view. Every route is a CursorPool built from a two-dimensional Keyframe array. Each
 * inner array is one ordered sequence of keyframes, and the outer array collects the sequences.
 * Keyframes take two forms: two ints with two vectors, where the second vector may be null, or two
 * ints with a long and one vector.
 */
package com.jallatro.scene;

import com.threed.jpct.SimpleVector;
import com.jallatro.motion.CursorPool;
import com.jallatro.motion.Keyframe;

public final class XiaoZhenLevelA2 extends LevelBase {
	@Override
	protected final void initRouteA() {
		// Route A is a single sequence of two keyframes at y = -133.582, each given a second
		// vector rather than a long.
		routeA = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(1, 103, new SimpleVector(287.012, -133.582, -133.824), new SimpleVector(-0.8, 1.0, 2.0)),
								new Keyframe(1, 104, new SimpleVector(339.461, -133.582, -67.8481), new SimpleVector(-1, 1, 2))
						}
				}
		);
	}
	
	@Override
	protected final void initRouteB() {
		// Route B holds five sequences, each opening with two keyframes that take a null vector.
		// The second of these repeats a shared point: (189.203, 0, 355.88) in sequences two to
		// four and (9.80502, 0, 160.833) in sequences one and five. The later keyframes all carry
		// 4500L, and in this route 100 appears as the second argument only in the last keyframe of
		// a sequence.
		routeB = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(0, 103, new SimpleVector(38.5092, 0, 191.136), null),
								new Keyframe(0, 103, new SimpleVector(9.80502, 0, 160.833), null),
								new Keyframe(2, 103, 4500L, new SimpleVector(48.578, 0,     137.679)),
								new Keyframe(1, 100, 4500L, new SimpleVector(103.198, 0,     175.182))
						},
						{
								new Keyframe(0, 103, new SimpleVector(226.202, 0, 382.23), null),
								new Keyframe(0, 103, new SimpleVector(189.203, 0, 355.88), null),
								new Keyframe(2, 103, 4500L, new SimpleVector(169.242, 0,    307.73)),
								new Keyframe(1, 100, 4500L, new SimpleVector(126.01, 0,     287.411))
						},
						{
								new Keyframe(0, 103, new SimpleVector(206.202, 0, 372.23), null),
								new Keyframe(0, 103, new SimpleVector(189.203, 0, 355.88), null),
								new Keyframe(2, 103, 4500L, new SimpleVector(171.4, 0,  265.329)),
								new Keyframe(2, 103, 4500L, new SimpleVector(253.152, 0,  187.69)),
								new Keyframe(2, 100, 4500L, new SimpleVector(177.359, 0,  92.9976))
						},
						{
								new Keyframe(0, 103, new SimpleVector(226.202, 0, 392.23), null),
								new Keyframe(0, 103, new SimpleVector(189.203, 0, 355.88), null),
								new Keyframe(1, 103, 4500L, new SimpleVector(225.003, 0, 322.81)),
								new Keyframe(2, 103, 4500L, new SimpleVector(281.206, 0,   269.379)),
								new Keyframe(2, 100, 4500L, new SimpleVector(230.07, 0,   215.756))
						},
						{
								new Keyframe(0, 103, new SimpleVector(28.5092, 0, 181.136), null),
								new Keyframe(0, 103, new SimpleVector(9.80502, 0, 160.833), null),
								new Keyframe(2, 103, 4500L, new SimpleVector(30.3275, 0,    134.636)),
								new Keyframe(2, 103, 4500L, new SimpleVector(72.8769, 0,    84.9782)),
								new Keyframe(2, 103, 4500L, new SimpleVector(136.611, 0,   104.669)),
								new Keyframe(2, 100, 4500L, new SimpleVector(125.028, 0,    57.1893))
						}
				}
		);
	}
	
	@Override
	protected final void initRouteC() {
		// Route C has three sequences of three keyframes with no long value, all at y = 0; in
		// each, the second arguments run 103, 101, 104 in that order.
		routeC = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(1, 103, new SimpleVector(103.279, 0, 118.099), null),
								new Keyframe(1, 101, new SimpleVector(101.235, 0, 61.7629), null),
								new Keyframe(1, 104, new SimpleVector(164.689, 0, 80.981), null)
						},
						{
								new Keyframe(1, 103, new SimpleVector(287.616, 0, 253.773), null),
								new Keyframe(1, 101, new SimpleVector(228.236, 0, 252.465), null),
								new Keyframe(1, 104, new SimpleVector(265.624, 0, 184.032), null)
						},
						{
								new Keyframe(1, 103, new SimpleVector(200.258, 0, 254.99), null),
								new Keyframe(1, 101, new SimpleVector(140.743, 0, 233.15), null),
								new Keyframe(1, 104, new SimpleVector(110.604, 0, 181.162), null)
						}
				}
		);
	}
	
	@Override
	protected final void initRouteD() {
		// Both sequences of route D keep y at -46.2706 and z at 350.273 and vary only x. Each ends
		// with a 104 keyframe carrying 1000L, right after one carrying 8000L.
		routeD = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(0, 103, new SimpleVector(176.24, -46.2706, 350.273), null),
								new Keyframe(1, 103, 8000L, new SimpleVector(200.147, -46.2706, 350.273)),
								new Keyframe(0, 104, 1000L, new SimpleVector(210.718, -46.2706, 350.273))
						},
						{
								new Keyframe(0, 103, 8000L, new SimpleVector(287.293, -46.2706, 350.273)),
								new Keyframe(1, 104, 1000L, new SimpleVector(258.387, -46.2706, 350.273))
						}
				}
		);
	}
	
	@Override
	protected final void initRouteE() {
		// Route E holds six single-keyframe sequences with paired vectors. In the first two, the
		// second vector is the first shifted by (-5, -2, +5), so (335.082, -131.582, -59.9459)
		// pairs with (330.082, -133.582, -54.9459). The last four start at y = 2 and share second
		// vectors in pairs, (326.082, 0, -58.9459) for three and four and (275.632, 0, -124.922)
		// for five and six.
		routeE = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(0, 100, new SimpleVector(335.082, -131.582, -59.9459), new SimpleVector(330.082, -133.582, -54.9459))
						},
						{
								new Keyframe(0, 100, new SimpleVector(283.536, -131.582, -125.757), new SimpleVector(278.536, -133.582, -120.757))
						},
						{
								new Keyframe(0, 100, new SimpleVector(118.403, 2, 163.041), new SimpleVector(326.082, 0, -58.9459))
						},
						{
								new Keyframe(0, 100, new SimpleVector(133.11, 2, 270.385), new SimpleVector(326.082, 0, -58.9459))
						},
						{
								new Keyframe(0, 100, new SimpleVector(234.165, 2, 273.479), new SimpleVector(275.632, 0, -124.922))
						},
						{
								new Keyframe(0, 100, new SimpleVector(314.225, 2, 253.301), new SimpleVector(275.632, 0, -124.922))
						}
				}
		);
	}
	
	@Override
	protected final void initRouteF() {
		// The empty outer array still assigns routeF, as a pool with no sequences.
		routeF = new CursorPool(
				new Keyframe[][] {					
				}
		);
	}
	
	@Override
	protected final void initRouteG() {
		// All three sequences of route G follow one pattern: a start keyframe, then one with first
		// argument 10 and 3000L, then one with first argument 5, no long and nearly the same
		// point. In the first sequence that point is (7.26134, 0, 153.242) both times. After these
		// come 4000L keyframes whose second arguments run 103, one or more 101, and finally 104.
		routeG = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(0, 103, new SimpleVector(18.5174, 0, 180.361), null),
								new Keyframe(10, 103, 3000L, new SimpleVector(7.26134, 0, 153.242)),
								new Keyframe(5, 103, new SimpleVector(7.26134, 0,   153.242), null),
								new Keyframe(1, 103, 4000L, new SimpleVector(70.4437, 0,   109.972)),
								new Keyframe(1, 101, 4000L, new SimpleVector(123.773, 0,   117.724)),
								new Keyframe(1, 101, 4000L, new SimpleVector(184.306, 0,   140.403)),
								new Keyframe(1, 104, 4000L, new SimpleVector(255.472, 0,   137.944))
						},
						{
								new Keyframe(0, 103, new SimpleVector(430.527, 0, 162.044), null),
								new Keyframe(10, 103, 3000L, new SimpleVector(318.499, 0, 217.72)),
								new Keyframe(5, 103, new SimpleVector(318.499, 0, 217.723), null),
								new Keyframe(1, 103, 4000L, new SimpleVector(248.013, 0, 214.73)),
								new Keyframe(1, 101, 4000L, new SimpleVector(217.283, 0, 144.636)),
								new Keyframe(1, 104, 4000L, new SimpleVector(175.129, 0, 115.555))
						},
						{
								new Keyframe(0, 103, new SimpleVector(208.352, 0, 372.289), null),
								new Keyframe(10, 103, 3000L, new SimpleVector(186.795, 0, 351.963)),
								new Keyframe(5, 103, new SimpleVector(186.795, 0, 351.963), null),
								new Keyframe(1, 103, 4000L, new SimpleVector(178.056, 0, 246.881)),
								new Keyframe(1, 101, 4000L, new SimpleVector(119.192, 0, 226.879)),
								new Keyframe(1, 101, 4000L, new SimpleVector(163.212, 0, 170.316)),
								new Keyframe(1, 101, 4000L, new SimpleVector(225.284, 0, 176.073)),
								new Keyframe(1, 101, 4000L, new SimpleVector(217.063, 0, 109.39)),
								new Keyframe(1, 104, 4000L, new SimpleVector(157.965, 0, 99.7567))
						}
				}		
		);		
	}
	
	/**
	 * routeH is not assigned here, so it keeps whatever value LevelBase gives it, unlike routeF,
	 * which gets an empty pool.
	 */
	@Override
	protected final void initRouteH() {
	}
	
	@Override
	protected final void initRouteI() {
		routeI = new CursorPool(
				new Keyframe[][] {
						{
								new Keyframe(0, 103, new SimpleVector(216.202, 0, 392.23), null),
								new Keyframe(0, 103, new SimpleVector(189.203, 0, 355.88), null),
								new Keyframe(1, 101, 4500L, new SimpleVector(227.477, 0,   292.87)),
								new Keyframe(1, 104, 4500L, new SimpleVector(307.838, 0,   273.52))
						},
						{
								new Keyframe(0, 103, new SimpleVector(236.202, 0, 392.23), null),
								new Keyframe(0, 103, new SimpleVector(189.203, 0, 355.88), null),
								new Keyframe(2, 101, 4500L, new SimpleVector(194.44, 0,    337.623)),
								new Keyframe(2, 104, 4500L, new SimpleVector(264.85, 0,    325.393))
						}
				}
		);		
	}
	
	@Override
	protected final void initSceneFiles() {
		// Each row pairs a name with a resource path; this level lists the single scene "level-3".
		sceneFiles = new String[][] {{"level-3", "Scene/XiaoZhen/level-3.ser"}};
	}

	@Override
	protected final void initTextureFiles() {
		// Each row pairs an upper-case texture name with a lower-case resource path under
		// Scene/XiaoZhen.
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
		// XiaoZhenLevelB2 sets this same value.
		fieldOfView = 0.95001763f;
	}
}
