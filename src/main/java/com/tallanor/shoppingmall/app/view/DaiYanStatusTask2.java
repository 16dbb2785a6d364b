/*
 * Queries the status of the endorsement application through ShopService.queryRepresentStatus and
 * wraps the response in a Message. If the list is null or empty it opens SellerDaiYanDealView;
 * otherwise it shows a toast for the first entry's status. A non-"0" code shows the response's
 * desc. The base class's onPostExecute runs last.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.DaiYanStatusEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.seller.SellerDaiYanDealView;

import java.util.List;

/**
 * 查询代言申请状态
 * 
 */
class DaiYanStatusTask2 extends BaseView.MyHttpTask<Void> {

	final RongzhiView rongzhiView;

	DaiYanStatusTask2(RongzhiView rongzhiView, BaseView view) {
		super(view);
		this.rongzhiView = rongzhiView;
	}

	@Override
	protected Message doInBackground(Void... params) {
		Message m = new Message();
		ResponseEntity r = ShopService.queryRepresentStatus();
		m.obj = r;
		return m;
	}

	@Override
	protected void onPostExecute(Message result) {
		ResponseEntity r = (ResponseEntity) result.obj;
		if ("0".equals(r.getCode())) {
			List list = r.getList();
			// A null or empty list opens SellerDaiYanDealView instead of showing a toast.
			if (list == null || list.size()<1) {
				MiddleManager.getInstance().changeView(SellerDaiYanDealView.class);
				
			} else {
				// 0 申请中 1成功 2失败
				DaiYanStatusEntity s = (DaiYanStatusEntity) list.get(0);
				// Only the first entry is read; a status outside 0 to 2 leaves ss empty, so an
				// empty toast is shown.
				String ss = "";
				switch (s.getStatus()) {
				case 0:
					
					ss="代言申请正在审核中";
					break;
					 
				case 1:
					 
					ss="代言申请审核成功";
					break;
				case 2:
					ss="代言申请审核失败";
					 
					break;

				default:
					break;
				}
				DialogUtil.showToast(rongzhiView.context, ss);
			}
		} else {
			DialogUtil.showToast(rongzhiView.context, r.getDesc());
		}
		// Runs after the navigation or toast, unlike CustIdQueryTask, which calls it first.
		super.onPostExecute(result);
	}

}
