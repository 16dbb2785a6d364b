/*
 * Fetches the user's two fan counts off the main thread through AccountService.queryFansNumber.
 * Back on the main thread it sums them, shows the total, and works out how many fans are new since
 * the last stored total. The response is wrapped in a Message in doInBackground and unwrapped in
 * onPostExecute. The results go into the UploadImages fields custIdResponse and imageCount, which
 * UploadImagesClickListener later reads when it shows the fans popup.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;

/**
 * 查询粉丝数
 */
class CustomerFansLoadTask extends AsyncTask<Void, Void, Object> {
    final UploadImages activity;

    CustomerFansLoadTask(UploadImages activity) {
        this.activity = activity;
    }

    protected Message fetchCustomerInfo(Void... params) {
        ResponseEntity response = AccountService.queryFansNumber();
        Message msg = new Message();
        msg.obj = response;
        return msg;
    }

    protected void showFansInfo(Message msg) {
        super.onPostExecute(msg);
        ResponseEntity response = (ResponseEntity) msg.obj;
        // Nothing on screen changes unless both the response code and the inner status are "0".
        if (response != null && "0".equals(response.getCode())) {
            this.activity.custIdResponse = (QueryCustIDResponse) response.getObject();
            if (this.activity.custIdResponse != null && "0".equals(this.activity.custIdResponse.getStatus())) {
                int fansB = 0;
                int fansA = 0;
                int fansNum = 0;
                // An empty count string counts as zero; any other text is parsed and must be an
                // integer.
                if (!this.activity.custIdResponse.getFansA().equals("")) {
                    fansA = Integer.parseInt(this.activity.custIdResponse.getFansA());
                }
                if (!this.activity.custIdResponse.getFansB().equals("")) {
                    fansB = Integer.parseInt(this.activity.custIdResponse.getFansB());
                }
                fansNum = fansA + fansB;
                // If the stored total is negative, imageCount keeps its previous value and the
                // badge is not made visible here.
                int selected = AccountService.getFansNumber(this.activity);
                // 新增粉丝数为当前粉丝数减去上次记录的粉丝数
                if (selected >= 0) {
                    // Example: a total of 12 with 9 stored gives 3 new fans; a total of 5 with 9
                    // stored clamps to 0.
                    this.activity.imageCount = fansNum - selected < 0 ? 0 : fansNum - selected;
                }
                this.activity.fansText.setText("粉丝（" + fansNum + "）");
                this.activity.addedFansText.setText(this.activity.imageCount + "");
                if (selected >= 0 && this.activity.imageCount > 0 && this.activity.addedFansText.getVisibility() != View.VISIBLE) {
                    this.activity.addedFansText.setVisibility(View.VISIBLE);
                }
                // The new total is stored after display, so the next run compares against it.
                AccountService.setFansNumber(this.activity, fansNum);
            }
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
        return fetchCustomerInfo(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFansInfo((Message) result);
    }
}
