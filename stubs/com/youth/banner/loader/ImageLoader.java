// Stand-in for the banner library's 1.x API (the served 2.x lacks it): the loader a banner uses to put each image into its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows path (one of the entries given to the banner's update) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
