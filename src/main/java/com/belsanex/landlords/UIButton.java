/*
 * Holds a button's rectangle, an enabled flag, a highlight flag, and nine-patch and bitmap images
 * for its states. draw picks the normal or disabled background from the enabled flag, centres a
 * title bitmap over it, and paints the highlight image on top last. isPressed passes a touch point
 * and the same rectangle to GameView.isInRect. setBackGroundImage assigns one image to all three
 * states, so it must be called before setHighImage or setNoEnbleImage, or it will overwrite them.
 */
package com.belsanex.landlords;

import android.graphics.Bitmap;
import android.graphics.NinePatch;

public class UIButton {

	NinePatch highLightImage = null;
	NinePatch noEnbleImage = null;
	NinePatch normalImage = null;

	Bitmap imgTitle = null;
	Bitmap imgNoEnbleTitle = null;

	boolean bEnble;
	boolean bHighLight;

	String title = null;
	int textColor;

	float x, y;
	float w, h;

	UIButton() {
		bEnble = true;
	}

	UIButton(final int x, final int y, final int w, final int h) {
		this.setRect(x, y, w, h);
	}

	/**
	 * Sizes the button to the nine-patch's own dimensions; the position stays at 0,0 until
	 * setPostion or setRect is called.
	 */
	UIButton(final NinePatch r) {
		setBackGroundImage(r);
		bEnble = true;
		w = r.getWidth();
		h = r.getHeight();
	}

	void draw(final CGraphics g) {
		NinePatch image = null;

		try {
			if (bEnble) {
				image = this.normalImage;
			} else {
				image = this.noEnbleImage;
			}

			if (image != null) {
				g.drawNinePatch(image, x, y, w, h);
			}
			if (bEnble) {
				if (imgTitle != null) {
					g.drawImage(imgTitle, x + w / 2.0f, y + h / 2.0f
							- GameView.getY(3), 12);
				}
			} else {
				// A disabled button without its own disabled title bitmap falls back to the normal
				// title.
				if (imgNoEnbleTitle != null) {
					g.drawImage(imgNoEnbleTitle, x + w / 2.0f, y + h / 2.0f
							- GameView.getY(3), 12);
				} else if (imgTitle != null) {
					g.drawImage(imgTitle, x + w / 2.0f, y + h / 2.0f
							- GameView.getY(3), 12);
				}
			}

			// Drawn after the title, so the highlight covers both the background and the title.
			if (bHighLight && highLightImage != null) {
				g.drawNinePatch(highLightImage, x, y, w, h);
			}
		} catch (Exception e) {
			// Any drawing failure is only printed, and whatever draw steps remain are skipped for
			// this call.
			e.printStackTrace();
		}
	}

	boolean isPressed(final int xDown, final int yDown) {

		return GameView.isInRect(xDown, yDown, x, y, w, h);
	}

	void setBackGroundImage(final NinePatch r) {
		this.normalImage = r;
		this.highLightImage = r;
		this.noEnbleImage = r;
	}

	void setHighImage(final NinePatch r) {
		this.highLightImage = r;
	}

	void setNoEnbleImage(final NinePatch r) {
		this.noEnbleImage = r;
	}

	void setPostion(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	void setRect(final float x, final float y, final float w, final float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	void setTextColor(final int color) {
		this.textColor = color;
	}

	void setTitle(final String title) {
		this.title = title;
	}

}
