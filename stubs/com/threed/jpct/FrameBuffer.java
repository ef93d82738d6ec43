// Plain stand-in for the jPCT-AE 3D engine (com.threed.jpct): the screen, held as an android
// Bitmap of the given size. clear fills it, blit draws textures into it and World.draw fills the
// world's placeholder shapes (fill), so what the screen shows can be read back (getPixels) and saved
// as a picture.
package com.threed.jpct;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import javax.microedition.khronos.opengles.GL10;

public class FrameBuffer {
	private final int width;
	private final int height;
	private final Bitmap bitmap;
	private final Canvas canvas;

	public FrameBuffer(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The current picture as ARGB pixels, row by row. */
	public int[] getPixels() {
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}

	/** Fills the picture with the colour (black for null). */
	public void clear(RGBColor color) {
		bitmap.eraseColor(color == null ? 0xff000000 : color.toArgb());
	}

	/**
	 * Draws the source rectangle of the texture scaled into the destination rectangle. transValue
	 * below 0 draws opaque, else with alpha 0.1 + 0.06 * transValue (at most 1); additive adds the
	 * colours. The additional colour is not applied.
	 */
	public void blit(Texture src, int srcX, int srcY, int destX, int destY, int sourceWidth, int sourceHeight,
			int destWidth, int destHeight, int transValue, boolean additive, RGBColor addColor) {
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		if (transValue >= 0) {
			paint.setAlpha((int) (255 * Math.min(1f, 0.1f + 0.06f * transValue)));
		}
		if (additive) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
		}
		canvas.drawBitmap(src.bitmap, new Rect(srcX, srcY, srcX + sourceWidth, srcY + sourceHeight),
				new Rect(destX, destY, destX + destWidth, destY + destHeight), paint);
	}

	/** Fills the closed path with the colour (ARGB). */
	void fill(Path path, int argb) {
		Paint paint = new Paint();
		paint.setColor(argb);
		canvas.drawPath(path, paint);
	}

	/** Nothing to show: the picture stays readable until the next clear. */
	public void display() {
	}

	/** Nothing held outside the Java heap. */
	public void dispose() {
	}

	public void freeMemory() {
	}
}
