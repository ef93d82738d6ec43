package com.jallatro.scene;

import com.threed.jpct.SimpleVector;
import com.jallatro.motion.CursorPool;
import com.jallatro.motion.Keyframe;

public final class XiaoZhenLevelB extends LevelBase {

  @Override
  protected final void initRouteA() {
    // One row of two keyframes, both in the two-vector form. The second vectors (1, 0, -5) and (1,
    // 0, -2) have zero y, like the positions.
    Keyframe[][] kfs = {

      {
        new Keyframe(1, 103, new SimpleVector(-172.725, 0D, 248.565), new SimpleVector(1F, 0F, -5F)),
        new Keyframe(1, 104, new SimpleVector(-264.069, 0D, 235.023), new SimpleVector(1F, 0F, -2F)),
      },

    };
    routeA = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteB() {
    // In every row from B0 to B3, the first keyframe has second argument 103 and a null second
    // vector, and the last has second argument 104. The timed keyframes between them pass 4500L,
    // except the third keyframe of B3, which passes 1000L with a first argument of 0.
    Keyframe[][] kfs = {

      //  B0
      {
        new Keyframe(0, 103, new SimpleVector(-241.868, 0D, -146.848), null),
        new Keyframe(1, 103, 4500L, new SimpleVector(-166.264, 0D, -130.129)),
        new Keyframe(1, 103, 4500L, new SimpleVector(-134.016, 0D, -104.104)),
        new Keyframe(1, 104, 4500L, new SimpleVector(-54.8448, 0D, -106.344)),
      },
      //  B1
      {
        new Keyframe(0, 103, new SimpleVector(-244.03, 0D, -161.328), null),
        new Keyframe(2, 103, 4500L, new SimpleVector(-211.413, 0D, -146.311)),
        new Keyframe(1, 103, 4500L, new SimpleVector(-164.344, 0D, -31.8065)),
        new Keyframe(1, 104, 4500L, new SimpleVector(-30.2539, 0D, -22.3709)),
      },
      //  B2
      {
        new Keyframe(0, 103, new SimpleVector(-207.837, 0D, -602.491), null),
        new Keyframe(0, 103, new SimpleVector(-170.462, 0D, -567.472), null),
        new Keyframe(2, 103, 4500L, new SimpleVector(-135.075, 0D, -379.968)),
        new Keyframe(2, 103, 4500L, new SimpleVector(-49.0557, 0D, -316.513)),
        new Keyframe(1, 104, 4500L, new SimpleVector(52.0981, 0D, -90.7518)),
      },
      //  B3
      {
        new Keyframe(0, 103, new SimpleVector(167.101, 0D, -279.854), null),
        new Keyframe(1, 103, 4500L, new SimpleVector(84.2597, 0D, -273.235)),
        new Keyframe(0, 103, 1000L, new SimpleVector(90.1594, 0D, -236.832)),
        new Keyframe(2, 103, 4500L, new SimpleVector(29.9326, 0D, -191.804)),
        new Keyframe(1, 104, 4500L, new SimpleVector(-14.8129, 0D, -121.105)),
      },

    };
    routeB = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteC() {
    // One row holding no keyframes. This differs from routeE and routeJ, whose arrays have no rows
    // at all.
    Keyframe[][] kfs = {

      {
      },

    };
    routeC = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteD() {
    // D0 mixes 8000L and 3000L timings, and D1 ends on its 3000L keyframe. D1's second keyframe
    // pairs a first argument of 0 with the timed form, as B3's third keyframe also does.
    Keyframe[][] kfs = {

      //  D0
      {
        new Keyframe(0, 103, new SimpleVector(-67.8223, 0D, -563.384), null),
        new Keyframe(1, 103, 8000L, new SimpleVector(-136.135, 0D, -528.295)),
        new Keyframe(1, 103, 3000L, new SimpleVector(-181.623, 0D, -339.568)),
        new Keyframe(1, 103, 8000L, new SimpleVector(-90.936, 0D, -339.568)),
        new Keyframe(1, 104, 8000L, new SimpleVector(-53.4031, 0D, -269.374)),
      },
      //  D1
      {
        new Keyframe(0, 103, new SimpleVector(162.779, 0D, -278.837), null),
        new Keyframe(0, 103, 8000L, new SimpleVector(132.198, 0D, -281.23)),
        new Keyframe(1, 103, 8000L, new SimpleVector(41.061, 0D, -289.262)),
        new Keyframe(1, 104, 3000L, new SimpleVector(-23.4059, 0D, -179.175)),
      },

    };
    routeD = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteF() {
    // All four single-keyframe rows share the second vector (-175.894, 2, -325.129). In F3 the
    // first vector equals it too, so that keyframe names the same point twice. Every F point sits
    // at y = 2, unlike the y = 0 of the other routes in this class.
    Keyframe[][] kfs = {

      //  F0
      {
        new Keyframe(0, 100,
          new SimpleVector(-172.025, 2D, 234.5), new SimpleVector(-175.894, 2D, -325.129)),
      },
      //  F1
      {
        new Keyframe(0, 100,
          new SimpleVector(-260.005, 2D, 221.481), new SimpleVector(-175.894, 2D, -325.129)),
      },
      //  F2
      {
        new Keyframe(0, 100,
          new SimpleVector(-126.366, 2D, -89.7154), new SimpleVector(-175.894, 2D, -325.129)),
      },
      //  F3
      {
        new Keyframe(0, 100,
          new SimpleVector(-175.894, 2D, -325.129), new SimpleVector(-175.894, 2D, -325.129)),
      },

    };
    routeF = new CursorPool(kfs);
  }

  /**
   * Zero rows, so routeE's pool is empty. Placing this after initRouteF in the source does not
   * change when it runs, since the caller sets that.
   */
  @Override
  protected final void initRouteE() {
    Keyframe[][] kfs = {

    };
    routeE = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteG() {
    // Each row from G0 to G2 starts with a keyframe that has a null second vector. Next comes one
    // with first argument 5, then keyframes timed at 4000L. The second argument switches from 103
    // to 101 near the end, and the last keyframe has 104. For example, G0 runs 103, 103, 103, 103,
    // 103, 101, 104.
    Keyframe[][] kfs = {

      //  G0
      {
        new Keyframe(0, 103, new SimpleVector(168.749, 0D, -278.769), null),
        new Keyframe(5, 103, new SimpleVector(138.046, 0D, -278.246), null),
        new Keyframe(1, 103, 4000L, new SimpleVector(1.3596, 0D, -105.857)),
        new Keyframe(1, 103, 4000L, new SimpleVector(-39.1143, 0D, -65.2187)),
        new Keyframe(1, 103, 4000L, new SimpleVector(-62.9508, 0D, 3.49544)),
        new Keyframe(1, 101, 4000L, new SimpleVector(-120.703, 0D, 5.40368)),
        new Keyframe(1, 104, 4000L, new SimpleVector(-221.149, 0D, -1.59254)),
      },
      //  G1
      {
        new Keyframe(0, 103, new SimpleVector(-198.558, 0D, -604.231), null),
        new Keyframe(5, 103, new SimpleVector(-140.327, 0D, -587.037), null),
        new Keyframe(1, 103, 4000L, new SimpleVector(-171.322, 0D, -406.786)),
        new Keyframe(1, 103, 4000L, new SimpleVector(-142.146, 0D, -287.921)),
        new Keyframe(1, 103, 4000L, new SimpleVector(-185.468, 0D, -208.711)),
        new Keyframe(1, 103, 4000L, new SimpleVector(-215.929, 0D, -97.3143)),
        new Keyframe(1, 101, 4000L, new SimpleVector(-151.448, 0D, -92.7901)),
        new Keyframe(1, 101, 4000L, new SimpleVector(-106.495, 0D, -45.3492)),
        new Keyframe(1, 101, 4000L, new SimpleVector(-60.5726, 0D, 35.271)),
        new Keyframe(1, 104, 4000L, new SimpleVector(-157.495, 0D, 35.271)),
      },
      //  G2
      {
        new Keyframe(0, 103, new SimpleVector(-262.658, 0D, -319.908), null),
        new Keyframe(5, 103, new SimpleVector(-194.255, 0D, -280.116), null),
        new Keyframe(1, 103, 4000L, new SimpleVector(-110.126, 0D, -185.804)),
        new Keyframe(1, 103, 4000L, new SimpleVector(-76.4622, 0D, -89.876)),
        new Keyframe(1, 101, 4000L, new SimpleVector(-82.6462, 0D, -18.9732)),
        new Keyframe(1, 104, 4000L, new SimpleVector(-187.821, 0D, -39.2241)),
      },

    };
    routeG = new CursorPool(kfs);
  }

  /**
   * Empty body, so routeH is not assigned here.
   */
  @Override
  protected final void initRouteH() {
  }

  @Override
  protected final void initRouteI() {
    // Both rows use 4500L timings. I0 has one timed 103 keyframe before its 101 keyframes. I1 goes
    // straight from two keyframes with a null second vector to its 101 keyframe.
    Keyframe[][] kfs = {

      //  I0
      {
        new Keyframe(0, 103, new SimpleVector(-72.9235, 0D, -538.378), null),
        new Keyframe(1, 103, 4500L, new SimpleVector(-112.879, 0D, -520.8)),
        new Keyframe(1, 101, 4500L, new SimpleVector(-165.548, 0D, -340.789)),
        new Keyframe(2, 101, 4500L, new SimpleVector(-112.239, 0D, -299.575)),
        new Keyframe(1, 104, 4500L, new SimpleVector(-70.2694, 0D, -181.73)),
      },
      //  I1
      {
        new Keyframe(0, 103, new SimpleVector(-66.9653, 0D, -549.895), null),
        new Keyframe(0, 103, new SimpleVector(-157.011, 0D, -358.556), null),
        new Keyframe(1, 101, 4500L, new SimpleVector(-164.959, 0D, -232.299)),
        new Keyframe(1, 104, 4500L, new SimpleVector(-34.0422, 0D, -193.917)),
      },

    };
    routeI = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteJ() {
    // No rows, so routeJ's pool is built from an empty array.
    Keyframe[][] kfs = {

    };
    routeJ = new CursorPool(kfs);
  }

  @Override
  protected final void initFieldOfView() {
    fieldOfView = 0.95001763f;
  }

  @Override
  protected final void initSceneFiles() {
    // Same single scene entry as XiaoZhenLevelA.
    sceneFiles = new String[][] {
      {"level-3", "Scene/XiaoZhen/level-3.ser"},
    };
  }

  @Override
  protected final void initTextureFiles() {
    // This texture table is identical to XiaoZhenLevelA's. It is a separate literal, so an edit to
    // one does not change the other.
    textureFiles = new String[][] {
      {"LEVEL31.JPG", "Scene/XiaoZhen/level31.jpg"},
      {"LEVEL33.JPG", "Scene/XiaoZhen/level33.jpg"},
      {"LEVEL34.JPG", "Scene/XiaoZhen/level34.jpg"},
      {"LEVEL35.JPG", "Scene/XiaoZhen/level35.jpg"},
      {"LEVEL36.JPG", "Scene/XiaoZhen/level36.jpg"},
      {"LEVEL37.JPG", "Scene/XiaoZhen/level37.jpg"},
      {"LEVEL38.JPG", "Scene/XiaoZhen/level38.jpg"},
    };
  }

}
