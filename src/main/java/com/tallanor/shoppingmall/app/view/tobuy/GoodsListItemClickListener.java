/*
 * Opens GoodsDetailView for a tapped row of GoodsListView, passing the goods' base id under
 * 'goodsid'.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The list is read at click time, so rows appended by later pages are found too.
     */
    final GoodsListView view;

    GoodsListItemClickListener(final GoodsListView view) {
        super();
        this.view = view;
    }

    // Opens the detail view of the selected goods; positions past the list (the footer) are ignored.
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // For example, with 20 goods loaded the footer sits at position 20, which fails this
        // check.
        if (position < this.view.list.size()) {
            final GoodsEntity ge=(GoodsEntity) this.view.list.get(position);
            final Bundle bundle = new Bundle();
            bundle.putString("goodsid", ge.getGoodsbaseid());
            MiddleManager.getInstance().changeView(GoodsDetailView.class, bundle);
        }
    }
}
