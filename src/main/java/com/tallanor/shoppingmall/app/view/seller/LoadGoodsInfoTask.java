/*
 * Loads one goods item's base details in the background and fills SellGoodsInfoView with them:
 * title, spec list, up to five pictures, total sales, price range and after-sale HTML.
 * doInBackground calls ShopService.getBaseGoodsInfo with the first GoodsEntity passed to execute.
 * onPostExecute passes the ResponseEntity to handleGoodsInfo on the UI thread. The owner's views,
 * listViews and mPager must exist before the task finishes.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.PropsAdapter;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

class LoadGoodsInfoTask extends AsyncTask<GoodsEntity, Void, ResponseEntity> {
	final SellGoodsInfoView owner;
	
	LoadGoodsInfoTask(SellGoodsInfoView owner) {
		this.owner = owner;
	}
	
	/**
	 * execute must be given at least one GoodsEntity; with none, params[0] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected ResponseEntity loadGoodsInfo(GoodsEntity... params) {
		return com.tallanor.shoppingmall.app.api.ShopService
		                .getBaseGoodsInfo(params[0]);
	 }
	 
	 protected void handleGoodsInfo(ResponseEntity result) {
		 // The progress dialog is dismissed before any branch, so it closes on both success and
		 // failure.
		 com.tallanor.shoppingmall.app.util.DialogUtil.dismissProgress();
		 if ("0".equals(result.getCode())) {
			 // Only the first entry of the list is shown; an empty list leaves every view
			 // unchanged.
			 if (result.getList().size() > 0) {
				 	GoodsEntity item = (GoodsEntity) result.getList().get(0);
				    //设置商品名称
		            if(item.getTitle()!=null && !item.getTitle().equals("")){
		            	owner.goodsName.setText(item.getTitle());
		            }

		            //动态显示规格
		            if(item.getPropvalue()!=null){
		                // Specs are separated by the two-character "^^", and the regex escapes
		                // each caret because it is special; "Red^^Blue" gives two rows.
		                // owner.propsList is replaced on each load, not appended to.
		                String[] propvalues = item.getPropvalue().split("\\^\\^");
		                owner.propsList = new ArrayList<String>();
		                for (int i = 0; i < propvalues.length; i++) {
		                	owner.propsList.add(propvalues[i]);
		                }

		                PropsAdapter pAdapter = new PropsAdapter(owner.context,owner.propsList);
		                owner.lv_props.setAdapter(pAdapter);
		                // fitListViewHeight runs after setAdapter, so it measures the new rows.
		                com.tallanor.shoppingmall.app.util.ListViewUtil.fitListViewHeight(owner.lv_props);
		            }
		            if (item.getPic01() != null && item.getPic01().trim().length()>0) {
		            	owner.pic01.setImageUrl(item.getPic01(), R.drawable.ic_launcher, R.drawable.loading);
		            }
		            // 清除LinearLayout 中缓存的所有View，只保留第一个（第一张图片）
		            owner.LImgContainer.removeViews(1, owner.LImgContainer.getChildCount() - 1);
		            // One params object is shared by every added picture, and each picture fills
		            // the container in both directions.
		            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		            		LinearLayout.LayoutParams.MATCH_PARENT);
		            //动态显示后面的图片
		            if (item.getPic02()!=null && item.getPic02().trim().length()>0){
		            	SmartImageView smartImageView = new SmartImageView(owner.context);
		            	smartImageView.setImageUrl(item.getPic02(), R.drawable.ic_launcher, R.drawable.loading);
		            	owner.LImgContainer.addView(smartImageView,params);
		            }
		            if (item.getPic03()!=null && item.getPic03().trim().length()>0){
		            	SmartImageView smartImageView = new SmartImageView(owner.context);
		            	smartImageView.setImageUrl(item.getPic03(), R.drawable.ic_launcher, R.drawable.loading);
		            	owner.LImgContainer.addView(smartImageView,params);
		            }
		            if (item.getPic04() != null && item.getPic04().trim().length()>0){
		            	SmartImageView smartImageView = new SmartImageView(owner.context);
		            	smartImageView.setImageUrl(item.getPic04(), R.drawable.ic_launcher, R.drawable.loading);
		            	owner.LImgContainer.addView(smartImageView,params);
		            }
		            if (item.getPic05() != null && item.getPic05().trim().length()>0){
		            	SmartImageView smartImageView = new SmartImageView(owner.context);
		            	smartImageView.setImageUrl(item.getPic05(), R.drawable.ic_launcher, R.drawable.loading);
		            	owner.LImgContainer.addView(smartImageView,params);
		            }
		            
		            owner.imgContainer.setViewPager(owner.mPager);
		            if (item.getTotalsales() != null) {
		            	owner.totalsales.setText(item.getTotalsales());
		            }
		            //最低价和最高价都有值时显示价格区间
		            if (item.getMaxprice() != null && item.getMaxprice().trim().length() > 0 && item.getMinprice() != null && item.getMinprice().trim().length() > 0){
		            	owner.tv_jiage.setText("¥" + item.getMinprice() + "-" + "¥" + item.getMaxprice());
		            }
		            //加载WebView
		            WebView webView = (WebView) ((View) owner.listViews.get(1)).findViewById(R.id.goodscontent);
		            webView.setBackgroundColor(android.R.color.transparent);
		            // The HTML needs more than one non-space character. It is loaded as plain
		            // UTF-8 text with no base URL.
		            if (item != null && item.getAftersaleservice() != null &&item.getAftersaleservice().trim().length() > 1){
		            	// A null base URL makes WebView load the content as if from about:blank;
		            	// the value must have at least two non-space characters.
		            	webView.loadDataWithBaseURL(null, item.getAftersaleservice(), "text/html", "UTF-8", null);
		            }

            }
        } else {
          	  // A code other than "0" only toasts the server's description.
          	  Toast.makeText(owner.context, result.getDesc(), Toast.LENGTH_SHORT).show();

          }
          com.tallanor.shoppingmall.app.util.DialogUtil.dismissProgress();

    }
	 
	@Override
	protected ResponseEntity doInBackground(GoodsEntity... arg0) {
		return this.loadGoodsInfo(arg0);
	}
	
	 @Override  
	 protected void onPostExecute(ResponseEntity result) {
		 this.handleGoodsInfo(result);
	 }

}
