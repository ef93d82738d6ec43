/*
 * Supplies one level's data by overriding LevelBase hooks. Each initRoute method packs rows of
 * Keyframe objects into a two-dimensional array, wraps it in a CursorPool and stores it in an
 * inherited route field. The other hooks set the inherited fieldOfView and tables that pair names
 * with resource paths under Scene/XiaoZhen. The methods only assign fields; when they run is
 * decided by their caller.
 */
package com.jallatro.scene;

import com.threed.jpct.SimpleVector;
import com.jallatro.motion.CursorPool;
import com.jallatro.motion.Keyframe;

public final class XiaoZhenLevelA extends LevelBase {

  @Override
  protected final void initRouteA() {
    // One row with a single keyframe. Unlike route C, it uses the constructor form whose second
    // vector is non-null, here (-1, 0.28, -1).
    Keyframe[][] kfs = {

      {
        new Keyframe(1, 100,
          new SimpleVector(371.796, -52.0353, 267.29), new SimpleVector(-1D, 0.28D, -1D)),
      },

    };
    routeA = new CursorPool(kfs);
  }

  /**
   * Empty body, so routeB keeps whatever value it held before this call. The same holds for
   * initRouteG below.
   */
  @Override
  protected final void initRouteB() {
  }

  @Override
  protected final void initRouteC() {
    // There are five rows, C0 to C4, and every keyframe in a row shares one y value, such as
    // -1.61145 in C0, so each row varies only in x and z. Keyframes with a long argument use the
    // other constructor form, which takes no second vector. C0 and C1 end on a keyframe with
    // second argument 103, while C2 to C4 end on 104. C2 finishes at its starting point (72.2609,
    // -1.58411, 134.018).
    Keyframe[][] kfs = {

      //  C0
      {
        new Keyframe(0, 103, new SimpleVector(36.2019, -1.61145, 140.982), null),
        new Keyframe(0, 103, new SimpleVector(25.9108, -1.61145, -27.9196), null),
        new Keyframe(10, 103, 50000L, new SimpleVector(-37.0903, -1.61145, -37.8893)),
        new Keyframe(10, 103, 50000L, new SimpleVector(-37.0903, -1.61145, -108.537)),
        new Keyframe(10, 103, 50000L, new SimpleVector(-75.0432, -1.61145, -170.385)),
        new Keyframe(0, 103, new SimpleVector(-175.694, -1.61145, -305.246), null),
        new Keyframe(111, 103, new SimpleVector(-158.155, -1.61145, -499.862), null),
      },
      //  C1
      {
        new Keyframe(0, 103, new SimpleVector(-97.3713, -1.50354, -253.394), null),
        new Keyframe(0, 103, new SimpleVector(-179.903, -1.50354, -231.67), null),
        new Keyframe(10, 103, 30000L, new SimpleVector(-175.615, -1.50354, -158.694)),
        new Keyframe(10, 103, 30000L, new SimpleVector(-175.615, -1.50354, -59.1688)),
        new Keyframe(10, 103, 30000L, new SimpleVector(-251.629, -1.50354, 11.1483)),
        new Keyframe(10, 103, 30000L, new SimpleVector(-602.535, -1.50354, -70.8877)),
        new Keyframe(111, 103, new SimpleVector(-602.535, -1.50354, -108.848), null),
      },
      //  C2
      {
        new Keyframe(0, 103, new SimpleVector(72.2609, -1.58411, 134.018), null),
        new Keyframe(2, 101, new SimpleVector(53.7781, -1.58411, -18.4855), null),
        new Keyframe(0, 101, new SimpleVector(53.7781, -1.58411, -115.638), null),
        new Keyframe(2, 101, 1000L, new SimpleVector(-5.6601, -1.58411, -115.638)),
        new Keyframe(2, 104, new SimpleVector(72.2609, -1.58411, 134.018), null),
      },
      //  C3
      {
        new Keyframe(0, 103, new SimpleVector(11.817, -2.79813, 132.31), null),
        new Keyframe(0, 101, new SimpleVector(-36.0544, -2.79813, 58.9643), null),
        new Keyframe(2, 101, new SimpleVector(-48.9204, -2.79813, -89.5911), null),
        new Keyframe(1, 104, 1000L, new SimpleVector(29.8878, -2.79813, -75.9464)),
      },
      //  C4
      {
        new Keyframe(0, 103, new SimpleVector(-84.7518, -0.141953, -279.262), null),
        new Keyframe(0, 101, new SimpleVector(-109.711, -0.141953, -222.578), null),
        new Keyframe(2, 101, 1000L, new SimpleVector(-149.538, -0.141953, -152.19)),
        new Keyframe(1, 104, new SimpleVector(-156.091, -0.141953, -50.4279), null),
      },

    };
    routeC = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteD() {
    // This array has no rows at all, so routeD's pool is built from zero keyframe rows. Routes E
    // and F below are built the same way.
    Keyframe[][] kfs = {

    };
    routeD = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteE() {
    Keyframe[][] kfs = {

    };
    routeE = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteF() {
    Keyframe[][] kfs = {

    };
    routeF = new CursorPool(kfs);
  }

  @Override
  protected final void initRouteG() {
  }

  @Override
  protected final void initFieldOfView() {
    fieldOfView = 0.95001763f;
  }

  @Override
  protected final void initRouteH() {
    // Unlike routes D to F, this array has one row that holds no keyframes, so the pool receives
    // one empty row rather than none.
    Keyframe[][] kfs = {

      {
      },

    };
    routeH = new CursorPool(kfs);
  }

  @Override
  protected final void initSceneFiles() {
    sceneFiles = new String[][] {
      {"level-3", "Scene/XiaoZhen/level-3.ser"},
    };
  }

  @Override
  protected final void initTextureFiles() {
    // Each row pairs an upper-case file name with the lower-case path of the same image.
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
