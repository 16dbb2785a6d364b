/*
 * Runnable that builds and shows a Toast with a stored CharSequence message and duration, using
 * the activity's base context.
 */
package com.tallanor.shoppingmall.app.base;

import android.widget.Toast;

/**
 * 显示Toast的任务.
 * @see ToastResourceTask
 */
class ToastMessageTask implements Runnable {
        
        private final CharSequence message;
        
        private final int duration;
        final BaseActivity activity;
        ToastMessageTask(BaseActivity activity, CharSequence message, int duration)
        {     
        	this.activity = activity;
                this.message = message;
                this.duration = duration;
        }
        
        public void run()
        {
                 // The duration is passed to makeText unchanged, so it should be
                 // Toast.LENGTH_SHORT or Toast.LENGTH_LONG; nothing here catches exceptions from
                 // makeText or show.
                 Toast.makeText(activity.getBaseContext(), 
                                message, 
                                duration)
                                .show();
        }
}
