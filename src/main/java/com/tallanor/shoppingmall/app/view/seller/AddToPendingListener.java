/*
 * Handles a click that adds the currently shown goods id to the pending set kept on the info view.
 * It reloads the set through getSet, adds goodsbaseid only when no equal id is already in it,
 * shows a toast either way, then writes the set back with saveInfoForXml so the change is stored.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class AddToPendingListener implements View.OnClickListener {
    final SellGoodsInfoView.MyPagerAdapter pagerAdapter;

    AddToPendingListener(SellGoodsInfoView.MyPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View view) {
        // Re-read on every click so the duplicate check runs against the stored ids, not against
        // whatever set the view held before.
        pagerAdapter.infoView.goodsIdset = pagerAdapter.infoView.getSet();


        Log.i("setsize", pagerAdapter.infoView.goodsIdset.size() + "");
        if (pagerAdapter.infoView.goodsIdset.size() > 0) {
            boolean flag = true;
            for (String goodid : pagerAdapter.infoView.goodsIdset) {

                // A match clears flag so the id is not added a second time, and the already-added
                // toast is shown instead.
                if (pagerAdapter.infoView.goodsbaseid.equals(goodid)) {
                    flag = false;
                    Toast.makeText(pagerAdapter.infoView.context, "已成功加入待上架列表", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            if (flag) {
                pagerAdapter.infoView.goodsIdset.add(pagerAdapter.infoView.goodsbaseid);
                Toast.makeText(pagerAdapter.infoView.context, "成功加入待上架列表", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            pagerAdapter.infoView.goodsIdset.add(pagerAdapter.infoView.goodsbaseid);
            Toast.makeText(pagerAdapter.infoView.context, "成功加入待上架列表", Toast.LENGTH_SHORT)
                    .show();
        }
        pagerAdapter.infoView.saveInfoForXml(pagerAdapter.infoView.goodsIdset);

    }
}
