/*
 * Receives each loaded image or load failure, with the caller's index and URL.
 */
package com.belsanex.imageCache;

import android.graphics.drawable.Drawable;

public interface ImageCallBack {
	void imageLoaded(Drawable imageDrawable, int idx, String imageUrl);
	void imageLoadedFailed( int idx, String imageUrl);
}
