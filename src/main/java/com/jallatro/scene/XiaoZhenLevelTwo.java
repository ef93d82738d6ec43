package com.jallatro.scene;

import com.threed.jpct.SimpleVector;
import com.jallatro.motion.CursorPool;
import com.jallatro.motion.Keyframe;

/**
 * XiaoZhen 场景（level-3）的镜头数据。
 */
public final class XiaoZhenLevelTwo extends LevelBase {

	/**
	 * The scene file pair is identical to the one in XiaoZhenLevelOne, so a change to this path
	 * has to be made in both classes.
	 */
	@Override
	protected final void initSceneFiles() {
		this.sceneFiles = new String[][]{
				new String[]{"level-3","Scene/XiaoZhen/level-3.ser"}
		};
	}
	
	@Override
	protected final void initTextureFiles() {
		this.textureFiles = new String[][]{
				new String[]{"LEVEL31.JPG","Scene/XiaoZhen/level31.jpg"},
				new String[]{"LEVEL33.JPG","Scene/XiaoZhen/level33.jpg"},
				new String[]{"LEVEL34.JPG","Scene/XiaoZhen/level34.jpg"},
				new String[]{"LEVEL35.JPG","Scene/XiaoZhen/level35.jpg"},
				new String[]{"LEVEL36.JPG","Scene/XiaoZhen/level36.jpg"},
				new String[]{"LEVEL37.JPG","Scene/XiaoZhen/level37.jpg"},
				new String[]{"LEVEL38.JPG","Scene/XiaoZhen/level38.jpg"}
		};
	}

	/**
	 * 	镜头序列A的相关信息。
	 */
	@Override
	protected final void initRouteA() {
		// A single keyframe at (-390.329, -133.375, -433.377) with the vector (4, 1, 2) as its
		// second argument. The first route E entry uses the same point as its second vector.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列A, 帧序列0
				new Keyframe[]{
						new Keyframe(1, 100,
						new SimpleVector(-390.329, -133.375, -433.377), 
						new SimpleVector(4, 1, 2))
				}
		};
		this.routeA = new CursorPool(keyframes);
	}
	
	/*
	 *	视角设定，定义成员变量fieldOfView中。 
	 */
	@Override
	protected final void initFieldOfView() {
		this.fieldOfView = 0.95001763F;
	}

	/*
	 * 	镜头序列B的相关信息。
	 */
	@Override
	protected final void initRouteB() {
		// Six sequences holding 3, 5, 3, 6, 4 and 5 keyframes. Sequences 0 and 1 share their first
		// two keyframes at (174.464, 0, -293.038) and (157.081, 0, -279.229), and sequences 4 and
		// 5 likewise share theirs, so editing one of those openings does not change its twin.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列B，帧序列0
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(174.464, 0, -293.038), null),
					new Keyframe(0, 103, new SimpleVector(157.081, 0, -279.229), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(64.6827, 0, -274.346))
				},
				
				// 镜头序列B, 帧序列1
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(174.464, 0, -293.038), null),
					new Keyframe(0, 103, new SimpleVector(157.081, 0, -279.229), null),
					new Keyframe(0, 103, 1000L, new SimpleVector(132.096, 0, -279.247)),
					new Keyframe(1, 103, 4500L, new SimpleVector(66.5064, 0, -234.908)),
					new Keyframe(1, 103, 4500L, new SimpleVector(-26.7794, 0, -180.817))
				},
				
				// 镜头序列B, 帧序列2
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(225.611, 0, -245.324), null),
					new Keyframe(2, 103, 1000L, new SimpleVector(131.083, 0, -178.271)),
					new Keyframe(1, 103, 4500L, new SimpleVector(38.4078, 0, -97.8527))	
				},
				
				// 镜头序列B, 帧序列3
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(436.46, 0, 157.188), null),
					new Keyframe(0, 103, new SimpleVector(399.637, 0, 169.386), null),
					new Keyframe(2, 103, 1000L, new SimpleVector(272.451, 0, 93.5584)),
					new Keyframe(1, 103, 4500L, new SimpleVector(113.739, 0, -24.4382)),
					new Keyframe(0, 103, new SimpleVector(108.082, 0, -46.3273), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(54.0589, 0, -70.9444))	
				},
				
				// 镜头序列B, 帧序列4
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(24.6511, 0, 180.717), null),
					new Keyframe(0, 103, new SimpleVector(11.2274, 0, 165.039), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(24.0897, 0, 7.6187)),
					new Keyframe(1, 103, 4500L, new SimpleVector(51.1993, 0, -32.4504))
				},
				
				// 镜头序列B, 帧序列5
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(24.6511, 0, 180.717), null),
					new Keyframe(0, 103, new SimpleVector(11.2274, 0, 165.039), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(-17.6075, 0, -2.71683)),
					new Keyframe(1, 103, 4500L, new SimpleVector(-46.5976, 0, -83.7408)),
					new Keyframe(1, 103, 4500L, new SimpleVector(-52.7456, 0, -37.7036))
				}
		};
		this.routeB = new CursorPool(keyframes);
	}

	/*
	 * 镜头序列C的相关信息。
	 */
	@Override
	protected final void initRouteC() {
		// Two sequences of three keyframes each, all of them built with a long value. Each
		// sequence moves through the second integers 103, 101 and 104 in that order.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列C，帧序列1
				new Keyframe[]{
						new Keyframe(2, 103, 2000L, new SimpleVector(68.5491, 0,  -195.716)),
						new Keyframe(1, 101, 2000L, new SimpleVector(81.9371, 0, -81.6848)),
						new Keyframe(1, 104, 3000L, new SimpleVector(73.2341, 0, -1.88352))
				},
				// 镜头序列C，帧序列2
				new Keyframe[]{
						new Keyframe(1, 103, 2000L, new SimpleVector(31.6459, 0, 81.1247)),
						new Keyframe(2, 101, 2000L, new SimpleVector(130.951, 0,  108.105)),
						new Keyframe(2, 104, 2000L, new SimpleVector(203.013, 0,126.44))
				}
		};
		
		this.routeC = new CursorPool(keyframes);
	}

	/*
	 * 	镜头序列D的相关信息。
	 */	
	@Override
	protected final void initRouteD() {
		// Two sequences. The first has 8000L on both of its moves. The second mixes three
		// single-position entries, the middle one with first integer 10, before two 8000L moves.
		Keyframe[][] keyframes = new Keyframe[][]{
					// 镜头序列D，帧序列1
					new Keyframe[]{
							new Keyframe(0, 103, new SimpleVector(436.46, 0, 157.188), null),
							new Keyframe(0, 103, new SimpleVector(399.637, 0, 169.386), null),
							new Keyframe(2, 103, 8000L, new SimpleVector(311.549, 0, 121.298)),
							new Keyframe(1, 103, 8000L, new SimpleVector(336.963, 0, 29.462))
					},
					// 镜头序列D，帧序列2
					new Keyframe[]{
							new Keyframe(0, 103, new SimpleVector(255.493, 0, -257.162), null),
							new Keyframe(10, 103, new SimpleVector(236.951, 0, -208.643), null),
							new Keyframe(0, 103, new SimpleVector(263.974, 0, -120.069), null),
							new Keyframe(1, 103, 8000L, new SimpleVector(256.316, 0, -82.6162)),
							new Keyframe(1, 103, 8000L, new SimpleVector(114.048, 0, -10.8217))	
					}
				};
		this.routeD = new CursorPool(keyframes);
	}
	
	/*
	 * 	镜头序列E的相关信息。
	 */
	@Override
	protected final void initRouteE() {
		// Three sequences, each holding one keyframe with two nearby vectors. The second vector
		// differs slightly from the first; in the second sequence, for example, x goes from
		// 98.1763 to 91.5943, a gap of 6.582.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列E，帧序列1
				new Keyframe[]{
						new Keyframe(0, 100, new SimpleVector(-378.642, -132.665, -430.677), new SimpleVector(-390.329, -133.375, -433.377))
				},
				new Keyframe[]{
						// 镜头序列E，帧序列2
						new Keyframe(0, 100, new SimpleVector(98.1763, 0, -20.3322), new SimpleVector(91.5943, 0, -20.1449))
				},
				
				new Keyframe[]{
						// 镜头序列E，帧序列3
						new Keyframe(0, 100, new SimpleVector(48.3627, 0, -200.245), new SimpleVector(41.7807, 0,  -200.057))
				}
		};
		
		this.routeF = new CursorPool(keyframes);
	}
	/*
	 * 	镜头序列F的相关信息。
	 */
	@Override
	protected final void initRouteF() {
			// 无
		this.routeE = new CursorPool(new Keyframe[][]{});
	}

	/*
	 * 	镜头序列G的相关信息。
	 */
	@Override
	protected final void initRouteG() {
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列G，帧序列1
				new Keyframe[]{
						new Keyframe(0, 103, new SimpleVector(22.2685, 0, 182.561), null),
						new Keyframe(0, 103, new SimpleVector(10.6804, 0, 164.778), null),
						new Keyframe(1, 103, 4000L, new SimpleVector(-13.9827, 0, 24.8644)),
						new Keyframe(1, 103, 4000L, new SimpleVector(-67.7642, 0, -12.9919)),
						new Keyframe(1, 101, 4000L, new SimpleVector(-86.5233, 0, -81.3417)),
						new Keyframe(1, 104, 4000L, new SimpleVector(-81.9203, 0, -147.79))	
							
					},
					// 镜头序列G，帧序列2
					new Keyframe[]{
							new Keyframe(0, 103, new SimpleVector(209.764, 0, -232.833), null),
							new Keyframe(0, 103, new SimpleVector(118.887, 0, -147.248), null),
							new Keyframe(1, 103, 4000L, new SimpleVector(27.1696, 0, -180.905)),
							new Keyframe(1, 101, 4000L, new SimpleVector(-40.7004, 0, -232.089)),
							new Keyframe(1, 104, 4000L, new SimpleVector(-102.584, 0, -200.358))
					}
		};
		
		this.routeG = new CursorPool(keyframes);
	}

	@Override
	protected final void initRouteH() {
		// Two sequences that each end on a keyframe whose first integer is 110 and that has a null
		// second vector. The first integers 5 and 10 appear only here and in route D.
		Keyframe[][] keyframes = new Keyframe[][]{
					new Keyframe[]{
							new Keyframe(0, 103, new SimpleVector(205.507, 0, 368.077), null),
							new Keyframe(0, 103, new SimpleVector(176.224, 0, 312.96), null),
							new Keyframe(5, 103,  new SimpleVector(178.915, 0, 271.679), null),
							new Keyframe(10, 103, 3000L, new SimpleVector(201.904, 0, 85.9962)),
							new Keyframe(10, 103, 3000L, new SimpleVector(180.15, 0, -11.4307)),
							new Keyframe(110, 103,  new SimpleVector(267.639, 0, -267.318), null)
					},
					new Keyframe[]{
							new Keyframe(0, 103, new SimpleVector(434.6, 0, 149.93), null),
							new Keyframe(5, 103,  new SimpleVector(403.593, 0, 166.515), null),
							new Keyframe(10, 103, 3000L, new SimpleVector(348.289, 0, 109.522)),
							new Keyframe(0, 103, new SimpleVector(349.475, 0, 89.3567), null),
							new Keyframe(0, 103, new SimpleVector(335.324, 0, 74.7867), null),
							new Keyframe(10, 103, 3000L, new SimpleVector(320.644, 0, -2.35558)),
							new Keyframe(10, 103, 3000L, new SimpleVector(245.383, 0, -148.142)),
							new Keyframe(110, 103,  new SimpleVector(320.051, 0, -230.513), null)
					}
		};
		
		this.routeH = new CursorPool(keyframes);
	}

	@Override
	protected final void initRouteI() {
		// One sequence that starts at (225.611, 0, -245.324), the same point that opens route B's
		// third sequence, then moves through 103, 101 and 104.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列I，帧序列1
				new Keyframe[]{
						new Keyframe(0, 103, new SimpleVector(225.611, 0, -245.324), null),
						new Keyframe(2, 103, 1000L, new SimpleVector(163.831, 0, -200.925)),
						new Keyframe(1, 101, 4500L, new SimpleVector(65.5584, 0, -196.205)),
						new Keyframe(1, 104, 4500L, new SimpleVector(-9.93507, 0, -103.731))
				}
		};
		
		this.routeI = new CursorPool(keyframes);
	}
}
