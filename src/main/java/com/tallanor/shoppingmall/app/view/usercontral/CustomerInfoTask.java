/*
 * Fetches the fan count on a background thread, then shows the total and the number of new fans
 * since the last stored count on a MerchantsCoordinates screen. doInBackground wraps the
 * AccountService response in a Message. onPostExecute unpacks it on the UI thread, stores the
 * response in the screen's queryCustIDResponse field, updates two TextViews and saves the new
 * total for the next run.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;

class CustomerInfoTask extends AsyncTask<Void, Void, Message> {
	
        final MerchantsCoordinates coordinates;
	
	CustomerInfoTask(MerchantsCoordinates coordinates)
	{
		this.coordinates=coordinates;
	}
    	protected Message queryCustomerInfo(Void... params) {
    		ResponseEntity resqen = AccountService.queryFansNumber();
			Message msg = new Message();
			msg.obj = resqen;
			return msg;
    	}
		protected void applyCustomerInfo(Message result) {
			super.onPostExecute(result);
			ResponseEntity resqen = (ResponseEntity) result.obj;
			if (resqen != null && "0".equals(resqen.getCode())) {
				coordinates.queryCustIDResponse = (QueryCustIDResponse) resqen.getObject();
				if (coordinates.queryCustIDResponse != null && "0".equals(coordinates.queryCustIDResponse.getStatus())) {
					// An empty fan string counts as zero; for example, fansA "12" and fansB ""
					// give a total of 12.
					int scanfansA = 0;
					int scanfansB = 0;
					if(! coordinates.queryCustIDResponse.getFansA().equals("")){
						 scanfansA = Integer.parseInt(coordinates.queryCustIDResponse.getFansA());
					}
					if(! coordinates.queryCustIDResponse.getFansB().equals("")){
						 scanfansB = Integer.parseInt(coordinates.queryCustIDResponse.getFansB());
					}
					int scanfans = scanfansA + scanfansB;
					int fanslast=AccountService.getFansNumber(coordinates);
					// A negative value from getFansNumber leaves addedFans as it was. Otherwise
					// growth is clamped at zero: a stored count of 15 and a total of 12 give 0,
					// not -3.
					if(fanslast >= 0){
						coordinates.addedFans = scanfans - fanslast < 0 ? 0 : scanfans - fanslast;
					}
					coordinates.tv_fans.setText("粉丝（" + scanfans + "）");
					coordinates.tv_addedFans.setText(coordinates.addedFans + "");

					if(fanslast >= 0 && coordinates.addedFans > 0){
						if(coordinates.tv_addedFans.getVisibility() != View.VISIBLE){
							coordinates.tv_addedFans.setVisibility(View.VISIBLE);
						}
					}
					
					// The total is saved after display, so the next run compares against this one.
					AccountService.setFansNumber(coordinates, scanfans);
				}
			}
		}
		@Override
		protected Message doInBackground(Void... params) {
			return queryCustomerInfo(params);
		}
		@Override
		protected void onPostExecute(Message result) {
			 applyCustomerInfo(result);
		}
        }
