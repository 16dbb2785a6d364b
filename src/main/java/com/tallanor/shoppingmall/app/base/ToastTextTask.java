/*
 * Runnable that builds and shows a Toast with a stored CharSequence message and duration through
 * the activity's base context; it behaves the same as ToastMessageTask.
 */
package com.tallanor.shoppingmall.app.base;

import android.widget.Toast;

/**
 * 显示Toast的任务.
 * @see ToastMessageTask
 */
class ToastTextTask implements Runnable {

        private final CharSequence message;
        
        private final int duration;
        
        final BaseActivity activity;
        
        /**
         * @param message 指定要显示的消息.
         * @param duration 指定显示消息的时长. 可选值:
         * Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG.
         */
        ToastTextTask(BaseActivity activity, CharSequence message, int duration)
        {     
        	this.activity = activity;  	
                this.message = message;
                this.duration = duration;
        }
        
        public void run()
        {
                // Nothing here catches exceptions, so a failure in makeText or show propagates to
                // the thread running the task.
                Toast.makeText(activity.getBaseContext(),  
                            message, 
                                duration)
                                .show();
        }
}
