/*
 * Sends the goods held in BalanceTobzjView's pr field to the publish service on a background
 * thread and routes the user by the reply's type. Type "1" reopens BalanceTobzjView with the
 * returned bond and the same goods. Type "2" leaves the screen as it is. Any other type clears the
 * stored goodsid, shows a success toast and opens MySelfView. A non-"0" code shows a fixed failure
 * toast.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.PublishGoodsResponse;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.HashSet;

class PublishGoodsTask2 extends AsyncTask<String, Void, ResponseEntity> {
    final BalanceTobzjView balanceView;

    PublishGoodsTask2(BalanceTobzjView balanceView) {
        this.balanceView = balanceView;
    }

    protected ResponseEntity publishGoods(String... strArr) {
        // The string arguments are ignored; the payload is read from the view's pr field when the
        // background thread runs.
        return ShopService.publishGoods(balanceView.pr);
    }

    @SuppressLint({"NewApi"})
    protected void handlePublishResult(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            Log.i("code", ">>>>>>>>>>>>>>>>>>>>>" + responseEntity.getCode());
            // A success code with an empty list leads to no toast and no navigation.
            if (responseEntity.getList().size() > 0) {
                PublishGoodsResponse publishGoodsResponse = (PublishGoodsResponse) responseEntity.getList().get(0);
                // For type "1", the bond comes from the reply and pr is passed back unchanged, so
                // the reopened BalanceTobzjView has the same goods to publish.
                if ("1".equals(publishGoodsResponse.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bond", publishGoodsResponse.getBond());
                    bundle.putSerializable("pr", balanceView.pr);
                    MiddleManager.getInstance().changeView(BalanceTobzjView.class, bundle);
                } else if (!"2".equals(publishGoodsResponse.getType())) {
                    // Only the goodsid key of the groundgoodsList preferences is removed. commit
                    // writes synchronously on the main thread before the toast and the view
                    // change.
                    SharedPreferences sharedPreferences = balanceView.context.getSharedPreferences("groundgoodsList", Context.MODE_PRIVATE);
                    new HashSet<>();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.remove("goodsid");
                    edit.commit();
                    Toast.makeText(balanceView.context, "上架成功", Toast.LENGTH_SHORT).show();
                    MiddleManager.getInstance().changeView(MySelfView.class);
                }
            }
        } else {
            // Any non-"0" code shows this fixed text; the server's description is not shown.
            Toast.makeText(balanceView.context, "上架失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(String... objArr) {
        return publishGoods(objArr);
    }

    @Override
    protected void onPostExecute(ResponseEntity obj) {
        handlePublishResult(obj);
    }
}
