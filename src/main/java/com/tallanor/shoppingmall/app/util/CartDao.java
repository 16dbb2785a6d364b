/*
 * Reads and writes shopping-cart rows in the ShoppingCart table, where each row holds a goodsid
 * with its shopid, quantity (sum) and price. Each method builds a new ShoppingDbHelper from the
 * given Context. Methods that open the database themselves close it in a finally block, while
 * insertItem and deleteItem leave opening and closing to the helper's insert and delete.
 * Exceptions are caught and printed: the Boolean methods then report false, getQuantity reports 0,
 * and the list queries return whatever list existed when the failure happened.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;

import java.util.ArrayList;
import java.util.List;

public class CartDao {

	/**
	 * True only means no exception was thrown; the count of changed rows is not checked, so a
	 * goodsId with no row still gives true.
	 */
	public static Boolean updateQuantity(Context c, String goodsId,
			int quantity) {
		SQLiteDatabase sqLiteDatabase = null;
		boolean isSuccess = true;
		try {
			ShoppingDbHelper db = new ShoppingDbHelper(c);
			sqLiteDatabase = db.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("sum", quantity);
			sqLiteDatabase.update("ShoppingCart", values, "goodsid=?",
					new String[] { goodsId });
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		} finally {
			sqLiteDatabase.close();
		}
		return isSuccess;

	}

	/**
	 * Always adds a new row, so inserting the same goodsId twice leaves two rows, and getQuantity
	 * then reads only one of them.
	 */
	public static Boolean insertItem(Context c, String shopId, String goodsId,
			int quantity, Double price) {
		boolean isSuccess;
		ShoppingDbHelper db = null;
		try {
			db = new ShoppingDbHelper(c);
			ContentValues values = new ContentValues();
			values.put("sum", quantity);
			values.put("shopid", shopId);
			values.put("goodsid", goodsId);
			values.put("price", price);
			db.insert("ShoppingCart", values);
			isSuccess = true;
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * Returns the sum of the first matching row, or 0 when no row matches or the query fails.
	 */
	public static Integer getQuantity(Context context, String goodsId) {
		SQLiteDatabase sqLiteDatabase = null;
		int result = 0;
		try {
			ShoppingDbHelper db = new ShoppingDbHelper(context);
			sqLiteDatabase = db.getWritableDatabase();
			Cursor cursor = sqLiteDatabase.rawQuery(
					"SELECT sum FROM ShoppingCart WHERE goodsid=?",
					new String[] { goodsId });
			if (cursor.moveToFirst()) {
				int index = cursor.getColumnIndex("sum");
				result = cursor.getInt(index);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqLiteDatabase.close();
		}
		return result;
	}

	public static List<String> queryShopIds(Context c) {
		SQLiteDatabase sqLiteDatabase = null;
		List<String> shopIds = null;
		try {
			ShoppingDbHelper db = new ShoppingDbHelper(c);
			sqLiteDatabase = db.getWritableDatabase();
			String[] col = new String[] { "shopid" };
			// Grouping by shopid returns each shop id once, however many goods rows it has.
			Cursor cursor = sqLiteDatabase.query("ShoppingCart", col, null,
					null, "shopid", null, null);
			shopIds = new ArrayList<String>();
			while (cursor.moveToNext()) {
				String shopId = cursor.getString(cursor
						.getColumnIndex("shopid"));
				shopIds.add(shopId);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqLiteDatabase.close();
		}
		return shopIds;
	}

	/**
	 * Removes every row with this goodsId; the result is true unless delete threw, even when
	 * nothing matched.
	 */
	public static Boolean deleteItem(Context c, String goodsId) {
		boolean isSuccess = true;
		ShoppingDbHelper db = null;
		try {
			db = new ShoppingDbHelper(c);

			db.delete("ShoppingCart", "goodsid=?", new String[] { goodsId });
		} catch (Exception e) {
			isSuccess = false;
			e.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * Builds one CartEntity per row, passing goodsid before shopid to its constructor. It returns
	 * an empty list for a shop with no rows, and null only if the failure came before the list was
	 * created.
	 */
	public static List<CartEntity> queryItemsByShop(Context context,
			String shopId) {
		List<CartEntity> result = null;
		SQLiteDatabase sqLiteDatabase = null;
		try {
			ShoppingDbHelper db = new ShoppingDbHelper(context);
			sqLiteDatabase = db.getWritableDatabase();
			Cursor cursor = sqLiteDatabase.rawQuery(
					"SELECT * FROM ShoppingCart WHERE shopid=?",
					new String[] { shopId });

			result = new ArrayList<CartEntity>();
			while (cursor.moveToNext()) {
				String shop = cursor.getString(cursor.getColumnIndex("shopid"));
				String goods = cursor.getString(cursor
						.getColumnIndex("goodsid"));
				int sum = cursor.getInt(cursor.getColumnIndex("sum"));
				double price = cursor.getDouble(cursor.getColumnIndex("price"));
				CartEntity id = new CartEntity(goods, shop, sum, price);
				result.add(id);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqLiteDatabase.close();
		}
		return result;
	}
}
