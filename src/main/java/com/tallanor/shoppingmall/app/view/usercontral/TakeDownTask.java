/*
 * Sends the take-down request for one goods id on a background thread and reports the result in a
 * toast. It does not touch the list, because DeleteConfirmListener has already removed the row
 * before starting this task.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;

	class TakeDownTask extends AsyncTask<String, Void, ResponseEntity> {
		final DeleteConfirmListener deleteListener;
		private final String goodsId;
        private final Context context;
		TakeDownTask(DeleteConfirmListener deleteListener,String goodsId,Context context)
		{
			this.deleteListener=deleteListener;
			this.goodsId=goodsId;
            this.context=context;
		}
    	/**
    	 * The params given to execute are not read; the goods id comes from the constructor.
    	 */
    	protected ResponseEntity takeDownGoods(String... params) {
			ResponseEntity response=ShopService.offTheShelf(goodsId);
			return response;
    	}
		protected void showTakeDownResult(ResponseEntity resqen) {
			// Only code "0" shows the success toast; any other code shows the failure toast.
			if("0".equals(resqen.getCode())){
				Toast.makeText(this.context, "下架成功",
						Toast.LENGTH_SHORT).show();//商品下架成功
			}else{
				Toast.makeText(this.context, "下架失败",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected ResponseEntity doInBackground(String... params) {
			return takeDownGoods(params);
		}
		@Override
		protected void onPostExecute(ResponseEntity result) {
			 showTakeDownResult(result);
		}
	}
