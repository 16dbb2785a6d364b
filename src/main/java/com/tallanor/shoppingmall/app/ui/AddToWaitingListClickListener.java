/*
 * Adds the current goods id to the activity's waiting list when a view is clicked, and refuses an
 * id that is already there. The list is reloaded with getWaitingList before the check and written
 * back with saveWaitingList afterward, so the check runs against the stored copy and not a stale
 * in-memory list.
 */
package com.tallanor.shoppingmall.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class AddToWaitingListClickListener implements View.OnClickListener {

    final SellGoodsInfoActivity.MyPagerAdapter adapter;

    AddToWaitingListClickListener(SellGoodsInfoActivity.MyPagerAdapter adapter){
         this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // add goods info to waiting list.
        adapter.activity.waitingList = adapter.activity.getWaitingList();
        Log.i("setsize", String.valueOf(adapter.activity.waitingList.size()));
        // An empty list takes the else branch and adds the id without scanning.
        if (adapter.activity.waitingList.size() > 0) {
            boolean insertToList = true;
            // Each element is cast to String and compared with equals; a match clears
            // insertToList, so a list already holding "42" rejects a second "42".
            for (Object item : adapter.activity.waitingList) {
                String i = (String) item;
                if (adapter.activity.goodsId.equals(i)) {
                    Toast.makeText(adapter.activity, "该商品已经存在于待上架列表中", Toast.LENGTH_SHORT).show();
                    insertToList = false;
                }
            }
            if (insertToList) {
                adapter.activity.waitingList.add(adapter.activity.goodsId);
                Toast.makeText(adapter.activity, "该商品添加到待上架列表", Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter.activity.waitingList.add(adapter.activity.goodsId);
            Toast.makeText(adapter.activity, "该商品添加到待上架列表", Toast.LENGTH_SHORT).show();
        }
        // The list is saved on every click, even when nothing was added.
        adapter.activity.saveWaitingList(adapter.activity.waitingList);
    }
}
