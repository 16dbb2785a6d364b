/*
 * Runnable that calls show() on the Dialog given at construction, with no finishing check and no
 * exception handling, unlike ShowDialogIdTask.
 */
package com.tallanor.shoppingmall.app.base;

import android.app.Dialog;

/**
 * Runnable that shows a Dialog.
 */
class ShowDialogRunnable implements Runnable {

        private final Dialog dialog;
        final BaseActivity activity;   
        ShowDialogRunnable(BaseActivity activity, Dialog dialog)
        {     
        	this.activity = activity;
                this.dialog = dialog;
        }
        
        public void run()
        {
        	dialog.show();
        }
}
