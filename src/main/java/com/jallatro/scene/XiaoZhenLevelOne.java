/*
 * Supplies fixed camera data for the level-3 scene under Scene/XiaoZhen: one serialized scene
 * file, seven textures, a field-of-view value and several routes. Each initRoute method builds a
 * two-level Keyframe array, where each inner array is one frame sequence and the outer array
 * groups the sequences, then wraps it in a CursorPool. The results are written to fields that this
 * class does not declare but inherits through LevelBase. Most positions lie on the y = 0 plane;
 * route A, route D's first sequence and route E use other fixed heights.
 */
package com.jallatro.scene;

import com.threed.jpct.SimpleVector;
import com.jallatro.motion.CursorPool;
import com.jallatro.motion.Keyframe;

/**
 * XiaoZhen 场景（level-3）的镜头数据。
 *
 */
public final class XiaoZhenLevelOne extends LevelBase {

	/**
	 * Fills sceneFiles with a single pair: a scene name followed by the resource path of its
	 * serialized file.
	 */
	@Override
	protected final void initSceneFiles() {
		// Each inner array holds exactly two strings, the name in slot 0 and the path in slot 1;
		// code that reads these pairs by index depends on that order.
		this.sceneFiles = new String[][]{
				new String[]{"level-3","Scene/XiaoZhen/level-3.ser"}
		};
	}
	
	/**
	 * Fills textureFiles with seven name and path pairs: an upper-case JPG name and a matching
	 * lower-case file under Scene/XiaoZhen.
	 */
	@Override
	protected final void initTextureFiles() {
		// LEVEL32 is absent, so the names run 31 and then 33 to 38; the list is used exactly as
		// written.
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
	
	/*
	 * 	镜头序列A的相关信息。
	 */
	@Override
	protected final void initRouteA() {
		// A single sequence of two keyframes that share the same first two integers; both use the
		// form that takes two vectors, so neither second vector is null.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列A, 帧序列0
				new Keyframe[]{
						new Keyframe(1, 
						104,
						new SimpleVector(254.157, 0.293076, 53.8181), 
						new SimpleVector(-10, 0, 0.01)),
						new Keyframe(1,
						104,
						new SimpleVector(241.848, 0.293076, 148.825), 
						new SimpleVector(-10, 0, -4))
				}
		};
		// The CursorPool receives the whole two-level array, so the sequence's index is its
		// position in the outer array, which here is 0.
		this.routeA = new CursorPool(keyframes);
	}
	
	@Override
	protected final void initFieldOfView() {
		// The same value is set in XiaoZhenLevelTwo, so both classes for this scene share one
		// field of view.
		this.fieldOfView = 0.95001763F;
	}
	
	/*
	 * 	镜头序列B的相关信息。
	 */
	@Override
	protected final void initRouteB() {
		// Four sequences holding 6, 8, 8 and 7 keyframes. Entries built as (int, int, vector,
		// null) carry only one position, while entries built as (int, int, long, vector) add a
		// long value ahead of the position. Every keyframe here uses 103 as its second integer.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列B，帧序列0
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(-482.209, 0, 45.7991), null),
					new Keyframe(0, 103, new SimpleVector(-455.643, 0, 13.2559), null),
					new Keyframe(10, 103, 1000L, new SimpleVector(-299.371, 0, 35.5842)),
					new Keyframe(1, 103, 4500L, new SimpleVector(-178.641, 0, -8.99249)),
					new Keyframe(0, 103, new SimpleVector(-177.583, 0, -28.6465), null),
					new Keyframe(1, 103, 4500L,new SimpleVector(-75.3026, 0, -53.3708))					
				},
				
				// 镜头序列B, 帧序列1
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(-506.3, 0, 33.8426), null),
					new Keyframe(0, 103, new SimpleVector(-456.559, 0, -19.9044), null),
					new Keyframe(2, 103,new SimpleVector(-252.784, 0, -17.7893), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(-181.545, 0, -57.8347)),
					new Keyframe(0, 103, new SimpleVector(-175.973, 0, -44.4719), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(-48.5863, 0, -13.9178)),
					new Keyframe(0, 103, new SimpleVector(-47.469, 0, 2.13167), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(26.0103, 0, 64.2498))	
				},
				
				// 镜头序列B, 帧序列2
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(-587.327, 0, -93.3708), null),
					new Keyframe(0, 103, new SimpleVector(-563.335, 0, -65.0581), null),
					new Keyframe(1, 103, 1000L, new SimpleVector(-342.166, 0, -4.53563)),
					new Keyframe(0, 103,  new SimpleVector(-326.327, 0, -16.8632), null),
					new Keyframe(1, 103, 1000L, new SimpleVector(-132.48, 0, 24.1698)),
					new Keyframe(1, 103, 1000L, new SimpleVector(-148.855, 0, 120.23)),
					new Keyframe(0, 103, new SimpleVector(-140.877, 0, 105.959), null),
					new Keyframe(1, 103, 4500L, new SimpleVector(-46.4269, 0, 111.368))	
				},
				
				// 镜头序列B, 帧序列3
				new Keyframe[]{
					new Keyframe(0, 103, new SimpleVector(-569.064, 0, -100.782), null),
					new Keyframe(0, 103, new SimpleVector(-569.668, 0, -50.1531), null),
					new Keyframe(1, 103, 2000L, new SimpleVector(-345.298, 0, 10.532)),	
					new Keyframe(0, 103, new SimpleVector(-340.493, 0, 26.658), null),
					new Keyframe(2, 103, 3000L, new SimpleVector(-182.37, 0, 53.1059)),	
					new Keyframe(1, 103, 4500L, new SimpleVector(-43.0703, 0, 96.4977))	,
					new Keyframe(1, 103, 4500L, new SimpleVector(-4.4689, 0, -10.7291))
				}
				
		};
		// The outer array order sets the sequence indices from 0 to 3 inside the pool.
		this.routeB = new CursorPool(keyframes);
	}
	
	/*
	 * 	镜头序列C的相关信息。
	 */	
	@Override
	protected final void initRouteC() {
		// An empty outer array gives a pool with no sequences at all, rather than a null field.
		this.routeC = new CursorPool(new Keyframe[][]{});
	}
	
	/*
	 * 	镜头序列D的相关信息。
	 */
	@Override
	protected final void initRouteD() {
		// Three sequences holding 2, 4 and 2 keyframes. The first sequence sits at y = -52.7004
		// and ends on a keyframe whose second integer is 104. The other two sequences lie on y =
		// 0.
		Keyframe[][] keyframes = new Keyframe[][]{
				new Keyframe[]{
						new Keyframe(0, 103, 2000L, new SimpleVector(-239.272, -52.7004, -115.188)),
						new Keyframe(1, 104, 4500L, new SimpleVector(-246.31, -52.7004, -84.5896))
					},
				new Keyframe[]{
						new Keyframe(0, 103, new SimpleVector(-495.338, 0, 43.821), null),
						new Keyframe(10, 103, 1000L, new SimpleVector(-472.318, 0, 5.60525)),
						new Keyframe(2, 103,  4000L,new SimpleVector(-315.701, 0, -25.7666)),
						new Keyframe(1, 103, 4000L, new SimpleVector(-285.561, 0, 105.948))	,
					},
				
				new Keyframe[]{
						new Keyframe(0, 103, new SimpleVector(-399.55, 0, -392.83), null),
						new Keyframe(1, 103, 4000L, new SimpleVector(-265.113, 0, -213.349)),
					}
		};
		this.routeD = new CursorPool(keyframes);
	}
	
	/*
	 * 	镜头序列E的相关信息。
	 */
	@Override
	protected final void initRouteE() {
		// Six sequences, each holding one keyframe with two vectors and every point at y =
		// 1.00314. Five of these keyframes share (-329.953, 1.00314, 6.7287) as their second
		// vector. The third sequence instead uses that point as its first vector and (233.298,
		// 1.00314, 148.306), the first sequence's opening point, as its second.
		Keyframe[][] keyframes = new Keyframe[][]{
					new Keyframe[]{
							new Keyframe(0, 100,
							new SimpleVector(233.298, 1.00314, 148.306),
							new SimpleVector(-329.953, 1.00314, 6.7287))
						},
					new Keyframe[]{
							new Keyframe(0, 100,
							new SimpleVector(242.825, 1.00314, 49.9114), 
							new SimpleVector(-329.953, 1.00314, 6.7287))
						},
					
					new Keyframe[]{
							new Keyframe(0, 100,
							new SimpleVector(-329.953, 1.00314, 6.7287), 
							new SimpleVector(233.298, 1.00314, 148.306))
					},
					
					new Keyframe[]{
						new Keyframe(0, 100,
						new SimpleVector(-30.9004, 1.00314, 107.041), 
						new SimpleVector(-329.953, 1.00314, 6.7287))
					},
					
					new Keyframe[]{
							new Keyframe(0, 100,
							new SimpleVector(42.2051, 1.00314, 64.3966), 
							new SimpleVector(-329.953, 1.00314, 6.7287))
							},
					
					new Keyframe[]{
							new Keyframe(0, 100,
							new SimpleVector(-117.438, 1.00314, 23.7789), 
							new SimpleVector(-329.953, 1.00314, 6.7287))
					}
				};
		
		this.routeF = new CursorPool(keyframes);
	}
	
	/*
	 * 	镜头序列F的相关信息。
	 */
	@Override
	protected final void initRouteF() {
		// Seven sequences. Each starts with a keyframe whose first integer is 5, followed by a
		// keyframe whose first integer is 0 at the same position; for example, both opening
		// entries of the first sequence are at (-234.157, 0, -152.552). The fourth sequence is the
		// only one with two closing moves rather than one.
		Keyframe[][] keyframes = new Keyframe[][]{
				// 镜头序列F，帧序列1
				new Keyframe[]{
						new Keyframe(5, 103, new SimpleVector(-234.157, 0, -152.552), null),
						new Keyframe(0, 103,  new SimpleVector(-234.157, 0, -152.552), null),
						new Keyframe(1, 103, 4500L, new SimpleVector(-182.378, 0, -106.537))	
				},
				// 镜头序列F，帧序列2
				new Keyframe[]{
						new Keyframe(5, 103, new SimpleVector(-129.788, 0, -2.39677), null),
						new Keyframe(0, 103,  new SimpleVector(-129.788, 0, -2.39677), null),
						new Keyframe(1, 103, 4500L, new SimpleVector(-77.5182, 0, -35.4477))	
				},
				// 镜头序列F，帧序列3
				new Keyframe[]{
						new Keyframe(5, 103, new SimpleVector(-262.745, 0, 147.321), null),
						new Keyframe(0, 103,  new SimpleVector(-262.745, 0, 147.321), null),
						new Keyframe(1, 103, 4500L, new SimpleVector(-151.812, 0, 137.046))	
				},
				// 镜头序列F，帧序列4
				new Keyframe[]{
						new Keyframe(5, 103, new SimpleVector(4.49824, 0, -93.8093), null),
						new Keyframe(0, 103,  new SimpleVector(4.49824, 0, -93.8093), null),
						new Keyframe(1, 103, 4500L, new SimpleVector(24.0897, 0, -27.3949)),
						new Keyframe(1, 103, 4500L, new SimpleVector(30.398, 0, 52.4538))
				},
				// 镜头序列F，帧序列5
				new Keyframe[]{
						new Keyframe(5, 103, new SimpleVector(-95.5188, 0, -127.39), null),
						new Keyframe(0, 103,  new SimpleVector(-95.5188, 0, -127.39), null),
						new Keyframe(1, 103, 4500L, new SimpleVector(-43.3766, 0, -114.144))	
				},
				// 镜头序列F，帧序列6
				new Keyframe[]{
						new Keyframe(5, 103, new SimpleVector(-132.732, 0, -225.036), null),
						new Keyframe(0, 103,  new SimpleVector(-132.732, 0, -225.036), null),
						new Keyframe(1, 103, 4500L, new SimpleVector(-82.6309, 0, -172.081))	
				},
				// 镜头序列F，帧序列7
				new Keyframe[]{
						new Keyframe(5, 103, 1000L, new SimpleVector(83.4073, 0,  -39.2705)),
						new Keyframe(2, 103,  1000L, new SimpleVector(83.4073, 0,  -39.2705)),
						new Keyframe(1, 103, 4500L, new SimpleVector(148.435, 0, -17.7274))	
				},
				
		};
		this.routeE = new CursorPool(keyframes);
	}
	
	/*
	 * 	镜头序列G的相关信息。
	 */
	@Override
	protected final void initRouteG() {
		// Two sequences holding 7 and 6 keyframes. The first sequence ends on (0, 104) with a long
		// value. The second ends on 101 and then 104 as its second integers.
		Keyframe[][] keyframes = new Keyframe[][] {
				// 镜头序列G， 帧序列1
				new Keyframe[]{
						new Keyframe(0, 103, new SimpleVector(-481.579, 0, 40.2745), null),
						new Keyframe(0, 103, new SimpleVector(-443.085, 0, 3.82858), null),
						new Keyframe(1, 103, 4000L, new SimpleVector(-278.235, 0, 52.8149)),
						new Keyframe(1, 103, 4000L, new SimpleVector(-150.947, 0, 0.113602)),
						new Keyframe(1, 103, 4000L, new SimpleVector(-54.5683, 0, 62.2881)),
						new Keyframe(1, 103, 4000L, new SimpleVector(-1.55113, 0, 16.739)),
						new Keyframe(0, 104, 4000L, new SimpleVector(14.6847, 0, 107.082))
					},
					// 镜头序列G， 帧序列2
					new Keyframe[]{
							new Keyframe(0, 103, new SimpleVector(-92.148, 0, 181.945), null),
							new Keyframe(0, 103, new SimpleVector(-64.0432, 0, 133.756), null),
							new Keyframe(1, 103, 4000L, new SimpleVector(-10.6111, 0, 125.723)),
							new Keyframe(1, 103, 4000L, new SimpleVector(26.9532, 0, 29.1719)),
							new Keyframe(1, 101, 4000L, new SimpleVector(66.3449, 0, 45.2285)),
							new Keyframe(1, 104, 4000L, new SimpleVector(74.6907, 0, 112.86))
					}
		};
		
		// The pool keeps the sequences in this order, so the first sequence, which starts at x =
		// -481.579, has index 0.
		this.routeG = new CursorPool(keyframes);
	}

	/*
	 * 	镜头序列H的相关信息。
	 */
	@Override
	protected final void initRouteH() {
	}
	
	/*
	 * 
	 * 	镜头序列I的相关信息。
	 */
	@Override
	protected final void initRouteI() {
		// One sequence of four keyframes, which opens on two positions only and closes with second
		// integer 104 at (-215.269, 0, 129.627).
		Keyframe[][] keyframes = new Keyframe[][]{
					new Keyframe[]{
							new Keyframe(0, 103, new SimpleVector(-470.036, 0, 47.256), null),
							new Keyframe(0, 103, new SimpleVector(-449.111, 0, 27.7664), null),
							new Keyframe(2, 103, 1000L, new SimpleVector(-244.476, 0, 65.0498)),
							new Keyframe(1, 104, 4500L, new SimpleVector(-215.269, 0, 129.627))
					}
		};
		
		this.routeI = new CursorPool(keyframes);
	}

}
