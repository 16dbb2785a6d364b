package com.tallanor.shoppingmall.app;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * 去收款: opens the collection app, or, when it is not installed, says so and opens its download
 * page, as ToCollectionView does.
 */
class CollectInfoTask extends AsyncTask<Void, Void, Intent> {
	final MainActivity activity;

	CollectInfoTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Intent doInBackground(Void... params) {
		return activity.getPackageManager().getLaunchIntentForPackage("com.handpay.zztong.cmbc");
	}

	@Override
	protected void onPostExecute(Intent intent) {
		if (intent != null) {
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "请安装“民生账账通”后，再次点击确定按钮。", Toast.LENGTH_SHORT).show();
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://wap.handpay.com.cn/mall/hpdownload/release/HPZZTongCMBC_BT_product_0724.apk")));
		}
	}
}
