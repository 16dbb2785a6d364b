/*
 * Runnable that calls dismiss() on the Dialog given at construction; unlike DismissDialogIdTask it
 * neither checks whether the activity is finishing nor catches exceptions.
 */
package com.tallanor.shoppingmall.app.base;

import android.app.Dialog;

/**
 * 关闭Dialog
 */

class DismissDialogRunnable implements Runnable {

        private final Dialog dialog;
        final BaseActivity activity;   
        DismissDialogRunnable(BaseActivity activity, Dialog dialog)
        {     
        	this.activity = activity;
                this.dialog = dialog;
        }
        
        public void run()
        {
        	dialog.dismiss();
        }
}
