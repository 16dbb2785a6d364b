/*
 * Checks in the background whether the server reports a different app version and, if so, has
 * AppUpdateManager show its update prompt. doInBackground reads the installed version name, builds
 * the version URL, and fetches and parses the reply through VersionFetcher into the result model.
 * It then stamps the installed version on that model. onPostExecute runs on the UI thread with
 * that same object and decides whether to prompt.
 */
package com.tallanor.shoppingmall.app.util;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

/**
 * 更新版本AsyncTask
 */
public class UpdateCheckTask extends AsyncTask<Void, Void, CheckVersionModel> {

    private Activity activity;
    private AppUpdateManager updateManager;
    private String versionUrl;
    private String currentVersion;
    private CheckVersionModel result;
    private boolean silent = false;

    /**
     * 构造函数
     *
     * @param activity 当前活动的Activity
     */
    public UpdateCheckTask(Activity activity, boolean silent) {
        this.activity = activity;
        this.silent = silent;
        this.updateManager = new AppUpdateManager(activity);
        this.result = new CheckVersionModel();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected CheckVersionModel doInBackground(Void... params) {
        PackageManager pm = activity.getPackageManager();
        try {
        	//获取当前应用程序的版本名
            currentVersion = pm.getPackageInfo(activity.getPackageName(), 0).versionName;
            // The fixed web-service path is appended to whatever AppGlobals.server returns for the
            // given address.
            versionUrl = AppGlobals.server("http://203.0.113.10") + "/SMPS/WebServices/AppVersion/getLatestVersion";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
       //开始联网获取版本号
        result = new VersionFetcher().requestVersion(versionUrl, result, activity);

        // If the package lookup failed, currentVersion is still null, and the stored current
        // version becomes the string "null".
        result.setCurrentVersion("" + currentVersion);
        return result;

    }

    @Override
    protected void onPostExecute(CheckVersionModel result) {
        super.onPostExecute(result);

        this.result.getVersion();

        // Only status "0" with a version string that differs from the installed one leads to the
        // prompt. The test is plain inequality, not a newer-than check, and status "-1" does
        // nothing.
        if (result != null) {
            if ("0".equals(result.getStatus())) {
                if (!result.getVersion().equals(currentVersion)) {
                	//跳出提示框提示用户更新
                    updateManager.checkUpdate(activity, this.result);
                }
            } else if ("-1".equals(result.getStatus())) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }


}
