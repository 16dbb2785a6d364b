/*
 * Fragment that lists the current user's favorites of type "1" a page at a time, starting at page
 * 1, through LoadWishlistTask. Item taps go to WishlistItemClickListener, and the adapter is built
 * with this fragment.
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
import com.tallanor.shoppingmall.app.config.LegalData;

import java.util.List;

@SuppressLint("NewApi")
public class CommodityWishlist extends Fragment {

    WishlistAdapter wishlistAdapter = new WishlistAdapter(this);
    ListView wishlistView;
    
    List<FavoriteEntity> favorites;
    
    /**
     * Null until onActivityCreated sets it to 1, which happens just before loadFavorites reads it.
     */
    private Integer pageIndex;
    
    private void loadFavorites() {
    	FavoriteEntity q = new FavoriteEntity();
    	q.setMemberid(LegalData.getCurrentUser().getMemberid());
    	q.setFavtype("1");
    	q.setPageindex(pageIndex);
    	q.setPagesize(LegalConstants.favoritePageSize);
        new LoadWishlistTask(this).execute(q);
    }

    @Override
    public  View  onCreateView(LayoutInflater inflater,  ViewGroup  container,  Bundle  savedInstanceState)  {
        // Inflated without a parent, so the layout root's own layout parameters are not resolved
        // against the container.
        return inflater.inflate(R.layout.commodity_wishlist,  null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        wishlistView = (ListView) getView().findViewById(R.id.lv_CommodityWishlist);
        pageIndex = 1;
        loadFavorites();
        
        wishlistView.setOnItemClickListener(new WishlistItemClickListener(this));
    }

}
