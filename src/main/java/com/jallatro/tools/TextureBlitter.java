/*
 * Draws named images to a jPCT FrameBuffer, scaling positions and sizes by GameConfig's screen
 * factors. blitSprite first looks the name up in the sprite cache. A cached frame redirects to its
 * texture and offsets the source position by the frame's rect; any other name is used as a texture
 * directly. The resolved texture is written into the shared currentTexture, which must be non-null
 * before any draw.
 */
package com.jallatro.tools;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.TextureManager;
import com.jallatro.config.GameManager;
import com.jallatro.sprite2.SpriteFrame;
import com.jallatro.texture.TextureMetrics;

public final class TextureBlitter {
	public static TextureMetrics currentTexture = null;

	// smallest power of two from 8 to 512 that holds size, 0 if larger
	public static float roundUpToPowerOfTwo(int size) {
		if (size <= 8)
			return 8;
		if (size <= 16)
			return 16;
		if (size <= 32)
			return 32;
		if (size <= 64)
			return 64;
		if (size <= 128)
			return 128;
		if (size <= 256)
			return 256;
		if (size <= 512)
			return 512;
		return 0;
	}

	/**
	 * dir 0 scales by screenScaleX, dir 1 by screenScaleY; any other dir gives 0.
	 */
	public static int scaleByScreen(float value, int dir) {
		switch (dir) {
		case 0:
			return (int) (value * GameConfig.screenScaleX);
		case 1:
			return (int) (value * GameConfig.screenScaleY);
		}
		return 0;
	}

	public static void blitSprite(FrameBuffer fb, String imageName, int boundsWidth, int boundsheight, float cx,
			float cy, int center, int space, float minRunWidth, float maxRunWidth, int blendingMode) {
		// A name that is in the cache but has a null frame draws nothing.
		if (GameManager.getInstance().spriteCache.contains(imageName)) {
			SpriteFrame frame = GameManager.getInstance().spriteCache.getFrame(imageName);
			if (frame != null) {
				imageName = frame.getImageName();
				int[] r = frame.getRect();
				if (TextureManager.getInstance().containsTexture(imageName)) {
					currentTexture.texture = TextureManager.getInstance().getTexture(imageName);
					if (currentTexture.texture != null)
						try {
							// Destination width is the scaled right edge minus the scaled left
							// edge. E.g. with screenScaleX 1.5, cx 3 and width 3, this gives 9 - 4
							// = 5 rather than (int)4.5 = 4. Exceptions from blit are swallowed, so
							// that draw is skipped.
							fb.blit(currentTexture.texture, boundsWidth + r[0], boundsheight + r[1], scaleByScreen(cx, 0),
									scaleByScreen(cy, 1), center, space,
									scaleByScreen(cx + minRunWidth, 0) - scaleByScreen(cx, 0),
									scaleByScreen(cy + maxRunWidth, 1) - scaleByScreen(cy, 1), blendingMode, false, null);
						} catch (Exception e) {
						}
				}
			}
		} else if (TextureManager.getInstance().containsTexture(imageName)) {
			currentTexture.texture = TextureManager.getInstance().getTexture(imageName);
			// Uncached images are drawn only when center, space, minRunWidth and maxRunWidth are
			// all nonzero; the cached path has no such check.
			if (currentTexture.texture != null && center != 0 && space != 0 && minRunWidth != 0
					&& maxRunWidth != 0)
				try {
					fb.blit(currentTexture.texture, boundsWidth, boundsheight, scaleByScreen(cx, 0),
							scaleByScreen(cy, 1), center, space, scaleByScreen(cx + minRunWidth, 0) - scaleByScreen(cx, 0),
							scaleByScreen(cy + maxRunWidth, 1) - scaleByScreen(cy, 1), blendingMode, false, null);
				} catch (Exception e) {
				}
		}

	}
}
