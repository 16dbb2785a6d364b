/*
 * Runnable that shows a Toast whose text comes from a string resource id, using the activity's
 * base context and a stored duration.
 */
package com.tallanor.shoppingmall.app.base;

import android.widget.Toast;

/**
 * 显示Toast的任务.
 * @see ToastMessageTask
 */
class ToastResourceTask implements Runnable {

        private final int messageResId;
        
        private final int duration;
        
        final BaseActivity activity;
        
        /**
         * @param messageResId 指定要显示的消息字符串资源.
         * @param duration 指定显示消息的时长. 可选值:
         * Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG.
         */
        ToastResourceTask(BaseActivity activity, int messageResId, int duration)
        {     
        	this.activity = activity;  	
                this.messageResId = messageResId;
                this.duration = duration;
        }
        
        @Override
        public void run()
        {
                // The int overload of makeText looks messageResId up as a string resource, so an
                // id that does not exist throws Resources.NotFoundException, which this task does
                // not catch.
                Toast.makeText(activity.getBaseContext(),  
                            messageResId, 
                                duration)
                                .show();
        }
}
