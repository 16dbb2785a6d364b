/*
 * Sends BalanceTobzjView's updateGoodsList to the goods update service on a background thread and
 * routes the user by the reply type. Type "1" reopens BalanceTobzjView with the returned bond, the
 * same list and flag false. That flag makes a later successful bond transfer call updateGoods
 * rather than publishGoods. Any other type shows a success toast and opens OnsellListView.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsResponse;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class UpdateGoodsTask extends AsyncTask<String, Void, ResponseEntity> {
    final BalanceTobzjView balanceView;

    UpdateGoodsTask(BalanceTobzjView balanceView) {
        this.balanceView = balanceView;
    }

    protected ResponseEntity updateGoods(String... strArr) {
        // The string arguments are ignored; the list is read from the view when the background
        // thread runs.
        return ShopService.updateGoods(balanceView.updateGoodsList);
    }

    protected void handleUpdateResult(ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            // A success code with an empty list leads to no toast and no navigation.
            if (responseEntity.getList().size() > 0) {
                UpdateGoodsResponse updateGoodsResponse = (UpdateGoodsResponse) responseEntity.getList().get(0);
                if ("1".equals(updateGoodsResponse.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bond", updateGoodsResponse.getBond());
                    bundle.putSerializable("updateGoodsList", balanceView.updateGoodsList);
                    // Flag false is what TransferToBondTask checks to route its follow-up to
                    // updateGoods.
                    bundle.putBoolean("flag", false);
                    MiddleManager.getInstance().changeView(BalanceTobzjView.class, bundle);
                    return;
                }
                Toast.makeText(balanceView.context, "入库成功", Toast.LENGTH_SHORT).show();
                MiddleManager.getInstance().changeView(OnsellListView.class);
            }
        } else {
            // Any non-"0" code shows this fixed text; the server's description is not shown.
            Toast.makeText(balanceView.context, "入库失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(String... objArr) {
        return updateGoods(objArr);
    }

    @Override
    protected void onPostExecute(ResponseEntity obj) {
        handleUpdateResult(obj);
    }
}
