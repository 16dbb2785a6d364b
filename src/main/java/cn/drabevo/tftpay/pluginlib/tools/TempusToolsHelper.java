/*
 * Makes sure an external payment plugin app is installed before a payment goes ahead. actionPlan
 * scans the installed packages, and if the plugin is absent it shows a blocking progress dialog. A
 * second later it copies the bundled apk from assets into the cache directory. A worker thread
 * then posts to mHandler, which closes the progress dialog and offers installation. Accepting
 * makes the copy readable by other processes and opens the system installer on a file URI.
 */
package cn.drabevo.tftpay.pluginlib.tools;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TempusToolsHelper {

    private static final LogTools log = new LogTools();
    Context mContext;
    private ProgressDialog progress;
    public TempusToolsHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Starts chmod as a separate process without waiting for it, so the mode may not yet have
     * changed when this returns. Only a failure to launch the process is logged.
     */
    public static void chmod(String permission, String path) {
        try {
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
           log.e(e);
        }
    }
    /**
     * Dismisses only a dialog that is showing and then clears the field, so a second call does
     * nothing.
     */
    final void closeProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }

    /**
     * Reads the version name from an apk file that need not be installed, and returns an empty
     * string when the archive cannot be parsed.
     */
    private String getApkVersion(String path) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            String versionName = pkgInfo.versionName;
            return versionName;
        }
        return "";
    }

    /**
     * When the archive cannot be parsed, pkgInfo is null and dereferencing it throws. The catch
     * block then leaves the result at -1.
     */
    private int getVersionCode(String path) {
        int versionCode = -1;
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageArchiveInfo(path,
                    PackageManager.GET_ACTIVITIES);
            versionCode = pkgInfo.versionCode;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Copies an asset to outFile in 1 KB chunks. It returns true only when the copy and both
     * closes finish without an IOException.
     */
    final boolean removeApkFromAsserts(String filename, String outFile) {

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        boolean result = false;
        try {
            inputStream = mContext.getAssets().open(filename);
            File file = new File(outFile);
            // createNewFile does nothing if the file already exists, and FileOutputStream
            // truncates it, so an older copy is overwritten.
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, len);
            }
            outputStream.close();
            inputStream.close();
            result = true;
        } catch (IOException e) {
          log.e(e);
        }
        return result;
    }

    /**
     * The cancel button does nothing at all. The user is then left without the plugin, and
     * actionPlan has already returned false.
     */
    final void showDialog( final String cachePath) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("安装提示");
        builder.setMessage("为保证您的交易安全，需要您安装腾付通安全支付服务，才能进行付款。\n\n点击确定，立即安装。");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Mode 644 lets the installer, which runs in another process, read a file in this
                // app's private cache directory.
                chmod("644", cachePath);
                Log.e("IIIIII", "OOOOOOOO----" + cachePath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK allows startActivity to work even when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String options = "application/vnd.android.package-archive";
                Uri uri = Uri.parse("file://" + cachePath);
                intent.setDataAndType(uri, options);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        builder.create().show();
    }
    /**
     * Returns whether the plugin is already installed. When the result is false, installation
     * starts asynchronously and the caller should not go on to pay.
     */
    public boolean actionPlan() {
        boolean checkService = checkService();
        log.i("checkService--checkService----" + checkService);
        if (!checkService) {
            // Because it is not cancelable, the dialog stays up until mHandler closes it after the
            // copy.
            progress = ProgressDialog.show(mContext, null,
                    "正在安装腾付通插件", false, false);
            // The value of what is ignored by handler; any message triggers the copy one second
            // later on handler's looper thread.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        return checkService;
    }


    // Copies the bundled plugin apk into the cache dir, then asks mHandler to offer installation
    private Handler handler = new Handler() {

        // The boolean returned by the copy is not checked, so the install prompt still appears if
        // the copy failed.
        @Override
        public void handleMessage(Message msg) {

            File cacheDir = mContext.getCacheDir();

            // The file name is fixed, so each run replaces the previous copy.
            final String cachePath = cacheDir.getAbsolutePath() + "/tempus.apk";

            removeApkFromAsserts("TFTPLugin.apk", cachePath);

            // The worker only posts a message, and sendMessage is allowed from any thread, so the
            // dialog is still built on mHandler's looper thread.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = cachePath;
                    mHandler.sendMessage(message);
                }
            }).start();

            super.handleMessage(msg);
        }

    };

    /**
     * Both handlers use the no-argument Handler constructor, which binds them to the looper of the
     * thread that constructs this helper. That thread must therefore have a looper.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {

                case 2:
                    // Removes the progress dialog from actionPlan before the install prompt is
                    // shown.
                    closeProgress();
                    String aPath = (String) msg.obj;
                    showDialog( aPath);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Scans every installed package for the plugin's package name, ignoring case, and returns true
     * at the first match. Flag 0 requests no extra package details.
     */
    public boolean checkService() {
        PackageManager pManager = mContext.getPackageManager();
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);
        for (int i = 0; i < paklist.size(); i++) {
            PackageInfo pak = (PackageInfo) paklist.get(i);
            if (pak.packageName.equalsIgnoreCase("cn.drabevo.tftpay.plugin")) {
                Log.i("info.versionCode", "info.versionCode----" + pak.versionCode);
                return true;
            }
        }
        return false;
    }
}
