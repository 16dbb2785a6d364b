/*
 * Fetches the current user's company-information flag in the background and routes the UI by that
 * flag and by the checkType fixed at construction. doInBackground delegates to loadCompanyInfo,
 * which wraps the response in a Message. onPostExecute delegates to handleCompanyInfo, which
 * unwraps the Message and closes the progress dialog the caller opened. It then opens a view or
 * calls back into the owning RongzhiView.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.CheckCompanyInfo;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.seller.SellServiceDeal;
import com.tallanor.shoppingmall.app.view.seller.SellerCategoryView;
import com.tallanor.shoppingmall.app.view.seller.SellerServiceManagement;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateCompleteCopanyInfoView;
import com.tallanor.shoppingmall.app.view.usercontral.UpdateCopanyInfoView;

class CompanyCheckTask extends MyHttpTask<Void> {

	/**
	 * Only 0, 1 and 2 are acted on; any other value navigates nowhere.
	 */
	private final int checkType;
	final RongzhiView rongzhiView;
    
    /**
     * RongzhiView passes itself as both arguments, so one object supplies the context, the
     * callbacks and the MyHttpTask base.
     */
    CompanyCheckTask(RongzhiView rongzhiview, BaseView baseview, int i)
    {
        super(baseview);
        rongzhiView = rongzhiview;
        checkType = i;
    }

    protected Message loadCompanyInfo(Void params[])
    {
        ResponseEntity response = UserApi.checkCompanyInfo();
        Message message = new Message();
        message.obj = response;
        return message;
    }

    protected void handleCompanyInfo(Message message)
    {
        
        DialogUtil.dismissProgress();
        ResponseEntity response = (ResponseEntity)message.obj;
        if("0".equals(response.getCode()))
        {
            // A successful reply with a null or empty list navigates nowhere. The dialog is still
            // dismissed, and super.onPostExecute still runs at the end, as it does on every path.
            if(response.getList() != null && response.getList().size() > 0)
            {
                CheckCompanyInfo checkcompanyinfo = (CheckCompanyInfo)response.getList().get(0);
                // Type 1 proceeds only on flag 2; any other flag toasts and opens
                // UpdateCompleteCopanyInfoView. Example: flag 1 blocks here, yet it passes for
                // types 0 and 2, which block only on flag 0.
                if(checkType == 1)
                {
                    if(checkcompanyinfo.getFlagtype().intValue() == 2)
                        rongzhiView.toJieKuan();
                    else
                    {
                        DialogUtil.showToast(rongzhiView.context, "\u60A8\u597D\uFF0C\u501F\u6B3E\u9700\u8981\u586B\u5199\u6240\u6709\u7684\u5546\u6237\u4FE1\u606F\u9879");
                        MiddleManager.getInstance().changeView(UpdateCompleteCopanyInfoView.class);
                    }
                } else
                if(checkType == 0)
                {
                    // Past flag 0, tobuy_first decides the target. True forwards merchantsType to
                    // SellServiceDeal; false sends merchantsType "1" to SellerServiceManagement
                    // and any other value to SellerCategoryView. tobuy_first is set in
                    // RongzhiView.onResume, which must have run first, because a null Boolean
                    // fails in booleanValue.
                    if(checkcompanyinfo.getFlagtype().intValue() == 0)
                    {
                        DialogUtil.showToast(rongzhiView.context, "\u60A8\u597D\uFF0C\u8BF7\u5148\u6CE8\u518C\u5546\u6237\u4FE1\u606F");
                        MiddleManager.getInstance().changeView(UpdateCopanyInfoView.class);
                    } else
                    if(rongzhiView.tobuy_first.booleanValue())
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantsType", LegalData.getCurrentUser().getMerchantsType());
                        MiddleManager.getInstance().changeView(SellServiceDeal.class, bundle);
                    } else
                    if(LegalData.getCurrentUser().getMerchantsType().equals("1"))
                        MiddleManager.getInstance().changeView(SellerServiceManagement.class);
                    else
                        MiddleManager.getInstance().changeView(SellerCategoryView.class);
                } else
                if(checkType == 2)
                {
                    // Any flag other than 0 hands over to RongzhiView.queryRepresentStatus, which
                    // starts the next request.
                    if(checkcompanyinfo.getFlagtype().intValue() == 0)
                    {
                        DialogUtil.showToast(rongzhiView.context, "\u60A8\u597D\uFF0C\u8BF7\u5148\u7ED1\u5B9A\u516C\u53F8\u4FE1\u606F\uFF01");
                        MiddleManager.getInstance().changeView(UpdateCopanyInfoView.class);
                    } else
                    {
                        rongzhiView.queryRepresentStatus();
                    }
                }
            }
        } else
        if("-100".equals(response.getCode()))
        {
            // Same expired-login handling as AccountBalanceTask: clear the session, then show
            // LoginView.
            DialogUtil.showToast(rongzhiView.context, "\u767B\u5F55\u8D85\u65F6\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55\uFF01");
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        } else
        {
            DialogUtil.showToast(rongzhiView.context, response.getDesc());
        }
        super.onPostExecute(message);
    }

    @Override
    protected Message doInBackground(Void... params) {
        return loadCompanyInfo(params);
    }

    @Override
    protected void onPostExecute(Message result) {
        handleCompanyInfo(result);
    }

}
