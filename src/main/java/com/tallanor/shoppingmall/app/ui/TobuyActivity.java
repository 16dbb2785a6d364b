/*
 * Shows a hard-coded list of three goods through GoodsAdapter and routes taps to
 * TobuyItemClickListener. toCategory takes a View, the form layout click handlers use, and opens
 * CategoryActivity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.GoodsAdapter;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods to buy page
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class TobuyActivity extends BaseActivity
{
	List<GoodsEntity> goods;

	private ListView goodsList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_tobuy);
		
		//Generate some fake data
		goods=new ArrayList<GoodsEntity>();
		
		GoodsEntity goods01=new GoodsEntity();
		goods01.setTitle("法国干红");
		// Prices and sales are stored as strings, for example mall price "500" against market
		// price "650". No arithmetic is done on them here.
		goods01.setMallprice("500");
		goods01.setMarketprice("650");
		goods01.setTotalsales("1000");
		
		goods.add(goods01);
		
		GoodsEntity goods02=new GoodsEntity();
		goods02.setTitle("葡萄酒");
		goods02.setMallprice("200");
		goods02.setMarketprice("236");
		goods02.setTotalsales("567");
		
		goods.add(goods02);
		
		GoodsEntity goods03=new GoodsEntity();
		goods03.setTitle("红酒");
		goods03.setMallprice("666");
		goods03.setMarketprice("800");
		goods03.setTotalsales("1234");
		
		goods.add(goods03);
		
		goodsList = (ListView) findViewById(R.id.lv_goodsList);
		GoodsAdapter goodsAdapter=new GoodsAdapter(TobuyActivity.this,goods);
		goodsList.setAdapter(goodsAdapter);
		
		
		//Set click event listener
		goodsList.setOnItemClickListener(new TobuyItemClickListener(this));
	}
	

	@Override
	protected void onHandleMessage(Message msg) {
		
	}
	
	public void toCategory(View view)
    {
		// finish() is not called, so this screen stays behind CategoryActivity on the back stack.
		startActivity(new Intent(this, CategoryActivity.class));		
    }
}
