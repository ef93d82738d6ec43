// Plain stand-in for the jPCT-AE 3D engine (com.threed.jpct): the objects of a scene and its
// camera. The world is drawn as placeholders: each visible object is one solid shape, the outline of
// its bounding box projected through the camera (Interact2D.project3D2D), filled with its texture's
// mean colour (grey without one). No lighting, no textures.
package com.threed.jpct;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class World {
	final List<Object3D> objects = new ArrayList<Object3D>();
	private final Camera camera = new Camera();
	/** The shapes of the last renderScene, farthest first: {depth, path, colour}. */
	private final List<Object[]> shapes = new ArrayList<Object[]>();

	public int addObject(Object3D obj) {
		if (!objects.contains(obj)) {
			objects.add(obj);
		}
		obj.world = this;
		return obj.id;
	}

	public void removeObject(Object3D obj) {
		if (objects.remove(obj) && obj.world == this) {
			obj.world = null;
		}
	}

	public void removeAll() {
		for (Object3D obj : objects) {
			obj.world = null;
		}
		objects.clear();
	}

	/** The first object with that name, or null. */
	public Object3D getObjectByName(String name) {
		for (Object3D obj : objects) {
			if (obj.getName().equals(name)) {
				return obj;
			}
		}
		return null;
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * Projects each visible object's bounding box: the corners in front of the near plane, and where
	 * the box's edges cross it, give the outline (their convex hull, cut to the buffer's rectangle).
	 * Objects wholly behind are skipped. Sorted by the depth of the farthest corner, farthest first.
	 */
	public void renderScene(FrameBuffer buffer) {
		shapes.clear();
		float near = Config.nearPlane * 1.01f;
		for (Object3D obj : new ArrayList<Object3D>(objects)) {
			float[] box = obj.visible ? obj.bounds() : null;
			if (box == null) {
				continue;
			}
			SimpleVector[] corners = new SimpleVector[8];
			float[] depth = new float[8];
			float farthest = near;
			for (int i = 0; i < 8; i++) {
				corners[i] = obj.toWorld(new SimpleVector(box[(i & 1) * 3], box[1 + (i & 2) / 2 * 3], box[2 + (i & 4) / 4 * 3]));
				depth[i] = corners[i].calcSub(camera.position).dot(camera.zAxis);
				farthest = Math.max(farthest, depth[i]);
			}
			List<double[]> points = new ArrayList<double[]>();
			for (int i = 0; i < 8; i++) {
				if (depth[i] >= near) {
					points.add(screen(buffer, corners[i]));
				}
				for (int bit = 1; bit < 8; bit <<= 1) {
					int j = i | bit;
					if (j != i && (depth[i] >= near) != (depth[j] >= near)) {
						SimpleVector cut = corners[j].calcSub(corners[i]);
						cut.scalarMul((near - depth[i]) / (depth[j] - depth[i]));
						points.add(screen(buffer, corners[i].calcAdd(cut)));
					}
				}
			}
			if (points.isEmpty()) {
				continue;
			}
			List<double[]> outline = hull(points);
			outline = cut(cut(outline, 0, 0, 1), 0, buffer.getWidth(), -1);
			outline = cut(cut(outline, 1, 0, 1), 1, buffer.getHeight(), -1);
			if (outline.size() >= 3) {
				Path path = new Path();
				path.moveTo((float) outline.get(0)[0], (float) outline.get(0)[1]);
				for (int i = 1; i < outline.size(); i++) {
					path.lineTo((float) outline.get(i)[0], (float) outline.get(i)[1]);
				}
				path.close();
				Texture texture = obj.textureName == null ? null : TextureManager.getInstance().getTexture(obj.textureName);
				shapes.add(new Object[] {farthest, path, texture == null ? 0xff808080 : texture.averageColor()});
			}
		}
		Collections.sort(shapes, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return Float.compare((Float) b[0], (Float) a[0]);
			}
		});
	}

	/** Fills the shapes of the last renderScene. */
	public void draw(FrameBuffer buffer) {
		for (Object[] shape : shapes) {
			buffer.fill((Path) shape[1], (Integer) shape[2]);
		}
	}

	private double[] screen(FrameBuffer buffer, SimpleVector point) {
		SimpleVector p = Interact2D.project3D2D(camera, buffer, point);
		return new double[] {p.x, p.y};
	}

	/** The convex hull of the points, in order (monotone chain). */
	private static List<double[]> hull(List<double[]> points) {
		Collections.sort(points, new Comparator<double[]>() {
			public int compare(double[] a, double[] b) {
				return a[0] != b[0] ? Double.compare(a[0], b[0]) : Double.compare(a[1], b[1]);
			}
		});
		List<double[]> h = new ArrayList<double[]>();
		for (int pass = 0; pass < 2; pass++) {
			int start = h.size();
			for (int n = 0; n < points.size(); n++) {
				double[] q = points.get(pass == 0 ? n : points.size() - 1 - n);
				while (h.size() >= start + 2) {
					double[] a = h.get(h.size() - 2), b = h.get(h.size() - 1);
					if ((b[0] - a[0]) * (q[1] - a[1]) - (b[1] - a[1]) * (q[0] - a[0]) > 0) {
						break;
					}
					h.remove(h.size() - 1);
				}
				h.add(q);
			}
			h.remove(h.size() - 1);
		}
		return h;
	}

	/** The part of the convex polygon where sign * (coordinate axis - limit) >= 0. */
	private static List<double[]> cut(List<double[]> polygon, int axis, double limit, int sign) {
		List<double[]> out = new ArrayList<double[]>();
		for (int i = 0; i < polygon.size(); i++) {
			double[] a = polygon.get(i), b = polygon.get((i + 1) % polygon.size());
			double da = sign * (a[axis] - limit), db = sign * (b[axis] - limit);
			if (da >= 0) {
				out.add(a);
			}
			if ((da >= 0) != (db >= 0)) {
				double t = da / (da - db);
				out.add(new double[] {a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t});
			}
		}
		return out;
	}
}
