/*
 * Sends the finished DaiYanEntity from SellerDaiYanInfo through ShopService.applyRepresent on a
 * background thread, first stamping it with the current user's member id and real name. Back on
 * the UI thread it re-enables submit, dismisses progress and shows a toast. On code "0" it also
 * stores false under "flag" in the "daiyan" preferences. On success or failure it then switches
 * the middle view to HomeView and finishes the activity.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class SubmitDaiYanTask extends AsyncTask<Void, Void, ResponseEntity>
{
    final SellerDaiYanInfo daiYanInfo;
    
    SubmitDaiYanTask(final SellerDaiYanInfo daiyaninfo)
    {
        daiYanInfo = daiyaninfo;
    }
    
    @Override
    protected ResponseEntity doInBackground(final Void... fakeParams)
    {
        daiYanInfo.daiYan.setMemberid(LegalData.getCurrentUser().getMemberid());
        daiYanInfo.daiYan.setTruename(LegalData.getCurrentUser().getTruename());
        return ShopService.applyRepresent(daiYanInfo.daiYan);
    }
    
    @Override
    protected void onPostExecute(final ResponseEntity result)
    {
        daiYanInfo.subtim.setEnabled(true);
        DialogUtil.dismissProgress();
        if ("0".equals(result.getCode()))
        {
            DialogUtil.showToast(daiYanInfo, "已提交申请！");
            // commit writes the preference synchronously before the screen is closed below.
            SharedPreferences sp = daiYanInfo.getSharedPreferences("daiyan", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putBoolean("flag", false);
            e.commit();
            
        }
        else
        {
            DialogUtil.showToast(daiYanInfo, result.getDesc());
        }
        // Runs on failure too, so a rejected application also leaves the form and its entered
        // data.
        MiddleManager.getInstance().changeView(HomeView.class);
        daiYanInfo.finish();
        super.onPostExecute(result);
    }
}
