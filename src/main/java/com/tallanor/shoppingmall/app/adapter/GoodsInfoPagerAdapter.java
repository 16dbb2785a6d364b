/*
 * Pager adapter over a fixed list of prebuilt pages for one goods item. Instantiating page 0 binds
 * a holder, starts the goods-info load and the favourite check, and wires the favourite and buy
 * buttons. Page 2 loads the shop list for the goods id and makes its rows clickable, while page 1
 * is only added. The tasks and listeners all receive this adapter and share its package-private
 * fields. viewHolder is set only once page 0 has been instantiated.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.user.FavoriteEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.widget.AddtocartPopupwindows;

import java.util.List;

/**
 * Pager Adapter for goods info
 *
 */
@SuppressLint("NewApi")
public class GoodsInfoPagerAdapter extends PagerAdapter {
	
	Context context;
	List<View> pages ;
	String goodsId;
	ViewPager viewPager;
	
	
	public GoodsInfoPagerAdapter(Context context,List<View> pages,String goodsId,ViewPager viewPager){
		this.context = context;
		this.pages = pages;
		this.goodsId = goodsId;
		this.viewPager =viewPager;
	}
	
	
    @Override
    public void destroyItem(View container, int position, Object object) {
        // The view to remove is looked up by position in the page list rather than taken from the
        // passed object; the same view is re-added if the position is instantiated again.
        ViewPager vp = (ViewPager) container;
		vp.removeView(pages.get(position));
    }

	public int getCount() {
	     return pages.size();
	}

	public Object instantiateItem(View container, int position) {
        ViewPager vp = (ViewPager) container;
        // The prebuilt view is reused each time, so the binding, loads and listeners below run
        // again on every re-instantiation of page 0 or 2.
        vp.addView(pages.get(position),0);
        if(position == 0){
        	viewHolder = new GoodsInfoHolder2(this, pages.get(position));
        	// The lookup searches the whole pager's hierarchy, which now includes the page just
        	// added.
        	propsListView = (ListView) container.findViewById(R.id.lv_props);
        	setupViews();
        }else if(position ==1){
        	
        }else if(position ==2){
        	// Keyed by the goods id the adapter was built with, so the shops load whether or not
        	// the goods info has arrived yet.
        	if(goodsId != null){
        		shopListView = (ListView)container.findViewById(R.id.lv_shopList);
            	DialogUtil.showLoading(context);
            	new GoodsListLoadTask(this).execute(goodsId);
            	
            	shopListView.setOnItemClickListener(new GoodsItemClickListener(this));
        	}
        	
        	
        }
        // Returning the page view itself is what lets isViewFromObject match pages by identity.
        return pages.get(position);
	}
	
	
	
	
	
	
    private void setupViews() {
    	// The icon is set before the status check starts, so it shows this image at least until
    	// the check is issued.
    	viewHolder.favoriteIcon.setImageResource(R.drawable.isfavorites1);
        // Only the base id is filled in; the loader receives this stub rather than a fetched
        // record.
        GoodsEntity goods = new GoodsEntity();
        goods.setGoodsbaseid(goodsId);
        loadGoodsInfo(goods);
        isFavorite(goodsId);
        viewHolder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
        viewHolder.buyButton.setOnClickListener(new AddToCartClickListener(this));
    }
    
    /**
     * judge favorite status
     *
     * @param objectId
     */
    final void isFavorite(final String objectId) {

        // Without a logged-in user no check is started and favorited keeps its false default.
        if (LegalData.getCurrentUser() != null) {

            FavoriteEntity checkFav = new FavoriteEntity();
            checkFav.setObjectid(objectId);
            checkFav.setFavtype("1");
            checkFav.setMemberid(LegalData.getCurrentUser().getMemberid());
            new FavoriteStatusTask(this).execute(checkFav);
        }
    }
    
    public void loadGoodsInfo(GoodsEntity goods) {
    	// The loading dialog is shown before the task starts so it covers the load.
    	DialogUtil.showLoading(context);
    	new GoodsInfoLoader(this).execute(goods);
    	
    }
    
    
	
	
	public boolean isViewFromObject(View view, Object object) {
	        return view == object;
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	public Parcelable saveState() {
	        // Returning null saves nothing, matching the empty restoreState.
	        return null;
	}

	public void startUpdate(View container) {
	}
	
	
	GoodsInfoHolder2 viewHolder;
	AddtocartPopupwindows pop;
	GoodsEntity goods;
	String tempStr;
	List<GoodsEntity> goodsList;


	ListView propsListView;
	ListView shopListView;
	List<String> propStrings;

    
	boolean tempFlag = false;
	// Favourite state of the goods, set by FavoriteStatusTask and read by FavoriteClickListener.
	boolean favorited = false;
	String favoriteId;
	

    
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}


}
