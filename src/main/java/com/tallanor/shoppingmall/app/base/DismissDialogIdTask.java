/*
 * Runnable that calls BaseActivity.dismissDialog(int) with a stored dialog id; it does nothing
 * once the activity is finishing, and any exception from the call is logged through LogUtils
 * instead of propagating.
 */
package com.tallanor.shoppingmall.app.base;

import com.tallanor.shoppingmall.app.util.LogUtils;

/**
 * 调用Activity.dismissDialog(int)的任务. 如果发生异常,
 * 不会导致crash,记录至log.
 *
 */
class DismissDialogIdTask implements Runnable {

        private final int dialogId;
        final BaseActivity activity;
        DismissDialogIdTask(BaseActivity activity, int dialogId)
        {
        	this.activity = activity;
                this.dialogId = dialogId;
        }
        
        public void run()
        {
                // Skipping a finishing activity avoids dismissing a dialog while the activity is
                // being torn down, where the call can fail.
                if (! activity.isFinishing()) {
                        //安全性关闭, 拦截发生的异常
                        try {
                                activity.dismissDialog(dialogId);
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
