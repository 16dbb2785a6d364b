/*
 * Runnable that calls BaseActivity.showDialog(int) with a stored dialog id; it does nothing once
 * the activity is finishing, and any exception from the call is logged through LogUtils rather
 * than crashing.
 */
package com.tallanor.shoppingmall.app.base;

import com.tallanor.shoppingmall.app.util.LogUtils;

/**
 * 调用活动的showDialog(int)的任务. 
 * <p/>
 * 如果遇到异常, 记录到日志信息, 但是不会导致crash.
 */
 class ShowDialogIdTask implements Runnable {

        private final int dialogId;
        final BaseActivity activity;
        ShowDialogIdTask(BaseActivity activity, int dialogId)
        {
        	this.activity = activity;
                this.dialogId = dialogId;
        }
        
        public void run()
        {
                // Showing a dialog on a finishing activity can throw, so the check avoids that
                // call entirely and the catch covers any remaining failure.
                if (! activity.isFinishing()) {
                        //尝试显示, 拦截发生的exception
                        try {
                                activity.showDialog(dialogId);
                        } 
                        catch (IllegalArgumentException e) 
                        {
                                LogUtils.logThrowable(e);
                        }
                        catch (Exception e) {                                
                                LogUtils.logThrowable(e);
                        }
                }
        }
}
