// Stand-in for the youth banner library's image loader base class (the library is not usable
// here): the Banner stand-in asks the loader for one view per page and has it show the page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
