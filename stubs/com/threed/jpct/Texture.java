// Plain stand-in for the jPCT-AE 3D engine (com.threed.jpct): a texture held as an android Bitmap.
package com.threed.jpct;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class Texture {
	final Bitmap bitmap;
	private int average;

	/** Decodes an image stream (PNG, JPEG, ...). */
	public Texture(InputStream image, boolean useAlpha) {
		this(BitmapFactory.decodeStream(image), useAlpha);
	}

	/** Keeps a copy of the pixels: the caller may recycle its bitmap right after. */
	public Texture(Bitmap image, boolean useAlpha) {
		if (image == null) {
			throw new RuntimeException("Texture image can't be decoded");
		}
		bitmap = image.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** A texture of one colour. */
	public Texture(int width, int height, RGBColor color) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color.toArgb());
	}

	/** The mean colour of the opaque parts of the pixels, opaque (World.draw fills shapes with it). */
	int averageColor() {
		if (average != 0) {
			return average;
		}
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		long r = 0, g = 0, b = 0, a = 0;
		for (int p : pixels) {
			int alpha = p >>> 24;
			r += alpha * ((p >> 16) & 0xff);
			g += alpha * ((p >> 8) & 0xff);
			b += alpha * (p & 0xff);
			a += alpha;
		}
		average = a == 0 ? 0xff808080 : 0xff000000 | (int) (r / a) << 16 | (int) (g / a) << 8 | (int) (b / a);
		return average;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** Nothing to compress: the bitmap stays as it is. */
	public void compress() {
	}

	/** Clamping only matters for rendering. */
	public void setClamping(boolean clamping) {
	}
}
