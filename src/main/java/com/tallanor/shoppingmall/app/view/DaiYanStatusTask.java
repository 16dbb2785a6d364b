/*
 * Queries the current user's representation status in the background and reacts on the UI thread.
 * With no record it opens SellerDaiYanDealView; with a record it toasts a fixed message chosen by
 * the status. loadDaiYanStatus wraps the response in a Message's obj field, and showDaiYanStatus
 * unwraps it and calls super.onPostExecute at the end of every path.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Message;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.DaiYanStatusEntity;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.seller.SellerDaiYanDealView;

import java.util.List;

class DaiYanStatusTask extends MyHttpTask<Void> {

	final MySelfView mySelfView;
    
    DaiYanStatusTask(MySelfView view, BaseView baseview)
    {
        super(baseview);
        mySelfView = view;
    }


    protected Message loadDaiYanStatus(Void params[])
    {
        Message message = new Message();
        ResponseEntity response = ShopService.queryRepresentStatus();
        message.obj = response;
        return message;
    }

    protected void showDaiYanStatus(Message message)
    {
        String s;
        ResponseEntity response = (ResponseEntity)message.obj;
        if("0".equals(response.getCode()))
        {
            List list = response.getList();
            // A null list and an empty list are treated alike, as no application yet.
            if(list == null || list.size() < 1)
            {
                MiddleManager.getInstance().changeView(SellerDaiYanDealView.class);
            } else
            {
                // Only the first record's status is read. Statuses 0, 1 and 2 each map to their
                // own message, and any other value toasts an empty string.
                switch(((DaiYanStatusEntity)list.get(0)).getStatus())
                {
                case 2:
                	s = "代言申请审核失败";
                    break;
                case 1:
                	s = "代言申请审核成功";
                    break;
                case 0:
                	s = "代言申请正在审核中";
                    break;
                default:
                    s = "";
                    break;
                }
                DialogUtil.showToast(mySelfView.context, s);
            }
        } else
        {
            // Any code other than "0", "-100" included, only toasts the server description here.
            DialogUtil.showToast(mySelfView.context, response.getDesc());
        }
        super.onPostExecute(message);
    }


    @Override
    protected Message doInBackground(Void... params) {
        return loadDaiYanStatus(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        showDaiYanStatus(result);
    }}
