/*
 * Reads the cart rows for one shop from the local SQLite store. onCreate takes the shop id from
 * the "shopid" extra. loadCartGoods then turns each matching row of table ShoppingCartGoods into a
 * ShoppingCartGoodsEntity in cartGoods.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ShoppingCartGoodsEntity;
import com.tallanor.shoppingmall.app.util.ShoppingDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shopping cart activity
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class ShoppingCartListActivity extends BaseActivity
{
    List<ShoppingCartGoodsEntity> cartGoods;
    
    
    /**
     * Load the cart goods from SQLite
     */
    private void loadCartGoods(String shopid){
    	
    	// The list is recreated on each call, so rows from an earlier load are dropped rather than
    	// duplicated.
    	cartGoods=new ArrayList<ShoppingCartGoodsEntity>();
    	    	
    	ShoppingDbHelper dbHelper = new ShoppingDbHelper(ShoppingCartListActivity.this);
		dbHelper.getReadableDatabase();
		
		String whereClause = "shopid=?";
		String[] whereArgs = {shopid};
		// The shop id is bound as a selection argument, not joined into the clause text.
		Cursor cursor = dbHelper.query2("ShoppingCartGoods",whereClause,whereArgs);
		
		while(cursor.moveToNext()){
			
			ShoppingCartGoodsEntity cgEntity=new ShoppingCartGoodsEntity();
			// Columns are read by position: 0 is the id, 1 the goods id, 2 the shop id and 3 the
			// count. The table's column order must match.
			cgEntity.setId(cursor.getInt(0));
			cgEntity.setGoodsid(cursor.getString(1));
			cgEntity.setShopid(cursor.getString(2));
			cgEntity.setCount(cursor.getInt(3));
			
			cartGoods.add(cgEntity);
		}		
		// Cursor and helper are closed once the list is filled. The entities hold only ints and
		// strings copied out of the rows.
		cursor.close();
		dbHelper.close();
    }
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shoppingcart_activity);
				
		Intent intent=this.getIntent();
		String shopid=intent.getStringExtra("shopid");
		
		loadCartGoods(shopid);
		
		int typeCount=cartGoods.size();
		
	}

	@Override
	protected void onHandleMessage(Message msg) {
		
	}
}
