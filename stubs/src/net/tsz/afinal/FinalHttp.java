// Replacement for the afinal library's FinalHttp (no registry serves afinal): download() fetches
// a URL into a file on a background thread and reports progress, the file or the failure.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Fetches the URL into the target file on a new thread and posts onLoading, onSuccess or onFailure
 * to the main looper; unlike afinal, whose download returns an HttpHandler, this returns nothing,
 * so nothing can stop it.
 */
public class FinalHttp {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void download(final String url, final String target, final AjaxCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                final File file = new File(target);
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    final long count = conn.getContentLengthLong();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long current = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        current += n;
                        final long done = current;
                        main.post(new Runnable() {
                            public void run() {
                                callBack.onLoading(count > 0 ? count : done, done);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    main.post(new Runnable() {
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
