// Plain stand-in for the jPCT-AE 3D engine (com.threed.jpct), which no registry serves:
// a 3D vector with the members the game calls. jPCT's world has y pointing down.
package com.threed.jpct;

public class SimpleVector {
	public float x;
	public float y;
	public float z;

	public SimpleVector() {
	}

	public SimpleVector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public SimpleVector(double x, double y, double z) {
		this((float) x, (float) y, (float) z);
	}

	public SimpleVector(SimpleVector v) {
		this(v.x, v.y, v.z);
	}

	public static SimpleVector create(float x, float y, float z) {
		return new SimpleVector(x, y, z);
	}

	public void set(SimpleVector v) {
		x = v.x;
		y = v.y;
		z = v.z;
	}

	public void add(SimpleVector v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}

	public void sub(SimpleVector v) {
		x -= v.x;
		y -= v.y;
		z -= v.z;
	}

	public void scalarMul(float f) {
		x *= f;
		y *= f;
		z *= f;
	}

	public SimpleVector calcAdd(SimpleVector v) {
		return new SimpleVector(x + v.x, y + v.y, z + v.z);
	}

	public SimpleVector calcSub(SimpleVector v) {
		return new SimpleVector(x - v.x, y - v.y, z - v.z);
	}

	public float distance(SimpleVector v) {
		return calcSub(v).length();
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/** Returns a new unit vector; this one stays as it is. */
	public SimpleVector normalize() {
		return normalize(new SimpleVector());
	}

	/** Writes the unit vector of this into out and returns out. */
	public SimpleVector normalize(SimpleVector out) {
		float len = length();
		if (len == 0) {
			out.set(this);
		} else {
			out.x = x / len;
			out.y = y / len;
			out.z = z / len;
		}
		return out;
	}

	/** Angle between the two vectors in radians. */
	public float calcAngle(SimpleVector v) {
		double cos = dot(v) / ((double) length() * v.length());
		return (float) Math.acos(Math.max(-1.0, Math.min(1.0, cos)));
	}

	/**
	 * Turns this about the y axis: (0,0,1) goes to (-sin a, 0, cos a), so that the hero's aim turned by rotateY
	 * (Player.turnAim) and the view turned back from him by rotateAxis (CameraController.syncToTarget) by the same
	 * angle cancel.
	 */
	public void rotateY(float angle) {
		turn(0, 1, 0, -angle);
	}

	/** Turns this about the axis the way rotateY does about y (as jPCT's callers use it). */
	public void rotateAxis(SimpleVector axis, float angle) {
		turn(axis.x, axis.y, axis.z, -angle);
	}

	float dot(SimpleVector v) {
		return x * v.x + y * v.y + z * v.z;
	}

	SimpleVector cross(SimpleVector v) {
		return new SimpleVector(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	/** Right-handed rotation (Rodrigues) of this about the axis (ax, ay, az) by angle radians. */
	void turn(float ax, float ay, float az, double angle) {
		double len = Math.sqrt(ax * ax + ay * ay + az * az);
		if (len == 0) {
			return;
		}
		double kx = ax / len, ky = ay / len, kz = az / len;
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double d = (kx * x + ky * y + kz * z) * (1 - cos);
		double cx = ky * z - kz * y, cy = kz * x - kx * z, cz = kx * y - ky * x;
		float nx = (float) (x * cos + cx * sin + kx * d);
		float ny = (float) (y * cos + cy * sin + ky * d);
		float nz = (float) (z * cos + cz * sin + kz * d);
		x = nx;
		y = ny;
		z = nz;
	}
}
