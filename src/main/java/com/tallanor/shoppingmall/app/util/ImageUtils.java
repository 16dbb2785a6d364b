/*
 * Decodes image files into Bitmaps cut down to a pixel budget and turned upright from their EXIF
 * orientation, and rescales, rotates and compresses Bitmaps for saving. Both decoders first read
 * only the bounds, derive an inSampleSize through calculateInSampleSize, decode for real, then
 * pass the result through readExifRotation and rotateBitmap. compressBitmapToFile lowers JPEG
 * quality and halves the size until the output fits a kilobyte limit. collectImages and
 * loadImageFolder list files into ImageCount and ImageItem objects.
 */
package com.tallanor.shoppingmall.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.tallanor.shoppingmall.app.ui.uploadImage.ImageCount;
import com.tallanor.shoppingmall.app.ui.uploadImage.ImageItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    /**
     * reqHeight is used as a target pixel count, not a height. The sample size is ceil(sqrt(pixels
     * / target)), because sampling by n divides the pixel count by n squared. A reqHeight of -1
     * means no reduction.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final double width = options.outWidth;
        final double height = options.outHeight;
        int inSampleSize = reqHeight == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height / reqHeight));
        // A reqWidth of -1 caps the sample at 128. Otherwise the cap is the smaller side divided
        // by reqWidth, and it replaces the area-based value whenever it is no smaller. Both
        // callers here pass -1, so the area result stands.
        int maxInSampleSize = reqWidth == -1 ? 128 : (int) Math.min(Math.floor(width / reqWidth), Math.floor(height / reqWidth));
        if (maxInSampleSize >= inSampleSize) {
            if (reqHeight == -1 && reqWidth == -1) {
                inSampleSize = 1;
            } else if (reqWidth != -1) {
                inSampleSize = maxInSampleSize;
            }
        }
        return inSampleSize;
    }

    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // filter true smooths the rotated pixels; at 90 or 270 degrees the result's width and
        // height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The factors are relative: halving a 4000-pixel width gives 0.5.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap decodeRotatedBitmap(String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // Integer halves make the target below about a quarter of the pixels. For 4000x3000 the
        // target is 2000*1500 = 3,000,000, and 12,000,000 / 3,000,000 = 4, so the sample size is
        // 2. Odd sides round the halves down, which pushes the ratio just past 4 and the ceiling
        // to 3.
        float centerX = width / 2;
        float centerY = height / 2;

        // Images with both sides at most 1000 pixels decode at full size.
        if (width > 1000 || height > 1000) {
            options.inSampleSize = calculateInSampleSize(options, -1, (int) (centerX * centerY));
        }

        options.inJustDecodeBounds = false;
        Bitmap bm2 = BitmapFactory.decodeFile(fileName, options);
        // A file that BitmapFactory cannot decode returns null here, before rotation.
        if (bm2 == null) {
            return null;
        }
        int angle = readExifRotation(fileName);
        bm2 = rotateBitmap(angle, bm2);
        return bm2;
    }

    public static Bitmap decodeSampledBitmap(String fileName, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        // Calculate inSampleSize
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // A landscape image is compared with reqHeight and a portrait one with reqWidth, and a
        // square image is never reduced. With reqWidth 800, reqHeight 600 and a 3200x2400 file,
        // the budget is 480,000 pixels, 7,680,000 / 480,000 = 16, so the sample size is 4.
        if ((width > height && width > reqHeight) || (width < height && height > reqWidth)) {
            inSampleSize = calculateInSampleSize(options, -1, (int) ((float) reqHeight * reqWidth));
        }
        // Keeps the sample size at least 1; a zero-size bounds read would otherwise give
        // ceil(sqrt(0)) = 0.
        inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bm2 = BitmapFactory
                .decodeFile(fileName, options);
        int angle = readExifRotation(fileName);
        bm2 = rotateBitmap(angle, bm2);
        return bm2;
    }

    /**
     * Walks dir depth first and appends a new ImageItem for every file with an image extension to
     * imgCount.images, creating the list on first use. Subfolder results land in the same object
     * passed down. Each recursive call catches its own exceptions, so a failure such as listFiles
     * returning null ends only that folder's walk.
     */
    public static ImageCount collectImages(File dir,ImageCount imgCount,Integer imgNum){
        try{
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                Integer dimNum = imgNum;
                for (int i = 0; i < files.length; i++){
                    if (files[i].isDirectory()){
                        collectImages(files[i],imgCount,dimNum);
                    }
                    if (files[i].isFile() && FileUtils.isImageFile(files[i].getName())){
                        ImageItem imageItem = new ImageItem();
                        imageItem.filePath = files[i].getPath();
                        if (imgCount.images == null)
                            imgCount.images = new ArrayList<ImageItem>();
                        imgCount.images.add(imageItem);
                        dimNum++;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return imgCount;
    }

    public static ImageCount loadImageFolder(String fileDir,String folderName){
        ImageCount imageCount = null;
        // The folder is created first so that listFiles sees a directory; an empty or unreadable
        // folder returns null rather than an empty ImageCount.
        FileUtils.ensureDir(fileDir);
        int length = 0;
        File files[] = new File(fileDir).listFiles();
        if (files != null && files.length > 0) {
            imageCount = new ImageCount();
            length = files.length;
            // count and images cover every entry in listFiles order, including subfolders and
            // non-image files.
            imageCount.count = length;
            imageCount.folderName = folderName;
            List<ImageItem> images = new ArrayList<ImageItem>();
            for (int i = 0; i < length; i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.filePath = files[i].getPath();
                images.add(imageItem);
            }
            imageCount.images = images;
        }
        return imageCount;
    }

    public static boolean compressBitmapToFile(Bitmap bitmap, File file, int maxKb) {
        boolean result = false;
        int quality = 100;
        // A bitmap with either side at 2000 or more is halved before any compression.
        if (bitmap.getWidth() >= 2000 || bitmap.getHeight() >= 2000)
            bitmap = ImageUtils.scaleBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division means 100.9 KB counts as 100, so the output may exceed maxKb by less
        // than 1 KB.
        int size = baos.toByteArray().length / 1024;
        while (size > maxKb) {
            // Quality steps through 90, 80 and so on down to 0. The step past 0 halves the bitmap
            // and restarts at 90, so the loop keeps shrinking until the limit is met.
            quality -= 10;
            if (quality < 0){
                 bitmap = ImageUtils.scaleBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2);
                 quality = 90;
            }
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            size = baos.toByteArray().length / 1024;
        }
        try {
            // Writes the last buffer that fit the limit; a write failure is printed and false is
            // returned.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean saveBitmapToFile(String fileName, Bitmap bitmap) {
        File file = new File(fileName);
        // Caps the saved file at 100 KB.
        return compressBitmapToFile(bitmap,file,100);
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

    public static int readExifRotation(String fileName) {
        ExifInterface exif;
        int angle = 0;
        try {
            exif = new ExifInterface(fileName);
            // A missing tag reads as normal. Flipped and transposed orientations also give 0, as
            // does a file that ExifInterface cannot open.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }
}
