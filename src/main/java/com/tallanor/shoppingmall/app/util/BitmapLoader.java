/*
 * Decodes an image file into a Bitmap in two passes over the file: the first reads only its
 * dimensions, and the second decodes the pixels with a power-of-two sample size chosen from those
 * dimensions.
 */
package com.tallanor.shoppingmall.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapLoader {

    public static int sampleCount = 0;
    public static boolean enabled = true;
    public static List<Bitmap> bitmapCache = new ArrayList<Bitmap>();
    public static List<String> pathCache = new ArrayList<String>();

    /**
     * Loads the image at the given path, downsampled by powers of two until
     * both sides are at most 1000 pixels.
     */
    public static Bitmap loadBitmap(String path) throws IOException {

        BufferedInputStream in;
        int linearScale = 0;
        in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        // The bounds pass has already read from this stream, so the file is opened again for the
        // pixel decode.
        in.close();
        // For a 3000x2000 image, shift 1 still leaves 1500 > 1000, while shift 2 gives 750x500, so
        // inSampleSize becomes 4.
        while ((options.outWidth >> linearScale > 1000)
                || (options.outHeight >> linearScale > 1000)) {
            linearScale++;
        }
        in = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2.0D, linearScale);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;

    }

}
