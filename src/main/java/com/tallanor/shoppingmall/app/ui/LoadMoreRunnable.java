package com.tallanor.shoppingmall.app.ui;

import android.os.Message;

import com.tallanor.shoppingmall.app.config.LegalConstants;

class LoadMoreRunnable implements Runnable {

    final LoadMoreClickListener parent;
    LoadMoreRunnable(LoadMoreClickListener loadMoreClickListener){
       this.parent=loadMoreClickListener;
    }

    @Override
    public void run() {
        // The offset is the current goodsList size and the count is LegalConstants.goodsPageSize.
        // Message 1 is sent only after fetchGoods returns.
        parent.activity.appendGoodsPage(parent.activity.goods.size(), LegalConstants.goodsPageSize.intValue());
        Message message = parent.activity.defaultHandler.obtainMessage(1);
        parent.activity.defaultHandler.sendMessage(message);
    }
}
