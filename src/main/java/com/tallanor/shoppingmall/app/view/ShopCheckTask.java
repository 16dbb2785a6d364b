/*
 * Checks whether the current user's shop has passed review before opening the goods-listing view.
 * As an AsyncTask, doInBackground runs ShopService.getShopById off the UI thread via
 * runInBackground. onPostExecute, on the UI thread, hands the result to showShopCheckResult.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.GetShopByIdResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.usercontral.ShangjiaListView;

/*
 * 商品上传界面点击商品上传按钮
 */
class ShopCheckTask extends AsyncTask<Void, Void, ResponseEntity> {
	final MySelfView mySelfView;

	ShopCheckTask(MySelfView view) {
		this.mySelfView=view;
	}

	protected ResponseEntity runInBackground(Void... params) {
		return ShopService.getShopById(LegalData.getCurrentUser().getMemberid());// 请求服务器审核结果
	}

	protected void showShopCheckResult(ResponseEntity message) {
		if ("0".equals(message.getCode())) {
			// Only the first list entry is read. Status 1 opens ShangjiaListView, any other
			// non-null status shows a rejection toast, and a null status shows its own toast.
			GetShopByIdResponse rep = (GetShopByIdResponse) message.getList()
					.get(0);
			if (rep.getStatus() != null) {
				if (rep.getStatus() == 1) {// 审核通过
					MiddleManager.getInstance().changeView(
							ShangjiaListView.class);
				} else {// 审核未通过
					Toast.makeText(mySelfView.context, "店铺审核未通过，不能上架商品。",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(mySelfView.context, "后台店铺审核功能未添加",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// Any code other than "0" shows the server's description.
			Toast.makeText(mySelfView.context, message.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(message);
	}

	@Override
	protected ResponseEntity doInBackground(Void... params) {
		return this.runInBackground(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		this.showShopCheckResult(result);
	}

}
