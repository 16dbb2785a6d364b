/*
 * Submits a new shop service built from the AddShopService form on a background thread and reports
 * the outcome on the UI thread. doInBackground hands off to submitService, which sends the current
 * user's company id and the name and price fields to ShopService.addService and wraps the response
 * in a Message. onPostExecute hands off to handleResult, which re-enables the confirm button and
 * shows either success or the server's description.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.Message;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

class AddShopServiceTask extends BaseView.MyHttpTask<Void>
{
    final AddShopService service;
    
    AddShopServiceTask(final AddShopService service, final BaseView src)
    {
        super(src);
        this.service = service;
    }
    
	protected Message submitService(final Void... args)
    {
        ShopServiceResponse repres = new ShopServiceResponse();
        repres.setCompanyid(LegalData.getCurrentUser().getCompanypkid());
        repres.setProductname(service.et_name.getText().toString());
        // Double.valueOf normalises the price text, so "5" is sent as "5.0". Text that is not a
        // number throws NumberFormatException here, on the background thread.
        repres.setProductprice("" + Double.valueOf(service.et_price.getText().toString()));
        ResponseEntity responseEntity = ShopService.addService(repres);
        
        Message msg = new Message();
        msg.obj = responseEntity;
        return msg;
    }
    
    protected void handleResult(final Message msg)
    {
        // This calls the superclass onPostExecute directly, because this class's own override only
        // calls back into handleResult.
        super.onPostExecute(msg);
        service.btn_confirm.setEnabled(true);
        
        ResponseEntity responseEntity = (ResponseEntity)msg.obj;
        // Code "0" means success. Only then are the fields cleared, so a rejected entry stays on
        // screen to be edited and sent again.
        if ("0".equals(responseEntity.getCode()))
        {
            DialogUtil.showToast(service.context, "服务添加成功！");
            service.et_name.setText("");
            service.et_price.setText("");
        }
        else
        {
            DialogUtil.showToast(service.context, responseEntity.getDesc());
        }
    }

    @Override
    protected Message doInBackground(final Void... args)
    {
        return submitService(args);
    }

    @Override
    protected void onPostExecute(final Message result)
    {
        handleResult(result);
    }
}
