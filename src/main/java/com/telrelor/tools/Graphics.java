/*
 * Decodes a drawable resource to a bitmap and returns a copy resized by a factor.
 */
package com.telrelor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Graphics {

	/**
	 * The drawable decoded at its own size and scaled by scale.
	 */
	public static Bitmap scalePicture(Context context, int id, float scale) {
		InputStream is = context.getResources().openRawResource(id);
		Bitmap picture = BitmapFactory.decodeStream(is);
		try { is.close(); } catch (IOException e) { }
		// The casts truncate: a 111-pixel side at scale 1.5 gives 166.
		return Bitmap.createScaledBitmap(picture, (int) (picture.getWidth() * scale), (int) (picture.getHeight() * scale), true);
	}
}
