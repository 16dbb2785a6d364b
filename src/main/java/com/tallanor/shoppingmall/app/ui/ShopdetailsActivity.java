/*
 * Shows one shop, passed in through the intent as a serializable GoodsEntity under key "shop".
 * onCreate sets the layout, binds the header widgets and the goods list, and copies each non-empty
 * shop field into its widget. It also keeps the publisher id, then starts LoadOnsellGoodsTask with
 * this activity. bindViews must run after setContentView, because it looks the widgets up in that
 * layout.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.loopj.android.image.SmartImageView;

/**
 * ShopdetailsActivity
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
public class ShopdetailsActivity extends BaseActivity 
{
	private SmartImageView logoImage;
	private ImageView favoriteIcon;
	private TextView shopName;
	private TextView businessArea;
	private TextView shopPhone;
	private TextView shopAddress;
	ListView goodsList;
	
	/**
	 * Publisher of the shown shop. It stays null when the extra has no non-empty publisher id.
	 */
	String publisherId;
	
    
    public void bindViews()
    {
    	logoImage = (SmartImageView) findViewById(R.id.iv_shopLogo);
    	
    	
    	favoriteIcon = (ImageView) findViewById(R.id.isfavorites);
    	
    	shopName = (TextView) findViewById(R.id.tv_shopName);
    	
    	businessArea = (TextView) findViewById(R.id.major);
    	shopPhone = (TextView) findViewById(R.id.phone);    	
    	shopAddress = (TextView) findViewById(R.id.address);
    	
    	goodsList = (ListView) findViewById(R.id.lv_shopGoodsList);    	
    	goodsList.setVisibility(View.VISIBLE);
    }
    
    
    /**
     * Load all on sell goods of this shop
     */
    public void loadGoods()
    {
    	LoadOnsellGoodsTask loadOnsellGoodsTask=new LoadOnsellGoodsTask(ShopdetailsActivity.this);
    	// execute is called with no parameters, so anything the task uses must come from the
    	// activity given to its constructor. onCreate calls this last, after publisherId has been
    	// set.
    	loadOnsellGoodsTask.execute();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buy_goods_shopdetails);
		
		bindViews();
		
		// getExtras() must be non-null here and must hold a GoodsEntity under "shop".
		GoodsEntity shop = (GoodsEntity) getIntent().getExtras().getSerializable("shop");
		
		// Each field is written only when it is neither null nor empty, so blank values leave the
		// layout's default text. The business area, address and phone get a fixed label prefix
		// before the value.
		if(shop.getLogo()!=null&&!shop.getLogo().equals("")){
			logoImage.setImageUrl(shop.getLogo());
		}
		
		if(shop.getShopname()!=null&&!shop.getShopname().equals("")){
			shopName.setText(shop.getShopname());
		}
		
		if(shop.getBusinessarea()!=null&&!shop.getBusinessarea().equals("")){
			businessArea.setText("主营："+shop.getBusinessarea());
		}
		
		
		
		if(shop.getAddress()!=null&&!shop.getAddress().equals("")){
			shopAddress.setText("地址："+shop.getAddress());
		}
		
		if(shop.getShopphone()!=null&&!shop.getShopphone().equals("")){
			shopPhone.setText("电话："+shop.getShopphone());
		}
		
		if(shop.getPublisherid()!=null&&!shop.getPublisherid().equals("")){
			publisherId=shop.getPublisherid();
		}
		
		loadGoods();		
	}

	@Override
	protected void onHandleMessage(Message msg) {
		
	}
}
