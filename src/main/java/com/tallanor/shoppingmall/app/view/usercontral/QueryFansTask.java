/*
 * Fetches fan counts on a background thread with AccountService.queryFansNumber and wraps the
 * response in a Message. On the UI thread it stores the decoded QueryCustIDResponse on the view.
 * When both the response and its payload report "0", it shows fansA plus fansB, works out how many
 * fans were added since the count AccountService last saved, and saves the new total for the next
 * run.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;
import com.tallanor.shoppingmall.app.api.AccountService;

class QueryFansTask extends
		AsyncTask<Void, Void, Message> {
	final SetCompanyImgView view;

	QueryFansTask(SetCompanyImgView setCompanyImgView) {
		view = setCompanyImgView;
	}

	@Override
	protected Message doInBackground(
			Void... params) {

		ResponseEntity dl = AccountService.queryFansNumber();

		Message msg = new Message();

		msg.obj = dl;

		return msg;
	}

	@Override
	protected void onPostExecute(Message result) {
		super.onPostExecute(result);
		ResponseEntity dl = (ResponseEntity) result.obj;

		if (dl != null && "0".equals(dl.getCode())) {
			// Assumes the payload object is a QueryCustIDResponse; any other type throws
			// ClassCastException.
			view.queryCustIDResponse  = (QueryCustIDResponse) dl.getObject();
			if (view.queryCustIDResponse != null
					&& "0".equals(view.queryCustIDResponse.getStatus())) {

				int fansA=0;
				int fansB=0;
				int fansTotal=0;
				int fansredis=0;
				// An empty string counts as zero; any other text that is not a number makes
				// parseInt throw NumberFormatException.
				if(!view.queryCustIDResponse.getFansA().equals("")){
					fansA=Integer.parseInt(view.queryCustIDResponse.getFansA());
				}
				if(!view.queryCustIDResponse.getFansB().equals("")){
					fansB=Integer.parseInt(view.queryCustIDResponse
							.getFansB());	
				}
				fansTotal=fansA+fansB;
			
			// 与上次记录的粉丝数比较，得出新增粉丝数
			int number=AccountService.getFansNumber(view);
			// A negative stored count means there is no earlier record, so addedFans keeps its old
			// value and the badge is not shown. Example: saved 10, then fansA 7 + fansB 5 = 12
			// gives 2 added; a new total of 8 gives -2, which is clamped to 0.
			if(number>=0){
			 fansredis=(fansA+fansB)-number;
			view.addedFans = fansredis < 0 ? 0 : fansredis;
			}
			view.tv_fans.setText("粉丝（" + fansTotal
					+ "）");
			view.tv_addedFans.setText(view.addedFans+"");
			if(number>=0&&view.addedFans>0){
				if(view.tv_addedFans.getVisibility() != View.VISIBLE){
					view.tv_addedFans.setVisibility(View.VISIBLE);
				}
			
			}
			AccountService.setFansNumber(view,
					fansA + fansB);
				
				}
				
		

		}
	}
}
