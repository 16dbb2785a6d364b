/*
 * Queries the seller's application status in the background and switches the seller view between
 * its status label and its shenqing control. doInBackground delegates to fetchStatus, which wraps
 * the ShopService result in a Message, and onPostExecute hands that Message to showStatus, which
 * reads the first entry of the response list. A boolean in the "daiyan" SharedPreferences file
 * makes the status-2 alert appear only once, until that preference is cleared.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.DaiYanStatusEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

class ApplicationStatusTask extends BaseView.MyHttpTask<Void> {
    final SellerCategoryView sellerView;

    ApplicationStatusTask(SellerCategoryView sellerView, BaseView baseView) {
        super(baseView);
        this.sellerView = sellerView;
    }

    protected Message fetchStatus(Void... voids) {
        Message msg = new Message();
        msg.obj = ShopService.queryRepresentStatus();
        return msg;
    }

    protected void showStatus(Message msg) {
        // The cast holds because fetchStatus stores the ShopService response in obj.
        ResponseEntity responseEntity = (ResponseEntity) msg.obj;
        if ("0".equals(responseEntity.getCode())) {
            List list = responseEntity.getList();
            // Only the first entry decides the state; a null or empty list is treated as no
            // application, so shenqing is shown and the status label hidden.
            if (list != null && list.size() >= 1) {
                sellerView.status.setVisibility(View.VISIBLE);
                DaiYanStatusEntity dy = (DaiYanStatusEntity) list.get(0);
                sellerView.shenqing.setVisibility(View.GONE);
                // Status 0 and 1 set the label text, 2 hides the label and shows shenqing again,
                // and any other value leaves the label visible with its previous text.
                switch (dy.getStatus()) {
                    case 0:
                        sellerView.status.setText("审核中");
                        break;

                    case 1:
                        sellerView.status.setText("审核成功");
                        break;

                    case 2:
                        sellerView.status.setVisibility(View.GONE);
                        sellerView.shenqing.setVisibility(View.VISIBLE);
                        // the rejection notice is shown only once
                        SharedPreferences sp = sellerView.context.getSharedPreferences("daiyan", Context.MODE_PRIVATE);
                        boolean flag = sp.getBoolean("flag", false);
                        if (!flag) {
                            DialogUtil.showAlert(sellerView.context, "您好，您的代言申请未通过审核！");
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("flag", true);
                            // commit writes synchronously, so the flag is stored before the method
                            // goes on.
                            editor.commit();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                sellerView.shenqing.setVisibility(View.VISIBLE);
                sellerView.status.setVisibility(View.GONE);
            }
        } else {
            DialogUtil.showToast(sellerView.context, responseEntity.getDesc());

        }

        super.onPostExecute(msg);
    }


    @Override
    protected Message doInBackground(Void... objects) {
        return fetchStatus(objects);

    }

    @Override
    protected void onPostExecute(Message o) {
        showStatus(o);
    }
}
