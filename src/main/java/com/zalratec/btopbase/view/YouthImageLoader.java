/*
 * Makes each banner page a SimpleDraweeView and loads it from the page's path, which can be any
 * object whose toString is a URI string; on that view setImageURI dispatches to its own override.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: each page is a SimpleDraweeView loading the page's image url.
 */
public class YouthImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageURI(Uri.parse(path.toString()));
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
