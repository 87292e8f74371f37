/*
 * Supplies the promo images listed in App.promoImages to a Gallery. It creates one new ImageView
 * per position and stretches it with FIT_XY to a fixed size. The constructor picks that size once
 * from the screen size class: 297x209 normally, 540x360 on xlarge screens.
 */
package com.lordalio.android.soundmatchlite;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
    
	private int imgWidth = 297; // default image size, enlarged on xlarge screens
	private int imgHeight = 209;
	
	int mGalleryItemBackground;
    private Context mContext;
  
    
    public ImageAdapter(Context c) {
        mContext = c;
        // styled attributes of the PromoGallery
        TypedArray attr = mContext.obtainStyledAttributes(R.styleable.PromoGallery);
        // Takes the resource id of the first PromoGallery attribute, or 0 if the theme sets none;
        // recycle then returns the TypedArray for reuse.
        mGalleryItemBackground = attr.getResourceId(0, 0);
        attr.recycle();
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        	this.imgWidth = 540;
        	this.imgHeight = 360;
        }
    }

    public int getCount() {
        return App.promoImages.length;
    }

    /**
     * The item is the position itself, boxed, not the image resource id.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView i = new ImageView(mContext);

        i.setImageResource(App.promoImages[position]);
        i.setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
        i.setScaleType(ImageView.ScaleType.FIT_XY);
        return i;
    }
    
    
    
}
