/*
 * Holds one entry with a name, sid, top, two int values, a long counter and an avatar bitmap.
 * setHeadUrl loads the avatar the same way Player does.
 */
package com.belsanex.landlords;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.belsanex.imageCache.AsyncImageLoader;
import com.belsanex.imageCache.ImageCallBack;

public class Top {
	String name;
	String sid;
	int top;
	int value1;
	int value2;
	long iLighting;
	String imgUrl;
	Bitmap imgHead;
	int iHeadIdx;
	
	public Top()
	{
		imgUrl = null;
		imgHead = null;
	}

	
	/**
	 * A null url clears the image without loading. Otherwise a drawable returned at once is used
	 * immediately, the callback fills imgHead when a later load ends, and a failed load sets it to
	 * null.
	 */
	public void setHeadUrl(String url)
	{
		System.out.println("player setHeadUrl = " + url);
		this.imgUrl = url;
		if(this.imgUrl == null)
			this.imgHead = null;
		else
		{
			Drawable drawable = AsyncImageLoader.getInstence().loadDrawable(this.imgUrl, 0, new ImageCallBack() {
				@Override
			    public void imageLoaded(Drawable drawable, int itemIndex, String imageUrl) {
			    	System.out.println("imageLoaded setHeadUrl callback");
			    	if(drawable != null)
			    	{
			    		 BitmapDrawable bd = (BitmapDrawable)drawable;
			    		 imgHead = bd.getBitmap();
			    	}
			    }
				@Override
				public void imageLoadedFailed(int itemIndex, String imageUrl) {
					imgHead = null;
				}
			});
			
			if(drawable != null)
	    		imgHead = ((BitmapDrawable)drawable).getBitmap();
		}
	}
	
	
}
