/*
 * Lists the shops that have goods in the local cart. loadCartShops reads every row of table
 * ShoppingCartShop into cartShops. onCreate attaches a CartShopAdapter only when at least one shop
 * was read. It sets ShoppingCartShopItemClickListener on the list in either case.
 */
package com.tallanor.shoppingmall.app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ShoppingCartShopEntity;
import com.tallanor.shoppingmall.app.util.ShoppingDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ShoppingCartShopListActivity
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class ShoppingCartShopListActivity extends BaseActivity
{
	private ListView shopList;
	
	List<ShoppingCartShopEntity> cartShops;
	
	private void loadCartShops(){
		
		cartShops=new ArrayList<ShoppingCartShopEntity>();
		
		ShoppingDbHelper dbHelper = new ShoppingDbHelper(ShoppingCartShopListActivity.this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The all-null arguments select every column and every row, with no ordering.
		Cursor cursor = db.query("ShoppingCartShop", null, null, null, null, null, null, null);
		
		while(cursor.moveToNext()){
			
			ShoppingCartShopEntity cs=new ShoppingCartShopEntity();
			
			// Columns are read by position: 0 is the id, 1 the shop id and 2 the type count.
			cs.setId(cursor.getInt(0));
			cs.setShopid(cursor.getString(1));
			cs.setTypeCount(cursor.getInt(2));
			
			cartShops.add(cs);
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shoppingcartshop_activity);
		
		shopList = (ListView) findViewById(R.id.lv_shoplist);
		
		loadCartShops();
		
		int shopNum=cartShops.size();
		// With an empty table no adapter is set, and the list shows nothing.
		if(shopNum>0){
			CartShopAdapter cartShopAdapter=new CartShopAdapter(ShoppingCartShopListActivity.this);
			shopList.setAdapter(cartShopAdapter);		
		}	
		
		shopList.setOnItemClickListener(new ShoppingCartShopItemClickListener(this));	
	}
	
	@Override
	protected void onHandleMessage(Message msg) {
		
	}

}
