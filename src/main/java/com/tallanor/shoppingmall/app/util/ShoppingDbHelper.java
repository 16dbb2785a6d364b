/*
 * Opens the app's SQLite database shoppingmall.db at schema version 2 and wraps query, insert and
 * delete. onCreate builds three tables on first creation and caches the database it receives in
 * the db field, which delete and close also use.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShoppingDbHelper extends SQLiteOpenHelper {

	private SQLiteDatabase db;

	public ShoppingDbHelper(Context context) {
		super(context, "shoppingmall.db", null, 2);

	}

	/**
	 * The cursor is returned while its database is still open, and closing the cursor is left to
	 * the caller.
	 */
	public Cursor query2(String table, String selection, String[] selectionArgs) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		Cursor cursor = sqLiteDatabase.query(table, null, selection,
				selectionArgs, null, null, null);
		return cursor;
	}

	/**
	 * Opens and closes the database on every call.
	 */
	public void insert(String table, ContentValues contentValues) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		sqLiteDatabase.insert(table, null, contentValues);
		sqLiteDatabase.close();
	}

	/**
	 * Reuses db when onCreate or an earlier delete has already set it, and opens the database only
	 * when db is null.
	 */
	public int delete(String table, String whereClause, String[] whereArgs) {
		if (db == null)
			db = this.getWritableDatabase();
		return db.delete(table, whereClause, whereArgs);
	}

	@Override
	public void close() {
		if (db != null)
			db.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.db = db;
		db.execSQL("CREATE TABLE ShoppingCart (id INTEGER PRIMARY KEY AUTOINCREMENT, goodsid VARCHAR(50), shopid VARCHAR(50) , sum INTEGER, price DOUBLE)");// 创建购物车表
		db.execSQL("CREATE TABLE ShoppingCartShop (id INTEGER PRIMARY KEY AUTOINCREMENT, shopid VARCHAR(50), typeCount INTEGER)");
		db.execSQL("CREATE TABLE ShoppingCartGoods (id INTEGER PRIMARY KEY AUTOINCREMENT, goodsid VARCHAR(50), shopid VARCHAR(50), count INTEGER)");

	}

	/**
	 * Empty, so a database file created at an older version keeps its existing tables when it is
	 * opened as version 2.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
