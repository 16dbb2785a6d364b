/*
 * Loads one goods record by id off the UI thread and hands it to GoodsInfoActivity. The first
 * execute argument becomes the key of the GoodsEntity sent to ShopService.getGoodsInfo. If the
 * code is "0" and the list is non-null, the first element is stored in activity.goods and then
 * showGoods renders it. From then on the cart button in GoodsInfoClickListener has data to add. A
 * null list or an error code shows a toast instead.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

import java.util.List;

class LoadGoodsDetailTask extends AsyncTask<String, Void, Object> {
	final GoodsInfoActivity activity;

	LoadGoodsDetailTask(GoodsInfoActivity activity) {
		this.activity = activity;
	}

	protected ResponseEntity fetchGoodsDetail(String... params) {
		return ShopService.getGoodsInfo(new GoodsEntity(params[0]));
	}

	protected void showGoodsDetail(ResponseEntity responseEntity) {
		super.onPostExecute(responseEntity);
        
        if ("0".equals(responseEntity.getCode())) {
            List list = responseEntity.getList();
            if(list!=null){
                activity.goods = (GoodsEntity) list.get(0);
                activity.showGoods();
            }else{
                            Toast.makeText(activity, "该商品暂未添加详细信息，请等待更新。",
                                    Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity,
                    responseEntity.getDesc(),
                    Toast.LENGTH_SHORT).show();
        }
    }

	@Override
	protected Object doInBackground(String... params) {
		return fetchGoodsDetail(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showGoodsDetail((ResponseEntity) result);
	}

}
