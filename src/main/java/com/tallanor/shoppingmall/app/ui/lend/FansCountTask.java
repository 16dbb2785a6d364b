/*
 * Queries the fan counts off the UI thread, then shows on UploadOneImg the total and the growth
 * since the last stored total. doInBackground wraps the AccountService response in a Message.
 * onPostExecute acts only when the response code and status are both "0": it sums the two counts,
 * compares the sum with the stored number, and then stores the new total, so the next run measures
 * growth from this one.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;

class FansCountTask extends AsyncTask<Void, Void, Message> {

	FansCountTask(UploadOneImg owner) {
		this.owner = owner;
	}

	@Override
	protected void onPostExecute(Message result) {
		super.onPostExecute(result);
		ResponseEntity responseEntity = (ResponseEntity) result.obj;
		if (null != responseEntity) {
			if ("0".equals(responseEntity.getCode())) {
				owner.custIdResponse = (QueryCustIDResponse) responseEntity
						.getObject();
				if (owner.custIdResponse != null
						&& "0".equals(owner.custIdResponse.getStatus())) {

					int fansACount = 0;
					// An empty count string is taken as zero instead of being parsed.
					if (!owner.custIdResponse.getFansA().equals("")) {
						fansACount = Integer.parseInt(owner.custIdResponse
								.getFansA());
					}

					int fansBCount = 0;
					if (!owner.custIdResponse.getFansB().equals("")) {
						fansBCount = Integer.parseInt(owner.custIdResponse
								.getFansB());
					}

					int totalFansCount = fansACount + fansBCount;

					int previousCount = AccountService.getFansNumber(owner);

					if (previousCount >= 0) {

						// Growth is clamped at zero: a stored 12 and a new total of 15 give 3,
						// while a stored 20 and a total of 15 give 0. A negative stored number
						// leaves selectedCount as it was.
						owner.selectedCount = totalFansCount - previousCount >= 0 ? totalFansCount
								- previousCount
								: 0;
					}

					owner.fansText.setText("粉丝（" + totalFansCount + "）");
					owner.addedFansText.setText(owner.selectedCount + "");

					// This task only makes the badge visible; it never hides it.
					if (previousCount >= 0 && owner.selectedCount > 0) {

						if (owner.addedFansText.getVisibility() != View.VISIBLE) {
							owner.addedFansText.setVisibility(View.VISIBLE);
						}
					}

					AccountService.setFansNumber(owner, totalFansCount);
				}
			}
		}
	}

	protected Message doInBackground(Void... params) {
		ResponseEntity responseEntity = AccountService.queryFansNumber();

		Message message = new Message();
		message.obj = responseEntity;

		return message;
	}

	final UploadOneImg owner;
}
