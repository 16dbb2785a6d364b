/*
 * Sends one stock update for the goods shown in RukuView through ShopService.updateGoods. The
 * update is built from the price and added-stock fields, the current member id and the goods id.
 * The request is kept in view.updateGoodsList so it can be passed to the next screen. On code "0",
 * the first UpdateGoodsResponse picks that screen: type "1" opens BalanceTobzjView with the bond,
 * the request and flag false, and any other type shows a success toast and opens OnsellListView.
 * Any other code shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsEntity;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsList;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.ArrayList;
import java.util.List;

class RukuUpdateTask extends AsyncTask<String, Void, ResponseEntity> {
	final RukuView view;

	RukuUpdateTask(RukuView rukuView) {
		view = rukuView;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		// Set on the background thread and read back in onPostExecute; AsyncTask makes writes in
		// doInBackground visible to onPostExecute.
		view.updateGoodsList = new UpdateGoodsList();
		List<UpdateGoodsEntity> list=new ArrayList<UpdateGoodsEntity>();
		UpdateGoodsEntity updateGoodsEntity=new UpdateGoodsEntity();
		
		// Price and stock are sent as typed text; nothing here checks that they are numbers.
		updateGoodsEntity.setMallprice(view.et_price.getText().toString());
		updateGoodsEntity.setStock(view.et_addkucun.getText().toString());
		updateGoodsEntity.setPublisherid(LegalData.getCurrentUser().getMemberid());
		updateGoodsEntity.setGoodsid(view.goods.getGoodsid());
		list.add(updateGoodsEntity);
		view.updateGoodsList.setList(list);
		
		return ShopService.updateGoods(view.updateGoodsList);

	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {

			List<UpdateGoodsResponse> listUpdateGoodsResponse = result.getList();
			// An empty response list with code "0" shows nothing and stays on this view.
			if(listUpdateGoodsResponse.size()>0){
				UpdateGoodsResponse updateGoodsResponse = listUpdateGoodsResponse.get(0);
				Log.i("iii", "+++++++++++++++++++++++++++");
				Log.i("type", updateGoodsResponse.getType());
				if("1".equals(updateGoodsResponse.getType())){
					Log.i("ttt", "=======================");
					Bundle bundle=new Bundle();
					bundle.putSerializable("bond", updateGoodsResponse.getBond());
					bundle.putSerializable("updateGoodsList", view.updateGoodsList);
					bundle.putBoolean("flag", false);
					MiddleManager.getInstance().changeView(
							BalanceTobzjView.class, bundle); 
				}else{
					Toast.makeText(view.context, "入库成功",
							Toast.LENGTH_SHORT).show();
					MiddleManager.getInstance().changeView(
							OnsellListView.class); 
				}
			
				
			}

		} else {
			Toast.makeText(view.context, result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}

	}

}
