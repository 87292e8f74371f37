package com.telrelor.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Graphics {

	/**
	 * The drawable decoded at its own size and scaled by scale.
	 */
	public static Bitmap scalePicture(Context context, int id, float scale) {
		Bitmap picture = BitmapFactory.decodeStream(context.getResources().openRawResource(id));
		return Bitmap.createScaledBitmap(picture, (int) (picture.getWidth() * scale), (int) (picture.getHeight() * scale), true);
	}
}
