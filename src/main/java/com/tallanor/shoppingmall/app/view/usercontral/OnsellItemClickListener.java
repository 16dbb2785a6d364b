package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

    /**
     * Opens the RukuView screen for a tapped on-sale row. It puts the goods at the clicked
     * position into a Bundle under the key "goods" and has MiddleManager switch to that view.
     */
    class OnsellItemClickListener implements AdapterView.OnItemClickListener{
        final OnsellListView listView;
        OnsellItemClickListener(OnsellListView listView)
        {
            this.listView=listView;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // position indexes goodsList directly, so goodsList must match the rows the adapter
            // shows.
            GoodsEntity goods=listView.goodsList.get(position);

            Bundle bundle=new Bundle();
            bundle.putSerializable("goods", goods);

            MiddleManager.getInstance().changeView(RukuView.class, bundle);

        }

    }
