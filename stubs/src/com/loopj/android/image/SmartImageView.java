// Replacement for the smart-image-view library (no registry serves it): an ImageView that loads
// the image at a URL on a background thread, showing the fallback or loading resource meanwhile.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SmartImageView extends ImageView {

    private String url;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, null, null);
    }

    public void setImageUrl(final String url, final Integer fallbackResource, Integer loadingResource) {
        this.url = url;
        if (url == null) {
            if (fallbackResource != null) {
                setImageResource(fallbackResource);
            }
            return;
        }
        if (loadingResource != null) {
            setImageResource(loadingResource);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call starts a new thread and fetches the image anew with no cache, unlike the
        // library, which keeps fetched images in memory and on disk.
        new Thread(new Runnable() {
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap loaded = bitmap;
                main.post(new Runnable() {
                    public void run() {
                        if (!url.equals(SmartImageView.this.url)) {
                            return;
                        }
                        if (loaded != null) {
                            setImageBitmap(loaded);
                        } else if (fallbackResource != null) {
                            setImageResource(fallbackResource);
                        }
                    }
                });
            }
        }).start();
    }
}
