/*
 * Fetches fan counts on a background thread, then on the UI thread updates TitleManager's fan
 * label, new-fans badge and stored response. It also saves the new total as the baseline for the
 * next run. doInBackground wraps the service's ResponseEntity in a Message, which onPostExecute
 * unwraps. FansClickListener later reads the stored QueryCustIDResponse and addedFans.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.QueryCustIDResponse;

/**
 * 粉丝AsyncTask
 */
class QueryFansTask extends AsyncTask<Void, Void, Message> {
    final TitleManager titleManager;


    /**
     * 查询粉丝任务
     */
    QueryFansTask(TitleManager manager) {
        super();
        titleManager = manager;
    }

    @Override
    protected Message doInBackground(Void... params) {

        ResponseEntity responseEntity = AccountService.queryFansNumber();
        Message msg = new Message();
        msg.obj = responseEntity;

        // 传递给"onPostExecute"某些资源
        return msg;
    }

    @Override
    protected void onPostExecute(Message msg) {
        super.onPostExecute(msg);
        ResponseEntity responseEntity = (ResponseEntity) msg.obj;
        // A null response or a code other than "0" leaves the screen and the saved baseline
        // untouched.
        if (responseEntity != null && "0".equals(responseEntity.getCode())) {

            // 获取粉丝信息
            titleManager.queryCustIDResponse = (QueryCustIDResponse) responseEntity.getObject();

            if (titleManager.queryCustIDResponse != null && "0".equals(titleManager.queryCustIDResponse.getStatus())) {

                // 粉丝数量
                int fansA = 0;
                int fansB = 0;
                int fansTotal = 0;
                // An empty count is taken as zero; any other non-numeric text makes parseInt throw
                // NumberFormatException.
                if (!titleManager.queryCustIDResponse.getFansA().equals("")) {
                    fansA = Integer.parseInt(titleManager.queryCustIDResponse.getFansA());
                }
                if (!titleManager.queryCustIDResponse.getFansB().equals("")) {
                    fansB = Integer.parseInt(titleManager.queryCustIDResponse.getFansB());
                }
                fansTotal = fansA + fansB;

                // 读取缓存中的粉丝数
                int fanNumber = AccountService.getFansNumber(titleManager.activity);
                // addedFans is the growth since the saved total, floored at zero: a saved 10 with
                // fansA 7 and fansB 5 gives 12 - 10 = 2, while a total of 8 gives 0. A negative
                // saved value keeps the old addedFans and never makes the badge visible.
                if (fanNumber >= 0) {
                    if (fansTotal - fanNumber < 0) {
                        titleManager.addedFans = 0;
                    } else {
                        titleManager.addedFans = fansTotal - fanNumber;
                    }
                }

                titleManager.tv_fans.setText("粉丝（" + fansTotal + "）");
                titleManager.tv_addedFans.setText(titleManager.addedFans + "");
                if (fanNumber >= 0 && titleManager.addedFans > 0) {
                    if (titleManager.tv_addedFans.getVisibility() != View.VISIBLE) {
                        titleManager.tv_addedFans.setVisibility(View.VISIBLE);
                    }
                }
                // 保存粉丝数量
                AccountService.setFansNumber(titleManager.activity, fansTotal);

            }
        }
    }
}
