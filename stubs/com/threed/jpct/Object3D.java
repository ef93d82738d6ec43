// Plain stand-in for the jPCT-AE 3D engine (com.threed.jpct): a 3D object with its geometry
// (Mesh), its transformation (translation, rotation about a pivot, scale, parents), its name,
// visibility and collision listeners. Of the rendering settings only the texture's name is kept
// (World.draw colours the object's shape by it); colour and transparency are accepted and dropped.
//
// A vertex v in object space is placed in the world at
//   x*xAxis + y*yAxis + z*zAxis + pivot + translation, with (x,y,z) = (v - pivot) * scale,
// and then by each parent's transformation in turn.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class Object3D {
	public static final int COLLISION_CHECK_OTHERS = 1;
	public static final int TRANSPARENCY_MODE_DEFAULT = 0;
	private static final float RAY_MISSES_BOX = 1.0E12F;
	private static final int NO_OBJECT = -100;
	private static int nextId = 0;

	final int id;
	private String name;
	final Mesh mesh;
	private float[] animPose;
	private final SimpleVector center = new SimpleVector();
	private final SimpleVector pivot = new SimpleVector();
	private final SimpleVector translation = new SimpleVector();
	private final SimpleVector xAxis = new SimpleVector(1, 0, 0);
	private final SimpleVector yAxis = new SimpleVector(0, 1, 0);
	private final SimpleVector zAxis = new SimpleVector(0, 0, 1);
	private float scale = 1;
	boolean visible = true;
	String textureName;
	private int collisionMode;
	/** Back-face culling (on by default); with it, a ray hits a triangle only from its front. */
	private boolean culling = true;
	private boolean listenersEnabled = true;
	private final List<CollisionListener> listeners = new ArrayList<CollisionListener>();
	private final List<Object3D> parents = new ArrayList<Object3D>();
	World world;

	/** An empty object to be filled by addTriangle. */
	public Object3D(int maxTriangles) {
		id = nextId++;
		name = "object" + id;
		mesh = new Mesh();
	}

	/** A new object sharing the other's mesh, with a copy of its pose and transformation. */
	public Object3D(Object3D other) {
		id = nextId++;
		name = "object" + id;
		mesh = other.mesh;
		animPose = other.animPose == null ? null : other.animPose.clone();
		center.set(other.center);
		pivot.set(other.pivot);
		translation.set(other.translation);
		xAxis.set(other.xAxis);
		yAxis.set(other.yAxis);
		zAxis.set(other.zAxis);
		scale = other.scale;
		textureName = other.textureName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVisibility(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisibility() {
		return visible;
	}

	public Mesh getMesh() {
		return mesh;
	}

	public PolygonManager getPolygonManager() {
		return new PolygonManager(this);
	}

	/** Adds a triangle (texture coordinates are dropped) and returns its polygon id. */
	public int addTriangle(SimpleVector v1, float u1, float w1, SimpleVector v2, float u2, float w2,
			SimpleVector v3, float u3, float w3) {
		return mesh.addTriangle(mesh.addVertex(v1.x, v1.y, v1.z), mesh.addVertex(v2.x, v2.y, v2.z),
				mesh.addVertex(v3.x, v3.y, v3.z));
	}

	/** Sets the centre and the rotation pivot to the middle of the bounding box. */
	public void build() {
		float[] box = bounds();
		if (box != null) {
			center.x = (box[0] + box[3]) / 2;
			center.y = (box[1] + box[4]) / 2;
			center.z = (box[2] + box[5]) / 2;
		}
		pivot.set(center);
	}

	// ---- transformation

	public void translate(SimpleVector v) {
		translation.add(v);
	}

	public void translate(float x, float y, float z) {
		translation.x += x;
		translation.y += y;
		translation.z += z;
	}

	public void clearTranslation() {
		translation.x = translation.y = translation.z = 0;
	}

	/** Rotations about the world axes: rotateY(a) turns the z axis to (sin a, 0, cos a). */
	public void rotateX(float angle) {
		turn(1, 0, 0, angle);
	}

	public void rotateY(float angle) {
		turn(0, 1, 0, angle);
	}

	public void rotateZ(float angle) {
		turn(0, 0, 1, angle);
	}

	/** Rotation about a world-space axis, turning the other way than rotateX/Y/Z do. */
	public void rotateAxis(SimpleVector axis, float angle) {
		turn(axis.x, axis.y, axis.z, -angle);
	}

	private void turn(float ax, float ay, float az, float angle) {
		xAxis.turn(ax, ay, az, angle);
		yAxis.turn(ax, ay, az, angle);
		zAxis.turn(ax, ay, az, angle);
	}

	/** Resets rotation and scale. */
	public void clearRotation() {
		xAxis.x = yAxis.y = zAxis.z = 1;
		xAxis.y = xAxis.z = yAxis.x = yAxis.z = zAxis.x = zAxis.y = 0;
		scale = 1;
	}

	/** Turns the object so that its z axis points along dir and its y axis along up. */
	public void setOrientation(SimpleVector dir, SimpleVector up) {
		dir.normalize(zAxis);
		SimpleVector along = new SimpleVector(zAxis);
		along.scalarMul(up.dot(zAxis));
		up.calcSub(along).normalize(yAxis);
		xAxis.set(yAxis.cross(zAxis));
	}

	/** Gives the object the camera's axes. */
	public void align(Camera camera) {
		xAxis.set(camera.xAxis);
		yAxis.set(camera.yAxis);
		zAxis.set(camera.zAxis);
	}

	public void setRotationPivot(SimpleVector pivot) {
		this.pivot.set(pivot);
	}

	/** Multiplies the current scale. */
	public void scale(float factor) {
		scale *= factor;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public SimpleVector getXAxis() {
		return new SimpleVector(xAxis);
	}

	public SimpleVector getYAxis() {
		return new SimpleVector(yAxis);
	}

	public SimpleVector getZAxis() {
		return new SimpleVector(zAxis);
	}

	/** The centre in object space. */
	public SimpleVector getCenter() {
		return new SimpleVector(center);
	}

	/** The centre in world space. */
	public SimpleVector getTransformedCenter() {
		return toWorld(new SimpleVector(center));
	}

	/** Makes child's transformation relative to this object. */
	public void addChild(Object3D child) {
		if (!child.parents.contains(this)) {
			child.parents.add(this);
		}
	}

	public Object3D[] getParents() {
		return parents.toArray(new Object3D[parents.size()]);
	}

	SimpleVector toWorld(SimpleVector v) {
		float x = (v.x - pivot.x) * scale, y = (v.y - pivot.y) * scale, z = (v.z - pivot.z) * scale;
		v.x = x * xAxis.x + y * yAxis.x + z * zAxis.x + pivot.x + translation.x;
		v.y = x * xAxis.y + y * yAxis.y + z * zAxis.y + pivot.y + translation.y;
		v.z = x * xAxis.z + y * yAxis.z + z * zAxis.z + pivot.z + translation.z;
		for (Object3D parent : parents) {
			parent.toWorld(v);
		}
		return v;
	}

	private SimpleVector toObjectSpace(SimpleVector v, boolean point) {
		for (int i = parents.size() - 1; i >= 0; i--) {
			parents.get(i).toObjectSpace(v, point);
		}
		if (point) {
			v.sub(translation);
			v.sub(pivot);
		}
		float x = v.dot(xAxis) / scale, y = v.dot(yAxis) / scale, z = v.dot(zAxis) / scale;
		v.x = x;
		v.y = y;
		v.z = z;
		if (point) {
			v.add(pivot);
		}
		return v;
	}

	// ---- animation

	public void animate(float index) {
		animate(index, 0);
	}

	/** Sets the pose between the keyframes of sub-sequence seq (0: all frames); index runs 0..1. */
	public void animate(float index, int seq) {
		float[][] frames = mesh.frames;
		if (frames == null || frames.length == 0 || seq < 0
				|| (seq > 0 && (mesh.sequences == null || seq > mesh.sequences.length))) {
			return;
		}
		int first = seq == 0 ? 0 : mesh.sequences[seq - 1][0];
		int last = seq == 0 ? frames.length - 1 : mesh.sequences[seq - 1][1];
		float pos = first + Math.max(0, Math.min(1, index)) * (last - first);
		int i0 = (int) pos;
		int i1 = Math.min(i0 + 1, last);
		float f = pos - i0;
		float[] a = frames[i0], b = frames[i1];
		if (animPose == null || animPose.length != a.length) {
			animPose = new float[a.length];
		}
		for (int i = 0; i < a.length; i++) {
			animPose[i] = a[i] + (b[i] - a[i]) * f;
		}
	}

	float[] pose() {
		return animPose != null ? animPose : mesh.vertices;
	}

	/** Bounding box of the current pose in object space: min x,y,z then max x,y,z. */
	float[] bounds() {
		if (mesh.vertexCount == 0) {
			return null;
		}
		float[] p = pose();
		float[] box = {p[0], p[1], p[2], p[0], p[1], p[2]};
		for (int i = 0; i < mesh.vertexCount * 3; i++) {
			box[i % 3] = Math.min(box[i % 3], p[i]);
			box[3 + i % 3] = Math.max(box[3 + i % 3], p[i]);
		}
		return box;
	}

	// ---- collision

	public void setCollisionMode(int mode) {
		collisionMode = mode;
	}

	public void addCollisionListener(CollisionListener listener) {
		listeners.add(listener);
	}

	public void enableCollisionListeners() {
		listenersEnabled = true;
	}

	public void disableCollisionListeners() {
		listenersEnabled = false;
	}

	/**
	 * Casts a ray of length step from the transformed centre along direction against the visible
	 * objects of this object's world that are set to COLLISION_CHECK_OTHERS. The nearest object hit
	 * and then this object get a CollisionEvent through their listeners. Nothing is moved. Returns
	 * the id of the object hit, or -100.
	 */
	public int checkForCollision(SimpleVector direction, float step) {
		if (world == null) {
			return NO_OBJECT;
		}
		SimpleVector origin = getTransformedCenter();
		SimpleVector dir = direction.normalize();
		Object3D hit = null;
		float nearest = step;
		for (Object3D obj : new ArrayList<Object3D>(world.objects)) {
			if (obj != this && obj.visible && (obj.collisionMode & COLLISION_CHECK_OTHERS) != 0) {
				float t = obj.hitDistance(origin, dir, nearest);
				if (t >= 0) {
					hit = obj;
					nearest = t;
				}
			}
		}
		if (hit == null) {
			return NO_OBJECT;
		}
		SimpleVector contact = new SimpleVector(dir);
		contact.scalarMul(nearest);
		contact.add(origin);
		hit.notifyListeners(new CollisionEvent(this, hit, contact));
		notifyListeners(new CollisionEvent(this, this, contact));
		return hit.id;
	}

	private void notifyListeners(CollisionEvent event) {
		if (listenersEnabled) {
			for (CollisionListener listener : new ArrayList<CollisionListener>(listeners)) {
				listener.collision(event);
			}
		}
	}

	/**
	 * Distance along the world ray (unit dir) to this object's nearest triangle, or -1 past maxT. With culling on,
	 * only triangles whose front ((b - a) x (c - a) points to the ray's side) faces the ray count, so a ray from
	 * inside a closed mesh leaves it unhit.
	 */
	private float hitDistance(SimpleVector origin, SimpleVector dir, float maxT) {
		SimpleVector o = toObjectSpace(new SimpleVector(origin), true);
		SimpleVector d = toObjectSpace(new SimpleVector(dir), false);
		float[] range = boxRange(o, d);
		if (range == null || range[1] < 0 || range[0] > maxT) {
			return -1;
		}
		if (mesh.triangleCount == 0) {
			return Math.max(range[0], 0);
		}
		float[] p = pose();
		int[] tri = mesh.triangles;
		float best = -1;
		for (int i = 0; i < mesh.triangleCount * 3; i += 3) {
			float t = rayTriangle(o, d, p, tri[i] * 3, tri[i + 1] * 3, tri[i + 2] * 3, culling);
			if (t >= 0 && t <= maxT && (best < 0 || t < best)) {
				best = t;
			}
		}
		return best;
	}

	/** Möller-Trumbore: ray parameter of the hit on triangle (a, b, c), or -1 (also for its back, det < 0, if frontOnly). */
	private static float rayTriangle(SimpleVector o, SimpleVector d, float[] p, int a, int b, int c, boolean frontOnly) {
		double e1x = p[b] - p[a], e1y = p[b + 1] - p[a + 1], e1z = p[b + 2] - p[a + 2];
		double e2x = p[c] - p[a], e2y = p[c + 1] - p[a + 1], e2z = p[c + 2] - p[a + 2];
		double px = d.y * e2z - d.z * e2y, py = d.z * e2x - d.x * e2z, pz = d.x * e2y - d.y * e2x;
		double det = e1x * px + e1y * py + e1z * pz;
		if (Math.abs(det) < 1e-12 || frontOnly && det < 0) {
			return -1;
		}
		double sx = o.x - p[a], sy = o.y - p[a + 1], sz = o.z - p[a + 2];
		double u = (sx * px + sy * py + sz * pz) / det;
		if (u < 0 || u > 1) {
			return -1;
		}
		double qx = sy * e1z - sz * e1y, qy = sz * e1x - sx * e1z, qz = sx * e1y - sy * e1x;
		double v = (d.x * qx + d.y * qy + d.z * qz) / det;
		if (v < 0 || u + v > 1) {
			return -1;
		}
		double t = (e2x * qx + e2y * qy + e2z * qz) / det;
		return t >= 0 ? (float) t : -1;
	}

	/** Entry and exit parameters of the ray o + t*d through the object-space bounding box, or null. */
	private float[] boxRange(SimpleVector o, SimpleVector d) {
		float[] box = bounds();
		if (box == null) {
			return null;
		}
		float[] org = {o.x, o.y, o.z}, dir = {d.x, d.y, d.z};
		float tMin = Float.NEGATIVE_INFINITY, tMax = Float.POSITIVE_INFINITY;
		for (int i = 0; i < 3; i++) {
			if (dir[i] == 0) {
				if (org[i] < box[i] || org[i] > box[i + 3]) {
					return null;
				}
			} else {
				float t1 = (box[i] - org[i]) / dir[i], t2 = (box[i + 3] - org[i]) / dir[i];
				tMin = Math.max(tMin, Math.min(t1, t2));
				tMax = Math.min(tMax, Math.max(t1, t2));
			}
		}
		return tMin <= tMax ? new float[] {tMin, tMax} : null;
	}

	/** Distance along the world ray (unit dir) to the bounding box, or 1.0E12F if it misses. */
	public float rayIntersectsAABB(SimpleVector org, SimpleVector dir) {
		float[] range = boxRange(toObjectSpace(new SimpleVector(org), true),
				toObjectSpace(new SimpleVector(dir), false));
		return range == null || range[1] < 0 ? RAY_MISSES_BOX : Math.max(range[0], 0);
	}

	// ---- rendering settings (only the texture's name is kept)

	public void setTexture(String name) {
		textureName = name;
	}

	public void setTransparency(int transparency) {
	}

	public void setTransparencyMode(int mode) {
	}

	public void setAdditionalColor(RGBColor color) {
	}

	public void setAdditionalColor(int red, int green, int blue) {
	}

	public void setBillboarding(boolean billboarding) {
	}

	public void setCulling(boolean culling) {
		this.culling = culling;
	}

	public void setTextureMatrix(Matrix matrix) {
	}
}
