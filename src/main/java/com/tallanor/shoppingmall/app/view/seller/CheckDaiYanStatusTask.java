/*
 * Asks the server for the current user's DaiYan application state off the UI thread, then sets the
 * outer SellerServiceManagement's shenqing button and iv_daiyan icon to match. doInBackground
 * delegates to requestDaiYanStatus, which wraps the ResponseEntity in a Message. onPostExecute
 * delegates to handleDaiYanStatus, which reads that Message back on the UI thread.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.DaiYanStatusEntity;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

class CheckDaiYanStatusTask extends BaseView.MyHttpTask<Void> {
	final SellerServiceManagement outer;

	CheckDaiYanStatusTask(SellerServiceManagement outer,
			BaseView activity) {
		super(activity);
		this.outer = outer;
	}

	protected Message requestDaiYanStatus(Void... params) {
		ResponseEntity result = com.tallanor.shoppingmall.app.api.ShopService.queryRepresentStatus();
		Message msg = new Message();
		msg.obj = result;
		return msg;
	}

	protected void handleDaiYanStatus(Message result) {
		// 查询是否有代言申请
		ResponseEntity res = (ResponseEntity) result.obj;
		// A code of "0" means the query succeeded; any other code only shows the server's
		// description as a toast and leaves the views untouched.
		if ("0".equals(res.getCode())) {
			List<DaiYanStatusEntity> list = res.getList();
			if (null != list && list.size() >= 1) {
				// Only the first entry of the list decides the state; a status other than 0, 1 or
				// 2 falls to default and changes nothing.
				int status = list.get(0).getStatus();
				switch (status) {
				case 0:
					// 审核中
					outer.shenqing.setText("审核中");
					outer.shenqing
							.setBackgroundResource(R.drawable.wdbzjbutton);
					outer.shenqing.setEnabled(false);
					break;
				case 1:
					// 通过
					outer.iv_daiyan.setVisibility(View.VISIBLE);
					outer.shenqing.setVisibility(View.GONE);
					break;
				case 2:
					// 不通过
					outer.shenqing.setText("申请代言");
					outer.shenqing.setBackgroundResource(R.drawable.greenbtn);
					outer.shenqing.setVisibility(View.VISIBLE);
					outer.shenqing.setEnabled(true);
					// The "flag" key in the private "daiyan" preferences limits the rejection
					// alert to one showing; once it is true, later status-2 results only reset the
					// button. commit writes it synchronously.
					SharedPreferences sp = outer.context.getSharedPreferences(
							"daiyan", Activity.MODE_PRIVATE);
					if (!sp.getBoolean("flag", false)) {
						com.tallanor.shoppingmall.app.util.DialogUtil
								.showAlert(outer.context,
										"您好，您的代言申请未通过审核！");
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean("flag", true);
						editor.commit();
					}
					break;

				default:
					break;
				}
			} else {
				// A null or empty list means no application exists, so the button is set back to
				// its enabled apply state.
				outer.shenqing.setText("申请代言");
				outer.shenqing.setBackgroundResource(R.drawable.greenbtn);
				outer.shenqing.setEnabled(true);
			}
		} else {
			com.tallanor.shoppingmall.app.util.DialogUtil
					.showToast(outer.context, res.getDesc());
		}
		// onPostExecute is overridden, so the base task's post-execute handling runs only through
		// this explicit call, after the views are updated.
		super.onPostExecute(result);
	}

	@Override
	protected Message doInBackground(Void... params) {
		return requestDaiYanStatus(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		handleDaiYanStatus(result);
	}
}
