/*
 * Click handler for an item's delete control in the on-sale list. It captures the goods and its
 * row position when constructed, and on click asks the adapter to show the confirmation dialog for
 * that goods id.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

class OnsellDeleteClickListener implements View.OnClickListener{

	final OnsellListView.OnsellAdapter adapter;
	private final GoodsEntity goods;
	private final int position; //要删除的位置
	
	OnsellDeleteClickListener(OnsellListView.OnsellAdapter adapter,GoodsEntity goods,int position)
	{
		this.adapter=adapter;
		this.goods=goods;
		this.position=position;
	}
    	@Override
		public void onClick(View v) {
    		this.adapter.showDialogLayout(this.adapter.context,goods.getGoodsid(),position);
    			
    	}
    }
