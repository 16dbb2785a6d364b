/*
 * Shows a fixed list of five category names, built in onCreate with no network or database read,
 * through CategoryAdapter. Taps go to SubcategoriesItemClickListener. The order the entries are
 * added is the order they are displayed.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.CategoryAdapter;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Subcategories page
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class SubcategoriesActivity extends BaseActivity
{
	private ListView categoryList;
	
	private List<CategoryEntity> categories;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.category_activity);
		
		categoryList = (ListView) findViewById(R.id.lv_category);
		
		categories=new ArrayList<CategoryEntity>();
		
		CategoryEntity parent=new CategoryEntity();
		// Each entry sets only catname, so every other CategoryEntity field keeps its default.
		parent.setCatname("电视");
		
		categories.add(parent);	
		
		
		CategoryEntity fridger=new CategoryEntity();
		fridger.setCatname("冰箱");
		categories.add(fridger);		
		
		CategoryEntity aircondition=new CategoryEntity();
		aircondition.setCatname("空调");
		categories.add(aircondition);		
		
		CategoryEntity washer=new CategoryEntity();
		washer.setCatname("洗衣机");
		categories.add(washer);		
		
		CategoryEntity air=new CategoryEntity();
		air.setCatname("空气净化器");
		categories.add(air);
		
		// The adapter gets the finished list, so all five entries exist before the list is shown.
		CategoryAdapter categoryAdapter=new CategoryAdapter(SubcategoriesActivity.this,categories);
		categoryList.setAdapter(categoryAdapter);
		
		//Set click event listener
		categoryList.setOnItemClickListener(new SubcategoriesItemClickListener(this));
	}

	@Override
	protected void onHandleMessage(Message msg) {
		
	}
}
