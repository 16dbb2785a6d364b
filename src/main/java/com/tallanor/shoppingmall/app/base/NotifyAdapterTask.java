/*
 * Runnable that calls notifyDataSetChanged() on the stored BaseAdapter, so views bound to it
 * redraw from its current data; Android expects that call on the main thread.
 */
package com.tallanor.shoppingmall.app.base;

import android.widget.BaseAdapter;

/**
 *通知adapter更新runnable
 */
class NotifyAdapterTask implements Runnable {

        private final BaseAdapter adapter;
        final BaseActivity activity; 
        NotifyAdapterTask(BaseActivity activity, BaseAdapter adapter)
        {
        	this.activity = activity;
                this.adapter = adapter;
        }
        
        public void run()
        {
        	adapter.notifyDataSetChanged();
        }
}
