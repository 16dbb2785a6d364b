/*
 * Fragment that lists the current member's favourite shops. Once its view exists, it finds the
 * list, resets paging to the first page and hands a favourites query to LoadFavoritesTask. It then
 * attaches ShopCollectionItemClickListener for taps. The adapter, the task and the listener each
 * receive this fragment, and the package-visible fields are what they share with it.
 */
package com.tallanor.shoppingmall.app.ui;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.config.UserSession;

import java.util.List;

/**
 * Shop collection page
 * 
 * @Package com.tallanor.shoppingmall.app.ui
 * 
 */
@SuppressLint("NewApi")
public class ShopCollection extends Fragment 
{
	ListView shopList;
	
	/**
	 * Page number sent with each favourites query. It stays null until onActivityCreated sets it
	 * to 1, so loadFavorites must not run before that.
	 */
	private Integer pageIndex;
	
	List<FavoriteEntity> favorites;
	
	final FavoriteShopAdapter favoritesListener=new FavoriteShopAdapter(this);
    
    
    /**
     * Load all the favorites
     */
    private void loadFavorites(){

    	FavoriteEntity queryFVO=new FavoriteEntity();    	
    	// memberid comes from UserSession.getCurrentUser(), so a signed-in user is required. The
    	// favourites type stays fixed at "2", and the page size comes from LegalConstants.
    	queryFVO.setMemberid(UserSession.getCurrentUser().getMemberid());
    	queryFVO.setFavtype("2");
    	queryFVO.setPageindex(pageIndex);
    	queryFVO.setPagesize(LegalConstants.favoritePageSize);
    	LoadFavoritesTask loadFavoritesTask=new LoadFavoritesTask(ShopCollection.this);
    	loadFavoritesTask.execute(queryFVO);
    }
 
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// getView() only returns the layout after onCreateView has inflated it, which is why the
		// list lookup happens here.
		shopList = (ListView) getView().findViewById(R.id.lv_shop);

		pageIndex = 1;

		loadFavorites();

		//Set click event listener
		shopList.setOnItemClickListener(new ShopCollectionItemClickListener(
				this));
		
	}
	
    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {  
        View view = inflater.inflate(R.layout.shop_collection, null);   
        return view;  
    }
}
